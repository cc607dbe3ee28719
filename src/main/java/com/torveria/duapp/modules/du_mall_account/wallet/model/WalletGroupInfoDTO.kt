/*
 * Carries a group's name, type and undecoded module JSON, which callers parse on demand into
 * either a keyed map or one module model.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.helper.json.GsonHelper

/**
 * 描述：组级的 DTO
 */
data class WalletGroupInfoDTO(
    val groupName: String? = null,
    val groupType: String? = null,
    val moduleInfoDTO: JsonElement? = null,
) {

    /**
     * Passes the payload's text with a map TypeToken so the generic value type survives, and
     * returns null when there is no payload.
     */
    fun asMap(): Map<String, WalletModelInfoStringModel>? {
        return moduleInfoDTO?.let {
            GsonHelper.fromJson<Map<String, WalletModelInfoStringModel>>(
                it.toString(),
                object : TypeToken<Map<String, WalletModelInfoStringModel>>() {}.type
            )
        }
    }

    fun asModel(): WalletModuleInfoDTO? {
        return moduleInfoDTO?.let {
            GsonHelper.fromJson<WalletModuleInfoDTO>(it.toString(), WalletModuleInfoDTO::class.java)
        }
    }
}
