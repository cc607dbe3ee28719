/*
 * Shows a bottom sheet with an income breakdown built from an ODIncomeModel passed in the fragment
 * arguments. onCreate reads the model, onCreateViewBinding inflates the layout and keeps its
 * binding, and initView fills the header and adds one row per fee item to contentLayout. Items
 * without sub fees get a single-row layout, and items with sub fees get a layout that lists each
 * sub fee beneath the item. On either kind of row, a non-empty feeRemark shows an icon that opens
 * a DuCommonDialog with the remark, and a non-empty jumpLink shows a control that opens the link
 * through RouterHelper.
 */
package com.torveria.duapp.modules.tcc.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.DuCommonDialog
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomSheetDialog
import com.torveria.duapp.modules.du_mall_common.extension.setMargins
import com.torveria.duapp.modules.tcc.databinding.DialogBillCompositionIncomeBinding
import com.torveria.duapp.modules.tcc.databinding.ItemBillCompositionIncomeMutableBinding
import com.torveria.duapp.modules.tcc.databinding.ItemBillCompositionIncomeSingleBinding
import com.torveria.duapp.modules.tcc.databinding.ItemBillCompositionIncomeSubBinding
import com.torveria.duapp.modules.tcc.model.ODIncomeModel
import app.display.ScreenUtils
import app.router.RouterHelper

class ODIncomeDialog : MallBaseBottomSheetDialog() {

    /**
     * Stays null when the "incomeModel" argument is absent; initView then falls back to empty
     * strings and an empty list, so the sheet shows a blank header and no rows.
     */
    private var incomeModel : ODIncomeModel ?= null
    /**
     * Set only in onCreateViewBinding, so initView must run after it or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBillCompositionIncomeBinding

    override fun hasFixedHeight(): Boolean = true

    /**
     * The sheet height is 432 dp converted to pixels for the screen density, however many fee rows
     * are added.
     */
    override fun getContentHeight(): Int = ScreenUtils.dpToPx(432f)

