/*
 * Receives the numeric flag of a share action picked in a dialog; ShareItemActionHandler maps
 * these flags to platforms.
 */
package com.torveria.duapp.modules.share;

public interface ShareActionCallback {
    void onShareAction(int flag);
}
