/*
 * Robolectric tests for the daily digest tab. The FAQs tile opens a detail view with a header, a
 * title and five questions. Tapping a question toggles its answer, and tapping the header rebuilds
 * the tile screen. The adapter's colours cycle by question id. The fetal doppler button opens a
 * store listing and falls back to a web page. openFaqs waits for the digest rows, which load off
 * the main thread, before tapping a tile. The doppler tests make only one URI resolvable, so the
 * started intent shows which branch ran.
 */
package com.veltetia.pregicare;

import static com.veltetia.pregicare.AppTestSupport.shown;
import static com.veltetia.pregicare.AppTestSupport.startMain;
import static com.veltetia.pregicare.AppTestSupport.tap;
import static com.veltetia.pregicare.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veltetia.pregicare.activities.MainActivity;
import com.veltetia.pregicare.fragments.DailyDigestFragment;
import com.veltetia.pregicare.fragments.adapters.DailyDigestAdapter;
import com.veltetia.pregicare.vo.DailyDigestVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DigestTest {
    private static final String MARKET = "market://details?id=com.appinaweek.enpocketfetaldoppler";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.appinaweek.enpocketfetaldoppler";

    private static int resId(View v) {
        // Returns 0 for a view with no background, so rows that should get no colour compare
        // against 0.
        return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Opens the daily digest tab, waits for its rows and taps the FAQs tile. */
    private static DailyDigestFragment openFaqs(MainActivity activity) {
        activity.loadTab3(null);
        AppTestSupport.idle();
        DailyDigestFragment f = shown(activity);
        // The tile is tapped only after the digest rows have been loaded.
        waitFor(() -> f.allDailyDigestVos != null);
        tap(f.getView().findViewById(R.id.faqsRLayout));
        return f;
    }

    @Test
    public void tileShowsHeaderTitleAndQuestions() {
        MainActivity activity = startMain(70);
        View v = openFaqs(activity).getView();
        assertEquals(View.GONE, v.findViewById(R.id.dailyDigestCategoryContainerID).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.dailyDigestDetailsLayoutID).getVisibility());
        // The FAQs tile must swap the tile grid for the detail layout with header drawable 5.
        assertEquals(R.drawable.daily_digest_detail_5, resId(v.findViewById(R.id.dd_HeaderImageViewID)));
        assertEquals("FAQs", ((TextView) v.findViewById(R.id.categoryTitle)).getText().toString());
        ListView list = v.findViewById(R.id.questionAnswerListID);
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("When will I feel the baby move?",
                ((TextView) row.findViewById(R.id.questionTextView)).getText().toString());
    }

    @Test
    public void tapOnQuestionShowsAndHidesAnswer() {
        MainActivity activity = startMain(70);
        ListView list = openFaqs(activity).getView().findViewById(R.id.questionAnswerListID);
        // getChildAt needs the list already laid out; row 0 is the first visible row.
        View row = list.getChildAt(0);
        View answer = row.findViewById(R.id.answerLayout);
        assertEquals(View.GONE, answer.getVisibility());
        tap(row.findViewById(R.id.questionLayout));
        assertEquals(View.VISIBLE, answer.getVisibility());
        tap(row.findViewById(R.id.questionLayout));
        assertEquals(View.GONE, answer.getVisibility());
    }

    @Test
    public void tapOnHeaderGoesBackToTiles() {
        MainActivity activity = startMain(70);
        DailyDigestFragment f = openFaqs(activity);
        tap(f.getView().findViewById(R.id.dd_HeaderImageViewID));
        DailyDigestFragment back = shown(activity);
        // Going back must show a new fragment instance with the tiles visible again, not the same
        // fragment with its views switched back.
        assertNotSame(f, back);
        assertEquals(View.VISIBLE, back.getView().findViewById(R.id.dailyDigestCategoryContainerID).getVisibility());
        assertEquals(View.GONE, back.getView().findViewById(R.id.dailyDigestDetailsLayoutID).getVisibility());
    }

    @Test
    public void questionColoursCycleByQuestionId() {
        MainActivity activity = startMain(70);
        DailyDigestFragment f = openFaqs(activity);
        // The expected tables repeat every four ids: 5 matches 1 and 8 matches 4. The padded " 8 "
        // expects surrounding spaces to be tolerated, and "-1" expects no background at all.
        String[] ids = {"1", "2", "3", "4", "5", " 8 ", "-1"};
        int[] questionBg = {R.drawable.blue__2b_outline, R.drawable.rozegold1__2b_outline,
                R.drawable.rozegold2__2b_outline, R.drawable.pink__2b_outline,
                R.drawable.blue__2b_outline, R.drawable.pink__2b_outline, 0};
        int[] answerBg = {R.drawable.blue__2up_outline, R.drawable.rozegold1__2up_outline,
                R.drawable.rozegold2__2up_outline, R.drawable.pink__2up_outline,
                R.drawable.blue__2up_outline, R.drawable.pink__2up_outline, 0};
        ArrayList<DailyDigestVo> vos = new ArrayList<>();
        for (String id : ids) {
            DailyDigestVo vo = new DailyDigestVo();
            vo.setQuestion_id(id);
            vos.add(vo);
        }
        // Builds the adapter directly on hand-made rows, so only question_id drives each row's
        // colours.
        DailyDigestAdapter adapter = new DailyDigestAdapter(f, activity, vos);
        for (int i = 0; i < ids.length; i++) {
            View row = adapter.getView(i, null, null);
            assertEquals(ids[i], questionBg[i], resId(row.findViewById(R.id.questionLayout)));
            assertEquals(ids[i], answerBg[i], resId(row.findViewById(R.id.answerLayout)));
        }
    }

    private static void openFetalDoppler(MainActivity activity, String handled) {
        // With activity checking on, an intent that has no registered resolver cannot be started,
        // so only the URI passed as handled can launch.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store.app";
        info.activityInfo.name = "store.app.Main";
        // Registers a resolver for exactly one ACTION_VIEW intent, built from the given URI.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(handled)), info);
        tap(shown(activity).getView().findViewById(R.id.fetalTractionRLayout));
        tap(shown(activity).getView().findViewById(R.id.download_baby_beat_layout_button));
    }

    @Test
    public void fetalDopplerButtonOpensStoreListing() {
        MainActivity activity = startMain(70);
        openFetalDoppler(activity, MARKET);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(MARKET, started.getDataString());
        // No second intent may follow, so the store listing alone is opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fetalDopplerButtonOpensWebPageWithoutStoreApp() {
        MainActivity activity = startMain(70);
        openFetalDoppler(activity, WEB);
        // With only the web URL resolvable, the single started intent must carry the web address.
        assertEquals(WEB, shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
