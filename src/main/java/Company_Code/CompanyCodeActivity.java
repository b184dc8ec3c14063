/*
 * Shows a list of companies fetched from a server and opens the question list of the company that
 * is tapped. onCreate reads the endpoint from a string resource, sets the device id and the click
 * handler, then calls retrieveData. retrieveData POSTs the id, and on reply it refills the static
 * listItems from the JSON "result" array and binds a new MyAdapter_Name to the ListView. A tap
 * sends that row's company name, code count and image link to CompanyQuestionActivity as Intent
 * extras. Listitem_Name holds one row, and MyAdapter_Name draws it, loading its image with Glide
 * and tinting visited cards.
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

public class CompanyCodeActivity extends AppCompatActivity {
    /**
     * Endpoint for retrieveData, read from R.string.CompanyName in onCreate; it must be set before
     * retrieveData queues its request.
     */
    public String url;
    ProgressBar progressBar;
    /**
     * Static, so every instance of this activity shares it and it outlives each one. retrieveData
     * clears and refills it, and the click handler indexes into it, so a tapped position matches a
     * row only because the bound adapter wraps this same list.
     */
    public static ArrayList<Listitem_Name> listItems = new ArrayList<Listitem_Name>();
    private MyAdapter_Name adapter;
    private ListView listView;
    /**
     * Static and read inside getParams, so the value sent is whatever it holds when Volley builds
     * the request body.
     */
    public static String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_code);
        url=getString(R.string.CompanyName);


        // The ListView gets no adapter in onCreate; it gets one only when retrieveData's response
        // is parsed, so the list stays empty until then.
        listView=findViewById(R.id.recycleview);
        adapter=new MyAdapter_Name(listItems,this);

        // From API 3 (CUPCAKE), where every device has one, userId is ANDROID_ID. Below that, a
        // device would send the fixed string "lessThan10".
        userId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE)
            userId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        else
            userId = "lessThan10";

        progressBar=findViewById(R.id.load);

        // On tap, the card is tinted with the visited colour straight away, so the row looks
        // visited without a refetch; the row's data comes from listItems at the tapped position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CardView cardView=view.findViewById(R.id.card);
                cardView.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.visit));
                String companyName = listItems.get(position).getCompany();
                String numberOfCode = listItems.get(position).getNumber();
                String image=listItems.get(position).getLink();

                // The "position" extra carries the company name, not an index;
                // CompanyQuestionActivity reads these same three keys ("position", "number",
                // "image").
                startActivity(new Intent(getApplicationContext(),CompanyQuestionActivity.class).putExtra("position",companyName).putExtra("number",numberOfCode).putExtra("image",image));
            }

        });
        // Called last, so progressBar, listView and userId are all set before the request and its
        // callbacks use them.
        retrieveData();
    }
    /**
     * Shows the spinner and queues a POST; Volley delivers the response or error listener on the
     * main thread, so both may touch views, and both hide the spinner again.
     */
    public void retrieveData(){
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest= new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared first so a repeated call does not add the rows twice; if parsing throws
                // partway, the rows added so far stay, no new adapter is bound, and only the toast
                // appears.
                listItems.clear();
                try
                {
                    JSONObject obj=new JSONObject(response);
                    JSONArray reader=obj.getJSONArray("result");
                    for (int i=0; i<reader.length(); i++)
                    {
                        JSONObject cursor=reader.getJSONObject(i);
                        // Every element must have the string keys company, visit, link and number,
                        // passed in that order to the constructor; a missing key throws
                        // JSONException, which is caught below.
                        Listitem_Name listItem = new Listitem_Name(cursor.getString("company"),cursor.getString("visit"),cursor.getString("link"),cursor.getString("number"));
                        listItems.add(listItem);

                    }
                    // A new adapter is built on each successful response, using the application
                    // context rather than the activity.
                    adapter=new MyAdapter_Name(listItems,getApplicationContext());
                    listView.setAdapter(adapter);

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    Toast.makeText(CompanyCodeActivity.this,"server down",Toast.LENGTH_SHORT).show();
                }
                // Reached after both a full parse and a JSONException, so the spinner is hidden in
                // either case.
                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures land here and show the same "server down" toast as a
                // JSON parse failure.
                Toast.makeText(CompanyCodeActivity.this,"server down",Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userId",userId);
                return params;
            }
        };
        // The request is added to the queue returned by AppRequestQueue.get and runs
        // asynchronously; retrieveData returns at once.
        RequestQueue requestQueue= AppRequestQueue.get(this);
        requestQueue.add(stringRequest);
    }

    /**
     * One company row as parsed from the server, with every field kept as the raw string; it is
     * static, so it needs no activity instance.
     */
    public static class Listitem_Name
    {
        private String company;
        private String visit;
        private String link;
        private String number;
        public Listitem_Name(String company, String visit, String link,String number) {
            this.company = company;
            this.visit = visit;
            this.link = link;
            this.number =  number;
        }
        public String getCompany() {
            return company;
        }
        public String getVisit() {
            return visit;
        }
        public String getLink() {
            return link;
        }

        public String getNumber() {
            return number;
        }
    }
    /**
     * Draws Listitem_Name rows from the list it is given; since it is an inner class, getView can
     * call the activity's helpers.
     */
    public class MyAdapter_Name extends ArrayAdapter<Listitem_Name> {
        private Context context;
        private List<Listitem_Name> arraylistItems;
        public MyAdapter_Name(List<Listitem_Name> arraylistItems, Context context) {
            super(context, R.layout.listitem_name, arraylistItems);
            this.arraylistItems = arraylistItems;
            this.context=context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.listitem_name, null, true);
            TextView textViewCompany = view.findViewById(R.id.textCompany);
            TextView textViewNumber = view.findViewById(R.id.textNumber);


            textViewCompany.setText(arraylistItems.get(position).getCompany());
            // The image is loaded only when visit is non-empty; with visit "" the ImageView keeps
            // whatever the layout sets.
            if (!arraylistItems.get(position).getVisit().equals("")) {
                ImageView imageView = view.findViewById(R.id.image);
                // Glide resizes the image to 700 by 700 pixels and shows the launcher foreground
                // drawable both while loading and on failure.
                Glide.with(view)
                        .load(arraylistItems.get(position).getLink())
                        .placeholder(R.drawable.ic_launcher_foreground)
                        .error(R.drawable.ic_launcher_foreground)
                        .override(700, 700)
                        .into(imageView);

            }

            // For example, a number of "12" shows as "12 Code".
            textViewNumber.setText(arraylistItems.get(position).getNumber() + " Code");

            // Only the exact string "1" marks a visited row; any other value leaves the card
            // colour from the layout.
            if(arraylistItems.get(position).getVisit().equals("1")){
                CardView cardView = view.findViewById(R.id.card);
                cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.visit));
            }
            return view;
        }
    }
}
