/*
 * Drives the feed end to end in Robolectric against the backend replacement that the rule starts
 * for each test: a test seeds questions, answers or likes with post, launches MainActivity, taps
 * views, then checks both what rows, dialogs and toasts show and what the backend stored, read
 * back through feedRows and answerRows. openFeed and openAnswers set the main and feed fields that
 * later steps and dialog() rely on, so each test calls one of them, or launch, before touching
 * those fields. Tests that only check that nothing breaks have no assertions and pass when no
 * exception reaches them.
 */
package com.q_a.fangcoder.Feeds;

import static com.q_a.fangcoder.AppDriver.USER;
import static com.q_a.fangcoder.AppDriver.launch;
import static com.q_a.fangcoder.AppDriver.post;
import static com.q_a.fangcoder.AppDriver.result;
import static com.q_a.fangcoder.AppDriver.settle;
import static com.q_a.fangcoder.AppDriver.text;
import static com.q_a.fangcoder.AppDriver.volleyThreads;
import static com.q_a.fangcoder.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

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
public class FeedTest {

    /**
     * The backend-down tests call stop mid-test; after() then finds the backend already null and
     * does nothing.
     */
    @Rule
    public final BackendRunning backend = new BackendRunning();
    /**
     * Null until openFeed or a direct launch sets it; dialog() dereferences it.
     */
    private MainActivity main;
    private ListView feed;

    @Test
    public void rowsShowQuestionAnswerNamesLikesDateAndAnswerCount() throws Exception {
        post("/ask", "userId", "friend", "question", "What is a pointer?");
        // The answer names pid 1, so the tests take it that the first question asked on the seeded
        // data gets id 1.
        post("/postAnsThroughAnsPNL", "pid", "1", "answer", "An address holder", "userId", "helper");
        post("/postLikes", "userId", USER, "rid", "1");
        View row = openFeed(1).getChildAt(0);
        assertEquals("What is a pointer?", text(row, R.id.question));
        assertEquals("Ans:- An address holder", text(row, R.id.answer));
        assertEquals("-By friend", text(row, R.id.by_q));
        assertEquals("-By helper", text(row, R.id.by_a));
        assertEquals("1", text(row, R.id.likeCount));
        // Only the first ten characters of the stored currtime are shown, so the expected date is
        // cut from the backend's own row rather than fixed, keeping the test independent of when
        // it runs.
        assertEquals(feedRows(USER).getJSONObject(0).getString("currtime").substring(0, 10), text(row, R.id.currTime));
        // The label has two spaces between count and word, as the row builds it.
        assertEquals("1  Answers", text(row, R.id.ansTextBtn));
        assertLiked(row);
    }

    @Test
    public void youTabListsMyQuestionsAndAllGoesBack() {
        post("/ask", "userId", "friend", "question", "Theirs");
        post("/ask", "userId", USER, "question", "Mine");
        openFeed(2);
        main.findViewById(R.id.you).performClick();
        // The You tab keeps only questions whose userId is USER, so one of the two rows remains.
        waitFor(() -> feed.getChildCount() == 1);
        assertEquals("Mine", text(feed.getChildAt(0), R.id.question));
        main.findViewById(R.id.all).performClick();
        waitFor(() -> feed.getChildCount() == 2);
        // With two rows and Theirs at index 1, the later-asked Mine is listed first.
        assertEquals("Theirs", text(feed.getChildAt(1), R.id.question));
    }

    @Test
    public void askPostsTheQuestionAndReloadsTheFeed() throws Exception {
        openFeed(0);
        ((EditText) main.findViewById(R.id.askEdit)).setText("  How do loops work?  ");
        main.findViewById(R.id.sendQuestion).performClick();
        waitFor(() -> feed.getChildCount() == 1);
        assertEquals("Question posted", ShadowToast.getTextOfLatestToast());
        assertEquals("How do loops work?", text(feed.getChildAt(0), R.id.question));
        assertEquals("How do loops work?", feedRows(USER).getJSONObject(0).getString("question"));
        // The send image is shown again once the reply has come back.
        assertEquals(View.VISIBLE, main.findViewById(R.id.postImage).getVisibility());
    }

