/*
 * Adapts the platform RequestMultiplePermissions contract to a List input and one Boolean result:
 * the list is turned into an array before delegating, and returned grant maps are reduced to
 * whether every entry is true.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Requests several permissions at once and reports whether all of them were granted.
 */
internal class MultiplePermissionsContract : ActivityResultContract<List<String>, Boolean>() {

    private val requestPermissionsContract = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: List<String>): Intent {
        return requestPermissionsContract.createIntent(context, input.toTypedArray())
    }

    override fun getSynchronousResult(
        context: Context,
        input: List<String>
    ): SynchronousResult<Boolean>? {
        // Null means some permission still needs the dialog.
        val superResult =
            requestPermissionsContract.getSynchronousResult(context, input.toTypedArray())
                ?: return null

        // all is true on an empty map, so an empty map reports granted.
        val granted = superResult.value.values.all { it }

        return SynchronousResult(granted)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        val permissionsGranted = requestPermissionsContract
            .parseResult(resultCode, intent)

        // An empty map, as on cancellation, yields false here.
        return permissionsGranted.isNotEmpty() && permissionsGranted.values.all { it }
    }
}
