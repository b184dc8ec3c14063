/*
 * Stand-in for the CodeView library (package thereisnospon.codeview), which no registry here
 * serves. It keeps only what the app calls: setTheme, which returns the view, and showCode. The
 * code is shown as monospaced text in the theme's background and text colours, with C keywords in
 * the theme's keyword colour.
 */
package thereisnospon.codeview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CodeView extends TextView {

    private static final Pattern KEYWORDS = Pattern.compile("\\b(auto|break|case|char|const|continue"
            + "|default|do|double|else|enum|extern|float|for|goto|if|int|long|register|return|short"
            + "|signed|sizeof|static|struct|switch|typedef|union|unsigned|void|volatile|while)\\b"
            + "|#\\w+");

    private CodeViewTheme theme = CodeViewTheme.TOMORROW_NIGHT_BLUE;

    public CodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.MONOSPACE);
        setPadding(24, 24, 24, 24);
    }

    public CodeView setTheme(CodeViewTheme theme) {
        this.theme = theme;
        setBackgroundColor(theme.background);
        setTextColor(theme.text);
        return this;
    }

    public void showCode(String code) {
        SpannableString shown = new SpannableString(code);
        Matcher keyword = KEYWORDS.matcher(code);
        while (keyword.find()) {
            shown.setSpan(new ForegroundColorSpan(theme.keyword), keyword.start(), keyword.end(), 0);
        }
        setText(shown);
    }
}
