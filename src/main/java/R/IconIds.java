/*
 * Three integer identifiers kept in public static, non-final int fields.
 */
package R;

public abstract class IconIds {

    public static int primaryIcon = 2131230948;
    public static int secondaryIcon = 2131231191;
    public static int tertiaryIcon = 2131231285;

}
