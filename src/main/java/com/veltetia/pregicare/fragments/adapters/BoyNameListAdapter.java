/*
 * Binds a list of NameVO objects to rows that show a name and a heart icon for its favorite flag.
 * Tapping the heart flips the flag between "1" and "0" on the value object, swaps the heart
 * drawable, and passes the row id and new value to NameOriginFragment.setFavorite. A new row view
 * is inflated on every getView call.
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

public class BoyNameListAdapter extends BaseAdapter {
    MainActivity mainActivity;
    NameOriginFragment nameOriginFragment;
    ArrayList<NameVO> boyNameArrayList;


    public BoyNameListAdapter(NameOriginFragment nameOriginFragment,MainActivity mainActivity, ArrayList<NameVO> boyNameArrayList) {

        this.mainActivity = mainActivity;
        this.nameOriginFragment = nameOriginFragment;
        this.boyNameArrayList = boyNameArrayList;

    }

    @Override
    public int getCount() {
        return boyNameArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position itself, not the NameVO at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The recycled convertView is ignored and a fresh row is inflated each time, so no heart
        // image or listener carries over from another name.
        convertView = inflater.inflate(R.layout.name_list_row_layout,
                null);


        final NameVO nameVO = boyNameArrayList.get(position);

        final String name = nameVO.getName();

        TextView nameTextView = convertView.findViewById(R.id.nameTextView);


        nameTextView.setText(name);

        final ImageView heartImageView = convertView.findViewById(R.id.heart_favorite_ImageView);

        // Only the exact string "1" shows the pink heart; any other value shows white. The flag
        // must be non-null, because equals is called on it.
        if(nameVO.getFavorite().equals("1"))
        {
            heartImageView.setBackgroundResource(R.drawable.heart_pink);
        }
        else {

            heartImageView.setBackgroundResource(R.drawable.heart_white);
        }


        heartImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The flag is read at click time, so repeated taps alternate. For example, "1"
                // becomes "0" with a white heart, and the next tap gives "1" with a pink heart.
                if(nameVO.getFavorite().equals("1"))
                {
                    // set white heart image
                    heartImageView.setBackgroundResource(R.drawable.heart_white);

                    // The value object is updated before the fragment is told, so the icon and the
                    // list data stay in step even if the view is rebuilt later.
                    nameVO.setFavorite("0");

                    setFavorite(nameVO.getName_row_id(),"0");

                }else {

                    // set pink heart image
                    heartImageView.setBackgroundResource(R.drawable.heart_pink);

                    nameVO.setFavorite("1");

                    setFavorite(nameVO.getName_row_id(),"1");

                }


            }
        });



        return convertView;
    }

    /**
     * This forwards the change to the owning fragment.
     */
    private void setFavorite(int id,String favorite_val)
    {
        nameOriginFragment.setFavorite(id,favorite_val);
    }
}
