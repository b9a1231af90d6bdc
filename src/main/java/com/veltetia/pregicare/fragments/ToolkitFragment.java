/*
 * Shows the current pregnancy week's status card (quote, week label, fruit name and image, time to
 * birth, size and weight) above a grid of tappable tool tiles. Views are bound once in
 * onCreateView, and the card is refilled on every resume from the week name held by the host
 * MainActivity, using its week lookup and string and drawable resources found by name. One touch
 * listener serves all tiles: it darkens a tile while pressed, and on release it either hands a
 * feature key to the activity, opens the fetal doppler fragment or shows a toast. onCreate must
 * run first because it captures the activity that every later step dereferences.
 */
package com.veltetia.pregicare.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.utils.ResourceUtils;
import com.veltetia.pregicare.vo.WeekByWeekInfoVo;

public class ToolkitFragment extends Fragment implements View.OnTouchListener {


 /*common*/
    private MainActivity mainActivity = (MainActivity) getActivity();
    /**
     * Host activity as a Context, captured in onCreate.
     */
    private Context context;
    private View toolkitView;
    private SharedPreference sharedPreference;

    /**
     * Each tile gets this fragment as its touch listener in initViews, and onTouch tells them
     * apart by view ID rather than by field.
     */
    RelativeLayout
            growTractionRLayout,kickMovementRLayout,contractionCalculatorRLayout,kegelExceriseRLayout,yogaExcersieRLayout,
            pregnancyAlbumRLayout,babyfavoriteRLayout,
            fetalTractionRLayout,todoCheckListRLayout;

     /**
      * Status-card views, bound in initBabyStatusUI and written by updateUi on each resume.
      */
     TextView dailyQuoteTextView,weekTextView,baby_day_left_ttb,babySize,babyWeight, babyFruitName;
    /**
     * Copied from the activity on every resume and used both as display text and as the suffix of
     * resource names.
     */
    String weekName;
    ImageView babyFruitImageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreference = new SharedPreference();
        context = getActivity();
        // Assigned here, once the fragment is attached, because onResume, updateUi, onTouch and
        // loadProFeatures all dereference it.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container supplies layout params only, and the fragment
        // manager adds the returned view itself.
        toolkitView = inflater.inflate(R.layout.fragment_toolkit, container, false);

        /*Method to intialize the views*/
        initViews();
        // Both binding passes must finish here, since onResume calls updateUi on these fields
        // right after the view exists.
        initBabyStatusUI();

