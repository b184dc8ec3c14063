/*
 * Shows one C lesson page on functions, with eleven code listings. Building the view inflates the
 * layout, starts a Glide load of a remote picture, and looks up eleven code viewers. Each viewer
 * gets the same theme, and only after all have been set up is each one given its own constant
 * listing, c1 to c11 in order. The listings go from a bare function body through arguments, return
 * values, pass-by-value versus pointers and array parameters to recursion. The only state is the
 * viewer references, reassigned on each view creation.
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

public class C21_Fragment extends Fragment {
    /**
     * These stay null until onCreateView assigns them, and they pair by number with the listings:
     * codeView shows c1, and codeViewN shows cN.
     */
    CodeView codeView,codeView2,codeView3,codeView4,codeView5,codeView6,codeView7,codeView8
    ,codeView9,codeView10,codeView11;
   /**
    * A function body shown on its own, with no include or main. It adds 20 and 30 into x and
    * prints the sum.
    */
   public static final String c1="void add()\n" +
           "{\n" +
           "\tint x,y=20,z=30;\n" +
           "\tx=y+z;\n" +
           "\tprintf(\"Add=%d\",x);\n" +
           "}";
    /**
     * Full program in which main calls add, which takes no arguments, and the printed sum is 50.
     */
    public static final String c2="#include<stdio.h>\n" +
            "void add();//function declaration\n" +
            "void add()//function definition\n" +
            "{\n" +
            "\tint x,y=20,z=30;\n" +
            "\tx=y+z;\n" +
            "\tprintf(\"Add=%d\",x);\n" +
            "}\n" +
            "int main()\n" +
            "{\n" +
            "\tadd();//function calling\n" +
            "}\n" +
            "/*\n" +
            "###Output###\n" +
            "Add=50\n" +
            "*/";
    public static final String c3="#include<stdio.h>\n" +
            "void add();//function declaration\n" +
            "void add()//function definition\n" +
            "{\n" +
            "\tint x,y=20,z=30;\n" +
            "\tx=y+z;\n" +
            "\tprintf(\"Add=%d\",x);\n" +
            "}\n" +
            "int main()\n" +
            "{\n" +
            "\tadd();//function calling\n" +
            "}\n" +
            "/*\n" +
            "###Output###\n" +
            "Add=50\n" +
            "*/";
    /**
     * The values are passed in: add(20,30) binds y=20 and z=30, so x=50 and the output is Add=50.
     */
    public static final String c4="#include<stdio.h>\n" +
            "void add(int y,int z);//function declaration\n" +
            "void add(int y,int z)//function definition\n" +
            "{\n" +
            "\tint x;\n" +
            "\tx=y+z;\n" +
            "\tprintf(\"Add=%d\",x);\n" +
            "}\n" +
            "int main()\n" +
            "{\n" +
            "\t//here 20 will assign to y and 30 to z\n" +
            "\tadd(20,30);//function calling\n" +
            "}\n" +
            "/*\n" +
            "###Output###\n" +
            "Add=50\n" +
            "*/";
    /**
     * add computes 20+30 and returns it instead of printing, and main prints the returned 50
     * through rs.
     */
    public static final String c5="#include<stdio.h>\n" +
            "int add();//function declaration\n" +
            "int add()//function definition\n" +
            "{\n" +
            "\tint x,y=20,z=30;\n" +
            "\tx=y+z;\n" +
            "\t//return value of x\n" +
            "    return x;\n" +
            "}\n" +
            "int main()\n" +
            "{\n" +
            "\t//assigning return value to variable rs\n" +
            "\tint rs=add();//function calling\n" +
            "\tprintf(\"Add=%d\",rs);\n" +
            "}\n" +
            "/*\n" +
            "###Output###\n" +
            "Add=50\n" +
            "*/";
    /**
     * Combines arguments and a return value: add(20,30) returns 50, which main stores in rs and
     * prints.
     */
    public static final String c6="#include<stdio.h>\n" +
            "int add(int y,int z);//function declaration\n" +
            "int add(int y,int z)//function definition\n" +
            "{\n" +
            "\tint x;\n" +
            "\tx=y+z;\n" +
            "\t//return value of x\n" +
            "    return x;\n" +
            "}\n" +
            "int main()\n" +
            "{\n" +
            "\t//assigning return value to variable rs\n" +
            "\tint rs=add(20,30);//function calling\n" +
            "\tprintf(\"Add=%d\",rs);\n" +
            "}\n" +
            "/*\n" +
            "###Output###\n" +
            "Add=50\n" +
            "*/";
    /**
     * Pass by value: add changes only its own copy m (10 becomes 20), so x in main still prints 10
     * after the call.
     */
    public static final String c7=
            "#include<stdio.h>\n" +
            " void add(int m)//function definition\n" +
            "{\n" +
            "\t//adding 10 to m\n" +
            "\tm=m+10;\n" +
            "}\n" +
            "int main()\n" +
            "{\n" +
            "\tint x=10;\n" +
            "\tprintf(\"Before Calling x=%d\\n\",x);\n" +
            "\tadd(x);\n" +
            "    printf(\"After Calling x=%d\",x);\n" +
            "}\n" +
            "/*\n" +
            "###Output###\n" +
            "Before Calling x=10\n" +
            "After Calling x=10\n" +
            "*/\n";
    /**
     * Pass by address: add writes through the pointer to x, so *m goes from 10 to 20 and main
     * prints 20 after the call.
     */
    public static final String c8="#include<stdio.h>\n" +
            " void add(int *m)//function definition\n" +
            "{\n" +
            "\t//adding 10 to m\n" +
            "\t*m=*m+10;\n" +
            "}\n" +
            "int main()\n" +
            "{\n" +
            "\tint x=10;\n" +
            "\tprintf(\"Before Calling x=%d\\n\",x);\n" +
            "\tadd(&x);\n" +
            "    printf(\"After Calling x=%d\",x);\n" +
            "}\n" +
            "/*\n" +
            "###Output###\n" +
            "Before Calling x=10\n" +
            "After Calling x=20\n" +
            "*/";
    /**
     * The listing demonstrates default parameter values. Calling sum with no values uses 10 and
     * 20, giving 30, while sum(5,6) gives 11.
     */
    public static final String c9=
            "#include<stdio.h>\n" +
            "void sum(int x=10,int y=20)//function definition\n" +
            "{\n" +
            "\tint result=x + y;\n" +
            "\tprintf(\"Add=%d\\n\",result);\n" +
            "}\n" +
            "int main()\n" +
            "{\n" +
            "\tint x=10,y=20;\n" +
            "\tprintf(\"Without value\\n\");\n" +
            "\tsum();//function calling without value\n" +
            "\tprintf(\"With value\\n\");\n" +
            "\tsum(5,6);//function calling with value\n" +
            "}\n" +
            "/*\n" +
            "### Output ###\n" +
            "Without value\n" +
            "Add=30\n" +
            "With value\n" +
            "Add=11\n" +
            "*/\n";
    /**
     * The array parameter is summed over indexes 0 to 4: 10+20+50+40+60 = 180, which matches the
     * shown output.
     */
    public static final String c10=
            "#include<stdio.h>\n" +
            "void sum(int ar[5])//function definition\n" +
            "{\n" +
            "\tint s=0;\n" +
            "\tfor(int i=0;i<5;i++)\n" +
            "\t//view.finding the sum\n" +
            "\ts=s+ar[i];\n" +
            "\tprintf(\"Total sum of element=%d\",s);\n" +
            "}\n" +
            "int main()\n" +
            "{\n" +
            "\tint x[5]={10,20,50,40,60};\n" +
            "\tsum(x);//function calling with array\n" +
            "}\n" +
            "/*\n" +
            "### Output ###\n" +
            "Total sum of element=180\n" +
            "*/";
    /**
     * Recursive factorial with the product carried in f. Starting from factorial(6,1), f becomes
     * 6, 30, 120, 360, 720 and 720 as no counts down to 0. When no reaches 0, the else branch
     * prints 720.
     */
    public static final String c11=
            "#include<stdio.h>\n" +
            "void factorial(int no,int f)//function definition\n" +
            "{\n" +
            "\tif(no>=1)\n" +
            "\t{\n" +
            "\t f=f*no;\n" +
            "\t no--;\n" +
            "\t factorial(no,f);\n" +
            "    }\n" +
            "    else\n" +
            "    printf(\"Factorial =%d\",f);\n" +
            "}\n" +
            "int main()\n" +
            "{\n" +
            "\tint n;\n" +
            "\tprintf(\"Enter any number to view.find factorial\\n\");\n" +
            "\tscanf(\"%d\",&n);\n" +
            "\tfactorial(n,1);//function calling with array\n" +
            "}\n" +
            "/*\n" +
            "### Output ###\n" +
            "Enter any number to view.find factorial\n" +
            "6\n" +
            "Factorial =720\n" +
            "*/";


    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public and empty of parameters.
     */
    public C21_Fragment() {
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
        View v= inflater.inflate(R.layout.fragment_c21_, container, false);

        ImageView image=v.findViewById(R.id.image);
        String url="https://tutorial-images.example/c_tutorialpic/c21.png";
        // Glide ties the request to this fragment's lifecycle. It resizes the picture to 700 by
        // 700 pixels and shows the placeholder, or the error drawable, until a picture arrives.
        Glide.with(this).load(url).placeholder(R.drawable.ic_launcher_foreground)
                .error(R.drawable.ic_launcher_foreground).override(700,700).into(image);


        // Each lookup must come before that viewer's showCode below, since the fields start out
        // null. An id missing from the layout yields null, and setTheme would then throw.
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

        codeView7 = v.findViewById(R.id.code_view7);
        codeView7.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        codeView8 = v.findViewById(R.id.code_view8);
        codeView8.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        codeView9 = v.findViewById(R.id.code_view9);
        codeView9.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        codeView10 = v.findViewById(R.id.code_view10);
        codeView10.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        codeView11 = v.findViewById(R.id.code_view11);
        codeView11.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);


        // All eleven viewers are themed before any listing is shown. Each showCode uses the viewer
        // with the same number as its constant, so renumbering one side alone would swap listings
        // between viewers.
        codeView.showCode(c1);
        codeView2.showCode(c2);
        codeView3.showCode(c3);
        codeView4.showCode(c4);
        codeView5.showCode(c5);
        codeView6.showCode(c6);
        codeView7.showCode(c7);
        codeView8.showCode(c8);
        codeView9.showCode(c9);
        codeView10.showCode(c10);
        codeView11.showCode(c11);


        return v;
    }

}
