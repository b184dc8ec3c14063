/*
 * Lists tutorial topics from the smsTopic string array and opens ShowFragmentCTuto for the topic
 * that is tapped. onCreate loads the array, turns its first 29 entries into one-key maps, binds
 * them through a SimpleAdapter to listview01, and sets a click listener. For every position from 0
 * to 28 the listener passes the tapped position as the int extra "pos", so the next screen gets
 * the topic's index in the array.
 */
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

public class Tallanor_2 extends AppCompatActivity {
    /**
     * Holds the whole smsTopic array, but only indices 0 to 28 reach the list.
     */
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

        // One map per row; SimpleAdapter reads each row's text from it by key.
        List<Map<String, Object>> listItems = new ArrayList<>();

         /* convert topics to a list of maps for the adapter */

        for (int i = 0; i < 29; i++) {

            Map<String, Object> listItem = new HashMap<>();



            // Each map has the single key "txt", and a space is put before the topic, so "Loops"
            // shows as " Loops".
            listItem.put("txt"," " + mTopic[i]);



            listItems.add(listItem);

        }

         /* display topics in a listview */

        int[] to = {R.id.txt};

        // from and to are paired by index: the value under "txt" goes into the view R.id.txt of
        // each c_listview_layout row.
        String[] from = {"txt"};

        // Uses the base context for inflating rows, and the list must not change after this, since
        // nothing notifies the adapter.
        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), listItems, R.layout.c_listview_layout, from, to);

        listView.setAdapter(adapter);



        // Row positions run from 0 to 28, matching the indices of the maps built above.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions 0 to 28 each start ShowFragmentCTuto with the same position as "pos";
                // there is no default, so any other position would do nothing.
                switch (position) {

                    case 0:
                        // putExtra with an int stores an int extra, so the receiver has to read
                        // "pos" as an int.
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;

                    case 1:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;

                    case 2:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;

                    case 3:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;

                    case 4:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;

                    case 5:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;

                    case 6:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;

                    case 7:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;

                    case 8:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;

                    case 9:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;

                    // Positions from here to 28 work like the cases above: only the value of pos
                    // differs, and it always equals the tapped row.
                    case 10:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 11:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 12:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 13:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 14:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 15:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 16:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 17:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 18:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 19:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 20:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 21:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 22:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 23:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 24:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 25:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 26:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    case 27:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                    // Position 28 is the last row the loop builds, index 28 of the 29 entries.
                    case 28:
                        startActivity(new Intent(Tallanor_2.this, ShowFragmentCTuto.class).putExtra("pos",position));
                        break;
                }

            }

        });

    }

}
