/*
 * A ConstraintLayout product card that hands its sub-views and data binding to a list of pluggable
 * funcs. addFuncs stores the listeners and the source, appends the funcs and calls init on each
 * held func so it can attach its views, then reports how long after construction this happened.
 * update stores the model and passes it to every func's bindData in the order the funcs were
 * added. Clicks and the run callback forward the current model to the sensor listener and the
 * click lambda, and do nothing until update has supplied data.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.TraceCompat
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.ModuleReleasable
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductItemEventListener
import com.torveria.duapp.modules.du_mall_common.utils.product.func.ProductItemFunc
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel
import app.debug.EnvFlags

/**
 * @Description :  产品基础定义
 */
open class BaseMallProductItemView<M : BaseProductItemModel> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Callback2, ModuleReleasable, ValueObserver<M> {

    /**
     * Shared square image sizes, computed once when the class loads: the large size scales design
     * width 174 and the small one 147, each through the same call for both width and height.
     */
    companion object {
        @JvmField
        val largeImageOptions =
            ImageSize(
                DesignWidthUtils.scaleWidthDefault(174, 3, false),
                DesignWidthUtils.scaleWidthDefault(174, 3, false)
            )

        @JvmField
        val smallImageOptions =
            ImageSize(
                DesignWidthUtils.scaleWidthDefault(147, 3, false),
                DesignWidthUtils.scaleWidthDefault(147, 3, false)
            )
    }

    var data: M? = null
    /**
     * Kept as Any and cast back to ProductItemFunc on every use. addFuncs runs init over the whole
     * list, so a second call would init the funcs from the first call again.
     */
    private val productFuncs: ArrayList<Any> = arrayListOf()

    val productFuncList: List<Any>
        get() = productFuncs

    private var sensorFunc: ProductItemEventListener<M>? = null
    private var clickListener: ((M, ValueObserver<M>) -> Unit)? = null

    /**
     * Monotonic clock taken at construction, so the duration reported in addFuncs is not affected
     * by wall-clock changes.
     */
    private val createdAt = SystemClock.elapsedRealtime()

    var productSource = "other"

    init {
        // The model is stamped with the image URL actually loaded before any listener runs, so
        // both listeners can read it. The sensor listener is always notified before the click
        // lambda.
        setDefaultClickListener {
            val data = this.data ?: return@setDefaultClickListener
            data.realLoadUrl =
                findViewById<DuImageLoaderView>(R.id.base_product_img)?.realUrl.toSafeString()
            sensorFunc?.onAction(data, this)
            clickListener?.invoke(data, this)
        }
    }

    fun setSensorFunc(sensorFunc: ProductItemEventListener<M>?) {
        this.sensorFunc = sensorFunc
    }

    fun setClickListener(productClick: ((M, ValueObserver<M>) -> Unit)?) {
        clickListener = productClick
    }

    fun addFuncs(
        funcs: List<ProductItemFunc<M, BaseMallProductItemView<M>>>,
        eventListener: ProductItemEventListener<M>?,
        clickListener: ((M, ValueObserver<M>) -> Unit)?,
        productSource: String
    ) {
        this.productSource = productSource
        this.sensorFunc = eventListener
        this.clickListener = clickListener
        productFuncs.addAll(funcs)
        productFuncs.forEachIndexed { _, component ->
            (component as ProductItemFunc<M, BaseMallProductItemView<M>>).init(this)
        }
        // Duration is milliseconds since construction as a string, e.g. created at 1000 and funcs
        // added at 1025 gives "25".
        BM.mall().trackSection(
            "product_creator_section",
            mapOf(
                "source" to productSource,
                "duration" to (SystemClock.elapsedRealtime() - createdAt).toString()
            )
        )
        // the list of funcs is reported only once per product source
        if (!ProductTracker.cache.containsKey(productSource)) {
            // The shared cache is keyed by source, so only the first card of each source reports
            // its func names, as a JSON array.
            ProductTracker.cache[productSource] = true
            val params = LinkedHashMap<String, String>()
            params["funcList"] = GsonHelper.toJson(funcs.map { it.name() })
            BM.mall().trackSection("product_initFunc_section", params)
        }
    }

    final override fun update(data: M) {
        this.data = data
        // Each func sees the model only after data has been set, so click and run use the same
        // model that was bound.
        productFuncs.forEachIndexed { _, component ->
            with(component as ProductItemFunc<M, BaseMallProductItemView<M>>) {
                bindData(this@BaseMallProductItemView, data)
            }
        }
    }

    /**
     * Exposure callback: reports the bound model to the sensor listener, and skips silently before
     * the first update.
     */
    final override fun run() {
        this.data ?: return
        sensorFunc?.onExpose(this.data!!, this)
    }

    final override fun release() {

    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Begin and end are guarded by the same flag, so the trace sections stay paired as long as
        // the flag does not change during super.onLayout.
        if (EnvFlags.enabled) {
            TraceCompat.beginSection("onLayout#${this.javaClass.simpleName}")
        }
        super.onLayout(changed, l, t, r, b)
        if (EnvFlags.enabled) {
            TraceCompat.endSection()
        }
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (EnvFlags.enabled) {
            TraceCompat.beginSection("onMeasure#${this.javaClass.simpleName}")
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (EnvFlags.enabled) {
            TraceCompat.endSection()
        }
    }
}
