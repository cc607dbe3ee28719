/*
 * A Runnable that, by integer tag, runs a default surface processor's static helper (0), passes
 * the held list to the API facade (1), or, for any other tag, shows a browser screen's right image
 * if that view exists.
 */
package androidx.camera.core.processing;

import android.widget.ImageView;

import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.modules.web.ui.BrowserActivity;

import java.util.List;

public final class n_2 implements Runnable {
    public final int b;
    public final Object c;

    public n_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        int i = this.b;
        if (i == 0) {
            DefaultSurfaceProcessor.h((DefaultSurfaceProcessor) this.c);
        } else if (i != 1) {
            ImageView imageView = ((BrowserActivity) this.c).rightImage;
            if (imageView != null) {
                imageView.setVisibility(0);
            }
        } else {
            ApiFacade.processList((List) this.c);
        }
    }
}
