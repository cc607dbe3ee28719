/*
 * Handles the server's street-suggestion check for the street typed into AddressEditActivityV2.
 * When there is no differing suggestion, or the request fails, it continues with the user's own
 * input through SuggestionStreetSelection. Otherwise it shows a dialog that must be answered. The
 * dialog shows the selected province, city and district with the suggested street highlighted. The
 * button labelled with the confirm string is wired as the negative one and runs
 * SuggestionStreetConfirm with the result. The other button keeps the typed input.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.modules.du_mall_address.R
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressSuggestStreetModel
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

class CheckSuggestionStreetCallback(
    private val activity: AddressEditActivityV2,
    private val inputText: String,
    private val inputTag: String
) : ProgressDialogCallback<UsersAddressSuggestStreetModel>(activity, false) {

        /**
         * super is not called, so the base error handling is skipped and the flow carries on with
         * the typed input.
         */
        override fun onBzError(errorMsg: SimpleErrorMsg<UsersAddressSuggestStreetModel>?) {
            SuggestionStreetSelection(activity, inputText, inputTag).invoke()
        }

        override fun onSuccess(result: UsersAddressSuggestStreetModel?) {
            super.onSuccess(result)
            // Stops if the activity is no longer alive, so no dialog or follow-up runs on a
            // finished screen.
            if (!activity.isActivityAlive()) {
                return
            }

            val suggestedStreetDTO = result?.suggestedStreetDTO
            // Falls back to the typed input when the DTO is missing, when same is anything but
            // false (true or null), or when the suggested street is null or empty.
            if (suggestedStreetDTO == null || suggestedStreetDTO.same != false || suggestedStreetDTO.street.isNullOrEmpty()) {
                SuggestionStreetSelection(activity, inputText, inputTag).invoke()
                return
            }

            val dialogTitle = getStringRes(R.string.v2_form_street_suggestion_dialog_title)
            val dialogContent = SpannableStringBuilder().apply {
                append("${getStringRes(R.string.v2_form_street_suggestion_dialog_content1)}\n")
                // listOfNotNull drops null parts but keeps empty strings. For province "P", a null
                // city, district "D" and street "S", the text is "P D S".
                val suggestedText = listOfNotNull(
                    activity.selectedAddress?.province,
                    activity.selectedAddress?.city,
                    activity.selectedAddress?.district,
                    suggestedStreetDTO.street
                ).joinToString(" ")
                // The hex literal exceeds Int.MAX_VALUE, so Kotlin types it as Long, and toInt()
                // is needed for the span's Int color.
                val span = ForegroundColorSpan(0xFF01C2C3.toInt())
                // The start is captured before appending, so the span covers only the suggested
                // text and not the lines around it.
                val start = length
                append(suggestedText)
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append("\n${getStringRes(R.string.v2_form_street_suggestion_dialog_content2)}")
            }.let { SpannedString(it) }

            // cancelable = false means the dialog closes only through one of its two buttons, and
            // each button leads to a next step.
            MallDialogFactory.createDialog(
                activity,
                MallDialogBasicModel(
                    title = dialogTitle,
                    content = dialogContent,
                    contentGravity = Gravity.START,
                    negativeContent = getStringRes(R.string.v2_form_street_suggestion_dialog_confirm),
                    negativeCallback = SuggestionStreetConfirm(activity, result),
                    positiveContent = getStringRes(R.string.v2_form_street_suggestion_dialog_cancel),
                    positiveCallback = { _, _ -> SuggestionStreetSelection(activity, inputText, inputTag).invoke() },
                    cancelable = false
                )
            ).show()
        }
    }
