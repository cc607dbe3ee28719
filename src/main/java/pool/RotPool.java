package pool;

import com.torveria.duapp.libs.jbox2d.common.Rot;

/**
 * Pool of {@link Rot} instances.
 */
public final class RotPool extends ObjectPool<Rot> {

    /**
     * Called once for each of the 100 slots the ObjectPool constructor fills.
     */
    @Override
    public final Rot create() {
        return new Rot();
    }
}
