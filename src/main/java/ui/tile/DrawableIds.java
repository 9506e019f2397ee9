/*
 * Drawable identifiers kept as public static, non-final int fields.
 */
package ui.tile;

public abstract class DrawableIds {

	public static int defaultIcon = 2131231144;

	public static int pressedIcon = 2131231295;

	public static int selectedIcon = 2131231296;

}
