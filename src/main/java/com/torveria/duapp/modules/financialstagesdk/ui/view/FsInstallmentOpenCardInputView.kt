/*
 * Shows the name and ID-card inputs of the installment card-binding page. It keeps their text in
 * step with an activity-scoped view model and an MMKV cache. The init block adds the inflated
 * layout and registers a keyboard listener on the activity's decor view once this view is
 * attached; the listener is removed when the activity is destroyed. update fills the title from
 * the model's extData JSON, restores cached text and installs focus listeners carrying this
 * update's finance info. It then pushes the fields to the view model through syncInputToViewModel,
 * which also writes them back to the cache.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.financialstagesdk.databinding.ViewFsInstallmentOpenCardInputBinding
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenInputItemModel
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenListInputItemModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.FsInstallmentOpenHawkViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLifecycleObserverWith
import finance.tracking.InstallmentTracker

/**
 * 分期绑卡-输入框模块
 */
class FsInstallmentOpenCardInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<FsInstallmentOpenListInputItemModel>(context, attrs, defStyleAttr) {

    @JvmField internal val logTag = "FsInstallmentOpenCardInputView"

    private val activity = requireActivity()
    /**
     * This is scoped to the activity's ViewModelStore, so every view in the same activity shares
     * one instance, created on the first read of viewModel.
     */
    private val viewModelLazy = ViewModelLazy(
        FsInstallmentOpenHawkViewModel::class, { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory })
    @JvmField var initialized = false

    private val viewModel
        get() = viewModelLazy.value

    @JvmField internal val binding =
        ViewFsInstallmentOpenCardInputBinding.inflate(LayoutInflater.from(context), this, false)

    private val keyboardListener = KeyboardVisibilityListener(context, this)

