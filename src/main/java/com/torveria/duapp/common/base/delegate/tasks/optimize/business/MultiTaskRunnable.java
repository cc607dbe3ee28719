/*
 * Runs one of three small jobs as a Runnable, choosing the job by the integer code given at
 * construction and casting the stored target to the type that job needs. Code 0 calls a Kotlin
 * no-argument function, code 1 paints a two-color linear gradient into a text view's text, and
 * code 2 loads a nine-patch image from a host URL as the background of a broadcast item's image
 * view.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.business;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import androidx.appcompat.widget.AppCompatTextView;

import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsBroadcastItemViewBinding;

import app.host.HostConfig;
import kotlin.jvm.functions.Function0;

public final class MultiTaskRunnable implements Runnable {
    /**
     * The code must match the target's runtime type; a mismatch is not caught at construction but
     * throws ClassCastException when run() casts the target.
     */
    public final int taskType;
    public final Object target;

    public MultiTaskRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ((Function0) target).invoke();
                break;
            case 1:
                AppCompatTextView appCompatTextView = (AppCompatTextView) target;
                // The gradient runs from the top-right corner (width, 0) to the middle of the
                // bottom edge (width / 2, height); for a 200 by 40 view that is (200, 0) to (100,
                // 40), with the first color at the start point and the second at the end.
                float width = appCompatTextView.getWidth();
                // integer division, then widened to float
                float width2 = appCompatTextView.getWidth() / 2;
                float height = appCompatTextView.getHeight();
                int[] iArr = new int[2];
                String ssexyColor = "";
                iArr[0] = Color.parseColor(ssexyColor);
                ssexyColor = "";
                iArr[1] = Color.parseColor(ssexyColor);
                // CLAMP extends the end colors past the segment, so pixels beyond either end take
                // the nearer color.
                LinearGradient linearGradient = new LinearGradient(width, 0f, width2, height, iArr, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
                // Setting the shader on the view's own paint colors the drawn text; invalidate()
                // is needed because changing the paint does not by itself request a redraw.
                appCompatTextView.getPaint().setShader(linearGradient);
                appCompatTextView.invalidate();
                break;
            case 2:
                LayoutWbsBroadcastItemViewBinding layoutWbsBroadcastItemViewBinding = (LayoutWbsBroadcastItemViewBinding) target;
                DuImage.loadNinePatchBackgroundForView(layoutWbsBroadcastItemViewBinding.ivBroadcast,
                        HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/p_9/broadcast.9.png", 480);
                break;
            default:
                // No caller posts another type: the other task that shared this class (a gesture
                // handler's callback) belongs to react-native-gesture-handler.
                break;
        }
    }
}
