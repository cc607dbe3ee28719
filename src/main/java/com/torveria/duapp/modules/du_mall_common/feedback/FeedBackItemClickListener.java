/*
 * Implements the feedback item view listener and adds no methods of its own.
 */
package com.torveria.duapp.modules.du_mall_common.feedback;

public final class FeedBackItemClickListener implements ProductFeedBackItemView.ProductFeedBackItemViewListener {
}
