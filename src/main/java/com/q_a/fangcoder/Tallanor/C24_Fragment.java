/*
 * Shows four steps of C structures on one fragment screen. They are a bare struct declaration, a
 * variable declared inside main, a variable declared right after the closing brace, and a program
 * that fills and prints the members. onCreateView inflates fragment_c24_, themes four code views
 * and shows each constant in turn.
 */
package com.q_a.fangcoder.Tallanor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.q_a.fangcoder.R;

import thereisnospon.codeview.CodeView;
import thereisnospon.codeview.CodeViewTheme;

public class C24_Fragment extends Fragment {

    /**
     * A declaration only, with no includes or main, so unlike structMembersExample it has no
     * Output section.
     */
    public static final String structDeclarationExample="struct student \n" +
            "{ \n" +
            "\tchar name[200]; \n" +
            "\tint rollno;\n" +
            "\tfloat marks;\n" +
            "};";
    public static final String structVariableExample="struct student\n" +
            "{ \n" +
            "\tchar name[200];\n" +
            "\tint rollno;\n" +
            "\tfloat marks;\n" +
            "};\n" +
            "int main()\n" +
            "{ \n" +
            "\tstruct student student1;\n" +
            "\treturn 0;\n" +
            "}";
    /**
     * Differs from structVariableExample only in where student1 is declared: after the closing
     * brace instead of inside main.
     */
    public static final String structInlineVariableExample="struct student\n" +
            "{\n" +
            "\tchar name[200];\n" +
            "\tint rollno;\n" +
            "\tfloat marks;\n" +
            "}student1;\n" +
            "\n" +
            "int main()\n" +
            "{ \n" +
            "\treturn 0;\n" +
            "}";
    /**
     * In the listing, name is set with strcpy because a C array member cannot be assigned with =.
     * rollno and marks are assigned directly, and then all three members are printed.
     */
    public static final String structMembersExample="#include<stdio.h>\n" +
            "#include<string.h>\n" +
            "struct student\n" +
            "{\n" +
            " char name[200];\n" +
            " int rollno;\n" +
            " float marks;\n" +
            "};\n" +
            "int main()\n" +
            "{\n" +
            "struct student student1;//Declaring structure variable\n" +
            "strcpy(student1.name,\"Lucky\");\n" +
            "student1.rollno=201;\n" +
            "student1.marks=85.9;\n" +
            "printf(\"Student Name =%s\\n\",student1.name);\n" +
            "printf(\"Student Rollno=%d\\n\",student1.rollno);\n" +
            "printf(\"Student Marks=%f\\n\",student1.marks);\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "Student Name=Lucky\n" +
            "Student Rollno=201\n" +
            "Student Marks=85.9";;
    /**
     * Filled by onCreateView; each field shows the constant of the same position.
     */
    CodeView codeView;
    CodeView codeView2;
    CodeView codeView3;
    CodeView codeView4;
    /**
     * Kept public with no arguments so the framework can re-create the fragment.
     */
    public C24_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes false for attachToRoot; the framework adds the returned view to container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_c24_, container, false);
        // A missing id in fragment_c24_ makes findViewById return null, and then setTheme throws.
        codeView=view.findViewById(R.id.code_view1);
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView2=view.findViewById(R.id.code_view2);
        codeView2.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView3=view.findViewById(R.id.code_view3);
        codeView3.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView4=view.findViewById(R.id.code_view4);
        codeView4.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        // Declaration, inside-main variable, inline variable and member use go to code_view1
        // through code_view4 in that order.
        codeView.showCode(structDeclarationExample);
        codeView2.showCode(structVariableExample);
        codeView3.showCode(structInlineVariableExample);
        codeView4.showCode(structMembersExample);

        return view;
    }
}
