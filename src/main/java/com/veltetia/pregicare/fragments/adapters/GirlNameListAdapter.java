/*
 * Binds girl names into list rows, each with a heart that shows and toggles the name's favorite
 * flag. getView builds a new row for each position and paints the heart from the NameVO's flag. It
 * then attaches a click listener that flips the flag. Each flip updates the heart drawable, then
 * the NameVO held in the shared list, then the stored value through
 * NameOriginFragment.setFavorite, keyed by the name's row id.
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
import com.veltetia.pregicare.fragments.NameOriginFragment;
import com.veltetia.pregicare.vo.NameVO;

import java.util.ArrayList;

public class GirlNameListAdapter extends BaseAdapter {

    MainActivity mainActivity;
    ArrayList<NameVO> girlNameArrayList;
    NameOriginFragment nameOriginFragment;

    public GirlNameListAdapter(NameOriginFragment nameOriginFragment, MainActivity mainActivity, ArrayList<NameVO> girlNameArrayList) {
        this.mainActivity = mainActivity;
        this.nameOriginFragment = nameOriginFragment;
        this.girlNameArrayList = girlNameArrayList;
    }

    @Override
    public int getCount() {
        return this.girlNameArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, as an Integer, not the NameVO at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and the recycled view argument is not used, so
        // nothing carries over from another position.
        View rowView = mInflater.inflate(R.layout.name_list_row_layout, null);

        final NameVO nameVO = girlNameArrayList.get(position);
        final String name = nameVO.getName();

        TextView nameTextView = rowView.findViewById(R.id.nameTextView);
        nameTextView.setText(name);

        final ImageView heartImageView = rowView.findViewById(R.id.heart_favorite_ImageView);

        // Only the exact string "1" counts as favorite; "0" or any other value shows the white
        // heart. getFavorite must not return null here.
        if (nameVO.getFavorite().equals("1")) {
            heartImageView.setBackgroundResource(R.drawable.heart_pink);
        } else {
            heartImageView.setBackgroundResource(R.drawable.heart_white);
        }

        heartImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is re-read from the NameVO at click time, and the NameVO is updated
                // below, so repeated taps alternate: "0" becomes "1", then "1" becomes "0".
                if (nameVO.getFavorite().equals("1")) {
                    heartImageView.setBackgroundResource(R.drawable.heart_white);
                    nameVO.setFavorite("0");
                    setFavorite(nameVO.getName_row_id(), "0");
                } else {
                    heartImageView.setBackgroundResource(R.drawable.heart_pink);
                    nameVO.setFavorite("1");
                    setFavorite(nameVO.getName_row_id(), "1");
                }
            }
        });

        return rowView;
    }

    private void setFavorite(int name_row_id, String is_favorite) {
        this.nameOriginFragment.setFavorite(name_row_id, is_favorite);
    }
}
