/*
 * Builds a monitor that reports connectivity changes to the given listener.
 */
package app.support.core;

import android.content.Context;

public interface ConnectivityMonitorProvider {
    ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener listener);
}
