/*
 * Shows weight-tracking entries as striped table rows, one per GrowthTractionVO, with date, week,
 * registered weight and weight gain columns. Row 0 is the baseline: it reads "before pregnancy"
 * instead of a date, its weight is passed to GrowthWeightTractionFragment.setLastWeightRegistered,
 * and its delete button is hidden. Other rows build their date from month, day and year strings
 * and can be deleted. A delete goes to the fragment by growth row id and is followed by a fragment
 * refresh.
 */
package com.veltetia.pregicare.fragments.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.GrowthWeightTractionFragment;
import com.veltetia.pregicare.vo.GrowthTractionVO;

import java.util.ArrayList;

public class GrowthTractionListAdapter extends BaseAdapter {

    MainActivity mainActivity;
    ArrayList<GrowthTractionVO> growthTractionVOArrayList;
    GrowthWeightTractionFragment growthWeightTractionFragment;

    public GrowthTractionListAdapter(MainActivity mainActivity, GrowthWeightTractionFragment growthWeightTractionFragment, ArrayList<GrowthTractionVO> growthTractionVOArrayList) {
        this.mainActivity = mainActivity;
        this.growthWeightTractionFragment = growthWeightTractionFragment;
        this.growthTractionVOArrayList = growthTractionVOArrayList;
    }

    @Override
    public int getCount() {
        return this.growthTractionVOArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, as an Integer, rather than the GrowthTractionVO stored
        // there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call; the recycled view argument is not reused.
        View rowView = mInflater.inflate(R.layout.growth_traction_list, null);

        final GrowthTractionVO growthTractionVO = growthTractionVOArrayList.get(position);

        TextView growthTractionDateTextView = rowView.findViewById(R.id.growthTractionDateTextView);
        // Position 0 never shows its stored date. Other rows read as month name, day and year
        // separated by spaces; for example, month "3", day "14" and year "2021" give "March 14
        // 2021".
        if(position == 0){
            growthTractionDateTextView.setText("before pregnancy");
        }else {
            growthTractionDateTextView.setText(this.getMonthName(growthTractionVO.getMonth()) + " " + growthTractionVO.getDay() + " " + growthTractionVO.getYear());
        }
        TextView growthTractionWeekTextView = rowView.findViewById(R.id.growthTractionWeekTextView);
        growthTractionWeekTextView.setText(growthTractionVO.getWeek());
        TextView growthTractionWeightRegisteredTextView = rowView.findViewById(R.id.growthTractionWeightRegisteredTextView);
        growthTractionWeightRegisteredTextView.setText(growthTractionVO.getWeight_registered());

        // This runs every time row 0 is bound, not just once, so the value passed to
        // setLastWeightRegistered is set to the baseline row's weight whenever that row is drawn.
        if(position == 0){
            growthWeightTractionFragment.setLastWeightRegistered(growthTractionVO.getWeight_registered());
        }

        TextView growthTractionWeightGainTextView = rowView.findViewById(R.id.growthTractionWeightGainTextView);
        growthTractionWeightGainTextView.setText(growthTractionVO.getWeight_gain());

        RelativeLayout deleteLayout = rowView.findViewById(R.id.deleteLayout);
        RelativeLayout dateLayout = rowView.findViewById(R.id.dateLayout);
        RelativeLayout weekLayout = rowView.findViewById(R.id.weekLayout);
        RelativeLayout growthRegisteredLayout = rowView.findViewById(R.id.growthRegisteredLayout);
        RelativeLayout growthGainLayout = rowView.findViewById(R.id.growthGainLayout);


        // Even positions (0, 2, 4…) get the lighter shades and odd positions the full ones, so
        // adjacent rows alternate. In both branches, delete and date are blue, week is pink, and
        // the two weight columns take two rose-gold tones.
        if(position % 2 == 0){
            deleteLayout.setBackgroundColor(mainActivity.getResources().getColor( R.color.palette_blue_lite_growth));
            dateLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.palette_blue_lite_growth));
            weekLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.palette_pink_lite));
            growthRegisteredLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.palette_rozegold_1_lite));
            growthGainLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.palette_rozegold_2_lite));

        }else {

            deleteLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.palette_blue));
            dateLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.palette_blue));
            weekLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.palette_pink));
            growthRegisteredLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.palette_rozegold_1));
            growthGainLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.palette_rozegold_2));

        }

        ImageButton removeGrowthImageButton = rowView.findViewById(R.id.removeGrowthImageButton);

        // INVISIBLE rather than GONE keeps the button's space, so the baseline row's columns stay
        // aligned with the rows below while the baseline itself cannot be deleted here.
        if(position == 0){
            removeGrowthImageButton.setVisibility(View.INVISIBLE);
        }

        removeGrowthImageButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("delete_clicked", "yes");

                //remove info of growth weight and traction
                growthWeightTractionFragment.deleteRows("growth_row_id", String.valueOf(growthTractionVO.getGrowth_row_id()));
                // The refresh comes after the delete, so whatever the fragment reads on refresh
                // already reflects the removal; the adapter's own list is not edited here.
                growthWeightTractionFragment.refreshFragment();
            }
        });

        return rowView;
    }

    /**
     * Maps a month number string from "1" to "12" to its label, which mixes short and full forms:
     * "3" gives "March" and "8" gives "Aug". Anything else, such as "03" or "13", falls to default
     * and yields an empty string, so the date then starts with a space, as in " 14 2021".
     */
    private String getMonthName(String month){

        String month_name = "";

        switch (month){
            case "1":
                month_name = "Jan";
                break;
            case "2":
                month_name = "Feb";
                break;
            case "3":
                month_name = "March";
                break;
            case "4":
                month_name = "April";
                break;
            case "5":
                month_name = "May";
                break;
            case "6":
                month_name = "June";
                break;
            case "7":
                month_name = "July";
                break;
            case "8":
                month_name = "Aug";
                break;
            case "9":
                month_name = "Sep";
                break;
            case "10":
                month_name = "Oct";
                break;
            case "11":
                month_name = "Nov";
                break;
            case "12":
                month_name = "Dec";
                break;
            default:
                month_name = "";
                break;
        }

        return month_name;
    }

}
