/*
 * Supplies the Gson from GsonHelper and serves as the lazy initializer for gson.
 */
package com.torveria.duapp.libs.network.request.extension.du

import com.google.gson.Gson
import com.torveria.duapp.common.helper.json.GsonHelper

internal object GsonFactory : () -> Gson {
    override fun invoke(): Gson = GsonHelper.getGson()
}
