/*
 * Shows a single image in the fragment_c2_ layout, loaded over the network by Glide; the fragment
 * holds no code samples and does no other setup.
 */
package com.q_a.fangcoder.Tallanor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.q_a.fangcoder.R;

public class C2_Fragment extends Fragment {

    public C2_Fragment() {
        // Required empty public constructor
    }
    Button nxt;
    Button prev;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_c2_, container, false);
        ImageView image =view.findViewById(R.id.image);
        // The launcher foreground drawable shows while the image loads and again if loading fails,
        // and the image is decoded at 700 by 700 pixels.
        Glide.with(this).load("https://tutorial-images.example/c_tutorialpic/c1.png").placeholder(R.drawable.ic_launcher_foreground).error(R.drawable.ic_launcher_foreground).override(700, 700).into(image);

        return view;
    }
}
