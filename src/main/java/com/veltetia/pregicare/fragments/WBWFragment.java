/*
 * Shows one pregnancy week out of 40. It outlines that week's cell and fills its fruit and
 * development images, fetal weight, size and time to birth, and six sections that open and close.
 * It also shows a horoscope picture and text for a month worked out from today's month and the
 * distance from the activity's own week, and a seekbar whose thumb is redrawn as "Week N".
 * onCreateView binds all views through initViews, and onResume then takes the week from
 * MainActivity and calls updateUI. The left and right buttons step one week within 1 to 40,
 * clearing the old outline before each updateUI call. Every image, string and cell is found by a
 * name built from the week text, so that text must be a plain integer.
 */
package com.veltetia.pregicare.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.utils.ResourceUtils;
import com.veltetia.pregicare.vo.WeekByWeekInfoVo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WBWFragment extends Fragment {

    /**
     * Cast from getActivity in onCreate, so the host must be a MainActivity. It supplies the
     * loading overlay, the current week text and the per-week content records.
     */
    private MainActivity mainActivity;
    private View wbwView;

    private Context context;

    private SharedPreference sharedPreference;

    ImageButton add_BabyDevButton;
    ImageButton add_MomsBodyButton;
    ImageButton add_SymptomsButton;
    ImageButton add_Things_ConsiderButton;
    ImageButton add_AskYourDoctorButton;
    ImageButton add_YourChecklistButton;

    TextView weekPregnantBabyDevTitle;
    TextView weekPregnantBabyDevDesc;
    TextView weekPregnantMomsBodyTitle;
    TextView weekPregnantMomsBodyDescription;
    TextView weekPregnantSymptomsTitle;
    TextView weekPregnantSymptomsDescription;
    TextView weekPregnantThings_ConsiderTitle;
    TextView weekPregnantThings_ConsiderDescription;
    TextView weekPregnantAskYourDoctorTitle;
    TextView weekPregnantAskYourDoctorDescription;
    TextView weekPregnantYourChecklistTitle;
    TextView weekPregnantYourChecklistDescription;


    TextView week_by_week_Fruit_DescTextView;

    ImageView week_baby_imageView;

    SeekBar seekbarSelectedWeek;

    /**
     * Week text taken from the activity on each resume and handed to updateUI.
     */
    String weekName;
    String lastWeek = null;
    String currentWeek = null;

    TextView weekFixedContentTextView;
    int currentWeekIndicator = 0;

    TextView weekTextView;
    TextView babyFruitName;
    ImageView babyFruitImageView;
    /**
     * Holds whichever week cell was looked up last. Both updateUI and resetSelectedWeekRLayout
     * reassign it.
     */
    RelativeLayout weekRelativeLayout;
    ImageView myHoroscopeImageView;
    /**
     * Resource id of the outlined week cell, set by updateUI. 0 means nothing has been outlined
     * yet, which is why onResume checks it before calling resetSelectedWeekRLayout.
     */
    int lastSelectedWeekLayoutId = 0;
    TextView horoscopeDescTextView;
    TextView fetalWeightTextView;
    TextView fetalSizeTextView;

    TextView timeToBirthTextView;

    ImageButton leftIncreaseImageButton;
    ImageButton rightIncreaseImageButton;

    public WBWFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreference = new SharedPreference();
        // The activity is kept in both fields here, which is before onCreateView and onResume use
        // them.
        context = getActivity();
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        wbwView = inflater.inflate(R.layout.fragment_wbw, container, false);
        // The views must be bound before onResume calls updateUI, because updateUI writes into
        // these fields without null checks.
        initViews();
        return wbwView;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's loading overlay once this screen is showing.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
        // The activity's week is read again on every resume, so returning to this screen shows the
        // activity's week rather than the one last stepped to. The outline of a week stepped to
        // before is cleared first.
        weekName = mainActivity.week_Name;
        if (lastSelectedWeekLayoutId != 0) {
            resetSelectedWeekRLayout();
        }
        updateUI(weekName);
    }


    /**
     * Fills every view for the given week number, as text such as "12". The parameter hides the
     * field currentWeek. It also replaces lastSelectedWeekLayoutId, so callers clear
     * the old outline with resetSelectedWeekRLayout first.
     */
    private void updateUI(String currentWeek) {

        /*RELATIVE LAYOUT RESOURCE NAME*/
        String relativeLayoutWeekName = "week"+currentWeek+"RelativeLayout" ;
        // For week 12 the name is "week12RelativeLayout". The id is stored so the next reset can
        // clear this same cell's outline.
        int weekCurrentRLayoutResource = ResourceUtils.getResourceByName(mainActivity, relativeLayoutWeekName);
        lastSelectedWeekLayoutId = weekCurrentRLayoutResource;

        weekRelativeLayout = wbwView.findViewById(weekCurrentRLayoutResource);
        weekRelativeLayout.setBackgroundResource(R.drawable.white_outline);

        // Same week text as the resource names, so the content record and the images always belong
        // to the same week.
        WeekByWeekInfoVo weekInfoVo = mainActivity.getWeekInfoBYWeekName(currentWeek);

        weekFixedContentTextView.setText(weekInfoVo.getWeek_baby_dev());


        weekTextView.setText("Week "+currentWeek);
        babyFruitName.setText(weekInfoVo.getWeek_fruit_name());

        /*FRUIT Image BACKGROUND*/
        String week_fruit_image_name = "week_fruit_"+currentWeek;
        int weekFruitImageResource = ResourceUtils.getImageResourceByName(mainActivity, week_fruit_image_name);
        babyFruitImageView.setBackgroundResource(weekFruitImageResource);

        /*BABY Image BACKGROUND*/
        String week_baby_image_name = "week_dev_"+currentWeek;
        int week_baby_image = ResourceUtils.getImageResourceByName(mainActivity, week_baby_image_name);
        week_baby_imageView.setBackgroundResource(week_baby_image);

        /* MY HOROSCOPE*/
        String monthNumber = new SimpleDateFormat(" MM").format(new Date()).trim();
        // The activity's own week, not the one shown. When both match, the difference is 0 and the
        // horoscope is this month's.
        int realWeek = Integer.valueOf(mainActivity.week_Name);
        Log.d("week_real", String.valueOf(realWeek));

        int seekWeek = Integer.valueOf(currentWeek);
        Log.d("week_seek", String.valueOf(seekWeek));

        int difference = seekWeek - realWeek;
        Log.d("week_difference", String.valueOf(difference));

        // Integer division truncates toward zero, so a difference of 7 gives 1, one of -7 gives
        // -1, and one of 3 gives 0.
        int monthToAdd = difference/4 ;
        Log.d("week_monthToAdd", String.valueOf(monthToAdd));

        int finalMonth = Integer.valueOf(monthNumber) + monthToAdd;
        Log.d("week_finalMonth", String.valueOf(finalMonth));

        // In November (11), with the real week at 10 and the shown week at 22: difference 12,
        // monthToAdd 3, finalMonth 14, reset to 2. That gives "month_horoscope_2". A total from 1
        // to 12 is used as is, and one of 0 or below wraps back, so 0 gives 12.
        int finalMonthReset = finalMonth + 12;
        if(finalMonth > 12){
            finalMonthReset = finalMonth - 12;
        }else if(finalMonth >= 1){
            finalMonthReset = finalMonth;
        }
        Log.d("week_finalMonth_Reset", String.valueOf(finalMonthReset));

        /*SET BACKGROUND*/
        String monthHoroscopeName = "month_horoscope_"+finalMonthReset;
        int monthHoroscopeImageResource = ResourceUtils.getImageResourceByName(mainActivity, monthHoroscopeName);
        myHoroscopeImageView.setBackgroundResource(monthHoroscopeImageResource);

        /*SET DESC*/
        String monthHoroscopeDesc = "month_horoscope_"+finalMonthReset;
        String monthHoroscopeDescValue = ResourceUtils.getStringResourceByName(mainActivity, monthHoroscopeDesc);
        horoscopeDescTextView.setText(monthHoroscopeDescValue);


        fetalWeightTextView.setText(weekInfoVo.getFetal_weight());
        fetalSizeTextView.setText(weekInfoVo.getFetal_size());
        timeToBirthTextView.setText(weekInfoVo.getTime_to_birth());


        //Week by week
        weekPregnantBabyDevDesc.setText(weekInfoVo.getWeek_preg_baby_dev());
        weekPregnantMomsBodyDescription.setText(weekInfoVo.getWeek_preg_Moms_body());
        weekPregnantSymptomsDescription.setText(weekInfoVo.getWeek_preg_symptoms());
        weekPregnantThings_ConsiderDescription.setText(weekInfoVo.getWeek_preg_consider());
        weekPregnantAskYourDoctorDescription.setText(weekInfoVo.getWeek_preg_ask_dr());
        weekPregnantYourChecklistDescription.setText(weekInfoVo.getWeek_preg_checklist());

        //Selected Week
        seekbarSelectedWeek.setProgress(Integer.valueOf(currentWeek));
        BitmapDrawable seekBarThumb = writeOnDrawable(R.drawable.thumb, String.valueOf(seekbarSelectedWeek.getProgress()));
        seekbarSelectedWeek.setThumb(seekBarThumb);

    }


    /**
     * Binds the status views, then the collapsible sections, then the seekbar and its step
     * buttons. updateUI relies on all three having run.
     */
    private void initViews() {
        initBabyStatusUI();
        initWeekByWeekDesc();
        initSelectedWeekSeekbar();
    }


    /**
     * Looks the cell up again by the stored id and removes its outline by setting background
     * resource 0. lastSelectedWeekLayoutId must already hold a cell id, set by an earlier
     * updateUI.
     */
    public void resetSelectedWeekRLayout() {
        weekRelativeLayout = wbwView.findViewById(lastSelectedWeekLayoutId);
        weekRelativeLayout.setBackgroundResource(0);
    }



    /**
     * Only binds views. Their content comes from updateUI.
     */
    private void initBabyStatusUI() {
        week_baby_imageView = wbwView.findViewById(R.id.week_baby_imageView);
        week_by_week_Fruit_DescTextView = wbwView.findViewById(R.id.week_by_week_Fruit_DescTextView);
        weekFixedContentTextView = wbwView.findViewById(R.id.weekFixedContentTextView);

        weekTextView = wbwView.findViewById(R.id.weekTextView);
        babyFruitName = wbwView.findViewById(R.id.babyFruitName);
        babyFruitImageView = wbwView.findViewById(R.id.babyFruitImageView);
        myHoroscopeImageView = wbwView.findViewById(R.id.myHoroscopeImageView);

        horoscopeDescTextView = wbwView.findViewById(R.id.horoscopeDescTextView);
        fetalWeightTextView = wbwView.findViewById(R.id.fetalWeightTextView);
        fetalSizeTextView = wbwView.findViewById(R.id.fetalSizeTextView);
        timeToBirthTextView = wbwView.findViewById(R.id.timeToBirthTextView);
    }


    /**
     * Wires six sections in the same way: each button switches its description between GONE and
     * VISIBLE and swaps between the minus and add icons. Every description starts GONE.
     */
    private void initWeekByWeekDesc() {
        add_BabyDevButton = wbwView.findViewById(R.id.add_BabyDevButton);
        // The listener reads weekPregnantBabyDevDesc when it is clicked, not when it is
        // registered, so assigning that field a few lines below still works.
        add_BabyDevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (weekPregnantBabyDevDesc.getVisibility() == View.GONE) {
                    weekPregnantBabyDevDesc.setVisibility(View.VISIBLE);
                    add_BabyDevButton.setBackgroundResource(R.drawable.minus_icon);
                } else {
                    weekPregnantBabyDevDesc.setVisibility(View.GONE);
                    add_BabyDevButton.setBackgroundResource(R.drawable.add_icon);
                }

            }
        });
        weekPregnantBabyDevTitle = wbwView.findViewById(R.id.weekPregnantBabyDevTitle);
        weekPregnantBabyDevDesc = wbwView.findViewById(R.id.weekPregnantBabyDevDesc);
        // Starting hidden makes the first click the one that opens the section.
        weekPregnantBabyDevDesc.setVisibility(View.GONE);



        add_MomsBodyButton = wbwView.findViewById(R.id.add_MomsBodyButton);
        add_MomsBodyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (weekPregnantMomsBodyDescription.getVisibility() == View.GONE) {
                    weekPregnantMomsBodyDescription.setVisibility(View.VISIBLE);
                    add_MomsBodyButton.setBackgroundResource(R.drawable.minus_icon);
                } else {
                    weekPregnantMomsBodyDescription.setVisibility(View.GONE);
                    add_MomsBodyButton.setBackgroundResource(R.drawable.add_icon);
                }

            }
        });
        weekPregnantMomsBodyTitle = wbwView.findViewById(R.id.weekPregnantBabyDevTitle);
        weekPregnantMomsBodyDescription = wbwView.findViewById(R.id.weekPregnantMomsBodyDescription);
        // Hidden at start, so the first click on add_MomsBodyButton opens it.
        weekPregnantMomsBodyDescription.setVisibility(View.GONE);


        add_SymptomsButton = wbwView.findViewById(R.id.add_SymptomsButton);
        add_SymptomsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (weekPregnantSymptomsDescription.getVisibility() == View.GONE) {
                    weekPregnantSymptomsDescription.setVisibility(View.VISIBLE);
                    add_SymptomsButton.setBackgroundResource(R.drawable.minus_icon);
                } else {
                    weekPregnantSymptomsDescription.setVisibility(View.GONE);
                    add_SymptomsButton.setBackgroundResource(R.drawable.add_icon);
                }

            }
        });
        weekPregnantSymptomsTitle = wbwView.findViewById(R.id.weekPregnantBabyDevTitle);
        weekPregnantSymptomsDescription = wbwView.findViewById(R.id.weekPregnantSymptomsDescription);
        // Hidden at start, like the other descriptions.
        weekPregnantSymptomsDescription.setVisibility(View.GONE);


        add_Things_ConsiderButton = wbwView.findViewById(R.id.add_Things_ConsiderButton);
        add_Things_ConsiderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (weekPregnantThings_ConsiderDescription.getVisibility() == View.GONE) {
                    weekPregnantThings_ConsiderDescription.setVisibility(View.VISIBLE);
                    add_Things_ConsiderButton.setBackgroundResource(R.drawable.minus_icon);
                } else {
                    weekPregnantThings_ConsiderDescription.setVisibility(View.GONE);
                    add_Things_ConsiderButton.setBackgroundResource(R.drawable.add_icon);
                }

            }
        });
        weekPregnantThings_ConsiderTitle = wbwView.findViewById(R.id.weekPregnantBabyDevTitle);
        weekPregnantThings_ConsiderDescription = wbwView.findViewById(R.id.weekPregnantThings_ConsiderDescription);
        // Hidden at start, like the other descriptions.
        weekPregnantThings_ConsiderDescription.setVisibility(View.GONE);


        add_AskYourDoctorButton = wbwView.findViewById(R.id.add_AskYourDoctorButton);
        add_AskYourDoctorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (weekPregnantAskYourDoctorDescription.getVisibility() == View.GONE) {
                    weekPregnantAskYourDoctorDescription.setVisibility(View.VISIBLE);
                    add_AskYourDoctorButton.setBackgroundResource(R.drawable.minus_icon);
                } else {
                    weekPregnantAskYourDoctorDescription.setVisibility(View.GONE);
                    add_AskYourDoctorButton.setBackgroundResource(R.drawable.add_icon);
                }

            }
        });
        weekPregnantAskYourDoctorTitle = wbwView.findViewById(R.id.weekPregnantBabyDevTitle);
        weekPregnantAskYourDoctorDescription = wbwView.findViewById(R.id.weekPregnantAskYourDoctorDescription);
        // Hidden at start, like the other descriptions.
        weekPregnantAskYourDoctorDescription.setVisibility(View.GONE);


        add_YourChecklistButton = wbwView.findViewById(R.id.add_YourChecklistButton);
        add_YourChecklistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (weekPregnantYourChecklistDescription.getVisibility() == View.GONE) {
                    weekPregnantYourChecklistDescription.setVisibility(View.VISIBLE);
                    add_YourChecklistButton.setBackgroundResource(R.drawable.minus_icon);
                } else {
                    weekPregnantYourChecklistDescription.setVisibility(View.GONE);
                    add_YourChecklistButton.setBackgroundResource(R.drawable.add_icon);
                }

            }
        });
        weekPregnantYourChecklistTitle = wbwView.findViewById(R.id.weekPregnantYourChecklistTitle);
        weekPregnantYourChecklistDescription = wbwView.findViewById(R.id.weekPregnantYourChecklistDescription);
        // Hidden at start, like the other descriptions.
        weekPregnantYourChecklistDescription.setVisibility(View.GONE);
    }


    /**
     * Sets up the week seekbar and the two buttons that move it. The lower bound of 1 is set only
     * on API 26 and above.
     */
    private void initSelectedWeekSeekbar() {
        seekbarSelectedWeek = wbwView.findViewById(R.id.seekbarSelectedWeek);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekbarSelectedWeek.setMin(1);
        }

        // Touch dragging is off. The week changes only through the step buttons and through
        // updateUI.
        seekbarSelectedWeek.setEnabled(false);

        currentWeekIndicator = seekbarSelectedWeek.getProgress();

        seekbarSelectedWeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int dateProgress = seekBar.getProgress();
                // Progress 0 is skipped because there is no week 0, and without setMin the bar can
                // reach 0.
                if (dateProgress != 0) {

                    resetSelectedWeekRLayout();
                    updateUI(String.valueOf(dateProgress));
                    BitmapDrawable seekBarThumb = writeOnDrawable(R.drawable.thumb, String.valueOf(dateProgress));
                    seekBar.setThumb(seekBarThumb);
                }
            }
        });



        leftIncreaseImageButton = wbwView.findViewById(R.id.leftIncreaseImageButton);
        leftIncreaseImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at week 1: pressing left at 1 does nothing, while at 2 it moves to 1 and
                // refreshes.
                if (seekbarSelectedWeek.getProgress() > 1) {
                    seekbarSelectedWeek.incrementProgressBy(-1);
                    int dateProgress = seekbarSelectedWeek.getProgress();
                    resetSelectedWeekRLayout();
                    // updateUI also redraws the thumb, so this handler does not draw it itself.
                    updateUI(String.valueOf(dateProgress));
                }
            }
        });

        rightIncreaseImageButton = wbwView.findViewById(R.id.rightIncreaseImageButton);
        rightIncreaseImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at week 40, which matches the 40-week range used across the screen.
                if (seekbarSelectedWeek.getProgress() < 40) {
                    seekbarSelectedWeek.incrementProgressBy(1);
                    int dateProgress = seekbarSelectedWeek.getProgress();
                    resetSelectedWeekRLayout();
                    updateUI(String.valueOf(dateProgress));
                }
            }
        });
    }


    /**
     * Decodes the drawable and copies it as a mutable ARGB_8888 bitmap, because a Canvas can only
     * draw on a mutable bitmap. It then draws "Week " plus the text in white, centred both ways.
     * The text must parse as an int.
     */
    public BitmapDrawable writeOnDrawable(int drawableId, String text) {
        Bitmap bm = BitmapFactory.decodeResource(getResources(), drawableId).copy(Bitmap.Config.ARGB_8888, true);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        int convertSelectedWeek = Integer.valueOf(text);
        // The size is in pixels: one-digit weeks get 80 and weeks from 10 up get 70, so the longer
        // label still fits the thumb.
        if (convertSelectedWeek < 10) {
            paint.setTextSize(80);
        } else {
            paint.setTextSize(70);
        }


        String resultText = "Week " + text;
        Canvas canvas = new Canvas(bm);

        //Calculate the positions
        int xPos = (canvas.getWidth() / 2);

        //"- ((paint.descent() + paint.ascent()) / 2)" is the distance from the baseline to the center.
        int yPos = (int) ((canvas.getHeight() / 2) - ((paint.descent() + paint.ascent()) / 2));

        // With CENTER alignment, xPos at half the width becomes the middle of the text rather than
        // its left edge.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(resultText, xPos, yPos, paint);

        return  new BitmapDrawable(bm);
    }


}
