/*
 * Builds the paste-and-recognize row for the address form and stores it as recognizeItemView.
 * Recognize and clear taps are tracked. A recognize tap passes the trimmed pasted text to
 * recognizePaste in the activity's lifecycle scope. Focus changes on the paste field go to
 * FocusResetListener.
 */
package com.torveria.duapp.modules.du_mall_address.activity

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.view.form.AddressFormRecognizeItemView
import kotlinx.coroutines.launch

class RecognizeItemFactory(
    private val configProvider: () -> UserAddressConfigModel,
    private val activity: AddressEditActivityV2,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val it = p1 as ViewGroup

        val view = AddressFormRecognizeItemView(it.context, null, 0, configProvider)
        activity.recognizeItemView = view
        view.onRecognizeClick = recognize@{
            activity.trackButtonClick("识别", "智能填写")
            // Reads the text back through the activity's field rather than the local view. Missing
            // or blank text becomes an empty string.
            val pasteContent = activity.recognizeItemView?.getPasteText()?.trim()?.toString() ?: ""
            // Blank input ends here after tracking, so the keyboard stays open and nothing is
            // recognized.
            if (pasteContent.isEmpty()) {
                return@recognize
            }

            // The keyboard is hidden before the suspend call starts.
            KeyboardUtils.hideSoftInput(activity)

            activity.lifecycleScope.launch {
                activity.recognizePaste(pasteContent)
            }
        }
        view.onClearClick = {
            activity.trackButtonClick("清除", "智能填写")
        }
        // Replaces any focus listener on the paste field with FocusResetListener.
        view.getEtPaste().onFocusChangeListener = FocusResetListener(activity)
        return view
    }
}
