/*
 * Builds the contact manifold for two circle fixtures: both centres are moved into world space,
 * and a single-point CIRCLES manifold is written only when the circles overlap or touch.
 */
package physics.contact;

import com.torveria.duapp.libs.jbox2d.collision.Collision;
import com.torveria.duapp.libs.jbox2d.collision.ContactID;
import com.torveria.duapp.libs.jbox2d.collision.Manifold;
import com.torveria.duapp.libs.jbox2d.collision.ManifoldPoint;
import com.torveria.duapp.libs.jbox2d.common.Rot;
import com.torveria.duapp.libs.jbox2d.common.Transform;
import com.torveria.duapp.libs.jbox2d.common.Vec2;

import pool.WorldPools;
import shapes.Circle;
import world.IWorldPool;

public final class CircleContact extends Contact {
    @Override
    public final void evaluate(Manifold manifold, Transform xfa, Transform xfb) {
        Collision collision = ((WorldPools) this.world).collision;
        Circle shape = (Circle) this.fixtureA.shape;
        Circle shape2 = (Circle) this.fixtureB.shape;
        // Cleared first so the early return leaves an empty manifold, which Contact.update reads
        // as not touching.
        manifold.pointCount = 0;
        Vec2 vec2 = shape.center;
        Vec2 vec22 = shape2.center;
        Rot rot = xfa.q;
        float f = rot.c;
        float f2 = vec2.x;
        float f3 = rot.s;
        float f4 = vec2.y;
        // Rotates circle A's local centre by xfa's cosine and sine and adds its position, giving
        // the world centre; B is handled the same way below.
        float f5 = (f * f2) - (f3 * f4);
        Vec2 vec23 = xfa.p;
        float f6 = f5 + vec23.x;
        float f7 = (f3 * f2) + (f * f4) + vec23.y;
        Rot rot2 = xfb.q;
        float f8 = rot2.c;
        float f9 = vec22.x;
        float f10 = rot2.s;
        float f11 = vec22.y;
        float f12 = (f8 * f9) - (f10 * f11);
        Vec2 vec24 = xfb.p;
        float f13 = f12 + vec24.x;
        float f14 = (f9 * f10) + (f11 * f8) + vec24.y;
        // World offset between centres and the summed radii, compared squared to avoid a square
        // root; centres (0,0) and (3,4) with radii 3 and 2 give 25 <= 25, a touching contact.
        float f15 = f13 - f6;
        float f16 = f14 - f7;
        float f17 = shape.radius + shape2.radius;
        // No contact while the centres are farther apart than the summed radii
        if (f15 * f15 + f16 * f16 > f17 * f17) {
            return;
        }
        manifold.type = Manifold.ManifoldType.CIRCLES;
        manifold.localPoint.set(shape.center);
        manifold.localNormal.setZero();
        manifold.pointCount = 1;
        ManifoldPoint[] points = manifold.points;
        points[0].localPoint.set(shape2.center);
        // A zeroed id gives the single point a constant key, so Contact.update can carry its
        // impulses into the next step.
        ContactID contactID = points[0].id;
        contactID.b = 0;
        contactID.c = 0;
        contactID.d = 0;
        contactID.e = 0;
    }

    public CircleContact(final IWorldPool world) {
        super(world);
    }
}
