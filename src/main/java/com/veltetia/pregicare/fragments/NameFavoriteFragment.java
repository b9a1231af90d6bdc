/*
 * Lists the baby names whose favorite flag is '1' in a bundled SQLite database and lets the user
 * add a custom name straight into that list. onCreateView finds the views, then initDatabase
 * prepares and opens the database read-write and starts a GetAllFaves task. That task queries the
 * matching BabyName rows on a background thread and, back on the UI thread, builds a new
 * FavoriteNameListAdapter over the result. setFavorite and insertOnDatabase each write to the
 * table and then start the same task, so the shown list is refreshed by requerying rather than by
 * editing it in place.
 */
package com.veltetia.pregicare.fragments;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.adapters.FavoriteNameListAdapter;
import com.veltetia.pregicare.helper.DBHelper;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.vo.NameVO;

import java.io.IOException;
import java.util.ArrayList;

public class NameFavoriteFragment extends Fragment {

    private Context context;
    private MainActivity mainActivity;

    /**
     * Read-write handle opened in initDatabase. It is shared by the background query and by the
     * writes in setFavorite and insertOnDatabase.
     */
    private SQLiteDatabase newDb;
    private DBHelper DbHelper;

    private View babyFavoriteView;
    SharedPreference sharedPreference;
    private FavoriteNameListAdapter favoriteNameListAdapter;
    ListView favoriteListView;
    ImageView addFavoriteNameImageView;
    EditText addFavoriteEditText;

    /**
     * Each GetAllFaves run replaces this with a new list, which loadFavList hands to a new
     * adapter.
     */
    private ArrayList<NameVO> allFavNameVOs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        mainActivity = (MainActivity)getActivity();
        sharedPreference = new SharedPreference();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        babyFavoriteView = inflater.inflate(R.layout.fragment_name_favorite_layout, container, false);

        initViews();

        initDatabase();

        return babyFavoriteView;
    }

    private void initViews() {
        addFavoriteNameImageView = babyFavoriteView.findViewById(R.id.addFavoriteNameImageView);
        addFavoriteNameImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
// The name needs more than three characters: "Ava" (3) gets the error, while "Anna" (4) is
// inserted. The EditText is looked up later in initViews, but still before any click can arrive.
if(addFavoriteEditText.getText().length()>3) {
    insertOnDatabase(addFavoriteEditText.getText().toString());
}
else{
    addFavoriteEditText.setError("the name is too short");
}
            }
        });
        favoriteListView = babyFavoriteView.findViewById(R.id.favoriteListView);
        addFavoriteEditText = babyFavoriteView.findViewById(R.id.addFavoriteEditText);
    }

    @Override
    public void onResume() {
        super.onResume();

        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }


    private void initDatabase() {
        // runs a background job to fetch Names from database
        DbHelper = new DBHelper(mainActivity);
        // An IOException from preparing the database is only printed, so the openDatabase call
        // below still runs.
        try {
            DbHelper.createToolkitDataBase();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Opened read-write because setFavorite and insertOnDatabase update this table.
        newDb = SQLiteDatabase.openDatabase(DbHelper.getDatabasePath("pregicare_toolkit.db"), null, SQLiteDatabase.OPEN_READWRITE);

        // Started only after newDb is open, since doInBackground queries it.
        new GetAllFaves().execute();

    }

    private void loadFavList() {

        // A new adapter is built on each load instead of updating the old one. It receives this
        // fragment, the activity and the list just loaded.
        favoriteNameListAdapter = new FavoriteNameListAdapter(this, mainActivity, allFavNameVOs);
        favoriteListView.setAdapter(favoriteNameListAdapter);

    }

    private class GetAllFaves extends AsyncTask<Void, Void, Void> {

        /**
         * Before starting background thread
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * getting favorite Names from db
         */
        protected Void doInBackground(Void... nothing) {

            Cursor cursor;
            // favorite is compared as the text '1', matching the string values that setFavorite
            // and insertOnDatabase write.
            String qry = "SELECT *  FROM BabyName  WHERE  favorite = '1' ";
            cursor = newDb.rawQuery(qry, null);
            // Column indexes are looked up once, outside the row loop; getColumnIndex returns -1
            // for a column the result lacks.
            int column_name_row_id = cursor.getColumnIndex("name_row_id");
            int column_name_origin_id = cursor.getColumnIndex("name_origin_id");
            int column_name_origin = cursor.getColumnIndex("name_origin");
            int column_name = cursor.getColumnIndex("name");
            int column_gender = cursor.getColumnIndex("gender");
            int column_favorite = cursor.getColumnIndex("favorite");
            ArrayList<NameVO> nameVOs = new ArrayList<NameVO>();
            // moveToFirst is false on an empty result, so nameVOs stays empty and the adapter gets
            // an empty list, not null.
            if (cursor.moveToFirst()) {
                do {
                    NameVO nameVO = new NameVO();
                    nameVO.setName_row_id(cursor.getInt(column_name_row_id));
                    nameVO.setName_origin_id(cursor.getString(column_name_origin_id));
                    nameVO.setName_origin(cursor.getString(column_name_origin));
                    nameVO.setName(cursor.getString(column_name));
                    nameVO.setGender(cursor.getString(column_gender));
                    nameVO.setFavorite(cursor.getString(column_favorite));
                    nameVOs.add(nameVO);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // Assigned on the background thread and read by loadFavList in onPostExecute, which
            // AsyncTask runs on the UI thread after this method returns.
            allFavNameVOs = nameVOs;

            return null;
        }

        /**
         * After completing background task
         * Updating ui
         **/
        protected void onPostExecute(Void nothing) {
            super.onPostExecute(nothing);
            loadFavList();
        }

    }

    /**
     * After the update the list is queried again, so a row set to anything
     * other than "1" drops out of it.
     */
    public void setFavorite(int nameRowId, String isFavorite) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("favorite", isFavorite);
        // Matches the single row by its name_row_id.
        newDb.update("BabyName", contentValues, "name_row_id=" + nameRowId, null);
        // The old list is emptied and the adapter told before the requery runs; GetAllFaves then
        // supplies a fresh list and a fresh adapter.
        allFavNameVOs.clear();
        favoriteNameListAdapter.notifyDataSetChanged();
        new GetAllFaves().execute();
    }

    private void insertOnDatabase(String name) {

        ContentValues contentValues = new ContentValues();
        // Custom names get fixed values: origin id 100, origin "custom" and gender "girl".
        // Favorite is set to "1" so the requery that follows picks up the new row.
        contentValues.put("name_origin_id", 100);
        contentValues.put("name_origin", "custom");
        contentValues.put("name", name);
        contentValues.put("gender", "girl");
        contentValues.put("favorite", "1");

        newDb.insert("BabyName", null, contentValues);
        allFavNameVOs.clear();
        favoriteNameListAdapter.notifyDataSetChanged();
        new GetAllFaves().execute();

    }

}