    override fun initView(view: View?) {
        binding.iconView.setDefaultClickListener {
            this.dismissAllowingStateLoss()
        }
        binding.titleText.text = incomeModel?.overlayTitle ?: ""
        binding.subtitleText.text = incomeModel?.feeDesc ?: ""
        binding.amountText.text = incomeModel?.feeAmountText ?: ""
        val incomeList = incomeModel?.feeItemList ?: emptyList()
        binding.contentLayout.run {
            // Clears earlier rows so a repeated initView call does not duplicate them.
            removeAllViews()
            incomeList.forEach { income ->
                // Items without sub fees use the single-row layout, the others list their sub fees below
                if (income.subFeeItemList.isNullOrEmpty()) {
                    // Inflating with a null parent means the row's root layout attributes are not
                    // applied; addView gives it contentLayout's default layout params instead.
                    LayoutInflater.from(this@ODIncomeDialog.context).inflate(R.layout.item_bill_composition_income_single, null, false).run {
                        val itemBinding = ItemBillCompositionIncomeSingleBinding.bind(this)
                        itemBinding.tvLabel.text = income.feeDesc ?: ""
                        itemBinding.tvPrice.text = income.feeAmountText ?: ""
                        if (income.feeRemark.isNullOrEmpty()) {
                            itemBinding.tvQuestion.visibility = View.GONE
                        } else {
                            itemBinding.tvQuestion.visibility = View.VISIBLE
                        }
                        if (income.jumpLink.isNullOrEmpty()) {
                            itemBinding.tvEntrance.visibility = View.GONE
                        } else {
                            itemBinding.tvEntrance.visibility = View.VISIBLE
                        }
                        // The click handler is attached only when a remark exists, which matches
                        // the icon being visible just in that case.
                        if (!income.feeRemark.isNullOrEmpty()) {
                            itemBinding.tvQuestion.setDefaultClickListener {
                                DuCommonDialog.Builder().apply {
                                    this.title = income.feeDesc ?: ""
                                    // feeRemark is known to be non-empty here because of the guard
                                    // above; the title falls back to an empty string when feeDesc
                                    // is null.
                                    this.content = income.feeRemark
                                    setCompleteStrOrDefault()
                                }.build().showInFragment(this@ODIncomeDialog)
                            }
                        }
                        if (!income.jumpLink.isNullOrEmpty()) {
                            itemBinding.tvEntrance.setDefaultClickListener {
                                // jumpLink is passed with a null bundle, so the route gets no
                                // extra arguments.
                                RouterHelper.openUrlWithBundle(this@ODIncomeDialog.context, income.jumpLink, null)
                            }
                        }
                        // Here this is the inflated row view, not the dialog, so the row itself is
                        // appended after the rows already added.
                        binding.contentLayout.addView(this)
                    }
                } else {
                    LayoutInflater.from(this@ODIncomeDialog.context).inflate(R.layout.item_bill_composition_income_mutable, null, false).run {
                        val itemBinding = ItemBillCompositionIncomeMutableBinding.bind(this)
                        itemBinding.titleText.text = income.feeDesc ?: ""
                        itemBinding.amountText.text = income.feeAmountText ?: ""
                        if (income.feeRemark.isNullOrEmpty()) {
                            itemBinding.titleIcon.visibility = View.GONE
                        } else {
                            itemBinding.titleIcon.visibility = View.VISIBLE
                        }
                        if (income.jumpLink.isNullOrEmpty()) {
                            itemBinding.arrowIcon.visibility = View.GONE
                        } else {
                            itemBinding.arrowIcon.visibility = View.VISIBLE
                        }
                        if (!income.feeRemark.isNullOrEmpty()) {
                            itemBinding.titleIcon.setDefaultClickListener {
                                DuCommonDialog.Builder().apply {
                                    this.title = income.feeDesc ?: ""
                                    this.content = income.feeRemark
                                    setCompleteStrOrDefault()
                                }.build().showInFragment(this@ODIncomeDialog)
                            }
                        }
                        if (!income.jumpLink.isNullOrEmpty()) {
                            itemBinding.arrowIcon.setDefaultClickListener {
                                RouterHelper.openUrlWithBundle(this@ODIncomeDialog.context, income.jumpLink, null)
                            }
                        }
                        // Empties the nested container before the sub rows are added, so it holds
                        // exactly one row per sub fee.
                        itemBinding.contentLayout.removeAllViews()
                        itemBinding.contentLayout.isVisible = (income.subFeeItemList ?: emptyList()).isNotEmpty()
                        (income.subFeeItemList ?: emptyList()).forEachIndexed { index, feeItem ->
                            LayoutInflater.from(this@ODIncomeDialog.context).inflate(R.layout.item_bill_composition_income_sub, null, false).run {
                                val subItemBinding = ItemBillCompositionIncomeSubBinding.bind(this)
                                subItemBinding.tvSubLabel.text = feeItem.feeDesc ?: ""
                                subItemBinding.tvSubPrice.text = feeItem.feeAmountText ?: ""
                                // Sub rows are appended in list order inside this item's own
                                // container, not in the dialog's top-level contentLayout.
                                itemBinding.contentLayout.addView(subItemBinding.root)
                                // Every sub row after the first is spaced from the one above
                                if (index != 0) {
                                    // For three sub fees the top margins are 0, 8 dp and 8 dp, so
                                    // only the gaps between rows are spaced.
                                    subItemBinding.root.setMargins(top = ScreenUtils.dpToPx(8f))
                                }
                            }
                        }
                        // The whole item, with its sub rows already attached, joins the dialog
                        // list only after it is fully built.
                        binding.contentLayout.addView(itemBinding.root)
                    }
                }
            }
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The binding is stored as a side effect so that initView can reach its views, and the
        // same binding is returned to the base class.
        return DialogBillCompositionIncomeBinding.inflate(inflater, container, attachToRoot).also { binding = it }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view is set up, so the model is ready when initView runs; the key must
        // match the one the caller puts in the arguments.
        incomeModel = arguments?.getParcelable("incomeModel")
    }

}
