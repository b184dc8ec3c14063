/*
 * Presents three C graphics samples that draw a circle, a line and a rectangle, alongside three
 * images loaded over the network with Glide. onCreateView inflates fragment_c28_ and starts the
 * three image loads. It then themes the three code views and fills them in order with the circle,
 * line and rectangle samples.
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

public class C28_Fragment extends Fragment {

    public C28_Fragment() {
        // Required empty public constructor
    }

    Button nxt;
    Button prev;
    CodeView codeView;
    CodeView codeView2;
    CodeView codeView3;


    /**
     * In the Java literal each "\\\\" becomes "\\" in the displayed C source, and C reads that as
     * one backslash, so initgraph receives the path C:\tc\bgi.
     */
    public static final String CIRCLE_CODE="#include<stdio.h>\n" +
            "#include<graphics.h>\n" +
            "#include<conio.h>\n" +
            "int main() {\n" +
            "\tclrscr();\n" +
            "    int gd = DETECT, gm;\n" +
            "    initgraph(&gd, &gm, \"C:\\\\tc\\\\bgi\"); //initialization of graphic mode \n" +
            "    circle(150,200,50);\n" +
            "    getch();\n" +
            "    closegraph();//closing of graphic mode \n" +
            "}\n" +
            "/*\n" +
            "1.150 is the distance of center of circle from the left of screen.\n" +
            "2.200 is the distance of center of circle from the top of screen.\n" +
            "3.50 is the radius of circle.\n" +
            "*/";

    /**
     * line takes two end points, here (150,150) and (250,250), which gives a diagonal segment 100
     * pixels across and 100 pixels down.
     */
    public static final String LINE_CODE="#include<stdio.h>\n" +
            "#include<graphics.h>\n" +
            "#include<conio.h>\n" +
            "int main() {\n" +
            "    int gd = DETECT, gm;\n" +
            "    initgraph(&gd, &gm, \"C:\\\\tc\\\\bgi\"); //initialization of graphic mode \n" +
            "    line(150,150,250,250);\n" +
            "    getch();\n" +
            "    closegraph();//closing of graphic mode \n" +
            "    return 0;\n" +
            "}";

    /**
     * rectangle takes the top-left corner (150,150) and the bottom-right corner (350,250), so the
     * sample box is 200 pixels wide and 100 pixels tall.
     */
    public static final String RECTANGLE_CODE="#include<stdio.h>\n" +
            "#include<graphics.h>\n" +
            "#include<conio.h>\n" +
            "int main() {\n" +
            "    int gd = DETECT, gm;\n" +
            "    initgraph(&gd, &gm, \"C:\\\\tc\\\\bgi\"); //initialization of graphic mode \n" +
            "    rectangle(150,150,350,250);\n" +
            "    getch();\n" +
            "    closegraph();//closing of graphic mode \n" +
            "    return 0;\n" +
            "}";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_c28_, container, false);
        ImageView image1 =view.findViewById(R.id.image);
        // Glide shows the launcher foreground drawable while the image loads and again if the load
        // fails. override(700, 700) requests a 700 by 700 pixel decode instead of the view's
        // measured size. Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this).load("https://tutorial-images.example/c_tutorialpic/c28_1.jpeg").placeholder(R.drawable.ic_launcher_foreground).error(R.drawable.ic_launcher_foreground).override(700, 700).into(image1);
        ImageView image2 =view.findViewById(R.id.image2);
        Glide.with(this).load("https://tutorial-images.example/c_tutorialpic/c28_2.jpeg").placeholder(R.drawable.ic_launcher_foreground).error(R.drawable.ic_launcher_foreground).override(700, 700).into(image2);
        ImageView image3 =view.findViewById(R.id.image3);
        Glide.with(this).load("https://tutorial-images.example/c_tutorialpic/c28_3.jpeg").placeholder(R.drawable.ic_launcher_foreground).error(R.drawable.ic_launcher_foreground).override(700, 700).into(image3);
        codeView=view.findViewById(R.id.code_view1);
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView2=view.findViewById(R.id.code_view2);
        codeView2.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView3=view.findViewById(R.id.code_view3);
        codeView3.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        // Each constant goes to the view at the matching position in the layout, so reordering
        // these calls changes which sample appears in which slot.
        codeView.showCode(CIRCLE_CODE);
        codeView2.showCode(LINE_CODE);
        codeView3.showCode(RECTANGLE_CODE);
        return view;
    }
}
