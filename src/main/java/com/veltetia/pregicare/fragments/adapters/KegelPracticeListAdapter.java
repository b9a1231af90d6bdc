/*
 * Lists Kegel exercise levels, each row with a done checkbox, a title, an image looked up by name
 * and a content text. getView fills the row from the KegelPracticeVo at that position. It also
 * wires the checkbox so every toggle reports the level's id and a "1" or "0" flag to
 * KegelLevelFragment.setIsDone.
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
import com.veltetia.pregicare.fragments.KegelLevelFragment;
import com.veltetia.pregicare.vo.KegelPracticeVo;

import java.util.ArrayList;

public class KegelPracticeListAdapter extends BaseAdapter {

    MainActivity mainActivity;
    ArrayList<KegelPracticeVo> kegelPracticeVoArrayList;
    KegelLevelFragment kegelLevelFragment;

    public KegelPracticeListAdapter(KegelLevelFragment kegelLevelFragment, MainActivity mainActivity, ArrayList<KegelPracticeVo> kegelPracticeVoArrayList) {
        this.mainActivity = mainActivity;
        this.kegelLevelFragment = kegelLevelFragment;
        this.kegelPracticeVoArrayList = kegelPracticeVoArrayList;
    }

    @Override
    public int getCount() {
        return this.kegelPracticeVoArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, as an Integer, not the KegelPracticeVo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = mInflater.inflate(R.layout.kegel_practice_list_row_layout, null);

        final KegelPracticeVo kegelPracticeVo = kegelPracticeVoArrayList.get(position);
        final String is_done = kegelPracticeVo.getDone();

        final CheckBox levelCheckbox = rowView.findViewById(R.id.levelCheckbox);
        // Only "0" shows unchecked, and any other done value shows checked. The state is set
        // before the listener is attached, so drawing a row writes nothing back to the fragment.
        if (is_done.equals("0")) {
            levelCheckbox.setChecked(false);

        } else {
            levelCheckbox.setChecked(true);
        }

        levelCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                String done;

                // Maps the new checked state to the "1"/"0" string form that the done field uses.
                if (isChecked) {
                    done = "1";
                } else {
                    done = "0";
                }
                setChecked(kegelPracticeVo.getId(), done);
            }
        });


        String title = kegelPracticeVo.getTitle();
        TextView kegelLevelTitleTextView = rowView.findViewById(R.id.kegelLevelTitleTextView);
        kegelLevelTitleTextView.setText(title);

        String imageName = kegelPracticeVo.getImage();
        ImageView kegelLevelImage = rowView.findViewById(R.id.kegelLevelImage);
        // Resolves the image by its resource name among this app's drawables. A name that matches
        // no drawable resolves to 0, which leaves the image without a background.
        kegelLevelImage.setBackgroundResource(mainActivity.getResources()
                .getIdentifier(imageName, "drawable", mainActivity.getPackageName()));

        String content = kegelPracticeVo.getContent();
        TextView kegelContentTextView = rowView.findViewById(R.id.kegelContentTextView);
        kegelContentTextView.setText(content);

        return rowView;
    }

    /**
     * Forwards the id and the "1"/"0" flag unchanged to the owning fragment.
     */
    private void setChecked(String id, String is_checked) {
        kegelLevelFragment.setIsDone(id, is_checked);
    }

}
