/*
 * Drives the supplementary-information step of a staged financing application: personal details
 * chosen from dictionaries, a direct and an indirect contact, and an optional password-free
 * payment limit. loadData obtains an ApplyNodeDetailsModel in one of two ways. With flowSwitch set
 * in the extra-info JSON it observes the activity-scoped ApplyAuthViewModel; otherwise it queries
 * FinancialStageFacade itself. bindApplyNodeDetails then renders the sections and bottom buttons
 * and seeds selectedIndexes, which the picker, the commit check and the build*DTO methods all read
 * at submit time. The lifecycle overrides hand off to AdditionalInformationFragment_boostWeave,
 * and the real super calls run through the companion entry functions.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.SystemClock
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.impl.utils.b_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.base.core.BaseCoreFragment
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.common.view.FragmentClickListener
import com.torveria.duapp.common.view.ViewClickListener
import com.torveria.duapp.modules.du_mall_address.locate.view.ActivityResultDispatcher
import com.torveria.duapp.modules.du_mall_address.view.AddressEditCancelClickListener
import com.torveria.duapp.modules.du_mall_address.view.AddressEditClickListener
import com.torveria.duapp.modules.du_mall_common.utils.preview.ActivityResultHandler
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.view.SwitchingObserver
import com.torveria.duapp.modules.financialstagesdk.databinding.FragmentFsStageAdditionalInformationBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsAdditionInfoContactsInfoBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsAdditionInfoPersonalInfoBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsAdditionQuickPayInfoBinding
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.AdditionalButtonType
import com.torveria.duapp.modules.financialstagesdk.model.ApplyNodeDetailsModel
import com.torveria.duapp.modules.financialstagesdk.model.BaseInfoDTO
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmationDetailResult
import com.torveria.duapp.modules.financialstagesdk.model.ContractDTOS
import com.torveria.duapp.modules.financialstagesdk.model.Dictionary
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.PasswordFreeConfirmInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.RecommendAmountModel
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.activity.FinanceObserver
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView
import com.torveria.duapp.modules.financialstagesdk.ui.view.additional.AdditionalButton
import com.torveria.duapp.modules.financialstagesdk.ui.view.additional.AdditionalCheckBoxView
import com.torveria.duapp.modules.financialstagesdk.ui.view.additional.event.AdditionalAgreementEvent
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.AdditionalInformationViewModel
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyAuthViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.ContactUtils
import com.torveria.duapp.modules.financialstagesdk.utils.KeyboardUtils
import com.torveria.duapp.modules.financialstagesdk.utils.RiskInfoFactory
import com.torveria.duapp.modules.financialstagesdk.utils.exposure.FsMallScrollStateExposureHelper
import com.torveria.duapp.modules.financialstagesdk.utils.extension.FinanceViewExt
import app.applystatus.FinancialStageFacade
import app.imageurls.ImageUrls
import app.keyboard.SoftKeyboardUtil
import app.resource.ResourceStrings
import finance.LoadRecorder
import app.safety.SafetyUtil
import event.AdditionalButtonState
import event.AdditionalInfoUpdate
import event.CommitEnabledEvent
import event.ContactSelectEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Field values are keyed by SupplyInfoType key strings. Picker choices are stored as list
 * positions in selectedIndexes, not as codes, so a position only means something against the
 * dictionary held by the current applyNodeDetails.
 */
class AdditionalInformationFragment : BaseCoreFragment() {

    /**
     * Assigned in onCreateViewBinding2. Because it is lateinit, initData, the lazy exposureHelper
     * and every render method throw if they run before inflation.
     */
    lateinit var binding: FragmentFsStageAdditionalInformationBinding
    /**
     * Holds a position in the dictionary for each SupplyInfoType key. It can hold -1 when
     * indexOfFirst finds no match for a server-supplied code. getOrNull turns -1 into null, and
     * showOptionsPicker clamps it to 0. Entries are never removed, so a key keeps its last value
     * across rebinds.
     */
    val selectedIndexes = LinkedHashMap<String, Int>()
    /**
     * Stays null until the first bind. While it is null, isCommitEnabled treats every field as
     * required and the build*DTO methods return null.
     */
    var applyNodeDetails: ApplyNodeDetailsModel? = null
    /**
     * One picker built in initData serves all six choice kinds. showOptionsPicker swaps its data
     * according to currentSupplyKey.
     */
    lateinit var optionsPicker: FsOptionsPickerView<Any>
    /**
     * Must be set before showOptionsPicker is called. getCurrentDictionaries picks the list from
     * it, and the picker's starting position is looked up under it. A key that matches no
     * SupplyInfoType gives an empty list.
     */
    @JvmField var currentSupplyKey: String = ""
    /**
     * Read from the fragment arguments in initData. It is copied into the view model and sent with
     * the pageview in resumeBody. pushTaskId is used the same way.
     */
    var financeEntrance: String? = null
    var pushTaskId: String? = null
    @JvmField var agreementChecked: Boolean = false
    /**
     * Refreshed from deliverModelLiveData and passed unchanged to saveAdditionalAndRiskInfo.
     */
    @JvmField var confirmationDetail: ConfirmationDetailResult? = null
    /**
     * Used as the source argument of submitAdditionalInfo when an AdditionalAgreementEvent arrives
     * outside flow-switch mode.
     */
    @JvmField var pendingFlow: String? = null
    /**
     * Starts as the extraInfoModelJsonStr argument. In flow-switch mode, each non-empty
     * financeInfo emission merges new data into it. loadData parses it for flowSwitch, and
     * resumeBody reads its floating flag and finance info.
     */
    var extraInfoJson: String? = null
    /**
     * Copied from the agreement event just before submitting and forwarded to the save call.
     */
    @JvmField var mergeOpen: Boolean = false
    /**
     * The contact icons set this pair before launching the contact picker, so the shared result
     * callback knows which name and mobile inputs to fill.
     */
    var selectedContactMobileView: FsDuInputView? = null
    var selectedContactNameView: FsDuInputView? = null

