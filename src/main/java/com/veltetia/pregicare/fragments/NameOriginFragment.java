/*
 * Lists baby names by origin, with separate girl and boy lists for a chosen origin. Creating the
 * view builds the toolkit database, opens it read-write and starts GetAllNames, which reads every
 * BabyName row off the main thread into allNameVOs. When that load finishes, loadNameOrigin fills
 * the origin list. updateNameList filters allNameVOs by an origin id into three reused lists and
 * binds them to the girl and boy ListViews, while setFavorite writes a row's favorite value back
 * to the open database. Code that reads allNameVOs gets nothing until the load has finished.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.adapters.BoyNameListAdapter;
import com.veltetia.pregicare.fragments.adapters.GirlNameListAdapter;
import com.veltetia.pregicare.fragments.adapters.OriginNameListAdapter;
import com.veltetia.pregicare.helper.DBHelper;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.vo.NameVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

public class NameOriginFragment  extends Fragment {
    private Context context;
    private MainActivity mainActivity;

    private View babyOriginView;
    LinearLayout linlaHeaderProgress;
    ProgressDialog dialog;
    SharedPreference sharedPreference;

    private DBHelper DbHelper;
    private SQLiteDatabase newDb;

    ListView boyListView, girlListView;
    private ArrayList<NameVO> allNameVOs;
    ListView selectNameOriginListView;
    OriginNameListAdapter leftOriginNameListAdapter,rightOriginNameListAdapter;
    /**
     * Position of the last clicked origin row; it holds 0 until a row is clicked.
     */
    public int  selectedNameOrigninRow=0;
    /**
     * Created once per view and then cleared, not replaced, by updateNameList, so adapters built
     * on earlier calls point at these same list objects.
     */
    private ArrayList<NameVO>  selectedOriginNames,selectedOriginBoyNames,selectedOriginGirlNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
        mainActivity = (MainActivity) getActivity();

        sharedPreference=new SharedPreference();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        babyOriginView = inflater.inflate(R.layout.fragment_name_origin_layout, container, false);

        initViews();
        initDatabase();

        // These lists only need to exist before updateNameList runs. The load task cannot post its
        // result until this method has returned on the main thread, so creating them after
        // initDatabase is still in time.
        selectedOriginNames=new ArrayList<>();
        selectedOriginBoyNames=new ArrayList<>();
        selectedOriginGirlNames=new ArrayList<>();

        return babyOriginView;
    }

    private void initViews() {
        linlaHeaderProgress = babyOriginView.findViewById(R.id.linlaHeaderProgress);

        selectNameOriginListView = babyOriginView.findViewById(R.id.selectNameOriginListView);
        selectNameOriginListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Only the origin list is redrawn here; this click does not refilter the girl and
                // boy lists.
                selectedNameOrigninRow=position;
                leftOriginNameListAdapter.notifyDataSetChanged();
            }
        });

        girlListView = babyOriginView.findViewById(R.id.girlListView);
        boyListView= babyOriginView.findViewById(R.id.boyListView);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Hides the activity's shared loading overlay once this fragment is showing.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }

    private void initDatabase() {
        DbHelper = new DBHelper(mainActivity);
        try {
            // An IOException is only printed; the open below still runs against the path.
            DbHelper.createToolkitDataBase();
        } catch (IOException e) {e.printStackTrace();}

        // setFavorite writes through this same handle.
        newDb= SQLiteDatabase.openDatabase(DbHelper.getDatabasePath("pregicare_toolkit.db"), null, SQLiteDatabase.OPEN_READWRITE);
        new GetAllNames().execute();
    }

    private class GetAllNames extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            linlaHeaderProgress.setVisibility(View.VISIBLE);
        }
        @Override protected Void doInBackground(Void... params) {

            // Runs on a worker thread. Columns are looked up by name, so the table's column order
            // does not matter.
            Cursor cursor = newDb.rawQuery("SELECT *  FROM BabyName ", null);

            int name_row_id_index =cursor.getColumnIndex("name_row_id");

            int name_origin_id_index =cursor.getColumnIndex("name_origin_id");
            int name_origin_index =cursor.getColumnIndex("name_origin");

            int name_index =cursor.getColumnIndex("name");
            int gender_index =cursor.getColumnIndex("gender");
            int favorite_index =cursor.getColumnIndex("favorite");

            ArrayList<NameVO> nameVOsList=new ArrayList<>();

            // An empty table skips the loop and leaves allNameVOs as an empty list rather than
            // null.
            if (cursor.moveToFirst())
            {
                do{
                    NameVO nvo=new NameVO();
                    nvo.setName_row_id(cursor.getInt(name_row_id_index));

                    nvo.setName_origin_id(cursor.getString(name_origin_id_index));
                    nvo.setName_origin(cursor.getString(name_origin_index));

                    nvo.setName(cursor.getString(name_index));
                    nvo.setGender(cursor.getString(gender_index));
                    nvo.setFavorite(cursor.getString(favorite_index));

                    nameVOsList.add(nvo);
                } while (cursor.moveToNext());
            }
            cursor.close();

            // The list is published only when it is complete, so readers see either null or the
            // full list.
            allNameVOs=nameVOsList;

            return null; }
        @Override protected void onPostExecute(Void param) { super.onPostExecute(param);

            // Runs on the main thread, so the origin ListView can be changed here.
            loadNameOrigin();

            linlaHeaderProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Logs every field of each name whose origin id equals originId. A null list shows a
     * toast instead.
     */
    private void  printNames(String originId,ArrayList<NameVO> allNames){
        if( allNames!=null){
            for (NameVO nameVO:  allNames){
                if(nameVO.getName_origin_id().equals(originId)){
                    Log.d("name_row_id : ", String.valueOf(nameVO.getName_row_id()));
                    Log.d("name_origin_id : ", nameVO.getName_origin_id());
                    Log.d("name_origin : ", nameVO.getName_origin());

                    Log.d("name : ", nameVO.getName());
                    Log.d("name_gender : ", nameVO.getGender());
                    Log.d("name_favorite : ", nameVO.getFavorite());
                }
            }
        }else {
            Toast.makeText(mainActivity," allNameVOs is null",Toast.LENGTH_SHORT).show();
        }
    }

    private void loadNameOrigin() {
        // Duplicates are dropped as NameVO's equals and hashCode define them. HashSet keeps no
        // order, so the origin rows need not follow table order.
        HashSet<NameVO> hs = new HashSet<>();
        hs.addAll(allNameVOs);
        ArrayList<NameVO> list = new ArrayList<NameVO>(hs);

        leftOriginNameListAdapter = new OriginNameListAdapter(this,mainActivity, list);
        selectNameOriginListView.setAdapter(leftOriginNameListAdapter);
    }
    /**
     * The three lists are cleared and refilled on each call. Both ListViews get a new adapter,
     * so a gender with no matches shows an empty list.
     */
    public void updateNameList(String origin_id){
        selectedOriginNames.clear(); selectedOriginBoyNames.clear(); selectedOriginGirlNames.clear();
        // If allNameVOs is still null, only a toast appears, and both ListViews below get adapters
        // over empty lists.
        getNamesByCategory(origin_id,   allNameVOs);
        {
            GirlNameListAdapter genderListAdapter = new GirlNameListAdapter(this,mainActivity, selectedOriginGirlNames);
            girlListView.setAdapter(genderListAdapter);
        }
        {
            BoyNameListAdapter genderListAdapter = new BoyNameListAdapter(this,mainActivity, selectedOriginBoyNames);
            boyListView.setAdapter(genderListAdapter);
        }
    }

    public void setFavorite(int name_row_id,String favorite){
        // Only the database row changes; the matching NameVO held in allNameVOs keeps its old
        // favorite value. For example, setFavorite(12, v) updates the row whose name_row_id is 12.
        ContentValues cv = new ContentValues();
        cv.put("favorite", favorite);
        newDb.update("BabyName", cv, "name_row_id=" + name_row_id,null);
    }

    private void getNamesByCategory(String origin_id,ArrayList<NameVO> allNames) {
        if (allNames != null) {
            for (NameVO eachName : allNames) {
                if (eachName.getName_origin_id().equals(origin_id)) {
                    selectedOriginNames.add(eachName);

                    // Gender is matched exactly against "girl" and "boy". Any other value, such as
                    // "Girl", lands only in selectedOriginNames.
                    if (eachName.getGender().equals("girl")) {
                        selectedOriginGirlNames.add(eachName);
                    } else if (eachName.getGender().equals("boy")) {
                        selectedOriginBoyNames.add(eachName);
                    }
                }
            }
        } else {
            Toast.makeText(mainActivity," allNames is null",Toast.LENGTH_SHORT).show();
        }
    }
}
