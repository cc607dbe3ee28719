// Stand-in for the Douyin open SDK (com.bytedance.sdk.open, not served by the registry): the
// share request and its API with the members the project calls. No Douyin app is reachable
// here, so a share request is refused and no result intent ever arrives.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;

import java.util.ArrayList;

public class Share {
    /** One share: its content, its hashtags and the activity that receives the answer. */
    public static class Request {
        public String callerLocalEntry;
        public MediaContent mMediaContent;
        public ArrayList<String> mHashTagList;

        /** A request can go out only with at least one image. */
        public boolean checkArgs() {
            return mMediaContent != null && mMediaContent.mMediaObject != null
                    && mMediaContent.mMediaObject.mImagePaths != null
                    && !mMediaContent.mMediaObject.mImagePaths.isEmpty();
        }
    }
}
