/*
 * Wraps one NewTask; data-class equality and copy follow that task.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.NewTask

data class NoviceTaskModel(
    val task: NewTask,
)
