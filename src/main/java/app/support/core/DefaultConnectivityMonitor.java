/*
 * Tracks whether the device has a connected network and calls the listener only when that answer
 * flips between broadcasts. start and stop register and unregister one receiver, guarded by the
 * registered flag so repeated calls do nothing.
 */
package app.support.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * While started, listens to connectivity broadcasts and tells the listener when the state changes.
 */
final class DefaultConnectivityMonitor implements ConnectivityMonitor {
    private final Context context;
    private final ConnectivityListener listener;
    private boolean isConnected;
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Compares against the last known state: a broadcast that leaves connected unchanged
            // notifies nobody.
            boolean wasConnected = isConnected;
            isConnected = isConnected(context);
            if (wasConnected != isConnected) {
                listener.onConnectivityChanged(isConnected);
            }
        }
    };

    DefaultConnectivityMonitor(Context context, ConnectivityListener listener) {
        // Application context, so the registered receiver does not hold an activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /** Whether the device has a connected network; the match lists ask it too. */
    static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as not connected.
        return info != null && info.isConnected();
    }

    @Override
    public void start() {
        if (!registered) {
            // Read before registering, so the first broadcast after start notifies only if the
            // state really differs.
            isConnected = isConnected(context);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    @Override
    public void stop() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