    @Test
    public void leavingTheFeedBeforeTheReplyKeepsTheQuestion() throws Exception {
        openFeed(0);
        ((EditText) main.findViewById(R.id.askEdit)).setText("Still there?");
        main.findViewById(R.id.sendQuestion).performClick();
        // Switching to the recruitment tab replaces the feed fragment while the post is still in
        // flight.
        main.findViewById(R.id.recruitment).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> feedRows(USER).length() == 1);
        // Lets the late reply reach the main looper after the feed has gone; the test fails only
        // if that delivery throws.
        settle();
    }

    @Test
    public void blankQuestionIsRefusedAndNothingSent() throws Exception {
        openFeed(0);
        ((EditText) main.findViewById(R.id.askEdit)).setText("   ");
        main.findViewById(R.id.sendQuestion).performClick();
        assertEquals("Not be blank", ShadowToast.getTextOfLatestToast());
        // Gives any request that had been sent time to reach the backend before checking that none
        // was stored.
        Thread.sleep(300);
        assertEquals(0, feedRows(USER).length());
    }

    @Test
    public void likeShowsTheThumbAndCountAtOnceAndIsCounted() throws Exception {
        post("/ask", "userId", "friend", "question", "Like me");
        View row = openFeed(1).getChildAt(0);
        row.findViewById(R.id.likeln).performClick();
        // Checked straight after the tap, before any looper turn, so the thumb and count must
        // change on the tap itself.
        assertLiked(row);
        assertEquals("1", text(row, R.id.likeCount));
        // The seeded row exists, so optJSONObject is not null; optInt reads 0 until the like is
        // stored.
        waitFor(() -> feedRows(USER).optJSONObject(0).optInt("likes") == 1);
        assertEquals("1", feedRows(USER).getJSONObject(0).getString("visit"));
    }

    @Test
    public void shareOffersTheQuestionAndTheStoreLink() {
        // The trailing space checks that the shared text trims the question.
        post("/ask", "userId", "friend", "question", "Share me ");
        openFeed(1).getChildAt(0).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Q. Share me\n\n"));
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=com.q_a.fangcoder"));
    }

    @Test
    public void answersOpenInAnsFragmentWithDateAndVotes() throws Exception {
        post("/ask", "userId", "friend", "question", "Why C?");
        post("/postAnsThroughAnsPNL", "pid", "1", "answer", "It is fast", "userId", "helper");
        ListView answers = openAnswers();
        View row = answers.getChildAt(0);
        assertEquals("It is fast", text(row, R.id.ans));
        assertEquals(answerRows("1").getJSONObject(0).getString("currtime").substring(0, 10), text(row, R.id.currTime));
        // The vote label starts with a space and has two spaces before the word.
        assertEquals(" 0  Vote", text(row, R.id.vote));
    }

    @Test
    public void answerFromAnsFragmentIsPostedAndListed() throws Exception {
        post("/ask", "userId", "friend", "question", "Why C?");
        ListView answers = openAnswers();
        // volleyThreads counts NetworkDispatcher threads; a new request queue would start its own
        // and raise the count.
        long threads = volleyThreads();
        sendAnswer("Because it is small");
        waitFor(() -> answers.getChildCount() == 1);
        assertEquals("the post and the reload share the app's request queue", threads, volleyThreads());
        assertEquals("Answer posted", ShadowToast.getTextOfLatestToast());
        assertEquals("Because it is small", text(answers.getChildAt(0), R.id.ans));
        JSONObject stored = answerRows("1").getJSONObject(0);
        assertEquals("Because it is small", stored.getString("answer"));
        // The stored author is the ANDROID_ID that launch writes, not a name typed by the user.
        assertEquals(USER, stored.getString("userid"));
    }

    @Test
    public void closingTheDialogBeforeTheReplyKeepsTheAnswer() throws Exception {
        post("/ask", "userId", "friend", "question", "Why C?");
        openAnswers();
        sendAnswer("Late answer");
        // Dismissed before the reply arrives; the answer must still be stored, and settle then
        // lets the late reply land without crashing.
        dialog().dismiss();
        main.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> answerRows("1").length() == 1);
        settle();
    }

    @Test
    public void blankAnswerIsRefusedAndNothingSent() throws Exception {
        post("/ask", "userId", "friend", "question", "Why C?");
        openAnswers();
        sendAnswer(" ");
        // The toast text differs from the question one ("Not be blank").
        assertEquals("ans not be blank", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals(0, answerRows("1").length());
    }

    @Test
    public void answerFromARowIsPosted() throws Exception {
        post("/ask", "userId", "friend", "question", "Why C?");
        View row = openFeed(1).getChildAt(0);
        // Tapping the row's answer area opens BlankFragment, the answer form, rather than the
        // AnsFragment list.
        row.findViewById(R.id.answerLn).performClick();
        waitFor(() -> dialog() instanceof BlankFragment && dialog().getView() != null);
        assertEquals("1  Answers", text(row, R.id.ansTextBtn));
        View dialog = dialog().getView();
        assertEquals("Why C?", text(dialog, R.id.text));
        sendAnswer("Speed");
        waitFor(() -> "Answer posted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Speed", answerRows("1").getJSONObject(0).getString("answer"));
        // The answer box is cleared after the post succeeds.
        assertEquals("", ((EditText) dialog.findViewById(R.id.ansEdit)).getText().toString());
    }

    @Test
    public void voteShowsTheNewCountAndIsCounted() throws Exception {
        post("/ask", "userId", "friend", "question", "Why C?");
        post("/postAnsThroughAnsPNL", "pid", "1", "answer", "Speed", "userId", "helper");
        View row = openAnswers().getChildAt(0);
        row.findViewById(R.id.voteLn).performClick();
        // The new count is shown on the tap, before the backend confirms it.
        assertEquals(" 1  Vote", text(row, R.id.vote));
        waitFor(() -> answerRows("1").optJSONObject(0).optInt("vote") == 1);
    }

    @Test
    public void backendDown_listsAndPostsSayServerDown() {
        // Stopped before launch, so the first feed load fails and shows "server down".
        backend.stop();
        main = launch();
        waitFor(() -> "server down".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) main.findViewById(R.id.askEdit)).setText("Anyone?");
        main.findViewById(R.id.sendQuestion).performClick();
        // Checked straight after the tap: the send image is hidden while the request is out.
        assertEquals(View.GONE, main.findViewById(R.id.postImage).getVisibility());
        waitFor(() -> "Error server down".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the send image is back and the progress bar is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.postImage).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.postBar).getVisibility());
    }

    @Test
    public void backendDown_closingTheAnswersDialogBeforeTheErrorKeepsTheAppRunning() throws Exception {
        post("/ask", "userId", "friend", "question", "Why C?");
        View row = openFeed(1).getChildAt(0);
        // The feed has loaded, so only the answer list load that follows fails.
        backend.stop();
        row.findViewById(R.id.ansTextBtn).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // Closes AnsFragment before its failed load reports back; settle then delivers the error
        // to a dismissed dialog.
        dialog().dismiss();
        main.getSupportFragmentManager().executePendingTransactions();
        settle();
    }

    private ListView openFeed(int rows) {
        main = launch();
        feed = main.findViewById(R.id.recycleview);
        // Waits on the adapter count rather than on laid-out children so that zero rows can be
        // told apart from a feed still loading.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getCount() == rows);
        return feed;
    }

    private ListView openAnswers() {
        View row = openFeed(1).getChildAt(0);
        row.findViewById(R.id.ansTextBtn).performClick();
        // The dialog fragment is added by a transaction, so the wait turns the looper until it
        // exists and has a view.
        waitFor(() -> dialog() instanceof AnsFragment && dialog().getView() != null);
        ListView answers = dialog().getView().findViewById(R.id.recycle);
        waitFor(() -> answers.getVisibility() == View.VISIBLE);
        // Callers must seed the one question "Why C?", since this check is fixed.
        assertEquals("Why C?", text(dialog().getView(), R.id.text));
        return answers;
    }

    /** Types the answer into the open dialog and taps send. */
    private void sendAnswer(String answer) {
        View dialog = dialog().getView();
        ((EditText) dialog.findViewById(R.id.ansEdit)).setText(answer);
        dialog.findViewById(R.id.sendAnswer).performClick();
    }

    private DialogFragment dialog() {
        // AnsFragment and BlankFragment are both found under this tag; null when no dialog is
        // shown, which the instanceof checks in the waits allow.
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MyFragment");
    }

    private static void assertLiked(View row) {
        ImageView thumb = row.findViewById(R.id.likeImage);
        // Compares the resource the thumb drawable was created from, since drawables cannot be
        // compared directly.
        assertEquals(R.drawable.ic_baseline_thumb_up_24, shadowOf(thumb.getDrawable()).getCreatedFromResId());
    }

    /**
     * Rows of the feed as this user sees them, read from the backend's /post reply.
     */
    private static JSONArray feedRows(String userId) {
        return result("/post", "userId", userId);
    }

    /**
     * Stored answers to the question with this pid.
     */
    private static JSONArray answerRows(String pid) {
        return result("/postAns", "pid", pid);
    }
}
