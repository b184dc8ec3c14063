/*
 * Robolectric tests for the interview subjects list and its question screen against the running
 * backend. They check counts and card colours, and the answer button that reveals an answer, marks
 * the question with a check icon and reports the visit.
 */
package Interview;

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
import static org.junit.Assert.assertNull;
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
public class InterviewTest {

    @Rule
    public final BackendRunning backend = new BackendRunning();

    @Test
    public void subjectsShowTheirCountsAndOpenTheirQuestions() {
        // Posting a visit for Java with hid 3 beforehand turns the second row visitGrey1, while C
        // keeps the plain card colour.
        post("/InterviewActivity", "param", "Java", "userId", USER, "hid", "3");
        InterviewActivity subjects = open(R.id.interview, InterviewActivity.class);
        ListView list = list(subjects, 2);
        assertEquals("C", text(list.getChildAt(0), R.id.textCompany));
        assertEquals("2 Question", text(list.getChildAt(0), R.id.textNumber));
        assertCardColour(R.color.card, list.getChildAt(0));
        assertCardColour(R.color.visitGrey1, list.getChildAt(1));

        shadowOf(list).performItemClick(0);
        InterviewQuestionActivity questions = follow(subjects, InterviewQuestionActivity.class);
        // The question screen repeats the subject's count in its header.
        assertEquals("2 Question", ((TextView) questions.findViewById(R.id.textNumber)).getText().toString());
        assertEquals("What is a pointer?", text(list(questions, 2).getChildAt(0), R.id.textCompany));
    }

    @Test
    public void answerButtonShowsTheAnswerWithACheckMarkAndReportsIt() {
        InterviewActivity subjects = open(R.id.interview, InterviewActivity.class);
        shadowOf(list(subjects, 2)).performItemClick(0);
        // The count is taken before the question screen's load, so both that load and the visit
        // report fall under the final check.
        long threads = volleyThreads();
        // Works on the second question, index 1, which is also the one polled for below.
        View row = list(follow(subjects, InterviewQuestionActivity.class), 2).getChildAt(1);
        TextView question = row.findViewById(R.id.textCompany);
        // Index 2 of getCompoundDrawables is the right-hand drawable, which stays empty until the
        // answer is revealed.
        assertNull(question.getCompoundDrawables()[2]);

        // The answer button shows the answer text and sets the check-circle icon as the question's
        // right-hand drawable.
        row.findViewById(R.id.answerBtn).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.showAnswer).getVisibility());
        assertEquals("It allocates memory.", text(row, R.id.showAnswer));
        assertEquals(R.drawable.ic_baseline_check_circle_outline_24,
                shadowOf(question.getCompoundDrawables()[2]).getCreatedFromResId());
        waitFor(() -> result("/InterviewQuestion", "param", "C", "userId", USER).optJSONObject(1).optString("visit").equals("1"));

        // Hiding removes the answer and brings back the answer button.
        row.findViewById(R.id.hideAnswerBtn).performClick();
        assertEquals(View.GONE, row.findViewById(R.id.showAnswer).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.answerBtn).getVisibility());
        assertEquals("the load and the report share the app's request queue", threads, volleyThreads());
    }
}
