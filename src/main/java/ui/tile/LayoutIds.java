/*
 * Layout identifier kept as a single public static, non-final int field.
 */
package ui.tile;

public abstract class LayoutIds {

	public static int itemLayout = 2131427385;

}
