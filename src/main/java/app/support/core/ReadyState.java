/*
 * Two states: not ready yet, or ready.
 */
package app.support.core;

public enum ReadyState {
    NOT_READY, READY
}
