/*
 * Shows one tutorial page on C operators: two pictures fetched by Glide and six code samples in
 * syntax-highlighted code views, each sample a C program followed by its expected output.
 * onCreateView inflates the layout, starts both image loads and gives every code view the same
 * theme. It then hands each view one of the static strings c1 to c6. All content is fixed in this
 * class; nothing is read from arguments or saved state.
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

public class C8_Fragment extends Fragment {

    /**
     * Each view is paired with the string of the same number, codeView with c1.
     */
    CodeView codeView,codeView2,codeView3,codeView4,codeView5,codeView6;

    public C8_Fragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final View v = inflater.inflate(R.layout.fragment_c8_, container, false);

        ImageView imageView = v.findViewById(R.id.image);
        // The launcher icon shows while loading and if the load fails; override asks Glide for a
        // 700 by 700 pixel image instead of one sized to the view.
        Glide.with(this).load("https://content.example/c_tutorialpic/c8.png").placeholder(R.drawable.ic_launcher_foreground).error(R.drawable.ic_launcher_foreground).override(700,700).into(imageView);

        ImageView imageView2 = v.findViewById(R.id.image2);
        // Same loading and fallback rules as the first picture, for the second image view.
        Glide.with(this).load("https://content.example/c_tutorialpic/c8_2.png").placeholder(R.drawable.ic_launcher_foreground).error(R.drawable.ic_launcher_foreground).override(700,700).into(imageView2);

        codeView = v.findViewById(R.id.code_view);
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        codeView2 = v.findViewById(R.id.code_view2);
        codeView2.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        codeView3 = v.findViewById(R.id.code_view3);
        codeView3.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        codeView4 = v.findViewById(R.id.code_view4);
        codeView4.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        codeView5 = v.findViewById(R.id.code_view5);
        codeView5.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        codeView6 = v.findViewById(R.id.code_view6);
        codeView6.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        // Each string holds a program and its output as one text, shown in the view as written.
        codeView.showCode(c1);
        codeView2.showCode(c2);
        codeView3.showCode(c3);
        codeView4.showCode(c4);
        codeView5.showCode(c5);
        codeView6.showCode(c6);

        return v;
    }

    /**
     * Arithmetic operators with x=16 and y=3: integer division gives 16/3=5 and 16%3=1, matching
     * the output text.
     */
    public static final String c1 = "#include<stdio.h>\n" +
            "int main()\n" +
            "{\n" +
            "int x=16,y=3;//For operation\n" +
            "int add,sub,multi,div,mod;//To store the result\n" +
            "add=x+y;\n" +
            "sub=x-y;\n" +
            "multi=x*y;\n" +
            "div=x/y;\n" +
            "mod=x%y;\n" +
            "printf(\"Addition=%d\\n\",add);\n" +
            "printf(\"Subtraction=%d\\n\",sub);\n" +
            "printf(\"Multiplication=%d\\n\",multi);\n" +
            "printf(\"Division=%d\\n\",div);\n" +
            "printf(\"Modulus=%d\\n\",mod);\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "Addition=19\n" +
            "Subtraction=13\n" +
            "Multiplication=48\n" +
            "Division=5\n" +
            "Modulus=1 //because % stores";

    /**
     * Greatest of three using &&: with a=10, b=50 and c=30 only the second condition holds, so one
     * line is printed.
     */
    public static final String c2 = "#include<stdio.h>\n" +
            "int main()\n" +
            "{\n" +
            "int a=10,b=50,c=30;\n" +
            "if(a>b&&a>c)\n" +
            "printf(\"a is greatest\");\n" +
            "if(b>a&&b>c)\n" +
            "printf(\"b is greatest\");\n" +
            "if(c>a&&c>b)\n" +
            "printf(\"c is greatest\");\n" +
            "}\n" +
            "/*\n" +
            "### Output ###\n" +
            "b is greatest\n" +
            "*/";

    /**
     * Compound assignment, each pair starting at 5 and 3: 5+3=8, 5-3=2, 5*3=15, 5/3 truncates to 1
     * and 5%3 is 2.
     */
    public static final String c3 = "#include<stdio.h>\n" +
            "int main()\n" +
            "{\n" +
            "int x1=5,y1=3;\n" +
            "x1+=y1;   //x1=x1+y1\n" +
            "printf(\"x1=%d\\n\",x1);\n" +
            "\n" +
            "int x2=5,y2=3;\n" +
            "x2-=y2;   //x2=x2-y2\n" +
            "printf(\"x2=%d\\n\",x2);\n" +
            "\n" +
            "int x3=5,y3=3;\n" +
            "x3*=y3;   //x3=x3*y3\n" +
            "printf(\"x3=%d\\n\",x3);\n" +
            "\n" +
            "int x4=5,y4=3;\n" +
            "x4/=y4;   //x4=x4/y4\n" +
            "printf(\"x4=%d\\n\",x4);\n" +
            "\n" +
            "int x5=5,y5=3;\n" +
            "x5%=y5;   //x5=x5%y5\n" +
            "printf(\"x5=%d\\n\",x5);\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "x1=8\n" +
            "x2=2\n" +
            "x3=15\n" +
            "x4=1\n" +
            "x5=2"  ;

    /**
     * Bitwise operators on 5 (binary 101) and 3 (binary 011): AND gives 001=1, OR gives 111=7,
     * 5>>2 is 1 and 5<<2 is 20.
     */
    public static final String c4 = "#include<stdio.h>\n" +
            "int main()\n" +
            "{\n" +
            "\tint a=5,b=3,c;//variable declaration\n" +
            "\tc=a&b;        // AND operation\n" +
            "\tprintf(\"a&b=%d\\n\",c);\n" +
            "\tc=a|b;        // OR operation\n" +
            "\tprintf(\"a|b=%d\\n\",c);\n" +
            "\tc=a>>2;        // shift right operation\n" +
            "\tprintf(\"a>>2=%d\\n\",c);\n" +
            "\tc=a<<2;        // shift left operation\n" +
            "\tprintf(\"a<<2=%d\\n\",c);\n" +
            "}\n" +
            "/*\n" +
            "### output ###\n" +
            "a&b=1\n" +
            "a|b=7\n" +
            "a>>2=1\n" +
            "a<<2=20\n" +
            "*/";

    /**
     * Prefix operators change the value before it is printed, so 3 becomes 4 and 2 becomes 1.
     */
    public static final String c5 = "#include<stdio.h>\n" +
            "int main()\n" +
            "{\n" +
            "int x=3,y=2;\n" +
            "printf(\"%d\\n\",++x);\n" +
            "printf(\"%d\",--y);\n" +
            "}\n" +
            "### Output ###\n" +
            "4\n" +
            "1" ;

    /**
     * Conditional operator: 5<2 is false, so the second branch prints Hi.
     */
    public static final String c6 = "#include<stdio.h>\n" +
            "int main()\n" +
            "{\n" +
            "5<2?printf(\"Hello\"):printf(\"Hi\");\n" +
            "}\n" +
            "### Output ###\n" +
            "Hi//because condition is false" ;
}
