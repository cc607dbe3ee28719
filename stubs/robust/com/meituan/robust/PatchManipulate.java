// Stand-in for Meituan's Robust hot-fix runtime (not served by the registry): the members the project calls.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

/** The app's side of patching: which patches there are, and whether each may be applied. */
public abstract class PatchManipulate {
    public abstract List<Patch> fetchPatchList(Context context);

    public abstract boolean verifyPatch(Context context, Patch patch);

    public abstract boolean ensurePatchExist(Patch patch);
}
