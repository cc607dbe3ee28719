package pool;

import com.torveria.duapp.libs.jbox2d.common.Vec3;

/**
 * Pool of {@link Vec3} instances.
 */
public final class Vec3Pool extends ObjectPool<Vec3> {

    /**
     * Called once for each of the 100 slots the ObjectPool constructor fills.
     */
    @Override
    public final Vec3 create() {
        return new Vec3();
    }
}
