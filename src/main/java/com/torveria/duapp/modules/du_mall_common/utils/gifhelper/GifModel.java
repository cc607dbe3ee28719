/*
 * Empty marker type that declares no members, so any class can implement it.
 */
package com.torveria.duapp.modules.du_mall_common.utils.gifhelper;

public interface GifModel {
}
