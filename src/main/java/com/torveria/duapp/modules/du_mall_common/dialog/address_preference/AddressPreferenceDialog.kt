/*
 * Shows a bottom-sheet dialog where the user picks one address preference option, plus optional
 * sub-options, and reports the picks through callback properties the caller sets. onCreate reads
 * the model and the forbidReverse flag from the arguments, createCustomContent inflates the
 * layout, and setupContent then fills the title, the subtitle with its detail popup, the tips
 * marquee and the option list. Item views change the selected flags on the same option objects
 * held in options. onConfirmClick later reads those flags and turns them into code pairs for
 * resultCallback.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.address_preference

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutAddressPreferenceDialogBinding
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceModel
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceOptionModel
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceResultModel
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBaseBottomDialog
import com.torveria.duapp.modules.du_mall_common.order.dialog.as_bottom.AsBottomView
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.widget.IconFontDrawable
import app.display.dp2px as dpToPx

/**
 * 修改地址需求偏好
 **/
class AddressPreferenceDialog : AsBaseBottomDialog() {

    override fun getTitleBarStyle(): TitleBarStyle = TitleBarStyle.CUSTOM

    private val adapter = DuModuleAdapter()

    var preferenceModel: AddressPreferenceModel? = null
    /**
     * Holds the same objects the adapter shows, so flags toggled by item views are the ones
     * onConfirmClick reads. It stays null until setupContent runs.
     */
    private var options: List<AddressPreferenceOptionModel>? = null
    /**
     * Comes from the "forbid_reverse" argument and defaults to false. It is passed to every item
     * view, and when true an empty confirm only dismisses.
     */
    private var forbidReverse = false
    private lateinit var binding: LayoutAddressPreferenceDialogBinding
    /**
     * Receives the result on confirm. onConfirmClick does not call dismiss on that path.
     */
    var resultCallback: ((AddressPreferenceResultModel?) -> Unit)? = null
    /**
     * Forwarded as-is from the item views' title/content lambdas, as is onOptionDetailSelected.
     */
    var onOptionSelected: ((title: String, content: String) -> Unit)? = null
    /**
     * Fires together with onDetailSelected, both from the detail popup's positive button.
     */
    var onDetailConfirmed: ((title: String) -> Unit)? = null
    var onDetailSelected: ((title: String, content: String) -> Unit)? = null
    var onOptionDetailSelected: ((title: String, content: String) -> Unit)? = null

    /**
     * Lazy because it reads binding, which is only assigned in createCustomContent, so the first
     * access must come after that.
     */
    private val exposureHelper by lazy {
        MallModuleExposureHelper(
            this, binding.recyclerView, adapter, false
        )
    }
    val exposureEnabled: Boolean = true

    override fun createCustomTitleBar(context: Context): AsBottomView {
        return AddressPreferenceTitleBar(context)
    }

    override fun onConfirmClick() {
        // Each entry maps the type code and option code, with null codes sent as "". For example,
        // option A selected with sub-options a1 selected and a2 not gives [A, a1], with the parent
        // before its subs.
        val preferences = mutableListOf<Map<String, String>>()
        options?.forEach {
            if (it.selected) {
                preferences.add(
                    mapOf(
                        "preferenceTypeCode" to (it.preferenceTypeCode ?: ""),
                        "preferenceOptionCode" to (it.preferenceOptionCode ?: ""),
                    )
                )
                // Only the first sub-preference group is read, and only under a selected parent.
                it.subPreferences?.getOrNull(0)?.preferenceOptions?.forEach { sub ->
                    if (sub.selected) {
                        preferences.add(
                            mapOf(
                                "preferenceTypeCode" to (sub.preferenceTypeCode ?: ""),
                                "preferenceOptionCode" to (sub.preferenceOptionCode ?: ""),
                            )
                        )
                    }
                }
            }
        }
        // With nothing selected and forbidReverse true, no callback fires. With forbidReverse
        // false, the callback gets an empty preferences list.
        if (preferences.isEmpty() && forbidReverse) {
            dismiss()
        } else {
            resultCallback?.invoke(
                AddressPreferenceResultModel(
                    subOrderNo = preferenceModel?.subOrderNo,
                    expressNo = preferenceModel?.expressNo,
                    expressType = preferenceModel?.expressType,
                    externalBizId = preferenceModel?.externalBizId,
                    preferences = preferences
                )
            )
        }
    }

