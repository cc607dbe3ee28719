package text.merge;

/**
 * The runtime that RuntimeHolder.getInstance() names as its result; that method throws until the
 * runtime is initialised, and no member of it is called.
 */
public final class StringMerger {
}
