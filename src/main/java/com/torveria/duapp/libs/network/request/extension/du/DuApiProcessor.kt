/*
 * Turns raw API responses and thrown errors into DuResult values. On a worker thread,
 * processResponse runs a response through the configured interceptor and decides by code and data
 * whether it is a success or an error. On the main thread, handleError maps a throwable to an
 * error result, trying the configured BaseResponse conversion first, then an HTTP error body, then
 * a localized hint chosen by exception type. Both paths report failures through
 * NetworkConfig.errorHandler and attach the same tag to every result they build.
 */
package com.torveria.duapp.libs.network.request.extension.du

import android.content.res.Resources
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import apicall.ApiCall
import config.AppConfig2 as NetworkConfig
import com.google.gson.JsonSyntaxException
import com.torveria.duapp.common.base.floating.FloatingDispatchRunnable
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.json.GsonHelper
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException

/**
 * successCode is compared with each response code, verifyData decides whether null data counts as
 * an error, and dataType shapes the empty placeholder built for unverified null data.
 */
class DuApiProcessor<T> constructor(
    val tag: Any?,
    val successCode: Int,
    val verifyData: Boolean,
    val dataType: Type = Any::class.java,
) {

    /**
     * Must not run on the main thread: blockingFirst waits for the interceptor chain's first
     * emission.
     */
    @WorkerThread
    fun processResponse(apiResponse: DuApiResponse<T>): DuResult<T, DuApiException> {
        val response = ApiCall.wrap(
            NetworkConfig.responseHandler.getInterceptor().intercept(ApiCall.just(apiResponse))
        ).blockingFirst()
        return if (response != null) {
            response.run {
                // Posted for every non-null response, success or not, before the code is checked.
                DuThreadPool.postToMainThread(FloatingDispatchRunnable(this, 2))
                if (code == successCode) {
                    when {
                        //返回了正确的data字段
                        returnData != null -> {
                            DuResult.SuccessResult(returnData as T, this, tag)
                        }
                        //验证了data字段但是data字段却为null
                        verifyData -> {
                            DuResult.ErrorResult<T, DuApiException>(VerifyDataApiException(this), tag)
                        }
                        //未经过验证直接返回了data字段，此时data字段为null或是不标准的类型
                        else -> {
                            // Builds an empty value of dataType instead of returning null: an
                            // array or Collection Class parses "[]", any other Class parses "{}",
                            // so ArrayList::class.java gives an empty list.
                            val value = when (dataType) {
                                is Class<*> -> if (dataType.isArray
                                    || Collection::class.java.isAssignableFrom(dataType)
                                ) {
                                    gson.fromJson<T>("[]", dataType)
                                } else {
                                    gson.fromJson<T>("{}", dataType)
                                }
                                //先按对象解析，失败则按数组解析
                                else -> try {
                                    gson.fromJson<T>("{}", dataType)
                                } catch (e: JsonSyntaxException) {
                                    gson.fromJson<T>("[]", dataType)
                                }
                            }
                            DuResult.SuccessResult(value, this, tag) as DuResult<T, DuApiException>
                        }
                    }

                } else { //不是正确的code，返回自定义异常
                    // Posted only for responses whose code differs from successCode: the business
                    // error goes to errorHandler, as wrapError reports the failed calls.
                    DuThreadPool.postToMainThread { NetworkConfig.errorHandler.record(code, message) }
                    DuResult.ErrorResult(DuApiResponseException(code, message, this), tag)
                }
            }
        } else { //response为null
            // A null response from the interceptor chain becomes a synthetic -500 error that still
            // carries the original apiResponse.
            val exception = DuApiResponseException(
                -500,
                "服务器内部错误",
                apiResponse
            )
            NetworkConfig.logger.e("DuApiProcessor", exception)
            DuResult.ErrorResult(exception, tag)
        }
    }

    /**
     * Checks run in a fixed order, and the first one that yields a result wins; only the last
     * stage can return a result whose code is -100 or -1024.
     */
    @MainThread
    fun handleError(e: Throwable): DuResult.ErrorResult<T, DuApiException> {
        //记录异常
        NetworkConfig.logger.e("DuApiProcessor", e)
        //外部提供BaseResponse类来识别
        NetworkConfig.errorHandler.toBaseResponse(e)?.run {
            // wrapError also records the code and message, so this path reports the failure once.
            return wrapError(DuApiResponse.fromBaseResponse(this), e)
        }
        if (e is HttpException) {
            e.response()?.run {
                // string() consumes the error body, so it can be read only once here; if parsing
                // yields null, control falls through to the exception-type mapping below.
                val errorResponse = errorBody()
                    ?.let { GsonHelper.fromJson(it.string(), BaseResponse::class.java, "GsonHelper_fromJson") }
                errorResponse?.run {
                    NetworkConfig.errorHandler.record(status, msg)
                }
                errorResponse?.run {
                    return@handleError DuResult.ErrorResult<T, DuApiException>(
                        DuWrapperException(e, status, msg, DuApiResponse.fromBaseResponse(this)),
                        this@DuApiProcessor.tag
                    )
                }
            }
        }

        val resources: Resources = NetworkConfig.context.resources
        val hintString: String = when (e) {
            //没有网络
            is ConnectException -> {
                resources.getString(R.string.du_network_error_connect_refused)
            }
            //网络断开连接
            is SocketException -> {
                resources.getString(R.string.du_network_error_socket_exception)
            }
            //连接超时
            is SocketTimeoutException, is TimeoutException -> {
                resources.getString(R.string.du_network_error_timeout)
            }
            //HTTP异常
            is HttpException -> {
                resources.getString(R.string.du_network_error_httpexception)
            }
            //流重置异常
            is StreamResetException -> {
                resources.getString(R.string.du_network_error_httpexception)
            }
            //IO异常
            is IOException -> {
                resources.getString(R.string.du_network_error_httpexception)
            }
            //JSON解析异常
            else -> {
                // The class is matched by its name string, so no compile-time reference to that
                // class is needed.
                if (e.javaClass.name.equals("com.alibaba.fastjson.JSONException")) {
                    resources.getString(R.string.du_network_json_exception)
                } else {
                    ""
                }
            }
        }
        // A non-empty hint gives status -100 with the hint as msg, so a SocketTimeoutException
        // yields -100 with the timeout text; otherwise, as for an unmatched RuntimeException,
        // status is -1024 and msg is e.message, which may be null.
        return hintString.takeIf { it.isNotEmpty() }?.run {
            DuNullResponse().run {
                status = -100
                msg = hintString
                wrapError(this, e)
            }
        } ?: DuNullResponse().run {
            status = -1024
            msg = e.message
            wrapError(this, e)
        }
    }

    /**
     * Records the failure and wraps cause together with the response's code, message and body, so
     * callers can read both the business code and the original throwable.
     */
    @MainThread
    fun wrapError(
        apiResponse: DuApiResponse<*>,
        cause: Throwable
    ): DuResult.ErrorResult<T, DuApiException> {
        NetworkConfig.errorHandler.record(apiResponse.code, apiResponse.message)
        val exception = DuWrapperException(cause, apiResponse.code, apiResponse.message, apiResponse)
        return DuResult.ErrorResult<T, DuApiException>(exception, tag)
    }
}
