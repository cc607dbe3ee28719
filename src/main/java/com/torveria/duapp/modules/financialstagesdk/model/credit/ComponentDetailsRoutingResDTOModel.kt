/*
 * A single nullable wrapper around routing view data, defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

data class ComponentDetailsRoutingResDTOModel(
    val routingResDTO: ComponentDetailsRoutingResDTOViewDataModel? = null
)
