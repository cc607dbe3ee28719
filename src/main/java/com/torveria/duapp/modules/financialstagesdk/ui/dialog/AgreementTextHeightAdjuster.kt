/*
 * Measures the height of five lines laid out with tvAgreement's own paint and width, and shrinks
 * agreementContainer's layout height to that when the text view is taller. It reads real view
 * sizes, so it must run after tvAgreement has been laid out, and only while binding is non-null.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.os.Build
import android.text.Layout
import android.text.StaticLayout

class AgreementTextHeightAdjuster(val dialog: FsForceReadAgreementDialog) : Runnable {

    override fun run() {
        val binding = dialog.binding!!
        val params = binding.agreementContainer.layoutParams
        val paint = binding.tvAgreement.paint

        val width = binding.tvAgreement.width

        // 动态高度
        val textHeight: Int
        // 判断获取的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The range 0 to 9 covers the whole nine-character sample of five digits and four line
            // breaks.
            val staticLayout = StaticLayout.Builder.obtain("1\n2\n3\n4\n5", 0, 9, paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1f)
                .setIncludePad(true)
                .build()
            textHeight = staticLayout.height
        } else {
            // Older API levels use the constructor with the same settings (multiplier 1, extra 0,
            // padding included), so both paths measure alike.
            val staticLayout = StaticLayout(
                "1\n2\n3\n4\n5",
                paint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1f,
                0f,
                true
            )
            textHeight = staticLayout.height
        }

        // cap the container to the height of five text lines
        if (binding.tvAgreement.height > textHeight) {
            params.height = textHeight
        }
        binding.agreementContainer.layoutParams = params
    }
}
