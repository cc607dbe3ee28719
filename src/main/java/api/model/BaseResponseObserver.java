/*
 * Turns RxJava events carrying BaseResponse into subscriber callbacks. onNext sends status 200 to
 * onMessage and onSuccess, and every other status through dispatchResponse. onError maps the
 * throwable to a BaseResponse and dispatches it. onNext and onError are final, so subclasses act
 * only through the hook methods.
 */
package api.model;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONException;
import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.TextBlankUtils;

import config.AppConfig2;

import java.io.IOException;
import java.lang.ref.Reference;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import okhttp3.Headers;
import okhttp3.internal.http2.StreamResetException;

import retrofit2.HttpException;

public abstract class BaseResponseObserver<T> extends io.reactivex.observers.DisposableObserver {
	public void onData(int status, String msg, T data) {
	}

	public void onHeaders(@NonNull Headers headers) {
	}

	@Deprecated
	public abstract void onFailure(int status, String msg);

	public abstract void onSuccess(T data);

	public void onMessage(String msg) {
	}

	public void onThrowable(Throwable t) {
	}

	/**
	 * Shared failure path: onFailure runs before onData, and errorHandler records last, whatever
	 * the status.
	 */
	public final void dispatchResponse(BaseResponse<T> response) {
		this.onFailure(response.status, response.msg);
		this.onData(response.status, response.msg, response.data);
		AppConfig2.errorHandler.record(response.status, response.msg);
	}

	@Override
	public final void onError(Throwable e) {
		// Headers are copied into a new Headers before onHeaders; a throwable while reading them
		// is only logged, so the mapping below still runs.
		if (AppConfig2.captureHeaders && e instanceof HttpException) {
			try {
				retrofit2.Response<?> response = ((HttpException) e).response();
				if (response != null) {
					Headers headers = response.headers();
					if (headers != null) {
						this.onHeaders(new Headers.Builder().addAll(headers).build());
					}
				}
			} catch (Throwable headerError) {
				AppConfig2.logger.error("HttpException handle error", headerError);
			}
		}

		this.onThrowable(e);
		AppConfig2.logger.error("c", e);
		// When errorHandler converts the throwable, the type checks below are skipped.
		BaseResponse<T> errorResponse = AppConfig2.errorHandler.toResponse(e);
		if (errorResponse != null) {
			this.dispatchResponse(errorResponse);
		} else {
			Resources resources = AppConfig2.context.getResources();
			String msg;
			// SocketTimeoutException is an IOException and ConnectException a SocketException, so
			// both must be tested before those broader branches.
			if (e instanceof HttpException) {
				msg = resources.getString(2131757573);
			} else if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
				msg = resources.getString(2131757572);
			} else if (e instanceof ConnectException) {
				msg = resources.getString(2131757569);
			} else if (e instanceof SocketException) {
				msg = resources.getString(2131757571);
			} else if (e instanceof IOException) {
				msg = resources.getString(2131757573);
			} else if (e instanceof StreamResetException) {
				msg = resources.getString(2131757573);
			} else if (e instanceof JSONException) {
				msg = resources.getString(2131757570);
			} else {
				msg = "";
			}

			if (!TextBlankUtils.isBlank(msg)) {
				// A nonzero status parsed from the error body wins over the local message; a zero
				// status, a null result or an exception falls through to the -100 response.
				if (e instanceof HttpException) {
					HttpException httpException = (HttpException) e;
					try {
						errorResponse = GsonHelper.fromJson(httpException.response().errorBody().string(),
								BaseResponse.class, "GsonHelper_fromJson");
						httpException.response().code();
						AppConfig2.errorHandler.getClass();
						if (errorResponse != null && errorResponse.status != 0) {
							this.dispatchResponse(errorResponse);
							return;
						}
					} catch (Exception parseError) {
						AppConfig2.logger.error("HttpException handle error", e);
						parseError.printStackTrace();
					}
				}

				// Example: an unconverted ConnectException reaches onFailure as status -100 with
				// the connection message.
				BaseResponse<T> baseResponse = new BaseResponse<>();
				baseResponse.status = -100;
				baseResponse.msg = msg;
				this.dispatchResponse(baseResponse);
			} else {
				// A blank message is dispatched as -1024 rather than -100.
				BaseResponse<T> baseResponse = new BaseResponse<>();
				baseResponse.status = -1024;
				baseResponse.msg = msg;
				this.dispatchResponse(baseResponse);
			}

		}
	}

	@Override
	public final void onNext(Object t) {
		BaseResponse<T> baseResponse = (BaseResponse<T>) t;
		// A null item goes straight to onFailure(-500), skipping onData and errorHandler.record.
		if (baseResponse == null) {
			this.onFailure(-500, "服务器内部错误");
			AppConfig2.logger.warn("NetSubsriber", "网络库 data 为 null");
		} else {
			Headers headers = baseResponse.__headers;
			boolean captureHeaders = AppConfig2.captureHeaders;
			if (captureHeaders && headers != null) {
				try {
					this.onHeaders(headers);
				} catch (Throwable headerError) {
					AppConfig2.logger.error("HttpException handle error", headerError);
				}
			}

			if (baseResponse.notice != null) {
				AppConfig2.ShumeiHeaderKey.getClass();
			}

			if (baseResponse.tradeNotice != null) {
				AppConfig2.ShumeiHeaderKey.getClass();
			}

			// Only exactly 200 is success; other 2xx values are dispatched as failures.
			if (200 == baseResponse.status) {
				this.onMessage(baseResponse.msg);

				try {
					this.onSuccess(baseResponse.data);
				} catch (Exception successError) {
					AppConfig2.logger.error("onSuccess error", successError);
					this.onFailure(-550, "服务器内部错误");
					Reference rawResponse = baseResponse.__raw_response;
					if (rawResponse != null && rawResponse.get() != null) {
						AppConfig2.errorHandler.report(successError, baseResponse);
					}

					if (AppConfig2.crashOnError) {
						successError.printStackTrace();
						throw new RuntimeException("Do bz error", successError);
					}
				}
			} else {
				this.dispatchResponse(baseResponse);
			}

		}
	}
}
