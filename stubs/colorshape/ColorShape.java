// Stand-in for the colour picker library: ColorShape, written from how this app calls it.
package colorshape;

/**
 * The shape of the colour swatches in a {@link colorpicker.ColorPickerDialog}.
 */
public enum ColorShape {
    CIRCLE,
    SQUARE
}
