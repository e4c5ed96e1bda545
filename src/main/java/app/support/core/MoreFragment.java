package app.support.core;

import androidx.fragment.app.Fragment;

import com.callaria.bcci.livescore.R;

/**
 * A tab that shows its own plain layout.
 */
public class MoreFragment extends Fragment {
    public MoreFragment() {
        super(R.layout.fragment_more);
    }
}
