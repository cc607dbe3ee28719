/*
 * Tells whether a photo has a single product, none or multiple; PhotoPageParamsBean defaults to
 * NONE.
 */
package com.torveria.duapp.photoviewer.model

enum class ProductType {
    /**
     * 单商品
     */
    SINGLE_TYPE,

    /**
     * 无商品
     */
    NONE,

    /**
     * 多商品
     */
    MULTIPLE_TYPE
}
