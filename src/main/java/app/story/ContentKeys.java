/*
 * Holds five public, non-final static string keys; the private constructor leaves INSTANCE as the
 * only object, though the keys themselves are static.
 */
package app.story;

public final class ContentKeys {

    public static final ContentKeys INSTANCE = new ContentKeys();

    public static String idKey = "id";
    public static String titleKey = "title";
    public static String descKey = "desc";
    public static String engTitleKey = "eng_title";
    public static String engDescKey = "eng_desc";

    private ContentKeys() {

    }
}
