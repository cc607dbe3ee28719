package pool;

import com.torveria.duapp.libs.jbox2d.common.Vec2;

/**
 * Pool of {@link Vec2} instances.
 */
public final class Vec2Pool extends ObjectPool<Vec2> {

  /**
   * Called once for each of the 100 slots the ObjectPool constructor fills.
   */
  @Override
  public final Vec2 create() {
    return new Vec2();
  }
}
