/*
 * Shows a question in a dialog, loads its answers from the server into a list, and lets the user
 * post a new answer. onCreate reads the question id and text from the arguments. onCreateView
 * builds the views, starts retrieveData, and wires the send row so that a tap calls anspost; a
 * successful post reloads the list through retrieveData. Both requests are form POSTs on the
 * app-wide Volley queue, and their callbacks update the views found in onCreateView. The answer
 * list lives in a static field, so every instance of this dialog shares and overwrites it.
 */
package com.q_a.fangcoder.Feeds;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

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

public class AnsFragment extends DialogFragment {

    public ProgressBar progressBar;
    public TextView textView;
    /**
     * Static, so a new dialog starts with whatever answers the last load left behind until its own
     * load clears and refills it.
     */
    public static ArrayList<ListItemAns> listItems = new ArrayList<>();
    public MyAdapterAns adapter;
    public ListView listView;
    public String url;
    /**
     * The starting id is always replaced in onCreate, with null if the arguments hold no "num"
     * key.
     */
    public String qid="44",question;
    /**
     * Application context set in onCreateView; the load callbacks use it for their toasts and for
     * the adapter they rebuild.
     */
    public Context context;
    public String postAnsUrl;
    public LinearLayout sendAnswer;
    public AnsFragment() {



    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be set before the dialog is created, or getArguments() returns
        // null and this throws; the id read here becomes the "pid" field of both requests.
        qid = getArguments().getString("num");
        question = getArguments().getString("question");
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the dialog fragment places the returned view itself.
        final View view =inflater.inflate(R.layout.fragment_ans, container, false);

        progressBar = view.findViewById(R.id.load);
        listView = view.findViewById(R.id.recycle);
        // This adapter is not set on the list here; retrieveData sets a fresh one once answers
        // arrive.
        adapter = new MyAdapterAns(listItems, getActivity());
        // url must be set before retrieveData below, which posts to it.
        url = getString(R.string.postAns);

        if (getActivity() != null)
            context = getActivity().getApplicationContext();

        // Volley delivers the reply later on the main thread, so the views wired below are ready
        // before either callback runs.
        retrieveData();

        textView = view.findViewById(R.id.text);
        textView.setText(question);

        final EditText ansEdit = view.findViewById(R.id.ansEdit);
        final ProgressBar sendBar = view.findViewById(R.id.progressBar);
        final ImageView sendImage = view.findViewById(R.id.sendImage);

        sendAnswer = view.findViewById(R.id.sendAnswer);

        sendAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as blank and is refused with a
                // toast.
                String answer = ansEdit.getText().toString().trim();
                if(!answer.equals(""))
                {
                    postAnsUrl = getString(R.string.postAnsThroughAnsPNL);
                    // ANDROID_ID is sent as the user id from API 3 (CUPCAKE), where every device
                    // has one. Only an older device would send the literal "lessThan26".
                    String deviceID = Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE
                            ?Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID)
                            :"lessThan26";
                    // The spinner replaces the send icon until either callback of anspost swaps
                    // them back.
                    sendBar.setVisibility(View.VISIBLE);
                    sendImage.setVisibility(View.GONE);
                    anspost(deviceID,qid,answer,sendBar,sendImage,ansEdit);
                }else {
                    Toast.makeText(getActivity(), "ans not be blank", Toast.LENGTH_SHORT).show();
                }

            }
        });


        return view;
    }

    /**
     * Runs once the dialog exists, so its window can be sized: full width, height of its content,
     * and a transparent background so only the inflated layout is drawn.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Hides the list behind the spinner, posts pid=qid to url and fills listItems from the reply.
     * A reply {"result":[...]} with two objects, each holding hid, answer, userid, currtime and an
     * integer vote, gives two ListItemAns in server order. The list is shown again in every
     * outcome.
     */
    public void retrieveData() {

        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The list is cleared before parsing so repeated loads don't duplicate
                        // entries. On a JSONException, the items parsed so far stay in the list,
                        // the adapter is told of the change, "server down" is toasted and the
                        // list is still shown.
                        listItems.clear();
                        try {
                            JSONObject obj = new JSONObject(s);
                            // A missing "result" key, or a "vote" that is not a number, throws
                            // into the catch below just like malformed JSON.
                            JSONArray result = obj.getJSONArray("result");

                            for(int i = 0; i<result.length(); i++){

                                JSONObject object = result.getJSONObject(i);

                                ListItemAns item = new ListItemAns(
                                        object.getString("hid"),
                                        object.getString("answer"),
                                        object.getString("userid"),
                                        object.getString("currtime"),
                                        object.getInt("vote")
                                );

                                listItems.add(item);
                            }
                            // A new adapter is built over the same static list on every successful
                            // load and set on the list view.
                            adapter = new MyAdapterAns(listItems, context);
                            listView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(context, "server down", Toast.LENGTH_SHORT).show();
                        }

                        progressBar.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Nothing is left to update once the dialog is closed. Otherwise the
                        // spinner hides and the list shows its earlier answers again.
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(),"server down",Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("pid", qid);
                return params;
            }
        };

        // Every call adds to the app's one request queue.
        RequestQueue requestQueue = AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the answer to postAnsUrl, which the click handler sets just before calling. On success
     * the input is cleared, the answer list is reloaded and the server's reply text is toasted as
     * is; on error the typed answer stays so it can be sent again. Either way the spinner gives
     * way to the send icon.
     */
    private void anspost(final String userId, final  String hid, final String ans, final ProgressBar progressBar,
                         final ImageView visibleImage, final EditText ansEdit)
    {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, postAnsUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Skips all view work once the fragment has no activity, which also keeps
                        // retrieveData from running detached.
                        if (getActivity() == null) return;
                        progressBar.setVisibility(View.GONE);
                        visibleImage.setVisibility(View.VISIBLE);
                        ansEdit.setText("");
                        // Reloading replaces the whole list, so the new answer shows only if the
                        // server returns it.
                        retrieveData();
                        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (getActivity() == null) return;
                        progressBar.setVisibility(View.GONE);
                        visibleImage.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), "Error server down", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // pid gets the value passed as hid, which the click handler fills with qid.
                Map<String, String> params = new HashMap<>();
                params.put("pid", hid);
                params.put("answer", ans);
                params.put("userId", userId);
                return params;
            }
        };
        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);
    }
}
