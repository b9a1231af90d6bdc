/*
 * Fills a grid with drawable resources, one ImageView cell per id in smallFrameIDs. It uses a view
 * holder kept in each cell's tag so that recycled cells reuse their ImageView. getView sets the
 * image directly and also starts an Async_Image task. That task's doInBackground returns null, and
 * its onPostExecute sets the same resource on the same ImageView again on the UI thread.
 */
package com.veltetia.pregicare.fragments.adapters;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.veltetia.pregicare.R;

public class CollageGridAdapter extends BaseAdapter {

    Integer[] smallFrameIDs;

    Context context;
    LayoutInflater inflater = null;
    /**
     * This is a single field that is reassigned on every getView call, so it holds only the holder
     * of the most recently bound cell.
     */
    Holder holder;
    public CollageGridAdapter(Context context,Integer[] smallFrameIDs) {

        this.smallFrameIDs = smallFrameIDs;

        this.context = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return smallFrameIDs.length;
    }

    @Override
    public Object getItem(int position) {
        // Unlike the position-returning adapters, getItem here returns the drawable resource id.
        return smallFrameIDs[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A null convertView means there is no cell to recycle. A new one is inflated and its
        // holder is stored as the tag; otherwise the stored holder is fetched back.
        if (convertView == null) {
            holder = new Holder();

            convertView = inflater.inflate(R.layout.grid_collage_row_layout, null);


            holder.holderImageView = (ImageView) convertView
                    .findViewById(R.id.smallFrameImageView);

            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }

        // The task captures this cell's ImageView and the id for this position when it is created.
        new Async_Image(holder.holderImageView, smallFrameIDs[position]).execute();
        Log.i("got the image", "" + smallFrameIDs[position]);


        holder.holderImageView.setImageResource(smallFrameIDs[position]);



        return convertView;
    }

    public class Holder {


        ImageView holderImageView;


    }

    /**
     * It carries an ImageView and a resource id into onPostExecute, which applies the id on the UI
     * thread.
     */
    class Async_Image extends AsyncTask<Object, String, String> {

        ImageView imageView;
        int imageID;

        public Async_Image(ImageView imageView, int imageID) {
            this.imageView = imageView;
            this.imageID = imageID;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            imageView.setImageResource(imageID);

        }

        @Override
        protected String doInBackground(Object... params) {
            return null;
        }




    }

}
