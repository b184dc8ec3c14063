/*
 * Shows one answer's code, received as the "position" extra, in a CodeView with a dark syntax
 * theme, and copies that text to the clipboard when the floating button is tapped.
 */
package Company_Code;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.q_a.fangcoder.R;

import thereisnospon.codeview.CodeView;
import thereisnospon.codeview.CodeViewTheme;

public class ShowCodeActivity extends AppCompatActivity {
    FloatingActionButton copy;
    CodeView codeView;
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_code);
        Intent in = getIntent();
        Bundle b = in.getExtras();

        // Kept in a field so the click listener can copy it later; it is null if the extra is
        // missing.
        code = b.getString("position");

        copy = findViewById(R.id.copycode);
        codeView = findViewById(R.id.code_view);
        codeView.setTheme(CodeViewTheme.ATELIER_CAVE_DARK);

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the android.content ClipboardManager, whose setText replaces the clipboard
                // with plain text.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(code);
                Toast.makeText(getApplicationContext(),"Code copied",Toast.LENGTH_LONG).show();
            }
        });


        codeView.showCode(code);

    }
}
