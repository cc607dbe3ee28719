/*
 * Hosts the ID-upload step of the installment flow in a floating container. The routing fields
 * below feed two places: `initData` passes them to an `IdentityAuthFragment` placed in the
 * layout's container, and `initView` (re-run by `onRetry`) sends a request chosen by `ocrType` to
 * a facade with a callback bound to this activity. `createViewBinding` must run before `initData`,
 * which dereferences the binding. Back presses always set a cancelled result, then either show a
 * retain dialog built from `supplyOcrPopInfo` or fall through to the default back handling.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsIdUpdateBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceStageProcessEngineInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel
import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo
import com.torveria.duapp.modules.financialstagesdk.model.SceneSupplyOcr
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.IdentityAuthFragment
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyAuthViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLifecycleObserverWith
import app.applystatus.CreditFlowFacade2
import app.applystatus.FinancialStageFacade

/**
 * The `Autowired` fields below take the route extras named in their annotations and keep their
 * initial values when an extra is absent.
 */
@Route(path = "/financial_stage/InstallmentUploadIDPage")
class UpdateAuthActivity : BaseCoreFloatingActivity() {

    /**
     * Set only in `createViewBinding`; `initData` reads it with `!!`, so that call must come
     * first.
     */
    private var binding: ActivityFsIdUpdateBinding? = null

    /**
     * ocr类型
     */
    @JvmField
    @Autowired(name = "type")
    var ocrType: String? = StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type

    /**
     * Used in tracking events through string templates, so a null value is sent as the text
     * "null".
     */
    @JvmField
    @Autowired(name = "financeSource")
    var financeSource: String? = null

    /**
     * Passed as the first argument of the credit-node component request and, or-empty, to the
     * fragment.
     */
    @JvmField
    @Autowired(name = "financeEntrance")
    var financeEntrance: String? = null

    /**
     * Only forwarded to the fragment.
     */
    @JvmField
    @Autowired(name = "needFace")
    var needFace = false

    @JvmField
    @Autowired(name = "isFinanceFloating")
    var financeFloating = false

    /**
     * Passed raw to the credit-node request and to the fragment, and also parsed once to read its
     * floating flag.
     */
    @JvmField
    @Autowired(name = "extraInfoModelJsonStr")
    var extraInfoModelJson: String? = null

    /**
     * Forwarded unchanged, possibly null, to the fragment.
     */
    @JvmField
    @Autowired(name = "processEngineInfo")
    var processEngineInfo: FinanceStageProcessEngineInfoModel? = null

    /**
     * Not filled from the route; while it is null the back handler skips the retain dialog.
     */
    @JvmField var supplyOcrPopInfo: FsSupplyOcrPopInfo? = null

    val viewModel: ApplyAuthViewModel by viewModels()

    /**
     * Built once on first access, so every `createFloatingHelper` call returns the same helper.
     */
    private val floatingHelper by lazy {
        FinanceFloatingHelper.FloatingHelperFactory.create(this) {
            FloatingRatioHeightContainer(this, 0f)
        }
    }

    /**
     * Retrying reissues the request that `initView` chose for the current `ocrType`.
     */
    override fun onRetry() {
        initView()
    }

    override fun createFloatingHelper(): FinanceFloatingHelper<*> = floatingHelper

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflates with `attachToParent` false whatever the argument says, and keeps the binding
        // for `initData`.
        binding = ActivityFsIdUpdateBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        // Any other `ocrType`, including null, sends no request.
        when (ocrType) {
            // The `financeFloating` entry is true only when the JSON parses to a model whose
            // `isFinanceFloating` is true; a null JSON string or a null parse result gives false.
            StageOcrType.TYPE_FLOW_CREDIT_NODE_SUPPLY.type -> {
                CreditFlowFacade2.componentDetails(
                    financeEntrance,
                    mapOf<Any, Any?>(
                        "terminal" to "android", "sourcePage" to "SUPPLY_OCR_PAGE",
                        "financeFloating" to (GsonHelper.fromJson(
                            extraInfoModelJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson"
                        )?.isFinanceFloating == true),
                        "detailLoad" to false
                    ),
                    extraInfoModelJson,
                    UpdateAuthDslCallback(this).withoutToast()
                )
            }
            // This is also the default `ocrType`, so an absent "type" extra lands here.
            StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type -> {
                FinancialStageFacade.supplyOcrPopConsult(
                    SceneSupplyOcr.SCENE_OCR_SUPPLY_RETAIN.scene, UpdateAuthOcrCallback(this).withoutToast()
                )
            }
        }
    }

    /**
     * Each press first marks the result cancelled with `ocrBack` set to true, whichever branch
     * follows.
     */
    private fun addBackPressedCallback() {
        onBackPressedDispatcher.addCallback {
            FsLog.d("$className activity handleOnBackPressed")
            val intent = Intent()
            intent.putExtra("ocrBack", true)
            setResult(Activity.RESULT_CANCELED, intent)
            // The left button tracks its title and finishes the activity; the right button tracks
            // its title and only dismisses the dialog, keeping the user on the page.
            supplyOcrPopInfo?.let {
                val builder = FsMallCommonDialog.createCommonDialog(
                    this@UpdateAuthActivity, FsMallDialogBasicModel(
                        title = it.title,
                        content = supplyOcrPopInfo?.content,
                        negativeContent = supplyOcrPopInfo?.leftBtnTitle,
                        negativeCallback = {
                            FinanceSensorPointMethod.trackAppClick_2373_5171(
                                supplyOcrPopInfo?.leftBtnTitle ?: "", "$financeSource"
                            )
                            this@UpdateAuthActivity.finish()
                        },
                        positiveContent = supplyOcrPopInfo?.rightBtnTitle,
                        positiveCallback = {
                            FinanceSensorPointMethod.trackAppClick_2373_5171(
                                supplyOcrPopInfo?.rightBtnTitle ?: "", "$financeSource"
                            )
                            dismiss()
                        })
                )
                // The exposure event is tracked when the shown dialog resumes, not when it is built.
                builder.show("dialogTag").addLifecycleObserverWith(
                    onResume = {
                        FinanceSensorPointMethod.trackAppExposure_2373_5171("$financeSource")
                    }
                )
            } ?: run {
                // Disabling this callback before calling `onBackPressed` stops it from catching
                // the call again, so the dispatcher falls through to default handling; the
                // callback then stays disabled.
                if (isEnabled) {
                    isEnabled = false
                    onBackPressed()
                }
            }
        }
    }

    /**
     * The back callback is registered before the fragment is added.
     */
    override fun initData(savedInstanceState: Bundle?) {
        addBackPressedCallback()
        // A null `ocrType` falls back to the supplement ID card type, and
        // `commitAllowingStateLoss` lets the replace run even after state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(
                binding!!.fragmentContainer.id,
                IdentityAuthFragment.IdentityAuthFragmentBuilder.newInstance(
                    type = ocrType ?: StageOcrType.TYPE_SUPPLEMENT_ID_CARD.type,
                    financeSource = financeSource.orEmpty(),
                    financeEntrance = financeEntrance.orEmpty(),
                    needFace = needFace,
                    extraInfoModelJsonStr = extraInfoModelJson.orEmpty(),
                    processEngineInfo = processEngineInfo
                )
            )
            .commitAllowingStateLoss()
    }

}
