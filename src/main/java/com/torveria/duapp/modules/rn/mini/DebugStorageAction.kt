/*
 * Opens the storage debug dialog for one mini: each call creates a MiniStorageModule for the key's
 * miniId in the group's context, then shows it with that id over the given group.
 */
package com.torveria.duapp.modules.rn.mini

import android.view.ViewGroup
import com.torveria.duapp.modules.rn.models.MiniKey
import com.torveria.duapp.modules.rn.modules.storage.MiniStorageModule
import com.torveria.duapp.modules.rn.utils.MiniStorageDebugDialog

internal class DebugStorageAction(
    private val key: MiniKey,
    private val group: ViewGroup
) : () -> Unit {
    override fun invoke() {
        val pair = Pair(
            key.miniId,
            MiniStorageModule.create(group.context, key.miniId)
        )
        MiniStorageDebugDialog.DialogLauncher.show(
            group.context,
            group,
            pair.first,
            pair.second
        )
    }
}
