/*
 * Runnable that hands one FrameData to the tracker's listener when run, so delivery can be
 * scheduled on another thread or executor.
 */
package app.apm.frame;

import com.torveria.duapp.libs.duapm2.metrics.frame.FrameData;

public final class FrameDataDispatch implements Runnable{
        public final JankTracker owner;
        public final FrameData frameData;
        public FrameDataDispatch(final JankTracker owner, final FrameData data) {
            this.owner = owner;
            this.frameData = data;
        }

        @Override
        public final void run() {
            this.owner.listener.onFrameData(this.frameData);
        }
    }
