/*
 * Resolves a SplitFrameViewModel for the LifecycleOwner that the cpTargetViewModel lambda returns,
 * calling that lambda afresh on every invoke. It returns null when there is no owner, when
 * isOwnerAlive is false, or when the owner has no ViewModelStore. Otherwise it looks the model up
 * in the owner's store using the owner's factory.
 */
package com.torveria.duapp.libs.du_component.chain

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.torveria.duapp.common.extension.getViewModel
import com.torveria.duapp.common.extension.getViewModelFactory
import com.torveria.duapp.libs.du_component.base.isOwnerAlive
import com.torveria.duapp.libs.du_component.base.reportError
import com.torveria.duapp.libs.du_component.framing.SplitFrameViewModel

class ComponentChainSpecialCpParentViewModel3(
    private val cpTargetViewModel: () -> LifecycleOwner?,
) : () -> ViewModel? {
    override fun invoke(): ViewModel? {
        val owner = this.cpTargetViewModel()
        // The checks run left to right, so isOwnerAlive never receives null, and the is-check
        // smart-casts owner so that viewModelStore can be reached.
        return if (owner != null && owner.isOwnerAlive() && owner is ViewModelStoreOwner) {
            // If the store lookup throws, the error is printed and reported as
            // viewmodel_create_exception, and a new instance is then built with the no-argument
            // constructor, so each failing call gets a separate object.
            runCatching {
                owner.viewModelStore.getViewModel<SplitFrameViewModel>(
                    SplitFrameViewModel::class.java,
                    owner.getViewModelFactory(),
                    null
                )
            }.onFailure {
                it.printStackTrace()
                it.reportError("viewmodel_create_exception", null)
            }.getOrNull()
                ?: SplitFrameViewModel::class.java.getDeclaredConstructor().newInstance()
        } else {
            null
        }
    }

}
