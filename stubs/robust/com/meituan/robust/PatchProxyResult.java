// Stand-in for Meituan's Robust hot-fix runtime (not served by the registry): the members the project calls.
package com.meituan.robust;

/** Whether a patch handled a call, and what it returned. */
public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
