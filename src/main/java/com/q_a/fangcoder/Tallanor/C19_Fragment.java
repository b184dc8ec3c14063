/*
 * Shows one C lesson page about one-dimensional arrays. Building the view inflates the layout,
 * loads a remote picture into the image with Glide, and renders the constant listing c1 in a
 * themed code viewer. Only the viewer reference is stored, and it is filled in again each time the
 * view is created.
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

public class C19_Fragment extends Fragment {
    CodeView codeView;


    /**
     * The listing declares a five-element array and prints indexes 0 to 4 one by one, so the
     * sample output repeats the initializer order: 45, 23, 89, 12, 78.
     */
    public static final String c1=
            "#include<stdio.h>\n" +
                    "int main()\n" +
                    "{\n" +
                    "int a[5]={ 45,23,89,12,78 };\n" +
                    "printf(\"value at a[0]=%d\\n\",a[0]);\n" +
                    "printf(\"value at a[1]=%d\\n\",a[1]);\n" +
                    "printf(\"value at a[2]=%d\\n\",a[2]);\n" +
                    "printf(\"value at a[3]=%d\\n\",a[3]);\n" +
                    "printf(\"value at a[4]=%d\\n\",a[4]);\n" +
                    "}\n" +
                    "\n" +
                    "### Output ###\n" +
                    "value at a[0]=45\n" +
                    "value at a[1]=23\n" +
                    "value at a[2]=89\n" +
                    "value at a[3]=12\n" +
                    "value at a[4]=78";


    public C19_Fragment() {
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
        View v= inflater.inflate(R.layout.fragment_c19_, container, false);

        ImageView image=v.findViewById(R.id.image);
        String url="https://tutorial-images.example/c_tutorialpic/c19.png";
        // This page asks Glide for a 700 by 1200 pixel target, taller than its neighbours' square
        // one. The placeholder shows until loading ends, and the error drawable shows on failure.
        Glide.with(this).load(url).placeholder(R.drawable.ic_launcher_foreground)
                .error(R.drawable.ic_launcher_foreground).override(700,1200).into(image);


        codeView = v.findViewById(R.id.code_view);
        // setTheme returns the viewer, so the listing is shown in the same chained call.
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE).showCode(c1);


        return v;
    }

}
