package com.elrador.com.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elrador.com.ui.fragment.ContactTCSFragment;
import com.pelvenex.clientApp.R;

/**
 * Contact TCS before sign-in, opened from LoginActivity: shows ContactTCSFragment on its own,
 * outside HomeActivity.
 */
public class ContactTCSActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getBoolean(R.bool.isPhone)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Only on first creation. After a restore the fragment manager brings the fragment back
        // itself, and replacing again would build a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ContactFragment())
                    .commit();
        }
    }

    /**
     * ContactTCSFragment as a stand-alone screen: its header button goes back instead of home,
     * there is no tab to select, and the back key is left to the activity.
     */
    public static class ContactFragment extends ContactTCSFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = super.onCreateView(inflater, container, savedInstanceState);
            // Clears any key listener on the root view, so the back key reaches the activity and
            // closes it.
            view.setOnKeyListener(null);
            ImageView back = view.findViewById(R.id.img_header_back);
            back.setVisibility(View.VISIBLE);
            back.setImageResource(R.drawable.back_btn);
            return view;
        }

        @Override
        public void onHomeClick(View view) {
            // The header button closes this screen, back to whatever opened it.
            getActivity().finish();
        }

        @Override
        public void updateTab() {
        }
    }
}