        return toolkitView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        //hide page Loading Layout
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);

        // Re-read on every resume, so coming back to this screen shows whatever week the activity
        // currently holds.
        weekName = mainActivity.week_Name;
        updateUi(weekName);
    }


    /**
     * This method is responsible to initialize the UI components.
     */
    private void initViews() {


        growTractionRLayout = toolkitView.findViewById(R.id.growTractionRLayout);
        growTractionRLayout.setOnTouchListener(this);

        kickMovementRLayout = toolkitView.findViewById(R.id.kickMovementRLayout);
        kickMovementRLayout.setOnTouchListener(this);

        contractionCalculatorRLayout = toolkitView.findViewById(R.id.contractionCalculatorRLayout);
        contractionCalculatorRLayout.setOnTouchListener(this);

        kegelExceriseRLayout = toolkitView.findViewById(R.id.kegelExceriseRLayout);
        kegelExceriseRLayout.setOnTouchListener(this);

        yogaExcersieRLayout = toolkitView.findViewById(R.id.yogaExcersieRLayout);
        yogaExcersieRLayout.setOnTouchListener(this);

        pregnancyAlbumRLayout = toolkitView.findViewById(R.id.pregnancyAlbumRLayout);
        pregnancyAlbumRLayout.setOnTouchListener(this);

        babyfavoriteRLayout = toolkitView.findViewById(R.id.babyfavoriteRLayout);
        babyfavoriteRLayout.setOnTouchListener(this);

        fetalTractionRLayout = toolkitView.findViewById(R.id.fetalTractionRLayout);
        fetalTractionRLayout.setOnTouchListener(this);

        todoCheckListRLayout = toolkitView.findViewById(R.id.todoCheckListRLayout);
        todoCheckListRLayout.setOnTouchListener(this);
    }
    /*
     * This method is responsible to initialise the homeui views
     * */
    private void initBabyStatusUI() {

        dailyQuoteTextView = toolkitView.findViewById(R.id.dailyQuoteTextView);

        // Lets the quote scroll inside its own bounds when it is longer than the view.
        dailyQuoteTextView.setMovementMethod(new ScrollingMovementMethod());
        dailyQuoteTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow the touch request for parent scroll on touch of child view
                dailyQuoteTextView.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        weekTextView = toolkitView.findViewById(R.id.weekTextView);
        babyFruitName = toolkitView.findViewById(R.id.babyFruitName);
        baby_day_left_ttb = toolkitView.findViewById(R.id.baby_day_left);
        babySize = toolkitView.findViewById(R.id.babySize);
        babyWeight = toolkitView.findViewById(R.id.babyWeight);
        babyFruitImageView = toolkitView.findViewById(R.id.babyFruitImageView);

    }



    private void updateUi(String week_Name) {
        // Fetches the per-week data object from the activity; fruit name, time to birth, size and
        // weight below all come from it.
        WeekByWeekInfoVo weekInfoBYWeekVo = mainActivity.getWeekInfoBYWeekName(week_Name);

        //dailyQuoteTextView
        String quoteStringIdWeekName = "quote_" + week_Name;
        // Resource name is built from the week, e.g. week "12" gives "quote_12", and ResourceUtils
        // resolves that name to the string shown.
        String getQuoteFromQuotes = ResourceUtils.getStringResourceByName(mainActivity, quoteStringIdWeekName);
        dailyQuoteTextView.setText(getQuoteFromQuotes);
        // weekTextView
        weekTextView.setText("Week " + week_Name);
        //babyFruitName
        babyFruitName.setText(weekInfoBYWeekVo.getWeek_fruit_name());
        //baby_day_left_ttb
        baby_day_left_ttb.setText(weekInfoBYWeekVo.getTime_to_birth());
        //babySize
        babySize.setText(weekInfoBYWeekVo.getFetal_size());
        //babyWeight
        babyWeight.setText(weekInfoBYWeekVo.getFetal_weight());
        //babyFruitImageView
        String weekFruitImage = "week_fruit_" + week_Name;
        // Same scheme for the image: week "12" gives "week_fruit_12", resolved to a drawable ID
        // that becomes the view's background.
        int weekFruitImageId = ResourceUtils.getImageResourceByName(mainActivity, weekFruitImage);
        babyFruitImageView.setBackgroundResource(weekFruitImageId);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Every tile branch follows one pattern: ACTION_DOWN multiplies the background by
        // 0xFF999999, dimming each colour channel to 0x99/0xFF (about 60%), so a white pixel
        // becomes 0xFF999999; ACTION_CANCEL clears the filter with no action; ACTION_UP clears it
        // and runs the tile's action. Any other action, such as ACTION_MOVE, leaves the tile as it
        // is.
        if (view.getId() == R.id.growTractionRLayout) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                growTractionRLayout.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                growTractionRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                growTractionRLayout.getBackground().setColorFilter(null);
                // Feature tiles pass a fixed key string to loadProFeatures, which hands it to the
                // activity.
                loadProFeatures("category4GrowthTraction");
            }

        }


        else if (view.getId() == R.id.kickMovementRLayout) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                kickMovementRLayout.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                kickMovementRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                kickMovementRLayout.getBackground().setColorFilter(null);
                // This tile and the contraction calculator tile only show a short toast on
                // release.
                Toast.makeText(mainActivity,"Coming soon",Toast.LENGTH_SHORT).show();
            }

        }


        else if (view.getId() == R.id.contractionCalculatorRLayout) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                contractionCalculatorRLayout.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                contractionCalculatorRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                contractionCalculatorRLayout.getBackground().setColorFilter(null);
                Toast.makeText(mainActivity,"Coming soon",Toast.LENGTH_SHORT).show();
            }

        }

        else if (view.getId() == R.id.kegelExceriseRLayout) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                kegelExceriseRLayout.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                kegelExceriseRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                kegelExceriseRLayout.getBackground().setColorFilter(null);
                // Key for the kegel tile, used as written in its own mixed case.
                loadProFeatures("Category7Kegel");
            }

        }
        else if (view.getId() == R.id.yogaExcersieRLayout) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                yogaExcersieRLayout.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                yogaExcersieRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                yogaExcersieRLayout.getBackground().setColorFilter(null);
                loadProFeatures("category5Yoga");
            }

        }
        else if (view.getId() == R.id.pregnancyAlbumRLayout) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pregnancyAlbumRLayout.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                pregnancyAlbumRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                pregnancyAlbumRLayout.getBackground().setColorFilter(null);
                loadProFeatures("category6Album");
            }

        }
        else if (view.getId() == R.id.babyfavoriteRLayout) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                babyfavoriteRLayout.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                babyfavoriteRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                babyfavoriteRLayout.getBackground().setColorFilter(null);
                // The baby-favorite tile sends the key "category3BabyName".
                loadProFeatures("category3BabyName");

            }

        }


        else if (view.getId() == R.id.fetalTractionRLayout) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                fetalTractionRLayout.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                fetalTractionRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                fetalTractionRLayout.getBackground().setColorFilter(null);
                // Unlike the other tiles, this one asks the activity to swap in a fragment by name
                // instead of going through loadProFeatures.
                mainActivity.replaceFragment("fetalDopplerFragment");


            }

        }

        else if (view.getId() == R.id.todoCheckListRLayout) {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                todoCheckListRLayout.getBackground().setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                todoCheckListRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                todoCheckListRLayout.getBackground().setColorFilter(null);
                // The to-do checklist tile sends the key "category2HospitalBags".
                loadProFeatures("category2HospitalBags");

            }

        }

        // Returning true consumes every event, even for unmatched views, so each tile keeps
        // getting ACTION_MOVE and ACTION_UP after its ACTION_DOWN; returning false from
        // ACTION_DOWN would stop the later events, and the release action would never run.
        return true;
    }
    /**
     * This method is used to call the showPro feature when pro features clicked.
     */
    private void loadProFeatures(String lastFeatureFragmentClicked) {
        // The key is stored on the activity first, then that same field is passed on, so the
        // activity still holds the last chosen feature after the call returns.
        mainActivity.lastFeatureFragmentClicked = lastFeatureFragmentClicked;
        mainActivity.changeTabDesignAndLoadDefault(mainActivity.lastFeatureFragmentClicked);

    }

}
