/*
 * Declares an empty interface with no members, usable only as a type marker.
 */
package com.torveria.duapp.libs.duhook;

public interface HookMarker {
}
