package app.support.core;

import androidx.fragment.app.Fragment;

import com.callaria.bcci.livescore.R;

/**
 * A tab that shows its own plain layout.
 */
public class RegisterFragment extends Fragment {
    public RegisterFragment() {
        super(R.layout.fragment_register);
    }
}
