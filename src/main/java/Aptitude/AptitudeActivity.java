/*
 * Shows a list of companies fetched from a server and opens a company's question screen when one
 * is tapped. onCreate reads the endpoint and the device id, sets up the click handler, then calls
 * retrieveData. retrieveData POSTs the id, parses the JSON reply into Listitem_Name rows in the
 * static listItems, and binds a fresh MyAdapter_Name over that list. The click handler reads the
 * tapped row from the same static list by position, so its entries must match the rows the adapter
 * shows. A request error or a parse failure ends in a "server down" toast, and the spinner is
 * hidden after success as well as after either failure.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

public class AptitudeActivity extends AppCompatActivity {
    private ListView listView;
    private MyAdapter_Name adapter;
    /**
     * Static, so the rows outlive the activity and are shared by every instance. Each reply clears
     * the list and then refills it.
     */
    public static ArrayList<Listitem_Name> listItems = new ArrayList<>();
    /**
     * Set in onCreate before retrieveData runs, and read by getParams when the request body is
     * built.
     */
    public static String userId;
    ProgressBar progressBar;
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aptitude);

        url = getString(R.string.AptitudeName);

        listView = findViewById(R.id.recycleview);
        // This adapter is never attached to the list view, so the list shows nothing until
        // retrieveData's reply sets a new adapter.
        adapter = new MyAdapter_Name(listItems, this);
        // ANDROID_ID, which every device has from API 3 (CUPCAKE), tells users apart. Only an
        // older device would send the literal.
        userId = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            userId = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else {
            userId = "lessThan10";
        }
        progressBar=findViewById(R.id.load);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CardView cv = view.findViewById(R.id.card);
                // Greys the tapped card at once, in the same colour getView uses for rows whose
                // visit is "1".
                cv.setCardBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.visitGrey1));
                String companyName = listItems.get(position).getCompany();
                String number = listItems.get(position).getNumber();
                String image = listItems.get(position).getLink();
                // The company name travels under the key "position", next to "number" and "image"
                // (the row's link). AptitudeQuestionActivity reads back exactly these three keys.
                startActivity(new Intent(getApplicationContext(), AptitudeQuestionActivity.class).putExtra("position", companyName).putExtra("number", number).putExtra("image", image));
            }
        });


        retrieveData();
    }

    public void retrieveData() {
        progressBar.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared before parsing, so the list holds rows from this reply only. A
                        // reply that fails partway leaves it holding only the rows read before the
                        // bad entry.
                        listItems.clear();

                        try {
                            JSONObject object = new JSONObject(response);
                            // Expects {"result":[{company, visit, link, number}, ...]}. A missing
                            // key or a reply that is not a JSON object throws JSONException and
                            // lands in the catch.
                            JSONArray jsonArray = object.getJSONArray("result");
                            for(int i=0; i<jsonArray.length(); i++){
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                Listitem_Name item = new Listitem_Name(
                                        jsonObject.getString("company"),
                                        jsonObject.getString("visit"),
                                        jsonObject.getString("link"),
                                        jsonObject.getString("number")
                                );

                                listItems.add(item);
                            }

                            // A new adapter is built over the same static list on every successful
                            // reply, and that is how the view picks up the refreshed rows.
                            adapter = new MyAdapter_Name(listItems, getApplicationContext());
                            listView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(AptitudeActivity.this, "server down", Toast.LENGTH_SHORT).show();
                        }

                        progressBar.setVisibility(View.GONE);

                    }
                },

                (new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(AptitudeActivity.this, "server down", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                })){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Only the device id goes into the POST form body.
                params.put("userId", userId);
                return params;
            }
        };

        // The request runs asynchronously, so onCreate returns before any rows exist.
        AppRequestQueue.get(AptitudeActivity.this).add(stringRequest);
    }

    public class MyAdapter_Name extends ArrayAdapter<Listitem_Name> {

        private List<Listitem_Name> arraylistItems;
        private Context context;

        public MyAdapter_Name(List<Listitem_Name> arraylistItems, Context context) {
            super(context, R.layout.listitem_name, arraylistItems);
            this.arraylistItems = arraylistItems;
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // A new row view is inflated on every call and convertView is never reused, so nothing
            // set on an earlier row, such as a grey card, carries over.
            View listViewItem = layoutInflater.inflate(R.layout.listitem_name, null, true);

            TextView companyName = listViewItem.findViewById(R.id.textCompany);
            TextView number = listViewItem.findViewById(R.id.textNumber);

            companyName .setText(arraylistItems.get(position).getCompany());

            // The image loads only when visit is not the empty string, and its URL comes from
            // link. With an empty visit, the ImageView keeps what the layout gives it. Glide shows
            // the launcher foreground while loading and on failure, and requests a 700x700 size.
            if (!arraylistItems.get(position).getVisit().equals("")) {
                ImageView imageView = listViewItem.findViewById(R.id.image);
                Glide.with(listViewItem).load(arraylistItems.get(position).getLink()).
                        placeholder(R.drawable.ic_launcher_foreground).error
                        (R.drawable.ic_launcher_foreground).override(700,700).into(imageView);
            }

            // Example: a number of "12" is shown as "12 problem".
            number.setText(arraylistItems.get(position).getNumber()+" problem");

            // Visited entries get a grey card.
            if(arraylistItems.get(position).getVisit().equals("1")){
                CardView cv = listViewItem.findViewById(R.id.card);
                cv.setCardBackgroundColor(ContextCompat.getColor(getContext(),R.color.visitGrey1));
            }
            return listViewItem;
        }
    }

    /**
     * Holds one company row as the server sent it. All four fields are strings, including number,
     * which is only used as text here.
     */
    public static class Listitem_Name {
        private String company;
        private String visit;
        private String link;
        private String number;
        public Listitem_Name(String company, String visit, String link, String number){
            this.company=company;
            this.visit=visit;
            this.link=link;
            this.number=number;
        }
        public String getCompany(){
            return company;
        }
        public String getVisit(){
            return visit;
        }
        public String getLink(){
            return link;
        }
        public String getNumber(){
            return number;
        }
    }
}
