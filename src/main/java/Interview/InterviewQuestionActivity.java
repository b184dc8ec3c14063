/*
 * Shows the questions for one subject, lets the user reveal each answer and reports each reveal to
 * a server. onCreate takes the subject, count and image link from the extras set by
 * InterviewActivity, computes userId the same way and calls retrieveData. retrieveData POSTs
 * subject and userId and rebuilds the static listItems from the reply's "result" array.
 * MyAdapterInterviewQuestion builds a row per question with show and hide answer controls. Showing
 * an answer stores the row's hid in the activity field and calls userActivity, which POSTs
 * subject, userId and hid to activityurl. Both requests go through the shared AppRequestQueue.
 */
package Interview;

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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.q_a.fangcoder.AppRequestQueue;
import com.q_a.fangcoder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class   InterviewQuestionActivity extends AppCompatActivity {

    private ListView listView;
    /**
     * Static, so any other instance of this activity shares it, and each parsed reply replaces its
     * contents.
     */
    public static ArrayList<ListitemInterviewQuestion> listItems = new ArrayList<>();
    private MyAdapterInterviewQuestion adapter;
    TextView cn;
    TextView textnumber;
    String subject;
    /**
     * Set only by a row's answer button, right before userActivity, so it holds the id of the last
     * question revealed.
     */
    String hid;
    String number;
    String image;
    public String url ;
    public String activityurl;

    String userId  ;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_question);
        this.url= getString(R.string.InterviewQuestion);
        // url serves the question list; activityurl receives the reveal reports sent by
        // userActivity.
        this.activityurl=getString(R.string.InterviewActivity);


        listView = findViewById(R.id.recycleview);
        // Not attached to listView; the list gets its adapter only in the reply handler.
        adapter = new MyAdapterInterviewQuestion(listItems,this);



        // get the user id/////////////////////////////////////

        userId=null;

        // Same userId rule as InterviewActivity: ANDROID_ID from API 3 (CUPCAKE), otherwise the
        // fixed "lessThan10".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            userId= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        }else
            userId="lessThan10";
        /////////////////////////////////////////////////////





        progressBar=findViewById(R.id.load);




        Intent intent= getIntent();     //get the intent
        // The activity must be started with extras. The key "position" holds the subject name, as
        // put there by InterviewActivity's click listener.
        subject = intent.getExtras().getString("position");
        // " Question" is added here, so "12" becomes "12 Question". A missing key gives null from
        // the Bundle and shows "null Question".
        number = intent.getExtras().getString("number") + " Question";
        image= intent.getExtras().getString("image");
        cn=findViewById(R.id.cn);
        textnumber=findViewById(R.id.textNumber);

        // getParams sends subject and userId, so the request goes out after both are set.
        retrieveData();          //call data

        ImageView logo=findViewById(R.id.image);

        // set the data////////////////
        cn.setText(subject);
        textnumber.setText(number);
        // Uses the same placeholder, error icon and 700x700 size as the subject list, so the
        // header matches the tapped card.
        Glide.with(InterviewQuestionActivity.this).load(image).placeholder(R.drawable.ic_launcher_foreground).error(R.drawable.ic_launcher_foreground).override(700,700)
                .into(logo);
        ////////////////////////////////







    }

    /**
     * Shows the spinner, POSTs subject and userId to url and rebuilds listItems and the adapter
     * from the reply. Success, bad JSON and network error each hide progressBar again.
     */
    public void retrieveData() {

        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,    //url is the web address
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing, so a reply that fails partway leaves only the
                        // questions read before the failing one.
                        listItems.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Expects
                            // {"result":[{"hid":"...","question":"...","answer":"...","visit":"1"}]}.
                            // Any missing key throws JSONException and ends in the "server down"
                            // toast.
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                ListitemInterviewQuestion listitem = new ListitemInterviewQuestion(
                                        jsonObject1.getString("hid"),
                                        jsonObject1.getString("question"),
                                        jsonObject1.getString("answer"),
                                        jsonObject1.getString("visit")

                                );

                                listItems.add(listitem);
                            }
                            adapter = new MyAdapterInterviewQuestion(listItems, getApplicationContext()

                            );
                            listView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(InterviewQuestionActivity.this,"server down",Toast.LENGTH_SHORT).show();
                        }
                        progressBar.setVisibility(View.GONE);

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(InterviewQuestionActivity.this, "server down", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                }) {
            protected Map<String, String> getParams() {                                                             //here send parameter for data request
                Map<String, String> params = new HashMap<String, String>();
                // The server gets the subject name under the key "param". It is read from the
                // field when Volley builds the body.
                params.put("param", subject);
                params.put("userId", userId);
                return params;
            }
        };
        // Every call adds to the app's one Volley queue.
        AppRequestQueue.get(this).add(stringRequest);

    }

    // add user activity///////////////

    public void userActivity(){

        // Records that the user opened question hid. The reply and any error are ignored, so a
        // failed report goes unnoticed. hid is copied from the field here, so the field must be set
        // before this is called, and a later reveal can't change what this report sends.
        final String hid = this.hid;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, activityurl,    //activityurl is the web address
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    // the response is not used
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // errors are ignored
                    }
                }) {
            // subject and userId are read from the fields when the body is built, while hid comes
            // from the local copy made above.
            protected Map<String, String> getParams() {                                                             //here send parameter for data request
                Map<String, String> params = new HashMap<String, String>();
                params.put("param", subject);
                params.put("userId", userId);
                params.put("hid",hid);
                return params;
            }
        };
        // No spinner or message goes with this request; it is queued and its outcome is dropped.
        AppRequestQueue.get(this).add(stringRequest);

    }


    //////////////////////////////////



    public static class ListitemInterviewQuestion{
        private  String hid;
        private  String question;
        private  String answer;
        private  String visit;

        /**
         * Holds one question row as strings. A visit of "1" means the server already has a reveal
         * recorded for it.
         */
        public ListitemInterviewQuestion(String hid, String question, String answer,String visit) {
            this.hid = hid;
            this.question = question;
            this.answer = answer;
            this.visit=visit;
        }

        public String getHid() {
            return hid;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public String getVisit() {
            return visit;
        }
    }

    /**
     * Inner adapter, so its click handlers can write the activity's hid field and call
     * userActivity directly.
     */
    public class MyAdapterInterviewQuestion extends ArrayAdapter<ListitemInterviewQuestion> {
        private List<ListitemInterviewQuestion> arraylistItems;
        private Context context;

        public MyAdapterInterviewQuestion(List<ListitemInterviewQuestion> listitems, Context context) {
            super(context, R.layout.listitem_interview_question, listitems);
            this.arraylistItems = listitems;
            this.context = context;
        }

        @NonNull
        @Override
        public View getView(final int position, View cardview, ViewGroup parent) {

            // A new view is inflated on each call, so reveal state lives only in that view. A row
            // built again, for example on scroll, starts over with the layout's default answer
            // visibility.
            View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_interview_question, null, true);
            final TextView tvq = listItemView.findViewById(R.id.textCompany);
            final TextView ansbtn = listItemView.findViewById(R.id.answerBtn);
            final TextView showans = listItemView.findViewById(R.id.showAnswer);
            final TextView hideansbtn=listItemView.findViewById(R.id.hideAnswerBtn);

            // The show button is forced visible on every build, while the answer text and the hide
            // button keep their layout defaults.
            ansbtn.setVisibility(View.VISIBLE);

            // mark questions the user already opened with a check icon
            if (arraylistItems.get(position).getVisit().equals("1")) {
                // Only the exact string "1" adds the check icon; any other visit value leaves the
                // question plain.
                tvq.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_baseline_check_circle_outline_24,0);


            }

            tvq.setText(arraylistItems.get(position).getQuestion());

            showans.setText(arraylistItems.get(position).getAnswer());


            ansbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showans.setVisibility(View.VISIBLE);                //this lines open answer
                    ansbtn.setVisibility(View.GONE);
                    hideansbtn.setVisibility(View.VISIBLE);


                    // The check appears at once, but the item's visit value is not changed. A row
                    // built again shows it only after a reload returns "1".
                    tvq.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_baseline_check_circle_outline_24,0);

                    // hid is an activity field shared by all rows; userActivity copies it at once.
                    hid=arraylistItems.get(position).getHid();
                    // Each tap sends its own report, so revealing the same question twice sends
                    // two.
                    userActivity();


                }
            });
            hideansbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hiding only toggles views; nothing is sent to the server.
                    showans.setVisibility(View.GONE);                //this lines hide answer
                    ansbtn.setVisibility(View.VISIBLE);
                    hideansbtn.setVisibility(View.GONE);

                }
            });


            return listItemView;
        }
    }
}
