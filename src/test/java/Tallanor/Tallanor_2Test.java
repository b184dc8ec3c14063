package Tallanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        assertEquals(29, list.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = list.getChildAt(0).findViewById(R.id.txt);
        assertEquals(" Introduction to C", first.getText().toString());
    }

    @Test
    public void tappingATopicShowsItsPageWithItsCode() {
        Tallanor_2 activity = Robolectric.setupActivity(Tallanor_2.class);
        ListView list = activity.findViewById(R.id.listview01);
        shadowOf(list).performItemClick(6);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowFragmentCTuto.class.getName(), started.getComponent().getClassName());

        ShowFragmentCTuto page = Robolectric.buildActivity(ShowFragmentCTuto.class, started).setup().get();
        CodeView code = page.findViewById(R.id.code_view2);
        assertTrue(code.getText().toString().contains("scanf(\"%s\",&name);"));
    }
}
