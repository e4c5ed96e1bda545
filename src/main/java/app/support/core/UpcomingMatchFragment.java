package app.support.core;

import androidx.fragment.app.Fragment;

import com.callaria.bcci.livescore.R;

/**
 * A tab that shows its own plain layout.
 */
public class UpcomingMatchFragment extends Fragment {
    public UpcomingMatchFragment() {
        super(R.layout.fragment_upcoming);
    }
}
