package app.support.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base of the match-list fragments: the API service, the network check and the refresh spinner.
 */
public class MatchFragment extends Fragment {
    /** Handed to the list adapter. */
    protected int adapterMode = 0;
    protected String baseUrl = ApiClient.baseUrl();

    protected MatchApi getApiService(String url) {
        return ApiClient.getInstance(url).createService(MatchApi.class);
    }

    protected boolean isNetworkAvailable() {
        Context context = getContext();
        return context != null && DefaultConnectivityMonitor.isConnected(context);
    }

    protected void showRefreshing(SwipeRefreshLayout swipeRefresh) {
        swipeRefresh.setRefreshing(true);
    }

    protected void hideRefreshing(SwipeRefreshLayout swipeRefresh) {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * Called once the views are set up and the refresh has started; a subclass adds its own steps.
     */
    protected void afterViewsCreated() {
    }

    protected void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
