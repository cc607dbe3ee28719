/*
 * Shows one after-sale protocol service row in the batch bid screen and keeps its switch in step
 * with shared view model state. createBinding inflates the row, checks that every required child
 * exists, and stores the binding in protocolBinding. updateProtocolSelected relies on that
 * binding, so it must not run before the binding is created. Once onCreate has run, an MFS
 * authorization result posted to the view model reports agreement through updateAvoidBackProtocol.
 * When that report succeeds, the held protocolContent is marked accredited and the row is switched
 * on.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.SuccessCallback
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.event.MfsProtocolAuthResultEvent
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.common.widget.FlowLayout
import com.torveria.duapp.common.widget.ShSwitchView
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.noback.model.AfterSaleContentV2
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidProtocolServiceItemV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2
import app.noback.api.NoBackProtocolRepository

class BatchBidServiceItemViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BatchBidBaseViewV2(context, attrs, defStyleAttr) {

    /**
     * Assigned only inside createBinding, when every child view is found; reading it before then
     * throws because it is lateinit.
     */
    lateinit var protocolBinding: LayoutBatchBidProtocolServiceItemV3Binding

    /**
     * The auth observer reads this; while it is null, authorization results are ignored.
     */
    var protocolContent: AfterSaleContentV2? = null

    /** Updates the protocol switch and keeps the view model's selected service types in sync. */
    fun updateProtocolSelected(content: AfterSaleContentV2, selected: Boolean) {
        protocolBinding.flProtocolLink.visibility = if (selected) View.VISIBLE else View.GONE
        protocolBinding.switchProtocol.setChecked(selected)
        content.selected = selected
        // The to-warehouse rows follow the service switch where the service offers them.
        if (content.normalToWhInvAutoBidServiceInfo != null) viewModel.showToWhInvLiveData.value = selected
        val serviceTypes = viewModel.selectedServiceTypes
        if (selected) {
            // A null serviceType is stored as "", so add and remove use the same key; selecting
            // and then deselecting such a content leaves no entry behind.
            serviceTypes.add(content.serviceType ?: "")
        } else {
            serviceTypes.remove(content.serviceType ?: "")
        }
        viewModel.selectedServiceTypes = serviceTypes
    }

    final override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // parent only supplies layout params here; the inflated view is not attached to it.
        val view = inflater.inflate(2131493800, parent, false)
        // The layout root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        // id of the first child view that could not be found
        var missingId = R.id.flProtocolLink
        val flProtocolLink: FlowLayout? = ViewBindings.findChildViewById(view, R.id.flProtocolLink)
        if (flProtocolLink != null) {
            missingId = R.id.iconQuestion
            val iconQuestion: IconFontTextView? = ViewBindings.findChildViewById(view, R.id.iconQuestion)
            if (iconQuestion != null) {
                missingId = R.id.llToWhInv
                val llToWhInv: LinearLayout? = ViewBindings.findChildViewById(view, R.id.llToWhInv)
                if (llToWhInv != null) {
                    missingId = R.id.switchProtocol
                    val switchProtocol: ShSwitchView? = ViewBindings.findChildViewById(view, R.id.switchProtocol)
                    if (switchProtocol != null) {
                        missingId = R.id.switchWhInv
                        val switchWhInv: ShSwitchView? = ViewBindings.findChildViewById(view, R.id.switchWhInv)
                        if (switchWhInv != null) {
                            missingId = R.id.tvContent
                            val tvContent: TextView? = ViewBindings.findChildViewById(view, R.id.tvContent)
                            if (tvContent != null) {
                                missingId = R.id.tvTitle
                                val tvTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tvTitle)
                                if (tvTitle != null) {
                                    missingId = R.id.tvWhInvTitle
                                    val tvWhInvTitle: TextView? = ViewBindings.findChildViewById(view, R.id.tvWhInvTitle)
                                    if (tvWhInvTitle != null) {
                                        // Storing the binding through also means protocolBinding
                                        // is set exactly when a binding is returned.
                                        return LayoutBatchBidProtocolServiceItemV3Binding(
                                            layout, layout, flProtocolLink, iconQuestion, llToWhInv,
                                            switchProtocol, switchWhInv, tvContent, tvTitle, tvWhInvTitle
                                        ).also { protocolBinding = it }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name gives a readable ID in the message instead of a raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reports agreement ("1") or refusal ("0") for the given protocol type; onSuccess is handed to
     * SuccessCallback together with the view's context. Nothing is sent if the view is no longer
     * alive or the context is null.
     */
    fun updateAvoidBackProtocol(agree: Boolean, type: String, onSuccess: () -> Unit) {
        if (!isViewAlive()) {
            return
        }
        val viewContext: Context? = context
        if (viewContext != null) {
            NoBackProtocolRepository.informAvoidBackProtocol(
                type,
                if (agree) "1" else "0",
                null,
                SuccessCallback(viewContext, onSuccess)
            )
        }
    }

    /**
     * The observer is bound to owner, so LiveData stops delivering events once that lifecycle is
     * destroyed.
     */
    final override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.mfsAuthResult.observe(owner) { event: MfsProtocolAuthResultEvent ->
            val content = protocolContent
            // All three conditions must hold: a non-MFS content or a failed authorization leaves
            // the row unchanged.
            if (content != null && content.isMFSType() && event.authResult) {
                // The flags change and the switch turns on only inside the success callback. If
                // the repository call does not succeed, the row keeps its previous state.
                updateAvoidBackProtocol(true, content.type()) {
                    content.isAccredit = true
                    content.isUpdateProtocol = false
                    updateProtocolSelected(content, true)
                }
            }
        }
    }
}
