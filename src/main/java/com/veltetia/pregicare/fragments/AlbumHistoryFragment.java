/*
 * Shows a layout with nothing to bind, then clears the host activity's loading overlay each time
 * it resumes. onCreate casts the host to MainActivity, so any other host activity fails with
 * ClassCastException.
 */
package com.veltetia.pregicare.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;

/**
 * Static page of the album's History tab: the layout carries all the content.
 */
public class AlbumHistoryFragment extends Fragment {

    private MainActivity mainActivity;

    private View albumHistoryView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        albumHistoryView = inflater.inflate(R.layout.fragment_album_history_layout, container, false);
        return albumHistoryView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, not just the first, so the overlay is hidden again whenever this
        // page comes back.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }
}
