/*
 * Records a pregnant user's weight by date and compares it with an expected-gain band derived from
 * her pre-pregnancy weight and BMI in SharedPreference. A save click turns the picked date into a
 * pregnancy week, then inserts or updates a row in the growth_traction SQLite table.
 * GetAllGrowthTraction then reloads every row off the UI thread, sorts them by week and fills the
 * list. If a pre-pregnancy weight exists, it also draws the limit lines and the actual-weight line
 * and shows total gain against the mean expected gain. calculateLimitation must run before
 * initChartView, and initChartView before loadGainPieChart, because each uses fields the earlier
 * one sets.
 */
package com.veltetia.pregicare.fragments;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.adapters.GrowthTractionListAdapter;
import com.veltetia.pregicare.helper.DBHelper;
import com.veltetia.pregicare.saving.SharedPreference;
import com.veltetia.pregicare.utils.ListViewHelper;
import com.veltetia.pregicare.utils.MessageUtils;
import com.veltetia.pregicare.vo.GrowthTractionVO;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GrowthWeightTractionFragment extends Fragment {

    private MainActivity mainActivity;
    private View growthView;
    private DBHelper DbHelper;
    LineChart mainChart;

    SharedPreference sharedPreference;

    Button addWeightButton;

    EditText actualWeightEditText;

    /**
     * Captured once when the fragment instance is created, so the current date fields below, the
     * default button text and the picker's opening date keep that day until a new instance is
     * made.
     */
    final Calendar calendar = Calendar.getInstance();
    int selectedYear;
    int selectedMonth;
    int selectedDay;
    /**
     * Filled from SharedPreference by getTheSavedDate just before each save, as the reference date
     * for counting past days.
     */
    int savedDay;
    int savedMonth;
    int savedYear;

    int currentYear = calendar.get(Calendar.YEAR);
    int currentMonth = calendar.get(Calendar.MONTH);
    int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

    ListView growthTractionList;

    Button dateOfMeasurementButton;
    /**
     * Replaced as a whole by the background loader rather than edited in place, so the UI thread
     * reads either the old list or the complete new one.
     */
    volatile ArrayList<GrowthTractionVO> growthTractionVOArrayList = new ArrayList<>();
    /**
     * Week-deduplicated, week-sorted copy built in getCurrentWeights; loadGainPieChart reads its
     * last element as the latest weight.
     */
    ArrayList<GrowthTractionVO> puredGrowTractionList;

    String TABLE_NAME = "growth_traction";
    /**
     * Stays 0 until setLastWeightRegistered is called, so a first save records its whole weight as
     * the gain.
     */
    float lastWeightRegistered;
    private SQLiteDatabase newDb;
    private Context context;

    private int DEFULT_WEIGHT = 79;
    /**
     * Expected-weight bounds at week 13 and week 40, all 0 until calculateLimitation sets them.
     */
    float upperLimit13 = 0;
    float downLimit13 = 0;
    float upperLimit40 = 0;
    float downLimit40 = 0;

    LinearLayout fillInLayout;
    RelativeLayout topPercentageLayout;
    RelativeLayout downPercentageLayout;


    float meanWeightGainEndOfPregrancy = 0;

    float actualgain = 0;

    float weightBeforePregnancy;

    TextView percentageTextView;

    TextView weighGainedTextView;
    TextView weighGainExpectedTextView;
    View spaceFocusableView;

    XAxis xAxis;

    /**
     * X-axis maximum, one week past the last limit point at week 40 so that point is not drawn on
     * the chart edge.
     */
    private static final int MAX_WEEK = 41;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both references point to the host activity; the cast requires the fragment to live
        // inside MainActivity.
        context = getActivity();
        mainActivity = (MainActivity) getActivity();
        sharedPreference = new SharedPreference();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        growthView = inflater.inflate(R.layout.fragment_growth_weight_traction_layout, container, false);
        initViews();
        initDatabase();
        puredGrowTractionList = new ArrayList<>();
        fillInLayout.requestFocus();

        // Without a stored pre-pregnancy weight, the limits, chart and gain display are not set
        // up. With one, the chart and gain are drawn once the records are loaded (onPostExecute).
        if (sharedPreference.getBMIWeight(mainActivity) == "") {
            weightBeforePregnancy = 0;
            MessageUtils.showCustomToast(mainActivity, "first of all in MY BMI tab you must enter your weight before pregnancy ");
        } else {
            weightBeforePregnancy = Float.valueOf(sharedPreference.getBMIWeight(mainActivity));
            calculateLimitation();

        }

        return growthView;
    }

    private void initViews() {

        fillInLayout = growthView.findViewById(R.id.fillInLayout);

        growthTractionList = growthView.findViewById(R.id.growthTractionList);

        dateOfMeasurementButton = growthView.findViewById(R.id.dateOfMeasurementButton);
        final String dateText = currentDay + "/" + (currentMonth + 1) + "/" + currentYear;
        dateOfMeasurementButton.setText(dateText);
        // The selected date starts as the date shown, month 1-based as the picker stores it.
        selectedYear = currentYear;
        selectedMonth = currentMonth + 1;
        selectedDay = currentDay;
        dateOfMeasurementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDatePickerDialog();
            }
        });

        actualWeightEditText = growthView.findViewById(R.id.actualWeightEditText);
        addWeightButton = growthView.findViewById(R.id.addWeightButton);
        addWeightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is rejected here. Any other text that is no number is rejected
                // in addORUpdateGrowthRecord.
                if (!actualWeightEditText.getText().toString().equals("")) {
                    addORUpdateGrowthRecord();
                    // refreshFragment detaches and reattaches this fragment, which runs
                    // onCreateView again; that opens the database again and starts another full
                    // reload on top of the one addORUpdateGrowthRecord started.
                    refreshFragment();
                } else {
                    MessageUtils.showCustomToast(mainActivity, "Enter the weight");
                }
            }
        });

        weighGainedTextView = growthView.findViewById(R.id.weighGainedTextView);
        weighGainExpectedTextView = growthView.findViewById(R.id.weighGainExpectedTextView);

        topPercentageLayout = growthView.findViewById(R.id.topPercentageLayout);
        downPercentageLayout = growthView.findViewById(R.id.downPercentageLayout);
        percentageTextView = growthView.findViewById(R.id.percentageTextView);


    }

    /**
     * getFragmentManager returns the manager this fragment is attached to; the new transaction is
     * committed, not run at once.
     */
    public void refreshFragment() {
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    private void initChartView() {
        mainChart = growthView.findViewById(R.id.mainChart);

        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        int height = display.heightPixels;
        int width = display.widthPixels;

        // Touch, drag, scale and zoom are all off, so the chart only displays data.
        mainChart.setTouchEnabled(false);
        mainChart.setDragEnabled(false);
        mainChart.setScaleEnabled(false);
        mainChart.setDrawGridBackground(false);
        mainChart.setPinchZoom(false);
        mainChart.setDoubleTapToZoomEnabled(false);

        Description description = mainChart.getDescription();
        description.setText("Gestational Age [weeks]");
        description.setTextSize(11);
        description.setYOffset(10);


        Legend l = mainChart.getLegend();
        l.setEnabled(true);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(Color.BLACK);


        xAxis = mainChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(0xFFFD90A1);
        xAxis.setAxisLineWidth(1f);
        xAxis.setLabelCount(10);
        xAxis.setAxisMaximum(MAX_WEEK);
        xAxis.setAxisMinimum(0);

        YAxis leftAxis = mainChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        leftAxis.setLabelCount(10);
        // Y range spans from 5 kg under the pre-pregnancy weight to 5 kg over the highest week-40
        // bound, e.g. 55 to 81 for a base of 60 kg with normal BMI.
        leftAxis.setAxisMaximum(upperLimit40 + 5);
        leftAxis.setAxisMinimum(weightBeforePregnancy - 5);
        leftAxis.setDrawGridLines(false);
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setGridColor(0xFFFD90A1);
        leftAxis.setGridLineWidth(1);
        leftAxis.setAxisLineColor(0xFFFD90A1);
        leftAxis.setAxisLineWidth(1);

        YAxis rightAxis = mainChart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisLineColor(0xFFFD90A1);
        rightAxis.setAxisLineWidth(1);
        rightAxis.setDrawGridLines(false);


        LineDataSet upper = new LineDataSet(getUpperLimit(), "max weight");
        upper.setDrawValues(false);
        upper.setDrawCircleHole(false);
        upper.setDrawCircles(false);
        upper.setColor(mainActivity.getResources().getColor(R.color.palette_pink));

        LineDataSet lower = new LineDataSet(getDownLimit(), "min weight");
        lower.setDrawValues(false);
        lower.setDrawCircleHole(false);
        lower.setDrawCircles(false);
        lower.setColor(mainActivity.getResources().getColor(R.color.palette_pink_lite));

        // Building this set runs getCurrentWeights, which also replaces puredGrowTractionList;
        // loadGainPieChart depends on that list.
        LineDataSet current = getCurrentWeightDataSet();

        // Order in the list gives the legend order: max, min, then actual weight.
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(upper); // add the datasets
        lineDataSets.add(lower); // add the datasets
        lineDataSets.add(current);// add the datasets


        // create a data object with the datasets
        LineData data = new LineData(lineDataSets);

        // set data
        mainChart.setData(data);
        mainChart.invalidate();


    }

    private LineDataSet getCurrentWeightDataSet() {
        LineDataSet currentWeight = new LineDataSet(getCurrentWeights(), "Actual weight");
        // Cubic Bezier mode curves the line between weekly points instead of joining them with
        // straight segments.
        currentWeight.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        currentWeight.setDrawValues(false);
        currentWeight.setDrawCircleHole(false);
        currentWeight.setDrawCircles(true);
        currentWeight.setLineWidth(3);
        currentWeight.setColor(mainActivity.getResources().getColor(R.color.palette_blue));

        return currentWeight;
    }

    /**
     * Three points at weeks 0, 13 and 40, so the chart draws two straight segments starting from
     * the pre-pregnancy weight.
     */
    private ArrayList<Entry> getUpperLimit() {
        ArrayList<Entry> upperEntries = new ArrayList<>();
        upperEntries.add(new Entry(0, weightBeforePregnancy));
        upperEntries.add(new Entry(13, upperLimit13));
        upperEntries.add(new Entry(40, upperLimit40));

        return upperEntries;
    }

    private ArrayList<Entry> getDownLimit() {
        ArrayList<Entry> downEntries = new ArrayList<>();
        downEntries.add(new Entry(0, weightBeforePregnancy));
        downEntries.add(new Entry(13, downLimit13));
        downEntries.add(new Entry(40, downLimit40));

        return downEntries;
    }

    /**
     * Builds the actual-weight line from one record per week. Records start at index 1, so the
     * lowest-week record after deduplication is not plotted. The bound i <= 40 caps the line at 40
     * points, indices 1 through 40. Week and weight strings are parsed with Float.valueOf, which
     * throws on text that is not a number.
     */
    private ArrayList<Entry> getCurrentWeights() {
        ArrayList<Entry> currentEntries = new ArrayList<>();
        puredGrowTractionList = removeDuplicate(growthTractionVOArrayList);
        for (int i = 1; i < puredGrowTractionList.size(); i++) {
            if (i <= 40) {
                String weight = puredGrowTractionList.get(i).getWeight_registered();
                String week = puredGrowTractionList.get(i).getWeek();
                currentEntries.add(new Entry(Float.valueOf(week), Float.valueOf(weight)));
                Log.d("growTractionObject", weight);
            }

        }

        return currentEntries;
    }

    /**
     * Sets the week-13 bounds at base +0.5 and +2 kg for every BMI range; only the week-40 extra
     * gain differs by BMI. For BMI 22 and 60 kg: 60.5 and 62 at week 13, 71.5 and 76 at week 40.
     */
    private void calculateLimitation() {
        float bmi = sharedPreference.getBMI(mainActivity);
        // expected weight gain ranges depend on the BMI category
        if (bmi < 18.5) {
            downLimit13 = weightBeforePregnancy + 0.5f;
            upperLimit13 = weightBeforePregnancy + 2f;
            downLimit40 = weightBeforePregnancy + 0.5f + 12f;
            upperLimit40 = weightBeforePregnancy + 2f + 16f;
        } else if (bmi >= 18.5 && bmi < 25) {
            downLimit13 = weightBeforePregnancy + 0.5f;
            upperLimit13 = weightBeforePregnancy + 2f;
            downLimit40 = weightBeforePregnancy + 0.5f + 11f;
            upperLimit40 = weightBeforePregnancy + 2f + 14f;
        } else if (bmi >= 25 && bmi < 30) {
            downLimit13 = weightBeforePregnancy + 0.5f;
            upperLimit13 = weightBeforePregnancy + 2f;
            downLimit40 = weightBeforePregnancy + 0.5f + 6.5f;
            upperLimit40 = weightBeforePregnancy + 2f + 9.5f;
        } else if (bmi >= 30) {
            downLimit13 = weightBeforePregnancy + 0.5f;
            upperLimit13 = weightBeforePregnancy + 2f;
            downLimit40 = weightBeforePregnancy + 0.5f + 4.5f;
            upperLimit40 = weightBeforePregnancy + 2f + 7f;
        }

        Log.d("limitation_UP_13", String.valueOf(upperLimit13));
        Log.d("limitation_DOWN_13", String.valueOf(downLimit13));
        Log.d("limitation_UP_40", String.valueOf(upperLimit40));
        Log.d("limitation_DOWN_40", String.valueOf(downLimit40));
    }


    /**
     * Mean expected gain is the midpoint of the week-40 bounds minus the base weight, e.g. (71.5 +
     * 76) / 2 - 60 = 13.75 kg. The latest weight comes from puredGrowTractionList, so
     * initChartView must have run first. On an empty list get(-1) throws
     * IndexOutOfBoundsException.
     */
    public void loadGainPieChart() {
        meanWeightGainEndOfPregrancy = ((upperLimit40 + downLimit40) / 2) - weightBeforePregnancy;
        Log.d("meanWeight", String.valueOf(meanWeightGainEndOfPregrancy));
        // Sorts the raw loaded list in place; the gain itself reads the separate deduplicated
        // list.
        sort(growthTractionVOArrayList);
        actualgain = Float.valueOf(puredGrowTractionList.get((puredGrowTractionList.size() - 1)).getWeight_registered()) - weightBeforePregnancy;
        String meanString = String.format("%.1f", (meanWeightGainEndOfPregrancy));
        String actualString = String.format("%.1f", (actualgain ));
        weighGainedTextView.setText(actualString + " kg");
        weighGainExpectedTextView.setText(meanString + " kg");
        // Gain as a share of the mean expected gain: 6.875 kg of 13.75 kg gives 50.0%.
        float percentge = (actualgain / meanWeightGainEndOfPregrancy) * 100;
        percentageTextView.setText(String.format("%.1f", (percentge)) + "%");
        // The two layouts split the bar by weight, 100 - p on top and p below; at 50% both weigh
        // 50.
        topPercentageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 100 - percentge));
        downPercentageLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, percentge));

    }


    /**
     * Parses the typed weight and turns the selected date into a week count from the saved
     * reference date. It then updates the row for that exact day, month and year, or inserts one.
     * In every case except a parse failure, it clears the list and starts a reload, even when the
     * date was refused.
     */
    private void addORUpdateGrowthRecord() {
        float actualWeight;
        try {
            actualWeight = Float.valueOf(actualWeightEditText.getText().toString());
        } catch (NumberFormatException e) {
            // Text such as a lone "." is no weight.
            MessageUtils.showCustomToast(mainActivity, "Enter the weight");
            return;
        }
        // Gain is the difference from the weight the adapter last passed in, kept to two decimals,
        // e.g. 64.5 after 63 gives "1.50".
        String weightGain = String.format("%.2f", (actualWeight - lastWeightRegistered));
        String weightRegistered = String.format("%.2f", (actualWeight));
        getTheSavedDate();
        int pastdays = mainActivity.getPastDays(selectedYear, selectedMonth, selectedDay, savedYear, savedMonth, savedDay);
        Log.d("pastDays", String.valueOf(pastdays));
        int pastWeeks = mainActivity.getWeekByDays(pastdays);
        Log.d("pastWeeks", String.valueOf(pastWeeks));
        String week = String.valueOf(pastWeeks);
        // Only a positive day count is stored; zero or negative means the picked date is on or
        // before the saved reference date.
        if (pastdays > 0) {
            int rowId = checkIsDataAlreadyInDBorNot(TABLE_NAME, "day", String.valueOf(selectedDay), "month", String.valueOf(selectedMonth), "year", String.valueOf(selectedYear));
            // -100 is the lookup's marker for no row on that date.
            if (rowId != -100) {
                updateGrowthDatabase(weightRegistered, week, weightGain, rowId);
            } else {
                insertOnDatabase(weightRegistered, week, weightGain);
            }
        } else {
            MessageUtils.showCustomToast(mainActivity, "do not choose the time before pregnancy");
        }

        growthTractionVOArrayList.clear();
        new GetAllGrowthTraction().execute();
        spaceFocusableView = growthView.findViewById(R.id.spaceFocusableView);
        spaceFocusableView.requestFocus();
    }

    /**
     * Builds a query that compares each column to its value unquoted; here the values are the
     * selected day, month and year as integer strings. Returns -100 when nothing matches. When
     * several rows match, the loop leaves the id of the last row the cursor visits.
     */
    private int checkIsDataAlreadyInDBorNot(String TableName,
                                            String dbfield, String fieldValue, String dbfield2, String fieldValue2, String dbfield3, String fieldValue3) {
        String Query = "Select * from " + TableName + " where " + dbfield + "=" + fieldValue + " and " + dbfield2 + "=" + fieldValue2 + " and " + dbfield3 + "=" + fieldValue3;
        Cursor cursor = newDb.rawQuery(Query, null);
        if (cursor.getCount() <= 0) {
            cursor.close();
            return -100;
        } else {
            int rowId = -100;
            int rowIdColumn = cursor.getColumnIndex("growth_row_id");
            if (cursor.moveToFirst()) {
                do {
                    rowId = cursor.getInt(rowIdColumn);

                } while (cursor.moveToNext());
            }
            cursor.close();
            return rowId;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the host activity's loading overlay once this fragment is in the foreground.
        mainActivity.fragmentLoadingLayout.setVisibility(View.INVISIBLE);
    }

    private void initDatabase() {
        DbHelper = new DBHelper(mainActivity);
        try {
            // An IOException here is only printed, and opening the database below still goes
            // ahead.
            DbHelper.createGrowthTraction();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String path = DbHelper.getDatabasePath("growth_traction.db");
        newDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        // Loading runs off the UI thread. The list view, chart and gain are filled in onPostExecute.
        new GetAllGrowthTraction().execute();

    }

    private void getTheSavedDate() {

        savedYear = sharedPreference.getYear(mainActivity);
        savedMonth = sharedPreference.getMonth(mainActivity);
        savedDay = sharedPreference.getDay(mainActivity);

    }

    private void handleDatePickerDialog() {

        // The dialog always opens at the date captured when the fragment was created, not at the
        // last date picked.
        DatePickerDialog dialog = new DatePickerDialog(mainActivity, R.style.MyDatePickerStyle, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
// change year and month
                selectedYear = year;
                selectedDay = dayOfMonth;
                // DatePicker months are 0-based; the increment stores the 1-based month used in
                // the database and the label.
                selectedMonth = ++monthOfYear;
                final String dateText = selectedDay + "/" + (selectedMonth) + "/" + selectedYear;
                dateOfMeasurementButton.setText(dateText);


            }
        }, currentYear, currentMonth, currentDay);
        dialog.show();
        // Max date is today's time, so future dates cannot be picked.
        dialog.getDatePicker().setMaxDate(new Date().getTime());

    }

    /**
     * Float.valueOf throws NumberFormatException when the string is not a number.
     */
    public void setLastWeightRegistered(String lastWeightRegistered) {
        this.lastWeightRegistered = Float.valueOf(lastWeightRegistered);
    }

    private void insertOnDatabase(String weightRegistered, String week, String weightGain) {
        ContentValues contentValues = new ContentValues();
        // Stores the button label as the date text; the label and the day, month and year fields
        // are set together at startup and in the picker, so they agree.
        contentValues.put("date", dateOfMeasurementButton.getText().toString().trim());
        contentValues.put("day", String.valueOf(selectedDay));
        contentValues.put("month", String.valueOf(selectedMonth));
        contentValues.put("year", String.valueOf(selectedYear));
        contentValues.put("week", week);
        contentValues.put("weight_registered", weightRegistered);
        contentValues.put("weight_gain", weightGain);


        newDb.insert(TABLE_NAME, null, contentValues);
    }


    /**
     * Writes the same columns as insertOnDatabase but matches the row by id through a bound
     * argument.
     */
    private void updateGrowthDatabase(String weightRegistered, String week, String weightGain, int rowId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("date", dateOfMeasurementButton.getText().toString().trim());
        contentValues.put("day", String.valueOf(selectedDay));
        contentValues.put("month", String.valueOf(selectedMonth));
        contentValues.put("year", String.valueOf(selectedYear));
        contentValues.put("week", week);
        contentValues.put("weight_registered", weightRegistered);
        contentValues.put("weight_gain", weightGain);

        String whereClause = "growth_row_id=? ";
        String[] whereArgs = {Integer.toString(rowId)};
        newDb.update(TABLE_NAME, contentValues, whereClause, whereArgs);
    }

    /**
     * The condition is built by joining the column name and value as given. Returns true when at
     * least one row was removed. A reload starts before returning, and its result arrives later on
     * the UI thread.
     */
    public boolean deleteRows(String columnName, String value) {
        boolean result = newDb.delete(TABLE_NAME, columnName + "=" + value, null) > 0;
        new GetAllGrowthTraction().execute();
        return result;
    }


    /**
     * Loads the whole table in the background, then on the UI thread sorts it, binds the list
     * adapter and, when a base weight exists, draws the chart and the gain display.
     */
    private class GetAllGrowthTraction extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The query has no ORDER BY, so rows come back in the database's order and are sorted
            // by week afterwards.
            String sql = "SELECT *  FROM growth_traction ";
            Cursor cursor = newDb.rawQuery(sql, null);
            int indexID = cursor.getColumnIndex("growth_row_id");
            int indexDate = cursor.getColumnIndex("date");
            int indexDay = cursor.getColumnIndex("day");
            int indexMonth = cursor.getColumnIndex("month");
            int indexYear = cursor.getColumnIndex("year");
            int indexWeek = cursor.getColumnIndex("week");
            int indexWeightRegister = cursor.getColumnIndex("weight_registered");
            int indexWeightGain = cursor.getColumnIndex("weight_gain");

            // The rows go into a local list and are published with one assignment at the end, so
            // the UI never sees a half-filled list.
            ArrayList<GrowthTractionVO> loadedGrowthTractionList = new ArrayList<>();

            if (cursor.moveToFirst()) {
                do {
                    GrowthTractionVO growthTractionVO = new GrowthTractionVO();
                    growthTractionVO.setGrowth_row_id(cursor.getInt(indexID));
                    growthTractionVO.setDate(cursor.getString(indexDate));
                    growthTractionVO.setDay(cursor.getString(indexDay));
                    growthTractionVO.setMonth(cursor.getString(indexMonth));
                    growthTractionVO.setYear(cursor.getString(indexYear));
                    growthTractionVO.setWeek(cursor.getString(indexWeek));
                    growthTractionVO.setWeight_registered(cursor.getString(indexWeightRegister));
                    growthTractionVO.setWeight_gain(cursor.getString(indexWeightGain));
                    loadedGrowthTractionList.add(growthTractionVO);

                } while (cursor.moveToNext());
            }
            cursor.close();
            growthTractionVOArrayList = loadedGrowthTractionList;

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            sort(growthTractionVOArrayList);
            // The adapter receives this fragment, so rows can call back into deleteRows and
            // setLastWeightRegistered.
            growthTractionList.setAdapter(new GrowthTractionListAdapter(mainActivity, GrowthWeightTractionFragment.this, growthTractionVOArrayList));
            // Seting the size for the main container layout.
            ListViewHelper.getListViewSize(growthTractionList);
            if (weightBeforePregnancy != 0) {
                initChartView();
                loadGainPieChart();
            }
        }
    }

    /**
     * Sorts in place by week as integers, so week 9 comes before week 10. For each position it
     * swaps in any later element with a smaller week, leaving the smallest remaining week there.
     * Weeks [12, 5, 8] go to [5, 12, 8], then [5, 8, 12]. A week string that is not an integer
     * throws NumberFormatException.
     */
    private void sort(ArrayList<GrowthTractionVO> arr) {
        GrowthTractionVO temp;
        int index = 0;
        for (int i = 0; i < arr.size() - 1; i++) {
            index = i + 1;
            for (int j = index; j < arr.size(); j++) {
                if (Integer.valueOf(arr.get(i).getWeek()) > Integer.valueOf(arr.get(j).getWeek())) {
                    temp = arr.get(i);
                    arr.set(i, arr.get(j));
                    arr.set(j, temp);
                }
            }
        }
    }

    /**
     * Returns a new list with one record per week and also sorts the list passed in, in place.
     * After sorting, same-week records are next to each other, so only the first of each run is
     * kept. The sort is not stable, so which same-week record comes first depends on the swaps.
     */
    private ArrayList<GrowthTractionVO> removeDuplicate(ArrayList<GrowthTractionVO> growthTractionArray) {
        ArrayList<GrowthTractionVO> tempGrowthTraction = new ArrayList<>();
        sort(growthTractionArray);
        for (GrowthTractionVO growthTractionVO : growthTractionArray) {
            Log.d("growWeekName", growthTractionVO.getWeek() + " = " + growthTractionVO.getWeight_registered());
        }
        // With -5 as the start value, the first record is kept whenever its week is not -5.
        int duplicateWeek = -5;
        for (int i = 0; i < growthTractionArray.size(); i++) {
            if (duplicateWeek != Integer.valueOf(growthTractionArray.get(i).getWeek())) {
                GrowthTractionVO growthTractionVO = growthTractionArray.get(i);
                duplicateWeek = Integer.valueOf(growthTractionArray.get(i).getWeek());
                tempGrowthTraction.add(growthTractionVO);
            } else {
                Log.d("duplicated", "found");
            }
        }
        for (GrowthTractionVO growthTractionVO : tempGrowthTraction) {
            Log.d("growWeekName_temp", growthTractionVO.getWeek() + " = " + growthTractionVO.getWeight_registered());
        }
        // The kept records are already in week order, so this sort leaves their order unchanged.
        sort(tempGrowthTraction);
        for (GrowthTractionVO growthTractionVO : tempGrowthTraction) {
            Log.d("growWeekName_temp_sort", growthTractionVO.getWeek() + " = " + growthTractionVO.getWeight_registered());
        }

        return tempGrowthTraction;
    }


}
