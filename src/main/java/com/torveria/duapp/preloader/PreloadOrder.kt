/*
 * Preload ordering options, each carrying a fixed integer code from 1 to 3.
 */
package com.torveria.duapp.preloader

public enum class PreloadOrder(public val value: Int) {
    ASC(1),  // 升序优先
    DESC(2),  // 降序优先
    AREA_DESC(3);

    public companion object
}
