/*
 * Shows recruitment postings fetched from the server and records which ones the user opens.
 * retrieveData POSTs the user id to the current url and rebuilds the list from the JSON "result"
 * array. The switch moves url between the all-postings and applied-postings endpoints and
 * refetches. A row tap shows that row as applied, sends the posting's hid through userActivity and
 * opens its link. The posting list is static, so every instance of this fragment shares and
 * rewrites the same list.
 */
package Selromex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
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

public class RecruitmentFragment extends Fragment {

    public ListView listView;
    public MyAdapterRecruitment adapter;

    public String url;
    public String activityUrl;
    /**
     * Static, so the list outlives any one view; both the adapter and the click handler index into
     * it by position.
     */
    public static ArrayList<ListItemRecruitment> listItems=new ArrayList<>();
    String userId;
    String rid;
    TextView textall,textapplied;
    ProgressBar progressBar;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View rootview =inflator.inflate(R.layout.fragment_recruitment, container, false);

        if(getActivity()!=null){
            context=getActivity().getApplicationContext();
        }

        // Resource strings hold the endpoints. url starts as the all-postings endpoint and is
        // changed by the switch, while activityUrl stays fixed.
        url=getString(R.string.Recruitment);
        activityUrl=getString(R.string.ActivityRecruitment);
        listView=rootview.findViewById(R.id.recycleview);
        adapter=new MyAdapterRecruitment(listItems,getActivity());
        userId=null;
        // From API 3 (CUPCAKE), where every device has one, the ANDROID_ID is sent as userId.
        // Below that, a device would send a fixed string.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.CUPCAKE){
            userId=Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        else{
            userId="lessThan10";
        }
        // progressBar and listView must both be assigned before retrieveData, which touches them
        // at once. userId is also set by now, so the request's params carry it.
        progressBar=rootview.findViewById(R.id.load);
        retrieveData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                LinearLayout apply=v.findViewById(R.id.applyLinear);
                LinearLayout applied=v.findViewById(R.id.appliedButton);
                // This changes only the tapped row's view. Because the adapter inflates rows
                // afresh from each item's visit value, the change lasts only until that row is
                // rebuilt.
                apply.setVisibility(View.GONE);
                applied.setVisibility(View.VISIBLE);
                String link=listItems.get(position).getLink();
                // Must be set before userActivity(), which copies rid from this field for its
                // parameters.
                rid=listItems.get(position).getHid();
                userActivity();
                        // An empty link shows a toast instead; any other value is parsed as a URI
                        // and handed to whichever app handles ACTION_VIEW for it.
                        if(link.equals(""))
                        {
                            Toast.makeText(getActivity(),"Link lost try after 5 hour",Toast.LENGTH_SHORT).show();
                        }
                        else{
                            Intent intent=new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(link));
                            startActivity(intent);
                        }
                    }




        });
        textall=rootview.findViewById(R.id.tv_text);
        textapplied=rootview.findViewById(R.id.tv_text_taken);
        SwitchCompat switchCompat=rootview.findViewById(R.id.switch_room_availability);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                {
                    textall.setVisibility(View.VISIBLE);
                    textapplied.setVisibility(View.GONE);
                    // Checked loads the applied endpoint and unchecked loads the full one. The
                    // list is cleared and url is set before retrieveData, which reads url when
                    // building the request.
                    listItems.clear();
                    url=getString(R.string.AppliedRecruitment);
                    retrieveData();
                }
                else
                {
                    textapplied.setVisibility(View.VISIBLE);
                    textall.setVisibility(View.GONE);
                    listItems.clear();
                    url=getString(R.string.Recruitment);
                    retrieveData();
                }
            }
        });




        return rootview;
    }

    public void retrieveData(){
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared again when the response arrives, so the response replaces, rather than
                // appends to, whatever the list holds by then.
                listItems.clear();
                try{

                    JSONObject jsonObject=new JSONObject(response);
                    // Every object in the array must carry all seventeen keys read below, or
                    // getString throws JSONException; items parsed before the failing one stay in
                    // the list.
                    JSONArray jsonArray=jsonObject.getJSONArray("result");
                    for(int i=0;i<jsonArray.length();i++)
                    {
                        JSONObject obj=jsonArray.getJSONObject(i);
                        // Each key is passed in the constructor's slot order, and the "tatus" key
                        // fills status.
                        ListItemRecruitment recruitment=new ListItemRecruitment(obj.getString("hid"),obj.getString("companyName"),obj.getString("Education"),
                                obj.getString("jobRole"),obj.getString("Batch"),obj.getString("Branch"),obj.getString("Experience"),
                                obj.getString("Location"),obj.getString("tatus"),obj.getString("Link"),obj.getString("Ctc"),obj.getString("LastReg"),obj.getString("Percentage"),obj.getString("CurDate"),obj.getString("hclick"),obj.getString("visit"),obj.getString("image"));
                        listItems.add(recruitment);

                    }


                    adapter=new MyAdapterRecruitment(listItems,context);
                    listView.setAdapter(adapter);

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                    // The current adapter, backed by the same static list, is notified of the
                    // partly filled list, and a toast reports the failure.
                    adapter.notifyDataSetChanged();
                    Toast.makeText(context, "server down", Toast.LENGTH_SHORT).show();
                }
                // Runs after either the success or the parse-failure path, so once a response
                // arrives the spinner gives way to the list.
                progressBar.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error only the spinner is removed; the list stays hidden. Nothing is left to
                // update once the user has left the list.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "server down", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map=new HashMap<String, String>();
                map.put("userId",userId);
                return map;
            }
        };
        // Every call adds to the app's one request queue.
        RequestQueue requestQueue= AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }

    public void userActivity(){
        // Held in a final local because getParams runs later, when Volley sends the request. A
        // second tap before then changes this.rid but not this request.
        final String rid = this.rid;
        // Both listeners are empty, so the outcome of this POST is ignored and failures are not
        // reported.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, activityUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String,String> map=new HashMap<String, String>();
                map.put("userId",userId);
                map.put("rid",rid);
                return map;
            }
        };
        RequestQueue requestQueue= AppRequestQueue.get(getActivity());
        requestQueue.add(stringRequest);
    }
}
