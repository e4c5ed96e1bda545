package app.support.core;

/**
 * How long a sink may block. The in-memory Buffer never blocks, so it has no deadline.
 */
public class Timeout {
    public static final Timeout NONE = new Timeout();
}
