package com.q_a.fangcoder.Tallanor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.q_a.fangcoder.R;

/**
 * Tutorial page on data types: it only inflates a static layout, with no picture and no code view.
 */
public class C5_Fragment extends Fragment {

    public C5_Fragment() {
        // Required empty public constructor
    }


    /**
     * No view references are kept in fields, so there is nothing to clear when the view is
     * destroyed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_c5_, container, false);

        return v;
    }

}