    /**
     * Both view models are scoped to the activity, so the host activity and sibling fragments see
     * the same instances.
     */
    val applyAuthViewModel: ApplyAuthViewModel by activityViewModels()
    val additionalInfoViewModel: AdditionalInformationViewModel by activityViewModels()

    /**
     * Receives the phone-contact pick result. Both contact icons share it and are told apart only
     * by selectedContactMobileView and selectedContactNameView.
     */
    lateinit var startActivityLauncher: ActivityResultLauncher<Intent>

    lateinit var addressLauncher: ActivityResultLauncher<Intent>
    /**
     * Created on first access, which happens in initData. It reads binding.scrollStateView, so it
     * must not be touched before the binding exists. Its callback reports load timing for timer
     * against the scroll view.
     */
    val exposureHelper by lazy {
        FsMallScrollStateExposureHelper(this, binding.scrollStateView) {
            LoadRecorder.reportLoad(timer, binding.scrollStateView)
        }
    }

    lateinit var previewLauncher: ActivityResultLauncher<Intent>

    /**
     * Timing starts in onCreateEntry. In non-flow-switch mode requestTime is stamped just before
     * the query, and LoadRecorder receives the timer when exposure reports.
     */
    @JvmField val timer = StageLoadReporter()

    val logTag = "AdditionalInformationFragment"

    /**
     * Lets loadData add LiveData observers and bus channels only once. onErrorRetry calls loadData
     * again, and without this flag every retry would stack duplicate observers.
     */
    private var observersRegistered = false

    /**
     * These functions make the real super lifecycle calls. The overrides further down do not call
     * super themselves, so they are the only route to the base-class behaviour shown here.
     */
    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun onCreateEntry(fragment: AdditionalInformationFragment, savedInstanceState: Bundle?) {
            // Timing starts before super.onCreate, so the measured load covers the base-class
            // creation work.
            fragment.timer.markStart()
            fragment.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun onCreateViewEntry(
            fragment: AdditionalInformationFragment, inflater: LayoutInflater?,
            container: ViewGroup?, savedInstanceState: Bundle?
        ): View? = fragment.superOnCreateView(
            inflater ?: LayoutInflater.from(fragment.requireContext()), container, savedInstanceState
        )

        @JvmStatic
        fun onViewCreatedEntry(fragment: AdditionalInformationFragment, view: View?, savedInstanceState: Bundle?) {
            // With a null view, super.onViewCreated is skipped entirely.
            view?.let { fragment.superOnViewCreated(it, savedInstanceState) }
        }

        @JvmStatic
        fun onStartEntry(fragment: AdditionalInformationFragment) {
            fragment.superOnStart()
        }

        @JvmStatic
        fun onResumeEntry(fragment: AdditionalInformationFragment) {
            // The pageview in resumeBody is tracked on every resume, after the base-class resume
            // work.
            fragment.superOnResume()
            fragment.resumeBody()
        }
    }

    /**
     * In flow-switch mode, data comes from the shared view model, and a repeat call only rebinds
     * the cached value. Otherwise every call, first or retry, issues a fresh query. The
     * deliver-model and AdditionalInfoUpdate observers are added only on the first call.
     */
    override fun loadData() {
        // A null or unparsable JSON, or a missing flag, gives false, which selects the
        // direct-query path.
        val isFlowSwitch =
            GsonHelper.fromJson<FinanceExtraInfoModel?>(
                extraInfoJson,
                FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )?.flowSwitch == true
        // The flag is set before any branch runs. Even if a later early return skips some
        // registration, the next call is still treated as a repeat.
        val firstLoad = !observersRegistered
        observersRegistered = true
        if (isFlowSwitch) {
            // A repeat call reuses the last delivered node details instead of adding observers
            // again. If nothing has been delivered yet, the UI is left as it is.
            if (!firstLoad) {
                applyAuthViewModel.applyNodeDetailResponse.value?.let { bindApplyNodeDetails(it) }
                return
            }
            // Only non-empty finance info is merged into extraInfoJson. Empty emissions leave it
            // unchanged.
            applyAuthViewModel.financeInfo.observe(this) {
                if (!it.isNullOrEmpty()) {
                    extraInfoJson = FinanceExtraInfoHelper.mergeExtraInfo(
                        extraInfoJson, financeInfo = FinanceExtraInfoHelper.getFinanceInfoMap(it)
                    )
                }
            }
            // Every non-null emission re-runs the full render. bindApplyNodeDetails clears the
            // bottom buttons first, so repeated emissions do not pile up views.
            applyAuthViewModel.applyNodeDetailResponse.observe(this) { response ->
                response?.let { bindApplyNodeDetails(it) }
            }
            // With no activity, this return leaves loadData entirely, so the observers registered
            // after the if/else are skipped as well.
            PageEventBus.getInstanceFromOwner(this.activity ?: return)
                .getChannel(ContactSelectEvent::class.java)
                .observe(this, FinanceObserver(this@AdditionalInformationFragment, 1))
        } else {
            // Stamps the request start so the load report can measure the query time.
            timer.requestTime = SystemClock.elapsedRealtime()
            FinancialStageFacade.instance.queryApplyNodeDetails(
                "personal",
                AdditionalInfoRequestCallback(this@AdditionalInformationFragment)
            )
        }
        // The observers below are added on the first call only, in both modes.
        if (!firstLoad) return
        // Keeps confirmationDetail in step with the shared delivery model. A null model clears it.
        applyAuthViewModel.deliverModelLiveData.observe(this) { deliverModel ->
            confirmationDetail = deliverModel?.confirmationDetailResult
        }
        activity?.let {
            PageEventBus.getInstanceFromOwner(it).getChannel(AdditionalInfoUpdate::class.java)
                .observe(this, SwitchingObserver(this@AdditionalInformationFragment, 1))
        }
    }

