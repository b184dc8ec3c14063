/*
 * Shows four C math.h examples on one fragment screen: a batch of trigonometric, exponential,
 * logarithm and root calls, then floor, ceil and round, each applied to 2.3, 2.5 and 2.8. Each
 * constant holds C source followed by an "### Output ###" section listing the results.
 * onCreateView inflates fragment_c23_, themes code_view1 to code_view4 alike and shows one
 * constant per view, in declaration order.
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

public class C23_Fragment extends Fragment {

    /**
     * The doubled backslash in \\n keeps a literal backslash-n in the shown C text, so the listing
     * reads printf("sin(2)=%f\n",sin(a)); instead of breaking there. Each single \n ends a listed
     * line.
     */
    public static final String mathFunctionsExample="#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "#include<math.h>\n" +
            "int main()\n" +
            "{\n" +
            "float a=2;\n" +
            "printf(\"sin(2)=%f\\n\",sin(a));\n" +
            "printf(\"cos(2)=%f\\n\",cos(a));\n" +
            "printf(\"tan(2)=%f\\n\",tan(a));\n" +
            "printf(\"exp(2)=%f\\n\",exp(a));//exponential\n" +
            "printf(\"log(2)=%f\\n\",log(a));//natural log\n" +
            "printf(\"log10(2)=%f\\n\",log10(a));//log10\n" +
            "printf(\"sqrt(4)=%f\\n\",sqrt(4));//square root\n" +
            "printf(\"cbrt(27)=%f\\n\",cbrt(27));//cube root\n" +
            "return 0;\n" +
            "}\n" +
            "### Output ###\n" +
            "sin(2)=0.909\n" +
            "cos(2)=-0.416\n" +
            "tan(2)=-2.185\n" +
            "exp(2)=7.389\n" +
            "log(2)=0.693\n" +
            "log10(2)=0.301\n" +
            "sqrt(4)=2\n" +
            "cbrt(27)=3";
    /**
     * Uses the same three inputs as ceilExample and roundExample. Per the listed outputs, floor
     * gives 2.0 for all three and ceil gives 3.0 for all three. Round gives 2.0 for 2.3 but 3.0
     * for 2.5 and 2.8.
     */
    public static final String floorExample="#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "#include<math.h>\n" +
            "int main()\n" +
            "{\n" +
            "printf(\"%f\\n\",floor(2.3));\n" +
            "printf(\"%f\\n\",floor(2.5));\n" +
            "printf(\"%f\\n\",floor(2.8));\n" +
            "return 0;\n" +
            "}\n" +
            "### Output ###\n" +
            "2.0\n" +
            "2.0\n" +
            "2.0";
    public static final String ceilExample="#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "#include<math.h>\n" +
            "int main()\n" +
            "{\n" +
            "printf(\"%f\\n\",ceil(2.3));\n" +
            "printf(\"%f\\n\",ceil(2.5));\n" +
            "printf(\"%f\\n\",ceil(2.8));\n" +
            "return 0;\n" +
            "}\n" +
            "### Output ###\n" +
            "3.0\n" +
            "3.0\n" +
            "3.0";
    public static final String roundExample="#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "#include<math.h>\n" +
            "int main()\n" +
            "{\n" +
            "printf(\"%f\\n\",round(2.3));\n" +
            "printf(\"%f\\n\",round(2.5));\n" +
            "printf(\"%f\\n\",round(2.8));\n" +
            "return 0;\n" +
            "}\n" +
            "### Output ###\n" +
            "2.0\n" +
            "3.0\n" +
            "3.0";
    /**
     * Assigned in onCreateView: codeView shows the math batch, and codeView2 to codeView4 show
     * floor, ceil and round.
     */
    CodeView codeView;
    CodeView codeView2;
    CodeView codeView3;
    CodeView codeView4;
    /**
     * Must stay public and take no arguments, since the framework re-creates the fragment through
     * it on restore.
     */
    public C23_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates without attaching to container; the framework attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_c23_, container, false);
        // If the layout lacks this id, findViewById returns null and setTheme throws, so
        // fragment_c23_ must define code_view1 to code_view4.
        codeView=view.findViewById(R.id.code_view1);
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView2=view.findViewById(R.id.code_view2);
        codeView2.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView3=view.findViewById(R.id.code_view3);
        codeView3.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView4=view.findViewById(R.id.code_view4);
        codeView4.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        // The order decides which slot shows which example; code_view1 receives the math batch.
        codeView.showCode(mathFunctionsExample);
        codeView2.showCode(floorExample);
        codeView3.showCode(ceilExample);
        codeView4.showCode(roundExample);

        return view;
    }
}
