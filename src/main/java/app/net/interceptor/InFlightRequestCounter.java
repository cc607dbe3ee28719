package app.net.interceptor;

import com.torveria.duapp.libs.fenriria.adapter.OkhttpAdapter;

import fenriria.FenririaState;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each beforeProceed must be matched by one afterProceed, or the in-flight count stays raised.
 */
public final class InFlightRequestCounter implements OkhttpAdapter.Dispatcher {
	@Override
	public void afterProceed(Response response) {
		synchronized(FenririaState.class) {
			FenririaState.counter.getAndDecrement();
		}
	}

	@Override
	public Request beforeProceed(Interceptor.Chain chain) {
		// This is the same lock as afterProceed and any other code locking FenririaState.class.
		synchronized(FenririaState.class) {
			FenririaState.counter.getAndIncrement();
		}
		return chain.request();
	}
}
