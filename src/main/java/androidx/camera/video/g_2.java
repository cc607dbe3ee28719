/*
 * Runnable whose int code selects between two actions on two stored objects. Code 0 passes a
 * recorder and a source state to Recorder.h. Any other code finds the activity hosting a view and
 * runs a stored callback only while that activity is alive.
 */
package androidx.camera.video;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.extension.ViewExtensionKt;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public g_2(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                Recorder.h((Recorder) this.c, (VideoOutput.SourceState) this.d);
                return;
            default:
                // In this branch c must be a View and d a Function0. A missing or finished
                // activity makes the run a silent no-op.
                AppCompatActivity activity = ViewExtensionKt.findActivity((View) this.c);
                if (activity != null && ViewAliveKt.isActivityAlive(activity)) {
                    ((Function0) this.d).invoke();
                    return;
                }
                return;
        }
    }
}
