package com.torveria.duapp.modules.du_mall_common.model

/** A feed product that carries its sold count and the AI guide text shown on its card. */
interface IMallReverseParent {

    val spuSoldNum: Int

    val aiThoughtContent: String
}
