/*
 * Shows a categorised question-and-answer digest read from a bundled SQLite file. initDatabase,
 * called from onCreateView before the views are wired, opens the digest database read-only and
 * starts GetDailyDigests, which reads every Digest row off the main thread into allDailyDigestVos.
 * Touches on the five category tiles go through one onTouch handler. That handler swaps the
 * category grid for the details layout and calls updateUI, which filters allDailyDigestVos by
 * category id into selectedDailyDigestVo and hands that list to a DailyDigestAdapter. Tapping the
 * header image asks MainActivity to replace the fragment by the name "dailydigestFragment".
 */
package com.veltetia.pregicare.fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.adapters.DailyDigestAdapter;
import com.veltetia.pregicare.helper.DBHelper;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.utils.MessageUtils;
import com.veltetia.pregicare.utils.ResourceUtils;
import com.veltetia.pregicare.vo.DailyDigestVo;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The fragment is the touch listener of the five tiles and the header image, so onTouch tells them
 * apart by view id.
 */
public class DailyDigestFragment extends Fragment  implements View.OnTouchListener{
    private Context context;
    private MainActivity mainActivity;
    private View dailyDigestView;
    private SharedPreference sharedPreference;
    ImageView faqsRLayout;
    ImageView test_during_pregnancyRLayout;
    ImageView covoid19_during_pregnancyRLayout;
    ImageView nutrition_during_pregnancyRLayout;
    ImageView pregnancy_precautionsRLayout;
    /**
     * Read-only handle opened in initDatabase; GetDailyDigests queries it from its background
     * thread.
     */
    public SQLiteDatabase newDb;
    private DBHelper DbHelper;
    /**
     * Rows of the category last chosen; created in onCreateView, then cleared and refilled by each
     * updateUI call and passed to the list adapter as is.
     */
    ArrayList<DailyDigestVo> selectedDailyDigestVo;
    /**
     * Every Digest row, set by GetDailyDigests once its query finishes; it stays null until then,
     * so a tile tapped earlier finds nothing to show.
     */
    public ArrayList<DailyDigestVo> allDailyDigestVos;
    ListView questionAnswerListID;

    ImageView dd_HeaderImageViewID;
    RelativeLayout dailyDigestDetailsLayoutID;

    ScrollView dailyDigestCategoryContainerID;

    TextView categoryTitle;
    String dailyCategoryID="0";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreference = new SharedPreference();
        this.context = getActivity();
        // The cast throws ClassCastException if the host is not MainActivity; onResume and the
        // touch handler rely on this reference.
        this.mainActivity = (MainActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dailyDigestView = inflater.inflate(R.layout.fragment_daily_digest, container, false);
        initDatabase();
        initViews();
        // Created after initDatabase has started the background load; it is first used by updateUI
        // on a tile tap.
        selectedDailyDigestVo = new ArrayList<>();
        return dailyDigestView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Hides the host activity's loading overlay once this fragment is on screen.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }

    private void initDatabase() {
        DbHelper = new DBHelper(mainActivity);

        try {

            // An IOException here is only printed; the open below still runs regardless.
            DbHelper.createDailyDigestDataBase();

        } catch (IOException eb) {

            eb.printStackTrace();

        }

        String myPath = DbHelper.getDatabasePath("pregicare_digest.db");

        // Opened read-only, since this screen only queries the Digest table.
        newDb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY );

        // Loading starts here, before initViews; rows arrive asynchronously and onPostExecute runs
        // on the main thread once they are in allDailyDigestVos.
        new GetDailyDigests().execute();
    }

    private void initViews() {
        dailyDigestCategoryContainerID= dailyDigestView.findViewById(R.id.dailyDigestCategoryContainerID);
        dailyDigestDetailsLayoutID=dailyDigestView.findViewById(R.id.dailyDigestDetailsLayoutID);
        dd_HeaderImageViewID=dailyDigestView.findViewById(R.id.dd_HeaderImageViewID);
        // The header image also routes to onTouch; its ACTION_UP leaves through
        // MainActivity.replaceFragment.
        dd_HeaderImageViewID.setOnTouchListener(this);
        categoryTitle =dailyDigestView.findViewById(R.id.categoryTitle);

        questionAnswerListID = dailyDigestView.findViewById(R.id.questionAnswerListID);

        pregnancy_precautionsRLayout = dailyDigestView.findViewById(R.id.pregnancy_precautionsRLayout);
        pregnancy_precautionsRLayout.setOnTouchListener(this);

        test_during_pregnancyRLayout = dailyDigestView.findViewById(R.id.test_during_pregnancyRLayout);
        test_during_pregnancyRLayout.setOnTouchListener(this);

        covoid19_during_pregnancyRLayout = dailyDigestView.findViewById(R.id.covoid19_during_pregnancyRLayout);
        covoid19_during_pregnancyRLayout.setOnTouchListener(this);

        nutrition_during_pregnancyRLayout = dailyDigestView.findViewById(R.id.nutrition_during_pregnancyRLayout);
        nutrition_during_pregnancyRLayout.setOnTouchListener(this);

        faqsRLayout = dailyDigestView.findViewById(R.id.faqsRLayout);
        faqsRLayout.setOnTouchListener(this);

    }

