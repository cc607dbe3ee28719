// Stand-in for Meituan's Robust hot-fix runtime (not served by the registry): the members the project calls.
package com.meituan.robust;

/**
 * A patch for one class: a patched class's static changeQuickRedirect field holds it, and its
 * methods ask it whether a method (by number) is patched, and run the patched body.
 */
public interface ChangeQuickRedirect {
    boolean isSupport(String methodNumber, Object[] args);

    Object accessDispatch(String methodNumber, Object[] args);
}
