/*
 * Part of the stand-in for the CodeView library: the two themes the app uses, each as its
 * background, text and keyword colours.
 */
package thereisnospon.codeview;

public enum CodeViewTheme {
    TOMORROW_NIGHT_BLUE(0xFF002451, 0xFFFFFFFF, 0xFFEBBBFF),
    ATELIER_CAVE_DARK(0xFF19171C, 0xFF8B8792, 0xFF955AE7);

    final int background, text, keyword;

    CodeViewTheme(int background, int text, int keyword) {
        this.background = background;
        this.text = text;
        this.keyword = keyword;
    }
}
