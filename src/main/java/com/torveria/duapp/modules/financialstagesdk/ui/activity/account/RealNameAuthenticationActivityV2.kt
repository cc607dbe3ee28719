/*
 * Runs a real-name entry page that collects a name and an ID card number, keeps error hints and
 * the next-step check in step with the input, and then starts identity verification. Route extras
 * fill title, sceneType and sourceName. initView2 derives fromTempCert from sceneType and, in that
 * case, prefills both fields from saved temp-cert info. initData wires the input listeners and
 * registers three result launchers, which startAuth, goToMobileVerify and the channel flow use
 * later. toAuth suspends on a channel query and then shows a channel dialog or falls back to
 * startAuth. Lifecycle callbacks go through a weave object that times the super calls.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.fenriria.Fenriria
import com.torveria.duapp.modules.du_mall_account.ui.ResultRouter
import com.torveria.duapp.modules.du_mall_common.search.func.SkuAfterSalesObserver
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRealNameAuthenticationBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog
import com.torveria.duapp.modules.financialstagesdk.model.Cert3InfoModel
import com.torveria.duapp.modules.financialstagesdk.model.RealNameChannel
import com.torveria.duapp.modules.financialstagesdk.model.TempCertInfoModel
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.RealNameChannelDialog
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView
import app.applystatus.RealNameAuthFacade
import app.bindcard.FinanceRouter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.regex.Pattern

@Route(path = "/account/RealNameAuthenticationV2Page")
class RealNameAuthenticationActivityV2 : BaseLeftBackActivity() {
    @JvmField
    @Autowired
    var title = ""

    @JvmField
    @Autowired
    var sceneType = ""

    @JvmField
    @Autowired
    var sourceName = ""

    /**
     * Values prefilled from temp-cert info; isIdCardUnchanged and isNameUnchanged compare the
     * current input against them.
     */
    @JvmField var savedIdCardNo: String? = null
    @JvmField var savedTrueName: String? = null
    @JvmField var fromTempCert = false
    var realNameChannel: RealNameChannel? = null

    /**
     * Error hints stay hidden while a field has focus or is empty. They appear only for a
     * non-empty, unfocused field that fails its check and does not still equal the prefilled
     * value.
     */
    fun validateInputs() {
        binding.apply {
            val duvName = this.duvName
            val duvIdCardNo = this.duvIdCardNo
            if (duvIdCardNo.hasFocus()) {
                duvIdCardNo.setErrorVisible(false)
            } else {
                if (TextUtils.isEmpty(duvIdCardNo.getContent())) {
                    duvIdCardNo.setErrorVisible(false)
                } else {
                    var matches =
                        duvIdCardNo.contentWithoutSpace?.let {
                            // Accepts 18 characters (non-zero digit, 16 digits, digit or x/X),
                            // e.g. 110101199003071234, or 15 characters (non-zero digit, 13
                            // digits, last char). A leading 0 fails.
                            it.isNotEmpty() && Pattern.matches("^[1-9]([0-9]{16}|[0-9]{13})[xX0-9]$", it)
                        } ?: false
                    matches = matches || isIdCardUnchanged()
                    duvIdCardNo.setErrorVisible(!matches)
                }
            }
            if (duvName.hasFocus()) {
                duvName.setErrorVisible(false)
            } else {
                if (TextUtils.isEmpty(duvName.getContent())) {
                    duvName.setErrorVisible(false)
                } else {
                    // True when the name has content besides spaces; despite the name, true means
                    // the name is acceptable.
                    var isBlank =
                        !TextUtils.isEmpty(duvName.getContentWithoutSpace())
                    isBlank = isBlank || isNameUnchanged()
                    duvName.setErrorVisible(!isBlank)
                }
            }
        }
    }

    /**
     * Applies the same name and ID rules as validateInputs, regardless of focus, and also requires
     * the agreement box to be checked whenever its row is visible.
     */
    fun canProceed(): Boolean {
        return binding.run {
            var canProceed = !TextUtils.isEmpty(duvName.getContentWithoutSpace()) || isNameUnchanged()
            canProceed =
                canProceed && (duvIdCardNo.contentWithoutSpace?.let {
                    it.isNotEmpty() && Pattern.matches("^[1-9]([0-9]{16}|[0-9]{13})[xX0-9]$", it)
                } ?: false || isIdCardUnchanged())
            canProceed =
                canProceed && (llAgreement.visibility != View.VISIBLE || check.isChecked)
            canProceed
        }
    }

    /**
     * Only true in the temp-cert flow, for non-empty input equal to the saved number. A null
     * savedIdCardNo therefore never matches.
     */
    fun isIdCardUnchanged(): Boolean {
        if (!fromTempCert) return false
        val input = binding.duvIdCardNo.contentWithoutSpace
        return input?.isNotEmpty() == true && TextUtils.equals(input, savedIdCardNo)
    }

    fun isNameUnchanged(): Boolean {
        if (!fromTempCert) return false
        val input = binding.duvName.contentWithoutSpace
        return input?.isNotEmpty() == true && TextUtils.equals(input, savedTrueName)
    }

    /**
     * 在 Activity 重写 dispatchTouchEvent 方法
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Acts only on ACTION_DOWN while an EditText inside an FsDuInputView holds focus. The
        // event is always passed on to super afterwards.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus ?: return super.dispatchTouchEvent(ev)
            //点击输入框外部时清除焦点并收起键盘
            if (view is EditText && view.parent?.parent is FsDuInputView) {
                val rect = Rect()
                // The hit rectangle is the EditText's parent layout, so a touch anywhere on that
                // layout keeps focus and the keyboard.
                val layout = view.parent as ViewGroup
                layout.getGlobalVisibleRect(rect)
                //点击区域
                val x = ev.rawX.toInt()
                val y = ev.rawY.toInt()
                if (!rect.contains(x, y)) {
                    view.clearFocus()
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(view.getWindowToken(), 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    suspend fun toAuth() {
        // Suspends until the continuation handed to RealNameChannelCallback is resumed. If
        // lifecycleScope is cancelled first, nothing after this line runs.
        val channel = suspendCancellableCoroutine<RealNameChannel?> { continuation ->
            RealNameAuthFacade.getRealNameChannel(
                binding.duvName.contentWithoutSpace,
                binding.duvIdCardNo.contentWithoutSpace,
                sourceName,
                sceneType,
                RealNameChannelCallback(this, continuation).withoutToast()
            )
        }
        realNameChannel = channel
        // A returned channel is offered through RealNameChannelDialog, passed as the
        // "RealNameChannel" parcelable argument. With no channel, face auth starts directly.
        if (realNameChannel != null) {
            RealNameChannelDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("RealNameChannel", channel)
                }
                listener = ChannelDialogListener(this@RealNameAuthenticationActivityV2)
            }.show(supportFragmentManager, "RealNameChannelDialog")
        } else {
            startAuth()
        }
    }

    @JvmField var loadingDialog: FsCommonDialog? = null
    override fun initView2() {
        // fromTempCert is true only for this exact sceneType string. isIdCardUnchanged,
        // isNameUnchanged and DoNextCallback all branch on it.
        fromTempCert = sceneType == "1202"
        if (fromTempCert) {
            loadingDialog?.dismiss()
            // Any earlier dialog is dismissed before being replaced, so only one loading dialog is
            // referenced at a time.
            loadingDialog = CommonDialogs.showDefaultLoading(this)
            // 回填临时认证信息
            val fillTempCertInfo = { model: TempCertInfoModel? ->
                loadingDialog?.dismiss()
                loadingDialog = null
                if (model != null) {
                    // The prefilled values are stored before being set into the fields, so the
                    // text watchers triggered by setContent can already compare against them.
                    savedTrueName = model.trueName
                    savedIdCardNo = model.idCardNo
                    binding.duvName.setContent(model.trueName ?: "")
                    binding.duvIdCardNo.setContent(model.idCardNo ?: "")
                }
            }
            RealNameAuthFacade.getTempCertifyInfo().observe(this, SkuAfterSalesObserver(2, fillTempCertInfo))
        }
        // Queries the agreement for this page; AgreementCallback receives the result without a
        // toast.
        RealNameAuthFacade.queryProtocolByType(
            AgreementCallback(this).withoutToast()
           )

        // Fenriria 资源预加载
        Fenriria.preLoad(
            "4ef8d8f79443f54450cb373c0234bbb1",
            "797ea4e1342f6f3ceaae20019e2b0b62",
            "51729d0a1ca293b5e62ad6982e8e1856",
            "bf44eeba6638a1e695e2208c0b7dc09d",
            "846cd0bd220d1846595713281202613f",
            "430240fc469a37acdd42ad8e6b836905",
        )
    }

    /**
     * Assigned in createViewBinding, which must run before initData or any method reading binding.
     */
    lateinit var binding: ActivityFsRealNameAuthenticationBinding
    /**
     * Delegates to the weave object, which calls callSuperOnCreate and records its duration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        RealNameAuthenticationActivityV2_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        RealNameAuthenticationActivityV2_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        RealNameAuthenticationActivityV2_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * These wrappers exist only so the weave object, which cannot call super itself, can reach the
     * base lifecycle methods.
     */
    fun callSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun callSuperOnStart() {
        super.onStart()
    }

    fun callSuperOnResume() {
        super.onResume()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.layoutUserTopHit.textView.text =
            this.getString(R.string.fs_sdk_real_name_top_hit_new)

        (binding.duvName).apply {
            etContent.focusChangeListener = RealNameFocusChangeListenerV2(this@RealNameAuthenticationActivityV2)
            etContent.addTextChangedListener(CertificateInputWatcher(this, this@RealNameAuthenticationActivityV2))
        }

        (binding.duvIdCardNo).apply {
            // Caps input at 18 characters, the longest form the ID pattern accepts.
            setEtContentMaxLength(18)
            // The two fields use different focus listeners and watchers:
            // V2/CertificateInputWatcher for the name, the plain versions for the ID number.
            etContent.focusChangeListener = RealNameFocusChangeListener(this@RealNameAuthenticationActivityV2)
            etContent.addTextChangedListener(SimpleInputWatcher(this,this@RealNameAuthenticationActivityV2))
        }

        binding.check.setOnCheckedChangeListener(RealNameAgreementCheckListener(this@RealNameAuthenticationActivityV2))
        binding.tvNext.setOnClickListener(RealNameSubmitClickListener(this@RealNameAuthenticationActivityV2))
        // Android requires these registrations before the page is started; the launchers stay null
        // until this runs, and startAuth and goToMobileVerify dereference them with !!.
        authLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultRouter(this@RealNameAuthenticationActivityV2, 1)
        )
        pageLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(
                this@RealNameAuthenticationActivityV2,
                0
            )
        )
        mobileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RealNameResultCallback(this@RealNameAuthenticationActivityV2)
        )
    }

    var authLauncher: ActivityResultLauncher<Intent>? = null
    var mobileLauncher: ActivityResultLauncher<Intent>? = null

    @JvmField var pageLauncher: ActivityResultLauncher<Intent>? = null

    /** Jump URL of the last certificate check; ActivityResultHandler opens it with the bizSeqNo. */
    @JvmField var pendingText = ""

    /** Runs toAuth in lifecycleScope, which is cancelled when this page is destroyed. */
    fun launchToAuth() {
        lifecycleScope.launch { toAuth() }
    }

    /**
     * The mobile page returns 100 when the user picks re-authentication by Alipay there: face
     * auth starts, and its result (authLauncher) closes this page with success.
     */
    fun finishWithSuccess() {
        startAuth()
    }

    /**
     * Sends the space-stripped name and ID number plus sceneType to the face-auth intent; the
     * result goes to ResultRouter through authLauncher.
     */
    fun startAuth() {
        val intent = FinanceRouter.routeAuthFaceIntent(
            this,
            trueName = binding.duvName.contentWithoutSpace,
            certNo = binding.duvIdCardNo.contentWithoutSpace,
            sceneType = sceneType,
        )
        authLauncher!!.launch(intent)
    }

    fun goToMobileVerify() {
        // Passes the current name and ID number as a Cert3InfoModel; RealNameResultCallback
        // handles the result.
        val intent = Intent(this, RealNameByMobileActivity::class.java)
        intent.putExtra(
            "Cert3InfoModel",
            Cert3InfoModel(
                binding.duvName.contentWithoutSpace,
                binding.duvIdCardNo.contentWithoutSpace,
            )
        )
        intent.putExtra("source", 30001)
        mobileLauncher!!.launch(intent)
    }

    companion object {
        const val defaultIndex: Int = 0
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding =
        ActivityFsRealNameAuthenticationBinding.inflate(inflater, parent, false).also {
            // The binding is stored as a side effect of inflation; the parent is never attached
            // here, whatever attachToParent says.
            this.binding = it
        }
}