    /**
     * Every branch follows one pattern. ACTION_DOWN tints the touched view's background with a
     * multiply filter, ACTION_CANCEL clears it, and ACTION_UP clears it and performs the action.
     * Returning true for every event keeps the whole gesture coming to this listener, so no click
     * listener is needed; ACTION_MOVE leaves the tint as it is.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Tiles pass category ids "1" to "5" as strings; updateUI matches them with equals against
        // the category_id text and also uses them to pick the header drawable.
        if(view.getId()==R.id.pregnancy_precautionsRLayout){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                pregnancy_precautionsRLayout.getBackground().setColorFilter(0xff999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                pregnancy_precautionsRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                pregnancy_precautionsRLayout.getBackground().setColorFilter(null);
                // The category grid is hidden with GONE and the details layout is shown before
                // updateUI fills it.
                dailyDigestCategoryContainerID.setVisibility(View.GONE);
                dailyDigestDetailsLayoutID.setVisibility(View.VISIBLE);
                //populate the details with question and answer from db on the pregnancy precaution category
                updateUI("1","Pregnancy precautions");
            }
        }
        else if(view.getId()==R.id.test_during_pregnancyRLayout){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                test_during_pregnancyRLayout.getBackground().setColorFilter(0xff999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                test_during_pregnancyRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                test_during_pregnancyRLayout.getBackground().setColorFilter(null);
                dailyDigestCategoryContainerID.setVisibility(View.GONE);
                dailyDigestDetailsLayoutID.setVisibility(View.VISIBLE);
                //populate the details with question and answer from db on the test during pregnancy category
                updateUI("2","Test during pregnancy");
            }
        }
        else if(view.getId()==R.id.covoid19_during_pregnancyRLayout){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                covoid19_during_pregnancyRLayout.getBackground().setColorFilter(0xff999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                covoid19_during_pregnancyRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                covoid19_during_pregnancyRLayout.getBackground().setColorFilter(null);
                dailyDigestCategoryContainerID.setVisibility(View.GONE);
                dailyDigestDetailsLayoutID.setVisibility(View.VISIBLE);
                //populate the details with question and answer from db on the COVID-19 category
                updateUI("3","COVID-19 during pregnancy");
            }
        }
        else if(view.getId()==R.id.nutrition_during_pregnancyRLayout){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                nutrition_during_pregnancyRLayout.getBackground().setColorFilter(0xff999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                nutrition_during_pregnancyRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                nutrition_during_pregnancyRLayout.getBackground().setColorFilter(null);
                dailyDigestCategoryContainerID.setVisibility(View.GONE);
                dailyDigestDetailsLayoutID.setVisibility(View.VISIBLE);
                //populate the details with question and answer from db on the nutrition category
                updateUI("4","Nutrition during pregnancy");
            }
        }
        else if(view.getId()==R.id.faqsRLayout){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                faqsRLayout.getBackground().setColorFilter(0xff999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                faqsRLayout.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                faqsRLayout.getBackground().setColorFilter(null);
                dailyDigestCategoryContainerID.setVisibility(View.GONE);
                dailyDigestDetailsLayoutID.setVisibility(View.VISIBLE);
                //populate the details with question and answer from db on the FAQs category
                updateUI("5","FAQs");
            }
        }
        else if(view.getId()==R.id.dd_HeaderImageViewID){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dd_HeaderImageViewID.getBackground().setColorFilter(0xff999999, PorterDuff.Mode.MULTIPLY);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                dd_HeaderImageViewID.getBackground().setColorFilter(null);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                dd_HeaderImageViewID.getBackground().setColorFilter(null);

                mainActivity.replaceFragment("dailydigestFragment");//Replace the fragment
            }
        }
        return true;
    }

    /**
     * Loads the whole Digest table in doInBackground and publishes it through the outer
     * allDailyDigestVos field; onPostExecute then runs on the main thread and logs the rows of
     * category "3".
     */
    private class GetDailyDigests extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            // Column indexes are looked up once, before the row loop, rather than once per row.
            Cursor cursor = newDb.rawQuery("SELECT *  FROM Digest ", null);
            int category_iCol = cursor.getColumnIndex("category_id");
            int category_subjectCol = cursor.getColumnIndex("subject");
            int question_id_iCol = cursor.getColumnIndex("question_id");
            int questionCol = cursor.getColumnIndex("question");
            int answerCol = cursor.getColumnIndex("answer");
            ArrayList<DailyDigestVo> thisAllDailyDigestVos = new ArrayList<>();

