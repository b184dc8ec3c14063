/*
 * Robolectric tests for the company code screens: the company list with its code counts and
 * colours, and the question list with solved and unsolved marks. They also cover the code view
 * opened by a tap and its copy button. A tap is expected to report a visit to the backend through
 * the shared request queue.
 */
package Company_Code;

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

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.q_a.fangcoder.AppDriver.BackendRunning;
import com.q_a.fangcoder.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompanyCodeTest {

    /**
     * The exact text that the code view and the clipboard must both hold, tab and newlines
     * included.
     */
    private static final String HELLO = "#include<stdio.h>\nint main()\n{\n\tprintf(\"hello\");\n}";

    @Rule
    public final BackendRunning backend = new BackendRunning();

    @Test
    public void companiesShowTheirCodeCountsAndOpenTheirQuestions() {
        // Posting a visit for Acme makes its row R.color.visit here, not the visitGrey1 the
        // aptitude list uses, while Globex keeps the plain card colour.
        post("/ActivityCode", "param", "Acme", "userId", USER, "hid", "2");
        CompanyCodeActivity companies = open(R.id.companyCode, CompanyCodeActivity.class);
        ListView list = list(companies, 2);
        assertEquals("Acme", text(list.getChildAt(0), R.id.textCompany));
        assertEquals("2 Code", text(list.getChildAt(0), R.id.textNumber));
        assertCardColour(R.color.visit, list.getChildAt(0));
        assertCardColour(R.color.card, list.getChildAt(1));

        // The second row opens Globex, whose question list has one row.
        shadowOf(list).performItemClick(1);
        CompanyQuestionActivity questions = follow(companies, CompanyQuestionActivity.class);
        assertEquals("Globex", ((TextView) questions.findViewById(R.id.cn)).getText().toString());
        assertEquals("Add two numbers.", text(list(questions, 1).getChildAt(0), R.id.textCompany));
    }

    @Test
    public void questionsMarkUnsolvedAndATapReportsAndOpensTheCode() {
        CompanyQuestionActivity questions = openAcme();
        ListView list = list(questions, 2);
        // The first Acme question shows the solved mark; the second shows unsolved, with the
        // solved mark hidden.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.solve).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.unsolve).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.solve).getVisibility());
        long threads = volleyThreads();

        shadowOf(list).performItemClick(0);
        // The visit mark appears on the tapped row at once, before the backend has confirmed the
        // report that is polled for below.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.textVisit).getVisibility());
        ShowCodeActivity code = follow(questions, ShowCodeActivity.class);
        assertEquals(HELLO, ((TextView) code.findViewById(R.id.code_view)).getText().toString());
        // Waits for the report to land on the backend's first Acme question.
        waitFor(() -> result("/CompanyQuestion", "param", "Acme", "userId", USER).optJSONObject(0).optString("visit").equals("1"));
        assertEquals("the report shares the app's request queue", threads, volleyThreads());
    }

    @Test
    public void copyPutsTheCodeOnTheClipboard() {
        CompanyQuestionActivity questions = openAcme();
        shadowOf(list(questions, 2)).performItemClick(0);
        ShowCodeActivity code = follow(questions, ShowCodeActivity.class);
        // Copy puts the same text on the system clipboard and confirms with a toast.
        code.findViewById(R.id.copycode).performClick();
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(HELLO, clipboard.getText().toString());
        assertEquals("Code copied", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the company list, taps its first row, Acme, and returns the question screen started
     * from it.
     */
    private static CompanyQuestionActivity openAcme() {
        CompanyCodeActivity companies = open(R.id.companyCode, CompanyCodeActivity.class);
        shadowOf(list(companies, 2)).performItemClick(0);
        return follow(companies, CompanyQuestionActivity.class);
    }
}
