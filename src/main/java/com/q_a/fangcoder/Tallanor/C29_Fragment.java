/*
 * Teaches C dynamic memory allocation. Six short snippets give the syntax or a one-line use of
 * malloc, calloc, realloc and free, and two full programs use malloc and calloc to sum floats the
 * user enters. onCreateView inflates fragment_c29_ and looks up code_view1 through code_view8. It
 * gives each view the same theme and then pairs each view with one constant in a fixed order.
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

public class C29_Fragment extends Fragment {

    /**
     * Kept public and argument-free so the fragment manager can re-create the fragment after a
     * configuration change or a process restore.
     */
    public C29_Fragment() {
        // Required empty public constructor
    }
    Button prev;
    CodeView codeView;
    CodeView codeView2;
    /**
     * codeView3 to codeView8 are declared on one line, but onCreateView sets them up the same way
     * as codeView and codeView2.
     */
    CodeView codeView3,codeView4,codeView5,codeView6,codeView7,codeView8;
    /**
     * This is a one-line template: the cast converts malloc's void pointer to the element type,
     * and byte-size is the total number of bytes requested.
     */
    public static final String MALLOC_SYNTAX="ptr=(cast-type*)malloc(byte-size)";

    /**
     * With a 4-byte int this requests 50 * 4 = 200 bytes, which is room for 50 ints.
     */
    public static final String MALLOC_EXAMPLE="p = (int*) malloc(50 * sizeof(int));";
    /**
     * Unlike malloc, calloc takes the block count and the block size separately, and it zero-fills
     * the memory it returns.
     */
    public static final String CALLOC_SYNTAX="ptr=(cast-type*)calloc(number of block,size of each block) ";
    /**
     * Requests 50 floats; with a 4-byte float that is 200 bytes, all set to zero.
     */
    public static final String CALLOC_EXAMPLE="p = (float*) calloc(50 , sizeof(float));";
    /**
     * realloc may move the block and returns its new address, which is why the result is stored
     * back into ptr.
     */
    public static final String REALLOC_SYNTAX="ptr = realloc(ptr, new size );";
    /**
     * free releases a block obtained from malloc, calloc or realloc, and the pointer must not be
     * used after that.
     */
    public static final String FREE_SYNTAX="free(ptr);";
    /**
     * The program reads a count no, allocates no floats and exits early if malloc returns NULL. It
     * then reads each element through p + i while keeping a running sum. With the sample inputs
     * 3.4, 9.3, 9.2 and 4.3 the exact total is 26.2, but the float sum prints as 26.200001 because
     * 26.2 has no exact float value and %f shows six decimals. In the Java literal each "\\n"
     * becomes \n in the displayed C source.
     */
    public static final String MALLOC_PROGRAM="#include <stdio.h>\n" +
            "#include <stdlib.h>\n" +
            "int main()\n" +
            "{\n" +
            "    //declaring variable\n" +
            "    float sum=0,*p;\n" +
            "    int no;\n" +
            "    printf(\"How many elements you want to add\\n\");\n" +
            "    scanf(\"%d\", &no);//taking input\n" +
            "    //allocating memory space\n" +
            "    p= (float*) malloc(no * sizeof(float));\n" +
            "    if(p == NULL)                     \n" +
            "    {\n" +
            "        printf(\"Insufficient space,memory not allocated.\");\n" +
            "        exit(0);\n" +
            "    }\n" +
            "    //taking inputs of element\n" +
            "    for(int i = 0; i < no; ++i)\n" +
            "    {\n" +
            "        printf(\"Enter element %d\\n\",i+1);\n" +
            "        scanf(\"%f\", p + i);\n" +
            "        //finding the sum of elements\n" +
            "        sum =sum+ *(p + i);\n" +
            "    }\n" +
            "    //Printing the sum of element\n" +
            "    printf(\"Total Sum of element= %f\", sum);\n" +
            "    //free the allocated space\n" +
            "    free(p);\n" +
            "    return 0;\n" +
            "}\n" +
            "/*\n" +
            "### Output ###\n" +
            "How many elements you want to add                                                                                                                \n" +
            "4                                                                                                                                                \n" +
            "Enter element 1                                                                                                                                  \n" +
            "3.4                                                                                                                                              \n" +
            "Enter element 2                                                                                                                                  \n" +
            "9.3                                                                                                                                              \n" +
            "Enter element 3                                                                                                                                  \n" +
            "9.2                                                                                                                                              \n" +
            "Enter element 4                                                                                                                                  \n" +
            "4.3                                                                                                                                              \n" +
            "Total Sum of element= 26.200001 \n" +
            "*/";
    /**
     * Identical to MALLOC_PROGRAM except that the allocation line calls calloc(no, sizeof(float)),
     * so its input, NULL check, loop and sample output are the same.
     */
    public static final String CALLOC_PROGRAM="#include <stdio.h>\n" +
            "#include <stdlib.h>\n" +
            "int main()\n" +
            "{\n" +
            "    //declaring variable\n" +
            "    float sum=0,*p;\n" +
            "    int no;\n" +
            "    printf(\"How many elements you want to add\\n\");\n" +
            "    scanf(\"%d\", &no);//taking input\n" +
            "    //allocating memory space\n" +
            "    p= (float*) calloc(no,sizeof(float));\n" +
            "    if(p == NULL)                     \n" +
            "    {\n" +
            "        printf(\"Insufficient space,memory not allocated.\");\n" +
            "        exit(0);\n" +
            "    }\n" +
            "    //taking inputs of element\n" +
            "    for(int i = 0; i < no; ++i)\n" +
            "    {\n" +
            "        printf(\"Enter element %d\\n\",i+1);\n" +
            "        scanf(\"%f\", p + i);\n" +
            "        //finding the sum of elements\n" +
            "        sum =sum+ *(p + i);\n" +
            "    }\n" +
            "    //Printing the sum of element\n" +
            "    printf(\"Total Sum of element= %f\", sum);\n" +
            "    //free the allocated space\n" +
            "    free(p);\n" +
            "    return 0;\n" +
            "}\n" +
            "/*\n" +
            "### Output ###\n" +
            "How many elements you want to add                                                                                                                \n" +
            "4                                                                                                                                                \n" +
            "Enter element 1                                                                                                                                  \n" +
            "3.4                                                                                                                                              \n" +
            "Enter element 2                                                                                                                                  \n" +
            "9.3                                                                                                                                              \n" +
            "Enter element 3                                                                                                                                  \n" +
            "9.2                                                                                                                                              \n" +
            "Enter element 4                                                                                                                                  \n" +
            "4.3                                                                                                                                              \n" +
            "Total Sum of element= 26.200001 \n" +
            "*/";


    /**
     * Only delegates to the base class; all view setup happens in onCreateView, which runs each
     * time the view is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every id from code_view1 to code_view8 must exist in fragment_c29_. findViewById returns
        // null for a missing id, and the following setTheme call would then throw a
        // NullPointerException.
        View view= inflater.inflate(R.layout.fragment_c29_, container, false);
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
        codeView8=view.findViewById(R.id.code_view8);
        codeView8.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE);

        // The views are filled in teaching order: malloc syntax and example, calloc syntax and
        // example, realloc, free, and then the two full programs. The layout position of each view
        // decides where each snippet appears.
        codeView.showCode(MALLOC_SYNTAX);
        codeView2.showCode(MALLOC_EXAMPLE);
        codeView3.showCode(CALLOC_SYNTAX);
        codeView4.showCode(CALLOC_EXAMPLE);
        codeView5.showCode(REALLOC_SYNTAX);
        codeView6.showCode(FREE_SYNTAX);
        codeView7.showCode(MALLOC_PROGRAM);
        codeView8.showCode(CALLOC_PROGRAM);

        return view;
    }
}
