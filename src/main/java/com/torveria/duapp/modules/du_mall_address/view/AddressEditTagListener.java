/*
 * Receives the tag text that a tag view reports after a change.
 */
package com.torveria.duapp.modules.du_mall_address.view;

import org.jetbrains.annotations.NotNull;

public interface AddressEditTagListener {
    void onTagSelected(@NotNull String contactName);
}
