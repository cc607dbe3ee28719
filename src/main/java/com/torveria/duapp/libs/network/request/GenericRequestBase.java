/*
 * Abstract generic class with no fields or methods for subclasses to inherit.
 */
package com.torveria.duapp.libs.network.request;

public abstract class GenericRequestBase<T> {
}
