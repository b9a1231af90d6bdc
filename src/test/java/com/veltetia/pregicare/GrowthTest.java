/*
 * Robolectric tests for the growth traction screens. On the BMI tab, typed height and weight give
 * a BMI value, a category and a baseline row in growth_traction.db. On the weight tab, weights are
 * added, replaced, refused or removed, and drawn as a chart against minimum and maximum lines. The
 * about tab shows text. The @Before step opens growth in week 15. Each helper re-finds views on
 * whichever fragment is shown, because tab switches replace the fragment. Results are checked in
 * three ways: in the UI, by reading the database file directly, and by reading the chart's private
 * data through reflection.
 */
package com.veltetia.pregicare;

import static com.veltetia.pregicare.AppTestSupport.context;
import static com.veltetia.pregicare.AppTestSupport.idle;
import static com.veltetia.pregicare.AppTestSupport.shown;
import static com.veltetia.pregicare.AppTestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.GrowthWeightTractionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GrowthTest {
    // The period began 100 days ago, so today is in week 15.
    private static final int DAYS = 100;
    private MainActivity activity;

    @Before
    public void openGrowth() {
        activity = AppTestSupport.startMain(DAYS);
        activity.changeTabDesignAndLoadDefault("category4GrowthTraction");
        idle();
    }

    private <T extends View> T view(int id) {
        return shown(activity).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Idles after setText so any work posted by the text change finishes before the result is
     * asserted.
     */
    private void type(int id, String value) {
        ((TextView) view(id)).setText(value);
        idle();
    }

    private void bmi(String height, String weight) {
        type(R.id.heightEditText, height);
        type(R.id.weightEditText, weight);
    }

    private void waitForRecords() {
        // Waits for the weight fragment to be shown and for its list to get an adapter, since the
        // records arrive after the tab switch.
        waitFor(() -> shown(activity) instanceof GrowthWeightTractionFragment
                && ((ListView) view(R.id.growthTractionList)).getAdapter() != null);
    }

    private void openWeights() {
        activity.loadTab2(null);
        waitForRecords();
    }

    private void addWeight(String weight) {
        type(R.id.actualWeightEditText, weight);
        view(R.id.addWeightButton).performClick();
        waitForRecords();
    }

    private void pickDaysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        view(R.id.dateOfMeasurementButton).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, and so are the picker's, so the month passes through
        // unchanged.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** week, weight_registered and weight_gain of every growth_traction row. */
    private List<List<String>> records() {
        // Opens the app's database file read-only, so the test sees what was actually stored.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context().getDatabasePath("growth_traction.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        List<List<String>> rows = new ArrayList<>();
        // Ordering by growth_row_id keeps insertion order, so index 0 is the baseline row.
        Cursor c = db.rawQuery("SELECT week, weight_registered, weight_gain FROM growth_traction ORDER BY growth_row_id", null);
        while (c.moveToNext()) {
            rows.add(asList(c.getString(0), c.getString(1), c.getString(2)));
        }
        c.close();
        db.close();
        return rows;
    }

    /** The chart's lines (max, min, actual) as "x:y" points; the chart stand-in keeps its data privately. */
    private List<List<String>> chartLines() throws Exception {
        // Reads LineChart's private "data" field, so the test breaks if that field is renamed.
        Field data = LineChart.class.getDeclaredField("data");
        data.setAccessible(true);
        List<List<String>> lines = new ArrayList<>();
        for (ILineDataSet set : ((LineData) data.get(view(R.id.mainChart))).getDataSets()) {
            List<String> points = new ArrayList<>();
            for (Entry e : set.getValues()) {
                // x is truncated to an int and y keeps its float form, giving points like
                // "40:76.0".
                points.add((int) e.getX() + ":" + e.getY());
            }
            lines.add(points);
        }
        return lines;
    }

    private View row(int position) {
        ListView list = view(R.id.growthTractionList);
        // Builds a fresh row view for the position, whether or not it is on screen.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void bmiShowsResultStoresBaselineAndComesBack() {
        bmi("1.6", "60");
        // 60 / 1.6² = 60 / 2.56 = 23.4375, shown rounded to two decimals as "23.44".
        assertEquals("23.44", text(R.id.myBMITextView));
        assertEquals("2(Normal weight)", text(R.id.myCategoryTextView));
        // The baseline is saved as week 0 with weight "60.0" and gain "0"; rows added later use
        // two decimals.
        assertEquals(asList("0", "60.0", "0"), records().get(0));
        // Leaving for another tab and back must restore the typed values and the computed BMI.
        activity.loadTab3(null);
        idle();
        activity.loadTab1(null);
        idle();
        assertEquals("1.6", text(R.id.heightEditText));
        assertEquals("60", text(R.id.weightEditText));
        assertEquals("23.44", text(R.id.myBMITextView));
    }

    @Test
    public void bmiCategoryBounds() {
        // With height 1.0 the BMI equals the weight, so the cases probe both sides of the 18.5, 25
        // and 30 bounds.
        type(R.id.heightEditText, "1.0");
        String[][] cases = {{"18.4", "1(Underweight)"}, {"18.5", "2(Normal weight)"}, {"24.9", "2(Normal weight)"},
                {"25", "3(Overweight)"}, {"29.9", "3(Overweight)"}, {"30", "4(Obese)"}};
        for (String[] c : cases) {
            type(R.id.weightEditText, c[0]);
            assertEquals(c[0], c[1], text(R.id.myCategoryTextView));
        }
    }

    @Test
    public void weightTractionAsksForBmiWeightFirst() {
        openWeights();
        // Without a saved baseline weight, opening the weight tab shows this toast.
        assertEquals("first of all in MY BMI tab you must enter your weight before pregnancy ",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weightTractionAddsPickedDateAndDrawsIt() throws Exception {
        bmi("1.6", "60");
        openWeights();
        assertEquals("before pregnancy", ((TextView) row(0).findViewById(R.id.growthTractionDateTextView)).getText().toString());
        pickDaysAgo(33); // day 67 of the pregnancy: week 10
        addWeight("65");
        // The gain is 65 - 60 = 5.00 in week 10.
        assertEquals(asList("10", "65.00", "5.00"), records().get(1));
        // For this normal band, both limit lines start at the 60 kg baseline. At week 13 the
        // maximum adds 2 kg and the minimum 0.5 kg; at week 40 they add 16 and 11.5 kg.
        assertEquals(asList(asList("0:60.0", "13:62.0", "40:76.0"), asList("0:60.0", "13:60.5", "40:71.5"),
                asList("10:65.0")), chartLines());
        assertEquals("5.0 kg", text(R.id.weighGainedTextView));
        // These strings fit an expected gain of 13.75, the mean of the 11.5 and 16 kg limits,
        // shown as 13.8, since 5 / 13.75 = 36.4%.
        assertEquals("13.8 kg", text(R.id.weighGainExpectedTextView));
        assertEquals("36.4%", text(R.id.percentageTextView));
    }

    @Test
    public void sameDateReplacesItsRecord() {
        bmi("1.6", "60");
        openWeights();
        addWeight("62"); // for the date shown: today, week 15
        addWeight("63");
        // A second weight on the same date replaces the first, leaving week 15 at 63 with a gain
        // of 3.00 and no extra row.
        assertEquals(asList(asList("0", "60.0", "0"), asList("15", "63.00", "3.00")), records());
    }

    @Test
    public void emptyOrNonNumericWeightAndDateBeforeStartAreRefused() {
        bmi("1.6", "60");
        openWeights();
        addWeight("");
        assertEquals("Enter the weight", ShadowToast.getTextOfLatestToast());
        // The date picked here stays selected for the "." attempt that follows; every refused
        // entry leaves only the baseline row.
        pickDaysAgo(DAYS + 3);
        addWeight("58");
        assertEquals("do not choose the time before pregnancy", ShadowToast.getTextOfLatestToast());
        addWeight(".");
        assertEquals("Enter the weight", ShadowToast.getTextOfLatestToast());
        assertEquals(1, records().size());
    }

    @Test
    public void removeDeletesTheRow() {
        bmi("1.6", "60");
        openWeights();
        addWeight("62");
        // Row 0 is the baseline, so row 1 is the weight just added.
        row(1).findViewById(R.id.removeGrowthImageButton).performClick();
        waitForRecords();
        assertEquals(1, records().size());
        assertEquals(1, ((ListView) view(R.id.growthTractionList)).getAdapter().getCount());
    }

    @Test
    public void week40LimitsFollowTheBmiBand() throws Exception {
        // weight (= BMI at 1 m), then min and max weight at week 40
        String[][] bands = {{"18", "30.5", "36.0"}, {"20", "31.5", "36.0"}, {"27", "34.0", "38.5"}, {"32", "37.0", "41.0"}};
        for (String[] band : bands) {
            // Each band goes back to the BMI tab and retypes, so the weight tab reloads with the
            // new baseline. For example, weight 18 gives week-40 limits of 18 + 12.5 = 30.5 and 18
            // + 18 = 36.0.
            activity.loadTab1(null);
            idle();
            bmi("1.0", band[0]);
            openWeights();
            List<List<String>> lines = chartLines();
            assertEquals("40:" + band[2], lines.get(0).get(2));
            assertEquals("40:" + band[1], lines.get(1).get(2));
        }
    }

    @Test
    public void aboutShowsText() {
        activity.loadTab3(null);
        idle();
        assertTrue(allText(shown(activity).getView()).contains("Body mass index"));
    }

    private static String allText(View v) {
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        // Recurses through every child group and adds up each TextView's text, so a phrase is
        // found anywhere on the page.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            text += allText(((ViewGroup) v).getChildAt(i));
        }
        return text;
    }
}
