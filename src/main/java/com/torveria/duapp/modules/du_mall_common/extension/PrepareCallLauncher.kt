/*
 * ActivityResultLauncher that accepts any input and whose launch, unregister and getContract each
 * throw a NullPointerException, so any call on an instance ends in that exception.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

class PrepareCallLauncher : ActivityResultLauncher<Any>() {
    override fun launch(input: Any, options: ActivityOptionsCompat?) {
        throw NullPointerException()
    }

    override fun unregister() {
        throw NullPointerException()
    }

    override fun getContract(): ActivityResultContract<Any, *> {
        throw NullPointerException()
    }
}