    /**
     * Reads the arguments, registers the three result launchers, builds the shared picker and
     * wires every click and text listener. It touches binding throughout, so it depends on
     * onCreateViewBinding2 having run first.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val args = arguments
        financeEntrance = args?.getString("finance_entrance")
        pushTaskId = args?.getString("push_task_id")
        extraInfoJson = args?.getString("extraInfoModelJsonStr")
        // Copies the entrance and extra-info JSON into the shared view model so that other
        // observers of that model can read them.
        additionalInfoViewModel.financeEntrance = financeEntrance
        additionalInfoViewModel.extraInfoModelJsonStr = extraInfoJson
        exposureHelper.delegate.exposureAllCallback = ExposureCheck1(this)

        // The launchers are registered unconditionally during initialization. The androidx result
        // API requires registration before the fragment reaches STARTED.
        startActivityLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                StartActivityResultCallback(this@AdditionalInformationFragment, 0)
            )

        addressLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(this@AdditionalInformationFragment, 2)
        )
        // ActivityResultHandler is cast to the callback type that StartActivityForResult expects.
        previewLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            @Suppress("UNCHECKED_CAST")
            (ActivityResultHandler(this) as ActivityResultCallback<ActivityResult>)
        )
        (activity)?.onBackPressedDispatcher?.addCallback(this) {
            // Back first pops this fragment's own child back stack. Only when that stack is empty
            // does it cancel and finish the activity.
            childFragmentManager.let {
                if (it.backStackEntryCount > 0) {
                    it.popBackStack()
                } else {
                    activity?.let {
                        it.setResult(Activity.RESULT_CANCELED)
                        it.finish()
                    }
                }
            }
        }
        // The picker is styled with the education view's context. All colors come from resource
        // IDs.
        val context0: Context = binding.layoutFsAdditionInfoPersonalInfo.divEducation.context
        val builder = FsOptionsPickerView.OptionsPickerBuilder(
            context0, OptionsSelectListener(this@AdditionalInformationFragment)
        )
        builder.submitColor = ContextCompat.getColor(context0, 2131100270)
        builder.cancelColor = ContextCompat.getColor(context0, 2131100270)
        builder.submitTextSize = 16
        builder.titleTextSize = 14
        builder.typeface = Typeface.DEFAULT_BOLD
        builder.dividerColor = ContextCompat.getColor(context0, 2131100435)
        builder.textColorCenter = -16777216
        builder.wheelTextSize = 16
        builder.textColorOut = ContextCompat.getColor(context0, 2131100336)
        builder.topBarColor = ContextCompat.getColor(context0, 2131100482)
        builder.lineSpacing = 5.0f
        builder.cancelable = false
        // Built once and reused for every choice field. Only its data and selected position change
        // per use.
        optionsPicker = builder.build()
        val viewCascadeSelect: FsDuInputView = binding.layoutFsAdditionInfoPersonalInfo.divEducation
        viewCascadeSelect.setOnClickListener(ViewClickListener(this@AdditionalInformationFragment, 1))
        val view: FsDuInputView = binding.layoutFsAdditionInfoPersonalInfo.divCareer
        view.setOnClickListener(FragmentClickListener(this@AdditionalInformationFragment, 1))
        val view2: FsDuInputView = binding.layoutFsAdditionInfoPersonalInfo.divMonthIncome
        view2.setOnClickListener(MonthlyIncomeClickListener(this@AdditionalInformationFragment))
        val view3: FsDuInputView = binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipMobile
        view3.setInputType(2)
        val view4: FsDuInputView = binding.layoutFsAdditionInfoContactsInfo.divDirectRelationship
        view4.setOnClickListener(AddressEditClickListener(this@AdditionalInformationFragment, 1))
        val view5: FsDuInputView = binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipMobile
        view5.setInputType(2)
        val view6: FsDuInputView = binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationship
        view6.setOnClickListener(AddressEditCancelClickListener(this@AdditionalInformationFragment, 1))
        val view7: FsDuInputView = binding.layoutFsAdditionQuickPayInfo.divQuickPay
        // Each clickable view here has its own lastClickTime, and a click within 500 ms of the
        // last accepted one is ignored. For example, with clicks at 1000, 1300 and 1600 ms: 1300
        // is dropped because 300 < 500, and 1600 is accepted because 600 ≥ 500.
        view7.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // Closes the keyboard on the four contact inputs before the picker opens.
                hideKeyboard()
                // The key must be set before showOptionsPicker, because it selects both the list
                // shown and the starting position.
                currentSupplyKey = SupplyInfoType.QUICK_PAY_SETTING.key
                showOptionsPicker()
                // The tracked JSON carries the server's recommended limit and the currently
                // selected one.
                FinanceSensorPointMethod.trackAppClick_785_7664(buildQuickPayLimitJson())
            }
        })

        SoftKeyboardUtil.attachKeyboardListener(
            activity, LoadingStateCallback(
                this@AdditionalInformationFragment
            )
        )
        // Each of the four contact text fields re-evaluates the commit button after every edit.
        // Picker-driven fields are not covered by these watchers.
        binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipName.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i2: Int, i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                updateCommitButton()

            }
        })

        binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipMobile.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i2: Int, i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateCommitButton()

            }
        })

        binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipName.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i2: Int, i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateCommitButton()
            }
        })

        binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipMobile.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i2: Int, i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateCommitButton()
            }
        })
        // Both contact buttons load the same icon URL.
        val icnUrl = ImageUrls.ICON_72_URL
        binding.layoutFsAdditionInfoContactsInfo.ivDirectContact.loadUrl(icnUrl).load()
        binding.layoutFsAdditionInfoContactsInfo.ivDirectContact.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The target pair is set before launching. Without it, the result callback would
                // fill whichever pair was chosen last.
                selectedContactMobileView = binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipMobile
                selectedContactNameView = binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipName
                // The pick intent is launched only from inside the callback passed to
                // ContactUtils.requestContactDialog. ACTION_PICK on the Phone content URI returns
                // a phone-number row.
                ContactUtils.requestContactDialog(context) {
                    startActivityLauncher.launch(
                        Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                    )
                }
            }

        })
        binding.layoutFsAdditionInfoContactsInfo.ivIndirectContact.loadUrl(icnUrl)
            .load()
        binding.layoutFsAdditionInfoContactsInfo.ivIndirectContact.setOnClickListener(
            object : View.OnClickListener {
                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500L) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    selectedContactMobileView = binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipMobile
                    selectedContactNameView = binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipName
                    ContactUtils.requestContactDialog(context) {
                        startActivityLauncher.launch(
                            Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                        )
                    }
                }
            }
        )
        // Tapping the collapsed summary calls updateContactVisibility(false), which hides the
        // summary and reveals all contact fields.
        binding.layoutFsAdditionInfoContactsInfo.expandGroup.setOnClickListener(
            object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    updateContactVisibility(false)
                }
            }
        )
    }

    /**
     * Does nothing when the fragment is detached.
     */
    fun hideKeyboard() {
        val activityContext = activity ?: return
        KeyboardUtils.hideKeyboard(binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipName.etContent, activityContext)
        KeyboardUtils.hideKeyboard(binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipMobile.etContent, activityContext)
        KeyboardUtils.hideKeyboard(binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipName.etContent, activityContext)
        KeyboardUtils.hideKeyboard(binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipMobile.etContent, activityContext)
    }

