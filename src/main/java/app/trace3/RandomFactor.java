/*
 * Holds one random float in [0, 1), drawn once when the instance is created.
 */
package app.trace3;

import java.util.Random;

/**
 * 随机因子
 */
public final class RandomFactor {

    public final float randomFactor = new Random().nextFloat();

    public final float getRandomFactor() {
        return randomFactor;
    }
}
