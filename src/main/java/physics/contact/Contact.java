/*
 * Base class for a pairwise fixture contact: init binds two fixtures and combines their material
 * values, and update re-runs the subclass's evaluate each step. Before evaluating, update saves
 * the current manifold into oldManifold, then carries impulses over to new points with matching
 * ids, wakes both bodies when touching starts or stops, and records the result in flags bit 2.
 */
package physics.contact;

import com.torveria.duapp.libs.jbox2d.collision.ContactID;
import com.torveria.duapp.libs.jbox2d.collision.Manifold;
import com.torveria.duapp.libs.jbox2d.collision.ManifoldPoint;
import com.torveria.duapp.libs.jbox2d.common.Transform;

import app.physics.Body2;
import app.physics.Fixture;
import world.IWorldPool;

public abstract class Contact {
    public final Manifold manifold = new Manifold();

    /**
     * Links in a list of contacts; init clears them and both nodes, so a reused object starts
     * unlinked.
     */
    public Contact prev;

    public final ContactEdge nodeA = new ContactEdge();

    public final ContactEdge nodeB = new ContactEdge();
    public final IWorldPool world;
    public Contact next;
    /**
     * Child indices of each fixture's shape; EdgeContact and PolygonContact pass indexA to
     * getChildEdge.
     */
    public int indexA;
    public int indexB;
    public Fixture fixtureA = null;
    public Fixture fixtureB = null;
    public float scale;
    /**
     * Bit 2 marks touching, and bit 4 is set by init and by every update.
     */
    public int flags;
    public final Manifold oldManifold = new Manifold();
    public float tangentSpeed;
    public float friction;
    public float restitution;

    public Contact(final IWorldPool world2) {
        this.world = world2;
    }

    public abstract void evaluate(Manifold manifold2, Transform transform, Transform transform2);

    public void init(Fixture fixture, int index, Fixture fixture2, int index2) {
        this.flags = 4;
        this.fixtureA = fixture;
        this.fixtureB = fixture2;
        this.indexA = index;
        this.indexB = index2;
        this.manifold.pointCount = 0;
        this.prev = null;
        this.next = null;
        this.nodeA.other = null;
        this.nodeA.prev = null;
        this.nodeA.next = null;
        this.nodeA.contact = null;
        this.nodeB.other = null;
        this.nodeB.prev = null;
        this.nodeB.next = null;
        this.nodeB.contact = null;
        this.tangentSpeed = 0.0f;
        // Friction is the geometric mean of both fixtures, restitution the larger value
        this.friction = (float) StrictMath.sqrt(fixture.friction * fixture2.friction);
        // For example frictions 0.25 and 0.64 give 0.4, and restitutions 0.1 and 0.5 give 0.5.
        this.restitution = Math.max(fixture.restitution, fixture2.restitution);
    }

    public final void update() {
        // The old manifold must be saved before evaluate overwrites manifold, because the impulse
        // matching below reads it.
        Manifold oldData = this.oldManifold;
        for (int i = 0; i < this.manifold.pointCount; i++) {
            ManifoldPoint cp2 = oldData.points[i];
            ManifoldPoint cp = this.manifold.points[i];
            cp2.localPoint.set(cp.localPoint);
            cp2.normalImpulse = cp.normalImpulse;
            cp2.tangentImpulse = cp.tangentImpulse;
            cp2.id.set(cp.id);
        }
        oldData.type = this.manifold.type;
        oldData.localNormal.set(this.manifold.localNormal);
        oldData.localPoint.set(this.manifold.localPoint);
        oldData.pointCount = this.manifold.pointCount;
        // Touching state from the previous step, read before flags change.
        boolean touching = (this.flags & 2) == 2;
        this.flags |= 4;
        Body2 bodyA = this.fixtureA.body;
        Body2 bodyB = this.fixtureB.body;
        evaluate(this.manifold, bodyA.xf, bodyB.xf);
        boolean touching2 = this.manifold.pointCount > 0;
        // Keep the impulses of points whose contact id matches an old point
        for (int i2 = 0; i2 < this.manifold.pointCount; i2++) {
            ManifoldPoint cp3 = this.manifold.points[i2];
            cp3.normalImpulse = 0.0f;
            cp3.tangentImpulse = 0.0f;
            for (int j = 0; j < oldData.pointCount; j++) {
                ManifoldPoint cp4 = oldData.points[j];
                ContactID cp2i = cp4.id;
                // Ids are compared by key; a new point with no match keeps zero impulses.
                if (cp2i.getKey() == cp3.id.getKey()) {
                    cp3.normalImpulse = cp4.normalImpulse;
                    cp3.tangentImpulse = cp4.tangentImpulse;
                    break;
                }
            }
        }
        // Wakes both bodies on either transition, touching to separated or the reverse.
        if (touching2 != touching) {
            bodyA.setAwake(true);
            bodyB.setAwake(true);
        }
        if (touching2) {
            this.flags |= 2;
        } else {
            // -3 is ~2, so only bit 2 is cleared.
            this.flags &= -3;
        }
    }
}