    /**
     * Stores the model in both the fragment and the view model, rebuilds the bottom buttons and
     * shows or hides each section by its need flags. It prefills values, seeds selectedIndexes,
     * then collapses the contacts when they are complete and refreshes the commit state, the title
     * and the exposure.
     */
    fun bindApplyNodeDetails(h: ApplyNodeDetailsModel) {
        applyNodeDetails = h
        additionalInfoViewModel.setApplyNodeDetailsModel(h)
        val binding = binding
        // removeAllViews makes a rebind replace the bottom buttons instead of appending
        // duplicates.
        binding.stepView.visibility = View.GONE
        binding.llBottom.removeAllViews()

        // 渲染规则：先配置 TYPE_CHECKBOX_UN / TYPE_CHECKBOX，再配置 TYPE_BUTTON 在下
        val checkBoxButton = h.buttonList?.let { list ->
            list.firstOrNull {
                // Only the first checkbox-type entry is rendered. Any later checkbox entries are
                // ignored.
                it.type == AdditionalButtonType.TYPE_UN_CHECKBOX.key || it.type == AdditionalButtonType.TYPE_CHECKBOX.key
            }
        }
        val context = context
        // Without a context, no bottom views are added, but every section below is still bound.
        if (context != null) {
            // 不论协议状态，渲染协议
            checkBoxButton?.let {
                AdditionalCheckBoxView(context).apply {
                    render(it)
                }.also {
                    FinanceViewExt.addView(binding.llBottom, it, true, false)
                }
            }

            // Every TYPE_BUTTON entry gets its own view, in list order, below the checkbox.
            h.buttonList?.forEach {
                if (it.type == AdditionalButtonType.TYPE_BUTTON.key) {
                    AdditionalButton(context).apply {

                        render(it)
                    }.also {
                        FinanceViewExt.addView(binding.llBottom, it, true, false)
                    }
                }
            }
        }
        // takeIf turns false into null, so the run block hides the whole personal section.
        h.needPersonalInfo().takeIf { it }?.let {
            binding.layoutFsAdditionInfoPersonalInfo.llPersonalInfo.visibility = View.VISIBLE
            // Example: with education codes [A, B, C] and a user code of B, the index stored is 1.
            // A code missing from the list stores -1, so getSelectedCode returns null and the
            // picker opens at 0. A null education keeps whatever index the key already held.
            if (h.needEducationInfo()) {
                h.userAdditionalInfo?.education?.let { education ->
                    binding.layoutFsAdditionInfoPersonalInfo.divEducation.content = education.desc ?: ""
                    h.educationDictionary?.indexOfFirst { item -> item.code == education.code }
                        ?.let {
                            selectedIndexes[SupplyInfoType.EDUCATION.key] = it
                        }
                }
                binding.layoutFsAdditionInfoPersonalInfo.divEducation.visibility = View.VISIBLE
            } else {
                binding.layoutFsAdditionInfoPersonalInfo.divEducation.visibility = View.GONE
            }
            if (h.needCareerInfo()) {
                h.userAdditionalInfo?.career?.let { career ->
                    binding.layoutFsAdditionInfoPersonalInfo.divCareer.content = career.desc ?: ""
                    h.careerDictionary?.indexOfFirst { item -> item.code == career.code }
                        ?.let {
                            selectedIndexes[SupplyInfoType.CAREER.key] = it
                        }
                }
                binding.layoutFsAdditionInfoPersonalInfo.divCareer.visibility = View.VISIBLE
            } else {
                binding.layoutFsAdditionInfoPersonalInfo.divCareer.visibility = View.GONE
            }
            if (h.needMonthlyIncomeInfo()) {
                h.userAdditionalInfo?.monthlyIncome?.let { monthlyIncome ->
                    binding.layoutFsAdditionInfoPersonalInfo.divMonthIncome.content = monthlyIncome.desc ?: ""
                    h.monthlyIncomeDictionary?.indexOfFirst { item -> item.code == monthlyIncome.code }
                        ?.let {
                            selectedIndexes[SupplyInfoType.MONTHLY_INCOME.key] = it
                        }
                }
                binding.layoutFsAdditionInfoPersonalInfo.divMonthIncome.visibility = View.VISIBLE
            } else {
                binding.layoutFsAdditionInfoPersonalInfo.divMonthIncome.visibility = View.GONE
            }
        } ?: run {
            binding.layoutFsAdditionInfoPersonalInfo.llPersonalInfo.visibility = View.GONE
        }

        // The contacts section mirrors the personal section. Each contact row is shown by its own
        // need flag.
        h.needContacts().takeIf { it }?.let {
            binding.layoutFsAdditionInfoContactsInfo.llContactsInfo.visibility = View.VISIBLE
            if (h.needDirectContract()) {
                binding.layoutFsAdditionInfoContactsInfo.llDirectContract.visibility = View.VISIBLE
                h.directContract?.let { contract ->
                    contract.relationType?.let { relation ->
                        binding.layoutFsAdditionInfoContactsInfo.divDirectRelationship.content = relation.desc ?: ""
                        h.directContactDictionary?.indexOfFirst { item -> item.code == relation.code }
                            ?.let {
                                selectedIndexes[SupplyInfoType.DIRECT_CONTACT.key] = it
                            }
                    }
                    // Name and mobile are filled even when relationType is null. A missing value
                    // is shown as empty text.
                    binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipName.content = contract.name ?: ""
                    binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipMobile.content = contract.mobile ?: ""
                }
            } else {
                binding.layoutFsAdditionInfoContactsInfo.llDirectContract.visibility = View.GONE
            }
            if (h.needInDirectContract()) {
                binding.layoutFsAdditionInfoContactsInfo.llInDirectContract.visibility = View.VISIBLE
                h.inDirectContract?.let { contract ->
                    contract.relationType?.let { relation ->
                        binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationship.content = relation.desc ?: ""
                        h.inDirectContactDictionary?.indexOfFirst { item -> item.code == relation.code }
                            ?.let {
                                selectedIndexes[SupplyInfoType.IN_DIRECT_CONTACT.key] = it
                            }
                    }
                    binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipName.content = contract.name ?: ""
                    binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipMobile.content = contract.mobile ?: ""
                }
            } else {
                binding.layoutFsAdditionInfoContactsInfo.llInDirectContract.visibility = View.GONE
            }
        } ?: run {
            binding.layoutFsAdditionInfoContactsInfo.llContactsInfo.visibility = View.GONE
        }

        // A null passwordFreePaymentInfo hides the whole quick-pay block.
        h.passwordFreePaymentInfo?.let { passwordFreeInfo ->
            binding.layoutFsAdditionQuickPayInfo.llQuickPayInfo.visibility = View.VISIBLE
            val recommendAmount = passwordFreeInfo.recommendAmount
            // The selector appears only when both a recommendation and an amount list exist. The
            // bottom hint comes from personalPageCheckboxTitle.
            if (recommendAmount != null && passwordFreeInfo.availableAmountList != null) {
                binding.layoutFsAdditionQuickPayInfo.divQuickPay.visibility = View.VISIBLE
                binding.layoutFsAdditionQuickPayInfo.divQuickPay.content = recommendAmount.amountView ?: ""
                binding.layoutFsAdditionQuickPayInfo.divQuickPay.setBottomHint(passwordFreeInfo.personalPageCheckboxTitle)
                // The list was checked non-null on the line above. If the recommended amount is
                // not in the list, -1 is stored and getSelectedRecommendAmount returns null.
                val idx = passwordFreeInfo.availableAmountList!!.indexOfFirst {
                    it.amount == recommendAmount.amount
                }
                selectedIndexes[SupplyInfoType.QUICK_PAY_SETTING.key] = idx
            } else {
                binding.layoutFsAdditionQuickPayInfo.divQuickPay.visibility = View.GONE
            }
        } ?: run {
            binding.layoutFsAdditionQuickPayInfo.llQuickPayInfo.visibility = View.GONE
        }

        // Complete means both contacts exist and each has a non-empty name, mobile and relation
        // description. If any one of these six values is missing, isFilled is false and the fields
        // stay expanded.
        val directContact = h.directContract
        val directRelation = directContact?.relationType
        val inDirectContact = h.inDirectContract
        val inDirectRelation = inDirectContact?.relationType

        // 两个联系人信息都已完整时，收起联系人输入项
        val isFilled = directContact != null && !directContact.name.isNullOrEmpty() && !directContact.mobile.isNullOrEmpty()
                && !directRelation?.desc.isNullOrEmpty() && inDirectContact != null && !inDirectContact.name.isNullOrEmpty()
                && !inDirectContact.mobile.isNullOrEmpty() && !inDirectRelation?.desc.isNullOrEmpty()
        updateContactVisibility(isFilled)
        // Runs after all prefills so the button reflects the server-supplied values.
        updateCommitButton()
        // Uses the product name, or a fallback string when it is null or empty, inserted into a
        // formatted title string.
        activity?.title =
            (h.productName.takeUnless { it.isNullOrEmpty() } ?: ResourceStrings.getString(2131755406))
                .let { productName ->
                    String.format(
                        "%s" + ResourceStrings.getString(2131755625),
                        productName
                    )
                }
        // Exposure is enabled only once content has been bound.
        exposureHelper.setActive(true)
    }


