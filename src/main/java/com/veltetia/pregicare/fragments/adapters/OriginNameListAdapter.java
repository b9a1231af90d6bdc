/*
 * Lists name origins and marks the one whose index matches
 * NameOriginFragment.selectedNameOrigninRow. Binding that row darkens its text and asks the
 * fragment to update the name list for that origin's id, so the current selection drives the name
 * list through this adapter's getView.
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
import com.veltetia.pregicare.fragments.NameOriginFragment;
import com.veltetia.pregicare.vo.NameVO;

import java.util.ArrayList;

public class OriginNameListAdapter extends BaseAdapter {

    MainActivity mainActivity;
    ArrayList<NameVO> nameOriginArrayList;
    NameOriginFragment nameOriginFragment;

    public OriginNameListAdapter(NameOriginFragment nameOriginFragment, MainActivity mainActivity, ArrayList<NameVO> nameOriginArrayList) {
        this.mainActivity = mainActivity;
        this.nameOriginFragment = nameOriginFragment;
        this.nameOriginArrayList = nameOriginArrayList;
    }

    @Override
    public int getCount() {
        return this.nameOriginArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, so rows other than the selected one keep the
        // layout's default text color.
        View rowView = mInflater.inflate(R.layout.name_origin_list_row_layout, null);

        final NameVO nameVO = nameOriginArrayList.get(position);

        String name_origin = nameVO.getName_origin();
        TextView nameOriginTextView = rowView.findViewById(R.id.nameOriginTextView);
        nameOriginTextView.setText(name_origin);

        // This check runs on every bind, so each time the selected row is redrawn, updateNameList
        // is called again with the same origin id.
        if(nameOriginFragment.selectedNameOrigninRow == position){
            nameOriginTextView.setTextColor(mainActivity.getResources().getColor(R.color.palette_balck_grey));
            nameOriginFragment.updateNameList(nameVO.getName_origin_id());
        }

        return rowView;
    }
}
