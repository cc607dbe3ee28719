/*
 * Counts bytes for an HttpTransactionRecorder through animation-listener callbacks. Frame and loop
 * callbacks add their int argument and onComplete adds one, each amount also going to NetworkUsage
 * rx for the URL's host, and onRelease copies the running total into the recorder's transaction.
 */
package app.brabevik;

import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.DuAnimationListener;

import app.network.NetworkUsage;

public final class RequestBodyListener extends DuAnimationListener {

    public final HttpTransactionRecorder state;

    public RequestBodyListener(HttpTransactionRecorder state) {
        this.state = state;
    }

    @Override
    public void onFrameShown(int frameIndex) {
        // Skipped while the recorder has no URL, since the host used for usage accounting comes
        // from it.
        if (state.url != null) {
            state.requestBodyBytes += frameIndex;
            NetworkUsage.instance.addRx(frameIndex, state.url.host());
        }
    }

    @Override
    public void onLoopFinished(int loopIndex) {
        if (state.url != null) {
            state.requestBodyBytes += loopIndex;
            NetworkUsage.instance.addRx(loopIndex, state.url.host());
        }
    }

    @Override
    public void onComplete() {
        if (state.url != null) {
            state.requestBodyBytes += 1;
            NetworkUsage.instance.addRx(1, state.url.host());
        }
    }

    @Override
    public void onRelease() {
        if (state.url != null) {
            state.transaction.setRequestBodyBytes(state.requestBodyBytes);
        }
    }
}
