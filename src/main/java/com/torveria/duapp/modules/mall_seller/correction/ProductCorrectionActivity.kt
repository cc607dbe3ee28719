/*
 * Hosts the product-correction form: it takes the product's spu and category data from route
 * injection or, failing that, from intent extras, and hands it to ProductCorrectionViewModel.
 * initView2 builds a CorrectionViewEngine over the RecyclerView and requests the correction menu
 * for the product's three category ids; a non-empty result is pushed into menuListLiveData. The
 * submit button shows or hides with enableSubmitLiveData and, when tapped with a non-empty form,
 * hands off to SubmitCorrectionRunnable after login. onCreate, onStart and onResume go through
 * ProductCorrectionActivityBoostWeave, which times each step and calls back into the companion to
 * reach the superclass.
 */
package com.torveria.duapp.modules.mall_seller.correction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.LoginHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.widget.PlaceholderLayout
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.correction.CorrectionMenuModel
import com.torveria.duapp.modules.du_mall_common.model.correction.ProductCorrectionPrimitiveInfoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import androidx.lifecycle.Observer
import com.torveria.duapp.modules.mall_seller.correction.model.PhotoErrorWidgetModel
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionPhotoGridView
import com.torveria.duapp.modules.mall_seller.databinding.SellerActivityProductCorrectionBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import api.model.SimpleErrorMsg
import kotlin.jvm.JvmField

@Route(path = "/seller/ProductCorrection")
class ProductCorrectionActivity : BaseLeftBackActivity() {

    @Autowired
    @JvmField
    var spuInfo: ProductCorrectionPrimitiveInfoModel? = null

    /**
     * 售价
     */
    @Autowired
    @JvmField
    var sellPrice: String? = null

    @Autowired
    @JvmField
    var selectLevel1Code: String? = null

    @Autowired
    @JvmField
    var selectLevel2Code: String? = null

    /**
     * The injected fields are copied into the view model only on first access, so later changes to
     * spuInfo do not reach it; initView2 fills spuInfo before its first use of viewModel so the
     * extras fallback is included.
     */
    val viewModel: ProductCorrectionViewModel by lazy {
        val vm =
            (this as? AppCompatActivity ?: error("ProductCorrectionViewModel context must be AppCompatActivity"))
                .let {
                    ViewModelProvider(it).get(ProductCorrectionViewModel::class.java)
                }

        vm.primitiveInfo = spuInfo
        vm.selectedLevel1Code = sellPrice
        vm.selectedLevel2Code = selectLevel1Code
        vm.selectedLevel3Code = selectLevel2Code
        vm
    }

    /**
     * Set in initView2; onActivityResult and the submit click both read it, so they depend on
     * initView2 having run.
     */
    lateinit var correctionEngine: CorrectionViewEngine

    /**
     * Assigned inside createViewBinding; initView2 reads it, so the binding must already exist by
     * then.
     */
    private lateinit var mBinding: SellerActivityProductCorrectionBinding

