/*
 * Contact between a chain fixture A and a polygon fixture B: evaluate copies child edge indexA
 * into a reusable Edge and passes it with the polygon to collision.c.
 */
package physics.contact;

import com.torveria.duapp.libs.jbox2d.collision.Manifold;
import com.torveria.duapp.libs.jbox2d.common.Transform;

import pool.WorldPools;
import shapes.Chain;
import shapes.Edge;
import shapes.Polygon;
import world.IWorldPool;

public final class EdgeContact extends Contact {
    /**
     * Overwritten on every evaluate, so no Edge is allocated per step.
     */
    public final Edge tempManifoldOwner = new Edge();

    public EdgeContact(final IWorldPool world) {
        super(world);
    }

    @Override
    public final void evaluate(Manifold manifold, Transform transform, Transform transform2) {
        ((Chain) this.fixtureA.shape).getChildEdge(this.tempManifoldOwner, this.indexA);
        ((WorldPools) this.world).collision.c(manifold, this.tempManifoldOwner, transform, (Polygon) this.fixtureB.shape, transform2);
    }
}
