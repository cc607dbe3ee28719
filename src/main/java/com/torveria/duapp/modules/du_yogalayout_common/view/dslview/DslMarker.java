/*
 * Empty interface with no members, usable as a type tag.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview;

public interface DslMarker {
}
