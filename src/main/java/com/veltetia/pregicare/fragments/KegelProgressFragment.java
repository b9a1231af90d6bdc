/*
 * Draws a seven-bar progress chart of Kegel levels from the kegel_levels table of the bundled yoga
 * database. onCreateView inflates the layout and finds the seven bar layouts. Then initDatabase
 * prepares and opens the database and starts GetAllKegelInfo, which reads every row into
 * KegelPracticeVo objects on a worker thread. When the read ends, onPostExecute calls
 * redrawBarDiagram on the main thread, which picks each bar's background from the matching row's
 * done value. Bars are painted only after a read, so later table changes show only once the view
 * is created again.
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
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.helper.DBHelper;
import com.veltetia.pregicare.vo.KegelPracticeVo;

import java.io.IOException;
import java.util.ArrayList;

public class KegelProgressFragment extends Fragment {
    private MainActivity mainActivity;
    private Context context;
    private View kegelView;
    /**
     * Null until the background read completes. After that it holds one entry per table row, in
     * the order the query returns them.
     */
    private ArrayList<KegelPracticeVo> kegelPracticeVoArrayList;

    //database helper and opened database
    private DBHelper DbHelper;
    /**
     * Opened in initDatabase and queried by GetAllKegelInfo.
     */
    public SQLiteDatabase newDb;

    /**
     * Bar N is driven by the row whose id is the text "N", for N from 1 to 7.
     */
    RelativeLayout kegel_progress_1_layout;
    RelativeLayout kegel_progress_2_layout;
    RelativeLayout kegel_progress_3_layout;
    RelativeLayout kegel_progress_4_layout;
    RelativeLayout kegel_progress_5_layout;
    RelativeLayout kegel_progress_6_layout;
    RelativeLayout kegel_progress_7_layout;



    public KegelProgressFragment()
    {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();
        // The cast fails unless the host is a MainActivity, and onResume relies on this reference.
        mainActivity = (MainActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        kegelView = inflater.inflate(R.layout.kegel_progress_layout, container, false);

        // Views are found first so the bar layouts exist before the task can finish and redraw
        // them.
        initViews();
        initDatabase();
        return kegelView;

    }

    private void initViews()
    {
        kegel_progress_1_layout = kegelView.findViewById(R.id.kegel_progress_1_layout);
        kegel_progress_2_layout = kegelView.findViewById(R.id.kegel_progress_2_layout);
        kegel_progress_3_layout = kegelView.findViewById(R.id.kegel_progress_3_layout);
        kegel_progress_4_layout = kegelView.findViewById(R.id.kegel_progress_4_layout);
        kegel_progress_5_layout = kegelView.findViewById(R.id.kegel_progress_5_layout);
        kegel_progress_6_layout = kegelView.findViewById(R.id.kegel_progress_6_layout);
        kegel_progress_7_layout = kegelView.findViewById(R.id.kegel_progress_7_layout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's loading overlay each time this fragment resumes.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);


    }
    private void initDatabase()
    {
        // Each new view makes a fresh helper, reopens the database and starts another read.
        DbHelper = new DBHelper(mainActivity);

        try {

            DbHelper.createYogaDatabase();

        } catch (IOException e) {

            e.printStackTrace();

        }

        // Opening still runs if the copy threw, because the IOException is only printed.
        newDb = SQLiteDatabase.openDatabase(DbHelper.getDatabasePath("yoga.db"), null, SQLiteDatabase.OPEN_READWRITE);

        // execute runs doInBackground off the main thread, then runs onPostExecute on it, where
        // the bars may be changed.
        new GetAllKegelInfo().execute();

    }


    private class GetAllKegelInfo extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... args) {

            // Reads every column of every row, and with no ORDER BY the row order is whatever
            // SQLite returns.
            Cursor c = newDb.rawQuery("SELECT *  FROM kegel_levels", null);

            // Column positions are looked up once and reused for every row.
            int id_index = c.getColumnIndex("id");
            int done_index = c.getColumnIndex("done");
            int title_index = c.getColumnIndex("title");
            int content_index = c.getColumnIndex("content");
            int image_index = c.getColumnIndex("image");

            ArrayList<KegelPracticeVo> kegelList = new ArrayList<>();


            // An empty table makes moveToFirst return false, which leaves an empty list, so no bar
            // is repainted.
            if (c.moveToFirst()) {
                do {

                    KegelPracticeVo kegelPracticeVo = new KegelPracticeVo();
                    // Every value, id and done included, is kept as the text the cursor returns,
                    // which is what redrawBarDiagram compares against.
                    kegelPracticeVo.setId(c.getString(id_index));
                    kegelPracticeVo.setDone(c.getString(done_index));
                    kegelPracticeVo.setTitle(c.getString(title_index));
                    kegelPracticeVo.setContent(c.getString(content_index));
                    kegelPracticeVo.setImage(c.getString(image_index));

                    kegelList.add(kegelPracticeVo);


                } while (c.moveToNext());

            }
            c.close();

            // Assigned only after the whole read, and AsyncTask makes this write visible to
            // onPostExecute.
            kegelPracticeVoArrayList = kegelList;

            return null;
        }

        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Runs on the main thread once the list is in place.
            redrawBarDiagram();

        }
    }

    // Level bars: lite outline while a level is not done, full outline once done
    private void redrawBarDiagram()
    {
        // A null list means no read has completed, so every bar keeps the background set by the
        // layout.
        if(kegelPracticeVoArrayList != null)
        {
            for(KegelPracticeVo kegelVo : kegelPracticeVoArrayList)
            {
                // Ids outside "1" to "7" match no case and are skipped. If two rows share an id,
                // the later row's background wins.
                switch (kegelVo.getId())
                {
                    case "1":
                    {
                        // Only the exact text "0" counts as not done. For example, done "1" on the
                        // row with id "3" gives bar 3 the blue__2up_outline background.
                        if(kegelVo.getDone().equals("0"))
                        {
                            kegel_progress_1_layout.setBackgroundResource(R.drawable.blue_lite_2up_outline);

                        }
                        else {
                            kegel_progress_1_layout.setBackgroundResource(R.drawable.blue__2up_outline);

                        }
                        // Without this break, control would fall into the next case and repaint
                        // the next bar as well.
                        break;
                    }
                    // Cases 2 to 7 repeat case 1, each for its own bar layout.
                    case "2":
                    {
                        if(kegelVo.getDone().equals("0"))
                        {
                            kegel_progress_2_layout.setBackgroundResource(R.drawable.blue_lite_2up_outline);

                        }
                        else {
                            kegel_progress_2_layout.setBackgroundResource(R.drawable.blue__2up_outline);

                        }
                        break;
                    }
                    case "3":
                    {
                        if(kegelVo.getDone().equals("0"))
                        {
                            kegel_progress_3_layout.setBackgroundResource(R.drawable.blue_lite_2up_outline);

                        }
                        else {
                            kegel_progress_3_layout.setBackgroundResource(R.drawable.blue__2up_outline);

                        }
                        break;
                    }
                    case "4":
                    {
                        if(kegelVo.getDone().equals("0"))
                        {
                            kegel_progress_4_layout.setBackgroundResource(R.drawable.blue_lite_2up_outline);

                        }
                        else {
                            kegel_progress_4_layout.setBackgroundResource(R.drawable.blue__2up_outline);

                        }
                        break;
                    }
                    case "5":
                    {
                        if(kegelVo.getDone().equals("0"))
                        {
                            kegel_progress_5_layout.setBackgroundResource(R.drawable.blue_lite_2up_outline);

                        }
                        else {
                            kegel_progress_5_layout.setBackgroundResource(R.drawable.blue__2up_outline);

                        }
                        break;
                    }
                    case "6":
                    {
                        if(kegelVo.getDone().equals("0"))
                        {
                            kegel_progress_6_layout.setBackgroundResource(R.drawable.blue_lite_2up_outline);

                        }
                        else {
                            kegel_progress_6_layout.setBackgroundResource(R.drawable.blue__2up_outline);

                        }
                        break;
                    }
                    case "7":
                    {
                        if(kegelVo.getDone().equals("0"))
                        {
                            kegel_progress_7_layout.setBackgroundResource(R.drawable.blue_lite_2up_outline);

                        }
                        else {
                            kegel_progress_7_layout.setBackgroundResource(R.drawable.blue__2up_outline);

                        }
                        break;
                    }
                }
            }

        }

    }


    /**
     * Logs each loaded level's fields, done included, and logs nothing while the list is still
     * null.
     */
    private void printKegelInfo()
    {
        if(kegelPracticeVoArrayList != null)
        {
            for(KegelPracticeVo kegelVo : kegelPracticeVoArrayList)
            {
                Log.d("kegel_avoid_id : ", String.valueOf(kegelVo.getId()));
                Log.d("kegel_avoid_title : ", String.valueOf(kegelVo.getTitle()));
                Log.d("kegel_avoid_content : ", String.valueOf(kegelVo.getContent()));
                Log.d("kegel_avoid_image : ", String.valueOf(kegelVo.getImage()));
                Log.d("kegel_avoid_done : ", String.valueOf(kegelVo.getDone()));

            }
        }
    }

}
