/*
 * Handles a successful bank card details query for the re-sign card screen. It stores the model on
 * the activity, builds the card label from the bank name, the card type and the last four card
 * digits followed by a small icon, fills the phone field and sets the label's click listener. If
 * the phone field then holds text, it asks the activity to refresh its submit button.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.resource.ResourceStrings
import app.span2.CenteredImageSpan
import com.torveria.duapp.modules.financialstagesdk.model.QueryBankCardInfoModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import androidx.camera.core.impl.utils.b_2

/**
 * 查询银行卡详情接口回调
 */
class BankCardInfoCallback(
    private val activity: TransResignCardActivity
) : BaseCoreListenerCallback<QueryBankCardInfoModel>(activity, false) {

    override fun onSuccess(data: QueryBankCardInfoModel?) {
        super.onSuccess(data)
        val response = data

        activity.bankCardInfo = response
        activity.binding?.run {
            val cardText = SpannableStringBuilder().apply {
                // The result is used as the format pattern below, which receives three string
                // arguments.
                val bankInfo = b_2.b(
                    ResourceStrings.getString(2131755599),
                    "%s%s\uff08%s",
                    ResourceStrings.getString(2131755597)
                )
                // A null field is formatted as the text "null". takeLast(4) turns
                // "6222000011112345" into "2345", and a number shorter than four digits is used
                // whole.
                val info = String.format(
                    bankInfo,
                    response?.bankName, response?.cardTypeName, response?.cardNo?.takeLast(4)
                )
                append(" $info")
                val drawable = ContextCompat.getDrawable(
                    activity,
                    2131558457
                )
                drawable?.let {
                    val size = 14f
                    // The bounds are fixed at 14dp square, so the icon has the same size whatever
                    // the drawable's intrinsic size.
                    it.setBounds(
                        0, 0, DimenUtils.dpToPx(size),
                        DimenUtils.dpToPx(size)
                    )
                    val centeredImageSpan = CenteredImageSpan(it)
                    // The span covers only the single space appended next, so the icon takes that
                    // space's place at the end of the label.
                    val start = length
                    append(" ")
                    setSpan(
                        centeredImageSpan,
                        start,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // SpannedString gives the view an immutable copy, so later edits to the builder never
            // reach it.
            bankCardText.text = SpannedString(cardText)

            response?.phoneNo?.let { duInputViewPhone.setContent(it) }
            bankCardText.setOnClickListener(
                FsDescriptionClickListener(activity, response)
            )
            // This check runs after setContent, so a phone number filled in from the response
            // already counts.
            if (!TextUtils.isEmpty(duInputViewPhone.getContent())) {
                activity.updateSubmitButton()
            }
        }
    }

}
