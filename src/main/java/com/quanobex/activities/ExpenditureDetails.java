package com.quanobex.activities;

import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * A tab of InProgressDetail; the activity listens to it through OnFragmentInteractionListener.
 */
public class ExpenditureDetails extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
