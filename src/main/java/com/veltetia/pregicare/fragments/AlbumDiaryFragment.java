/*
 * Inflates a fixed layout with no views to wire, and on resume hides the host activity's loading
 * overlay. The host is cast to MainActivity in onCreate, so attaching this fragment to any other
 * activity throws ClassCastException.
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
 * Static page of the album's Diary tab: the layout carries all the content.
 */
public class AlbumDiaryFragment extends Fragment {

    private MainActivity mainActivity;

    private View albumDiaryView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate, which precedes onResume, so the overlay call below finds it set.
        mainActivity = (MainActivity) getActivity();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        albumDiaryView = inflater.inflate(R.layout.fragment_album_diary_layout, container, false);
        return albumDiaryView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }
}
