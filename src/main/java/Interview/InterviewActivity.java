/*
 * Shows a list of interview subjects fetched from a server, and opens a subject's questions when
 * one is tapped. onCreate reads the endpoint from a string resource, works out a device userId and
 * calls retrieveData. retrieveData POSTs the userId through the shared Volley queue and rebuilds
 * the static listItems from the "result" array of the JSON reply. MyAdapter_subject_name draws
 * each Listitem_subject_name as a card with an image, a name and a question count, tinted when its
 * visit flag is "1". The click listener reads the same listItems by position and passes subject,
 * number and link as Intent extras to InterviewQuestionActivity.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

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

public class InterviewActivity extends AppCompatActivity{

    private ListView listView;
    /**
     * Static, so every instance of this activity shares it. Each parsed reply clears and refills
     * it, and the click listener indexes it by row position, so it has to match what the adapter
     * shows.
     */
    public static ArrayList<Listitem_subject_name> listItems = new ArrayList<>();
    private MyAdapter_subject_name adapter;
    ProgressBar progressBar;
    public String url ;
    public String userId  ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview);
        this.url= getString(R.string.InterviewName);
        listView = findViewById(R.id.recycleview);
        // This adapter is never attached to listView; the list gets an adapter only when
        // retrieveData's reply arrives.
        adapter = new MyAdapter_subject_name(listItems,this);

       /////////////////////////////////////////used to the get user ID////////////////////////
       userId=null;

        // The device's ANDROID_ID, which every device has from API 3 (CUPCAKE), is sent as
        // userId, so the server tells devices apart. Only older ones would send "lessThan10".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
           userId= Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        }else
           userId="lessThan10";
           ///////////////////////////////////finish id/////////////////////////////////////

        progressBar=findViewById(R.id.load);


        // Called after userId and progressBar are set, because retrieveData shows progressBar at
        // once and getParams reads userId when Volley builds the body.
        retrieveData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View cardview, int position, long arg3){

                // to change background color onclick if user opened the item//
                final CardView cardView=cardview.findViewById(R.id.card);

                // Only this card view is tinted now; a row that getView builds again takes its
                // colour from the item's visit flag instead.
                cardView.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(),
                        R.color.visitGrey));

                //to send the item's data to the question activity//
                String subject = listItems.get(position).getSubject();
                String number = listItems.get(position).getNumber();
                String link=listItems.get(position).getLink();
                // The "position" extra carries the subject name, not an index.
                // InterviewQuestionActivity reads these three keys back in onCreate.
                startActivity(new Intent(getApplicationContext(),InterviewQuestionActivity.class).putExtra("position",subject).putExtra("number",number).putExtra("image",link));
            }
        });


    }
    /**
     * Shows the spinner, POSTs userId to url and, on reply, replaces listItems and sets a new
     * adapter. Each of the three outcomes (parsed, bad JSON, network error) hides progressBar
     * again.
     */
    public void retrieveData(){
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest=new StringRequest(Request.Method.POST,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The list is cleared before parsing, so a reply that fails partway leaves
                        // only the rows read before the failing one.
                        listItems.clear();
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            // Expects a reply like
                            // {"result":[{"subject":"...","number":"12","visit":"0","link":"..."}]}.
                            // A missing key or a non-array "result" throws JSONException, which
                            // ends in the toast.
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            for ( int i=0;i<jsonArray.length();i++){

                                JSONObject jsonObject1= jsonArray.getJSONObject(i);
                                Listitem_subject_name listitem = new Listitem_subject_name(
                                        jsonObject1.getString("subject"),
                                        jsonObject1.getString("number"),
                                        jsonObject1.getString("visit"),
                                        jsonObject1.getString("link")
                                );

                                listItems.add(listitem);
                            }
                            // Every reply makes a new adapter over the same listItems object,
                            // built with the application context.
                            adapter = new MyAdapter_subject_name(listItems,getApplicationContext());
                            listView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(InterviewActivity.this,"server down",Toast.LENGTH_SHORT).show();
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(InterviewActivity.this,"server down",Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                })
        {
            // Volley calls this when it encodes the POST body, so userId is read at send time and
            // sent as a form field.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId", userId);

                return params;


            }
        };
        // Every call adds to the app's one Volley queue.
        AppRequestQueue.get(this).add(stringRequest);



    }
    /**
     * Holds one subject row. All four values stay as the strings read from JSON, number and visit
     * included.
     */
    public static class Listitem_subject_name{
        private  String subject;
        private  String number;
        private  String visit;
        private  String link;

        public Listitem_subject_name(String subject,String number,String visit,String link) {
            this.subject = subject;
            this.number = number;
            this.visit = visit;
            this.link = link;

        }

        public String getSubject() {
            return subject;
        }

        public String getNumber() {
            return number;
        }

        public String getVisit() {
            return visit;
        }

        public String getLink() {
            return link;
        }
    }
    /**
     * Inner adapter that keeps its own reference to the list it is given, which here is always
     * listItems.
     */
    public class MyAdapter_subject_name extends ArrayAdapter<Listitem_subject_name>{
        private List<Listitem_subject_name> arraylistItems;
        private Context context;

        public MyAdapter_subject_name(List<Listitem_subject_name> listitems, Context context ){
            super(context,R.layout.listitem_subject_name,listitems);
            this.arraylistItems = listitems;
            this.context=context;
        }

        @NonNull
        @Override
        public View getView(int position, View cardview, ViewGroup parent) {

            // A new row is inflated on every call and the recycled view is not reused, so each row
            // starts with the layout's default card colour.
            View listItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_name,null,true);
            TextView tc = listItemView.findViewById(R.id.textCompany);
            TextView tn= listItemView.findViewById(R.id.textNumber);
            ImageView lo=listItemView.findViewById(R.id.image);
            // Glide loads the link URL into the image, scaled to 700x700, and shows the launcher
            // icon while loading and when the load fails.
            Glide.with(listItemView)

                    .load(arraylistItems.get(position).getLink()).placeholder(R.drawable.ic_launcher_foreground).error(R.drawable.ic_launcher_foreground).override(700,700).into(lo);


            // Only the exact string "1" marks a visited subject; any other value, such as "0",
            // leaves the default colour.
            if (arraylistItems.get(position).getVisit().equals("1")) {
                // to change background color of visit user//
                final CardView cardview1=listItemView.findViewById(R.id.card);

                cardview1.setCardBackgroundColor(ContextCompat.getColor(getContext(),
                        R.color.visitGrey1));


            }

            tc.setText(arraylistItems.get(position).getSubject());

            // A number of "12" is shown as "12 Question".
            tn.setText(arraylistItems.get(position).getNumber()+ " Question");



            return listItemView;

        }

    }
}
