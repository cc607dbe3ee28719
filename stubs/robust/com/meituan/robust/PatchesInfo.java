// Stand-in for Meituan's Robust hot-fix runtime (not served by the registry): the members the project calls.
package com.meituan.robust;

import java.util.List;

/** The class a patch jar names (Patch.getPatchesInfoImplClassFullName): what the jar patches. */
public interface PatchesInfo {
    List<PatchedClassInfo> getPatchedClassesInfo();
}