    /**
     * Passed to both submission progress dialogs, which makes them cancelable.
     */
    val cancelable = true

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        val view = inflater.inflate(2131494424, parent, false)
        // id always names the view being checked, so a failed lookup reports that view: with
        // placeholderLayout present but recyclerView missing, id is recyclerView at the throw.
        var id = R.id.placeholderLayout
        // placeholderLayout only has to exist; it is not stored in the binding.
        if (ViewBindings.findChildViewById<PlaceholderLayout>(view, R.id.placeholderLayout) != null) {
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                id = R.id.submitBtn
                val submitBtn = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.submitBtn)
                if (submitBtn != null) {
                    return SellerActivityProductCorrectionBinding(view as LinearLayout, recyclerView, submitBtn)
                        .also { mBinding = it }
                }
            }
        }
        // Reached only when one of the three required children is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The menu is requested again on both foreground transitions, as well as once in initView2.
     */
    override fun onEnterForeground() {
        loadCorrectionMenu()
    }

    override fun onLeaveForeground() {
        loadCorrectionMenu()
    }

    /**
     * Does nothing when primitiveInfo is null; otherwise queries the menu by level-1, level-2 and
     * leaf category id.
     */
    private fun loadCorrectionMenu() {
        viewModel.primitiveInfo?.let {
            SellerFacade.getCorrectionMenu(
                it.level1CategoryId,
                it.level2CategoryId,
                it.categoryId,
                object : ToastErrorCallback<List<CorrectionMenuModel>>(this) {
                    // The request start calls onRetry; a business error and a null or empty result
                    // both end in onRefresh2, and only a non-empty list reaches onLoadMore.
                    override fun onStart() {
                        super.onStart()
                        onRetry()
                    }

                    override fun onBzError(error: SimpleErrorMsg<List<CorrectionMenuModel>>?) {
                        super.onBzError(error)
                        onRefresh2()
                    }

                    override fun onSuccess(data: List<CorrectionMenuModel>?) {
                        super.onSuccess(data)
                        if (data.isNullOrEmpty()) {
                            onRefresh2()
                        } else {
                            viewModel.menuListLiveData.value = data
                            onLoadMore()
                        }
                    }
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val engine = correctionEngine
        // Only an OK result for request code 200 is handled; the returned "image" extra is the url
        // of a photo to drop from the evidence grid.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            val image = data?.getStringExtra("image")
            // Only a grid currently present in the RecyclerView's view hierarchy is found by its
            // tag; otherwise the result is ignored.
            val gridView: ProductCorrectionPhotoGridView? =
                engine.recyclerView.findViewWithTag("product-correction-photo=grid-view")
            if (gridView != null && image != null) {
                // Drop the photo whose url came back from the preview page
                val photoList = gridView.photoList
                // Only the first PhotoErrorWidgetModel with a matching url is removed, so with
                // duplicate urls each result removes one copy; other entry types are never
                // matched.
                val model = photoList.filterIsInstance<PhotoErrorWidgetModel>().firstOrNull { it.url == image }
                if (model == null || !photoList.remove(model)) {
                    return
                }
                // Rebinding with the existing widget model and the shortened list makes the
                // removal show on screen.
                gridView.bindData(gridView.widgetModel, photoList)
            }
        }
    }

    override fun initView2() {

        // Fallback when nothing was injected: each missing id extra defaults to 0, so extras
        // holding only spuId=5 give categoryId 0 and both level ids 0; the remaining fields get
        // fixed defaults.
        if (spuInfo == null && intent.hasExtra("spuId")) {
            spuInfo = ProductCorrectionPrimitiveInfoModel(
                intent.getLongExtra("spuId", 0L),
                intent.getIntExtra("categoryId", 0),
                intent.getIntExtra("level1CategoryId", 0),
                intent.getIntExtra("level2CategoryId", 0),
                "",
                "",
                "",
                0L
            )
        }

        // The engine keeps the RecyclerView, which onActivityResult later searches, and supplies
        // the adapter it displays.
        correctionEngine = CorrectionViewEngine(this, spuInfo?.spuId.toSafeString(), viewModel).also {
            with(mBinding.recyclerView) {
                it.recyclerView = this
                layoutManager = LinearLayoutManager(context)
                adapter = it.adapter
            }
        }

        loadCorrectionMenu()

        mBinding.submitBtn.setDefaultClickListener {
            // Taps are ignored while the engine has no items or no product info is set.
            if (!correctionEngine.items.isNullOrEmpty() && viewModel.primitiveInfo != null) {
                submitCorrection()
            }
        }

        // Only an explicit false hides the button; true and null both leave it visible.
        viewModel.enableSubmitLiveData.observe(this, Observer { enabled: Boolean? ->
            mBinding.submitBtn.visibility = if (enabled != false) View.VISIBLE else View.GONE
        })
    }

    private fun submitCorrection() {
        // Once logged in (at once when already logged in), SubmitCorrectionRunnable checks the
        // form, uploads the evidence photos when there are any and posts the correction.
        LoginHelper.loginWithCallback(this, SubmitCorrectionRunnable(this))
    }

    // Lifecycle calls are routed through the weaver, which times them
    override fun onCreate(savedInstanceState: Bundle?) {
        // These overrides do not call super themselves; the weaver reaches it through the
        // companion and callSuperOn helpers, and dropping that path would leave the super call
        // out, which Android reports with SuperNotCalledException.
        ProductCorrectionActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        ProductCorrectionActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        ProductCorrectionActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    private fun callSuperOnResume() {
        super.onResume()
    }

    private fun callSuperOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    private fun callSuperOnStart() {
        super.onStart()
    }

    companion object {
        const val initTrigger = 0
        const val DEFAULT_INDEX = 0

        /**
         * Runs super.onResume first, then logs a page-view event; with no spuInfo the spu_id value
         * is the string "null", since toString on a null receiver yields it.
         */
        @JvmStatic
        fun trackOnResume(activity: ProductCorrectionActivity) {
            activity.callSuperOnResume()

            val record = ArrayMap<String?, String?>(8).apply {
                put("spu_id", activity.spuInfo?.spuId.toString())
                put("page_title", "信息纠错")
            }

            SensorTracker.track("trade_common_pageview", "1026", "", record)
        }

        @JvmStatic
        fun invokeOnCreate(activity: ProductCorrectionActivity, bundle: Bundle?) {
            activity.callSuperOnCreate(bundle)
        }

        @JvmStatic
        fun invokeOnStart(activity: ProductCorrectionActivity) {
            activity.callSuperOnStart()
        }
    }
}
