// Stand-in for the Weibo share SDK (com.sina.weibo.sdk, which no registry serves): the receiver of
// a share's result that IWBAPI.doResultIntent takes. The SDK that would call it is not rebuilt.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
}
