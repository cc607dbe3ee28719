/*
 * Holds per-contact constraint data: body indices, radii, inverse mass and inertia, local points,
 * positions and manifold type, plus a preallocated point array.
 */
package physics.contact;

import com.torveria.duapp.libs.jbox2d.collision.Manifold;
import com.torveria.duapp.libs.jbox2d.common.Vec2;

public final class SolverBuffer {
    public final Vec2[] points = new Vec2[com.torveria.duapp.libs.jbox2d.common.c_2.b];
    public final Vec2 localPointA = new Vec2();
    public final Vec2 localPointB = new Vec2();
    public final Vec2 positionA = new Vec2();
    public final Vec2 positionB = new Vec2();
    public int indexA;
    public int indexB;
    public float radiusA;
    public float radiusB;
    public float invIA;
    public float invIB;
    public float invMassA;
    public float invMassB;
    public int pointCount;
    public Manifold.ManifoldType manifoldType;

    /**
     * Fills every slot with a Vec2 so callers can write point coordinates without null checks or
     * allocation.
     */
    public SolverBuffer() {
        for (int i = 0; i < this.points.length; i++) {
            this.points[i] = new Vec2();
        }
    }
}
