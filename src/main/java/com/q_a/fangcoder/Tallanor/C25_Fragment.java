/*
 * Shows four C union listings on one fragment screen. They are a declaration, a variable inside
 * main, a variable after the closing brace, and member assignment with printed output.
 * onCreateView inflates fragment_c25_, themes code_view1 to code_view4 and shows the constants in
 * declaration order.
 */
package com.q_a.fangcoder.Tallanor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.q_a.fangcoder.R;

import thereisnospon.codeview.CodeView;
import thereisnospon.codeview.CodeViewTheme;

public class C25_Fragment extends Fragment {
    public static final String unionDeclarationExample="union student \n" +
            "{ \n" +
            "\tchar name[200];\n" +
            "\tint rollno;\n" +
            "\tfloat marks;\n" +
            "};";
    public static final String unionMisspelledExample="union student \n" +
            "{ \n" +
            "\tchar name[200);\n" +
            "\tint rallno;\n" +
            "\tfloat marks;\n" +
            "}\n" +
            "int main()\n" +
            "{ \n" +
            "\tunion student student1;\n" +
            "\treturn 0;\n" +
            "}";
    public static final String unionInlineMisspelledExample="union student \n" +
            "{\n" +
            "\tchar name(200];\n" +
            "\tint rallno;\n" +
            "\tfloat marks;\n" +
            "}student1;\n" +
            "\n" +
            "int main()\n" +
            "{\n" +
            "\treturn 0;\n" +
            "}";
    /**
     * The Output section lists name and rollno as garbage and only marks as 85.9. The members of a
     * C union share one storage area, so the last write, to marks, overwrites the bytes that name
     * and rollno occupied.
     */
    public static final String unionMembersExample="#include<stdio.h>\n" +
            "#include<string.h>\n" +
            "union student\n" +
            "{\n" +
            " char name[200];\n" +
            " int rollno;\n" +
            " float marks;\n" +
            "};\n" +
            "int main()\n" +
            "{\n" +
            "union student student1;//Declaring structure variable\n" +
            "strcpy(student1.name,\"Lucky\");\n" +
            "student1.rollno=201;\n" +
            "student1.marks=85.9;\n" +
            "printf(\"Student Name =%s\\n\",student1.name);\n" +
            "printf(\"Student Rollno=%d\\n\",student1.rollno);\n" +
            "printf(\"Student Marks=%f\\n\",student1.marks);\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "Student Name=garbage value\n" +
            "Student Rollno=grabage value\n" +
            "Student Marks=85.9";
    /**
     * Assigned in onCreateView, one per code_viewN id.
     */
    CodeView codeView;
    CodeView codeView2;
    CodeView codeView3;
    CodeView codeView4;
    Button nxt,prev;
    /**
     * No-argument public constructor used by the framework when it re-creates the fragment.
     */
    public C25_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates fragment_c25_ without attaching it; the returned view is attached by the framework.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_c25_, container, false);
        // findViewById gives null for an id absent from the layout, and setTheme would then throw.
        codeView=view.findViewById(R.id.code_view1);
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView2=view.findViewById(R.id.code_view2);
        codeView2.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView3=view.findViewById(R.id.code_view3);
        codeView3.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView4=view.findViewById(R.id.code_view4);
        codeView4.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        // Positional pairing: the declaration goes to code_view1 and the member demo to
        // code_view4.
        codeView.showCode(unionDeclarationExample);
        codeView2.showCode(unionMisspelledExample);
        codeView3.showCode(unionInlineMisspelledExample);
        codeView4.showCode(unionMembersExample);
        return view;
    }
}
