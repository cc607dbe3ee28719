/*
 * Four optional texts, a title, a tip and cancel and confirm button labels, each defaulting to
 * null.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

data class BiddingValidVersionModel(val title: String? = null,
                                    val tipText: String? = null,
                                    val cancelButtonText: String? = null,
                                    val confirmButtonText: String? = null)
