/*
 * Wraps one MTContentModel in a data class, which gives it value equality, copy and a generated
 * toString.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade.view

import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTContentModel

data class AgTaskButtonModel (val model:MTContentModel)
