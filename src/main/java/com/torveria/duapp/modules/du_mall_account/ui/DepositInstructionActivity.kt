/*
 * Loads the deposit instruction detail and draws one white, rounded card per deposit account into
 * llContent. initData collects the facade's flow in lifecycleScope, and only its success block
 * touches the UI. That block sets the title and notice, clears llContent, then builds each card
 * with the layout DSL. Each card has a bold account name, one row per debt item, and, when href is
 * non-empty, a divider and an outlined button that opens the href through RouterHelper.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import app.account2.MallAccountFacade
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.isNotEmpty
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView
import com.torveria.duapp.libs.layout.dsl.builder.DslViewFactory
import com.torveria.duapp.libs.layout.dsl.builder.addNewLinearLayout
import com.torveria.duapp.libs.layout.dsl.builder.addNewTextView
import com.torveria.duapp.libs.layout.dsl.builder.addNewView
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.dslCornerRadius
import com.torveria.duapp.libs.layout.dsl.helper.dslGravity
import com.torveria.duapp.libs.layout.dsl.helper.fillLinearWeight
import com.torveria.duapp.libs.layout.dsl.helper.horizontalPadding
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginBottom
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityDepositInstructionBinding
import com.torveria.duapp.modules.du_mall_common.api.onLoadSuccess
import app.display.ScreenUtils
import app.router.RouterHelper
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.launchIn

@Route(path = "/account/CashDepositPage")
class DepositInstructionActivity : BaseLeftBackActivity() {
    /**
     * Assigned only in createViewBinding, so the success callback relies on that having run first;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDepositInstructionBinding

    override fun createViewBinding(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup?,
            attach: Boolean
    ): ViewBinding? {
        // Always passes false for attachToParent, whatever the attach argument is.
        binding = ActivityDepositInstructionBinding.inflate(layoutInflater, viewGroup, false)
        return binding
    }

    override fun initData() {
        // launchIn ties collection to lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        MallAccountFacade.depositInstructionDetail().onLoadSuccess {
            title = it.title
            binding.tvTips.text = it.notice
            // The tips view is hidden when notice is empty, so no blank gap is left above the
            // cards.
            binding.tvTips.isVisible = it.notice.isNotEmpty()
            // Clearing first means a second successful load replaces the cards instead of
            // appending duplicates.
            binding.llContent.removeAllViews()
            // A null depositAccounts list leaves llContent empty.
            it.depositAccounts?.forEachIndexed { index, depositAccount ->
                binding.llContent.addView(DslViewFactory.dslCreateLinearLayout(this@DepositInstructionActivity) {
                    // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the
                    // card spans the width and wraps its height.
                    layoutWidthHeight(-1, -2)
                    orientation = LinearLayout.VERTICAL
                    setBackgroundColor(Color.WHITE)
                    dslCornerRadius = ScreenUtils.dpToPx(12)
                    horizontalPadding = ScreenUtils.dpToPx(16)
                    // Only the first card sits flush at the top; each later card gets 8dp of
                    // spacing above it.
                    marginTop(if (index == 0) {
                        0
                    } else {
                        ScreenUtils.dpToPx(8)
                    }, this)
                    addNewTextView {
                        layoutWidthHeight(-1, -2)
                        marginBottom(ScreenUtils.dpToPx(20), this)
                        includeFontPadding = false
                        setTypeface(typeface, Typeface.BOLD)
                        textSize = 14f
                        setTextColor(Color.parseColor("#14151A"))
                        text = depositAccount.accountName
                    }
                    // A null item list yields a card with just the name and the optional button.
                    depositAccount.debtAccountItems?.forEachIndexed { position, t ->
                        addNewLinearLayout {
                            layoutWidthHeight(-1, ScreenUtils.dpToPx(36))
                            orientation = LinearLayout.HORIZONTAL
                            gravity = Gravity.CENTER_VERTICAL
                            // Every row except the last gets 8dp below it. With three items,
                            // positions 0 and 1 get 8dp and position 2 gets 0, so the card's
                            // bottom edge carries no extra gap.
                            marginBottom(if (position!=depositAccount.debtAccountItems.size-1) {
                                ScreenUtils.dpToPx(8)
                            } else {
                                0
                            }, this)
                            addNewTextView {
                                layoutWidthHeight(-2, -2)
                                includeFontPadding = false
                                textSize = 14f
                                setTextColor(Color.parseColor("#14151A"))
                                text = t.itemType
                            }
                            // The grey percent label is added only when there is percent text, so
                            // rows without it keep the amount directly after the type.
                            if (t.itemPercent.isNotEmpty()) {
                                addNewTextView {
                                    layoutWidthHeight(-2, -2)
                                    includeFontPadding = false
                                    textSize = 14f
                                    setTextColor(Color.parseColor("#7F7F8E"))
                                    text = t.itemPercent
                                }
                            }
                            addNewTextView {
                                // Zero width plus fillLinearWeight makes this view take the row's
                                // remaining width, and right gravity then pushes the amount to the
                                // row's end.
                                layoutWidthHeight(0, -2)
                                gravity = Gravity.RIGHT
                                fillLinearWeight()
                                includeFontPadding = false
                                // The bold flag switches both the weight and the size, giving 16sp
                                // bold or 14sp normal.
                                setTypeface(typeface, if (t.bold) {
                                    Typeface.BOLD
                                } else {
                                    Typeface.NORMAL
                                })
                                textSize = if (t.bold) {
                                    16f
                                } else {
                                    14f
                                }
                                setTextColor(Color.parseColor("#14151A"))
                                // itemAmount is shifted two decimal places, so it is read as
                                // hundredths. The pattern groups thousands and drops trailing
                                // fraction zeros. For example, 123456 becomes "1,234.56", 100000
                                // becomes "1,000" and 5 becomes "0.05". Locale.CHINA symbols fix
                                // the separators to "," and ".".
                                text = DecimalFormat(",##0.##",
                                        DecimalFormatSymbols(Locale.CHINA)).format(
                                        BigDecimal.valueOf(t.itemAmount).movePointLeft(2)
                                )
                            }
                        }
                    }
                    // The divider and the button are built only when href is non-empty, so cards
                    // without a link end after their last row.
                    if (depositAccount.href.isNotEmpty()) {
                        addNewView {
                            layoutWidthHeight(-1, ScreenUtils.dpToPx(1))
                            marginTop(ScreenUtils.dpToPx(8), this)
                            setBackgroundColor(Color.parseColor("#F5F5F9"))
                        }
                        // The instance is created up front so the factory lambda below hands back
                        // this exact view.
                        val shapeTextView = ShapeTextView(context)
                        // adds the prebuilt view to this layout and applies the block to it
                        DslViewUtils.handleView(context, this, null, true, ShapeTextView::class.java, { shapeTextView }) {
                            layoutWidthHeight(ScreenUtils.dpToPx(64), ScreenUtils.dpToPx(24))
                            dslGravity = Gravity.RIGHT
                            marginTop(ScreenUtils.dpToPx(16), this)
                            gravity = Gravity.CENTER
                            includeFontPadding = false
                            setTypeface(typeface, Typeface.BOLD)
                            setTextColor(Color.parseColor("#14151A"))
                            textSize = 12f
                            // A null hrefShowName gives a button with empty text.
                            text = depositAccount.hrefShowName ?: ""
                            shapeViewHelper.attributes.strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
                            shapeViewHelper.setNormalStrokeColor(Color.parseColor("#AAAABB"))
                            shapeViewHelper.attributes.cornerRadius = ScreenUtils.dpToPx(2).toFloat()
                            // Stroke and corner changes take effect only once applyBackground runs, so
                            // it comes after all shape attributes are set.
                            shapeViewHelper.applyBackground()
                            // Each card's listener captures its own depositAccount, so every
                            // button opens the href of its own account.
                            setDefaultClickListener {
                                RouterHelper.openUrlWithBundle(context, depositAccount.href, null)
                            }
                        }
                    }
                })

            }
        }.launchIn(lifecycleScope)
    }
}
