/*
 * Robolectric tests that drive the aptitude company list and its question screen against the
 * running backend. They check row texts, card colours, and revealing and hiding answers, and
 * confirm that visits reach the backend. Each test seeds the backend with post before opening the
 * screens.
 */
package Aptitude;

import static com.q_a.fangcoder.AppDriver.USER;
import static com.q_a.fangcoder.AppDriver.assertCardColour;
import static com.q_a.fangcoder.AppDriver.follow;
import static com.q_a.fangcoder.AppDriver.list;
import static com.q_a.fangcoder.AppDriver.open;
import static com.q_a.fangcoder.AppDriver.post;
import static com.q_a.fangcoder.AppDriver.result;
import static com.q_a.fangcoder.AppDriver.text;
import static com.q_a.fangcoder.AppDriver.volleyThreads;
import static com.q_a.fangcoder.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.q_a.fangcoder.AppDriver.BackendRunning;
import com.q_a.fangcoder.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AptitudeTest {

    @Rule
    public final BackendRunning backend = new BackendRunning();

    @Test
    public void companiesShowTheirCountsGreyWhenVisitedAndOpenTheirQuestions() {
        // Posting a visit for Globex beforehand makes its row, the second one, turn visitGrey1,
        // while unvisited Acme keeps the plain card colour.
        post("/ActivityAptitude", "param", "Globex", "userId", USER, "hid", "3");
        AptitudeActivity companies = open(R.id.aptitude, AptitudeActivity.class);
        ListView list = list(companies, 2);
        assertEquals("Acme", text(list.getChildAt(0), R.id.textCompany));
        assertEquals("2 problem", text(list.getChildAt(0), R.id.textNumber));
        assertEquals("1 problem", text(list.getChildAt(1), R.id.textNumber));
        assertCardColour(R.color.card, list.getChildAt(0));
        assertCardColour(R.color.visitGrey1, list.getChildAt(1));

        shadowOf(list).performItemClick(0);
        AptitudeQuestionActivity questions = follow(companies, AptitudeQuestionActivity.class);
        assertEquals("Acme", ((TextView) questions.findViewById(R.id.cn)).getText().toString());
        // The header spells "Problem" with a capital, unlike the lowercase "problem" in the
        // company list rows.
        assertEquals("2 Problem", ((TextView) questions.findViewById(R.id.textNumber)).getText().toString());
        assertEquals("What is 2+2?", text(list(questions, 2).getChildAt(0), R.id.textCompany));
    }

    @Test
    public void tapsRevealAndHideEachQuestionsAnswerAndReportIt() {
        post("/ActivityAptitude", "param", "Acme", "userId", USER, "hid", "2");
        AptitudeActivity companies = open(R.id.aptitude, AptitudeActivity.class);
        shadowOf(list(companies, 2)).performItemClick(0);
        // The thread count is taken before the question screen loads, so the equality check at the
        // end covers both its load and the later visit reports.
        long threads = volleyThreads();
        AptitudeQuestionActivity questions = follow(companies, AptitudeQuestionActivity.class);
        ListView list = list(questions, 2);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // With hid 2 posted for Acme, only the second question starts marked solved.
        assertEquals(View.GONE, first.findViewById(R.id.textSolved).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.textSolved).getVisibility());

        shadowOf(list).performItemClick(0);
        assertRevealed(first, "4", "Two plus two makes four.");
        // The visit report is asynchronous, so the test polls the backend until the first Acme
        // question reads visit "1", and only then checks that the solved mark now shows.
        waitFor(() -> result("/AptitudeQuestion", "param", "Acme", "userId", USER).optJSONObject(0).optString("visit").equals("1"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.textSolved).getVisibility());

        shadowOf(list).performItemClick(1);
        assertRevealed(second, "9", "Three threes make nine.");

        // A second tap on an open row folds it back: the answer and explanation are hidden and the
        // answer button returns.
        shadowOf(list).performItemClick(0);
        assertEquals(View.GONE, first.findViewById(R.id.showAnswer).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.explanation).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.answer).getVisibility());
        assertEquals("the load and the reports share the app's request queue", threads, volleyThreads());
    }

    /**
     * Checks that a row is fully opened: the answer and explanation show the given texts and the
     * hide control is visible.
     */
    private static void assertRevealed(View row, String answer, String explanation) {
        assertEquals(View.VISIBLE, row.findViewById(R.id.showAnswer).getVisibility());
        assertEquals(answer, text(row, R.id.showAnswer));
        assertEquals(View.VISIBLE, row.findViewById(R.id.explanation).getVisibility());
        assertEquals(explanation, text(row, R.id.explanation));
        assertEquals(View.VISIBLE, row.findViewById(R.id.hideAnswer).getVisibility());
    }
}
