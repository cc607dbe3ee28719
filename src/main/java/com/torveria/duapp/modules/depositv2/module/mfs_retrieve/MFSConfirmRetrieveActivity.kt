/*
 * Shows the MFS retrieve confirmation page. It loads page data through the view model and binds
 * the fee, item count and submit button state from its LiveData. It also accepts a receiving
 * address picked on another screen. Lifecycle overrides pass through
 * MFSConfirmRetrieveActivityBoostWeave, which calls back into the dispatch methods that run the
 * super implementations. Tapping commit builds an MFSCommitRetrieveRequestModel from the submit
 * helper's view model, logs it as JSON and sends it through DepositFacadeV2, with
 * RecaptionApplyCallback handling the reply.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.log2.AppLogger
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.formatAmount
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.deposit.databinding.ActivityMfsBatchRecaptionProductBinding
import com.torveria.duapp.modules.depositv2.http.DepositFacadeV2
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper.MFSRetrieveSubmitHelper
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper.RecaptionApplyCallback
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.MFSCommitRetrieveRequestModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.viewmodel.MFSConfirmRetrieveViewModel
import com.torveria.duapp.modules.depositv2.module.recaption.model.AddressRetrieveModel
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.model.UsersAddressModel

@Route(path = "/deposit/MfsConfirmRetrievePage")
class MFSConfirmRetrieveActivity : BaseLeftBackActivity() {
    companion object {
        const val DEFAULT_FLAG2 = 0
    }

    /**
     * Assigned only in createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMfsBatchRecaptionProductBinding

    private val viewModel by viewModels<MFSConfirmRetrieveViewModel>()

    /**
     * Built lazily on the first commit tap; the request reads all its fields from
     * helper.viewModel, not directly from viewModel.
     */
    private val submitHelper by lazy {
        MFSRetrieveSubmitHelper(this)
    }

    /**
     * Filled from the intent's "uniqueCode" extra by the ARouter injector; stays null when that
     * extra is absent.
     */
    @Autowired
    @JvmField
    var uniqueCode: String? = null

    override fun onLeaveForeground() {
        viewModel.fetchData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 123 carries an address; any other result is
        // ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode != 123) {
            return
        }
        // A missing "addressModel" extra leaves the shown address and the view model untouched.
        val addressModel = data?.getParcelableExtra<UsersAddressModel>("addressModel")
        if (addressModel != null) {
            val retrieveAddress = AddressRetrieveModel(
                addressModel.userAddressId,
                addressModel.address,
                addressModel.newAddress,
                addressModel.mobile,
                addressModel.name,
                addressModel.province,
                addressModel.city,
                addressModel.district,
                addressModel.street,
                2,
                1
            ).apply {
                // The integer flag becomes a Boolean: 1 gives true, any other value gives false.
                isDeWuAddress = addressModel.isDeWuAddress == 1
            }
            // Records the picked address on the view model, with addSourceType set to 2 for an
            // address chosen this way.
            viewModel.addressId = addressModel.userAddressId
            viewModel.addSourceType = 2
            binding.retrieveTypeView.bindReceiveAddress(retrieveAddress, true)
        }
    }


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflates unattached, whatever attachToRoot says, and keeps the binding so
        // initView and the click handler can reach its views.
        return ActivityMfsBatchRecaptionProductBinding.inflate(inflater, container, false).apply {
            binding = this
        }
    }

    override fun initData() {
        // Starts the page load; the outcome arrives through pageResult, which initView observes.
        viewModel.fetchData()
        binding.btnCommit.setDefaultClickListener {
            val helper = submitHelper
            val retrieveViewModel = helper.viewModel
            val uniqueCode = retrieveViewModel.uniqueCode
            // A single non-empty uniqueCode wins: a code "A1" gives listOf("A1"), while a null or
            // empty code falls back to uniqueCodeList.
            val uniqueCodeList = if (!uniqueCode.isNullOrEmpty()) {
                listOf(retrieveViewModel.uniqueCode ?: "")
            } else {
                retrieveViewModel.uniqueCodeList
            }
            // Address fields are sent only when isRetrieveToUser is exactly true; false or an
            // unset value sends null for both.
            val addressId = if (retrieveViewModel.isRetrieveToUser.value == true) retrieveViewModel.addressId else null
            val addSourceType = if (retrieveViewModel.isRetrieveToUser.value == true) retrieveViewModel.addSourceType else null
            // Switching to "DF" forces pay type "2"; otherwise the pay type only applies when shipping to the user
            val expressPayType = when {
                retrieveViewModel.changeToDF.value == true -> "2"
                retrieveViewModel.isRetrieveToUser.value == true -> retrieveViewModel.currentExpressPayInfo.value?.expressPayType
                else -> null
            }
            // The express type follows the same rule, so it is null unless the goods go to the
            // user.
            val expressType = if (retrieveViewModel.isRetrieveToUser.value == true) {
                retrieveViewModel.currentExpress.value?.expressType
            } else {
                null
            }
            // The seventh argument is always null on this path; useBalancePay is passed by name.
            val request = MFSCommitRetrieveRequestModel(
                uniqueCodeList,
                addressId,
                addSourceType,
                retrieveViewModel.requestId,
                retrieveViewModel.currentRetrieveType.value,
                retrieveViewModel.warehouseZoneCode,
                null,
                expressPayType,
                expressType,
                useBalancePay = retrieveViewModel.useBalancePay
            )
            // The whole request is logged before sending, so each submit attempt leaves a log line
            // even when the call fails.
            AppLogger.tag("MFS_RETRIEVE_DEPOSIT")
                .i("mfsCommitRetrieveApply/ start:" + GsonHelper.toJson(request))
            // Reply handling lives in RecaptionApplyCallback, which receives both the helper and
            // the helper's activity.
            DepositFacadeV2.mfsCommitRetrieveApply(request, RecaptionApplyCallback(helper, helper.activity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Routes the load outcome to one of the three private handlers below.
        viewModel.pageResult.observeLoadResult(
            this,
            onSuccess = {
                loadPageSuccess()
            },
            onFailure = {
                // A business error (the server's code) goes to the error view; a failed request to loadPageError.
                if (it.isBizError) loadPageBizFailed(it.code, it.msg) else loadPageError()
            }
        )
        viewModel.totalRetrieveFee.observe(this) {
            // The fee row is shown only for a positive total; a total of 0 hides it, but the price
            // text is still set.
            binding.recaptionFeeGroup.isVisible = it > 0
            binding.tvFee.setPriceWithSizes(
                15,
                22,
                formatAmount(it, "0.00", true)
            )
        }
        viewModel.totalRetrieveNum.observe(this) {
            // A null count is shown as 0, giving "共0件".
            binding.tvRecaptionCount.text = "共${it ?: 0}件"
        }

        viewModel.disableSubmitButton.observe(this) {
            // Only an explicit true disables the button; false or null leaves it enabled.
            binding.btnCommit.isEnabled = it != true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override forwards to the weave object, which times the matching dispatch
        // method; skipping dispatchCreate would skip super.onCreate, and Android throws
        // SuperNotCalledException.
        MFSConfirmRetrieveActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        MFSConfirmRetrieveActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        MFSConfirmRetrieveActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Called back by the weave object. It must keep the super call so the framework's lifecycle
     * requirement holds.
     */
    fun dispatchCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun dispatchResume() {
        super.onResume()
        // Reload once after returning from the service-opening flow
        if (viewModel.openServiceRefresh) {
            viewModel.fetchData()
            viewModel.openServiceRefresh = false
        }
    }

    fun dispatchStart() {
        super.onStart()
    }

    /**
     * 触发页面加载后，页面加载成功
     */
    private fun loadPageSuccess() {
        onRefresh2()
    }

    /**
     * 触发页面加载后，页面加载业务失败
     */
    private fun loadPageBizFailed(errorCode: Int, errorMsg: String?) {
        // Refreshes the same way as a success, then reports the error event. A null errorMsg is
        // sent as the text "null" by the string template.
        onRefresh2()
        BM.mall().report(
            "mall_merchant_deposit_mfs_recaption_error", mapOf(
                "desc" to "MFS确认取回",
                "errorCode" to "$errorCode",
                "errorMsg" to "$errorMsg",
            )
        )
    }

    /**
     * 触发页面加载后，页面加载接口错误
     */
    private fun loadPageError() {
        // Unlike a business failure, a request error calls onRetry and reports nothing.
        onRetry()
    }


}
