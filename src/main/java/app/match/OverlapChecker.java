/*
 * Checks two fixtures' collision filters: a shared nonzero group decides first, and otherwise
 * category and mask bits must match in both directions.
 */
package app.match;

import app.physics.CollisionFilter;
import app.physics.Fixture;

/**
 * 根据两个Fixture的过滤规则判断它们是否可以碰撞
 */
public final class OverlapChecker {
    public static boolean overlaps(Fixture fixtureA, Fixture fixtureB) {
        CollisionFilter filter1 = fixtureA.filter;
        CollisionFilter filter2 = fixtureB.filter;
        // Groups both 3 give true and groups both -3 give false, whatever the bits are.
        if (filter1.groupIndex == filter2.groupIndex && filter1.groupIndex != 0) {
            return filter1.groupIndex > 0;
        }

        boolean collide = (filter1.maskBits & filter2.categoryBits) != 0
                && (filter1.categoryBits & filter2.maskBits) != 0;
        return collide;
    }

}
