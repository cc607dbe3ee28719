// Stand-in for Meituan's Robust hot-fix runtime (not served by the registry): the members the project calls.
package com.meituan.robust;

/** One patched class of the app and the patch jar's ChangeQuickRedirect class for it. */
public class PatchedClassInfo {
    public final String patchedClassName;
    public final String patchClassName;

    public PatchedClassInfo(String patchedClassName, String patchClassName) {
        this.patchedClassName = patchedClassName;
        this.patchClassName = patchClassName;
    }
}
