/*
 * Robolectric tests of the baby names screens. Helpers start MainActivity on the baby-name
 * category, wait for the origin fragment's lists to fill, and compare what list rows show with
 * rows read from the BabyName table in pregicare_toolkit.db. The activity field is set by
 * openOrigins and read by every other helper, so openOrigins must run first in each test;
 * openFavorite and the tab loads then swap the shown fragment in place. Tests cover origin listing
 * and switching, the heart toggle, deleting a favorite, adding a typed name and the about page.
 */
package com.veltetia.pregicare;

import static com.veltetia.pregicare.AppTestSupport.shown;
import static com.veltetia.pregicare.AppTestSupport.tap;
import static com.veltetia.pregicare.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.NameAboutFragment;
import com.veltetia.pregicare.fragments.NameFavoriteFragment;
import com.veltetia.pregicare.fragments.NameOriginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NamesTest {

    /**
     * Set by openOrigins; list, texts and openFavorite read the currently shown fragment through
     * it.
     */
    private MainActivity activity;

    private View openOrigins() {
        activity = AppTestSupport.startMain(70);
        activity.changeTabDesignAndLoadDefault("category3BabyName");
        // Waits for the fragment and for rows actually laid out in both the girl and the boy list,
        // not just for the fragment to appear.
        waitFor(() -> shown(activity) instanceof NameOriginFragment
                && list(R.id.girlListView).getChildCount() > 0 && list(R.id.boyListView).getChildCount() > 0);
        return shown(activity).getView();
    }

    private View openFavorite() {
        // Loads tab 2 directly, with no clicked view, instead of tapping a tab button.
        activity.loadTab2(null);
        waitFor(() -> shown(activity) instanceof NameFavoriteFragment
                && list(R.id.favoriteListView).getAdapter() != null);
        return shown(activity).getView();
    }

    private ListView list(int id) {
        // Looks the id up in whatever fragment is shown at call time, so reads after a tab change
        // hit the new fragment.
        return shown(activity).getView().findViewById(id);
    }

    /** The texts the list's rows show. */
    private List<String> texts(int listId, int textId) {
        ListView lv = list(listId);
        ListAdapter adapter = lv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh from the adapter with no view to reuse, so rows outside the
            // laid-out area are read too, unlike getChildAt, which only sees laid-out rows.
            View row = adapter.getView(i, null, lv);
            out.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return out;
    }

    private List<String> query(String sql, String... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                AppTestSupport.context().getDatabasePath("pregicare_toolkit.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery(sql, args);
        List<String> out = new ArrayList<>();
        while (c.moveToNext()) {
            // Only column 0 is kept, as strings, so the favorite flag reads back as "1" or "0".
            out.add(c.getString(0));
        }
        c.close();
        db.close();
        return out;
    }

    private List<String> names(String origin, String gender) {
        // Rows come in name_row_id order, the order the lists are expected to show.
        return query("SELECT name FROM BabyName WHERE name_origin=? AND gender=? ORDER BY name_row_id", origin, gender);
    }

    @Test
    public void originsListedOnceEachAndFirstOriginNamesShown() {
        openOrigins();
        List<String> origins = texts(R.id.selectNameOriginListView, R.id.nameOriginTextView);
        // Compared as sets: every distinct origin appears in the list and nothing else does; the
        // next line then rules out repeats.
        assertEquals(new HashSet<>(query("SELECT DISTINCT name_origin FROM BabyName")), new HashSet<>(origins));
        assertEquals(new HashSet<>(origins).size(), origins.size());
        // At least two origins are needed, since the switching test picks index 1.
        assertTrue(origins.size() > 1);
        // The first origin is the one selected by default, so its girl and boy names must fill the
        // two lists in table order.
        assertEquals(names(origins.get(0), "girl"), texts(R.id.girlListView, R.id.nameTextView));
        assertEquals(names(origins.get(0), "boy"), texts(R.id.boyListView, R.id.nameTextView));
    }

    @Test
    public void tappingAnotherOriginShowsItsNames() {
        openOrigins();
        ListView origins = list(R.id.selectNameOriginListView);
        String second = texts(R.id.selectNameOriginListView, R.id.nameOriginTextView).get(1);
        // Simulates tapping the second origin row, passing position and id 1.
        origins.performItemClick(origins.getChildAt(1), 1, 1);
        AppTestSupport.idle();
        assertEquals(names(second, "girl"), texts(R.id.girlListView, R.id.nameTextView));
        assertEquals(names(second, "boy"), texts(R.id.boyListView, R.id.nameTextView));
    }

    @Test
    public void heartMarksAndUnmarksFavorite() {
        openOrigins();
        View row = list(R.id.girlListView).getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.nameTextView)).getText().toString();
        View heart = row.findViewById(R.id.heart_favorite_ImageView);
        String sql = "SELECT favorite FROM BabyName WHERE name=?";
        tap(heart);
        // The flag is read straight from the database after each tap: the first tap gives "1" and
        // a pink heart background, the second gives back "0" and a white heart.
        assertEquals("1", query(sql, name).get(0));
        assertEquals(R.drawable.heart_pink, shadowOf(heart.getBackground()).getCreatedFromResId());
        tap(heart);
        assertEquals("0", query(sql, name).get(0));
        assertEquals(R.drawable.heart_white, shadowOf(heart.getBackground()).getCreatedFromResId());
    }

    @Test
    public void favoriteMarkedOnOriginShowsOnFavoriteAndDeleteUnmarksIt() {
        openOrigins();
        // Uses the second boy row, so the boy list needs at least two laid-out rows.
        View row = list(R.id.boyListView).getChildAt(1);
        String name = ((TextView) row.findViewById(R.id.nameTextView)).getText().toString();
        tap(row.findViewById(R.id.heart_favorite_ImageView));

        // The favorite tab must list exactly the one name just marked.
        openFavorite();
        assertEquals(List.of(name), texts(R.id.favoriteListView, R.id.nameTextView));
        ListAdapter before = list(R.id.favoriteListView).getAdapter();
        tap(list(R.id.favoriteListView).getChildAt(0).findViewById(R.id.deleteImageView));
        // Deleting installs a new adapter, so waiting for a different instance marks the refresh;
        // after it the list is empty and the database flag is back to "0".
        waitFor(() -> list(R.id.favoriteListView).getAdapter() != before);
        assertEquals(0, list(R.id.favoriteListView).getAdapter().getCount());
        assertEquals("0", query("SELECT favorite FROM BabyName WHERE name=?", name).get(0));
    }

    @Test
    public void typedNameLongerThanThreeLettersIsAddedAsCustomFavorite() {
        openOrigins();
        View root = openFavorite();
        ListAdapter before = list(R.id.favoriteListView).getAdapter();
        ((EditText) root.findViewById(R.id.addFavoriteEditText)).setText("Maple");
        // Maple has five letters, more than three, so it is added and saved with origin custom and
        // favorite '1'.
        tap(root.findViewById(R.id.addFavoriteNameImageView));
        waitFor(() -> list(R.id.favoriteListView).getAdapter() != before);
        assertEquals(List.of("Maple"), texts(R.id.favoriteListView, R.id.nameTextView));
        assertEquals(List.of("custom"), query("SELECT name_origin FROM BabyName WHERE name=? AND favorite='1'", "Maple"));
    }

    @Test
    public void originWithNoBoysShowsEmptyBoysAfterAnother() {
        openOrigins();
        View root = openFavorite();
        ListAdapter before = list(R.id.favoriteListView).getAdapter();
        ((EditText) root.findViewById(R.id.addFavoriteEditText)).setText("Maple");
        tap(root.findViewById(R.id.addFavoriteNameImageView));
        waitFor(() -> list(R.id.favoriteListView).getAdapter() != before);
        // Back on tab 1, the origins now include custom, created by the added name.
        activity.loadTab1(null);
        waitFor(() -> shown(activity) instanceof NameOriginFragment
                && list(R.id.selectNameOriginListView).getChildCount() > 0 && list(R.id.boyListView).getChildCount() > 0);
        List<String> origins = texts(R.id.selectNameOriginListView, R.id.nameOriginTextView);
        ListView originList = list(R.id.selectNameOriginListView);
        int custom = origins.indexOf("custom");
        // Picks any origin other than custom: index 1 if custom comes first, else index 0.
        int other = custom == 0 ? 1 : 0;
        // Selecting a normal origin first fills the boy list, so the custom selection after it
        // must actually clear those rows rather than leave them.
        originList.performItemClick(null, other, other);
        AppTestSupport.idle();
        assertEquals(names(origins.get(other), "boy"), texts(R.id.boyListView, R.id.nameTextView));
        originList.performItemClick(null, custom, custom);
        AppTestSupport.idle();
        assertEquals(List.of("Maple"), texts(R.id.girlListView, R.id.nameTextView));
        // The custom origin holds only Maple, shown in the girl list, and no boy rows remain laid
        // out.
        assertEquals(0, list(R.id.boyListView).getChildCount());
    }

    @Test
    public void shortNameIsRefused() {
        openOrigins();
        View root = openFavorite();
        EditText field = root.findViewById(R.id.addFavoriteEditText);
        field.setText("Ann");
        tap(root.findViewById(R.id.addFavoriteNameImageView));
        // Ann has only three letters, so the field shows an error, nothing is written to the table
        // and the favorite list stays empty.
        assertEquals("the name is too short", field.getError().toString());
        assertTrue(query("SELECT name FROM BabyName WHERE name=?", "Ann").isEmpty());
        assertEquals(0, list(R.id.favoriteListView).getAdapter().getCount());
    }

    @Test
    public void aboutShowsItsText() {
        openOrigins();
        activity.loadTab3(null);
        AppTestSupport.idle();
        assertTrue(shown(activity) instanceof NameAboutFragment);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the phrase, ignoring case, so any
        // view mentioning the favorite page passes.
        shown(activity).getView().findViewsWithText(found, "Favorite page", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }
}
