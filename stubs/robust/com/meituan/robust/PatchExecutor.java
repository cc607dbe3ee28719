// Stand-in for Meituan's Robust hot-fix runtime (not served by the registry): the members the project calls.
package com.meituan.robust;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import dalvik.system.DexClassLoader;

/**
 * Applies the app's patches on its own thread: fetches the list, and for each patch that exists
 * and verifies, loads its jar, reads which classes it patches and sets each such class's static
 * changeQuickRedirect field to the jar's redirect for it.
 */
public class PatchExecutor extends Thread {
    protected final Context context;
    protected final PatchManipulate patchManipulate;
    protected final RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = patchManipulate.fetchPatchList(context);
            robustCallBack.onPatchListFetched(patches != null, false, patches);
            if (patches == null) {
                return;
            }
            for (Patch patch : patches) {
                boolean exists = patchManipulate.ensurePatchExist(patch);
                robustCallBack.onPatchFetched(exists, false, patch);
                if (!exists) {
                    continue;
                }
                if (!patchManipulate.verifyPatch(context, patch)) {
                    robustCallBack.logNotify("verifyPatch failed: " + patch.getName(), "PatchExecutor.run");
                    continue;
                }
                robustCallBack.onPatchApplied(patch(context, patch), patch);
            }
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "PatchExecutor.run");
        }
    }

    protected boolean patch(Context context, Patch patch) {
        try {
            File jar = new File(patch.getTempPath());
            if (!jar.exists()) {
                robustCallBack.logNotify("patch file missing: " + jar, "PatchExecutor.patch");
                return false;
            }
            File optimized = context.getDir("robust_odex", Context.MODE_PRIVATE);
            ClassLoader loader = new DexClassLoader(jar.getAbsolutePath(), optimized.getAbsolutePath(), null,
                    PatchExecutor.class.getClassLoader());
            PatchesInfo info = (PatchesInfo) loader.loadClass(patch.getPatchesInfoImplClassFullName())
                    .getDeclaredConstructor().newInstance();
            List<PatchedClassInfo> classes = info.getPatchedClassesInfo();
            if (classes == null || classes.isEmpty()) {
                return false;
            }
            boolean applied = false;
            for (PatchedClassInfo classInfo : classes) {
                Class<?> target = PatchExecutor.class.getClassLoader().loadClass(classInfo.patchedClassName);
                Field field = target.getDeclaredField("changeQuickRedirect");
                field.setAccessible(true);
                Object redirect = loader.loadClass(classInfo.patchClassName).getDeclaredConstructor().newInstance();
                field.set(null, redirect);
                applied = true;
            }
            return applied;
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "PatchExecutor.patch");
            return false;
        }
    }
}
