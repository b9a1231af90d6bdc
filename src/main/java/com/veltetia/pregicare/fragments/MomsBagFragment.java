/*
 * Shows a checklist of items as CheckBoxes and keeps each box's ticked state in SharedPreference,
 * so the ticks are still there the next time the screen is built. onCreate takes the host
 * MainActivity and a SharedPreference helper, then onCreateView inflates the layout and calls
 * initViews. initViews wires each box the same way: it reads the saved flag, applies it to the
 * box, and then attaches a listener that writes every later toggle back. onResume hides the host
 * activity's loading layout once the fragment is showing.
 */
package com.veltetia.pregicare.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.saving.SharedPreference;

public class MomsBagFragment extends Fragment{

    private Context context;
    /**
     * Host activity, cast in onCreate. It is passed as the Context to every SharedPreference read
     * and write, and onResume uses it to reach the loading layout.
     */
    private MainActivity mainActivity;

    /**
     * Root of the inflated layout. initViews looks up every CheckBox inside it, so it must be
     * assigned in onCreateView before initViews runs.
     */
    private View momsBagView;
    /**
     * Helper that stores one boolean per checklist item. It is created in onCreate, which the
     * fragment lifecycle runs before onCreateView, so it is ready when initViews reads from it.
     */
    SharedPreference sharedPreference;

    //**** hoseptal File ****//
    CheckBox hospitalFileCheckbox;

    //**** birth plan ****//
    CheckBox birthPlanCheckBox;

    //**** dress ****//
    CheckBox dressingGrowCheckBox;

    //**** sock ****//
    CheckBox sockCheckBox;

    //**** Slippers ****//
    CheckBox slippersCheckBox;

    //**** lipBalmCheckBox ****//
    CheckBox lipBalmCheckBox;

    //**** bodyLotionCheckBox ****//
    CheckBox bodyLotionCheckBox;

    //**** waterSprayCheckBox ****//
    CheckBox waterSprayCheckBox;

    //**** comfortablePillowsCheckBox ****//
    CheckBox comfortablePillowsCheckBox;

    //**** relaxingPassTimesCheckBox ****//
    CheckBox relaxingPassTimesCheckBox;

    //**** eyeMaskCheckBox ****//
    CheckBox eyeMaskCheckBox;

    //**** nightDressCheckBox ****//
    CheckBox nightDressCheckBox;

    //**** heavyDutyPadsCheckBox ****//
    CheckBox heavyDutyPadsCheckBox;

    //**** underwearCheckBox ****//
    CheckBox underwearCheckBox;

    //**** brasCheckBox ****//
    CheckBox brasCheckBox;

    //**** toiletriesCheckBox ****//
    CheckBox toiletriesCheckBox;

    //**** Cosmetics ****//
    CheckBox CosmeticsCheckBox;

    //**** contactLensesCheckBox ****//
    CheckBox contactLensesCheckBox;

    //**** phoneAndChargerCheckBox ****//
    CheckBox phoneAndChargerCheckBox;

    //**** clothesCheckBox ****//
    CheckBox clothesCheckBox;

    //**** booksCheckBox ****//
    CheckBox booksCheckBox;

    //**** snacksCheckBox ****//
    CheckBox snacksCheckBox;




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        // The cast assumes the fragment is attached to a MainActivity; any other host throws
        // ClassCastException here, and every later use of mainActivity depends on it.
        mainActivity = (MainActivity) getActivity();
        sharedPreference = new SharedPreference();

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        momsBagView = inflater.inflate(R.layout.fragment_moms_bag_layout, container, false);

        // Runs before the view is returned, so the boxes already show their saved states when the
        // screen first appears, with no visible flicker from unticked to ticked.
        initViews();

