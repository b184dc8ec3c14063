/*
 * Shows one C tutorial page on the if statement: a picture loaded by Glide and one code sample in
 * a syntax-highlighted code view, all fixed in this class.
 */
package com.q_a.fangcoder.Tallanor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.q_a.fangcoder.R;

import thereisnospon.codeview.CodeView;
import thereisnospon.codeview.CodeViewTheme;

public class C9_Fragment extends Fragment {

    CodeView codeView;

    public C9_Fragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final View v = inflater.inflate(R.layout.fragment_c9_, container, false);

        ImageView imageView = v.findViewById(R.id.image);
        // The launcher icon shows while loading and on failure; the image is requested at 700 by
        // 700 pixels.
        Glide.with(this).load("https://content.example/c_tutorialpic/c9.png").placeholder(R.drawable.ic_launcher_foreground).error(R.drawable.ic_launcher_foreground).override(700,700).into(imageView);


        codeView = v.findViewById(R.id.code_view);
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);



        // The string is shown in the view as written, program and output together.
        codeView.showCode(c1);


        return v;
    }

    /**
     * With x=50 and y=20 the condition x>y holds, so the single printf runs and its line is the
     * whole output.
     */
    public static final String c1 = "#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "int main()\n" +
            "{\n" +
            "//Assigning value to the variable\n" +
            "int x=50,y=20;\n" +
            "//checking the condition\n" +
            "if(x>y)\n" +
            "{\n" +
            "printf(\"x is greater than y\");\n" +
            "}\n" +
            "}\n" +
            "### Output ###\n" +
            "x is greater than y";

}
