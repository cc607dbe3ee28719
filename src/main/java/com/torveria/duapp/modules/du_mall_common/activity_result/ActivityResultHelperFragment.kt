/*
 * Retained fragment that passes each activity result to the callback stored in callbacks under its
 * request code, then removes that callback.
 */
package com.torveria.duapp.modules.du_mall_common.activity_result

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class ActivityResultHelperFragment : Fragment() {

    private val requestCodeAtomicInteger = AtomicInteger(0)

    val callbacks = HashMap<Int, (Int, Int, Intent?) -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment, and so its callbacks map, across configuration changes.
        retainInstance = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbacks[requestCode]?.invoke(requestCode, resultCode, data)
        // Removal after invoking means a repeated result for the same code finds no callback.
        callbacks.remove(requestCode)
    }
}
