/*
 * Builds four static boxes that fence a rectangle of the configured width and height inside the
 * physics world held in body. Callers set body, width and height, then call createWalls. Every
 * wall shares one friction value, fixed at construction, along with fixed density and restitution.
 * If body is null, nothing is created.
 */
package physics;

import com.torveria.duapp.libs.jbox2d.dynamics.BodyType;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.physics.BodyDef;
import box2d.DepositNavigator;
import app.physics.FixtureDef;
import shapes.PolygonShape;

/**
 * 在四周添加静态边界墙
 */
public final class BoundaryWalls {

    @Nullable
    public DepositNavigator body;
    public final float friction;
    public int width;
    public int height;

    @NotNull
    public final Random random;

    public BoundaryWalls(float friction) {
        this.friction = friction;
        this.random = new Random();
    }

    /**
     * Width and height are divided by 30 to get world units, so width 900 and height 600 become 30
     * and 20. The horizontal pair is built first and the vertical pair second. Each block re-reads
     * this.body and skips itself when it is null.
     */
    public final void createWalls() {
        DepositNavigator body = this.body;
        float friction = this.friction;

        if (body != null) {
            BodyDef staticBodyDef = new BodyDef();
            staticBodyDef.type = BodyType.STATIC;
            PolygonShape mPolygonShape = new PolygonShape();
            // The horizontal walls use width/30 and 1 as box extents, so width 900 gives 30 by 1.
            mPolygonShape.setAsBox(width / 30f, 1f);
            FixtureDef fixtureDef2 = new FixtureDef();
            fixtureDef2.shape = mPolygonShape;
            fixtureDef2.friction = friction;
            fixtureDef2.density = 0.5f;
            fixtureDef2.restitution = 0.5f;

            // The top wall sits one unit above the origin row, outside the area.
            staticBodyDef.position.set(0, -1);
            body.createBody(staticBodyDef).createFixture(fixtureDef2);
            // The bottom wall sits one unit past height/30, so height 600 puts it at y = 21.
            staticBodyDef.position.set(0, height / 30f + 1);
            body.createBody(staticBodyDef).createFixture(fixtureDef2);
        }

        DepositNavigator body1 = this.body;
        if (body1 != null) {
            BodyDef staticBodyDef = new BodyDef();
            staticBodyDef.type = BodyType.STATIC;
            PolygonShape mPolygonShape = new PolygonShape();
            // The vertical walls use 1 and height/30 as extents, mirroring the horizontal pair.
            mPolygonShape.setAsBox(1, height / 30f);
            FixtureDef fixtureDef2 = new FixtureDef();
            fixtureDef2.shape = mPolygonShape;
            fixtureDef2.friction = friction;
            fixtureDef2.density = 0.5f;
            fixtureDef2.restitution = 0.5f;

            staticBodyDef.position.set(-1, 0);
            body1.createBody(staticBodyDef).createFixture(fixtureDef2);
            // The right wall sits one unit past width/30, so width 900 puts it at x = 31.
            staticBodyDef.position.set(width / 30f + 1, 0);
            body1.createBody(staticBodyDef).createFixture(fixtureDef2);
        }
    }

}
