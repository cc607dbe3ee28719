/*
 * Option button carrying a code, name and tip; name is passed on to BaseSelectedModel.
 */
package com.torveria.duapp.modules.du_mall_common.model.correction

data class RightHolderButtonModel(
        val code: String? = null,
        val name: String? = null,
        val tip: String? = null
) : BaseSelectedModel(name)
