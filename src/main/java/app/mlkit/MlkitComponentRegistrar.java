/*
 * Component factory that builds a DetectorProvider from one container dependency, plus a
 * dp-to-pixel helper that rounds half up: 10 dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
package app.mlkit;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.i_2;

import components.ComponentContainer;
import components.ComponentFactory;

import detector.DetectorProvider;

public final class MlkitComponentRegistrar implements ComponentFactory {
    public static int dpToPx(Context context, double dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5d);
    }

    @Override
    public Object create(ComponentContainer container) {
        return new DetectorProvider(container.get(i_2.class));
    }
}
