/*
 * Lists yoga information entries read from a local SQLite database. onCreateView binds the list
 * view, then initDatabase has DBHelper create the yoga database, opens it read-write and starts
 * GetAllYogaInfo. That task reads every row of yoga_info into YogaInfoVo objects on a background
 * thread. Back on the main thread, it puts them in a YogaInfoListAdapter on the NoScrollListView.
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
import com.veltetia.pregicare.fragments.adapters.YogaInfoListAdapter;
import com.veltetia.pregicare.helper.DBHelper;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.vo.YogaInfoVo;

import java.io.IOException;
import java.util.ArrayList;

public class YogaAboutFragment extends Fragment {

    private MainActivity mainActivity;
    private View yogaAboutView;

    private Context context;

    private DBHelper DbHelper;
    /**
     * Open database handle. GetAllYogaInfo queries it, so it must be open before the task starts.
     */
    public SQLiteDatabase newDb;
    /**
     * Filled by the background task and read in onPostExecute after that task has finished.
     */
    private ArrayList<YogaInfoVo> yogaInfoVoArrayList;
    SharedPreference sharedPreference;

    NoScrollListView yogaInfoListView;

    public YogaAboutFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        mainActivity = (MainActivity) getActivity();

        sharedPreference  = new SharedPreference();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        yogaAboutView = inflater.inflate(R.layout.fragment_yoga_about_layout, container, false);
        // The list view must be bound before the task starts, because onPostExecute sets the
        // adapter on it.
        initViews();
        initDatabase();
        return yogaAboutView;
    }

    private void initViews() {
        yogaInfoListView = yogaAboutView.findViewById(R.id.yogaInfoListView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's loading overlay once this screen is showing.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }


    private void initDatabase() {
        DbHelper = new DBHelper(mainActivity);

        try {
            DbHelper.createYogaDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        newDb = SQLiteDatabase.openDatabase(DbHelper.getDatabasePath("yoga.db"), null, SQLiteDatabase.OPEN_READWRITE);

        // Started only after newDb is assigned, because doInBackground reads that field.
        new GetAllYogaInfo().execute();
    }




    private void printYoGaInfo() {
        if (yogaInfoVoArrayList != null) {

            for (YogaInfoVo yogaInfoVo : yogaInfoVoArrayList) {
                Log.d("yoga_info_id : ", String.valueOf(yogaInfoVo.getId()));
                Log.d("yoga_info_title : ", String.valueOf(yogaInfoVo.getTitle()));
                Log.d("yoga_info_content : ", String.valueOf(yogaInfoVo.getContent()));
            }
        } else {
            Toast.makeText(mainActivity, " yogaInfoVos is null", Toast.LENGTH_SHORT).show();
        }
    }

    private class GetAllYogaInfo extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String query = "SELECT *  FROM yoga_info ";
            Cursor c = newDb.rawQuery(query, null);
            // getColumnIndex gives -1 for a column the cursor lacks.
            int colId = c.getColumnIndex("id");
            int colTitle = c.getColumnIndex("title");
            int colContent = c.getColumnIndex("content");

            ArrayList<YogaInfoVo> yogaInfoVoArrayList = new ArrayList<YogaInfoVo>();

            // On an empty table moveToFirst is false, and the adapter gets an empty list rather
            // than null.
            if (c.moveToFirst()) {
                do {
                    YogaInfoVo yogaInfoVo = new YogaInfoVo();

                    yogaInfoVo.setId(c.getString(colId));
                    yogaInfoVo.setTitle(c.getString(colTitle));
                    yogaInfoVo.setContent(c.getString(colContent));

                    yogaInfoVoArrayList.add(yogaInfoVo);
                } while (c.moveToNext());
            }

            // Only the cursor is closed; newDb stays open.
            c.close();

            // The whole list is assigned once, after the loop. onPostExecute runs after
            // doInBackground returns, so it sees the complete list.
            YogaAboutFragment.this.yogaInfoVoArrayList = yogaInfoVoArrayList;

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            YogaInfoListAdapter yogaInfoListAdapter = new YogaInfoListAdapter(YogaAboutFragment.this, mainActivity, yogaInfoVoArrayList);
            yogaInfoListView.setAdapter(yogaInfoListAdapter);
        }
    }
}
