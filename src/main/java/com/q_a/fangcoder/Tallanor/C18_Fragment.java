/*
 * Shows one C lesson page about pointers. Building the view inflates the layout and starts an
 * asynchronous Glide load of a remote picture into the image. It then renders the fixed listing c1
 * in a themed code viewer. The fragment keeps no state other than the viewer reference, which is
 * set on each view creation.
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

public class C18_Fragment extends Fragment {
    CodeView codeView;


    /**
     * The listing stores the address of a in pointer p. Dereferencing *p reads a through p, so the
     * sample output shows 10 for both a and *p, and the same address for &a and p.
     */
    public static final String c1="#include<stdio.h>\n" +
            "int main() \n" +
            "{ \tint a=10;//initializing normal va\n" +
            "\tint *p; //declaring pointer variab \n" +
            "\tp=&a; //address of variable a is assigned to \n" +
            "\t\n" +
            "\tprintf(\"value of a=%d\\n\", a);\n" +
            "\tprintf(\"address of a=%d\\n\", &a);\n" +
            "\tprintf(\"value of p=%d\\n\",p);\n" +
            "\tprintf(\"address of p=%d\\n\",&p);\n" +
            "\tprintf(\"value of *p=%d\\n\",*p);\n" +
            "\n" +
            "} \n" +
            "### Output ### \n" +
            "value of a=10\n" +
            "address of a=8284 \n" +
            "value of p=8284 \n" +
            "address of p=8288 \n" +
            "value of *p=10 ";

    /**
     * The framework re-creates the fragment by calling this no-argument constructor, so no
     * arguments may be added here.
     */
    public C18_Fragment() {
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
        View v= inflater.inflate(R.layout.fragment_c18_, container, false);


        // If the layout has no view with this id, findViewById returns null and the Glide call
        // below fails at into().
        ImageView image=v.findViewById(R.id.image);
        String url="https://tutorial-images.example/c_tutorialpic/c18.png";
        // The placeholder shows while loading, the error drawable replaces it if the load fails,
        // and the result is sized to 700 by 700 pixels.
        Glide.with(this).load(url).placeholder(R.drawable.ic_launcher_foreground)
                .error(R.drawable.ic_launcher_foreground).override(700,700).into(image);


        codeView = v.findViewById(R.id.code_view);
        // Theme and listing are set in one chain because setTheme returns the same viewer.
        codeView.setTheme(CodeViewTheme.TOMORROW_NIGHT_BLUE).showCode(c1);


        return v;
    }

}
