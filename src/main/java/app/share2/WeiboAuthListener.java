/*
 * An SdkListener passed to the Weibo registerApp call; it declares no members of its own.
 */
package app.share2;

import com.sina.weibo.sdk.openapi.SdkListener;

public final class WeiboAuthListener implements SdkListener {
}
