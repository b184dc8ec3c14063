/*
 * Shows two C file-handling samples, one writing a line of text to a file and one reading it back.
 * onCreateView inflates fragment_c27_ and puts each sample into its own themed code view.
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

public class C27_Fragment extends Fragment {

    /**
     * The framework re-creates fragments through a public no-argument constructor when it restores
     * them, so this one must take no arguments.
     */
    public C27_Fragment() {
        // Required empty public constructor
    }

    CodeView codeView;
    CodeView codeView2;

    /**
     * The text after the Output marker is part of the same string, so it appears as plain text in
     * the code block below the program.
     */
    public static final String WRITE_FILE_CODE="#include<stdio.h>\n" +
            "int main()\n" +
            "{\n" +
            "FILE *fp;\n" +
            "fp=fopen(\"/temp/demo.txt\",\"w\");\n" +
            "fprintf(fp,\"Hello friends, how are you???.\");\n" +
            "fclose(fp);\n" +
            "}\n" +
            "### Output ###\n" +
            "After compiling and executing\n" +
            "this program go to c drive ,\n" +
            "open temp folder you will\n" +
            "see a text file(demo.txt)\n" +
            "now open it ,the content\n" +
            "of this file is\n" +
            "Hello friends, how are you???.";
    /**
     * Opens the path written by WRITE_FILE_CODE in read mode; fgets stores at most 199 characters
     * plus a terminating null in the 200-byte msg buffer.
     */
    public static final String READ_FILE_CODE="#include<stdio.h>\n" +
            "int main()\n" +
            "{\n" +
            "FILE *fp;\n" +
            "char msg[200];\n" +
            "fp=fopen(\"/temp/demo.txt\",\"r\");//opening the file in reading mode\n" +
            "fgets(msg,200,fp);\n" +
            "printf(\"%s\",msg);\n" +
            "fclose(fp);//closing the file\n" +
            "}\n" +
            "\n" +
            "### Output ###\n" +
            "Hello friends, how are you???";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view= inflater.inflate(R.layout.fragment_c27_, container, false);
        codeView=view.findViewById(R.id.code_view1);
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);
        codeView2=view.findViewById(R.id.code_view2);
        codeView2.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        codeView.showCode(WRITE_FILE_CODE);
        codeView2.showCode(READ_FILE_CODE);

        return view;

    }
}
