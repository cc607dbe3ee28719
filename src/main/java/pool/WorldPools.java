/*
 * Builds the pools and helpers a physics world draws on, all tied back to this instance. Seven
 * ArrayPools hold contact types. Each pool's constructor calls resize(10), which fills it with ten
 * contacts built with this WorldPools. The constructor also creates a Vec2Pool pre-filled with 100
 * vectors, a b_2 world manifold, and Collision and TimeOfImpact objects that receive this
 * instance.
 */
package pool;

import com.torveria.duapp.libs.jbox2d.collision.Collision;
import com.torveria.duapp.libs.jbox2d.collision.TimeOfImpact;

import java.util.HashMap;

import physics.contact.ChainCircleContact;
import physics.contact.CircleContact;
import physics.contact.EdgeCircleContact;
import physics.contact.EdgeContact;
import physics.contact.PolyCircleContact;
import physics.contact.PolyContact;
import physics.contact.PolygonContact;
import world.WorldPool;

public final class WorldPools implements WorldPool {
    /**
     * The anonymous pools reach the enclosing instance through this field when they build
     * elements.
     */
    public final WorldPools self;

    public WorldPools() {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        // Must run before the pools are created. Each ArrayPool constructor calls createElement
        // right away, and if this line came later every contact would receive a null self.
        self = this;
        int sharedSetting = com.torveria.duapp.libs.jbox2d.common.c_2.a;
        polyContactPool = new ArrayPool<PolyContact>() {
            @Override
            public final PolyContact[] createArray(final int argNumTypes) {
                return new PolyContact[argNumTypes];
            }

            @Override
            public final PolyContact createElement() {
                return new PolyContact(self);
            }
        };
        circleContactPool = new ArrayPool<CircleContact>() {
            @Override
            public final CircleContact[] createArray(final int argNumTypes) {
                return new CircleContact[argNumTypes];
            }

            @Override
            public final CircleContact createElement() {
                return new CircleContact(self);
            }
        };
        polyCircleContactPool = new ArrayPool<PolyCircleContact>() {
            @Override
            public final PolyCircleContact[] createArray(final int argNumTypes) {
                return new PolyCircleContact[argNumTypes];
            }

            @Override
            public final PolyCircleContact createElement() {
                return new PolyCircleContact(self);
            }
        };
        edgeCircleContactPool = new ArrayPool<EdgeCircleContact>() {
            @Override
            public final EdgeCircleContact[] createArray(final int argNumTypes) {
                return new EdgeCircleContact[argNumTypes];
            }

            @Override
            public final EdgeCircleContact createElement() {
                return new EdgeCircleContact(self);
            }
        };
        chainCircleContactPool = new ArrayPool<ChainCircleContact>() {
            @Override
            public final ChainCircleContact[] createArray(final int argNumTypes) {
                return new ChainCircleContact[argNumTypes];
            }

            @Override
            public final ChainCircleContact createElement() {
                return new ChainCircleContact(self);
            }
        };
        polygonContactPool = new ArrayPool<PolygonContact>() {
            @Override
            public final PolygonContact[] createArray(final int argNumTypes) {
                return new PolygonContact[argNumTypes];
            }

            @Override
            public final PolygonContact createElement() {
                return new PolygonContact(self);
            }
        };
        edgeContactPool = new ArrayPool<EdgeContact>() {
            @Override
            public final EdgeContact[] createArray(final int argNumTypes) {
                return new EdgeContact[argNumTypes];
            }

            @Override
            public final EdgeContact createElement() {
                return new EdgeContact(self);
            }
        };
        // ObjectPool fills 100 Vec2 objects up front and starts top at 0.
        vec2Pool = new Vec2Pool();
        new Vec3Pool();
        new Mat22Pool();
        new ManifoldPool();
        new RotPool();
        new Mat33Pool();
        worldManifold = new com.torveria.duapp.libs.jbox2d.collision.b_2();
        // Created after every pool field is assigned, so any pool these constructors read through
        // this is already non-null.
        collision = new Collision(this);
        timeOfImpact = new TimeOfImpact(this);
    }

    public final ArrayPool<PolyContact> polyContactPool;
    public final ArrayPool<CircleContact> circleContactPool;
    public final ArrayPool<PolyCircleContact> polyCircleContactPool;
    public final ArrayPool<EdgeCircleContact> edgeCircleContactPool;
    public final ArrayPool<ChainCircleContact> chainCircleContactPool;
    public final ArrayPool<PolygonContact> polygonContactPool;
    public final ArrayPool<EdgeContact> edgeContactPool;
    public final Vec2Pool vec2Pool;
    public final com.torveria.duapp.libs.jbox2d.collision.b_2 worldManifold;
    public final Collision collision;
    public final TimeOfImpact timeOfImpact;
}
