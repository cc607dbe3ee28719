/*
 * Empty interface with no methods that only tags the types implementing it.
 */
package com.torveria.duapp.modules.rn.mini;

public interface MiniMarker {}
