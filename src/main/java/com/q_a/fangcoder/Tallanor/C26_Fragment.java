/*
 * Shows three C enum listings on one fragment screen: a declaration of week, its default
 * numbering, and explicitly assigned values. onCreateView inflates fragment_c26_, themes
 * code_view1 to code_view3 and shows one constant in each.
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

public class C26_Fragment extends Fragment {

    /**
     * The literals "wednes" and "day" join into wednesday in the shown text, because the + chain
     * forms one string with no separator.
     */
    public static final String enumDeclarationExample="enum week \n" +
            "{ \n" +
            "\tsunday,monday,tuesday,wednes" +
            "day,thrusday,friday,saturday\n" +
            "};";
    /**
     * By default, enumerators count up from 0, so sunday=0, monday=1, tuesday=2 and wednesday=3,
     * which matches the listed output.
     */
    public static final String enumDefaultValuesExample="#include<stdio.h>\n" +
            "enum week {sunday,monday,tuesday,wednesday,thrusday,friday,saturday};\n" +
            "int main()\n" +
            "{\n" +
            "enum week obj;\n" +
            "obj=wednesday;\n" +
            "printf(\"Value of wednesday=%d\",obj);\n" +
            "}\n" +
            "### Output ###\n" +
            "Value of wednesday=3";
    /**
     * With explicit values, an enumerator's position no longer matters: wednesday prints its
     * assigned 95.
     */
    public static final String enumCustomValuesExample="#include<stdio.h>\n" +
            "enum week {sunday=20,monday=50,tuesday=18,wednesday=95,thrusday=84,friday=60,saturday=55};\n" +
            "int main()\n" +
            "{\n" +
            "enum week obj;\n" +
            "obj=wednesday;\n" +
            "printf(\"Value of wednesday=%d\",obj);\n" +
            "}\n" +
            "### Output ###\n" +
            "Value of wednesday=95";
    CodeView codeView;
    CodeView codeView2;
    CodeView codeView3;

    /**
     * The framework re-creates the fragment through this constructor, so it must stay public and
     * take no arguments.
     */
    public C26_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates fragment_c26_ with attachToRoot false; the framework attaches the result to
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_c26_, container, false);
        // If an id is missing from the layout, findViewById returns null and the following
        // setTheme throws.
        codeView=view.findViewById(R.id.code_view1);
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView2=view.findViewById(R.id.code_view2);
        codeView2.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView3=view.findViewById(R.id.code_view3);
        codeView3.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        // Declaration, default values and custom values fill code_view1 to code_view3 in that
        // order.
        codeView.showCode(enumDeclarationExample);
        codeView2.showCode(enumDefaultValuesExample);
        codeView3.showCode(enumCustomValuesExample);
        return view;
    }
}
