/*
 * Shows yoga poses to avoid, one row per YogaAvoidVo, with a title, two images and a content text.
 * getView copies each field into the matching view of a freshly inflated row, and image names
 * become drawable resource ids at bind time. Rows carry no listeners, so the list is display only.
 */
package com.veltetia.pregicare.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.YogaAvoidingFragment;
import com.veltetia.pregicare.vo.YogaAvoidVo;

import java.util.ArrayList;

public class YogaAvoidListAdapter extends BaseAdapter {

    MainActivity mainActivity;
    ArrayList<YogaAvoidVo> yogaAvoidVoArrayList;
    YogaAvoidingFragment yogaAvoidingFragment;

    public YogaAvoidListAdapter(YogaAvoidingFragment yogaAvoidingFragment,
                                MainActivity mainActivity,
                                ArrayList<YogaAvoidVo> yogaAvoidVoArrayList) {
        this.mainActivity = mainActivity;
        this.yogaAvoidingFragment = yogaAvoidingFragment;
        this.yogaAvoidVoArrayList = yogaAvoidVoArrayList;
    }

    @Override
    public int getCount() {
        return this.yogaAvoidVoArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, as an Integer, not the YogaAvoidVo stored there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; the recycled view argument is ignored, so each row
        // starts from the layout's defaults.
        View rowView = mInflater.inflate(R.layout.yoga_avoiding_list_row_layout, null);

        YogaAvoidVo yogaAvoidVo = yogaAvoidVoArrayList.get(position);

        String title = yogaAvoidVo.getTitle();
        TextView yogaInfoTitleTextView = rowView.findViewById(R.id.yogaInfoTitleTextView);
        yogaInfoTitleTextView.setText(title);

        String image1 = yogaAvoidVo.getImage1();
        ImageView yogaAvoidImage1 = rowView.findViewById(R.id.yogaAvoidImage1);
        // Both images resolve by resource name within this app's package. A name with no matching
        // drawable gives id 0, which clears the background instead of throwing.
        yogaAvoidImage1.setBackgroundResource(mainActivity.getResources()
                .getIdentifier(image1, "drawable", mainActivity.getPackageName()));

        String image2 = yogaAvoidVo.getImage2();
        ImageView yogaAvoidImage2 = rowView.findViewById(R.id.yogaAvoidImage2);
        yogaAvoidImage2.setBackgroundResource(mainActivity.getResources()
                .getIdentifier(image2, "drawable", mainActivity.getPackageName()));

        String content = yogaAvoidVo.getContent();
        TextView yogaContentTextView = rowView.findViewById(R.id.yogaContentTextView);
        yogaContentTextView.setText(content);

        return rowView;
    }

}
