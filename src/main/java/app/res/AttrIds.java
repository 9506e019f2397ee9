/*
 * Holds a single public, non-final static int, so any code can reassign it.
 */
package app.res;

public abstract class AttrIds {

    public static int attrId = 2130903998;
}
