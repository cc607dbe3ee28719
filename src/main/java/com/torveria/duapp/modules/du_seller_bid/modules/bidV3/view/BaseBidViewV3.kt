/*
 * Provides a base FrameLayout for the seller bid V3 sections, tied to the hosting activity's
 * SellerBidVMV3. Construction inflates content from createViewBinding or, failing that, a non-zero
 * layoutId, passes the view to ViewLifecycleHelper.bindLifecycle, and hooks exposure tracking.
 * From onCreate on, each bid model emission goes to onSellerBidChanged and then restarts exposure.
 * A BidExposureEvent on the activity's PageEventBus restarts it too, and each exposure callback
 * calls onBidExposure.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import app.log2.AppLogger
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidExposureEvent
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm.SellerBidVMV3
import java.lang.ref.WeakReference

open class BaseBidViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    val vm: SellerBidVMV3 by requireActivity().let { activity ->
        ViewModelLazy(SellerBidVMV3::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    }
    protected val sellerBidModel: SellerBidModel?
        get() = vm.bidModelLiveData.value

    protected open val layoutId: Int
        get() = 0

    /**
     * Called from init, before a subclass's property initializers run, so overrides (and layoutId)
     * must not read subclass fields.
     */
    protected open fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        mount: Boolean
    ): ViewBinding? {
        return null
    }

    protected open fun onSellerBidChanged(bidModel: SellerBidModel?) {

    }

    /** Focuses the price input and opens the soft keyboard; only the price input views have one. */
    open fun showAmountInputSoftKeyboard() {
    }

    /**
     * Declared above init so it is already set when init reads viewExposureHelper; placed below
     * init, that read would hit a null field.
     */
    private val exposureHelperLazy: Lazy<ViewExposureHelper> = lazy {
        ViewExposureHelper(requireActivity(), this, null)
    }

    protected open fun onBidExposure() {
        AppLogger.info("BaseBidView onBidExposure -> ${this::class.java.simpleName}")
    }

    init {
        ViewLifecycleHelper.bindLifecycle(this)
        // A non-null binding wins; otherwise a layoutId of 0 leaves the view empty.
        createViewBinding(LayoutInflater.from(context), this, false)?.let {
            addView(it.root)
        } ?: let {
            val layoutId: Int = this.layoutId
            if (layoutId != 0) {
                inflate(layoutId, true)
            }
        }
        // ExposureObserver keeps only a weak reference, so this activity-owned registration does
        // not keep the view alive.
        PageEventBus.getInstanceFromOwner(requireActivity())
            .of(BidExposureEvent::class.java)
            .observe(requireActivity(), ExposureObserver(this))
        viewExposureHelper.exposureDelegate.exposureCallback = {
            onBidExposure()
        }
    }

    protected val viewExposureHelper: ViewExposureHelper
        get() = exposureHelperLazy.value


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // LiveData also delivers the current value once the owner is active, so the first model
        // reaches onSellerBidChanged without a change.
        vm.bidModelLiveData.observe(owner) {
            onSellerBidChanged(it)
            viewExposureHelper.startExposure(false)
        }
    }

    protected class ExposureObserver(view: BaseBidViewV3) : Observer<BidExposureEvent> {

        private val viewRef = WeakReference(view)

        override fun onChanged(value: BidExposureEvent) {
            // Events that arrive after the view has been collected are ignored.
            viewRef.get()?.viewExposureHelper?.startExposure(false)
        }
    }


    companion object {
        const val defaultState = 0
    }

}
