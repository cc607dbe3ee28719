/*
 * Final class with no members, so it only serves as a type.
 */
package com.torveria.x2c;

public final class X2CInflateHelper {
}
