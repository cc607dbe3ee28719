/*
 * Receives share-related requests from an H5 page and builds the result JSON sent back to it.
 * handleRequest keeps the latest request parameters in the parameters field and returns them
 * unchanged. buildShareResult maps the share channel to a platform name and serialises status and
 * platform with fastjson. ShareCallbackAdapter calls it for each share event it forwards.
 */
package com.torveria.duapp.modules.web.handlers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 分享结果处理器
 * <p>
 * 处理 H5 发来的分享相关请求，并发送分享结果状态（成功、失败等）给 H5
 *
 */
public final class ShareResultHandler implements JockeyRequestHandler {

  @NotNull
  public final AppCompatActivity activity;
  @NotNull
  public final kotlin.jvm.functions.Function0<String> urlProvider;
  @Nullable
  public final JsBridgeCallback webViewController;

  @Nullable
  public Map<Object, Object> parameters;

  public ShareResultHandler(@NotNull AppCompatActivity activity, @NotNull kotlin.jvm.functions.Function0<String> urlProvider, @Nullable AbstractWebViewController webViewController) {
    this.activity = activity;
    this.urlProvider = urlProvider;
    this.webViewController = webViewController;
  }

  @Nullable
  @Override
  public final Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> parameters) {
    // Each request overwrites the previous one, so only the last parameters are kept.
    this.parameters = parameters;
    return parameters;
  }

  /**
   * 构建分享结果字符串
   *
   * @param handler    分享结果处理器
   * @param status     分享状态码
   * @param shareMedia 分享渠道
   * @return 格式化后的分享结果字符串
   */
  public static final String buildShareResult(ShareResultHandler handler, int status, SHARE_MEDIA shareMedia) {
    String channel;
    // A null channel, and any channel not listed below, gives an empty platform string.
    if (shareMedia == null) {
      channel = "";
    } else {
      switch (shareMedia) {
        case QQ:
          channel = "qq";
          break;
        case SINA:
          channel = "weibo";
          break;
        case WEIXIN_CIRCLE:
          channel = "wechatMoment";
          break;
        case WEIXIN:
          channel = "wechat";
          break;
        default:
          channel = "";
      }
    }
    // LinkedHashMap keeps insertion order, so status 0 with QQ serialises as
    // {"status":0,"platform":"qq"}.
    Map<String, Object> result = new LinkedHashMap<>();
    result.put("status", status);
    result.put("platform", channel);
    return JSON.toJSONString(result);
  }
}
