package loadmorefooter;

import renmenex.ViewHolderFactory;

/**
 * Makes the load-more footer row that WrapperAdapter appends below the wrapped adapter's rows.
 */
public interface LoadMoreFooterFactory extends ViewHolderFactory {
}
