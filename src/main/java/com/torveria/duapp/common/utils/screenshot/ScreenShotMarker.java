/*
 * Empty marker interface: implementing it tags a type without adding methods.
 */
package com.torveria.duapp.common.utils.screenshot;

public interface ScreenShotMarker {

}