    /**
     * Builds all DTOs from the current fields and selections. It returns silently with no
     * activity, and the risk info needs that activity. The password-free model is sent only when a
     * valid amount is selected.
     */
    fun submitAdditionalInfo(source: String?) {
        val baseInfo = buildBaseInfoDTO()
        val contractInfo = buildDirectContractDTO()
        val inDirectInfo = buildInDirectContractDTO()
        val activity = activity ?: return
        val riskInfo = RiskInfoFactory.createRiskInfo(activity)
        val recommendAmountModel = getSelectedRecommendAmount()
        getActivity()?.let {
            FinancialStageFacade.instance.saveAdditionalAndRiskInfo(
                riskInfo, baseInfo, contractInfo,
                inDirectInfo, true, mergeOpen, source, confirmationDetail, recommendAmountModel?.let { PasswordFreeConfirmInfoModel(it) }, AdditionalInfoSaveCallback(it, this)
            )
        }
    }

    /**
     * Returns null when personal info is not needed. Each code inside can still be null on its own
     * if its selection is missing or out of range.
     */
    fun buildBaseInfoDTO(): BaseInfoDTO? {
        val h = applyNodeDetails
        return if (h?.needPersonalInfo() == true) {
            BaseInfoDTO(
                getSelectedCode(SupplyInfoType.EDUCATION.key),
                getSelectedCode(SupplyInfoType.CAREER.key),
                getSelectedCode(SupplyInfoType.MONTHLY_INCOME.key)
            )
        } else null
    }

