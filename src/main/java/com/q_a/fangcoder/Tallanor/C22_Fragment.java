/*
 * Shows seven C string-function examples (strlen, strcpy, strcmp, strcat, strrev, strupr, strlwr)
 * as highlighted code on one fragment screen. Each example is a String constant holding C source
 * followed by an "### Output ###" section, so the code and its listed output appear together in
 * one view. onCreateView inflates the layout, looks up code_view1 through code_view7, gives each
 * the same theme, then hands each view one constant. The only state is the seven view fields,
 * which are set again on every inflation.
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

public class C22_Fragment extends Fragment {

    /**
     * Each \n inside a literal becomes a line break in the shown C listing, and each \" becomes a
     * plain quote, so the C line reads printf("%d",strlen(name));. The + chain is a constant
     * expression, so Java joins it into one string at compile time.
     */
    public static final String strlenExample="#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "#include<string.h>\n" +
            "int main()\n" +
            "{\n" +
            "char name[200]=\"Shalini\";\n" +
            "printf(\"%d\",strlen(name));\n" +
            "return 0;\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "7\n" +
            "//because there is 7 character in Shalini";
    /**
     * Like the other examples, this is public static final, so it can be read without an instance
     * of this fragment; within this file only onCreateView uses it.
     */
    public static final String strcpyExample="#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "#include<string.h>\n" +
            "int main()\n" +
            "{\n" +
            "char name1[200]=\"Radha\";\n" +
            "char name2[200]=\"Rani\";\n" +
            "strcpy(name1,name2);\n" +
            "printf(\"%s\",name1);\n" +
            "return 0;\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "Rani";
    public static final String strcmpExample="#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "#include<string.h>\n" +
            "int main()\n" +
            "{\n" +
            "char s1[200]=\"Shalini\";\n" +
            "char s2[200]=\"Shalini\";\n" +
            "if(strcmp(s1,s2)==0)\n" +
            "  {\n" +
            "  printf(\"string s1 and string s2 are same.\");\n" +
            "  }\n" +
            "  else\n" +
            "  {\n" +
            "  printf(\"string s1 and string s2 are not same.\");\n" +
            "  }\n" +
            "return 0;\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "string s1 and string s2 are same";
    public static final String strcatExample="#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "#include<string.h>\n" +
            "int main()\n" +
            "{\n" +
            "char s1[200]=\"Shalini\";\n" +
            "char s2[200]=\" Verma\";\n" +
            "printf(\"%s\",strcat(s1,s2));\n" +
            "return 0;\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "Shalini Verma";
    public static final String strrevExample="#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "#include<string.h>\n" +
            "int main()\n" +
            "{\n" +
            "  char s[200]=\"ABCD\";\n" +
            "  printf(\"%s\",strrev(s));\n" +
            "  return 0;\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "DCBA";
    public static final String struprExample="#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "#include<string.h>\n" +
            "int main()\n" +
            "{\n" +
            "  char s[200]=\"Shalini\";\n" +
            "  printf(\"%s\",strupr(s));\n" +
            "  return 0;\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "SHALINI";
    public static final String strlwrExample="#include<stdio.h>\n" +
            "#include<conio.h>\n" +
            "#include<string.h>\n" +
            "int main()\n" +
            "{\n" +
            "  char s[200]=\"ShaLIni\";\n" +
            "  printf(\"%s\",strlwr(s));\n" +
            "  return 0;\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "shalini";

    /**
     * Each field holds the CodeView found for one layout id. They are reassigned on every
     * onCreateView, so after the view is destroyed they still point at the old views until the
     * next inflation.
     */
    CodeView codeView;
    CodeView codeView2;
    CodeView codeView3;
    CodeView codeView4;
    CodeView codeView5;
    CodeView codeView6;
    CodeView codeView7;

    /**
     * Fragments are re-created through this no-argument constructor when they are restored, so it
     * must stay public and take no parameters.
     */
    public C22_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates with attachToRoot false because the fragment framework attaches the returned view
     * to container itself; container is passed only so the layout root gets matching layout
     * params.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_c22_, container, false);
        // findViewById returns null if fragment_c22_ lacks the id, and the setTheme call after it
        // would then throw a NullPointerException, so code_view1 to code_view7 must all exist in
        // that layout.
        codeView=view.findViewById(R.id.code_view1);
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView2=view.findViewById(R.id.code_view2);
        codeView2.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView3=view.findViewById(R.id.code_view3);
        codeView3.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView4=view.findViewById(R.id.code_view4);
        codeView4.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView5=view.findViewById(R.id.code_view5);
        codeView5.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView6=view.findViewById(R.id.code_view6);
        codeView6.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView7=view.findViewById(R.id.code_view7);
        codeView7.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        // The pairing is positional: code_view1 gets strlen, code_view2 strcpy, and so on down to
        // code_view7 with strlwr. Reordering these calls or the layout ids moves the examples to
        // different slots.
        codeView.showCode(strlenExample);
        codeView2.showCode(strcpyExample);
        codeView3.showCode(strcmpExample);
        codeView4.showCode(strcatExample);
        codeView5.showCode(strrevExample);
        codeView6.showCode(struprExample);
        codeView7.showCode(strlwrExample);

        // The returned view becomes the fragment's view, which the framework places in container.
        return view;
    }
}
