/*
 * Declares an attach action plus a flag telling callers whether to run it automatically.
 */
package com.torveria.duapp.libs.du_component.base;

public interface AutoAttachable {
    void attach();

    boolean needAutoAttach();
}
