/*
 * Shows two introductory C samples on variables, one that prints a fixed int and one that reads a
 * name from input. onCreateView places them in the two themed code views of the fragment_c7_
 * layout.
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

public class C7_Fragment extends Fragment {

    public C7_Fragment() {
        // Required empty public constructor
    }

    CodeView codeView;
    CodeView codeView2;

    /**
     * In the Java literal "\t" becomes a tab indent in the displayed C code, and the Output
     * section after the marker is plain text in the same view.
     */
    public static final String VARIABLE_CODE= "#include<stdio.h>\n" +
            "int main()\n" +
            "{\n" +
            "\tint x=10;//x is variable\n" +
            "\tprintf(\"Value of x=%d\",x);\n" +
            "}\n" +
            "### Output ###\n" +
            "Value of x=10";

    /**
     * name holds up to 49 characters plus the terminating null byte; the output section shows one
     * sample run with the entered name echoed back.
     */
    public static final String NAME_INPUT_CODE= "#include<stdio.h>\n" +
            "int main()\n" +
            "{\n" +
            "char name[50];//declaring character variable\n" +
            "printf(\"Enter your name\\n\");\n" +
            "scanf(\"%s\",&name);\n" +
            "printf(\"Name=%s\",name);\n" +
            "}\n" +
            "### Output ###\n" +
            "Enter your name\n" +
            "Rocky\n" +
            "Name=Rocky";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_c7_, container, false);
        // This view's id is code_view rather than code_view1, so it must match the name used in
        // fragment_c7_.
        codeView=view.findViewById(R.id.code_view);
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView2=view.findViewById(R.id.code_view2);
        codeView2.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        codeView.showCode(VARIABLE_CODE);
        codeView2.showCode(NAME_INPUT_CODE);
        return view;
    }
}
