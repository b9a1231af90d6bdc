/*
 * Lists yoga practice levels with a done checkbox, title, drawable image and content for each row.
 * Each row is built from the YogaPracticeVo at its position. Toggling the checkbox sends that
 * level's id to YogaPracticeFragment.setIsDone with "1" for checked or "0" for unchecked. The
 * adapter only reads its list; every state change goes through the fragment.
 */
package com.veltetia.pregicare.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.YogaPracticeFragment;
import com.veltetia.pregicare.vo.YogaPracticeVo;

import java.util.ArrayList;

public class YogaPracticeListAdapter extends BaseAdapter {

    MainActivity mainActivity;
    ArrayList<YogaPracticeVo> yogaPracticeVoArrayList;
    YogaPracticeFragment yogaPracticeFragment;

    public YogaPracticeListAdapter(YogaPracticeFragment yogaPracticeFragment,
                                   MainActivity mainActivity,
                                   ArrayList<YogaPracticeVo> yogaPracticeVoArrayList) {
        this.mainActivity = mainActivity;
        this.yogaPracticeFragment = yogaPracticeFragment;
        this.yogaPracticeVoArrayList = yogaPracticeVoArrayList;
    }

    @Override
    public int getCount() {
        return this.yogaPracticeVoArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, as an Integer, not the YogaPracticeVo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated for every position; the recycled view argument is not reused.
        View rowView = mInflater.inflate(R.layout.yoga_practice_list_row_layout, null);

        final YogaPracticeVo yogaPracticeVo = yogaPracticeVoArrayList.get(position);
        final String is_done = yogaPracticeVo.getDone();

        final CheckBox levelCheckbox = rowView.findViewById(R.id.levelCheckbox);
        // A done value of "0" unchecks the box, and every other value checks it. Setting it before
        // the listener is attached keeps the initial state from being reported back as a change.
        if(is_done.equals("0")){
            levelCheckbox.setChecked(false);

        }else{
            levelCheckbox.setChecked(true);
        }

        levelCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                String done;

                // A true isChecked becomes "1" and false becomes "0", matching the done values
                // read above.
                if(isChecked) {
                    done = "1";
                }else{
                    done = "0";
                }
                setChecked(yogaPracticeVo.getId(), done);
            }
        });


        String title = yogaPracticeVo.getTitle();
        TextView yogaLevelTitleTextView = rowView.findViewById(R.id.yogaLevelTitleTextView);
        yogaLevelTitleTextView.setText(title);

        String imageName = yogaPracticeVo.getImage();
        ImageView yogaLevelImage = rowView.findViewById(R.id.yogaLevelImage);
        // getIdentifier looks up the image by name among this package's drawables; an unknown name
        // returns 0, and the view ends up with no background.
        yogaLevelImage.setBackgroundResource(mainActivity.getResources()
                .getIdentifier(imageName, "drawable", mainActivity.getPackageName()));

        String content = yogaPracticeVo.getContent();
        TextView yogaContentTextView = rowView.findViewById(R.id.yogaContentTextView);
        yogaContentTextView.setText(content);

        return rowView;
    }

    private void setChecked(String id, String is_checked){
        yogaPracticeFragment.setIsDone(id, is_checked);

    }

}
