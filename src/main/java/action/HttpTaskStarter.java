package action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

/**
 * @Description: 发起 Http 请求
 */
public interface HttpTaskStarter {

    /**
     * 开始新的 http 请求
     *
     * @param taskId 任务 id
     * @param url 请求地址
     * @param method 请求方式
     * @param actReq 请求开始时的回调
     * @param actComplete 请求结束时的回调
     * @param actRsp 请求结果回调
     * @param actError 请求出错时的回调
     */
    void startHttpTask(@Nullable String taskId, @Nullable String url, @Nullable String method,
                       @Nullable Function0<Unit> actReq, @Nullable Function0<Unit> actComplete,
                       @Nullable Function1<? super String, Unit> actRsp,
                       @Nullable Function3<? super Integer, ? super String, ? super String, Unit> actError
    ) throws JSONException;
}
