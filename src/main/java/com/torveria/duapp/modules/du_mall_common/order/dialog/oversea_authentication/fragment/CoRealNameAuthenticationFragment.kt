/*
 * Runs a cross-border real-name step in which an embedded ID-card upload child collects two photo
 * sides. This fragment keeps the paths and URLs of both sides, and its confirm button sends both
 * paths with the receiver name and region code for verification. Arguments supply the order model,
 * an optional protocol model and the title flag. initView reads them, builds the child and wires
 * its callbacks, so binding and updateIdFragment must be set before onResume runs. Buyer photos
 * are queried in initData and again whenever the fragment becomes invisible, and the Reload dialog
 * helpers in this package read and drive this fragment's public state.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.UploadIdImageHelper
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.databinding.FragmentCcRealNameAuthenticationBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OrderUpdateIdForCCModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.RealNameAuthModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.UploadProtocolModel
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.router.service.IUserService
import app.idupload.InputDialogContract
import app.dialog.DialogHelper
import app.router.RouterHelper as RouterManager
import app.router.ServiceLocator

class CoRealNameAuthenticationFragment : BaseFragment() {
    companion object {
        /**
         * Side index compared in onDismiss: a dismissal of type 0 clears the emblem fields, and
         * any other type clears the face fields.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Local paths of the chosen images; both must be non-empty for isFormValid, and verifyBuyer
     * sends them unchanged.
     */
    @JvmField
    var faceImagePath: String? = null
    @JvmField
    var emblemImagePath: String? = null

    /**
     * Uploaded URLs per side; onDismiss sets the cleared side to an empty string rather than null,
     * and the pending check treats both alike through isNullOrEmpty.
     */
    @JvmField
    var faceImageUrl: String? = null
    @JvmField
    var emblemImageUrl: String? = null

    /**
     * Set when an upload is stopped by the reload button, a failed pending check or
     * ReloadDialogConfirmClick; onResult clears it, and while it is true onDismiss skips its clear
     * tracking.
     */
    var uploadPaused: Boolean = false
    /**
     * When true, onDismiss checks that both URLs are still present and, if either is gone, resets
     * this flag and leaves upload mode.
     */
    @JvmField
    var pendingUpload: Boolean = false

    /**
     * The fallback true applies only when arguments are null; with arguments present, a missing
     * key reads as false and hides the header.
     */
    private val showTitle by lazy {
        arguments?.getBoolean("showTitle") ?: true
    }

    val currentCCModel by lazy {
        arguments?.getParcelable<OrderUpdateIdForCCModel?>(
            "orderUpdateIdForCCModel"
        )
    }

    private val uploadProtocolModel by lazy {
        arguments?.getParcelable<UploadProtocolModel?>("protocolModel")
    }

    /**
     * Both callers in this class pass null.
     */
    @JvmField
    var onCloseCallback: ((OrderUpdateIdForCCModel?) -> Unit)? = null
    /**
     * Assigned in initView, either newly created through IUserService or recovered by tag after
     * recreation; onResume and the Reload helpers use it, so they must not run before initView.
     */
    lateinit var updateIdFragment: InputDialogContract

    var realNameAuthModel: RealNameAuthModel? = null
    
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding? {
        // Kept in the lateinit field as well as returned, so later methods can reach the views
        // directly.
        val binding = FragmentCcRealNameAuthenticationBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding
    }

    lateinit var binding: FragmentCcRealNameAuthenticationBinding

    /**
     * Starts empty and is filled from the order model in initView; it is used as the query key and
     * in verification.
     */
    var receiverName: String = ""
    var buttonText: String = ""

    override fun onInvisible() {
        // Re-queries buyer photos with the same callback type that initData uses.
        MallCommonApi.getCrossBorderBuyer(receiverName, QueryIdPhotosCallback(this@CoRealNameAuthenticationFragment))
    }

    /**
     * The checkbox counts only while the protocol row is visible; for example, with both paths set
     * and the row GONE, the result is true even if the box is unchecked.
     */
    fun isFormValid(): Boolean {
        return !faceImagePath.isNullOrEmpty() &&
                !emblemImagePath.isNullOrEmpty() &&
                ((binding.llProtocolGroup.visibility == View.GONE) || binding.cbRealNameVerify.isChecked)
    }

    /**
     * onResult calls this before each upload starts.
     */
    fun showProgress() {
        DialogHelper.showLoading(
            context,
            "",
            "CoRealNameAuthenticationFragment",
            false,
            0.0f
        )
    }

    /**
     * Uploading shows the bottom bar and hides the confirm button; otherwise the reverse.
     */
    fun updateUploadState(isUploading: Boolean) {
        binding.updateIdTips.text = if (isUploading) {
            getStringRes(2131756195)
        } else {
            getStringRes(2131756194)
        }
        
        binding.confirmButton.visibility = if (isUploading) View.GONE else View.VISIBLE
        binding.updateBottomClickParent.visibility = if (isUploading) View.VISIBLE else View.GONE
    }

    /**
     * Disabling only sets isClickable to false and restyles the background and text; the view
     * stays visible.
     */
    fun updateConfirmButton(enable: Boolean) {
        if (enable) {
            binding.confirmButton.apply {
                isClickable = true
                val shapeBuilder = shapeViewHelper
                shapeBuilder.setNormalBackgroundColor(ContextCompat.getColor(context, 2131099834))
                shapeBuilder.applyBackground()
                setTextColor(ContextCompat.getColor(context, 2131100754))
            }
        } else {
            binding.confirmButton.apply {
                isClickable = false
                val defaultShapeBuilder = shapeViewHelper
                defaultShapeBuilder.setNormalBackgroundColor(ContextCompat.getColor(context, 2131099747))
                defaultShapeBuilder.applyBackground()
                setTextColor(ContextCompat.getColor(context, 2131100761))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        MallCommonApi.getCrossBorderBuyer(receiverName, QueryIdPhotosCallback(this@CoRealNameAuthenticationFragment))
    }

    override fun initView() {
        val buyerId = currentCCModel?.receiverIdentityId
        val buyerName = currentCCModel?.receiverName ?: ""
        receiverName = buyerName

        // With a protocol model, the screen shows its tips and an optional agreement row; without
        // one, the run block uses the other title and hides both rows.
        uploadProtocolModel?.let { model ->
            buttonText = getStringRes(2131756306)
            binding.uploadTitle.text = getStringRes(2131756191)
            binding.tvUploadTip.text = model.tips
            binding.llUploadTip.visibility =
                if (model.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.updateIdTips.visibility = View.GONE

            val text = model.text
            val name = model.name
            // The agreement row appears only when both text and name are non-empty.
            if (text.isNullOrEmpty() || name.isNullOrEmpty()) {
                binding.llProtocolGroup.visibility = View.GONE
            } else {
                binding.llProtocolGroup.visibility = View.VISIBLE

                // Links only the name part: for text of length 6 and name of length 4, characters
                // 6 to 9 get the color and open model.url.
                TextHyperlinkHelper.render(
                    binding.itemProtocol, text + name,
                    listOf(
                        TextHyperlinkModel(
                            startIndex = text.length,
                            length = name.length,
                            color = "#2B2C3C",
                            isUnderlineText = false
                        )
                    )
                ) { _, _ ->
                    context?.let { RouterManager.openUrl(it, model.url, null) }
                }

                // A tap anywhere on the row toggles the box and recomputes the button, since the
                // checkbox feeds isFormValid.
                binding.llProtocolGroup.setDefaultClickListener {
                    binding.cbRealNameVerify.toggle()
                    updateConfirmButton(isFormValid())
                }
            }
        } ?: run {
            buttonText = getStringRes(2131756242)
            binding.uploadTitle.text = getStringRes(2131756242)
            binding.llUploadTip.visibility = View.GONE
            binding.llProtocolGroup.visibility = View.GONE
            binding.updateIdTips.visibility = View.VISIBLE
        }

        binding.uploadOrderHeader.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.confirmButton.text = buttonText
        binding.ifvUploadClose.setDefaultClickListener {
            trackClick("返回")
            onCloseCallback?.invoke(null)
        }

        // Looking the child up by tag lets a restored fragment reuse it instead of adding a second
        // one to updateIdParent.
        val existingFragment =
            childFragmentManager.findFragmentByTag("OcOrderUpdateIdActivityInfoTag")
        if (existingFragment == null) {
            updateIdFragment = ServiceLocator.getService(IUserService::class.java).getIdCardUploadFragment()
            childFragmentManager.beginTransaction().add(
                R.id.updateIdParent,
                updateIdFragment.getFragment(),
                "OcOrderUpdateIdActivityInfoTag"
            ).commit()
        } else {
            // If the tagged fragment does not implement InputDialogContract, this cast throws
            // ClassCastException.
            updateIdFragment = existingFragment as InputDialogContract
        }

        updateIdFragment.dismissKeyboard()
        updateIdFragment.setCallback(object : InputDialogContract.ResultCallback {
            override fun onResult(type: Int, imagePath: String) {
                // A new image clears the paused flag, so later dismissals are tracked again.
                uploadPaused = false
                showProgress()
                val callback = UploadIdImageCallback(this@CoRealNameAuthenticationFragment, imagePath, type)
                // Each picked side starts its own upload, and the callback is given the path and
                // side type.
                UploadIdImageHelper(context, this@CoRealNameAuthenticationFragment, callback).uploadIdImages(imagePath)
                trackClick(if (type == 0) "上传人像面" else "上传国徽面")
            }

            override fun onDismiss(type: Int) {
                if (type == DEFAULT_INDEX) {
                    emblemImagePath = null
                    emblemImageUrl = ""
                } else {
                    faceImagePath = null
                    faceImageUrl = ""
                }

                // A pending verification is cancelled as soon as either URL is empty, using the
                // same reset as the reload button.
                if (pendingUpload) {
                    val faceUrl = faceImageUrl
                    val emblemUrl = emblemImageUrl
                    if (faceUrl.isNullOrEmpty() || emblemUrl.isNullOrEmpty()) {
                        pendingUpload = false
                        uploadPaused = true
                        updateIdFragment.dismiss()
                        updateUploadState(isUploading = false)
                        updateConfirmButton(false)

                    }
                }
                // Runs after the pending branch; here it yields false, because one path was just
                // set to null.
                updateConfirmButton(isFormValid())
                if (!uploadPaused) {
                    trackClick("清除")
                }
            }
        })

        binding.updateConfirmBtn.setDefaultClickListener {
            onCloseCallback?.invoke(null)
        }

        binding.confirmButton.setDefaultClickListener {
            trackClick(buttonText)
            verifyBuyer()
        }

        // Pauses, dismisses the child, leaves upload mode and disables the button, the same reset
        // that ReloadDialogConfirmClick performs.
        binding.updateReloadBtn.setDefaultClickListener {
            uploadPaused = true
            updateIdFragment.dismiss()
            updateUploadState(isUploading = false)
            updateConfirmButton(enable = false)
        }

    }

    /**
     * Does nothing when realNameAuthModel or its clickTrack is null.
     */
    private fun trackClick(content: String) {
        realNameAuthModel?.clickTrack?.invoke(content)
    }



    /**
     * Sends the emblem path before the face path, then the receiver name and the order's region
     * code; the result goes to UpdateIdResultCallback.
     */
    fun verifyBuyer() {
        MallCommonApi.verifyCrossBorderBuyer(emblemImagePath,faceImagePath, receiverName,
            currentCCModel?.regionCode,
            UpdateIdResultCallback(this@CoRealNameAuthenticationFragment)
        )
    }

    override fun onResume() {
        super.onResume()
        // Relies on initView having set updateIdFragment and sets the child's text on every
        // resume.
        updateIdFragment.setText(getStringRes(2131756192))
        realNameAuthModel?.itemDialogResume?.invoke()
    }
}
