/*
 * Wraps one nullable text, which callers must pass because it has no default.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

data class MergeDeliveTipsModel(val text: String?)
