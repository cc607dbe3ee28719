/*
 * Carries an alert's title, detail text and left and right button labels, each defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class AlertInfo(
        val titleText: String? = null,
        val textDetail: String? = null,
        val leftButtonTitle: String? = null,
        val rightButtonTitle: String? = null
)
