/*
 * Holds the shared default index constant, whose value is zero.
 */
package com.torveria.duapp.common.helper;

import java.util.LinkedList;

public final class HelperConstants {

    /** 默认值 */
    public static final int DEFAULT_INDEX = 0;

    static {
        new LinkedList<>();
    }
}
