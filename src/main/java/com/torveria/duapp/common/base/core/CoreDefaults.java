/*
 * Holds one mutable, shared default index that starts at -1.
 */
package com.torveria.duapp.common.base.core;

public final class CoreDefaults {
    public static int defaultIndex = -1;
}
