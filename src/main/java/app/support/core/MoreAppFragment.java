/*
 * Inflates its layout through the Fragment constructor, then in onViewCreated attaches the click
 * handler that starts the privacy activity.
 */
package app.support.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.callaria.bcci.livescore.R;
import com.callaria.bcci.livescore.activities.PP_Activity;

/**
 * The more-app tab. Its button opens the privacy screen.
 */
public class MoreAppFragment extends Fragment {
    public MoreAppFragment() {
        super(R.layout.fragment_more_app);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Uses getActivity() as the intent's context; the clicked view is ignored.
        view.findViewById(R.id.privacy).setOnClickListener(v -> startActivity(new Intent(getActivity(), PP_Activity.class)));
    }
}
