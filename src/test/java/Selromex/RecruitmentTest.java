/*
 * Robolectric tests for the recruitment list reached from the main screen's button. They cover how
 * rows show or hide fields and mark expired or applied entries, the switch that filters to applied
 * entries, and what a tap does. The list fills asynchronously, so openRecruitment waits for the
 * fragment and its rows before any check.
 */
package Selromex;

import static com.q_a.fangcoder.AppDriver.USER;
import static com.q_a.fangcoder.AppDriver.launch;
import static com.q_a.fangcoder.AppDriver.post;
import static com.q_a.fangcoder.AppDriver.result;
import static com.q_a.fangcoder.AppDriver.text;
import static com.q_a.fangcoder.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;

import com.q_a.fangcoder.AppDriver.BackendRunning;
import com.q_a.fangcoder.MainActivity;
import com.q_a.fangcoder.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecruitmentTest {

    @Rule
    public final BackendRunning backend = new BackendRunning();
    /**
     * Set by openRecruitment and shared with the test bodies.
     */
    private MainActivity main;
    private ListView list;

    @Test
    public void rowsShowPresentFieldsHeaderExpiredAndApplied() {
        // Posting rid 3 for the test user marks the third row, Initech, as applied with a click
        // count of 1.
        post("/ActivityRecruitment", "userId", USER, "rid", "3");
        openRecruitment(3);
        View acme = list.getChildAt(0);
        // Acme uses the old row layout. Globex below uses the new one, where only the job role is
        // given and every other field row is hidden.
        assertEquals(View.VISIBLE, acme.findViewById(R.id.oldText).getVisibility());
        assertEquals(View.GONE, acme.findViewById(R.id.newText).getVisibility());
        assertEquals("Acme", text(acme, R.id.txtCompanyName));
        assertEquals("-Education :-   B.Tech", text(acme, R.id.txtEducation));
        assertEquals("-Package/Ctc :-   5 LPA", text(acme, R.id.txtCtc));
        assertEquals("2026-12-01", text(acme, R.id.txtCurDate));
        // The click count is shown with two leading spaces.
        assertEquals("  0", text(acme, R.id.hclick));
        assertEquals(View.VISIBLE, acme.findViewById(R.id.applyLinear).getVisibility());
        assertEquals(View.GONE, acme.findViewById(R.id.expired).getVisibility());

        View globex = list.getChildAt(1);
        assertEquals(View.GONE, globex.findViewById(R.id.oldText).getVisibility());
        assertEquals("Globex", text(globex, R.id.newtxtCompanyName));
        assertEquals("-Job Role  :-   Tester", text(globex, R.id.txtJobRole));
        for (int id : new int[]{R.id.txtEducation, R.id.txtBatch, R.id.txtBranch, R.id.txtExperience,
                R.id.txtLocation, R.id.txtCtc, R.id.txtLastDate, R.id.txtPercentage}) {
            assertEquals(View.GONE, globex.findViewById(id).getVisibility());
        }

        View initech = list.getChildAt(2);
        // Initech is past its date: the expired mark shows and the apply button is replaced by the
        // applied button.
        assertEquals(View.VISIBLE, initech.findViewById(R.id.expired).getVisibility());
        assertEquals(View.GONE, initech.findViewById(R.id.apply).getVisibility());
        assertEquals(View.VISIBLE, initech.findViewById(R.id.appliedButton).getVisibility());
        assertEquals("  1", text(initech, R.id.hclick));
    }

    @Test
    public void switchListsOnlyTheAppliedEntriesAndBack() {
        post("/ActivityRecruitment", "userId", USER, "rid", "2");
        // Another user's entry for rid 1 must not show, so the applied view lists only Globex, rid
        // 2.
        post("/ActivityRecruitment", "userId", "someone-else", "rid", "1");
        openRecruitment(3);
        SwitchCompat applied = main.findViewById(R.id.switch_room_availability);
        applied.setChecked(true);
        // The filtered list reloads asynchronously, so the test waits for both visibility and row
        // count.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals("Globex", text(list.getChildAt(0), R.id.newtxtCompanyName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_text).getVisibility());
        applied.setChecked(false);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 3);
    }

    @Test
    public void tapShowsAppliedRecordsTheClickAndOpensTheLink() throws Exception {
        openRecruitment(3);
        // A tap marks the row applied at once and starts an ACTION_VIEW intent for the company's
        // link. The backend then records one entry with hid 1, hclick 1 and visit 1.
        shadowOf(list).performItemClick(0);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.appliedButton).getVisibility());
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://acme.example/jobs", view.getDataString());
        waitFor(() -> applied().length() == 1);
        JSONObject entry = applied().getJSONObject(0);
        assertEquals("1", entry.getString("hid"));
        assertEquals("1", entry.getString("hclick"));
        assertEquals("1", entry.getString("visit"));
    }

    @Test
    public void emptyLinkToastsInsteadOfOpening() {
        openRecruitment(3);
        // Globex's row has an empty link, so a toast replaces the view intent, yet the click is
        // still recorded.
        shadowOf(list).performItemClick(1);
        assertEquals("Link lost try after 5 hour", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        waitFor(() -> applied().length() == 1);
    }

    /**
     * Launches the main screen, switches to the recruitment fragment and waits until the list is
     * visible with the given number of rows.
     */
    private void openRecruitment(int rows) {
        main = launch();
        main.findViewById(R.id.recruitment).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RecruitmentFragment);
        list = main.findViewById(R.id.recycleview);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == rows);
    }

    /**
     * The backend's applied entries for the test user.
     */
    private static JSONArray applied() {
        return result("/AppliedRecruitment", "userId", USER);
    }
}
