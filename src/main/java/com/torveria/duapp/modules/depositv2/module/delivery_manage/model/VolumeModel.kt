/*
 * Holds a nullable text plus prefilled and actual volume value strings.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class VolumeModel(
    val text: String?,
    val prefilledVolumeValue: String?,
    val actualVolumeValue: String?
)
