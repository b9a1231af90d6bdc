/*
 * Shows a read-only list of yoga entries loaded from the yoga_avoiding table of the local yoga.db
 * database. onCreate keeps the hosting MainActivity. onCreateView inflates the layout, finds the
 * list view and then calls initDatabase, which prepares and opens the database and starts a
 * background task. That task reads every row into YogaAvoidVo objects off the main thread, stores
 * them in yogaAvoidVoArrayList, and then attaches a YogaAvoidListAdapter on the main thread. The
 * list field stays null until the task has finished.
 */
package com.veltetia.pregicare.fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.custom_ui.NoScrollListView;
import com.veltetia.pregicare.fragments.adapters.YogaAvoidListAdapter;
import com.veltetia.pregicare.helper.DBHelper;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.vo.YogaAvoidVo;

import java.io.IOException;
import java.util.ArrayList;

public class YogaAvoidingFragment extends Fragment {

    // for saving user info in local device
    SharedPreference sharedPreference;


    private View yogaAvoidingView;

    private Context context;
    private MainActivity mainActivity;

    NoScrollListView yogaAvoidListView;

    private DBHelper DbHelper;
    public  SQLiteDatabase newDb;

    private  ArrayList<YogaAvoidVo> yogaAvoidVoArrayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        // The cast assumes the host is a MainActivity; any other host would throw
        // ClassCastException here. The stored reference is used later for the loading overlay, the
        // DBHelper and the adapter.
        mainActivity = (MainActivity) getActivity();

        sharedPreference = new SharedPreference();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        yogaAvoidingView = inflater.inflate(R.layout.fragment_yoga_avoiding_layout, container, false);

        // initializing views
        initViews();
        // initViews runs first so that yogaAvoidListView is already set before the task that fills
        // it is started.
        initDatabase();


        return yogaAvoidingView;
    }


    private void initViews()
    {
        yogaAvoidListView = yogaAvoidingView.findViewById(R.id.yogaAvoidListView);



    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The loading overlay belongs to the activity and is shared by its fragments; it is hidden
        // each time this fragment resumes.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }

    private void initDatabase() {


        DbHelper = new DBHelper(mainActivity);
        try {
            // An IOException is only printed, and execution still goes on to openDatabase below.
            DbHelper.createYogaDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The path comes from DBHelper for the file yoga.db. The open connection is kept in newDb,
        // and the background task reads through it.
        this.newDb = SQLiteDatabase.openDatabase(DbHelper.getDatabasePath("yoga.db"), null,
                SQLiteDatabase.OPEN_READWRITE);

        // getting all yoga avoid info
        new GetAllYogaInfo().execute();







    }


    /**
     * doInBackground runs on a worker thread and onPostExecute runs on the UI thread. The rows are
     * passed between the two through the outer field yogaAvoidVoArrayList, because the result type
     * is Void.
     */
    private class GetAllYogaInfo extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }
        @Override
        protected Void doInBackground(Void... arg0) {

            Cursor c = newDb.rawQuery("SELECT *  FROM yoga_avoiding", null);

            // Column positions are looked up once by name, before the loop, rather than on each
            // row.
            int yoga_avoid_id           = c.getColumnIndex("id");
            int yoga_avoid_title        = c.getColumnIndex("title");
            int yoga_avoid_content      = c.getColumnIndex("content");
            int yoga_avoid_image1       = c.getColumnIndex("image_1");
            int yoga_avoid_image2       = c.getColumnIndex("image_2");


            ArrayList<YogaAvoidVo> yogaAvoidVoList = new ArrayList<YogaAvoidVo>();

            // moveToFirst returns false for an empty table. In that case the loop is skipped and
            // an empty list, not null, is handed to the adapter.
            if (c.moveToFirst()) {
                do {


                    YogaAvoidVo yogaAvoidVo = new YogaAvoidVo();
                    yogaAvoidVo.setId(c.getString(yoga_avoid_id));
                    yogaAvoidVo.setTitle(c.getString(yoga_avoid_title));
                    yogaAvoidVo.setContent(c.getString(yoga_avoid_content));
                    yogaAvoidVo.setImage1(c.getString(yoga_avoid_image1));
                    yogaAvoidVo.setImage2(c.getString(yoga_avoid_image2));



                    yogaAvoidVoList.add(yogaAvoidVo);


                } while (c.moveToNext());
            }
            c.close();

            // The field is assigned only after every row has been read, so it is either null or
            // the complete list.
            yogaAvoidVoArrayList = yogaAvoidVoList;

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);


            // setting up data to list view

            yogaAvoidListView.setAdapter(new YogaAvoidListAdapter(YogaAvoidingFragment.this,mainActivity,yogaAvoidVoArrayList));

        }

    }

    /**
     * Logs every field of each loaded entry under debug tags. If the list is still null, because
     * the task has not finished, it shows a toast instead.
     */
    private void printYoGaInfo()
    {
        if(yogaAvoidVoArrayList != null)
        {
            for (YogaAvoidVo yogaAvoidVo: yogaAvoidVoArrayList)
            {
                Log.d("yoga_avoid_id : ",String.valueOf(yogaAvoidVo.getId()));
                Log.d("yoga_avoid_title : ",String.valueOf(yogaAvoidVo.getTitle()));
                Log.d("yoga_avoid_content : ",String.valueOf(yogaAvoidVo.getContent()));
                Log.d("yoga_avoid_image1 : ",String.valueOf(yogaAvoidVo.getImage1()));
                Log.d("yoga_avoid_image2 : ",String.valueOf(yogaAvoidVo.getImage2()));

            }

        }else {
            Toast.makeText(mainActivity," yogaavoidinfo is null",Toast.LENGTH_SHORT).show();
        }

    }

}
