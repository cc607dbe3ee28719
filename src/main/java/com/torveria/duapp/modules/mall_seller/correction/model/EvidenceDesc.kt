/*
 * Holds a titled text evidence field; its hint and entered description stay mutable, the
 * description defaulting to null.
 */
package com.torveria.duapp.modules.mall_seller.correction.model

data class EvidenceDesc(val title: String,
                        val isRequired: Boolean,
                        var hint: String,
                        var desc: String? = null)