        return momsBagView;
    }

    /**
     * Every block follows the same order: find the box, read its stored flag, call setChecked, and
     * only then attach the listener. Setting the state while no listener exists keeps the restore
     * from firing onCheckedChanged and writing the same value straight back. To add an item, copy
     * one block and give it its own view id and its own getter and setter pair.
     */
    private void initViews() {

        hospitalFileCheckbox = momsBagView.findViewById(R.id.hospitalFileCheckbox);
        // Worked case: if an earlier visit ran setHospitalFile(mainActivity, true), this returns
        // true and the box opens ticked; an item never toggled comes back as whatever the getter
        // returns by default.
        boolean isChecked = sharedPreference.isHospitalFile(mainActivity);
        hospitalFileCheckbox.setChecked(isChecked);
        hospitalFileCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on every user toggle, so the stored value follows the box at once and
                // there is no separate save step when leaving the screen.
                sharedPreference.setHospitalFile(mainActivity, isChecked);
            }
        });

        birthPlanCheckBox = momsBagView.findViewById(R.id.birthPlanCheckBox);
        boolean isBirthPlanChecked = sharedPreference.isBirthPlan(mainActivity);
        birthPlanCheckBox.setChecked(isBirthPlanChecked);
        birthPlanCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isBirthPlanChecked) {
                sharedPreference.setBirthPlan(mainActivity, isBirthPlanChecked);
            }
        });

        dressingGrowCheckBox = momsBagView.findViewById(R.id.dressingGrowCheckBox);
        // The box is named dressingGrowCheckBox but is read and written through isDressingGown and
        // setDressingGown. The two spellings differ, so search for both when renaming.
        boolean isDressingGownChecked = sharedPreference.isDressingGown(mainActivity);
        dressingGrowCheckBox.setChecked(isDressingGownChecked);
        dressingGrowCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isDressingGownChecked) {
                sharedPreference.setDressingGown(mainActivity, isDressingGownChecked);
            }
        });

        sockCheckBox = momsBagView.findViewById(R.id.sockCheckBox);
        // Same pattern. Unticking sends false to setSock, and the next initViews passes that false
        // back into setChecked.
        boolean isSockChecked = sharedPreference.isSock(mainActivity);
        sockCheckBox.setChecked(isSockChecked);
        sockCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isSockChecked) {
                sharedPreference.setSock(mainActivity, isSockChecked);
            }
        });

        slippersCheckBox = momsBagView.findViewById(R.id.slippersCheckBox);
        // Each block owns its own listener instance; no listener touches any box other than the
        // one it is attached to.
        boolean isSlippersChecked = sharedPreference.isSlippers(mainActivity);
        slippersCheckBox.setChecked(isSlippersChecked);
        slippersCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isSlippersChecked) {
                sharedPreference.setSlippers(mainActivity, isSlippersChecked);
            }
        });

        lipBalmCheckBox = momsBagView.findViewById(R.id.lipBalmCheckBox);
        // Reads and writes go through isLipBalm and setLipBalm; the id string must match the
        // layout's id exactly or findViewById returns null.
        boolean isLipBalmChecked = sharedPreference.isLipBalm(mainActivity);
        lipBalmCheckBox.setChecked(isLipBalmChecked);
        lipBalmCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isLipBalmChecked) {
                sharedPreference.setLipBalm(mainActivity, isLipBalmChecked);
            }
        });

        bodyLotionCheckBox = momsBagView.findViewById(R.id.bodyLotionCheckBox);
        // Each item's state is independent, so ticking one box never changes another's stored
        // flag.
        boolean isBodyLotionChecked = sharedPreference.isBodyLotion(mainActivity);
        bodyLotionCheckBox.setChecked(isBodyLotionChecked);
        bodyLotionCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isBodyLotionChecked) {
                sharedPreference.setBodyLotion(mainActivity, isBodyLotionChecked);
            }
        });

        waterSprayCheckBox = momsBagView.findViewById(R.id.waterSprayCheckBox);
        // Reads through isWaterSpray and saves through setWaterSpray on each change.
        boolean isWaterSprayChecked = sharedPreference.isWaterSpray(mainActivity);
        waterSprayCheckBox.setChecked(isWaterSprayChecked);
        waterSprayCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isWaterSprayChecked) {
                sharedPreference.setWaterSpray(mainActivity, isWaterSprayChecked);
            }
        });

        comfortablePillowsCheckBox = momsBagView.findViewById(R.id.comfortablePillowsCheckBox);
        // Here the box name is plural, but the accessors are singular: isComfortablePillow and
        // setComfortablePillow.
        boolean isComfortablePillowChecked = sharedPreference.isComfortablePillow(mainActivity);
        comfortablePillowsCheckBox.setChecked(isComfortablePillowChecked);
        comfortablePillowsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isComfortablePillowChecked) {
                sharedPreference.setComfortablePillow(mainActivity, isComfortablePillowChecked);
            }
        });

        relaxingPassTimesCheckBox = momsBagView.findViewById(R.id.relaxingPassTimesCheckBox);
        // Again plural box, singular accessors: isRelaxingPassTime and setRelaxingPassTime.
        boolean isRelaxingPassTimeChecked = sharedPreference.isRelaxingPassTime(mainActivity);
        relaxingPassTimesCheckBox.setChecked(isRelaxingPassTimeChecked);
        relaxingPassTimesCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isRelaxingPassTimeChecked) {
                sharedPreference.setRelaxingPassTime(mainActivity, isRelaxingPassTimeChecked);
            }
        });

        eyeMaskCheckBox = momsBagView.findViewById(R.id.eyeMaskCheckBox);
        // Reads and writes go through the isEyeMask and setEyeMask pair.
        boolean isEyeMaskChecked = sharedPreference.isEyeMask(mainActivity);
        eyeMaskCheckBox.setChecked(isEyeMaskChecked);
        eyeMaskCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isEyeMaskChecked) {
                sharedPreference.setEyeMask(mainActivity, isEyeMaskChecked);
            }
        });

        nightDressCheckBox = momsBagView.findViewById(R.id.nightDressCheckBox);
        // Reads and writes go through the isNightDress and setNightDress pair.
        boolean isNightDressChecked = sharedPreference.isNightDress(mainActivity);
        nightDressCheckBox.setChecked(isNightDressChecked);
        nightDressCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isNightDressChecked) {
                sharedPreference.setNightDress(mainActivity, isNightDressChecked);
            }
        });

        heavyDutyPadsCheckBox = momsBagView.findViewById(R.id.heavyDutyPadsCheckBox);
        // heavyDutyPadsCheckBox is stored through isHeavyDuty and setHeavyDuty, without the word
        // pads in the accessor names.
        boolean isHeavyDutyChecked = sharedPreference.isHeavyDuty(mainActivity);
        heavyDutyPadsCheckBox.setChecked(isHeavyDutyChecked);
        heavyDutyPadsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isHeavyDutyChecked) {
                sharedPreference.setHeavyDuty(mainActivity, isHeavyDutyChecked);
            }
        });

        underwearCheckBox = momsBagView.findViewById(R.id.underwearCheckBox);
        // Reads and writes go through the isUnderwear and setUnderwear pair.
        boolean isUnderwearChecked = sharedPreference.isUnderwear(mainActivity);
        underwearCheckBox.setChecked(isUnderwearChecked);
        underwearCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isUnderwearChecked) {
                sharedPreference.setUnderwear(mainActivity, isUnderwearChecked);
            }
        });

        brasCheckBox = momsBagView.findViewById(R.id.brasCheckBox);
        // Reads and writes go through the isBras and setBras pair.
        boolean isBrasChecked = sharedPreference.isBras(mainActivity);
        brasCheckBox.setChecked(isBrasChecked);
        brasCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isBrasChecked) {
                sharedPreference.setBras(mainActivity, isBrasChecked);
            }
        });


        // Reads and writes go through the isToiletries and setToiletries pair.
        toiletriesCheckBox = momsBagView.findViewById(R.id.toiletriesCheckBox);
        boolean isToiletriesChecked = sharedPreference.isToiletries(mainActivity);
        toiletriesCheckBox.setChecked(isToiletriesChecked);
        toiletriesCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isToiletriesChecked) {
                sharedPreference.setToiletries(mainActivity, isToiletriesChecked);
            }
        });

        // This field and its id start with a capital letter, unlike the others, so the layout must
        // declare CosmeticsCheckBox with that exact casing.
        CosmeticsCheckBox = momsBagView.findViewById(R.id.CosmeticsCheckBox);
        boolean isCosmeticsChecked = sharedPreference.isCosmetics(mainActivity);
        CosmeticsCheckBox.setChecked(isCosmeticsChecked);
        CosmeticsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCosmeticsChecked) {
                sharedPreference.setCosmetics(mainActivity, isCosmeticsChecked);
            }
        });

        // Reads and writes go through the isContactLenses and setContactLenses pair.
        contactLensesCheckBox = momsBagView.findViewById(R.id.contactLensesCheckBox);
        boolean isContactLensesChecked = sharedPreference.isContactLenses(mainActivity);
        contactLensesCheckBox.setChecked(isContactLensesChecked);
        contactLensesCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isContactLensesChecked) {
                sharedPreference.setContactLenses(mainActivity, isContactLensesChecked);
            }
        });

        // Reads and writes go through the isPhoneAndCharger and setPhoneAndCharger pair.
        phoneAndChargerCheckBox = momsBagView.findViewById(R.id.phoneAndChargerCheckBox);
        boolean isPhoneAndChargerChecked = sharedPreference.isPhoneAndCharger(mainActivity);
        phoneAndChargerCheckBox.setChecked(isPhoneAndChargerChecked);
        phoneAndChargerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isPhoneAndChargerChecked) {
                sharedPreference.setPhoneAndCharger(mainActivity, isPhoneAndChargerChecked);
            }
        });

        // Reads and writes go through the isClothes and setClothes pair.
        clothesCheckBox = momsBagView.findViewById(R.id.clothesCheckBox);
        boolean isClothesChecked = sharedPreference.isClothes(mainActivity);
        clothesCheckBox.setChecked(isClothesChecked);
        clothesCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isClothesChecked) {
                sharedPreference.setClothes(mainActivity, isClothesChecked);
            }
        });

        // Reads and writes go through the isBooks and setBooks pair.
        booksCheckBox = momsBagView.findViewById(R.id.booksCheckBox);
        boolean isBooksChecked = sharedPreference.isBooks(mainActivity);
        booksCheckBox.setChecked(isBooksChecked);
        booksCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isBooksChecked) {
                sharedPreference.setBooks(mainActivity, isBooksChecked);
            }
        });

        // Last item. A new item added below this block follows the same read, setChecked, then
        // listener order.
        snacksCheckBox = momsBagView.findViewById(R.id.snacksCheckBox);
        boolean isSnacksChecked = sharedPreference.isSnacks(mainActivity);
        snacksCheckBox.setChecked(isSnacksChecked);
        snacksCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isSnacksChecked) {
                sharedPreference.setSnacks(mainActivity, isSnacksChecked);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the fragment becomes visible. It relies on mainActivity having been set
        // in onCreate and on the activity exposing fragmentLoadingLayout.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }

}
