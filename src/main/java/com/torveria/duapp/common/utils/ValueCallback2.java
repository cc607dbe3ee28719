/*
 * Generic interface with no methods, so implementers have nothing to provide.
 */
package com.torveria.duapp.common.utils;

public interface ValueCallback2<T> {
}
