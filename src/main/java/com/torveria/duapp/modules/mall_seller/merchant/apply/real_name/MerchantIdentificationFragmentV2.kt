/*
 * Hosts an ID-card upload child fragment from the user service and enables the submit button only
 * once every required input is present. In initData it registers a face-auth result launcher and
 * attaches or reuses the child under a fixed tag. It also sends each chosen image to an upload
 * helper, and dismissing an image clears its stored path. refreshSubmitEnabled is the shared
 * check, called on resume, on dismissal and after text edits through InputWatcher. onResume
 * dereferences inputDialog, so it relies on initData having assigned it first.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.real_name

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.UploadIdImageHelper
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.view.DuInputView
import com.torveria.duapp.modules.mall_seller.databinding.FragmentMerchantIdentificationV2Binding
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantOcrResultModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.RealNameType
import com.torveria.duapp.modules.router.service.IUserService
import app.idupload.InputDialogContract
import app.router.ServiceLocator

class MerchantIdentificationFragmentV2: BaseFragment() {

    var binding: FragmentMerchantIdentificationV2Binding? = null
    @JvmField
    var ocrResult: MerchantOcrResultModel? = null

    @JvmField
    var inputDialog: InputDialogContract? = null
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    @JvmField
    var frontPath: String? = null
    @JvmField
    var backPath: String? = null

    /**
     * Falls back to the merchant type only when the fragment has no arguments at all; if arguments
     * exist but lack the key, getInt yields 0 instead.
     */
    val realNameType: Int by lazy {
        arguments?.getInt("RealNameType") ?: RealNameType.TYPE_MERCHANT.type
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return FragmentMerchantIdentificationV2Binding.inflate(inflater, container, false).also { binding = it }
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FaceAuthResultCallback(this))
        // After recreation, the child fragment manager restores the earlier child under this tag,
        // so it is reused rather than added a second time.
        val dialog = childFragmentManager.findFragmentByTag("MerchantIdentificationFragmentV2Tag")
        if (dialog == null) {
            inputDialog =
                ServiceLocator.getService(IUserService::class.java).idCardFragment
            childFragmentManager.beginTransaction()
                .add(
                    R.id.fl_upload_id_card,
                    inputDialog!!.getFragment(),
                    "MerchantIdentificationFragmentV2Tag"
                )
                .commit()
        } else {
            inputDialog = dialog as InputDialogContract
        }
        inputDialog!!.dismissKeyboard()

        inputDialog!!.setCallback(object : InputDialogContract.ResultCallback {
            override fun onResult(index: Int, path: String?) {
                // A null or empty path means no image was produced, so nothing is uploaded.
                if (path.isNullOrEmpty()) {
                    return
                }
                // Clears any shown error before a new upload starts.
                showErrorMessage("")
                val callback = IdImageUploadCallback(this@MerchantIdentificationFragmentV2, index, path)
                val uploadIdImageHelper = UploadIdImageHelper(activity, this@MerchantIdentificationFragmentV2, callback)
                uploadIdImageHelper.uploadIdImages(path)
            }

            override fun onDismiss(index: Int) {
                // Index 0 is the front image, any other index the back image
                if (index == 0) {
                    frontPath = null
                } else {
                    backPath = null
                }
                refreshSubmitEnabled()
            }
        })
        binding!!.tvSubmit.setOnClickListener(MerchantFaceAuthClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        refreshSubmitEnabled()
        inputDialog!!.setText("")
        val inputView = inputDialog!!.getInputView()
        if (inputView is DuInputView) {
            // Only a DuInputView exposes an editable field to watch; other input views get no
            // watcher.
            inputView.etContent?.addTextChangedListener(
                InputWatcher(
                    this
                )
            )
        }
    }

    /**
     * The button is enabled only when both image paths are non-empty, the entered text is
     * non-empty, the OCR result has a non-empty id and the input has a hint. For example, a
     * missing back image alone keeps it disabled.
     */
    fun refreshSubmitEnabled() {
        binding!!.tvSubmit.setEnabled(
            !frontPath.isNullOrEmpty() && !backPath.isNullOrEmpty() && inputDialog!!.getText().isNotEmpty()
                    && !ocrResult?.ocrId.isNullOrEmpty() && !inputDialog!!.getHint().isNullOrEmpty()
        )
    }
}
