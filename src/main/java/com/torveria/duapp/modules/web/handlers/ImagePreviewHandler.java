/*
 * Opens a native image preview for a web page. The request map is re-serialized with fastjson and
 * parsed by Gson into NewsJsParamsModel, whose images and index go to the seller home service.
 */
package com.torveria.duapp.modules.web.handlers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.torveria.duapp.common.bean.NewsJsParamsModel;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.router.ServiceLocator;

public final class ImagePreviewHandler implements JockeyRequestHandler {

    @Override
    @NotNull
    public Map<Object, Object> handleRequest(@Nullable Context context, @NotNull Map<Object, Object> map) {
        NewsJsParamsModel newsJsParamsModel = (NewsJsParamsModel) GsonHelper.fromJson(JSON.toJSONString(map), NewsJsParamsModel.class, "GsonHelper_fromJson");
        // If parsing gives null, the preview still opens, with null images and index 0. A context
        // that is not an AppCompatActivity gets no preview.
        if (context instanceof AppCompatActivity) {
            ServiceLocator.getSellerHomeService().previewImages((AppCompatActivity) context, newsJsParamsModel != null ? newsJsParamsModel.images : null, newsJsParamsModel != null ? newsJsParamsModel.index : 0, true);
        }
        return (Map<Object, Object>) map;
    }
}
