// Stand-in for the Douyin open SDK (com.bytedance.sdk.open, not served by the registry): the
// share request and its API with the members the project calls. No Douyin app is reachable
// here, so a share request is refused and no result intent ever arrives.
package com.bytedance.sdk.open.aweme.base;

/** What a share request carries. */
public class MediaContent {
    public ImageObject mMediaObject;
}
