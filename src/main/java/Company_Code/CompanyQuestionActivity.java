/*
 * Shows the questions of one company and opens the answer of the one that is tapped. onCreate
 * fills the header from the extras sent by the company list, sets the device id, and calls
 * retrieveData. retrieveData POSTs the company name and the id, then refills the static listItems
 * from the JSON "result" array and binds a new MyAdapter_Question. A tap tints the row, stores the
 * question's hid, calls userActivity to POST company, user and hid to the activity endpoint, and
 * starts ShowCodeActivity with the answer text. Listitem_question holds one row, and
 * MyAdapter_Question marks unanswered and visited rows.
 */
package Company_Code;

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
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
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

public class CompanyQuestionActivity extends AppCompatActivity {
    /**
     * Question-list endpoint used by retrieveData, read from R.string.CompanyQuestion.
     */
    public String url;
    /**
     * Endpoint for userActivity's visit report, read from R.string.ActivityCode.
     */
    public String activityUrl;
    TextView cn;
    ProgressBar progressBar;
    /**
     * Static, so every instance of this activity shares it; the click handler reads rows from it
     * by position, matching the adapter built on the same list.
     */
    public static ArrayList<Listitem_question> listItems = new ArrayList<Listitem_question>();
    private MyAdapter_Question adapter;
    private ListView listView;
    String companyName;
    String image;
    String number;
    String userId;
    /**
     * hid of the most recently tapped question, written by the click handler.
     */
    String hid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_question);
        url=getString(R.string.CompanyQuestion);
        activityUrl=getString(R.string.ActivityCode);

        listView=findViewById(R.id.recycleview);
        adapter=new MyAdapter_Question(listItems,this);

        progressBar=findViewById(R.id.load);

        TextView nc = findViewById(R.id.textNumber);
        /* To retrieve object in second Activity */
        Intent in = getIntent();
        // getExtras returns null when the Intent has no extras, so this activity must be started
        // with the extras that CompanyCodeActivity supplies, or the next line throws.
        Bundle b = in.getExtras();

        companyName = b.getString("position");
        // For example, "12" becomes "12 Code"; a missing "number" extra gives "null Code", since
        // string concatenation turns null into "null".
        number = b.getString("number")+" Code";
        image = b.getString("image");

        cn = findViewById(R.id.cn);
        cn.setText(companyName);
        nc.setText(number);
        ImageView imageView = findViewById(R.id.image);
        // Header image from the "image" extra, loaded the same way as in the company list rows.
        Glide.with(this)
                .load(image)
                .placeholder(R.drawable.ic_launcher_foreground)
                .error(R.drawable.ic_launcher_foreground)
                .override(700, 700)
                .into(imageView);

        userId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE)
            userId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        else
            userId = "lessThan10";

        // request parameters need companyName and userId to be set first
        retrieveData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tints the card and shows the textVisit marker at once, matching what the adapter
                // draws for rows whose visit is "1".
                CardView cardView=view.findViewById(R.id.card);
                cardView.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.visit));
                LinearLayout linearLayout = view.findViewById(R.id.textVisit);
                linearLayout.setVisibility(View.VISIBLE);

                String ansValue = listItems.get(position).getAnswer();
                // hid is kept in a field rather than passed in. userActivity copies it when it is
                // called, so hid must be set first.
                hid = listItems.get(position).getHid();

                // Only queues the report and does not wait for it, so the answer screen opens
                // whatever the server returns.
                userActivity();

                // The answer text travels under the key "position", which is the key
                // ShowCodeActivity reads.
                startActivity(new Intent(getApplicationContext(),ShowCodeActivity.class).putExtra("position",ansValue));
            }

        });
    }

    /**
     * Same flow as the company list: show the spinner, POST, then parse and bind on success or
     * show a toast on error, hiding the spinner in every path.
     */
    public void retrieveData(){
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest= new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared so a repeated call does not add the rows twice; a parse failure partway
                // leaves the rows added so far and binds no new adapter.
                listItems.clear();
                try
                {
                    JSONObject obj=new JSONObject(response);
                    JSONArray reader=obj.getJSONArray("result");
                    for (int i=0; i<reader.length(); i++)
                    {
                        JSONObject cursor=reader.getJSONObject(i);
                        // Each element needs the string keys hid, question, answer and visit; a
                        // missing one throws JSONException, which is caught below.
                        Listitem_question listItem = new Listitem_question(cursor.getString("hid"),cursor.getString("question"),cursor.getString("answer"),cursor.getString("visit"));
                        listItems.add(listItem);
                    }
                    adapter=new MyAdapter_Question(listItems,getApplicationContext());
                    listView.setAdapter(adapter);

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    Toast.makeText(CompanyQuestionActivity.this,"server down",Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(CompanyQuestionActivity.this,"server down",Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The company name goes under the key "param", next to the device id.
                params.put("param",companyName);
                params.put("userId",userId);
                return params;
            }
        };
        RequestQueue requestQueue= AppRequestQueue.get(this);
        requestQueue.add(stringRequest);
    }
    /**
     * Sends a POST reporting that this user opened question hid of this company; both listeners
     * are empty, so neither the reply nor a failure has any effect in the app.
     */
    public void userActivity(){
        // getParams runs later, when the queue sends the request; this final local copy keeps the
        // hid of this tap even if another tap rewrites the field before then.
        final String hid = this.hid;
        StringRequest stringRequest= new StringRequest(Request.Method.POST, activityUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // companyName and userId are read from the fields at send time, and they do not
                // change after onCreate.
                params.put("param",companyName);
                params.put("userId",userId);
                params.put("hid",hid);
                return params;
            }
        };
        RequestQueue requestQueue= AppRequestQueue.get(this);
        requestQueue.add(stringRequest);
    }

    /**
     * One question row with its server id (hid), text, answer and visit flag, each kept as the raw
     * string.
     */
    public static class Listitem_question
    {
        private String hid;
        private String question;
        private String answer;
        private String visit;
        public Listitem_question(String hid, String question, String answer,String visit) {
            this.hid = hid;
            this.question = question;
            this.answer = answer;
            this.visit = visit;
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
    public class MyAdapter_Question extends ArrayAdapter<Listitem_question>
    {
        private Context context;
        private List<Listitem_question> arraylistItems;
        public MyAdapter_Question(List<Listitem_question> arraylistItems, Context context) {
            super(context, R.layout.listitem_question, arraylistItems);
            this.arraylistItems = arraylistItems;
            this.context=context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View view = layoutInflater.inflate(R.layout.listitem_question, null, true);
            TextView textViewquestion = view.findViewById(R.id.textCompany);
            TextView textViewsolve = view.findViewById(R.id.solve);
            TextView textViewUnsolve = view.findViewById(R.id.unsolve);

            // An empty answer hides the solve label and shows the unsolve one; a non-empty answer
            // leaves both as the layout sets them.
            if(arraylistItems.get(position).getAnswer().equals("")){
                textViewsolve.setVisibility(View.GONE);
                textViewUnsolve.setVisibility(View.VISIBLE);
            }
            // Only the exact string "1" tints the card and shows the visited marker.
            if(arraylistItems.get(position).getVisit().equals("1")){
                CardView cardView = view.findViewById(R.id.card);
                cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.visit));
                LinearLayout linearLayout = view.findViewById(R.id.textVisit);
                linearLayout.setVisibility(View.VISIBLE);
            }
            textViewquestion.setText(arraylistItems.get(position).getQuestion());
            return view;
        }
    }
}
