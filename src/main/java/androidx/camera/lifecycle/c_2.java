/*
 * Runnable that picks one of four actions by the int code given at construction, then casts the
 * stored object to the type that action needs. Codes 0 and 1 forward to static helpers on the
 * camera provider and the query statement. Code 2 focuses a brand search field and opens the soft
 * keyboard for it. Any other code passes the object to HawkSurface.runDeferred.
 */
package androidx.camera.lifecycle;

import androidx.room.QueryInterceptorStatement;

import com.torveria.duapp.hawk.common.HawkSurface;
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySelectBrandAsBinding;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.SelectBrandActivityV2;

import app.display.KeyboardUtils;

public final class c_2 implements Runnable {
    public final int b;
    public final Object c;

    public c_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        // The stored object must match its code's type, or the cast in that branch throws
        // ClassCastException when the runnable runs.
        switch (this.b) {
            case 0:
                ProcessCameraProvider.d((ProcessCameraProvider) this.c);
                return;
            case 1:
                QueryInterceptorStatement.b((QueryInterceptorStatement) this.c);
                return;
            case 2:
                SelectBrandActivityV2 activity = (SelectBrandActivityV2) this.c;
                ActivitySelectBrandAsBinding activitySelectBrandAsBinding = activity.binding;
                if (activitySelectBrandAsBinding == null) {
                    activitySelectBrandAsBinding = null;
                }
                // Focus is requested before the keyboard is shown, because the keyboard is opened
                // for this same field and a soft keyboard targets the focused view.
                activitySelectBrandAsBinding.searchEditText.requestFocus();
                ActivitySelectBrandAsBinding activitySelectBrandAsBinding2 = activity.binding;
                KeyboardUtils.showKeyboard((activitySelectBrandAsBinding2 == null ? null : activitySelectBrandAsBinding2).searchEditText, (activitySelectBrandAsBinding2 != null ? activitySelectBrandAsBinding2 : null).searchEditText.getContext());
                return;
            default:
                HawkSurface.runDeferred((HawkSurface) this.c);
                return;
        }
    }
}
