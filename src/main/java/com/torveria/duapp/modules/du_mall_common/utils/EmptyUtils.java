/*
 * An empty final class with no members.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

public final class EmptyUtils {
}
