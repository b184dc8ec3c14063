package Tallanor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.q_a.fangcoder.Tallanor.ShowFragmentCTuto;
import com.q_a.fangcoder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the tutorial topics from R.array.smsTopic. Tapping a row opens ShowFragmentCTuto with that
 * row's index.
 */
public class Tallanor_2 extends AppCompatActivity {
    String[] mTopic;
    ListView listView;


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tallanor);

         /* get tutorial topics from resources */

        mTopic = getResources().getStringArray(R.array.smsTopic);

        // listview01 must exist in activity_tallanor, or setAdapter below throws
        // NullPointerException.
        listView = findViewById(R.id.listview01);

        List<Map<String, Object>> listItems = new ArrayList<>();

         /* convert topics to a list of maps for the adapter */

        for (int i = 0; i < 29; i++) {

            // Only the first 29 topics are listed. The smsTopic array must have at least 29
            // entries, or mTopic[i] throws ArrayIndexOutOfBoundsException; any entries past index
            // 28 are never shown.
            Map<String, Object> listItem = new HashMap<>();



            // Each topic gets a leading space, so a topic "Loops" is shown as " Loops".
            listItem.put("txt"," " + mTopic[i]);



            listItems.add(listItem);

        }

         /* display topics in a listview */

        int[] to = {R.id.txt};

        // from and to are paired by index: the map value under "txt" is bound to the R.id.txt view
        // in c_listview_layout. Both arrays must keep the same length and order, and "txt" must
        // match the key used when the maps are filled.
        String[] from = {"txt"};

        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), listItems, R.layout.c_listview_layout, from, to);

        listView.setAdapter(adapter);



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Cases 0 to 28 all do the same thing: each starts ShowFragmentCTuto with the
                // tapped row index under "pos". A position with no case starts nothing, so a topic
                // added past 29 needs both a larger loop bound and a new case.
                switch (position) {

                    case 0:
                        Intent it2 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it2);
                        break;

                    case 1:
                        Intent it3 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it3);
                        break;

                    case 2:
                        Intent it4 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it4);
                        break;

                    case 3:
                        Intent it5 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it5);
                        break;

                    case 4:
                        Intent it6 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it6);
                        break;

                    case 5:
                        Intent it7 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it7);
                        break;

                    case 6:
                        Intent it8 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it8);
                        break;

                    case 7:
                        Intent it9 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it9);
                        break;

                    case 8:
                        Intent it10 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it10);
                        break;

                    case 9:
                        Intent it11 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it11);
                        break;

                    case 10:
                        Intent it12 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it12);
                        break;
                    case 11:
                        Intent it13 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it13);
                        break;
                    case 12:
                        Intent it14 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it14);
                        break;
                    case 13:
                        Intent it15 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it15);
                        break;
                    case 14:
                        Intent it16 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it16);
                        break;
                    case 15:
                        Intent it17 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it17);
                        break;
                    case 16:
                        Intent it18 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it18);
                        break;
                    case 17:
                        Intent it19 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it19);
                        break;
                    case 18:
                        Intent it20 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it20);
                        break;
                    case 19:
                        Intent it21 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it21);
                        break;
                    case 20:
                        Intent it22 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it22);
                        break;
                    case 21:
                        Intent it23 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it23);
                        break;
                    case 22:
                        Intent it24 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it24);
                        break;
                    case 23:
                        Intent it25 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it25);
                        break;
                    case 24:
                        Intent it26 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it26);
                        break;
                    case 25:
                        Intent it27 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it27);
                        break;
                    case 26:
                        Intent it28 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it28);
                        break;
                    case 27:
                        Intent it29 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it29);
                        break;
                    case 28:
                        Intent it30 = new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position);
                        startActivity(it30);
                        break;
                }

            }

        });

    }

}
