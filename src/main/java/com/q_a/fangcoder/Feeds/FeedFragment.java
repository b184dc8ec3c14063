/*
 * Shows a feed of questions and answers and lets the user post a new question. onCreateView wires
 * the views, reads the device's ANDROID_ID into userId and calls retrieveData. retrieveData POSTs
 * userId to url, rebuilds the shared static listItems from the JSON reply and hands the list to a
 * new Myadapter. The You and All tabs only swap url between two string resources and fetch again.
 * AskQuestion POSTs the typed question and, on success, calls retrieveData, so the list refreshes
 * under whichever tab was chosen last.
 */
package com.q_a.fangcoder.Feeds;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.q_a.fangcoder.AppRequestQueue;
import com.q_a.fangcoder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedFragment extends Fragment {

    /**
     * Static, so every FeedFragment instance and every adapter built on it share one list;
     * retrieveData clears and refills it in place rather than replacing it.
     */
    public static ArrayList<Listitem> listItems = new ArrayList<>();
    /**
     * url is read each time retrieveData builds a request, so the tab handlers change it before
     * calling retrieveData. askQuestion holds the trimmed text that AskQuestion's getParams sends.
     */
    public String activityUrl, url, askurl, askQuestion;
    public ImageView postImage;
    public ListView listView;
    /**
     * Replaced by a fresh Myadapter on each successful fetch; the catch branch in retrieveData
     * notifies whichever instance is current at that moment.
     */
    public Myadapter adapter;
    public EditText text;
    ProgressBar progressBar, postBar;
    String userId;
    /**
     * Application context taken in onCreateView; retrieveData uses it for the adapter and its
     * toasts. It stays null if the fragment had no activity at that point.
     */
    private Context context;

    public FeedFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        if (getActivity() != null) {
            context = getActivity().getApplicationContext();
        }
        text = view.findViewById(R.id.askEdit);
        postBar = view.findViewById(R.id.postBar);
        postImage = view.findViewById(R.id.postImage);
        LinearLayout linearLayout = view.findViewById(R.id.sendQuestion);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that input made only of spaces counts as blank and is toasted instead
                // of posted.
                askQuestion = text.getText().toString().trim();
                if (askQuestion.equals("")) {
                    Toast.makeText(getActivity().getApplicationContext(), "Not be blank", Toast.LENGTH_SHORT).show();
                } else {
                    askurl = getString(R.string.ask);
                    // The send icon is swapped for the spinner here and swapped back when
                    // AskQuestion's reply or error arrives.
                    postImage.setVisibility(View.GONE);
                    postBar.setVisibility(View.VISIBLE);
                    AskQuestion();
                }
            }
        });
        url = getString(R.string.post);
        activityUrl = getString(R.string.ActivityRecruitment);

        listView = view.findViewById(R.id.recycleview);
        // This first adapter is never attached to listView here; the list gets an adapter only
        // when retrieveData parses a reply. Until then this instance is the one the catch branch
        // notifies.
        adapter = new Myadapter(listItems, getActivity());

        // ANDROID_ID is used from API 3 (CUPCAKE), where every device has one, so the server sees
        // each device as its own user. Only an older device would send the fixed string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            userId = Settings.Secure.getString(getActivity().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            userId = "lessThan10";
        }
        // listView and progressBar must both be found before the first retrieveData call, because
        // it toggles both of them at once.
        progressBar = view.findViewById(R.id.load);
        retrieveData();
        LinearLayout youLn = view.findViewById(R.id.you);
        LinearLayout allLn = view.findViewById(R.id.all);
        final TextView youL, allL;
        youL = view.findViewById(R.id.youLower);
        allL = view.findViewById(R.id.allLower);
        // Each tab toggles which underline is visible and refetches; the list is not cleared
        // first, so the old rows stay hidden behind the spinner until the reply arrives.
        youLn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                youL.setVisibility(View.VISIBLE);
                allL.setVisibility(View.GONE);
                url = getString(R.string.postYouQues);
                retrieveData();
            }
        });

        allLn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                youL.setVisibility(View.GONE);
                allL.setVisibility(View.VISIBLE);
                url = getString(R.string.post);
                retrieveData();
            }
        });

        return view;
    }

    /**
     * Hides the list, shows the spinner and POSTs userId to url. The response must be
     * {"result":[...]} with the keys read below; a missing key throws JSONException. After a parse
     * failure, rows parsed before it stay in listItems, setAdapter is skipped, the adapter is told
     * of the change, "server down" is toasted and the list is shown again.
     */
    public void retrieveData() {

        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing, so a reply that is not JSON or has no result
                        // array leaves the list empty.
                        listItems.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray array = jsonObject.getJSONArray("result");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                // Argument order must match Listitem's constructor: likes sits
                                // between a_na and currtime, and anscount between currtime and
                                // visit. org.json's getInt also accepts numeric strings, so "5"
                                // and 5 both parse.
                                Listitem listItem = new Listitem(
                                        o.getString("id"),
                                        o.getString("question"),
                                        o.getString("answer"),
                                        o.getString("q_us"),
                                        o.getString("a_us"),
                                        o.getString("q_na"),
                                        o.getString("a_na"),
                                        o.getInt("likes"),
                                        o.getString("currtime"),
                                        o.getInt("anscount"),
                                        o.getString("visit")
                                );

                                listItems.add(listItem);
                            }

                            // A new adapter is built around the same static list each time and
                            // given the application context; rows still inflate from the
                            // ListView's own context.
                            adapter = new Myadapter(listItems, context);
                            listView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(context, "server down", Toast.LENGTH_SHORT).show();
                        }

                        // Runs after both the parsed path and the parse-failure path, so the
                        // spinner comes down and the list reappears in either case.
                        progressBar.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Nothing is left to update once the user has left the feed. Otherwise the
                        // list that was hidden at the start of this method shows its rows again.
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "server down", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the form body, so the request carries
                // whatever userId holds at that time.
                params.put("userId", userId);
                return params;
            }
        };

        // Each call adds to the app's one request queue.
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * POSTs the trimmed question and userId to askurl. On success it restores the send icon,
     * clears the input and toasts the raw response body; on an error it restores the send icon.
     */
    public void AskQuestion() {
        // askurl is fixed when the request is constructed; the click handler sets it just before
        // calling AskQuestion.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                askurl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        // Refreshes the feed under the current url first, then restores the send
                        // button and clears the input.
                        retrieveData();
                        postImage.setVisibility(View.VISIBLE);
                        postBar.setVisibility(View.GONE);
                        text.setText("");
                        Toast.makeText(getActivity().getApplicationContext(), response, Toast.LENGTH_SHORT).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        postImage.setVisibility(View.VISIBLE);
                        postBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity().getApplicationContext(), "Error server down", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // askQuestion is read when Volley builds the body, not when the request object is
                // created.
                params.put("question", askQuestion);
                params.put("userId", userId);
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }
}
