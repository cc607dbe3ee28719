/*
 * Runs an ID-card identification step. It hosts a child upload fragment from the user service and
 * listens for its results. Each picked image is checked against network availability and then
 * uploaded. The submit button is enabled only when the front and back image paths, the input hint,
 * the OCR id and any visible protocol checkbox all pass. initView asks for the merchant's
 * certification state: a certified merchant is moved to the next screen, otherwise a download URL
 * is fetched and the name and number are prefilled. initData must run before onResume, because
 * onResume reads the lateinit idCardUploadView.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment

import android.content.Intent
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.UploadIdImageHelper
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.utils.NetworkChangeHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.view.DuInputView
import com.torveria.duapp.modules.du_mall_account.upload.ui.UploadIdCardFragment
import com.torveria.duapp.modules.du_mall_common.model.user.UserCertifyInfoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityResultCallback
import com.torveria.duapp.modules.mall_seller.databinding.FragmentMerchantIdentificationNew1Binding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.DownloadInternationPopModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantOcrResultModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.RealNameType
import com.torveria.duapp.modules.router.service.IUserService
import app.router.ServiceLocator
import app.idupload.InputDialogContract
import app.log2.AppLogger
import api.model.SimpleErrorMsg

class MerchantIdentificationNewFragment1 : BaseFragment() {
    @JvmField
    var ocrResult: MerchantOcrResultModel? = null
    lateinit var idCardUploadView: InputDialogContract
    /**
     * Cleared when the upload view is dismissed with card type 0; backImagePath is cleared for any
     * other type.
     */
    var frontImagePath: String? = null
    var backImagePath: String? = null
    /**
     * While this or its android URL is null, the download link and the upload error dialog do
     * nothing.
     */
    @JvmField
    var downloadPopModel: DownloadInternationPopModel? = null
    lateinit var binding: FragmentMerchantIdentificationNew1Binding
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Falls back to false when there are no arguments; the value is forwarded to the child upload
     * fragment.
     */
    private val isSidePanelStyle by lazy {
        arguments?.getBoolean("compatScreenIsSidePanelStyle", false)
            ?: false
    }

    /**
     * Exposed as a Lazy so the argument is read on first access. With no arguments it falls back
     * to the merchant type, but Bundle.getInt returns 0 when the key is missing from a bundle that
     * does exist.
     */
    @JvmField
    val realNameType: Lazy<Int> = lazy {
        arguments?.getInt("RealNameType") ?: RealNameType.TYPE_MERCHANT.type
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Stored in the lateinit field because initData, initView and onResume all read views
        // through it.
        binding = FragmentMerchantIdentificationNew1Binding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Calls initView again, so the certification and protocol requests are sent anew each time
     * this hook fires.
     */
    override fun onInvisible() {
        initView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registered in initData because AndroidX requires result launchers to be registered
        // before the fragment reaches STARTED.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SellerBidActivityResultCallback(this)
        )
        // Reusing a child restored under this tag, for example after recreation, keeps a second
        // upload fragment from being added.
        val fragment =
            childFragmentManager.findFragmentByTag("MerchantIdentificationFragmentV3Tag")
        if (fragment == null) {
            val uploadFragment: UploadIdCardFragment = ServiceLocator.getService(IUserService::class.java)
                .idCardUploadFragment
            idCardUploadView = uploadFragment
            // The safe call means the flag is not passed if the upload fragment has no arguments
            // bundle.
            uploadFragment.arguments?.putBoolean(
                "compatScreenIsSidePanelStyle",
                isSidePanelStyle
            )
            // commitAllowingStateLoss lets the add go through even after the host's state has been
            // saved.
            childFragmentManager.beginTransaction().add(
                R.id.fl_upload_id_card, idCardUploadView.fragment,
                "MerchantIdentificationFragmentV3Tag"
            ).commitAllowingStateLoss()
        } else {
            idCardUploadView = fragment as InputDialogContract
        }
        idCardUploadView.dismissKeyboard()
        idCardUploadView.setCallback(object : InputDialogContract.ResultCallback {
            override fun onResult(cardType: Int, localPath: String?) {
                // A null or empty path means no image was chosen, so nothing is uploaded.
                if (localPath.isNullOrEmpty()) return
                // Use the cached network info, otherwise query the ConnectivityManager and cache the result
                var networkInfo: NetworkInfo? = NetworkChangeHelper.lastNetworkInfo
                if (networkInfo == null) {
                    val monitor = NetworkChangeHelper.instance
                    if (monitor != null) {
                        networkInfo = try {
                            monitor.connectivityManager?.activeNetworkInfo
                        } catch (e: Exception) {
                            null
                        }
                        if (networkInfo != null) {
                            NetworkChangeHelper.lastNetworkInfo = networkInfo
                        }
                    }
                }
                // With no cached or live network info, only a toast is shown and the upload is
                // skipped.
                if (networkInfo == null) {
                    ToastUtils.showToast(resources.getString(2131757620))
                } else {
                    // Clears any earlier error text before a new upload starts.
                    showErrorMessage("")
                    val listener = MerchantIdentificationUploadListener(
                        this@MerchantIdentificationNewFragment1, cardType, localPath
                    )
                    // The listener gets the card type and path, so the result can be tied to the
                    // right side of the card.
                    UploadIdImageHelper(activity, this@MerchantIdentificationNewFragment1, listener)
                        .uploadIdImages(localPath)
                }
            }

            override fun onDismiss(cardType: Int) {
                if (cardType == 0) {
                    frontImagePath = null
                } else {
                    backImagePath = null
                }
                // Recomputed because removing either image must disable submit.
                updateSubmitButtonState()
            }
        })
        binding.tvSubmit.setOnClickListener(IdentificationClickListener(this))

        // Toggled by hand in the click handler, followed by a recompute of submit state.
        binding.cbProtocol.setClickListener {
            binding.cbProtocol.toggle()
            updateSubmitButtonState()
        }
        binding.tvDownLoadInternation.setDefaultClickListener {
            SensorTracker.track(
                "trade_seller_central_block_click", "1262", "3063",
                ArrayMap<String, Any?>(8).apply { put("block_content_title", "下载国际版APP") }
            )
            // Opens the URL through ACTION_VIEW only when one exists; the tracking event above is
            // sent either way.
            downloadPopModel?.android?.let { url ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }
    }

    fun updateSubmitButtonState() {
        // Example: both paths set, hint non-empty, ocrId present and the protocol row hidden gives
        // enabled. The same values with the row visible and the box unchecked give disabled.
        val isValidate =
            !frontImagePath.isNullOrEmpty() && !backImagePath.isNullOrEmpty() && idCardUploadView.hint.isNotEmpty() &&
                    !ocrResult?.ocrId.isNullOrEmpty() &&
                    (if (binding.llProtocol.isVisible) binding.cbProtocol.isChecked else true)
        binding.tvSubmit.isEnabled = isValidate
    }

    override fun initView() {
        // The LoadingRequestCallback is bound to this fragment, and the base onSuccess and
        // onBzError are called first in each override.
        SellerFacade.getUserCertifyInfoFromMerchant(object : LoadingRequestCallback<UserCertifyInfoModel>(this) {
            override fun onSuccess(model: UserCertifyInfoModel?) {
                super.onSuccess(model)
                if (model != null) {
                    if (model.isIdcard == 1) { // 1 代表当前商家已具备实名状态
                        AppLogger.tag("merchant apply").error("cn real name certification default completion. data: $model")
                        onCertificationSuccess()
                    } else {
                        if (activity != null) {
                            SellerFacade.fetchInternationDownloadUrl(IdentityTipCallback(this@MerchantIdentificationNewFragment1))
                        }
                        // Prefills the upload view only when both name and number are non-empty.
                        if (!model.certName.isNullOrEmpty() && !model.certNo.isNullOrEmpty()) {
                            idCardUploadView.setTitleAndMessage(
                                model.certName ?: "",
                                model.certNo ?: ""
                            )
                        }
                    }
                }
            }

            // Even on a business error, the download URL is still fetched so the download link and
            // error dialog can use it.
            override fun onBzError(errMsg: SimpleErrorMsg<UserCertifyInfoModel>?) {
                super.onBzError(errMsg)
                if (activity != null) {
                    SellerFacade.fetchInternationDownloadUrl(IdentityTipCallback(this@MerchantIdentificationNewFragment1))
                }
            }
        })

        // withoutToast is applied to the callback before the request is made.
        SellerFacade.queryProtocolByType(ImageListCallback1(this).withoutToast())
    }

    fun onCertificationSuccess() {
        // Only a MerchantApplyNewActivity host is advanced; under any other host, success does
        // nothing.
        if (activity is MerchantApplyNewActivity) {
            (activity as MerchantApplyNewActivity).goToServiceCustomization()
        }
    }

    fun showUploadErrorDialog() {
        // The dialog, titled "上传图片有误" with "取消" and "去下载" buttons, is shown only when an android
        // download URL is present; its message falls back to an empty string.
        downloadPopModel?.android?.let {
            CommonDialog.Builder(context)
                .setTitle("上传图片有误")
                .setMessage(downloadPopModel?.popTitle ?: "")
                .setNegativeButton("取消", DismissDialogCallback())
                .setPositiveButton("去下载", DownloadPopClickListener(this))
                .show()
        }
    }

    /**
     * Makes every edit of the ID input recompute whether submit is allowed.
     */
    private inner class FragmentTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            updateSubmitButtonState()
        }
    }

    override fun onResume() {
        super.onResume()
        updateSubmitButtonState()
        // Resets the input text on each resume, then attaches the watcher only when the input view
        // is a DuInputView.
        idCardUploadView.text = ""
        (idCardUploadView.inputView as? DuInputView)?.etContent?.addTextChangedListener(FragmentTextWatcher())
    }
}