    /**
     * Mobile and name are read straight from the input views at call time, not from the model.
     * buildInDirectContractDTO follows the same pattern.
     */
    fun buildDirectContractDTO(): ContractDTOS? {
        val h = applyNodeDetails
        return if (h?.needDirectContract() == true) {
            ContractDTOS(
                binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipMobile.content,
                binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipName.content,
                getSelectedCode(SupplyInfoType.DIRECT_CONTACT.key)
            )
        } else null
    }

    fun buildInDirectContractDTO(): ContractDTOS? {
        val h = applyNodeDetails
        return if (h?.needInDirectContract() == true) {
            ContractDTOS(
                binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipMobile.content,
                binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipName.content,
                getSelectedCode(SupplyInfoType.IN_DIRECT_CONTACT.key)
            )
        } else null
    }

    /**
     * The quick-pay amounts are mapped into Dictionary entries with the amount as code and
     * amountView as description. A missing amount or view becomes an empty string.
     */
    fun getCurrentDictionaries(): List<Dictionary>? {
        return when (currentSupplyKey) {
            SupplyInfoType.EDUCATION.key -> applyNodeDetails?.educationDictionary
            SupplyInfoType.CAREER.key -> applyNodeDetails?.careerDictionary
            SupplyInfoType.MONTHLY_INCOME.key -> applyNodeDetails?.monthlyIncomeDictionary

            SupplyInfoType.DIRECT_CONTACT.key -> applyNodeDetails?.directContactDictionary

            SupplyInfoType.IN_DIRECT_CONTACT.key -> applyNodeDetails?.inDirectContactDictionary

            SupplyInfoType.QUICK_PAY_SETTING.key -> {
                applyNodeDetails?.passwordFreePaymentInfo?.availableAmountList?.map {
                    Dictionary(it.amount?.toString().orEmpty(), it.amountView.orEmpty())
                }
            }

            else -> emptyList()
        }
    }

