/*
 * Rigid body for a jbox2d-style world, holding transform, swept motion, velocities, mass
 * properties, flag bits and a singly linked list of fixtures. The constructor seeds transform and
 * sweep from a BodyDef. createFixture copies a FixtureDef into a new Fixture, adds its proxies to
 * the world's broad-phase tree when flag 0x20 is set, puts it at the head of the list and, for
 * dynamic bodies, recomputes mass and centre. synchronizeTransform rebuilds xf from the sweep's
 * current centre and angle. synchronizeFixtures builds a second transform from the sweep start and
 * refits each proxy to cover both poses.
 */
package app.physics;

import com.torveria.duapp.libs.jbox2d.common.Rot;
import com.torveria.duapp.libs.jbox2d.common.Sweep;
import com.torveria.duapp.libs.jbox2d.common.Transform;
import com.torveria.duapp.libs.jbox2d.common.Vec2;
import com.torveria.duapp.libs.jbox2d.dynamics.BodyType;

import physics.contact.ContactEdge;

public final class Body2 {

    public final Transform xf = new Transform();       // the body origin transform
    public final Transform xf0 = new Transform();
    public final Sweep sweep = new Sweep();            // the swept motion
    public final Vec2 linearVelocity = new Vec2();
    public final Vec2 force = new Vec2();
    /**
     * Scratch output for shape.computeMass, reused for each fixture: it holds that fixture's mass,
     * centre and inertia.
     */
    public final shapes.AddressWrapper tempVelocity = new shapes.AddressWrapper();
    /**
     * Scratch transform for the sweep-start pose used in synchronizeFixtures.
     */
    public final Transform tempXf = new Transform();
    public final BodyType type;
    public final DepositNavigator world;
    public final float gravityScale;
    public ContactEdge jointList;
    public Body2 nextBody;
    public Body2 prevBody;
    /**
     * Head of the fixture list; createFixture puts new fixtures first, so the list runs newest to
     * oldest.
     */
    public Fixture fixtures;
    public float sleepTime;
    public float angularVelocity = 0;
    /**
     * invMass 0 marks a body with no mass response, which holds for static and kinematic bodies.
     */
    public float mass, invMass;
    // Rotational inertia about the center of mass.
    public float I, invI;
    public int islandIndex;
    public int flags = 0;


    public Body2(final BodyDef bd, DepositNavigator world) {
        if (bd.allowSleep) {
            flags |= 4;
        }
        if (bd.awake) {
            flags |= 2;
        }
        if (bd.bullet) {
            flags |= 32;
        }
        this.world = world;

        xf.p.set(bd.position);
        xf.q.set(bd.angle);

        // A zero local centre makes the centre of mass equal the body origin until a fixture with
        // density moves it.
        sweep.localCenter.setZero();
        sweep.c0.set(xf.p);
        sweep.c.set(xf.p);
        sweep.a0 = bd.angle;
        sweep.a = bd.angle;
        sweep.alpha0 = 0.0f;

        jointList = null;
        prevBody = null;
        nextBody = null;

        linearVelocity.set(bd.linearVelocity);
        angularVelocity = 0;

        gravityScale = bd.gravityScale;

        force.setZero();

        sleepTime = 0.0f;

        type = bd.type;

        // Dynamic bodies start with unit mass so invMass is never zero for them, even before any
        // fixture is added.
        if (type == BodyType.DYNAMIC) {
            mass = 1f;
            invMass = 1f;
        } else {
            mass = 0f;
            invMass = 0f;
        }

        I = 0f;
        invI = 0f;

        fixtures = null;
    }

    /**
     * Advances the sweep to the given time and updates the body transform from it. This doesn't
     * sync the broad-phase.
     */
    public final void advance(float t) {
        // After the sweep advances, the current centre and angle are set to the start values, so
        // the body rests at the advanced pose.
        sweep.advance(t);
        sweep.c.set(sweep.c0);
        sweep.a = sweep.a0;
        xf.q.set(sweep.a);
        // Writes the rotated local centre into xf.p, then negates it and adds the centre, giving p
        // = c - R*localCenter; with angle 0, localCenter (1,0) and c (5,2), p is (4,2).
        Rot.mulToOutUnsafe(xf.q, sweep.localCenter, xf.p);
        xf.p.mulLocal(-1.0f).addLocal(sweep.c);
    }

