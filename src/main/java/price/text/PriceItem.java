package price.text;

/**
 * One piece of a price text, the type of FontText.setPrice's arguments. The code reads no member
 * of it, so it holds none.
 */
public final class PriceItem {
}