            // moveToFirst is false for an empty table, which leaves the list empty but non-null.
            if (cursor.moveToFirst()) {
                do {
                    DailyDigestVo dailyDigestVo = new DailyDigestVo();
                    dailyDigestVo.setCategory_id(cursor.getString(category_iCol));
                    dailyDigestVo.setSubject(cursor.getString(category_subjectCol));

                    dailyDigestVo.setQuestion_id(cursor.getString(question_id_iCol));
                    dailyDigestVo.setQuestion(cursor.getString(questionCol));
                    dailyDigestVo.setAnswer(cursor.getString(answerCol));
                    thisAllDailyDigestVos.add(dailyDigestVo);

                } while (cursor.moveToNext());
            }
            cursor.close();
            // Assigned only after the loop, so the field goes from null straight to the complete
            // list and never holds a partly filled one.
            allDailyDigestVos = thisAllDailyDigestVos;
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            printDailyDigests("3",allDailyDigestVos);
        }
    }


    /**
     * Writes each field of the rows whose category_id equals the given id to the log; a null list
     * shows a short toast instead. Called with "3", a row with category_id "3" logs its id,
     * subject, question id, question and answer.
     */
    private void printDailyDigests(String digest_category_id, ArrayList<DailyDigestVo> dailyDigests) {
        if (dailyDigests != null) {

            for(DailyDigestVo dailyDigestVo :dailyDigests) {
                // Every row needs a non-null category_id here, or equals throws a
                // NullPointerException.
                if(dailyDigestVo.getCategory_id().equals(digest_category_id)){
                    Log.d("dailyDigest_ID : ", dailyDigestVo.getCategory_id());
                    Log.d("dailyDigest_Subject : ", dailyDigestVo.getSubject());

                    Log.d("dailyDigest_qID : ", dailyDigestVo.getQuestion_id());
                    Log.d("dailyDigest_question : ", dailyDigestVo.getQuestion());
                    Log.d("dailyDigest_answer : ", dailyDigestVo.getAnswer());
                }
            }
        }
        else {
            Toast.makeText(mainActivity, " dailyDigests is null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends to selectedDailyDigestVo every row whose category_id equals digest_category, in
     * table order. The caller clears the list first, so repeated taps do not pile up duplicates. A
     * null list, as when a tile is tapped before GetDailyDigests finishes, shows a toast and adds
     * nothing.
     */
    private void getDailydigest(String digest_category, ArrayList<DailyDigestVo> dailyDigests) {
        if (dailyDigests != null) {

            for(DailyDigestVo dailyDigestVo :dailyDigests) {
                if(dailyDigestVo.getCategory_id().equals(digest_category)){
                    dailyDigestVo.setQuestion_id(dailyDigestVo.getQuestion_id());
                    dailyDigestVo.setSubject(dailyDigestVo.getSubject());

                    dailyDigestVo.setQuestion_id(dailyDigestVo.getQuestion_id());
                    dailyDigestVo.setQuestion(dailyDigestVo.getQuestion());
                    dailyDigestVo.setAnswer(dailyDigestVo.getAnswer());
                    // The same row objects are added, not copies, so selectedDailyDigestVo and
                    // allDailyDigestVos share them.
                    selectedDailyDigestVo.add(dailyDigestVo);
                }
            }
        }
        else {
            Toast.makeText(mainActivity, " dailyDigests is null", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Runs on each category tap: it refills the selection for category_ID, sets the header
     * background and title, then shows the list. For example, updateUI("4", "Nutrition during
     * pregnancy") looks up the drawable named daily_digest_detail_4 and lists only rows with
     * category_id "4".
     */
    void updateUI(String category_ID,String _categoryTitle){
        // Cleared before refilling, so rows from the previous category do not carry over.
        selectedDailyDigestVo.clear();
        getDailydigest(category_ID,allDailyDigestVos);

        int resourceId = ResourceUtils.getImageResourceByNameFromDrawable(mainActivity,
                "daily_digest_detail_"+category_ID);


        dd_HeaderImageViewID.setBackgroundResource(resourceId);
        categoryTitle.setText(_categoryTitle);

        // With no matching rows, whether none exist or the load has not finished, no new adapter
        // is set and a custom toast is shown.
        if(selectedDailyDigestVo.size()>0){
            // The adapter receives the fragment as well as the activity, along with the shared
            // selection list.
            questionAnswerListID.setAdapter(new DailyDigestAdapter(DailyDigestFragment.this,mainActivity,selectedDailyDigestVo));
        }else{
            MessageUtils.showCustomToast(mainActivity,"updating category ID failed");
        }

    }
}
