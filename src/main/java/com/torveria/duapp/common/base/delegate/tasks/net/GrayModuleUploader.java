package com.torveria.duapp.common.base.delegate.tasks.net;

import com.torveria.duapp.common.base.delegate.tasks.optimize.arch.VivoWebviewQuabeLioTask;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;

import api.model.JsonParamsBody;
import logging.Logger2;

import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public final class GrayModuleUploader extends ApiFacade {

    @NotNull
    public static final GrayModuleUploader INSTANCE = new GrayModuleUploader();

    /**
     * Posts the ids with the app key. An empty set is only logged, and no request is sent.
     */
    public final void uploadSelectedIds(@NotNull Set<String> ids) {
        try {
            if (ids.isEmpty()) {
                Logger2.tag("GrayModuleUpload")
                    .i("上报灰度数据，数据为空，无需上报");
                return;
            }

            // Body shape is {"appKey": ..., "opsList": [ids]}; the id order follows the set's
            // iteration order.
            JSONObject params =
                    new JSONObject().put("appKey", VivoWebviewQuabeLioTask.getAppKey());
            JSONArray opsList = new JSONArray();
            Iterator iterator = ids.iterator();

            while (iterator.hasNext()) {
                opsList.put((String) iterator.next());
            }

            String json = params.put("opsList", opsList).toString();
            JsonParamsBody body = new JsonParamsBody(json);
            doRequest(getJavaGoApi(UserApi.class).uploadSelectedIds(body),
                    new UploadCallback(ids));
        } catch (Throwable thr) {
            // Rethrows the original throwable unchanged, checked ones included, so callers see its
            // real type.
            throw sneakyThrow(thr);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This never returns. The RuntimeException return type only lets call sites write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }
}
