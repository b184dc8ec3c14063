/*
 * Shows one company's questions, lets the user reveal each answer, and reports every tap back to
 * the server. onCreate reads the company name, problem count and image link passed in by
 * AptitudeActivity and shows them in the header. It then gets the device id and calls
 * retrieveData, which POSTs company and id, fills the static listItems from the JSON reply and
 * binds a new MyAdapter_Question. Tapping a row toggles its answer views in place and then calls
 * userActivity, which POSTs company, id and the row's hid and ignores the outcome. The hid field
 * passes the tapped row from the click handler to userActivity, so it must be set before each
 * call.
 */
package Aptitude;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

public class AptitudeQuestionActivity extends AppCompatActivity {
    private ListView listView;
    String companyName;
    String image;
    TextView companyNameView;
    private MyAdapter_Question adapter;
    /**
     * Static and shared across instances. The click handler looks up the tapped row here by
     * position, so the list must stay in step with the bound adapter.
     */
    public static ArrayList<Listitem_question> listItems = new ArrayList<>();
    public String url;
    public String activityUrl;
    /**
     * hid holds the id of the last tapped question and is null until the first tap.
     */
    String userId,hid;
    ProgressBar progressBar;String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aptitude_question);

        url = getString(R.string.AptitudeQuestion);
        // A second endpoint, used only by userActivity to report taps.
        activityUrl = getString(R.string.ActivityAptitude);

        listView = findViewById(R.id.recycleview);
        adapter = new MyAdapter_Question(listItems, this);
        progressBar=findViewById(R.id.load);
        TextView number_view = findViewById(R.id.textNumber);

        Intent myIntent = getIntent(); // gets the previously created intent
        // getExtras() returns null for an intent with no extras, so this screen must be started
        // with the keys AptitudeActivity puts. "position" carries the company name.
        this.companyName = myIntent.getExtras().getString("position");
        // Example: an extra of "12" becomes "12 Problem", with a capital P, unlike the list
        // screen's "problem".
        this.number  = myIntent.getExtras().getString("number")+" Problem";
        this.image  = myIntent.getExtras().getString("image");

        this.companyNameView = this.findViewById(R.id.cn);
        this.companyNameView.setText(companyName);
        number_view.setText(number);

        ImageView imageView = findViewById(R.id.image);
        // Same Glide setup as the list rows: the launcher icon as placeholder and error image, at
        // a 700x700 size.
        Glide.with(this).load(image).
                placeholder(R.drawable.ic_launcher_foreground).error
                (R.drawable.ic_launcher_foreground).override(700,700).into(imageView);

        userId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            userId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            userId = "lessThan10";
        }

        // The request's getParams sends companyName and userId, so both are set before it is
        // queued here.
        retrieveData();



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                TextView showAnswer = view.findViewById(R.id.showAnswer);
                TextView answer = view.findViewById(R.id.answer);
                TextView hideAnswer = view.findViewById(R.id.hideAnswer);
                TextView explanation = view.findViewById(R.id.explanation);
                LinearLayout textSolved=view.findViewById(R.id.textSolved);

                // textSolved is shown on any tap, whether it reveals or hides, and nothing in this
                // handler hides it again.
                textSolved.setVisibility(View.VISIBLE);

                // hid is kept in a field for userActivity, which copies it when it is called, so a
                // later tap can't change what this report sends.
                hid = listItems.get(position).getHid();
                // The toggle is keyed on showAnswer. When showAnswer is hidden, it appears along
                // with explanation and hideAnswer, and answer disappears; otherwise the reverse
                // happens. This state lives only in the row view, so a row scrolled out and back
                // comes back in getView's starting state.
                if(showAnswer.getVisibility()!=View.VISIBLE){
                    showAnswer.setVisibility(View.VISIBLE);
                    explanation.setVisibility(View.VISIBLE);
                    answer.setVisibility(View.GONE);
                    hideAnswer.setVisibility(View.VISIBLE);
                }
                else{
                    showAnswer.setVisibility(View.GONE);
                    explanation.setVisibility(View.GONE);
                    answer.setVisibility(View.VISIBLE);
                    hideAnswer.setVisibility(View.GONE);
                }

                // Runs on both reveal and hide, so every tap sends one report.
                userActivity();
            }
        });
    }

    public void retrieveData(){
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing, so a reply that fails partway leaves only the
                        // rows read before the bad entry.
                        listItems.clear();

                        try {
                            JSONObject obj = new JSONObject(response);
                            // Expects {"result":[{hid, question, answer, visit, exp}, ...]}. A
                            // missing key throws JSONException and shows the toast.
                            JSONArray jsonArray = obj.getJSONArray("result");
                            for(int i=0; i<jsonArray.length(); i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                Listitem_question item = new Listitem_question(
                                        jsonObject.getString("hid"),
                                        jsonObject.getString("question"),
                                        jsonObject.getString("answer"),
                                        jsonObject.getString("visit"),
                                        jsonObject.getString("exp")
                                );
                                listItems.add(item);
                            }

                            // A fresh adapter over the same static list is how the view picks up
                            // the new rows.
                            adapter = new MyAdapter_Question(listItems, getApplicationContext());
                            listView.setAdapter(adapter);
                        } catch
                        (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(AptitudeQuestionActivity.this, "server down", Toast.LENGTH_SHORT).show();
                        }

                        progressBar.setVisibility(View.GONE);
                    }
                },

                (new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(AptitudeQuestionActivity.this, "server down", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                })){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The company name is sent under "param", the same key userActivity uses.
                params.put("param", companyName);
                params.put("userId", userId);
                return params;
            }
        };

        AppRequestQueue.get(AptitudeQuestionActivity.this).add(stringRequest);
    }

    public void userActivity(){
        final String hid = this.hid;
        // Both listeners are empty, so the reply is ignored and a failed report shows the user
        // nothing.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, activityUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },

                (new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("param", companyName);
                params.put("userId", userId);
                params.put("hid", hid);
                return params;
            }
        };

        AppRequestQueue.get(AptitudeQuestionActivity.this).add(stringRequest);
    }

    public class MyAdapter_Question extends ArrayAdapter<Listitem_question> {

        private List<Listitem_question> arraylistItems;
        private Context context;

        public MyAdapter_Question(List<Listitem_question> arraylistItems, Context context) {
            super(context, R.layout.listitem_question, arraylistItems);
            this.arraylistItems = arraylistItems;
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // A new row view is inflated on every call and convertView is never reused, so toggled
            // visibility never leaks between rows.
            View listViewItem = layoutInflater.inflate(R.layout.listitem_question, null, true);

            TextView question = listViewItem.findViewById(R.id.textCompany);
            TextView showAnswer = listViewItem.findViewById(R.id.showAnswer);
            TextView explanation = listViewItem.findViewById(R.id.explanation);
            TextView solve = listViewItem.findViewById(R.id.solve);
            TextView answer = listViewItem.findViewById(R.id.answer);

            // Each row starts with solve hidden and answer visible. The click handler's toggle
            // reads showAnswer's visibility as set by the layout, which this method leaves
            // unchanged.
            solve.setVisibility(View.GONE);
            answer.setVisibility(View.VISIBLE);

            // A row the server marks with visit "1" shows textSolved from the start. Any other
            // value leaves it to the layout and the click handler.
            if(arraylistItems.get(position).getVisit().equals("1")){
                LinearLayout textSolved=listViewItem.findViewById(R.id.textSolved);
                textSolved.setVisibility(View.VISIBLE);
            }

            // showAnswer gets the answer text and explanation gets the exp text. The view named
            // answer gets no text here, only visibility.
            showAnswer.setText(arraylistItems.get(position).getAnswer());
            explanation.setText(arraylistItems.get(position).getExp());
            question .setText(arraylistItems.get(position).getQuestion());

            return listViewItem;
        }
    }

    /**
     * Holds one question row as the server sent it, as five strings. hid is the value userActivity
     * reports for a tapped row.
     */
    public static class Listitem_question {
        private String hid;
        private String question;
        private String answer;
        private String visit;
        private String exp;
        public Listitem_question(String hid, String question, String answer, String visit, String exp){
            this.hid=hid;
            this.question=question;
            this.answer=answer;
            this.visit=visit;
            this.exp=exp;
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
        public String getVisit() { return visit; }
        public String getExp() { return exp; }
    }
}
