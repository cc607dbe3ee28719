package com.torveria.duapp.libs.frontlabel

/**
 * One front label as the sensor payload lists it (ProductFrontLabelHelper.FrontLabelSensorBuilder
 * turns a list of them into JSON): the label's type, id and text, the position of its group and
 * its own track map.
 */
data class FrontLabelSensorModel(
    val labelType: String? = null,
    val labelId: String? = null,
    val labelContent: String? = null,
    val labelLocation: String? = null,
    val trackMap: Map<String, String>? = null
)
