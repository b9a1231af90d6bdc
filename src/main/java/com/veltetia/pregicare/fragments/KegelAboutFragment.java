/*
 * Shows a fixed information screen. It inflates kegel_about_layout without filling in any data,
 * and each time it resumes it hides the host activity's loading overlay.
 */
package com.veltetia.pregicare.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;

public class KegelAboutFragment extends Fragment {
    private MainActivity mainActivity;
    private Context context;
    private View kegelView;

    public KegelAboutFragment()
    {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        // The cast fails unless the host is a MainActivity. onResume uses this reference, which is
        // always set here before any resume.
        mainActivity = (MainActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        kegelView = inflater.inflate(R.layout.kegel_about_layout, container, false);

        initViews();
        return kegelView;

    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);


    }

    /**
     * Left empty, so the inflated layout is shown as it is.
     */
    private void initViews()
    {

    }
}
