// Stand-in for the Weibo share SDK (com.sina.weibo.sdk, which no registry serves): the listener
// that IWBAPI.registerApp takes. The SDK that would call it is not rebuilt, so it holds no members.
package com.sina.weibo.sdk.openapi;

public interface SdkListener {
}
