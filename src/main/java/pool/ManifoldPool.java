/*
 * Supplies ObjectPool with a_2 instances, each built with the argument 0.
 */
package pool;

/**
 * Pool of collision objects.
 */
public final class ManifoldPool extends ObjectPool<com.torveria.duapp.libs.jbox2d.collision.a_2> {

    @Override
    public final com.torveria.duapp.libs.jbox2d.collision.a_2 create() {
        return new com.torveria.duapp.libs.jbox2d.collision.a_2(0);
    }
}
