/*
 * Shows one installment option as a fixed 90×44 dp tile. update sets the term text and builds a
 * fresh rounded background drawable. It then forces the tile's size through its existing layout
 * params and attaches a click listener. The border colour is chosen from the model's two selection
 * flags.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMaWxScorePayTypeInstallmentBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScorePayTypeInstallmentItemModel
import app.display.ScreenUtils
import kotlin.TypeCastException

/**
 *  描述：微信分 分期 Item View
 */
internal class WxScorePayTypeInstallmentItemView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WxScorePayTypeBaseView<WxScorePayTypeInstallmentItemModel>(context, attrs, defStyleAttr) {

  lateinit var binding: ItemMaWxScorePayTypeInstallmentBinding

  override fun createViewBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToRoot: Boolean
  ): ViewBinding? {
    val scoreBinding = ItemMaWxScorePayTypeInstallmentBinding.inflate(
      inflater, parent, false
    )
    binding = scoreBinding
    return scoreBinding
  }

  override fun update(data: WxScorePayTypeInstallmentItemModel) {
    super.update(data)
    // 分期标题
    binding.tvTitle.text = data.termDesc.orEmpty()
    // A new drawable is built on each update with 2 dp corners and a 1.5 dp stroke. The stroke
    // uses the first colour only when needSelectedTerm and isSelected are both exactly true, and
    // null counts as false. The fill uses the same colour as the unselected stroke, so an
    // unselected tile shows no visible border.
    val backgroundDrawable = GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      cornerRadius = ScreenUtils.dpToPx(2).toFloat()
      setStroke(
          ScreenUtils.dpToPx(1.5f),
          if (data.needSelectedTerm == true && data.isSelected == true) {
              ContextCompat.getColor(
          context,
                      2131099703,
                  )
          } else {
              ContextCompat.getColor(
          context,
                      2131099964,
                  )
          }
      )
      setColor(
          ContextCompat.getColor(
          context,
                  2131099964,
              )
      )
    }
  this.background = backgroundDrawable
    val width = ScreenUtils.dpToPx(90)
    val height = ScreenUtils.dpToPx(44)
    // The view must already have layout params, as it does once added to a parent; if they are
    // null a TypeCastException is thrown. The existing params object is resized in place and then
    // reassigned.
    this.layoutParams = (
        this.layoutParams ?: throw TypeCastException(
            "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
        )
        ).apply {
        this.width = width
        this.height = height
    }
  this.setDefaultClickListener {
      if (data.needSelectedTerm != true || data.isSelected != true) {
          throw NullPointerException()
      }
    }
  }
}