    init {
        // 宽 match_parent，高 wrap_content
        layoutWidthHeight(-1, -2)
        // The binding is inflated with attachToRoot false, so its root is sized and added here by
        // hand.
        binding.root.layoutWidthHeight(-1, -2)
        addView(binding.root)

        // If the view is already attached, the listener goes on at once. Otherwise a one-shot
        // attach listener removes itself before registering, so later reattachments add nothing
        // more. Detaching never removes the keyboard listener.
        if (ViewCompat.isAttachedToWindow(this)) {
            setupKeyboardListener(this)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    this@FsInstallmentOpenCardInputView.removeOnAttachStateChangeListener(this)
                    setupKeyboardListener(this@FsInstallmentOpenCardInputView)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }

        (context as? AppCompatActivity)?.apply {
            // 当页面销毁时，移除键盘监听
            addLifecycleObserverWith(onDestroy = {
                try {
                    // Removal happens only when the context is an AppCompatActivity. Any exception
                    // is logged and reported rather than thrown out of the lifecycle callback.
                    val activity = (this@FsInstallmentOpenCardInputView.context as? Activity)
                    activity?.apply {
                        FsLog.logger.info("$logTag onDestroy 移除键盘监听")
                        this.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
                            keyboardListener
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FsLog.logger.error("$logTag onDestroy Exception = ${e.message}")
                    InstallmentTracker.trackError("FsInstallmentOpenCardInputView onDestroy ${e.message}")
                }
            })
        }
    }

    /**
     * 给所在 Activity 的 DecorView 添加键盘监听
     */
    private fun setupKeyboardListener(view: FsInstallmentOpenCardInputView) {
        try {
            // Registration is skipped without a log when the context is not an Activity. Errors
            // are logged and reported, not rethrown.
            val activity = (view.context as? Activity)
            activity?.apply {
                FsLog.logger.info("${view.logTag} setupKeyboardVisibilityListener 添加键盘监听")
                this.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                    view.keyboardListener
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FsLog.logger.error("${view.logTag} setupKeyboardVisibilityListener Exception = ${e.message}")
            InstallmentTracker.trackError("FsInstallmentOpenCardInputView setupKeyboardVisibilityListener ${e.message}")
        }
    }

    /**
     * Every event, whatever its type or model, reports the same exposure. A missing entrance is
     * sent as an empty string.
     */
    override fun onEvent(type: Int, model: Any?) {
        FinanceSensorPointMethod.trackAppExposure_3285_9069(
            viewModel.financeEntrance ?: "",
            viewModel.pageRenderId,
            FinanceExtraInfoHelper.getFinanceInfoJson(viewModel.extraInfoModelJsonStr) ?: ""
        )
    }

    override fun update(model: FsInstallmentOpenListInputItemModel) {
        super.update(model)
        model.apply {
            FsLog.logger.info("$logTag update model = $model")

            val inputHeader = GsonHelper.fromJson(
                data?.extData,
                FsInstallmentOpenInputItemModel::class.java,
                "GsonHelper_fromJson"
            )

            // When inputHeader is null, the title is set to null.
            binding.tvTitle.text = inputHeader?.identifyHandTitle

            val nameCache = MmkvUtils.get("", "FsInstallmentOpenCardInputViewName", null) as String?
            val cardNumberCache =
                MmkvUtils.get("", "FsInstallmentOpenCardInputViewCardNumber", null) as String?
            FsLog.logger.info("$logTag update get cache hasName = ${!nameCache.isNullOrEmpty()}, hasCardNumber = ${!cardNumberCache.isNullOrEmpty()}")
            binding.etName.apply {
                // Cached text replaces the field only when it is non-empty; otherwise whatever the
                // field already holds stays.
                if (!nameCache.isNullOrEmpty()) {
                    setText(nameCache)
                }
            }
            binding.etCardNo.apply {
                if (!cardNumberCache.isNullOrEmpty()) {
                    setText(cardNumberCache)
                }
            }

            val financialInfoJson =
                FinanceExtraInfoHelper.getFinanceInfoJson(viewModel.extraInfoModelJsonStr) ?: ""
            // Both listeners are replaced on each update, so they report the finance info read at
            // this update.
            binding.etName.onFocusChangeListener = InstallmentFirstFocusListener(this@FsInstallmentOpenCardInputView, financialInfoJson)
            binding.etCardNo.onFocusChangeListener = InstallmentSecondFocusListener(this@FsInstallmentOpenCardInputView, financialInfoJson)
            // Syncing right away gives the view model the restored values even if the user never
            // edits a field. It also rewrites the cache with the current field text.
            syncInputToViewModel()
        }

    }

    fun syncInputToViewModel() {
        val inputData = getInputData()
        FsLog.logger.info("$logTag registerEventListener inputData updated")
        viewModel.setInputData(inputData)
    }

    /**
     * 返回内容：inputData:{name:"姓名编辑框的内容",cardNumber:"身份证的内容"}
     */
    private fun getInputData(): String {
        // Besides building the JSON, this writes the cache and the view model's inputName and
        // inputCardNumber. Each call therefore overwrites the cache, with empty text too.
        val name = binding.etName.text?.toString()
        val cardNumber = binding.etCardNo.text?.toString()
        // 存储输入的内容到缓存
        MmkvUtils.put(name, "FsInstallmentOpenCardInputViewName", null)
        MmkvUtils.put(cardNumber, "FsInstallmentOpenCardInputViewCardNumber", null)
        FsLog.logger.info("$logTag getInputData save cache hasName = ${!name.isNullOrEmpty()}, hasCardNumber = ${!cardNumber.isNullOrEmpty()}")

        val mapData = mapOf(
            "name" to name,
            "cardNumber" to cardNumber
        )

        viewModel.inputName = name
        viewModel.inputCardNumber = cardNumber

        // For name "A" and card number "B", this is the map inputData → {name: "A", cardNumber:
        // "B"}, matching the shape described above.
        val data = mapOf("inputData" to mapData)
        return GsonHelper.toJson(data)
    }

    companion object {
        const val INITIAL_VALUE = 0

        /** The name input gained focus: tracked as the 3285/9069 click with this update's finance info. */
        @JvmStatic
        fun reportNameFocusSensor(view: FsInstallmentOpenCardInputView, financialInfoJson: String, hasFocus: Boolean) {
            // The entrance falls back to an empty string, as in onEvent; nothing is sent when
            // focus is lost.
            if (hasFocus) {
                FinanceSensorPointMethod.trackAppClick_3285_9069(
                    "姓名", view.viewModel.financeEntrance ?: "", view.viewModel.pageRenderId, financialInfoJson
                )
            }
        }

        /** The ID card input gained focus: the same click, titled 身份证. */
        @JvmStatic
        fun reportIdCardFocusSensor(view: FsInstallmentOpenCardInputView, financialInfoJson: String, hasFocus: Boolean) {
            // The same rule as for the name field applies: losing focus sends nothing.
            if (hasFocus) {
                FinanceSensorPointMethod.trackAppClick_3285_9069(
                    "身份证", view.viewModel.financeEntrance ?: "", view.viewModel.pageRenderId, financialInfoJson
                )
            }
        }
    }

}
