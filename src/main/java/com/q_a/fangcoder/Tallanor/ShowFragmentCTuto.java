/*
 * Loads one tutorial page class by name from the pos extra and places it as the whole content
 * view.
 */
package com.q_a.fangcoder.Tallanor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Shows one C tutorial page: C<pos+1>_Fragment for the "pos" extra (0 to 28) that Tallanor_2 sends.
 */
public class ShowFragmentCTuto extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            int pos = getIntent().getIntExtra("pos", 0);
            // The name is built from pos + 1, so pos 6 loads C7_Fragment; a missing extra defaults
            // to 0, giving C1_Fragment.
            Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(),
                    "com.q_a.fangcoder.Tallanor.C" + (pos + 1) + "_Fragment");
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commit();
        }
    }
}
