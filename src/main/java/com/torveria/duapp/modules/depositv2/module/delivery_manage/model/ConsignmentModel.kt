/*
 * Groups weight, volume and charged-weight sub-models with a tips text; every field is nullable.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class ConsignmentModel(
    val weight: ConsignmentWeightModel?,
    val volume: VolumeModel?,
    val chargedWeight: ChargedWeight?,
    val tips: String?
)
