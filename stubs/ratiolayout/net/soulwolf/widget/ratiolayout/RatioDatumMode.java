// Stand-in for the ratiolayout library (not served): which side a ratio layout keeps as given.
package net.soulwolf.widget.ratiolayout;

public enum RatioDatumMode {
    /** The width is measured as usual; the height follows the ratio. */
    DATUM_WIDTH,
    /** The height is measured as usual; the width follows the ratio. */
    DATUM_HEIGHT
}
