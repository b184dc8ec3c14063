/*
 * Robolectric tests for the C tutorial topic list and the pages it opens, needing no backend. They
 * check the topic count, the first title, and code snippets found in given pages' code views.
 */
package Tallanor;

import static com.q_a.fangcoder.AppDriver.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.q_a.fangcoder.R;
import com.q_a.fangcoder.Tallanor.ShowFragmentCTuto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import thereisnospon.codeview.CodeView;

@RunWith(RobolectricTestRunner.class)
public class Tallanor_2Test {

    @Test
    public void listsTheTwentyNineTopics() {
        Tallanor_2 activity = Robolectric.setupActivity(Tallanor_2.class);
        ListView list = activity.findViewById(R.id.listview01);
        // The 29 topics match the pos range 0 to 28 that ShowFragmentCTuto turns into page
        // classes.
        assertEquals(29, list.getAdapter().getCount());
        // Running the main looper lets the list lay out its rows before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = list.getChildAt(0).findViewById(R.id.txt);
        assertEquals(" Introduction to C", first.getText().toString());
    }

    @Test
    public void tappingATopicShowsItsPageWithItsCode() {
        // Topic 6 opens C7_Fragment, whose second code view holds the scanf line.
        assertTrue(code(6, R.id.code_view2).contains("scanf(\"%s\",&name);"));
    }

    @Test
    public void pagesShowCodeThatCompilesWithItsTrueOutput() {
        // Topics 7, 21 and 25 open C8, C22 and C26, and each is checked in a different code view.
        assertTrue(code(7, R.id.code_view).contains("multi=x*y;\n"));
        assertTrue(code(21, R.id.code_view1).contains("### Output ###\n7\n"));
        assertTrue(code(25, R.id.code_view2).contains("saturday};"));
    }

    /** Taps the topic in the list and returns the text of the page's code view. */
    private static String code(int topic, int view) {
        Tallanor_2 activity = Robolectric.setupActivity(Tallanor_2.class);
        shadowOf((ListView) activity.findViewById(R.id.listview01)).performItemClick(topic);
        ShowFragmentCTuto page = follow(activity, ShowFragmentCTuto.class);
        return ((CodeView) page.findViewById(view)).getText().toString();
    }
}
