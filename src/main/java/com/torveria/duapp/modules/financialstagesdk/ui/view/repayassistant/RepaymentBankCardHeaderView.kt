/*
 * Shows the header of the bank-card management section. createViewBinding inflates the layout and
 * checks that three required child views exist before binding. update fills in the title and
 * button text, attaches a BankCardClickListener, and reports exposure. When BankCardClickListener
 * has set linkClicked, the next handleResume posts a FeedbackSignal on the page event bus and
 * skips exposure. Otherwise handleResume reports exposure only while needExposure is set.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsRepaymentBankCardHeaderBinding
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.BankCardSectionInfo
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import event.bind.FeedbackSignal

/**
 * @description 管理绑卡的头部
 */
class RepaymentBankCardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RepaymentAssistantBaseView<BankCardSectionInfo>(context, attrs, defStyleAttr) {
    
    private lateinit var binding: ItemFsRepaymentBankCardHeaderBinding
    
    // true：点击了头部导航
    var linkClicked = false
    
    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The root is cast to ShapeConstraintLayout, so a layout with a different root type fails
        // here with a ClassCastException.
        val view = inflater.inflate(2131493598, group, false)
        val layout = view as ShapeConstraintLayout
        // 记录缺失的子 View id，用于异常信息
        var id = R.id.ivManageArrow
        // The three children are checked in order, and id is moved forward to the next child
        // before each lookup. If a lookup fails, id names the view that is missing; for example, a
        // missing tvManageBtn leaves id at R.id.tvManageBtn.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivManageArrow) != null) {
            id = R.id.tvHeaderTitle
            val headerTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvHeaderTitle)
            if (headerTitle != null) {
                id = R.id.tvManageBtn
                val manageBtn = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvManageBtn)
                if (manageBtn != null) {
                    // The binding is created only after all three children are found.
                    binding = ItemFsRepaymentBankCardHeaderBinding.bind(view)
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // Reaching this line means one of the required children is absent, so inflation fails with
        // that view's resource name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    
    override fun handleResume() {
        // Returning from the link opened by the header's click clears the flag and posts a single
        // FeedbackSignal, then returns before the exposure check.
        if (linkClicked) {
            linkClicked = false
            context?.let {
                PageEventBus.getInstanceFromContext(it).post(FeedbackSignal())
            }
            return
        }
        // Exposure is reported at most once per setting of needExposure, and only after data has
        // been bound.
        data ?: return
        if (!needExposure) return
        needExposure = false
        FinanceSensorPointMethod.trackAppExposure_4420_297()
    }
    
    
    override fun update(o: BankCardSectionInfo) {
        val data = o as BankCardSectionInfo
        super.update(data)
        binding.tvHeaderTitle.text = data.title ?: ""
        binding.tvManageBtn.text = data.manageBtn?.title ?: ""
        // A new listener is attached on every bind, so it holds the current section data and this
        // header view.
        binding.rootView.setOnClickListener(BankCardClickListener(data, this))
        FinanceSensorPointMethod.trackAppExposure_4420_297()
        // Exposure has just been reported, so the flag is cleared to stop the next handleResume
        // from reporting it again.
        needExposure = false
    }
}
