/*
 * Small static helpers for transforming an element of a short array, joining strings and
 * interrupting an InterceptorCallback, plus a CommonDialog2 button listener that dismisses the
 * dialog it receives.
 */
package androidx.camera.core.impl.utils;

import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

import kotlin.jvm.functions.Function1;

public final class b_2 implements CommonDialog2.CommonDialogButtonListener {
    public static Object a(short[] values, int index, Function1 transform) {
        return transform.invoke(UnsignedBoxes.uShortAt(values, index));
    }

    public static String b(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder rather than a new one, so the returned string also contains
     * whatever sb held before, and the builder keeps the added text afterwards.
     */
    public static String d(String prefix, String separator, String suffix, StringBuilder sb, boolean value) {
        sb.append(prefix);
        sb.append(separator);
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void e(String message, InterceptorCallback interceptorCallback) {
        interceptorCallback.onInterrupt(new RuntimeException(message));
    }

    @Override 
    public final void onButtonClick(final CommonDialog2 commondialog) {
        commondialog.dismiss();
    }
}
