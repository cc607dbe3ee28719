package pool;

import com.torveria.duapp.libs.jbox2d.common.Mat33;

/**
 * Pool of {@link Mat33} instances.
 */
public final class Mat33Pool extends ObjectPool<Mat33> {

    /**
     * Called once for each of the 100 slots the ObjectPool constructor fills.
     */
    @Override
    public final Mat33 create() {
        return new Mat33();
    }
}
