/*
 * Dimension resource IDs, read through getDimension, for tile spacing and sizes.
 */
package ui.tile;

public abstract class DimenIds {

	public static int dividerHeight = 2131100562;

	public static int iconPadding = 2131101002;

	public static int textEndPadding = 2131101222;

	public static int extraSpacing = 2131101223;

}
