/*
 * Inflates a fixed layout and adds no behaviour to it: initViews is empty, so the screen shows
 * only what the layout file holds. Like the sibling fragments, it casts its host to MainActivity
 * in onCreate and hides that activity's loading layout in onResume.
 */
package com.veltetia.pregicare.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.saving.SharedPreference;

public class NameAboutFragment extends Fragment {

    private Context context;
    private MainActivity mainActivity;

    private View babyAboutView;
    SharedPreference sharedPreference;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        mainActivity = (MainActivity)getActivity();
        sharedPreference = new SharedPreference();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        babyAboutView = inflater.inflate(R.layout.fragment_name_about_layout, container, false);

        initViews();

        return babyAboutView;
    }

    /**
     * Empty, so no view in the layout is looked up or given a listener.
     */
    private void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the host's loading layout once this screen is showing.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }
}
