/*
 * Colour resource IDs that TileViews resolves for default divider and tile backgrounds.
 */
package ui.tile;

public abstract class ColorIds {

	public static int defaultDividerColor = 2131034312;

	public static int defaultBackgroundColor = 2131035002;

}
