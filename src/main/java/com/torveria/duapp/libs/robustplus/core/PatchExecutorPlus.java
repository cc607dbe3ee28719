/*
 * Wraps Robust's PatchExecutor.patch with tracking events: 30 before loading, and 31 after, tagged
 * success or fail. On API level 34 and above, the temp jar is first marked read-only. Android 14
 * rejects dynamically loaded code files that are writable.
 */
package com.torveria.duapp.libs.robustplus.core;

import android.content.Context;
import android.os.Build;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.RobustCallBack;
import com.torveria.duapp.libs.robustplus.core.track.TrackService;

import java.io.File;

public class PatchExecutorPlus extends PatchExecutor {
    public PatchExecutorPlus(Context context, PatchManipulate
            patchManipulate, RobustCallBack callBack) {
        super(context, patchManipulate, callBack);
    }

    @Override
    public boolean patch(Context context, Patch patch) {
        TrackService.track(context, null, 30);
        if(Build.VERSION.SDK_INT>=34){
            try {
                File file = new File(patch.getTempPath());
                // The return value of setReadOnly is not checked, and any throwable is swallowed,
                // so loading goes ahead either way.
                file.setReadOnly();
            }catch (Throwable ignore){

            }
        }
        boolean patch1 = super.patch(context, patch);
        TrackService.track(context, null, 31, patch1?"success":"fail");
        return patch1;
    }
}
