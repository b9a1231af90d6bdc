/*
 * Shows yoga information as title and content rows, one per YogaInfoVo, by inflating a fresh row
 * for each position and copying the two strings into their text views. Nothing in a row is
 * clickable or writes back to the fragment.
 */
package com.veltetia.pregicare.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.YogaAboutFragment;
import com.veltetia.pregicare.vo.YogaInfoVo;

import java.util.ArrayList;

public class YogaInfoListAdapter extends BaseAdapter {

    MainActivity mainActivity;
    ArrayList<YogaInfoVo> yogaInfoVoArrayList;
    YogaAboutFragment yogaAboutFragment;

    public YogaInfoListAdapter(YogaAboutFragment yogaAboutFragment,
                               MainActivity mainActivity,
                               ArrayList<YogaInfoVo> yogaInfoVoArrayList) {
        this.mainActivity = mainActivity;
        this.yogaAboutFragment = yogaAboutFragment;
        this.yogaInfoVoArrayList = yogaInfoVoArrayList;
    }

    @Override
    public int getCount() {
        return this.yogaInfoVoArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, as an Integer, rather than the YogaInfoVo stored there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on each call and the recycled view argument is ignored, so each
        // row starts from the layout's defaults.
        View rowView = mInflater.inflate(R.layout.yoga_info_list_row_layout, null);

        YogaInfoVo yogaInfoVo = yogaInfoVoArrayList.get(position);

        String title = yogaInfoVo.getTitle();
        TextView yogaInfoTitleTextView = rowView.findViewById(R.id.yogaInfoTitleTextView);
        yogaInfoTitleTextView.setText(title);

        String content = yogaInfoVo.getContent();
        TextView yogaContentTextView = rowView.findViewById(R.id.yogaContentTextView);
        yogaContentTextView.setText(content);

        return rowView;
    }

}