    /**
     * Creates a fixture from the definition and attaches it to this body.
     * <p/>
     * If the density is positive, this function updates the mass of the body. Does nothing while
     * the world is locked.
     *
     * @param def the fixture definition.
     */
    public final void createFixture(FixtureDef def) {
        // World flag 2 marks the world as locked; the call then returns without creating or
        // attaching anything.
        if ((this.world.flags & 2) == 2) {
            return;
        }

        Fixture fixture = new Fixture();
        fixture.friction = def.friction;
        fixture.restitution = def.restitution;
        fixture.body = this;
        fixture.next = null;

        fixture.filter.categoryBits = def.filter.categoryBits;
        fixture.filter.maskBits = def.filter.maskBits;
        fixture.filter.groupIndex = def.filter.groupIndex;
        fixture.shape = def.shape.copy();

        // Reserve proxy space
        int childCount = fixture.shape.getChildCount();
        // A fresh fixture gets one slot per shape child; proxyId -1 marks a slot that is not in
        // the broad-phase tree.
        if (fixture.proxies == null) {
            fixture.proxies = new ArrivalReminderConstants[childCount];
            for (int i = 0; i < childCount; i++) {
                fixture.proxies[i] = new ArrivalReminderConstants();
                fixture.proxies[i].fixture = null;
                fixture.proxies[i].proxyId = -1;
            }
        }
        // Growth doubles the array but never goes below childCount; length 1 with 3 children gives
        // max(2, 3) = 3 slots, and every slot is reset to unregistered.
        if (fixture.proxies.length < childCount) {
            final int oldCount = fixture.proxies.length;
            int newCount = fixture.proxies.length * 2;
            float[] mathTable = com.torveria.duapp.libs.jbox2d.common.a_2.a;
            newCount = newCount > childCount ? newCount : childCount;

            ArrivalReminderConstants[] newData = new ArrivalReminderConstants[newCount];
            System.arraycopy(fixture.proxies, 0, newData, 0, fixture.proxies.length);
            fixture.proxies = newData;

            // populate newly added proxy slots
            for (int i = oldCount; i < newCount; i++) {
                fixture.proxies[i] = new ArrivalReminderConstants();
            }

            for (int i = 0; i < newCount; i++) {
                fixture.proxies[i].fixture = null;
                fixture.proxies[i].proxyId = -1;
            }
        }
        // proxyCount stays 0 unless the block below inserts proxies, and synchronizeFixtures skips
        // fixtures whose count is 0.
        fixture.proxyCount = 0;

        fixture.density = def.density;

        // Create proxies in the broad-phase.
        final boolean breadth = (flags & 0x20) == 0x20;
        if (breadth) {
            // create proxies
            final broadphase.AgreementDialogListener broadPhase = this.world.collisionManager.broadPhase;

            fixture.proxyCount = fixture.shape.getChildCount();
            for (int i = 0; i < fixture.proxyCount; ++i) {
                final ArrivalReminderConstants proxy = fixture.proxies[i];
                fixture.shape.computeAABB(proxy.aabb, xf, i);

                broadphase.AgreementUrlCallback contactManager = broadPhase.tree;
                // Each proxy gets a tree node whose box is the child AABB widened by the extension
                // on every side; proxy (0,0)-(1,1) becomes (-e,-e)-(1+e,1+e). Small moves then
                // stay inside it without a refit.
                broadphase.AgreeClickListener localApply = contactManager.allocateNode();
                Vec2 nodeLower = (Vec2) localApply.aabb.b;
                Vec2 proxyLower = (Vec2) proxy.aabb.b;
                float extension = com.torveria.duapp.libs.jbox2d.common.c_2.d;
                nodeLower.x = proxyLower.x - extension;
                nodeLower.y = proxyLower.y - extension;
                Vec2 proxyUpper = (Vec2) proxy.aabb.c;
                Vec2 nodeUpper = (Vec2) localApply.aabb.c;
                nodeUpper.x = proxyUpper.x + extension;
                nodeUpper.y = proxyUpper.y + extension;
                // Back-link from the tree node to its proxy; the proxy below stores the node id,
                // fixture and child index in return.
                localApply.userData = proxy;

                int proxyC = localApply.id;
                contactManager.insertLeaf(proxyC);
                // The new leaf is also recorded as moved in the broad-phase.
                broadPhase.bufferMove(proxyC);
                proxy.proxyId = proxyC;
                proxy.fixture = fixture;
                proxy.childIndex = i;
            }
        }

        fixture.next = fixtures;
        fixtures = fixture;

        fixture.body = this;

        // Adjust mass properties if needed.
        if (fixture.density > 0.0f) {
            mass = 0f;
            invMass = 0f;
            I = 0f;
            invI = 0f;
            final Sweep localCenter = sweep;
            localCenter.localCenter.setZero();

            // Non-dynamic bodies keep zero mass and inertia, and their sweep is reset to the
            // current position and angle.
            if (type == BodyType.STATIC || type == BodyType.KINEMATIC) {
                sweep.c0.set(xf.p);
                sweep.c.set(sweep.c0);
                sweep.a0 = sweep.a;
            } else {
                stackpool.StackWorldPool holder = (stackpool.StackWorldPool) world.pool;

                // Borrows pool vectors by bumping the stack index; all three are given back by the
                // index -= 3 below, which must run before the method returns.
                final Vec2 center = (Vec2) holder.vecStack.items[holder.vecStack.index++];
                center.setZero();

                final Vec2 pool3 = (Vec2) holder.vecStack.items[holder.vecStack.index++];

                // Sums masses and mass-weighted centres; fixtures of mass 2 at (1,0) and mass 2 at
                // (3,0) give mass 4 and a summed moment of (8,0).
                for (Fixture f = fixtures; f != null; f = f.next) {
                    if (f.density == 0.0f) {
                        continue;
                    }
                    f.shape.computeMass(tempVelocity, f.density);
                    mass += tempVelocity.mass;
                    pool3.set(tempVelocity.center);
                    pool3.mulLocal(tempVelocity.mass);
                    center.addLocal(pool3);
                    I += tempVelocity.inertia;
                }

                // compute center of mass
                if (mass > 0.0f) {
                    invMass = 1f / mass;
                    // Divides the moment by the mass to get the centre; in the example, (8,0) / 4
                    // gives (2,0).
                    center.mulLocal(invMass);
                } else {
                    // Force all dynamic bodies to have a positive mass.
                    mass = 1f;
                    invMass = 1f;
                }

                // Inertia is summed about the body origin; subtracting mass*|c|^2 moves it to the
                // centre of mass, so I = 10, mass 4 and c = (1,0) give I = 6 and invI = 1/6.
                if (I > 0.0f && (flags & 0x10) == 0) {
                    // Center the inertia about the center of mass.
                    I -= mass * Vec2.dot(center, center);
                    invI = 1.0f / I;
                } else {
                    I = 0.0f;
                    invI = 0.0f;
                }

                final Vec2 oldCenter = (Vec2) holder.vecStack.items[holder.vecStack.index++];
                // Move center of mass.
                oldCenter.set(sweep.c);
                sweep.localCenter.set(center);
                // The new local centre is mapped to world space through xf and becomes both the
                // start and the current sweep centre.
                Transform.mulToOutUnsafe(xf, sweep.localCenter, sweep.c0);
                sweep.c.set(sweep.c0);

                // Update center of mass velocity.
                pool3.set(sweep.c).subLocal(oldCenter);

                Vec2.crossToOutUnsafe(angularVelocity, pool3, oldCenter);
                linearVelocity.addLocal(oldCenter);

                // give back the three borrowed vectors
                holder.vecStack.index -= 3;
            }
        }

        // Let the world know we have a new fixture.
        this.world.flags |= 1;
    }

