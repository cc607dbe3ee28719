/*
 * Inflates a card variant whose FrameLayout holds a background view and back and close icons, and
 * tracks a current page; while a page is set, the back icon is hidden. While attached, the view is
 * registered on the BusProvider bus and receives SurveyEvent on the main thread. update may reset
 * page state on the previously bound model before passing the new model to the AbsModuleView base.
 * It then sizes the container and forwards the model to the current page, if one is set.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import bus.BusProvider
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.ValueObserver
import com.torveria.duapp.common.event.SurveyEvent
import com.torveria.duapp.common.widget.font.IconFontTextView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMhNpsViewV2Binding
import com.torveria.duapp.modules.du_mall_common.model.mall.MallNpsModel
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallNpsCardViewV2 : AbsModuleView<MallNpsModel>, Callback2 {

    private lateinit var binding: LayoutMhNpsViewV2Binding

    /**
     * The setter touches binding, so this may only be assigned after createViewBinding. The null
     * initializer writes the backing field directly and does not run the setter. Null shows
     * iconBack, and any page hides it.
     */
    private var currentPage: ValueObserver<MallNpsModel>? = null
        set(value) {
            field = value
            binding.iconBack.visibility = if (value == null) View.VISIBLE else View.GONE
        }

    override fun onCallback() {}

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean,
    ): ViewBinding {
        // Required views are checked in the order bgColor, iconBack, iconClose, and missingId
        // names whichever one failed for the exception below. iconClose is checked but not kept.
        val view = layoutInflater.inflate(2131494097, parent, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.bgColor
        val bgColor = ViewBindings.findChildViewById<View>(view, R.id.bgColor)
        if (bgColor != null) {
            missingId = R.id.iconBack
            val iconBack = ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iconBack)
            if (iconBack != null) {
                missingId = R.id.iconClose
                if (ViewBindings.findChildViewById<IconFontTextView>(view, R.id.iconClose) != null) {
                    // The root must be a FrameLayout. It serves as both the root and container in
                    // the binding.
                    val container = view as FrameLayout
                    val binding = LayoutMhNpsViewV2Binding(container, bgColor, iconBack, container)
                    this.binding = binding
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    val iNpsEvent: INpsEventV2?
        get() = null

    protected constructor() : super(null)

    /**
     * This registration is paired with unregister in onDetachedFromWindow, so events arrive only
     * while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusProvider.getInstance().register(this)
    }

    /**
     * The bus delivers this on the main thread. Events with a null or empty pageId return
     * immediately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCouponStatusChangeEvent(event: SurveyEvent) {
        val pageId: CharSequence? = event.pageId
        if (pageId.isNullOrEmpty()) {
            return
        }
        // Null when no model is bound yet or the bound model has no queInfoResponse.
        val queInfoPageId = data?.queInfoResponse?.pageId
        if (queInfoPageId != null) {
            pageId == queInfoPageId
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusProvider.getInstance().unregister(this)
    }

    override fun update(model: MallNpsModel) {
        // This runs before super.update, so data is still the previously bound model. The reset
        // applies when a different model arrives or the new one is on page 1, and it writes
        // currentPage = 1 on the old model.
        if (data != model || model.currentPage == 1) {
            if (currentPage == null) {
                binding.container.removeView(null)
                binding.container.addView(null)
                // Goes through the setter, which shows iconBack.
                currentPage = null
                data?.currentPage = 1
            }
        }


        super.update(model)

        binding.container.run {
            // Container height is the scaled value of 225, here with 1 as the second argument
            // where MallNpsCardView passes 3.
            val height = DesignWidthUtils.scaleWidthDefault(225, 1, false)
            val layoutParams = layoutParams as ViewGroup.LayoutParams
            layoutParams.width = layoutParams.width
            layoutParams.height = height
            this.layoutParams = layoutParams
        }

        // The model is forwarded only when a page is set.
        currentPage?.update(model)
    }

    val use375 = false
}
