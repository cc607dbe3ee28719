/*
 * Runs the identity-verification step of the merchant application. An ID-card upload child
 * fragment returns photo paths and OCR data, which fill the name and masked ID fields. The user
 * then enters a bank card number, an 11-digit phone number and an SMS code. The fields held here
 * (photo paths, OCR model, request serial number, countdown, protocol flag) are re-checked by
 * updateSubmitButtonState after each change to enable the send-code and submit buttons. Sending a
 * code creates the serial number that a later submit must reuse, so submit depends on a successful
 * send.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.common.helper.UploadIdImageHelper
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.model.user.UserCertifyInfoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.FragmentMerchantIdentificationNew2Binding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantOcrResultModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.RealNameType
import com.torveria.duapp.modules.router.service.IUserService
import app.idupload.InputDialogContract
import app.log2.AppLogger
import app.router.ServiceLocator
import java.util.UUID

class MerchantIdentificationNewFragment2 : BaseFragment() {
    lateinit var binding: FragmentMerchantIdentificationNew2Binding

    /**
     * Assigned in initView, either a new upload fragment or the one restored by tag. onResume
     * reads it, so initView must run first.
     */
    lateinit var uploadHost: InputDialogContract
    /**
     * Both photo paths must be non-empty before a code can be sent. onDismiss clears the matching
     * one.
     */
    @JvmField
    var frontIdCardPath: String? = null
    @JvmField
    var backIdCardPath: String? = null
    var ocrResultModel: MerchantOcrResultModel? = null
    /**
     * The serial number created by the latest send-code click. Submit aborts when this is null.
     */
    var requestSerialNo: String? = null
    /**
     * Seconds left before a new code may be requested. timerDown counts it down, and the send
     * button stays disabled while it is above zero.
     */
    var countdownSeconds = 0
    @JvmField
    var protocolChecked = false

    /**
     * Falls back to the merchant type when there are no arguments or the key is missing.
     */
    val realNameType by lazy {
        arguments?.getInt("RealNameType") ?: RealNameType.TYPE_MERCHANT.type
    }
    /**
     * Forwarded to the upload fragment's arguments in initView.
     */
    private val compatSidePanelStyle by lazy {
        arguments?.getBoolean("compatScreenIsSidePanelStyle", false) ?: false
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflates without attaching, whatever attachToParent is.
        binding = FragmentMerchantIdentificationNew2Binding.inflate(inflater, container, false)
        return binding
    }

    override fun onInvisible() {
        // Reruns the certification check and protocol query.
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // Refills from the stored model without reset, so typed inputs survive returning to the
        // page.
        fillOcrResult(ocrResultModel, false)
        uploadHost.setErrorMessage("")
    }

    fun updateSubmitButtonState() {
        // Example: both paths set, card "6222", phone "13800000000", name filled makes sending
        // possible. Submit also needs a code, a serial number, protocolChecked, an OCR id and,
        // when linearContainer is shown, the checkbox ticked.
        val isUploadImageComplete = !frontIdCardPath.isNullOrEmpty() && !backIdCardPath.isNullOrEmpty()
        // 证件照片、银行卡号、11位手机号和姓名齐全后才可发送验证码
        val isSendCodeInputComplete = isUploadImageComplete &&
            binding.firstInputView.content.length > 0 &&
            binding.fifthInputView.content.length == 11 &&
            binding.thirdInputView.content.length > 0
        val isPhoneCodeInputComplete = binding.fourthInputView.content.length > 0

        binding.sendPhoneCode.isEnabled = countdownSeconds <= 0 && isSendCodeInputComplete

        binding.tvSubmit.isEnabled = isSendCodeInputComplete && isPhoneCodeInputComplete &&
            !requestSerialNo.isNullOrEmpty() && protocolChecked &&
            !ocrResultModel?.ocrId.isNullOrEmpty() &&
            (if (binding.linearContainer.visibility == View.VISIBLE) binding.checkBoxView.isChecked else true)
    }

    fun fillOcrResult(ocrResult: MerchantOcrResultModel?, reset: Boolean) {
        ocrResultModel = ocrResult
        // Without OCR data the input section is hidden.
        binding.contentLayout.visibility = if (ocrResult == null) View.GONE else View.VISIBLE
        binding.thirdInputView.content = ocrResult?.trueName ?: ""
        binding.secondInputView.content = ocrResult?.maskIDNumber ?: ""
        // A reset clears the user-entered fields and the protocol flag, so a new ID photo needs
        // fresh input.
        if (reset) {
            binding.firstInputView.content = ""
            binding.fifthInputView.content = ""
            binding.fourthInputView.content = ""
            protocolChecked = false
        }
        updateSubmitButtonState()
        // The ID number comes only from OCR, so its field is greyed and made unfocusable after
        // every fill.
        binding.secondInputView.etContent.setTextColor(Color.parseColor("#aaaabb"))
        binding.secondInputView.etContent.isFocusable = false
        binding.secondInputView.etContent.isFocusableInTouchMode = false
    }

    // 验证码倒计时，每秒刷新一次按钮
    fun timerDown() {
        // Stops ticking once the fragment is gone. The delayed call is also tied to
        // viewLifecycleOwner.
        if (isFragmentAlive) {
            // Starting from 60, the button shows "已发送(59s)" down to "(1s)". The 60th call reaches
            // 0 and re-enables it.
            countdownSeconds--
            if (countdownSeconds <= 0) {
                binding.sendPhoneCode.isEnabled = true
                binding.sendPhoneCode.text = "重新获取"
            } else {
                binding.sendPhoneCode.isEnabled = false
                binding.sendPhoneCode.text = "已发送(${countdownSeconds}s)"
                runDelayed(viewLifecycleOwner, 1000L) {
                    timerDown()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 已实名认证时直接进入下一步
        SellerFacade.getUserCertifyInfoFromMerchant(object : LoadingRequestCallback<UserCertifyInfoModel>(this) {
            override fun onSuccess(result: UserCertifyInfoModel?) {
                super.onSuccess(result)
                // Only isIdcard == 1 counts as already verified and skips this step.
                if (result != null && result.isIdcard == 1) {
                    AppLogger.tag("merchant apply").log("eu real name certification default completion. data: $result")
                    (activity as? MerchantApplyNewActivity)?.goToServiceCustomization()
                }
            }
        })
        SellerFacade.queryProtocolByType(
            ImageListCallback2(this).withoutToast()
        )
    }

    override fun initView() {
        // Reuses the child fragment restored by tag after recreation rather than adding a second
        // one.
        val fragment = childFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (fragment == null) {
            val uploadFragment = ServiceLocator.getService(IUserService::class.java).getIdCardUploadFragment()
            uploadHost = uploadFragment
            // 兼容侧边栏样式
            uploadFragment.arguments?.putBoolean("compatScreenIsSidePanelStyle", compatSidePanelStyle)
            childFragmentManager.beginTransaction()
                .add(R.id.fl_upload_id_card, uploadHost.fragment, FRAGMENT_TAG)
                .commit()
        } else {
            uploadHost = fragment as InputDialogContract
        }
        uploadHost.dismissKeyboard()
        uploadHost.setCallback(object : InputDialogContract.ResultCallback {
            override fun onResult(type: Int, path: String?) {
                // An empty path means no image was chosen, so nothing is uploaded.
                if (path.isNullOrEmpty()) {
                    return
                }
                showErrorMessage("")
                val callback = IdImageUploadCallback(
                    this@MerchantIdentificationNewFragment2,
                    type,
                    path
                )
                // The callback keeps the side (type) and path so the result can be matched to
                // front or back.
                UploadIdImageHelper(activity, this@MerchantIdentificationNewFragment2, callback).uploadIdImages(
                    path
                )
            }

            override fun onDismiss(type: Int) {
                // Type 0 is the front photo and any other value is the back. Either removal
                // discards the OCR result and clears inputs.
                if (type == 0) {
                    frontIdCardPath = null
                } else {
                    backIdCardPath = null
                }
                fillOcrResult(null, true)
            }
        })
        binding.firstInputView.inputType = InputType.TYPE_CLASS_NUMBER
        // Input limits: card number up to 19 digits, phone 11, SMS code 6.
        binding.firstInputView.etContentMaxLength = 19
        binding.fifthInputView.inputType = InputType.TYPE_CLASS_NUMBER
        binding.fifthInputView.etContentMaxLength = 11
        binding.fourthInputView.inputType = InputType.TYPE_CLASS_NUMBER
        binding.fourthInputView.etContentMaxLength = 6
        binding.sendPhoneCode.setClickListener {
            // 发送验证码
            requestSerialNo = UUID.randomUUID().toString().replace("-", "").run {
                try {
                    substring(0, 28)
                } catch (e: Exception) {
                    ""
                }
            }
            SellerFacade.sendMsgAuthenticate(
                ocrResultModel?.ocrId?.toLongOrNull() ?: return@setClickListener,
                binding.firstInputView.content,
                binding.thirdInputView.content,
                requestSerialNo ?: "",
                binding.fifthInputView.content,
                SendSmsCodeCallback(requireActivity(), this)
            )
        }
        binding.tvSubmit.setClickListener {
            // Submit sends the serial from the send-code step plus a freshly generated
            // 28-character id. If either the OCR id or the serial is missing, the handler returns
            // before the protocol log and tracking run.
            SellerFacade.sendMsgAuthenticateBack(
                ocrResultModel?.ocrId?.toLongOrNull() ?: return@setClickListener,
                binding.firstInputView.content,
                binding.thirdInputView.content,
                UUID.randomUUID().toString().replace("-", "").run {
                    try {
                        substring(0, 28)
                    } catch (e: Exception) {
                        ""
                    }
                }, requestSerialNo ?: return@setClickListener,
                binding.fifthInputView.content,
                binding.fourthInputView.content,
                RealNameVerifyCallback(requireActivity(), this)
            )
            // Logged on every submit that reaches this point, without a toast on failure.
            SellerFacade.addProtocolLog(
                ToastErrorCallback<String>().withoutToast()
            )
            SensorTracker.track(
                "trade_common_click",
                "937",
                "1726",
                TrackMapFactory.createArrayMap(
                    8,
                    "button_title",
                    binding.tvSubmit.text.toString(),
                    "page_title",
                    "实名认证"
                )
            )
        }
        binding.firstInputView.etContent.addTextChangedListener(TrueNameTextWatcher(this))
        binding.fifthInputView.etContent.addTextChangedListener(IdNumberTextWatcher(this))
        binding.fourthInputView.etContent.addTextChangedListener(PhoneTextWatcher(this))
        binding.thirdInputView.etContent.addTextChangedListener(VerifyCodeTextWatcher(this))
        // A common minimum title width keeps the five rows aligned.
        binding.thirdInputView.findViewById<TextView>(R.id.tvTitle).minEms = 5
        binding.secondInputView.findViewById<TextView>(R.id.tvTitle).minEms = 5
        binding.firstInputView.findViewById<TextView>(R.id.tvTitle).minEms = 5
        binding.fifthInputView.findViewById<TextView>(R.id.tvTitle).minEms = 5
        binding.fourthInputView.findViewById<TextView>(R.id.tvTitle).minEms = 5

        binding.checkBoxView.setClickListener {
            // The state changes before re-evaluation, so the submit button reflects the new
            // checkbox value.
            binding.checkBoxView.toggle()
            updateSubmitButtonState()
        }
    }

    companion object {
        const val REQUEST_CODE_NONE = 0
        /**
         * Tag used to find the upload child fragment in childFragmentManager.
         */
        private const val FRAGMENT_TAG = "MerchantIdentificationFragmentV2Tag"
    }
}
