/*
 * Shows one C lesson page about two-dimensional arrays. Building the view inflates the layout and
 * loads a remote picture into the image with Glide. It then renders the constant listing c1 in a
 * themed code viewer. The viewer reference is the only state, and it is reassigned on every view
 * creation.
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

public class C20_Fragment extends Fragment {
    CodeView codeView;


    /**
     * The nested loops print row i, then column j, with a newline after each row. The 3 by 3
     * initializer therefore prints as three lines: 40 50 60, then 10 20 30, then 70 80 90.
     */
    public static final String c1=
            "#include<stdio.h>\n" +
                    "int main()\n" +
                    "{\n" +
                    "int a[3][3]={{40,50,60},{10,20,30},{70,80,90}};//Initializing array\n" +
                    "for(int i=0;i<=2;i++)\n" +
                    "{\n" +
                    "  for(int j=0;j<=2;j++)\n" +
                    "  {\n" +
                    "   printf(\"%d \",a[i][j]);\n" +
                    "  }\n" +
                    "   printf(\"\\n\");\n" +
                    "}\n" +
                    "}\n" +
                    "### Output ###\n" +
                    "40  50  60\n" +
                    "10  20  30\n" +
                    "70  80  90";


    /**
     * Android needs a public no-argument constructor to re-create the fragment.
     */
    public C20_Fragment() {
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
        View v= inflater.inflate(R.layout.fragment_c20_, container, false);

        ImageView image=v.findViewById(R.id.image);
        String url="https://tutorial-images.example/c_tutorialpic/c20.png";
        // The picture is resized to 700 by 700 pixels. The placeholder shows during loading, and
        // the error drawable shows if the load fails.
        Glide.with(this).load(url).placeholder(R.drawable.ic_launcher_foreground)
                .error(R.drawable.ic_launcher_foreground).override(700,700).into(image);


        // A missing id makes findViewById return null, and the chained setTheme call would then
        // throw a NullPointerException.
        codeView = v.findViewById(R.id.code_view);
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE).showCode(c1);


        return v;
    }

}
