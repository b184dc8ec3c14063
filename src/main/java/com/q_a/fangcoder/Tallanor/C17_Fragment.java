/*
 * Shows one C lesson page. When the view is built, the fragment inflates its layout and starts a
 * Glide load of a remote picture into the page's image. It then hands the constant listing c1, a C
 * program with its sample output, to a themed code viewer. The listing is static, so every
 * instance shows the same text, and only the viewer reference is kept as state.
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

import thereisnospon.codeview.CodeView;
import thereisnospon.codeview.CodeViewTheme;

public class C17_Fragment extends Fragment {
    CodeView codeView;
    Button nxt,prev;


    /**
     * The C program tries every divisor from 2 to i-1 for each i from 2 to n. For example, 9 is
     * marked at j=3 and skipped, while 7 finds no divisor and is printed.
     */
    public static final String c1 ="#include<stdio.h>\n" +
            "int main()\n" +
            "{\n" +
            "\tint n;\n" +
            "\tprintf(\"Enter number upto you want to print prime number\\n\");\n" +
            "\tscanf(\"%d\",&n);\n" +
            "\tfor(int i=2;i<=n;i++)\n" +
            "\t{\n" +
            "\t\tint no=i,m=0;\n" +
            "\t\tfor(int j=2;j<=no-1;j++)\n" +
            "\t\t{\n" +
            "\t\t\tif(no%j==0)\n" +
            "\t\t\tm=1;\n" +
            "\t\t}\n" +
            "\t\tif(m==0)\n" +
            "\t\tprintf(\"%d \",no);\n" +
            "\t}\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "Enter number upto you want to print prime number\n" +
            "20\n" +
            "2\t3\t5\t7\t11\t13\t17\t19";

    /**
     * Android re-creates fragments through this public no-argument constructor, for example after
     * a configuration change, so it must stay.
     */
    public C17_Fragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_c17_, container, false);


        ImageView image=v.findViewById(R.id.image);
        String url="https://tutorial-images.example/c_tutorialpic/c17.png";
        // Glide ties the request to this fragment's lifecycle. The placeholder shows until loading
        // ends, the error drawable replaces it on failure, and the picture is resized to 700 by
        // 700 pixels.
        Glide.with(this).load(url).placeholder(R.drawable.ic_launcher_foreground)
                .error(R.drawable.ic_launcher_foreground).override(700,700).into(image);

        codeView = v.findViewById(R.id.code_view);
        // setTheme returns the viewer itself, so showCode can be chained to it.
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE).showCode(c1);


        return v;
    }

}
