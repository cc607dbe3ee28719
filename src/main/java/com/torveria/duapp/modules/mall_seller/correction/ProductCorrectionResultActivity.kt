/*
 * Shows a result screen with a tinted home indicator, text formatted from the resultNumber extra,
 * and a remote check image. createViewBinding inflates the layout and stores binding, and initData
 * then fills it, so binding must be set before initData runs. The lifecycle overrides hand control
 * to the weave helper, which calls back the invokeSuper methods to run the framework's own
 * callbacks.
 */
package com.torveria.duapp.modules.mall_seller.correction

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.mall_seller.databinding.SellerActivityProductCorrectionResultBinding
import app.host.HostConfig

@Route(path = "/seller/ProductCorrectionResult")
class ProductCorrectionResultActivity : BaseLeftBackActivity() {

    /**
     * It is set only inside createViewBinding, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SellerActivityProductCorrectionResultBinding

    /**
     * The ARouter injector fills it from the "resultNumber" intent extra; it stays null when the
     * extra is absent.
     */
    @JvmField
    @Autowired
    var resultNumber: String? = null

    override fun initView2() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // SRC_ATOP gives the drawable the colour while keeping its shape, and the result becomes
        // the toolbar's home indicator; a null drawable leaves the default in place.
        ContextCompat.getDrawable(this, 2131230749)?.let {
            it.setColorFilter(ContextCompat.getColor(this, 2131099703), PorterDuff.Mode.SRC_ATOP)
            supportActionBar?.setHomeAsUpIndicator(it)
        }
        binding.tvResult.text = getString(2131757845, resultNumber)
        val options = binding.ivSuccess.loadUrl(
            "${HostConfig.getHttpsUrl("apk")}/exampleApp/Android_Config/resource/mall/app/product_detail/ic_product_correction_result_check.png"
        )
        options.setScaleType(DuScaleType.FIT_XY)
        options.bindView()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflates the layout and binds its child views, failing on the first missing id
        val view = inflater.inflate(2131494425, parent, false)
        // Inflation ignores attachToParent and never attaches. missingId is advanced before each
        // lookup, so the exception names the view that was absent.
        var missingId = R.id.ivSuccess
        val ivSuccess = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivSuccess)
        if (ivSuccess != null) {
            missingId = R.id.tvResult
            val tvResult = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvResult)
            if (tvResult != null) {
                // The root is cast to LinearLayout, so any other root type throws
                // ClassCastException.
                binding = SellerActivityProductCorrectionResultBinding(view as LinearLayout, ivSuccess, tvResult)
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Lifecycle callbacks go through the weaver, which times the super calls
    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper calls invokeSuperOnCreate, so dropping that call would skip the framework's
        // onCreate entirely.
        ProductCorrectionResultActivityBoostWeave.activityMethodWeaverOnCreate(this, savedInstanceState)
    }

    override fun onResume() {
        ProductCorrectionResultActivityBoostWeave.activityMethodWeaverOnResume(this)
    }

    override fun onStart() {
        ProductCorrectionResultActivityBoostWeave.activityMethodWeaverOnStart(this)
    }

    /**
     * These wrappers let the helper, which lives outside the class, reach the superclass
     * callbacks.
     */
    fun invokeSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun invokeSuperOnStart() {
        super.onStart()
    }

    fun invokeSuperOnResume() {
        super.onResume()
    }
}
