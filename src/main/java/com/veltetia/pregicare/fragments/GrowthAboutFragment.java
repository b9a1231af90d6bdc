/*
 * Inflates a fixed layout with no views wired in code and hides the host activity's loading
 * overlay on resume.
 */
package com.veltetia.pregicare.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.saving.SharedPreference;

public class GrowthAboutFragment extends Fragment {
    private Context context;
    private MainActivity mainActivity;
    private View growthView;
    SharedPreference sharedPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = getActivity();
        // Cast to MainActivity so onResume can reach its fragmentLoadingLayout; a different host
        // throws ClassCastException.
        this.mainActivity = (MainActivity) getActivity();
        sharedPreference=new SharedPreference();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        growthView = inflater.inflate(R.layout.fragment_growth_about_layout, container, false);

        initViews();
        return growthView;
    }
    @Override
    public void onResume() {
        super.onResume();
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }
    /**
     * No view in this layout is looked up or changed in code.
     */
    private void initViews() {

    }
}
