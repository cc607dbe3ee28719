package pool;

import com.torveria.duapp.libs.jbox2d.common.Mat22;

/**
 * Pool of {@link Mat22} instances.
 */
public final class Mat22Pool extends ObjectPool<Mat22> {

    /**
     * Called once for each of the 100 slots the ObjectPool constructor fills.
     */
    @Override
    public final Mat22 create() {
        return new Mat22();
    }
}
