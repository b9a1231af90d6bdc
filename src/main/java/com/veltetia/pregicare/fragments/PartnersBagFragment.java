/*
 * Shows a packing checklist of six items whose ticks are kept through SharedPreference. When the
 * view is created, each checkbox is found, set from its stored value, and given a listener that
 * saves each later change through the matching setter. The screen therefore reopens with the last
 * saved ticks. Each checkbox uses its own getter and setter pair, and none depends on another.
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

public class PartnersBagFragment extends Fragment {
    private Context context;
    private MainActivity mainActivity;
    private View partnersBagView;
    SharedPreference sharedPreference;

    /**
     * One box per checklist item, each tied to its own getter and setter in SharedPreference.
     */
    CheckBox snacksWaterCheckbox,phoneCameraCheckbox,partnerClothesCheckbox,spareGlassesCheckbox,smallPillowCheckbox,entertainmentCheckbox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
        mainActivity = (MainActivity) getActivity();

        // Created in onCreate, which runs before onCreateView, because initViews reads stored
        // values through it.
        sharedPreference=new SharedPreference();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        partnersBagView = inflater.inflate(R.layout.fragment_partners_bag_layout, container, false);

        initViews();
        return partnersBagView;
    }
    private void initViews(){
        // Every item follows the same order: find the box, set it from the stored value, then
        // attach the listener. Because the box is set before the listener is attached, restoring
        // its state does not write the same value back.
        snacksWaterCheckbox=partnersBagView.findViewById(R.id.snacksWaterCheckbox);
        boolean snacksWater=sharedPreference.isSnacksAndWater(mainActivity);
        snacksWaterCheckbox.setChecked(snacksWater);
        snacksWaterCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves on each toggle, so nothing needs saving when the fragment closes.
                sharedPreference.setSnacksAndWater(mainActivity,isChecked);
            }
        });

        phoneCameraCheckbox= partnersBagView.findViewById(R.id.phoneCameraCheckbox);
        boolean phoneCamera=sharedPreference.isPhoneCamera(mainActivity);
        phoneCameraCheckbox.setChecked(phoneCamera);
        phoneCameraCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setPhoneCamera(mainActivity,isChecked);
            }
        });


        partnerClothesCheckbox=partnersBagView.findViewById(R.id.partnerClothesCheckbox);
        boolean partnerClothes=sharedPreference.isPartnerClothes(mainActivity);
        partnerClothesCheckbox.setChecked(partnerClothes);
        partnerClothesCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setPartnerClothes(mainActivity,isChecked);
            }
        });


        spareGlassesCheckbox=partnersBagView.findViewById(R.id.spareGlassesCheckbox);
        boolean spareGlasses=sharedPreference.isSpareGlasses(mainActivity);
        spareGlassesCheckbox.setChecked(spareGlasses);
        spareGlassesCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setSpareGlasses(mainActivity,isChecked);
            }
        });


        smallPillowCheckbox=partnersBagView.findViewById(R.id.smallPillowCheckbox);
        boolean smallPillow=sharedPreference.isSmallPillow(mainActivity);
        smallPillowCheckbox.setChecked(smallPillow);
        smallPillowCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setSmallPillow(mainActivity,isChecked);
            }
        });

        // Same pattern as the items above. A new item needs a layout id plus its own getter and
        // setter.
        entertainmentCheckbox=partnersBagView.findViewById(R.id.entertainmentCheckbox);
        boolean entertainment=sharedPreference.isEntertainment(mainActivity);
        entertainmentCheckbox.setChecked(entertainment);
        entertainmentCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sharedPreference.setEntertainment(mainActivity,isChecked);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's loading overlay once this screen is showing.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }
}
