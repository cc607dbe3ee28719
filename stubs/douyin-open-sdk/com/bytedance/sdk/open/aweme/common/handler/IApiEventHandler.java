// Stand-in for the Douyin open SDK (com.bytedance.sdk.open, not served by the registry): the
// share request and its API with the members the project calls. No Douyin app is reachable
// here, so a share request is refused and no result intent ever arrives.
package com.bytedance.sdk.open.aweme.common.handler;

/** Receives the Douyin app's answers that handleIntent reads from an intent. */
public interface IApiEventHandler {
}
