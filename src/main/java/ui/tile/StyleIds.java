/*
 * Text style IDs; createTextView falls back to primaryTextStyle when none is set.
 */
package ui.tile;

public abstract class StyleIds {

	public static int defaultTextStyle = 2131886395;

	public static int primaryTextStyle = 2131886615;

}
