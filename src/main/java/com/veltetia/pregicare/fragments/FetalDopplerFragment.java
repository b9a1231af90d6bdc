/*
 * Shows one button that opens a store listing for another app. The press tint and the launch live
 * in an inline touch listener wired in initViews, and onResume hides the host activity's loading
 * overlay.
 */
package com.veltetia.pregicare.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;

public class FetalDopplerFragment extends Fragment {
    private Context context;
    private MainActivity mainActivity;

    private View fetalDopplerView;
    RelativeLayout download_baby_beat_layout_button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        this.mainActivity = (MainActivity) getActivity();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fetalDopplerView = inflater.inflate(R.layout.fragment_fetal_layout, container, false);
        initViews();
        return fetalDopplerView;
    }

    private void initViews() {
        download_baby_beat_layout_button=fetalDopplerView.findViewById(R.id.download_baby_beat_layout_button);
        // A touch listener, not a click listener. ACTION_DOWN tints the background, ACTION_CANCEL
        // clears it, and ACTION_UP clears it and opens the listing; returning true keeps every
        // event of the gesture coming here.
        download_baby_beat_layout_button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    download_baby_beat_layout_button.getBackground().setColorFilter(0xff999999, PorterDuff.Mode.MULTIPLY);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    download_baby_beat_layout_button.getBackground().setColorFilter(null);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    download_baby_beat_layout_button.getBackground().setColorFilter(null);

                    try {
                        // The market: URI needs an installed app that handles it. If none does,
                        // startActivity throws ActivityNotFoundException and the catch below opens
                        // the same listing as an https page instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.appinaweek.enpocketfetaldoppler")));}

                    catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.appinaweek.enpocketfetaldoppler")));
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // mainActivity was set in onCreate, which runs before onResume.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }
}
