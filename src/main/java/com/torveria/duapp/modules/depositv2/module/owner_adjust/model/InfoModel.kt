/*
 * Plain key and value pair with a copyFlag boolean, all with defaults.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.model

data class InfoModel(
    var key: String? = null,
    var value: String? = null,
    var copyFlag: Boolean = false
)
