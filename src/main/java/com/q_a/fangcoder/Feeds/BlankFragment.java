/*
 * Shows a question in a dialog and lets the user post an answer to it, without listing existing
 * answers. onCreate reads the question id and text from the arguments. onCreateView fills in the
 * question and wires the send row, and a tap with non-blank input calls anspost, which posts the
 * answer on the app-wide Volley queue. The click handler and anspost share the spinner, the send
 * icon and the input field, swapping the spinner and icon while a post is in flight.
 */
package com.q_a.fangcoder.Feeds;

import android.app.Dialog;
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

import java.util.HashMap;
import java.util.Map;

public class BlankFragment extends DialogFragment {

    public String postAnsUrl;
    public LinearLayout sendAnswer;
    /**
     * Both come from the arguments in onCreate; qid is sent as the "pid" field of each post.
     */
    String qid,question;

    public BlankFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle must be set before the dialog is created, or getArguments() returns
        // null and this throws.
        qid = getArguments().getString("num");
        question = getArguments().getString("question");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_blank, container, false);
        TextView textView = v.findViewById(R.id.text);
        textView.setText(question);
        final EditText ansEdit = v.findViewById(R.id.ansEdit);
        final ProgressBar sendBar = v.findViewById(R.id.progressBar);
        final ImageView sendImage = v.findViewById(R.id.sendImage);

        sendAnswer = v.findViewById(R.id.sendAnswer);

        sendAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input of only whitespace trims to empty and gets the blank toast instead of a
                // post.
                String answer = ansEdit.getText().toString().trim();
                if(!answer.equals(""))
                {
                    // anspost reads postAnsUrl, so it has to be set before that call.
                    postAnsUrl = getString(R.string.postAnsThroughAnsPNL);
                    // ANDROID_ID is used from API 3 (CUPCAKE), where every device has one. Only an
                    // older device would send "lessThan26" as its id.
                    String deviceID = Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE
                            ?Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID)
                            :"lessThan26";
                    // The spinner is shown and the send icon hidden until a callback of anspost
                    // reverses them.
                    sendBar.setVisibility(View.VISIBLE);
                    sendImage.setVisibility(View.GONE);
                    anspost(deviceID,qid,answer,sendBar,sendImage,ansEdit);
                }else {
                    Toast.makeText(getActivity(), "ans not be blank", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return v;
    }

    /**
     * Runs once the dialog exists: the window spans the full width, wraps its content's height and
     * has a transparent background so only the inflated layout is drawn.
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
     * Sends pid, answer and userId as form fields. Success clears the input and toasts the
     * server's reply text as is; an error keeps the typed answer for another try.
     */
    private void anspost(final String userId, final  String hid, final String ans, final ProgressBar progressBar,
                         final ImageView visibleImage, final EditText ansEdit)
    {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, postAnsUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // Nothing is left to update once the dialog is closed.
                        if (getActivity() == null) return;
                        progressBar.setVisibility(View.GONE);
                        visibleImage.setVisibility(View.VISIBLE);
                        ansEdit.setText("");
                        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // As in the success path, nothing is touched once the fragment has lost
                        // its activity.
                        if (getActivity() == null) return;
                        progressBar.setVisibility(View.GONE);
                        visibleImage.setVisibility(View.VISIBLE);
                        Toast.makeText(getContext(), "Error server down", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("pid", hid);
                params.put("answer", ans);
                params.put("userId", userId);
                return params;
            }
        };
        // Every post adds to the app's one request queue.
        RequestQueue requestQueue = AppRequestQueue.get(getContext());
        requestQueue.add(stringRequest);
    }
}
