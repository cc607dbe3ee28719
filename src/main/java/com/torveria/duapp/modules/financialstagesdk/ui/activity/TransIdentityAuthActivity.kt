/*
 * Runs an identity check for the trans liveness scene. It builds its view binding by hand and
 * embeds an ID-image upload fragment in the upload container. It loads the OCR page's DSL data so
 * the agreement controller can show protocols. The name, idCardNumber and certInfo fields and the
 * agreement check state are read by updateSubmitButton to decide whether the binding's titleText
 * view is enabled. A CloseEvent from the event bus finishes the page, and lifecycle timings go to
 * UIComponentDispatcher only when the running class is exactly this one.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsTransIdentityAuthBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog
import com.torveria.duapp.modules.financialstagesdk.helper.AgreementController
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo
import com.torveria.duapp.modules.financialstagesdk.model.DslDeliverModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAgreementView
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsUploadIdFragment
import com.melnetec.seller.R
import app.applystatus.FinancialStageFacade
import app.dsl.DslServiceHolder
import boost.UIComponentDispatcher
import event.bind.CloseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TransIdentityAuthActivity : BaseCoreActivity() {
    /** Log tag of this page (its Java callbacks log under it). */
    @JvmField val tag = "TransIdentityAuthActivity"

    /**
     * Set only in createViewBinding and null before that, so every binding!! elsewhere throws if
     * it runs before the binding is created.
     */
    @JvmField var binding: ActivityFsTransIdentityAuthBinding? = null
    @JvmField var commonDialog: FsCommonDialog? = null
    /**
     * Either created in initData or recovered by its tag after the activity is recreated.
     */
    @JvmField var uploadIdFragment: FsUploadIdFragment? = null
    /**
     * updateSubmitButton needs name, idCardNumber and certInfo.ocrId to all be non-empty before it
     * enables the view.
     */
    @JvmField var name: String? = null
    @JvmField var idCardNumber: String? = null
    @JvmField var certInfo: CertInfo? = null
    /**
     * transSource, financeEntrance and extraInfo are read from intent extras in initData and stay
     * null when an extra is absent.
     */
    @JvmField var transSource: String? = null
    @JvmField var financeEntrance: String? = null
    @JvmField var extraInfo: String? = null
    /**
     * Assigned in initData, and reading it earlier throws UninitializedPropertyAccessException.
     * The Activity Result API requires registration before the activity reaches STARTED.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Built on first access and reused after that. That first access dereferences binding!!, so it
     * must come after createViewBinding.
     */
    val agreementHelper by lazy { AgreementController(binding!!.agreementView.context, binding!!.agreementView, IdentityAuthRetryAction(this), false, null, 24) }

    // Launch timing is reported around each lifecycle callback
    override fun onCreate(savedInstanceState: Bundle?) {
        // The dispatcher is turned on globally before any timing is reported to it.
        if (!UIComponentDispatcher.enabled) {
            UIComponentDispatcher.enabled = true
        }
        // The timestamps bracket only the super call, so the reported span covers the base class's
        // onCreate work.
        val startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        val endTime = System.currentTimeMillis()
        // The exact-name check means subclasses are never reported, because their canonical name
        // differs.
        if (javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransIdentityAuthActivity") {
            UIComponentDispatcher.INSTANCE.onActivityCreated(this, startTime, endTime)
        }
    }

    override fun onStart() {
        val startTime = System.currentTimeMillis()
        super.onStart()
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransIdentityAuthActivity") {
            UIComponentDispatcher.INSTANCE.onActivityStarted(this, startTime, endTime)
        }
    }

    override fun onResume() {
        val startTime = System.currentTimeMillis()
        super.onResume()
        // This runs inside the timed window, so its cost counts toward the reported resume time. A
        // null financeEntrance is sent as an empty string.
        FinanceSensorPointMethod.trackWalletCreditStepPageview_243("", LivenessSceneType.SCENE_TYPE_TRANS.sceneType.toString(), financeEntrance?:"","","","","")
        val endTime = System.currentTimeMillis()
        if (javaClass.canonicalName == "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransIdentityAuthActivity") {
            UIComponentDispatcher.INSTANCE.onActivityResumed(this, startTime, endTime)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // attachToRoot is ignored and the layout is inflated detached, so the returned binding's
        // root is not attached to container.
        val view = inflater.inflate(2131492993, container, false)
        // id of the view looked up last, reported if it is missing
        var missingId = R.id.agreementView
        val agreementView = ViewBindings.findChildViewById<FsAgreementView>(view, R.id.agreementView)
        if (agreementView != null) {
            // Casts without a check, so the layout root must be a LinearLayout or a
            // ClassCastException is thrown.
            val rootLayout = view as LinearLayout
            missingId = R.id.du_input_view_id_card
            val idCardInput = ViewBindings.findChildViewById<FsDuInputView>(view, R.id.du_input_view_id_card)
            if (idCardInput != null) {
                missingId = R.id.du_input_view_name
                val nameInput = ViewBindings.findChildViewById<FsDuInputView>(view, R.id.du_input_view_name)
                if (nameInput != null) {
                    missingId = R.id.du_input_view_valid_period
                    val validPeriodInput = ViewBindings.findChildViewById<FsDuInputView>(view, R.id.du_input_view_valid_period)
                    if (validPeriodInput != null) {
                        missingId = R.id.fl_upload_id_card
                        val uploadContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_upload_id_card)
                        if (uploadContainer != null) {
                            missingId = R.id.group_id_info
                            val idInfoGroup = ViewBindings.findChildViewById<Group>(view, R.id.group_id_info)
                            if (idInfoGroup != null) {
                                missingId = R.id.include
                                val includeView = ViewBindings.findChildViewById<View>(view, R.id.include)
                                if (includeView != null) {
                                    missingId = R.id.top_layout
                                    // top_layout must exist, but it is not passed into the
                                    // binding.
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.top_layout) != null) {
                                        missingId = R.id.tv_submit
                                        val submitView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_submit)
                                        if (submitView != null) {
                                            missingId = R.id.tv_title
                                            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                                            if (titleView != null) {
                                                missingId = R.id.view_divider_first
                                                val dividerView = ViewBindings.findChildViewById<View>(view, R.id.view_divider_first)
                                                if (dividerView != null) {
                                                    val newBinding = ActivityFsTransIdentityAuthBinding(
                                                        rootLayout, agreementView, idCardInput, nameInput,
                                                        validPeriodInput, uploadContainer, idInfoGroup, includeView,
                                                        submitView, titleView, dividerView
                                                    )
                                                    // The binding is stored before it is returned, so
                                                    // later binding!! accesses and the lazy
                                                    // agreementHelper can use it.
                                                    binding = newBinding
                                                    return newBinding
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the view that failed. For example, if every lookup through tv_submit succeeds
        // and tv_title is absent, missingId is R.id.tv_title and the exception names that
        // resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Delivered on the main thread, and any CloseEvent, even a null one, finishes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseEvent?) {
        // The pre-finish hook runs before finish, with this class name and the method name.
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransIdentityAuthActivity",
            "onEvent"
        )
        finish()
    }

    /**
     * Returning true opts this activity into event bus registration, which is how CloseEvent
     * reaches onEvent.
     */
    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        // Requests DSL data for the OCR page type with the current entrance and the trans scene
        // type. withoutToast suppresses the callback's toast, and only success is handled here.
        FinancialStageFacade
            .fetchDslData(
                FinancialDSLPageType.OCR_PAGE.type,
                financeEntrance,
                object : BaseNetCallback<DslModel>(this@TransIdentityAuthActivity) {
                    override fun onSuccess(model: DslModel?) {
                        // The base success handling runs before the agreements are shown.
                        super.onSuccess(model)
                        // The model becomes a virtual tree plus its dynamic data, falling back to
                        // an empty map for a null model. The protocol list taken from them is
                        // handed to the agreement controller.
                        agreementHelper.showAgreements(
                            DslDeliverModel(
                                DslServiceHolder.dslService.value.buildVirtualTree(
                                    model
                                ),
                                model?.dynamicdatas ?: emptyMap()
                            ).fetchProtocolList()
                        )
                    }
                }.withoutToast(),
                sceneType = LivenessSceneType.SCENE_TYPE_TRANS.sceneType.toString()
            )

    }

    override fun initData(savedState: Bundle?) {
        transSource = intent?.getStringExtra("transSource")
        financeEntrance =intent?.getStringExtra("financeEntrance")
        extraInfo = intent?.getStringExtra("extraInfoModelJsonStr")
        // FragmentManager restores fragments after recreation, so looking up the tag first
        // prevents a second upload fragment from being added to the container.
        val fragment = supportFragmentManager.findFragmentByTag("TransIdentityAuthTag")
        if (fragment == null) {
            val sceneType = LivenessSceneType.SCENE_TYPE_TRANS.sceneType.toString()
            val newFragment = FsUploadIdFragment()
            val arguments = Bundle()
            // The trans scene type is passed to the fragment under the key financeSource.
            arguments.putString("financeSource", sceneType)
            newFragment.arguments = arguments
            uploadIdFragment = newFragment
            // commit only schedules the transaction, so the fragment is not attached when this
            // method continues.
            supportFragmentManager.beginTransaction().add(
                R.id.fl_upload_id_card,
                uploadIdFragment!!,
                "TransIdentityAuthTag"
            ).commit()
        } else {
            uploadIdFragment = fragment as FsUploadIdFragment?
        }
        // This runs in both branches because a restored fragment is a new instance and lacks the
        // callback and the progress setting.
        uploadIdFragment?.apply {
            showProgress = false
            callback = IdImageUploadCallback2(this@TransIdentityAuthActivity)
        }
        // The click listener is created with this activity and index 0.
        binding!!.titleText.setOnClickListener(TransIdentityClickListener(this, 0))
        // Results from launches through activityResultLauncher go to ActivityResultHandler with
        // index 0.
        this.activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 0)
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun updateSubmitButton(activity: TransIdentityAuthActivity) {
            // The view is enabled only when all five checks pass. For example, name "A" and
            // idCardNumber "1" with the input empty after spaces are removed gives disabled, and a
            // null certInfo makes ocrId null, which also gives disabled. Reading agreementHelper
            // can trigger its lazy creation here.
            activity.binding!!.titleText.isEnabled =
                !TextUtils.isEmpty(activity.name) && !TextUtils.isEmpty(activity.idCardNumber)
                        && (activity.binding!!.idNumberInput.contentWithoutSpace.isNotEmpty())
                        && (!TextUtils.isEmpty(activity.certInfo?.ocrId))
                        && activity.agreementHelper.isAgreementChecked()
        }
    }
}
