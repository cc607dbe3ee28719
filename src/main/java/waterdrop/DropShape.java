/*
 * Mutable float triple, including a radius, updated in place by WaterDropUpdateListener.
 */
package waterdrop;

public final class DropShape {
    public float x;
    public float y;
    public float radius;
}
