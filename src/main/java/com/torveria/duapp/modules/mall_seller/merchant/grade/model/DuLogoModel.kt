/*
 * Holds one read-only flag, showLoadMore, fixed at construction.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.model

class DuLogoModel(val showLoadMore: Boolean)
