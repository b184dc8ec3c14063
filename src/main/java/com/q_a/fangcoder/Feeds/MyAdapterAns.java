/*
 * Binds answer rows into a list and sends a vote when a row's vote area is tapped. getView
 * inflates a fresh listview_postans row for each position and fills in the answer text, the first
 * ten characters of its timestamp and its vote count. It also attaches a click handler that bumps
 * the label and calls postVote with the row's hid. postVote POSTs only hid and ignores the reply.
 */
package com.q_a.fangcoder.Feeds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class MyAdapterAns extends ArrayAdapter<ListItemAns> {

    private Context context;
    /**
     * The same list that is given to super, so the adapter's count and getView's lookups both
     * refer to one list.
     */
    private List<ListItemAns> arraylistItems;


    public MyAdapterAns(List<ListItemAns> listItems, Context context) {
        // getView below inflates its own listview_postans layout, so the resource passed here is
        // not the one the rows show.
        super(context, R.layout.listitem_question, listItems);
        this.context = context;
        arraylistItems = listItems;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // convertView is ignored, so every call builds a new row.
        View listViewItem = inflater.inflate(R.layout.listview_postans, null, true);

        TextView answer = listViewItem.findViewById(R.id.ans);
        TextView currTime = listViewItem.findViewById(R.id.currTime);
        TextView vote = listViewItem.findViewById(R.id.vote);
        LinearLayout votes = listViewItem.findViewById(R.id.voteLn);

        answer.setText(arraylistItems.get(position).getAnswer());
        // Keeps the first 10 characters; a currtime shorter than that throws
        // StringIndexOutOfBoundsException.
        currTime.setText(arraylistItems.get(position).getCurrtime().substring(0,10));
        // Computed at bind time: with 5 votes the label reads " 5  Vote" and a tap sets it to " 6
        // Vote"; further taps show 6 again, but each one sends another vote. A null vote throws on
        // unboxing.
        Integer voteCountPlusOne = arraylistItems.get(position).getVote()+1;
        Integer voteCount=arraylistItems.get(position).getVote();
        vote.setText(" "+voteCount+"  Vote");
        final String hid = arraylistItems.get(position).getHid();
        votes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String postVoteUrl= getContext().getString(R.string.postVote);
                Toast.makeText(context, "You voted", Toast.LENGTH_SHORT).show();
                // The label is updated before the request is sent, and the server reply never
                // changes it; a failed request toasts "Error server down".
                vote.setText( " "+voteCountPlusOne+"  Vote");
                postVote(hid,postVoteUrl);

            }
        });

        return listViewItem;

    }
    /**
     * Sends only hid. The response is ignored; an error toasts "Error server down".
     */
    private void postVote(final String hid,String url)
    {

        final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, "Error server down", Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("hid",hid);
                return params;
            }
        };

        // Each vote adds to the app's one request queue.
        RequestQueue rQueue = AppRequestQueue.get(getContext());
        rQueue.add(stringRequest);

    }
}
