/*
 * Shows the banks supported for one fund channel in a list panel at the bottom, 80% of
 * DimenUtils.heightPixels tall. handleOnCreate reads fundChannelCode from the arguments.
 * onCreateViewBinding checks the layout and fills binding. onBindView then sets up the
 * RecyclerView and adapter and requests the list from FinancialStageFacade. onPlaceholderReady
 * sends the same request again. Lifecycle overrides pass through
 * FsSupportedBankListDialogBoostWeave for timing and return through the companion handlers and
 * private superX wrappers.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BasePlaceholderLayout
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsDialogSupportedBankListBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseViewControlDialog
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.SupportedBankListAdapter
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsIconFontTextView
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import app.applystatus.FinancialStageFacade

/**
 * @Description 支持银行列表弹窗
 */
class FsSupportedBankListDialog : FsBaseViewControlDialog() {
    /**
     * Filled only after all four required views are found; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: LayoutFsDialogSupportedBankListBinding

    @JvmField var adapter: SupportedBankListAdapter? = null

    /**
     * 资方code
     */
    var fundChannelCode: String? = null

    override fun getThemeResId(): Int {
        return 2131820935
    }

    override fun onBindView(view: View?) {
        // A RecyclerView lays out no rows without a layout manager; this gives a vertical list,
        // one row per item.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
        }

        // The adapter attaches itself inside apply, and the same instance is then stored in the
        // field, so both refer to one object.
        val adapter = SupportedBankListAdapter().apply {
            binding.recyclerView.adapter = this
        }
        this.adapter = adapter

        // 关闭按钮点击事件
        binding.imgClose.setOnClickListener {
            // Closing only dismisses; a request already sent to FinancialStageFacade is not
            // cancelled here.
            dismiss()
        }

        // fundChannelCode is passed as is, so it is null when the argument was missing. The second
        // argument is a fixed string sent with every request, and the callback receives this
        // dialog.
        FinancialStageFacade.getSupportBankList(
            fundChannelCode, "JRSYSQY",
            SupportedBankListCallback(this)
        )
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Inflated unattached whatever attachToRoot says; container only supplies layout params
        // for the root.
        val view = inflater.inflate(
            R.layout.layout_fs_dialog_supported_bank_list,
            container,
            false
        )
        // 记录当前校验的控件 id，缺失时用于报错
        var id = R.id.imgClose
        // Views are checked in the order imgClose, placeholderLayout, recyclerView, tv_title, and
        // id moves to each one before its lookup. The error therefore names the first missing
        // view. For example, with recyclerView absent, id already equals R.id.recyclerView when
        // the checks fall through.
        val imgClose = ViewBindings.findChildViewById<FsIconFontTextView>(view, R.id.imgClose)
        if (imgClose != null) {
            id = R.id.placeholderLayout
            // The placeholder layout is only checked for presence here, not kept.
            if (ViewBindings.findChildViewById<BasePlaceholderLayout>(view, R.id.placeholderLayout) != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    id = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                    if (tvTitle != null) {
                        // bind is reached only when all four lookups succeed.
                        binding = LayoutFsDialogSupportedBankListBinding.bind(view)
                        return binding
                    }
                }
            }
        }
        // Reached on the first failed lookup; getResourceName turns the stored id into a readable
        // name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun applyWindowLayout() {
        // The base layout is applied first, so the height, width and gravity set below replace
        // whatever it chose.
        super.applyWindowLayout()
        dialog?.window?.run {
            // 设置窗体样式
            val attr = attributes.apply {
                // 80% of DimenUtils.heightPixels, truncated by toInt. For example, 2400 gives 1920
                // and 1001 gives 800 rather than 800.8.
                height = (DimenUtils.heightPixels * 0.8).toInt()
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // BOTTOM anchors the full-width panel to the lower edge.
                gravity = Gravity.BOTTOM
            }
            // Writing attributes back makes the window apply the edited params.
            attributes = attr
        }
    }

    override fun onPlaceholderReady() {
        // Sends the same request as onBindView with a new callback; fundChannelCode is read at
        // call time.
        FinancialStageFacade.getSupportBankList(
            fundChannelCode, "JRSYSQY",
            SupportedBankListCallback(this)
        )
    }

    // 生命周期方法经织入类转发，由其统计耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        FsSupportedBankListDialogBoostWeave.FragmentMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FsSupportedBankListDialogBoostWeave.FragmentMethodWeaver_onCreateView(
            this,
            inflater,
            container,
            savedInstanceState
        )
    }

    override fun onResume() {
        FsSupportedBankListDialogBoostWeave.FragmentMethodWeaver_onResume(this)
    }

    override fun onStart() {
        FsSupportedBankListDialogBoostWeave.FragmentMethodWeaver_onStart(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FsSupportedBankListDialogBoostWeave.FragmentMethodWeaver_onViewCreated(this, view, savedInstanceState)
    }

    // 供织入类调用父类的生命周期方法
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun superOnResume() {
        super.onResume()
    }

    private fun superOnViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * As companion members these handlers can call the private superX wrappers, which is how the
     * weave object reaches the base lifecycle.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun handleOnCreate(dialog: FsSupportedBankListDialog, savedInstanceState: Bundle?) {
            // The base onCreate runs first, then fundChannelCode is read. It stays null if the
            // arguments or the key are missing.
            dialog.superOnCreate(savedInstanceState)
            dialog.fundChannelCode = dialog.arguments?.getString("fundChannelCode")
        }

        @JvmStatic
        fun handleOnStart(dialog: FsSupportedBankListDialog) {
            dialog.superOnStart()
        }

        @JvmStatic
        fun handleOnCreateView(
            dialog: FsSupportedBankListDialog,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            return dialog.superOnCreateView(inflater, container, savedInstanceState)
        }

        @JvmStatic
        fun handleOnResume(dialog: FsSupportedBankListDialog) {
            dialog.superOnResume()
        }

        @JvmStatic
        fun handleOnViewCreated(dialog: FsSupportedBankListDialog, view: View, savedInstanceState: Bundle?) {
            dialog.superOnViewCreated(view, savedInstanceState)
        }
    }
}