    override fun createCustomContent(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ViewBinding? {
        // The view is inflated without attaching, then added by hand. parent!! throws if the
        // parent is null.
        val view = inflater.inflate(R.layout.layout_address_preference_dialog, parent, false)
        parent!!.addView(view)
        binding = LayoutAddressPreferenceDialogBinding.bind(view)
        return binding
    }

    override fun setupContent() {
        setPositiveButtonText(getStringRes(R.string.du_mall_common_sure))

        //////////////////////////////////////////.# 标题起初
        val title =
            this.preferenceModel?.preferenceMainTitle ?: this.preferenceModel?.receivingPreferenceTitle ?: ""
        // The title falls back from preferenceMainTitle to receivingPreferenceTitle, then to "".
        setTitleText(title)
        /////////////////////////////////////// 标题结束

        //////////////////////////////////////// 副标题
        val subTitle = this.preferenceModel?.preferenceSubTitle ?: this.preferenceModel?.tipsInfo?.brief ?: ""
        // The subtitle is spannable so an icon can follow the text. If context is null, it stays
        // empty.
        val subTitleBuilder = SpannableStringBuilder()
        context?.let { ctx ->
            subTitleBuilder.append(subTitle)
            val detailTitle = this.preferenceModel?.tipsInfo?.detailContent ?: ""
            // The icon and click handler appear only when both texts are non-empty. For example,
            // subtitle "x" with empty detailContent gives plain text and no click.
            if (subTitle.isNotEmpty() && detailTitle.isNotEmpty()) {
                val drawable = IconFontDrawable(
                    ctx,
                    getString(R.string.du_mall_common_icon_question_enable),
                    12.dpToPx().toFloat(),
                    null,
                    ColorStateList.valueOf(Color.parseColor("#AAAABB")),
                    null
                ).apply {
                    // The drawable needs bounds to take up space inside the span.
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                subTitleBuilder.appendDrawableSpan(4.dpToPx(), drawable = drawable)
                titleBar?.setOnSubTitleClick {
                    val tipsInfo = preferenceModel?.tipsInfo
                    // With no activity attached, a tap shows nothing.
                    activity?.let { activity ->
                        val model = MallDialogBasicModel(
                            title = tipsInfo?.detailTitle ?: "",
                            content = tipsInfo?.detailContent ?: "",
                            true,
                            positiveContent = getStringRes(R.string.du_mall_common_know),
                            positiveCallback = { _, _ ->
                                // 点角标【知道了】
                                onDetailSelected?.invoke(
                                    tipsInfo?.detailTitle ?: "",
                                    getStringRes(R.string.du_mall_common_know)
                                )
                                // The detail dialog's confirm also reports onDetailConfirmed.
                                onDetailConfirmed?.invoke(tipsInfo?.detailTitle ?: "")
                            }
                        )
                        val confirmDialog = MallDialogFactory.createDialog(activity, model)
                        // 点角标 - 出弹窗
                        confirmDialog.show(model.dialogTag)
                    }
                }
            }
        }
        titleBar?.setSubTitleText(subTitleBuilder)
        ////////////////////////////////////// 副标题
        this.preferenceModel?.remarkCopywritingDetail?.let {
            // The tips bar is shown only when remarkCopywritingDetail exists. A null copywriting
            // shows an empty marquee.
            binding.llTopTips.visibility = View.VISIBLE
            binding.marqueeText.setMarqueeText(it.copywriting ?: "")
        }
        context?.let { ctx ->
            adapter.delegate.registerView<AddressPreferenceOptionModel, AddressPreferenceItemView>(AddressPreferenceOptionModel::class.java) {
                AddressPreferenceItemView(
                    ctx, forbidReverse, { item, status ->
                        if (status) {
                            // Selecting one option clears every other option and its sub-options,
                            // so at most one parent stays selected.
                            options?.forEach {
                                if (it != item) {
                                    it.selected = false
                                    it.subPreferences?.getOrNull(0)?.preferenceOptions?.forEach { sub ->
                                        sub.selected = false
                                    }
                                }
                            }
                        } else {
                            // Deselecting clears the item's own sub-options, so no sub-option
                            // outlives its parent.
                            item.subPreferences?.getOrNull(0)?.preferenceOptions?.forEach { sub ->
                                sub.selected = false
                            }
                        }
                        // A full refresh is needed because rows other than the tapped one may have
                        // changed.
                        adapter.notifyDataSetChanged()
                    }, { title, cont ->
                        onOptionSelected?.invoke(title, cont)
                    }, { title, cont ->
                        onOptionDetailSelected?.invoke(title, cont)
                    })
            }
        }
        // Only the first preference group is listed. If it is missing, the list is empty and
        // confirm finds nothing selected.
        options = this.preferenceModel?.preferences?.getOrNull(0)?.preferenceOptions
        adapter.setItems(options ?: emptyList())
        binding.recyclerView.adapter = adapter
        // Exposure tracking stays suspended unless exposureEnabled is set.
        exposureHelper.setSuspended(!exposureEnabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The model comes from the "preference_info" argument. A missing parcel keeps any
            // model already set through the public property.
            val info = it.getParcelable<AddressPreferenceModel>("preference_info")
            info?.let { p ->
                this.preferenceModel = p
            }
            // This is read only when arguments exist. Otherwise the flag stays false.
            this.forbidReverse = it.getBoolean("forbid_reverse", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }
}