    /**
     * A missing entry defaults to -1, and getOrNull then returns null instead of throwing.
     * Out-of-range indexes do the same.
     */
    fun getSelectedRecommendAmount(): RecommendAmountModel? {
        val idx = selectedIndexes[SupplyInfoType.QUICK_PAY_SETTING.key] ?: -1
        return applyNodeDetails?.passwordFreePaymentInfo?.availableAmountList?.getOrNull(idx)
    }

    /**
     * QUICK_PAY_SETTING and any unknown key reach the else branch. Its empty list makes getOrNull
     * return null. A dictionary that is null on the model also gives null.
     */
    fun getSelectedCode(key: String): String? {
        val h = applyNodeDetails ?: return null
        val dict = when (key) {
            SupplyInfoType.EDUCATION.key -> h.educationDictionary
            SupplyInfoType.CAREER.key -> h.careerDictionary
            SupplyInfoType.MONTHLY_INCOME.key -> h.monthlyIncomeDictionary
            SupplyInfoType.DIRECT_CONTACT.key -> h.directContactDictionary
            SupplyInfoType.IN_DIRECT_CONTACT.key -> h.inDirectContactDictionary
            else -> emptyList()
        } ?: return null
        val idx = selectedIndexes[key] ?: -1
        return dict.getOrNull(idx)?.code
    }

    /**
     * Sends null for either limit when no recommendation or valid selection exists.
     */
    fun buildQuickPayLimitJson(): String {
        val defaultLimit = applyNodeDetails?.passwordFreePaymentInfo?.recommendAmount?.amount
        val extParams = mapOf(
            "default_limit" to defaultLimit,
            "actual_limit" to getSelectedRecommendAmount()?.amount
        )
        return GsonHelper.toJson(extParams)
    }

