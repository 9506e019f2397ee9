/*
 * Holds three public, non-final static ints that any code may reassign.
 */
package app.res;

public abstract class ColorIds {

    public static int primaryColorRes = 2131100564;
    public static int secondaryColorRes = 2131100565;
    public static int accentColorRes = 2131100566;
}
