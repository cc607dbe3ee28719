/*
 * Parameters read by the Body2 constructor; only position, linearVelocity, angle and type can be
 * changed. allowSleep, awake and bullet are always true, so every fixture added to such a body is
 * registered in the broad-phase.
 */
package app.physics;

import com.torveria.duapp.libs.jbox2d.common.Vec2;
import com.torveria.duapp.libs.jbox2d.dynamics.BodyType;

public final class BodyDef {

    public final Vec2 position = new Vec2();
    public final Vec2 linearVelocity = new Vec2();
    public final boolean allowSleep = true;
    public final boolean awake = true;
    public final boolean bullet = true;
    public float angle = 0;
    public BodyType type = BodyType.STATIC;
    public final float gravityScale = 1.0f;

    public BodyDef() {
    }
}
