package app.support.core;

import androidx.fragment.app.Fragment;

import com.callaria.bcci.livescore.R;

/**
 * A tab that shows its own plain layout.
 */
public class PlayingXiFragment extends Fragment {
    public PlayingXiFragment() {
        super(R.layout.fragment_playing_xi);
    }
}
