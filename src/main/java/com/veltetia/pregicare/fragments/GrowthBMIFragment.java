/*
 * Computes body mass index from a typed height and weight and shows it with one of four category
 * bands. The inputs are kept in SharedPreference so they come back when the screen is reopened.
 * onCreateView opens the growth_traction database read-write before initViews restores the saved
 * text and attaches TextWatchers. Each qualifying edit calls showAndSaveResult, which recomputes
 * the BMI, writes the weight into row 1 of growth_traction and saves height, weight and BMI; the
 * handle opened for each view is closed in onDestroyView.
 */
package com.veltetia.pregicare.fragments;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.helper.DBHelper;
import com.veltetia.pregicare.saving.SharedPreference;

import java.io.IOException;

public class GrowthBMIFragment extends Fragment {
    private Context context;
    private MainActivity mainActivity;
    private View growthView;
    SharedPreference sharedPreference;

    private EditText heightEditText;
    private EditText weightEditText;

    private TextView myBMITextView;
    private TextView myCategoryTextView;
    private DBHelper DbHelper;
    private SQLiteDatabase newDb;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        this.mainActivity = (MainActivity) getActivity();
        sharedPreference=new SharedPreference();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        growthView = inflater.inflate(R.layout.fragment_growth_bmi_layout, container, false);

        // The database opens before initViews because initViews may call showAndSaveResult, which
        // writes to newDb at once.
        initDatabase();
        initViews();
        return growthView;
    }
    @Override
    public void onResume() {
        super.onResume();
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The handle that initDatabase opened for this view goes with it.
        newDb.close();
    }
    private void initDatabase() {
        DbHelper = new DBHelper(mainActivity);

        try {

            // An IOException is only printed; the read-write open below runs regardless.
            DbHelper.createGrowthTraction();

        } catch (IOException eb) {

            eb.printStackTrace();

        }

        String myPath = DbHelper.getDatabasePath("growth_traction.db");

        newDb = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE );

    }

    private void initViews() {
        heightEditText=growthView.findViewById(R.id.heightEditText);
        // An empty saved height focuses the height field for entry; otherwise the saved text is
        // put back as typed.
        if(sharedPreference.getBMIHeight(mainActivity).equals("")){
            heightEditText.requestFocus();
            heightEditText.setText("");
        }else{
            heightEditText.setText(sharedPreference.getBMIHeight(mainActivity));
        }
        // Watchers are added after the saved text is restored, so restoring does not fire them;
        // the check at the end of initViews does the first calculation instead. weightEditText is
        // still null here, but it is assigned below before any user edit can reach this watcher.
        heightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields need more than one character. With height "1.6" and weight "6",
                // nothing is computed until the weight reaches two characters.
                if ((heightEditText.getText().length() > 1)&&(weightEditText.getText().length()>1)) {
                    showAndSaveResult();
                }
            }
        });
        weightEditText=growthView.findViewById(R.id.weightEditText);
        if("".equals(sharedPreference.getBMIWeight(mainActivity))){
            weightEditText.requestFocus();
            weightEditText.setText("");
        }else{
            weightEditText.setText(String.valueOf(sharedPreference.getBMIWeight(mainActivity)));
        }

        weightEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                if ((heightEditText.getText().length() > 1)&&(weightEditText.getText().length()>1)) {
                    showAndSaveResult();
                }

            }
        });

        myBMITextView=growthView.findViewById(R.id.myBMITextView);
        myBMITextView.setText("");

        myCategoryTextView=growthView.findViewById(R.id.myCategoryTextView);
        myCategoryTextView.setText("");

        // Computes once on open when both saved values were restored.
        if(!(heightEditText.getText().toString().equals(""))&&!(weightEditText.getText().toString().equals(""))){
            showAndSaveResult();
        }
    }

    private void showAndSaveResult(){
        // Float.valueOf throws NumberFormatException for text that does not parse as a float.
        // Height "1.6" and weight "64" give 64 / 2.56, shown as "25.00" with category
        // "3(Overweight)".
        float _height = Float.valueOf(heightEditText.getText().toString());
        float _weight = Float.valueOf(weightEditText.getText().toString());
        float myBMI=calculateTheBMI(_height,_weight);

        myBMITextView.setText(String.format("%.2f",myBMI));


        // The bands are below 18.5, 18.5 up to 25, 25 up to 30, and 30 or more. A NaN BMI, as from
        // a zero height and a zero weight, matches none and leaves the previous category text.
        if(myBMI<18.5){
            myCategoryTextView.setText("1(Underweight)");
        }
        else if((myBMI>=18.5)&&(myBMI<25)){
            myCategoryTextView.setText("2(Normal weight)");
        }
        else if((myBMI>=25)&&(myBMI<30)){
            myCategoryTextView.setText("3(Overweight)");
        }
        else if(myBMI>=30){
            myCategoryTextView.setText("4(Obese)");
        }
        // The parsed float is written back as text, so a typed "64" is stored as "64.0".
        updateWeek0GrowthTraction(1,String.valueOf(_weight));

        // Height and weight are stored as typed text; the BMI is stored as a float.
        sharedPreference.setBMIHeight(mainActivity,heightEditText.getText().toString());
        sharedPreference.setBMIWeight(mainActivity,weightEditText.getText().toString());
        sharedPreference.setBMI(mainActivity,myBMI);

    }
    /**
     * Sets weight_registered on the growth_traction row whose growth_row_id equals row_ID. The
     * where clause is built by concatenation, for example "growth_row_id=1", with no bound
     * arguments.
     */
    public void updateWeek0GrowthTraction(int row_ID,String _weightRegistered) {

        ContentValues cv=new ContentValues();
        cv.put("weight_registered", _weightRegistered);

        newDb.update("growth_traction",cv,"growth_row_id" + "=" + row_ID, null);


    }
    /**
     * Weight divided by the square of height: 64 / (1.6 * 1.6) = 25.0. A zero height with a
     * positive weight gives Infinity, which lands in the 30-or-more band.
     */
    private float calculateTheBMI(float height, float weight){
        return  weight / (height * height) ;
    }
}
