/*
 * Declares no methods, so it carries only a type for feedback callbacks.
 */
package com.torveria.duapp.modules.du_mall_common.feedback;

public interface FeedBackCallback {
}
