/*
 * Adds no members to AutoAttachable; it only marks chain links.
 */
package com.torveria.duapp.libs.du_component.chain;

import com.torveria.duapp.libs.du_component.base.AutoAttachable;

public interface ChainLink extends AutoAttachable {
}