    /**
     * A true argument collapses the contacts: the arrow and expand text show and the six contact
     * fields hide. false does the reverse. The first title changes only when both contacts are
     * required.
     */
    fun updateContactVisibility(show: Boolean) {
        binding.layoutFsAdditionInfoContactsInfo.imgArrowDown.visibility = if (show) View.VISIBLE else View.GONE
        binding.layoutFsAdditionInfoContactsInfo.tvExpand.visibility = if (show) View.VISIBLE else View.GONE

        // 同时需要两个联系人时，更新标题
        binding.layoutFsAdditionInfoContactsInfo.tvTitleContactFirst.text =
            if (applyNodeDetails?.needDirectContract() == true && applyNodeDetails?.needInDirectContract() == true) {
                if (show) {
                    b_2.b(
                        ResourceStrings.getString(2131755626),
                        "2",
                        ResourceStrings.getString(2131755627),
                    )
                } else {
                    "${ResourceStrings.getString(2131755628)}1"
                }
            } else {
                ResourceStrings.getString(2131755544)
            }
        binding.layoutFsAdditionInfoContactsInfo.divDirectRelationship.visibility = if (show) View.GONE else View.VISIBLE
        binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipName.visibility = if (show) View.GONE else View.VISIBLE
        binding.layoutFsAdditionInfoContactsInfo.llDirectRelationshipMobile.visibility = if (show) View.GONE else View.VISIBLE
        // When only the indirect contact is needed, the second title stays hidden whether
        // collapsed or expanded.
        if (applyNodeDetails?.onlyNeedIndirectContact() == true) {
            binding.layoutFsAdditionInfoContactsInfo.tvTitleContactSecond.visibility = View.GONE
        } else {
            binding.layoutFsAdditionInfoContactsInfo.tvTitleContactSecond.visibility = if (show) View.GONE else View.VISIBLE
        }
        binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationship.visibility = if (show) View.GONE else View.VISIBLE
        binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipName.visibility = if (show) View.GONE else View.VISIBLE
        binding.layoutFsAdditionInfoContactsInfo.llIndirectRelationshipMobile.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Does nothing once the fragment is no longer alive or has no activity. The safety tip is
     * hidden exactly when the flow is open.
     */
    fun postFlowSwitch(isOpen: Boolean) {
        if (!SafetyUtil.isSupportFragmentAlive(this@AdditionalInformationFragment)) return
        PageEventBus.getInstanceFromOwner(activity ?: return).post(AdditionalButtonState(isOpen))
        binding.bottomSafeTip.root.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    /**
     * Publishes the result through the view model for whatever observes the commit state.
     */
    fun updateCommitButton() {
        this.additionalInfoViewModel.setCommitBtnEnableLiveData(isCommitEnabled())
    }

    /**
     * A null view or null content counts as empty.
     */
    private fun isEmptyInput(v: FsDuInputView?): Boolean {
        return (v?.content?.length ?: 0) <= 0
    }

    /**
     * Each field is required when its need flag is set, or when no model is bound yet. The button
     * is enabled only if no required field is empty. Example: with only the direct contact needed,
     * the other branches give false and pass, and an empty direct relationship disables commit.
     * Quick pay is never checked.
     */
    private fun isCommitEnabled(): Boolean {
        val h = applyNodeDetails
        return when {
            h == null || h.needCareerInfo() -> isEmptyInput(binding.layoutFsAdditionInfoPersonalInfo.divCareer)
            else -> false
        }.not() && when {
            h == null || h.needEducationInfo() -> isEmptyInput(binding.layoutFsAdditionInfoPersonalInfo.divEducation)
            else -> false
        }.not() && when {
            h == null || h.needMonthlyIncomeInfo() -> isEmptyInput(binding.layoutFsAdditionInfoPersonalInfo.divMonthIncome)
            else -> false
        }.not() && when {
            h == null || h.needDirectContract() -> isEmptyInput(binding.layoutFsAdditionInfoContactsInfo.divDirectRelationship)
            else -> false
        }.not() && when {
            h == null || h.needDirectContract() -> isEmptyInput(binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipName)
            else -> false
        }.not() && when {
            h == null || h.needDirectContract() -> isEmptyInput(binding.layoutFsAdditionInfoContactsInfo.divDirectRelationshipMobile)
            else -> false
        }.not() && when {
            h == null || h.needInDirectContract() -> isEmptyInput(binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationship)
            else -> false
        }.not() && when {
            h == null || h.needInDirectContract() -> isEmptyInput(binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipName)
            else -> false
        }.not() && when {
            h == null || h.needInDirectContract() -> isEmptyInput(binding.layoutFsAdditionInfoContactsInfo.divIndirectRelationshipMobile)
            else -> false
        }.not()
    }

    fun showOptionsPicker() {
        // A dictionary that is null on the model becomes an empty list.
        optionsPicker.setPickerData(null, getCurrentDictionaries() ?: emptyList<Any>())
        // Example: an unset key opens at 0, a stored -1 is clamped to 0, and a stored 3 opens at
        // 3.
        optionsPicker.setSelectedOption1((selectedIndexes[currentSupplyKey] ?: 0).coerceAtLeast(0))
        optionsPicker.show()
    }

    override fun isIdAuthFragment(): Boolean {
        return true
    }

    /**
     * Safe to repeat, because observersRegistered keeps observers from being added twice.
     */
    override fun onErrorRetry() {
        loadData()
    }

    /**
     * The only place binding is assigned.
     */
    override fun onCreateViewBinding2(
        inflater: LayoutInflater, container: ViewGroup?, hasContent: Boolean
    ): ViewBinding? {
        val inflate = FragmentFsStageAdditionalInformationBinding.inflate(inflater, container, false)
        this.binding = inflate
        return inflate
    }

    /**
     * The overrides below delegate to AdditionalInformationFragment_boostWeave rather than calling
     * super. The base-class work runs only through the companion entry functions.
     */
    override fun onResume() {
        AdditionalInformationFragment_boostWeave.FragmentMethodWeaver_onResume(this)
    }

    /**
     * Null task IDs, entrance and finance info are sent as empty strings.
     */
    private fun resumeBody() {
        val pushTaskId = pushTaskId.orEmpty()
        val entrance = financeEntrance.orEmpty()
        val floatingStatus =
            FinanceExtraInfoHelper.getFinanceFloatingFlag(this.extraInfoJson)
        val extraInfo =
            FinanceExtraInfoHelper.getFinanceInfoJson(this.extraInfoJson).orEmpty()
        FinanceSensorPointMethod.trackWalletCreditStepPageview_785(
            pushTaskId, entrance, floatingStatus, extraInfo
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AdditionalInformationFragment_boostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return AdditionalInformationFragment_boostWeave.FragmentMethodWeaver_onCreateView(
            this, inflater, container, savedInstanceState
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AdditionalInformationFragment_boostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    override fun onStart() {
        AdditionalInformationFragment_boostWeave.FragmentMethodWeaver_onStart(this)
    }

    /**
     * These private bridges let the companion entry functions reach the superclass
     * implementations.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)

    private fun superOnCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState)

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) =
        super.onViewCreated(view, savedInstanceState)

    private fun superOnStart() = super.onStart()

    private fun superOnResume() = super.onResume()

    /**
     * Delivered on the main thread. In flow-switch mode it only re-enables commit and forwards the
     * JSON. Otherwise it disables commit, stores mergeOpen (null counts as false) and submits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AdditionalAgreementEvent) {
        val activity = activity ?: return
        val extraInfoModel = GsonHelper.fromJson<FinanceExtraInfoModel?>(
            event.extraInfoModelJsonStr, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson"
        )
        if (extraInfoModel?.flowSwitch == true) {
            PageEventBus.getInstanceFromOwner(activity).post(
                CommitEnabledEvent(true, event.extraInfoModelJsonStr)
            )
        } else {
            PageEventBus.getInstanceFromOwner(activity).post(CommitEnabledEvent(false))
            mergeOpen = event.isMergeOpen == true
            submitAdditionalInfo(pendingFlow)
        }
    }

    /** Closes the host 200 ms after the result page was opened, unless this fragment is gone first. */
    fun delayFinish(activity: Activity) {
        lifecycleScope.launch {
            delay(200)
            activity.finish()
        }
    }
}
