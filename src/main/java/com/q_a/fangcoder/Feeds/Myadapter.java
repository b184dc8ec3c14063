/*
 * Binds feed rows from Listitem objects and handles each row's actions. getView inflates a new
 * listitem_feed row per position and fills in the question, the answer, both "-By" names, the like
 * count, the date and the answer count, showing the filled thumb when visit is "1". Tapping the
 * answer count opens AnsFragment and tapping the answer area opens BlankFragment; both get the row
 * id as "num" and the question text. Tapping like updates the label and calls likes, which POSTs
 * the device id and row id. Share sends the question text to a chooser.
 */
package com.q_a.fangcoder.Feeds;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.q_a.fangcoder.AppRequestQueue;
import com.q_a.fangcoder.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Myadapter extends ArrayAdapter<Listitem> {

    public final int k = 1;
    public LinearLayout sendAnswer;
    public Context context;
    /**
     * Reassigned by every getView call, and read by the answer-count and answer-area listeners
     * through view.getContext(); every row is inflated from parent's context, so the listeners
     * reach the list's activity whichever row was bound last.
     */
    View view;
    public static boolean f = true;
    /**
     * activityUrl is set inside the like handler before likes runs, because likes builds its
     * request from this field.
     */
    String postAnsUrl, activityUrl;
    private List<Listitem> arraylistItems;


    public Myadapter(List<Listitem> listItems, Context context) {
        // getView inflates listitem_feed itself, so the resource passed to super is not the one
        // the rows show.
        super(context, R.layout.listitem_question, listItems);
        this.arraylistItems = listItems;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The null root and the ignored convertView mean every call inflates a fresh row.
        view = inflater.inflate(R.layout.listitem_feed, null, true);

        TextView question = view.findViewById(R.id.question);
        final TextView answer = view.findViewById(R.id.answer);
        TextView q_by = view.findViewById(R.id.by_q);
        final TextView a_by = view.findViewById(R.id.by_a);
        final TextView likeCount = view.findViewById(R.id.likeCount);
        final LinearLayout liked = view.findViewById(R.id.likeln);
        sendAnswer = view.findViewById(R.id.sendAnswer);
        TextView currT = view.findViewById(R.id.currTime);
        final TextView ans = view.findViewById(R.id.ansTextBtn);

        // Concatenating with "" turns a null question into the text "null" instead of throwing;
        // que is then captured by both dialog listeners.
        final String que = "" + arraylistItems.get(position).getQuestion();
        question.setText(que);
        answer.setText("Ans:- " + arraylistItems.get(position).getAnswer());
        q_by.setText("-By " + arraylistItems.get(position).getQ_na());
        a_by.setText("-By " + arraylistItems.get(position).getA_na());
        Integer likes = arraylistItems.get(position).getLikes();
        likeCount.setText(likes + "");
        // First 10 characters of currtime; a shorter string throws
        // StringIndexOutOfBoundsException.
        currT.setText(arraylistItems.get(position).getCurrtime().substring(0, 10));

        // Only a visit of exactly "1" swaps in the filled thumb; any other value leaves the image
        // as it was inflated.
        if (arraylistItems.get(position).getVisit().equals("1")) {
            ImageView likeImage = view.findViewById(R.id.likeImage);
            likeImage.setImageResource(R.drawable.ic_baseline_thumb_up_24);
        }

        // answerCountPlusOne is fixed at bind time. With 3 answers the label shows 4 after
        // opening BlankFragment, and stays at 4 on later taps.
        Integer answerCount = arraylistItems.get(position).getAnscount();
        Integer answerCountPlusOne = answerCount + 1;
        ans.setText(answerCount + "  Answers");
        final String qid = arraylistItems.get(position).getId();
        ans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnsFragment ansFragment = new AnsFragment();
                // The cast needs the row's context to be a FragmentActivity. It holds because rows
                // inflate from parent's context, even though FeedFragment builds this adapter with
                // an application context.
                FragmentManager manager = ((FragmentActivity) view.getContext()).getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("num", qid);
                bundle.putString("question", que);
                ansFragment.setArguments(bundle);
                ansFragment.show(manager, "MyFragment");
            }
        });

        LinearLayout answerLn = view.findViewById(R.id.answerLn);
        answerLn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlankFragment blankFragment = new BlankFragment();
                FragmentManager manager = ((FragmentActivity) view.getContext()).getSupportFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("num", qid);
                bundle.putString("question", que);
                blankFragment.setArguments(bundle);
                blankFragment.show(manager, "MyFragment");

                ans.setText(answerCountPlusOne + "  Answers");
            }
        });


        // likesPlusOne = likes + 1, e.g. 7 becomes 8. Repeated taps show the same 8 but send a like
        // request each time.
        final Integer likesPlusOne = likes + 1;
        liked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // v is the tapped likeln layout, so the thumb image is looked up inside that row.
                ImageView likeImage = v.findViewById(R.id.likeImage);
                likeImage.setImageResource(R.drawable.ic_baseline_thumb_up_24);
                likeCount.setText(String.valueOf(likesPlusOne));
                activityUrl = getContext().getString(R.string.postLikes);
                // rid is read from the list at tap time, so it follows the list's contents at that
                // moment rather than at bind time.
                final String rid = arraylistItems.get(position).getId();
                String deviceId;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                    deviceId = Settings.Secure.getString(getContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                } else {
                    // Only a device older than API 3 (CUPCAKE) has no ANDROID_ID; from there on,
                    // likes go out under the same userId as FeedFragment's requests.
                    deviceId = "lessThan26";
                }
                likes(deviceId, rid);

            }
        });

        LinearLayout share = view.findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This que shadows the captured one and is trimmed; it also becomes the chooser's
                // title.
                String que = arraylistItems.get(position).getQuestion().trim();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Question");
                String share = "Q. " + que + "\n\n" +
                        "Answer on bellow app\n\n" +
                        "https://play.google.com/store/apps/details?id=com.q_a.fangcoder";

                shareIntent.putExtra(Intent.EXTRA_TEXT, share);
                // Started from the row's context rather than from the adapter's context field.
                view.getContext().startActivity(Intent.createChooser(shareIntent, que));
            }
        });
        return view;
    }

    /**
     * POSTs the device id as userId and the row id as rid to activityUrl. The response is ignored,
     * an error toasts "Error server down", and each call adds to the app's one request queue.
     */
    public void likes(final String userId, final String rid) {
        final StringRequest likeReq = new StringRequest(Request.Method.POST,
                activityUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getContext(), "Error server down", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId);
                params.put("rid", rid);
                return params;
            }
        };

        RequestQueue rq = AppRequestQueue.get(getContext());
        rq.add(likeReq);
    }

}
