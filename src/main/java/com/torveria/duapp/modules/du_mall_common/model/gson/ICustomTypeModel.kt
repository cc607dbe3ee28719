package com.torveria.duapp.modules.du_mall_common.model.gson

/** A model that AbsCustomTypeAdapter reads from a JSON string; it keeps that string to write it back unchanged. */
interface ICustomTypeModel {
    var rawData: String?
}
