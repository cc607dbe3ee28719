package com.torveria.duapp.common.helper.net.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import config.AppConfig2;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The api client's interceptor (api.model.RestClient.createApiClient): every request to the
 * app's servers carries the app's User-Agent and the device fields the servers read
 * (config.AppConfig2.ShumeiDeviceInfo), as the risk info sends them.
 */
public class HttpRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .header("User-Agent", UAFactory.userAgent("duapp"))
                .header("platform", "android");
        AppConfig2.DeviceInfo device = AppConfig2.ShumeiDeviceInfo;
        addIfSet(builder, "uuid", device.getUuid());
        addIfSet(builder, "channel", device.getChannel());
        addIfSet(builder, "appVersion", device.getAppVersion());
        addIfSet(builder, "shumeiId", device.getShumeiId());
        addIfSet(builder, "deviceTrait", device.getDeviceTrait());
        return chain.proceed(builder.build());
    }

    static void addIfSet(Request.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.header(name, value);
        }
    }
}
