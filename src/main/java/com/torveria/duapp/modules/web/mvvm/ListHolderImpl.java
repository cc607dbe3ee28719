/*
 * A concrete subclass with no members of its own, which lets ListHolder be instantiated.
 */
package com.torveria.duapp.modules.web.mvvm;

public final class ListHolderImpl<T> extends ListHolder<T> {
}
