/*
 * Lets a caller decide, for each item flag, whether that share item is shown.
 */
package com.torveria.duapp.modules.share;

public interface ShareItemFilter {

    boolean isItemVisible(int flag);
}
