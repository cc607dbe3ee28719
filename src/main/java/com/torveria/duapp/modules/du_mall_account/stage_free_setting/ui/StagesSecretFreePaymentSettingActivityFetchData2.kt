/*
 * Binds a loaded model to the settings page. It first derives the default limit from the selected
 * quota entry and stores the model on the activity. Then it styles the main button by whether the
 * feature is already open and fills three title-and-icon rows from advTitles by position. It sets
 * the header, agreement name and sign tips, hands the quota list to the limit adapter, and finally
 * pauses limit exposure and reports page exposure.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import android.graphics.Color
import app.display.ScreenUtils
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.du_mall_account.R
import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.select

internal fun StagesSecretFreePaymentSettingActivity.bindFreeModel(model: StagesSecretFreeModel) {
    // Takes the first selected quota's amountView; with no list, no selected entry or no quota,
    // the default limit becomes null.
    model.defaultLimit = model.singleQuotaInfoList?.firstOrNull { it.isSelected }?.quota?.amountView
    freeModel = model
    when {
        model.isOpen -> {
            binding?.o?.apply {
                shapeViewHelper.setNormalBackgroundColor(Color.parseColor("#FFFFFF"))
                shapeViewHelper.setNormalStrokeColor(Color.parseColor("#AAAABB"))
                shapeViewHelper.attributes.strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
                shapeViewHelper.attributes.cornerRadius = ScreenUtils.dpToPx(2).toFloat()
                setTextColor(Color.parseColor("#14151A"))
                text = R.string.stages_secret_free_login_setting.getStringRes()
            }
        }

        else -> {
            binding?.o?.apply {
                shapeViewHelper.setNormalBackgroundColor(Color.parseColor("#01c2c3"))
                setTextColor(Color.WHITE)
                text = R.string.stages_secret_free_open_setting.getStringRes()
            }
        }
    }
    // Runs after either branch, once that branch's colours and stroke are set.
    binding?.o?.shapeViewHelper?.applyBackground()
    // Rows pair with advTitles by index: with only two titles, the third row gets empty text and
    // an empty icon URL.
    listOf(
        (binding?.q to binding?.f),
        (binding?.r to binding?.g),
        (binding?.s to binding?.h),
    ).forEachIndexed { index, (tvTitle, iconImg) ->
        model.advTitles?.getOrNull(index).apply {
            tvTitle?.text = this?.advTitle ?: ""
            iconImg?.loadUrl(this?.icon ?: "")?.apply {
                size = ImageSize(ScreenUtils.dpToPx(14f), ScreenUtils.dpToPx(14f))
                bindView()
            }
        }
    }
    // The title is shown only when the page is not floating; a floating page gets an empty title.
    binding?.l?.title = (!financeFloating).select({ R.string.das_stage_title.getStringRes() }, { "" })
    binding?.p?.text = model.headTitle
    model.singleQuotaInfoList?.firstOrNull { it.isSelected }?.apply {
        updateSignTips(this)
    }
    binding?.n?.text = model.agreementDetail?.agreementName ?: ""
    // A missing quota list clears the adapter rather than leaving old items.
    limitAdapter.setItems(model.singleQuotaInfoList ?: emptyList())
    limitExposureHelper.setSuspended(true)
    pageExposure()
}
