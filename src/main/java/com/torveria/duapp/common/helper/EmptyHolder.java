/*
 * Final class with no fields, methods or constructors of its own.
 */
package com.torveria.duapp.common.helper;

public final class EmptyHolder {
}
