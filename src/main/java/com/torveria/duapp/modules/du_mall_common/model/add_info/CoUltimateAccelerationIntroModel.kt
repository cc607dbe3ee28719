package com.torveria.duapp.modules.du_mall_common.model.add_info

/**
 * The service introduction row of the ultimate-acceleration dialog: the float layer's
 * serviceIntroduction text, wrapped so the list shows it with its own item view.
 */
data class CoUltimateAccelerationIntroModel(val serviceIntroduction: String)
