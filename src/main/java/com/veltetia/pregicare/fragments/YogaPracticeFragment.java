/*
 * Shows the yoga levels from the yoga_levels table of yoga.db as a list with a per-row done flag,
 * and writes changes to that flag back to the same table. The load follows a fixed order:
 * onCreateView finds the views and then calls initDatabase, which opens the database into newDb
 * and starts a background task. That task shows a ProgressDialog, reads every row into
 * YogaPracticeVo objects on a worker thread, and then dismisses the dialog and attaches a
 * YogaPracticeListAdapter. setIsDone updates one row through the same newDb connection. The
 * adapter is given this fragment itself.
 */
package com.veltetia.pregicare.fragments;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.custom_ui.NoScrollListView;
import com.veltetia.pregicare.fragments.adapters.YogaPracticeListAdapter;
import com.veltetia.pregicare.helper.DBHelper;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.vo.YogaPracticeVo;

import java.io.IOException;
import java.util.ArrayList;

public class YogaPracticeFragment extends Fragment {

    // for saving user info in local device
    SharedPreference sharedPreference;


    private View yogaPracticeView;

    private Context context;
    private MainActivity mainActivity;

    NoScrollListView yogaLevelListView;

    private DBHelper DbHelper;
    public  SQLiteDatabase newDb;

    private ArrayList<YogaPracticeVo> yogaPracticeVoArrayList;
    ProgressDialog progress;

    ProgressBar pBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        // The cast assumes the host is a MainActivity; any other host throws ClassCastException.
        mainActivity = (MainActivity) getActivity();

        sharedPreference = new SharedPreference();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        yogaPracticeView = inflater.inflate(R.layout.fragment_yoga_practice_layout, container, false);

        // initializing views
        initViews();
        // initViews must come first, because onPostExecute writes into yogaLevelListView.
        initDatabase();


        return yogaPracticeView;
    }


    private void initViews()
    {
        yogaLevelListView = yogaPracticeView.findViewById(R.id.yogaLevelListView);


        pBar = yogaPracticeView.findViewById(R.id.pBar);

        // The progress bar starts hidden. Loading is shown by the ProgressDialog created in
        // onPreExecute.
        pBar.setVisibility(View.GONE);

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // This hides the activity's shared loading overlay each time the fragment resumes.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }

    private void initDatabase() {


        DbHelper = new DBHelper(mainActivity);
        try {
            // A failure here is only printed, and openDatabase below still runs.
            DbHelper.createYogaDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This connection serves both the background read and later setIsDone updates.
        this.newDb = SQLiteDatabase.openDatabase(DbHelper.getDatabasePath("yoga.db"), null,
                SQLiteDatabase.OPEN_READWRITE);

        // getting all yoga level info
        new GetAllYogaInfo().execute();

    }


    private class GetAllYogaInfo extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is created on the UI thread before doInBackground starts, so progress is
            // always set by the time onPostExecute runs.
            progress = new ProgressDialog(mainActivity);
            progress.setMessage("loading ...");
            progress.show();

        }
        @Override
        protected Void doInBackground(Void... arg0) {

            Cursor c = newDb.rawQuery("SELECT *  FROM yoga_levels", null);

            int yoga_practice_id           = c.getColumnIndex("id");
            // The done column is read as a string, in the same way as the other columns, and is
            // stored as-is on each value object.
            int yoga_practice_isDone       = c.getColumnIndex("done");
            int yoga_practice_title        = c.getColumnIndex("title");
            int yoga_practice_content      = c.getColumnIndex("content");
            int yoga_practice_image        = c.getColumnIndex("image");




            ArrayList<YogaPracticeVo> yogaPracticeVoList = new ArrayList<YogaPracticeVo>();

            // For an empty table the loop is skipped, and the adapter receives an empty list.
            if (c.moveToFirst()) {
                do {


                    YogaPracticeVo yogaPracticeVo = new YogaPracticeVo();
                    yogaPracticeVo.setId(c.getString(yoga_practice_id));
                    yogaPracticeVo.setDone(c.getString(yoga_practice_isDone));
                    yogaPracticeVo.setTitle(c.getString(yoga_practice_title));
                    yogaPracticeVo.setContent(c.getString(yoga_practice_content));
                    yogaPracticeVo.setImage(c.getString(yoga_practice_image));



                    yogaPracticeVoList.add(yogaPracticeVo);


                } while (c.moveToNext());
            }
            c.close();

            // The list is published only after the cursor has been fully read and closed.
            yogaPracticeVoArrayList = yogaPracticeVoList;

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            super.onPostExecute(args);

            // The isShowing check means dismiss is called only on a dialog that is still on
            // screen.
            if(progress.isShowing())
                progress.dismiss();

            // setting up data to list view

            yogaLevelListView.setAdapter(new YogaPracticeListAdapter(YogaPracticeFragment.this,mainActivity,yogaPracticeVoArrayList));

        }

    }

    /**
     * Logs id, title, content and image for each loaded level. If the list is null, for example
     * before loading completes, it shows a toast instead.
     */
    private void printYoGaInfo()
    {
        if(yogaPracticeVoArrayList != null)
        {
            for (YogaPracticeVo yogaPracticeVo: yogaPracticeVoArrayList)
            {
                Log.d("yoga_avoid_id : ",String.valueOf(yogaPracticeVo.getId()));
                Log.d("yoga_avoid_title : ",String.valueOf(yogaPracticeVo.getTitle()));
                Log.d("yoga_avoid_content : ",String.valueOf(yogaPracticeVo.getContent()));
                Log.d("yoga_avoid_image : ",String.valueOf(yogaPracticeVo.getImage()));


            }

        }else {
            Toast.makeText(mainActivity," yoga level vos list is null",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sets the done column of the yoga_levels row whose id matches yoga_practice_id. For example,
     * setIsDone("3", "1") stores "1" in done for the row with id 3. If no row matches, nothing
     * changes. The in-memory yogaPracticeVoArrayList is not touched, so the caller must keep the
     * matching value object in step.
     */
    public void setIsDone(String yoga_practice_id,String yoga_practice_isDone)
    {

        ContentValues values = new ContentValues();


        //updating row

        values.put("done", yoga_practice_isDone);


        // The id is passed as a bound argument to the "id=?" clause rather than joined into the
        // SQL text.
        this.newDb.update("yoga_levels", values, "id=?", new String[]{String.valueOf(yoga_practice_id)});



    }

}
