/*
 * Checks in Robolectric that MainActivity opens on FeedFragment filled from the backend
 * replacement and that its navigation reaches every part: recruitment and feed swap the fragment
 * in R.id.container, while aptitude, interview, company code and the C tutorial each start an
 * activity that follow checks and creates.
 */
package com.q_a.fangcoder;

import static com.q_a.fangcoder.AppDriver.follow;
import static com.q_a.fangcoder.AppDriver.launch;
import static com.q_a.fangcoder.AppDriver.post;
import static com.q_a.fangcoder.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.q_a.fangcoder.AppDriver.BackendRunning;
import com.q_a.fangcoder.Feeds.FeedFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Aptitude.AptitudeActivity;
import Company_Code.CompanyCodeActivity;
import Interview.InterviewActivity;
import Selromex.RecruitmentFragment;
import Tallanor.Tallanor_2;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final BackendRunning backend = new BackendRunning();

    @Test
    public void startsOnTheFeedFromTheBackendAndReachesEveryPart() {
        post("/ask", "userId", "friend", "question", "What is a pointer?");
        MainActivity main = launch();
        assertTrue(fragment(main) instanceof FeedFragment);
        ListView feed = main.findViewById(R.id.recycleview);
        // Waits until the fetched question is laid out as a row.
        waitFor(() -> feed.getChildCount() == 1);
        TextView question = feed.getChildAt(0).findViewById(R.id.question);
        assertEquals("What is a pointer?", question.getText().toString());

        main.findViewById(R.id.recruitment).performClick();
        // The fragment swap is a transaction, so the wait turns the looper until it is done.
        waitFor(() -> fragment(main) instanceof RecruitmentFragment);
        main.findViewById(R.id.feed).performClick();
        waitFor(() -> fragment(main) instanceof FeedFragment);

        main.findViewById(R.id.aptitude).performClick();
        // follow takes the next started intent off the queue and throws if it is for another
        // activity, so the taps can be checked one after another.
        follow(main, AptitudeActivity.class);
        main.findViewById(R.id.interview).performClick();
        follow(main, InterviewActivity.class);
        main.findViewById(R.id.companyCode).performClick();
        follow(main, CompanyCodeActivity.class);
        main.findViewById(R.id.cTutorial).performClick();
        follow(main, Tallanor_2.class);
    }

    private static Object fragment(MainActivity main) {
        // Whatever fragment currently fills the container, or null before one is added.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