    /**
     * Is this body awake?
     *
     * @return
     */
    public final boolean isAwake() {
        return (flags & 2) == 2;
    }

    /**
     * Is this body active?
     *
     * @return
     */
    public final boolean isActive() {
        return (flags & 8) == 8;
    }

    /**
     * Waking only resets sleepTime when the body was asleep; putting it to sleep always clears
     * sleepTime, both velocities and the force.
     */
    public final void setAwake(boolean flag) {
        if (flag) {
            if ((flags & 2) == 0) {
                flags |= 2;
                sleepTime = 0.0f;
            }
        } else {
            flags &= ~2;
            sleepTime = 0.0f;
            linearVelocity.setZero();
            angularVelocity = 0.0f;
            force.setZero();
        }
    }

    /**
     * Synchronize a single body's fixture proxies.
     */
    public final void synchronizeFixtures() {
        final Transform xf1 = tempXf;
        Rot tmm = xf1.q;
        float[] mathTable = com.torveria.duapp.libs.jbox2d.common.a_2.a;
        int settingsValue = com.torveria.duapp.libs.jbox2d.common.c_2.a;
        // Rotation fields of the sweep-start pose come from a_2.f and a_2.c of a0; the position is
        // c0 - R*localCenter, as in advance.
        tmm.s = com.torveria.duapp.libs.jbox2d.common.a_2.f(sweep.a0);
        xf1.q.c = com.torveria.duapp.libs.jbox2d.common.a_2.c(sweep.a0);
        final Rot q1 = xf1.q;
        Vec2 v = sweep.localCenter;
        final Vec2 out = xf1.p;
        out.x = sweep.c0.x - q1.c * v.x + q1.s * v.y;
        out.y = sweep.c0.y - q1.s * v.x - q1.c * v.y;

        for (Fixture f = fixtures; f != null; f = f.next) {
            final broadphase.AgreementDialogListener broadPhase = world.collisionManager.broadPhase;
            if (f.proxyCount != 0) {
                for (int i = 0; i < f.proxyCount; i++) {
                    final ArrivalReminderConstants proxy = f.proxies[i];

                    // Compute an AABB that covers the swept shape (may miss some rotation effect).
                    final com.torveria.duapp.libs.jbox2d.collision.a_2 aabb1 = f.aabbA;
                    f.shape.computeAABB(aabb1, xf1, proxy.childIndex);
                    final com.torveria.duapp.libs.jbox2d.collision.a_2 aabb2 = f.aabbB;
                    f.shape.computeAABB(aabb2, xf, proxy.childIndex);

                    Vec2 proxyLB = (Vec2) proxy.aabb.b;
                    Vec2 aabb1LB = (Vec2) aabb1.b;
                    Vec2 aabb2LB = (Vec2) aabb2.b;
                    proxyLB.x = aabb1LB.x < aabb2LB.x ? aabb1LB.x : aabb2LB.x;
                    proxyLB.y = aabb1LB.y < aabb2LB.y ? aabb1LB.y : aabb2LB.y;
                    Vec2 aabb1UB = (Vec2) aabb1.c;
                    Vec2 aabb2UB = (Vec2) aabb2.c;
                    Vec2 proxyUB = (Vec2) proxy.aabb.c;
                    proxyUB.x = aabb1UB.x > aabb2UB.x ? aabb1UB.x : aabb2UB.x;
                    proxyUB.y = aabb1UB.y > aabb2UB.y ? aabb1UB.y : aabb2UB.y;
                    // displacement is the current origin minus the sweep-start origin.
                    f.displacement.set(xf.p);
                    f.displacement.subLocal(xf1.p);

                    // Update buffers for the broad-phase.
                    int proxyId = proxy.proxyId;
                    broadphase.AgreementUrlCallback tree = broadPhase.tree;
                    broadphase.AgreeClickListener node = tree.nodes[proxyId];
                    Vec2 nodeLB = (Vec2) node.aabb.b;
                    Vec2 nodeUB = (Vec2) node.aabb.c;
                    // Refit the node only when its enlarged AABB no longer contains the proxy AABB.
                    if (!(nodeLB.x <= proxyLB.x) || !(nodeLB.y <= proxyLB.y) || !(proxyUB.x <= nodeUB.x) || !(proxyUB.y <= nodeUB.y)) {
                        tree.removeLeaf(node);
                        float extension = com.torveria.duapp.libs.jbox2d.common.c_2.d;
                        nodeLB.x = proxyLB.x - extension;
                        nodeLB.y = proxyLB.y - extension;
                        nodeUB.x = proxyUB.x + extension;
                        nodeUB.y = proxyUB.y + extension;
                        // Refitting widens the box by the extension, then stretches it further
                        // along the motion; a negative scaled dx lowers the lower x bound, any
                        // other dx raises the upper x bound, and y works the same way.
                        float multiplier = com.torveria.duapp.libs.jbox2d.common.c_2.e;
                        float dx = f.displacement.x * multiplier;
                        float dy = f.displacement.y * multiplier;
                        if (dx < 0.0f) {
                            nodeLB.x += dx;
                        } else {
                            nodeUB.x += dx;
                        }
                        if (dy < 0.0f) {
                            nodeLB.y += dy;
                        } else {
                            nodeUB.y += dy;
                        }
                        // The refitted leaf is reinserted and recorded as moved in the
                        // broad-phase.
                        tree.insertLeaf(proxyId);
                        broadPhase.bufferMove(proxyId);
                    }
                }
            }
        }
    }

    /**
     * Synchronize a single body's transform.
     */
    public final void synchronizeTransform() {
        // Rebuilds xf from the current sweep angle a and centre c with the same c - R*localCenter
        // formula used for the sweep-start pose.
        Rot tmm = xf.q;
        float[] mathTable = com.torveria.duapp.libs.jbox2d.common.a_2.a;
        int settingsValue = com.torveria.duapp.libs.jbox2d.common.c_2.a;
        tmm.s = com.torveria.duapp.libs.jbox2d.common.a_2.f(sweep.a);
        xf.q.c = com.torveria.duapp.libs.jbox2d.common.a_2.c(sweep.a);
        final Rot q1 = xf.q;
        Vec2 v = sweep.localCenter;
        final Vec2 out = xf.p;
        out.x = sweep.c.x - q1.c * v.x + q1.s * v.y;
        out.y = sweep.c.y - q1.s * v.x - q1.c * v.y;
    }
}
