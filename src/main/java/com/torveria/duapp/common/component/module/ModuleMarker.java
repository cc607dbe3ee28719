/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package com.torveria.duapp.common.component.module;

public interface ModuleMarker {
}
