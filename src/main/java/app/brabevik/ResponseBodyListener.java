/*
 * Counts response bytes the same way as the request-side listener: frame and loop callbacks add
 * their int argument and onComplete adds one, both to responseBodyBytes and to NetworkUsage tx for
 * the URL's host. onRelease then stores the total and ends the recording.
 */
package app.brabevik;

import com.torveria.duapp.libs.duimageloaderview.decoder.duanimation.DuAnimationListener;

import app.network.NetworkUsage;

public final class ResponseBodyListener extends DuAnimationListener {

    public final HttpTransactionRecorder state;

    public ResponseBodyListener(HttpTransactionRecorder state) {
        this.state = state;
    }

    @Override
    public void onFrameShown(int frameIndex) {
        if (state.url != null) {
            state.responseBodyBytes += frameIndex;
            NetworkUsage.instance.addTx(frameIndex, state.url.host());
        }
    }

    @Override
    public void onLoopFinished(int loopIndex) {
        if (state.url != null) {
            state.responseBodyBytes += loopIndex;
            NetworkUsage.instance.addTx(loopIndex, state.url.host());
        }
    }

    @Override
    public void onComplete() {
        if (state.url != null) {
            state.responseBodyBytes += 1;
            NetworkUsage.instance.addTx(1, state.url.host());
        }
    }

    @Override
    public void onRelease() {
        if (state.url != null) {
            state.transaction.setResponseBodyBytes(state.responseBodyBytes);
        }
        // Runs even when the URL is null, so the recorder is finished on every release.
        state.finish();
    }
}
