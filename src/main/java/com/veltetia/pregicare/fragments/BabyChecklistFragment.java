/*
 * Eight checkboxes each mirror one boolean in SharedPreference. onCreate captures the host
 * activity and a SharedPreference, and onCreateView inflates the layout. initViews then finds
 * every box, sets it from its stored value, and attaches a listener that writes each toggle
 * straight back. No save step is needed, because the stored value changes as the box does.
 * onResume hides the host's loading overlay, so the host must be a MainActivity.
 */
package com.veltetia.pregicare.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.saving.SharedPreference;

/**
 * Packing checklist of eight items for the baby. Each checkbox is backed by its own boolean flag
 * in SharedPreference.
 */
public class BabyChecklistFragment extends Fragment {
    private Context context;
    /**
     * Cast in onCreate. Every read and write below uses it as the Context, so a host that is not a
     * MainActivity fails at once.
     */
    private MainActivity mainActivity;
    private View babyChecklistView;
    /**
     * One instance serves all eight boxes and their listeners.
     */
    SharedPreference sharedPreference;

    CheckBox babyGrowsCheckbox,socksAndBootiesCheckbox,blanketCheckbox,nappiesCheckbox,wipesCheckbox,muslinCheckbox,goingHomeCheckbox,carSeatCheckbox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same object as mainActivity, held as a plain Context.
        context=getActivity();
        mainActivity = (MainActivity) getActivity();
        sharedPreference=new SharedPreference();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        babyChecklistView = inflater.inflate(R.layout.fragment_baby_checklist_layout, container, false);

        // Must follow the inflate, because initViews looks up every box inside babyChecklistView.
        initViews();
        return babyChecklistView;
    }
    /**
     * Each box follows the same three steps, and their order matters. setChecked runs before the
     * listener is attached, so restoring a stored value does not fire a write. Attaching first
     * would write back each value every time the view is created.
     */
    private void initViews(){
        babyGrowsCheckbox=babyChecklistView.findViewById(R.id.babyGrowsCheckbox);
        boolean babyGrows=sharedPreference.isBabyGrows(mainActivity);
        babyGrowsCheckbox.setChecked(babyGrows);
        babyGrowsCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A box and its flag are paired only by this getter and setter pair. Using another
                // item's pair would show and save that item's state on this box.
                sharedPreference.setBabyGrows(mainActivity,isChecked);
            }
        });

        socksAndBootiesCheckbox=babyChecklistView.findViewById(R.id.socksAndBootiesCheckbox);
        boolean socksAndBooties=sharedPreference.isSocksAndBooties(mainActivity);
        socksAndBootiesCheckbox.setChecked(socksAndBooties);
        socksAndBootiesCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setSocksAndBooties(mainActivity,isChecked);
            }
        });

        blanketCheckbox=babyChecklistView.findViewById(R.id.blanketCheckbox);
        boolean blanket=sharedPreference.isBlanket(mainActivity);
        blanketCheckbox.setChecked(blanket);
        blanketCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setBlanket(mainActivity,isChecked);
            }
        });

        nappiesCheckbox=babyChecklistView.findViewById(R.id.nappiesCheckbox);
        boolean nappies=sharedPreference.isNappies(mainActivity);
        nappiesCheckbox.setChecked(nappies);
        nappiesCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setNappies(mainActivity,isChecked);
            }
        });

        wipesCheckbox=babyChecklistView.findViewById(R.id.wipesCheckbox);
        boolean wipes=sharedPreference.isWipes(mainActivity);
        wipesCheckbox.setChecked(wipes);
        wipesCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setWipes(mainActivity,isChecked);
            }
        });

        muslinCheckbox=babyChecklistView.findViewById(R.id.muslinCheckbox);
        boolean muslin=sharedPreference.isMuslin(mainActivity);
        muslinCheckbox.setChecked(muslin);
        muslinCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setMuslin(mainActivity,isChecked);
            }
        });

        goingHomeCheckbox=babyChecklistView.findViewById(R.id.goingHomeCheckbox);
        boolean goingHome=sharedPreference.isGoingHome(mainActivity);
        goingHomeCheckbox.setChecked(goingHome);
        goingHomeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setGoingHome(mainActivity,isChecked);
            }
        });

        // Last of the eight. Adding an item takes a layout id, a getter and setter in
        // SharedPreference, and one more block in this pattern.
        carSeatCheckbox=babyChecklistView.findViewById(R.id.carSeatCheckbox);
        boolean carSeat=sharedPreference.isCarSeat(mainActivity);
        carSeatCheckbox.setChecked(carSeat);
        carSeatCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setCarSeat(mainActivity,isChecked);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's loading overlay once this fragment is showing.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }
}
