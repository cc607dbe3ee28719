/*
 * Runnable whose action depends on taskType: type 0 does nothing, and any other type treats target
 * as DuDrawableOptions, flags its extras with is_applied set to true, and binds its view inside a
 * trace section.
 */
package androidx.room;

import androidx.core.os.TraceCompat;

import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions;

import java.util.HashMap;

/**
 * 按类型执行的任务，其中包括图片选项的异步应用
 */
public final class AsyncApplyRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    /**
     * The target comes first and the type second.
     */
    public AsyncApplyRunnable(Object obj,int i) {
        this.taskType = i;
        this.target = obj;

    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                // No caller posts this type: the task that shared this class (a query interceptor's
                // callback inside the Room library) is Room's own.
                return;
            default:
                TraceCompat.beginSection("DuImageOptions#asyncApply");
                Boolean bool = Boolean.TRUE;
                DuDrawableOptions duDrawableOptions = (DuDrawableOptions) this.target;
                // extras is created on demand, so the flag can be stored even when no extras were
                // set before.
                if (duDrawableOptions.extras == null) {
                    duDrawableOptions.extras = new HashMap();
                }
                HashMap<String, Object> hashMap = duDrawableOptions.extras;
                if (hashMap != null) {
                    hashMap.put("is_applied", bool);
                }
                ((DuDrawableOptions) this.target).bindView();
                // Ends the "DuImageOptions#asyncApply" section opened above once bindView has
                // returned.
                TraceCompat.endSection();
                return;
        }
    }
}
