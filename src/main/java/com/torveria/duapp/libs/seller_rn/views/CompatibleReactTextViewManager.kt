/*
 * Supplies React Native text views whose line-break word style setter replaces one style value
 * with 0 and passes every other value through unchanged. The annotation limits the manager to API
 * 33 and newer.
 */
package com.torveria.duapp.libs.seller_rn.views

import android.os.Build
import androidx.annotation.RequiresApi
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.text.ReactTextView
import com.facebook.react.views.text.ReactTextViewManager

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class CompatibleReactTextViewManager : ReactTextViewManager() {

    /**
     * Returns an anonymous subclass, so the override applies to every text view this manager
     * creates.
     */
    override fun createViewInstance(context: ThemedReactContext): ReactTextView {
        return object:ReactTextView(context){
            override fun setLineBreakWordStyle(lineBreakWordStyle: Int) {
                // The automatic word style is replaced by the default style
                super.setLineBreakWordStyle(
                    if (lineBreakWordStyle == ANDROID_15_AUTO_WORD_STYLE) {
                        0
                    } else lineBreakWordStyle
                )
            }
        }
    }

    private companion object {
        private const val ANDROID_15_AUTO_WORD_STYLE = 2
    }
}
