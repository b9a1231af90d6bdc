/*
 * Binds favorite NameVO entries to rows with the name, a heart that reflects the favorite flag,
 * and a delete icon. Tapping delete sends the row id with "0" to NameFavoriteFragment.setFavorite.
 * Here the heart only shows the flag, and tapping it does nothing. A new row view is inflated for
 * each position.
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
import com.veltetia.pregicare.fragments.NameFavoriteFragment;
import com.veltetia.pregicare.vo.NameVO;

import java.util.ArrayList;

public class FavoriteNameListAdapter extends BaseAdapter {
    MainActivity mainActivity;
    NameFavoriteFragment nameFavoriteFragment;
    ArrayList<NameVO> favNameArrayList;


    public FavoriteNameListAdapter(NameFavoriteFragment nameFavoriteFragment, MainActivity mainActivity, ArrayList<NameVO> favNameArrayList) {

        this.mainActivity = mainActivity;
        this.nameFavoriteFragment = nameFavoriteFragment;
        this.favNameArrayList = favNameArrayList;

    }

    @Override
    public int getCount() {
        return favNameArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position, not the NameVO.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, and the recycled view is ignored.
        convertView = inflater.inflate(R.layout.name_list_favorite_row_layout,
                null);


        final NameVO nameVO = favNameArrayList.get(position);

        final String name = nameVO.getName();

        TextView nameTextView = convertView.findViewById(R.id.nameTextView);


        nameTextView.setText(name);

        final ImageView heartImageView = convertView.findViewById(R.id.heart_favorite_ImageView);

        // Only "1" shows the pink heart. The flag must be non-null for equals to be called on it.
        if(nameVO.getFavorite().equals("1"))
        {
            heartImageView.setBackgroundResource(R.drawable.heart_pink);
        }
        else {

            heartImageView.setBackgroundResource(R.drawable.heart_white);
        }

        ImageView deleteImageView = convertView.findViewById(R.id.deleteImageView);

        // Delete changes neither nameVO nor favNameArrayList; any update to the row or the list is
        // left to the fragment.
        deleteImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                setFavorite(nameVO.getName_row_id(),"0");


            }
        });


        return convertView;
    }

    /**
     * This passes the row id and new status to the owning fragment.
     */
    private void setFavorite(int name_row_id,String fav_status)
    {
        nameFavoriteFragment.setFavorite(name_row_id,fav_status);
    }

}
