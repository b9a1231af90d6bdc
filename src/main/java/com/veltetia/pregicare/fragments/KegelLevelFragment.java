/*
 * Lists Kegel practice levels read from the kegel_levels table of the bundled yoga database.
 * onCreateView inflates the layout and finds the list view. Then initDatabase prepares and opens
 * the database and starts GetAllKegelInfo, which reads every row into KegelPracticeVo objects on a
 * worker thread and then sets a KegelPracticeListAdapter on the list. The open database stays in
 * newDb, which setIsDone uses to write a level's done flag back.
 */
package com.veltetia.pregicare.fragments;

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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.custom_ui.NoScrollListView;
import com.veltetia.pregicare.fragments.adapters.KegelPracticeListAdapter;
import com.veltetia.pregicare.helper.DBHelper;
import com.veltetia.pregicare.vo.KegelPracticeVo;

import java.io.IOException;
import java.util.ArrayList;

public class KegelLevelFragment extends Fragment {
    private MainActivity mainActivity;
    private Context context;
    private View kegelView;
    /**
     * Stays null until GetAllKegelInfo has finished its background read. After that it holds one
     * entry per table row.
     */
    private ArrayList<KegelPracticeVo> kegelPracticeVoArrayList;

    //database helper and opened database
    private DBHelper DbHelper;
    /**
     * Opened read-write in initDatabase and used by both the background read and setIsDone.
     */
    public SQLiteDatabase newDb;

    NoScrollListView kegelLevelListView;


    public KegelLevelFragment()
    {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields point to the host activity, and the cast fails unless that activity is a
        // MainActivity.
        context = getActivity();
        mainActivity = (MainActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        kegelView = inflater.inflate(R.layout.kegel_level_layout, container, false);

        // The list view must be found before the task starts, because onPostExecute sets the
        // adapter on it.
        initViews();
        initDatabase();
        return kegelView;

    }

    private void initViews()
    {
        kegelLevelListView = kegelView.findViewById(R.id.kegelLevelListView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);


    }
    private void initDatabase()
    {
        // Each new view creates a fresh helper, reopens the database and starts another read.
        DbHelper = new DBHelper(mainActivity);

        try {

            DbHelper.createYogaDatabase();

        } catch (IOException e) {

            e.printStackTrace();

        }

        // Opens the file that createYogaDatabase prepares, read-write for setIsDone's writes.
        // Opening still runs if the copy threw, because the IOException is only printed.
        newDb = SQLiteDatabase.openDatabase(DbHelper.getDatabasePath("yoga.db"), null, SQLiteDatabase.OPEN_READWRITE);

        // execute runs doInBackground off the main thread and then runs onPostExecute back on it.
        new GetAllKegelInfo().execute();

    }


    private class GetAllKegelInfo extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... args) {

            Cursor c = newDb.rawQuery("SELECT *  FROM kegel_levels", null);

            // Column positions are looked up once and reused for every row.
            int id_index = c.getColumnIndex("id");
            int done_index = c.getColumnIndex("done");
            int title_index = c.getColumnIndex("title");
            int content_index = c.getColumnIndex("content");
            int image_index = c.getColumnIndex("image");

            ArrayList<KegelPracticeVo> kegelList = new ArrayList<>();


            // An empty table makes moveToFirst return false, so the list stays empty rather than
            // null.
            if (c.moveToFirst()) {
                do {

                    KegelPracticeVo kegelPracticeVo = new KegelPracticeVo();
                    // Every value, id and done included, is stored as the text the cursor returns,
                    // for example done "0".
                    kegelPracticeVo.setId(c.getString(id_index));
                    kegelPracticeVo.setDone(c.getString(done_index));
                    kegelPracticeVo.setTitle(c.getString(title_index));
                    kegelPracticeVo.setContent(c.getString(content_index));
                    kegelPracticeVo.setImage(c.getString(image_index));

                    kegelList.add(kegelPracticeVo);


                } while (c.moveToNext());

            }
            c.close();

            // Assigned only after the full read, so no half-filled list is ever published.
            // AsyncTask makes this write visible to onPostExecute.
            kegelPracticeVoArrayList = kegelList;

            return null;
        }

        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            // Runs on the main thread, where the list view may be changed. The adapter gets this
            // fragment, the activity and the loaded list.
            KegelPracticeListAdapter kegelPracticeListAdapter = new KegelPracticeListAdapter(KegelLevelFragment.this, mainActivity, kegelPracticeVoArrayList);
            kegelLevelListView.setAdapter(kegelPracticeListAdapter);

        }
    }

    private void printKegelInfo()
    {
        // Null means the read has not finished yet, and that case is reported with a toast instead
        // of logs.
        if(kegelPracticeVoArrayList != null)
        {
            for(KegelPracticeVo kegelVo : kegelPracticeVoArrayList)
            {
                Log.d("yoga_avoid_id : ", String.valueOf(kegelVo.getId()));
                Log.d("yoga_avoid_title : ", String.valueOf(kegelVo.getTitle()));
                Log.d("yoga_avoid_content : ", String.valueOf(kegelVo.getContent()));
                Log.d("yoga_avoid_image : ", String.valueOf(kegelVo.getImage()));
            }
        }
        else {
            Toast.makeText(mainActivity, " yoga level vos list is null", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Needs initDatabase to have opened newDb first. It sets done on every row whose id matches,
     * changes nothing when no row matches, and leaves the in-memory list as it was.
     */
    public void setIsDone(String id, String done){
        ContentValues updateValues = new ContentValues();

        updateValues.put("done", done);
        newDb.update("kegel_levels", updateValues, "id=?", new String[]{String.valueOf(id)});

    }

}
