/*
 * Carries a nullable list of FsInstallmentOpenHawkItemModel entries, which is null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenHawkItemModel

data class ComponentDetailsRoutingResDTOViewDataModel(
    val viewData: List<FsInstallmentOpenHawkItemModel>? = null
)
