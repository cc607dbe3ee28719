/*
 * Declares no members and holds no values.
 */
package com.torveria.duapp.modules.du_mall_common.feedback;

public final class FeedBackConstants {
}
