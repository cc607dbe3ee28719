/*
 * Declares an empty final class with no fields or methods.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

public final class EmptyExtensions {}
