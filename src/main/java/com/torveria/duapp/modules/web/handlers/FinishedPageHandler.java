/*
 * Handles a page's request to close itself. It posts a FinishPageRunnable for the given context to
 * the main thread and returns the request parameters unchanged, so the reply does not wait for the
 * finish.
 */
package com.torveria.duapp.modules.web.handlers;

import android.content.Context;

import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 关闭页面处理器
 * <p>
 * 处理 H5 主动请求关闭 H5 页面的请求
 *
 */
public final class FinishedPageHandler implements JockeyRequestHandler {

  @Nullable
  @Override
  public final Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> parameters) {
    DuThreadPool.postToMainThread(new FinishPageRunnable(context));
    return parameters;
  }
}
