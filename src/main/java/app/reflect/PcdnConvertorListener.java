package app.reflect;

/**
 * Converts Fenriria download urls to a PCDN address. Fenriria keeps no converter (its setter drops
 * it and its getter answers null), so downloads use the url as configured.
 */
public interface PcdnConvertorListener {
}
