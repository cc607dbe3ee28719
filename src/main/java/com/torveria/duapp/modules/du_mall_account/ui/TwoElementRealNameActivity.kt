package com.torveria.duapp.modules.du_mall_account.ui

import app.account2.MallAccountFacade
import app.applystatus.AgreementFacade
import android.content.Context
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
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.view.DuInputView
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityTwoElementRealNameBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.financialstagesdk.ProtocolType
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementController
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementListWithCallback
import app.bindcard.FinanceRouter
import java.util.regex.Pattern
import kotlin.jvm.JvmField

/**
 *
 * @Description: 两要素实名认证页面
 *
 */
@Route(path = "/mallAccount/TwoElementRealNameActivity")
class TwoElementRealNameActivity : BaseLeftBackActivity() {
    companion object {
        /**
         * A face-certification result carrying this code closes the page (0 is also the value of
         * Activity.RESULT_CANCELED); any other result code leaves the page open.
         */
        const val DEFAULT_CODE = 0
    }

    //页面结果处理
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    @Autowired
    @JvmField
    var sceneCode: String = ""

    /** Where the page's caller goes on after the certification; OptionPickerResultCallback appends the result. */
    @Autowired
    @JvmField
    var redirectUrl: String = ""

    /**
     * Set in createViewBinding; every other member reads it, so touching it before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTwoElementRealNameBinding

    var name = ""

    /**
     * Built on first access from binding.agreementView, so it needs binding set. The lambda
     * re-runs updateNextButtonState, letting agreement changes toggle the Next button along with
     * the two inputs.
     */
    val checkAgreementHelper by lazy {
        AgreementController(
            binding.agreementView.context, binding.agreementView, { updateNextButtonState() }, false, null, 24
        )
    }

    /**
     * On a touch-down, if the focused EditText sits two levels inside a DuInputView, it checks the
     * touch against its parent's on-screen rectangle. A touch outside clears focus and hides the
     * keyboard. The event always reaches super, so the tapped view still gets it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                when (view.parent.parent) {
                    is DuInputView -> {
                        //焦点在DuInputView的输入框上
                        val outRect = Rect()
                        (view.parent as ViewGroup).getGlobalVisibleRect(outRect)
                        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                            view.clearFocus()
                            //点击输入区域外时收起软键盘
                            val inputMethodManager =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    }
                    else -> {}
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun initView2() {
        // Reading checkAgreementHelper here builds the lazy controller before the query, so the
        // returned agreement list has a target.
        val helper = checkAgreementHelper
        AgreementFacade.queryProtocolByType(
            ProtocolType.TYPE_3.type, AgreementListWithCallback(helper, helper.context).withoutToast()
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The numeric argument is a resource id, resolved through getStringRes.
        binding.topHit.hitText.text = 2131755780.getStringRes()
        binding.duvName.etContent.onFocusChangeListener = TwoElementFocusListener(this)
        binding.duvName.etContent.doAfterTextChanged { updateNextButtonState() }
        // 18 matches the longest ID form updateNextButtonState accepts.
        binding.duvIdCardNo.setEtContentMaxLength(18)
        binding.duvIdCardNo.etContent.onFocusChangeListener = IdInputFocusListener(this)
        binding.duvIdCardNo.etContent.doAfterTextChanged { updateNextButtonState() }
        // The check's outcome goes to CheckCertificateIdExistsListener; face certification starts
        // from there, not from this click.
        binding.tvNext.setDefaultClickListener {
            //校验身份证号是否已存在
            MallAccountFacade.checkCertificateIdExists(
                binding.duvIdCardNo.contentWithoutSpace,
                sceneCode,
                CheckCertificateIdExistsListener(this)
            )
        }
        // It must be registered here, during creation, because startIdentityAuth launches through
        // it later.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == DEFAULT_CODE) {
                finish()
            }
        }
    }

    /**
     * It is a function-typed dialog callback that ignores the dialog and the view, and only starts
     * face certification on the activity it holds.
     */
    class CheckCertificateIdExistsCallback(private val activity: TwoElementRealNameActivity) :
        (CommonDialog2, View?) -> Unit {
        override fun invoke(dialog: CommonDialog2, view: View?) {
            activity.startIdentityAuth()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = ActivityTwoElementRealNameBinding.inflate(inflater, parent, false)
        return binding
    }

    /** Face certification of the entered name and ID number. */
    fun startIdentityAuth() {
        // Spaces are stripped, so the ID sent matches the string that updateNextButtonState
        // checked.
        val idCardNo = binding.duvIdCardNo.contentWithoutSpace
        val intent = FinanceRouter.routeAuthFaceIntent(
            activity = this,
            trueName = binding.duvName.contentWithoutSpace,
            certNo = idCardNo,
            sceneType = "1803"
        )
        resultLauncher.launch(intent)
    }

    /**
     * It runs after each text change in either field and on agreement changes, so the button state
     * is always recalculated from the current input.
     */
    fun updateNextButtonState() {
        binding.tvNext.isEnabled =
            !TextUtils.isEmpty(binding.duvName.contentWithoutSpace)
                    && binding.duvIdCardNo.contentWithoutSpace.let {
                // The pattern is a nonzero digit, then 16 or 13 digits, then a digit or x/X. That
                // allows 18 or 15 characters: "123456789012345678" and "123456789012345" pass, but
                // a 16-character string fails.
                !it.isNullOrEmpty() && Pattern.matches("^[1-9]([0-9]{16}|[0-9]{13})[xX0-9]$", it)
            }
                    && checkAgreementHelper.isAgreementChecked
    }
}
