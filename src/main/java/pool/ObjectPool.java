package pool;

/**
 * An object pool that is pre-filled with 100 newly-created objects.
 *
 * @param <T> type of objects to pull out
 */
public abstract class ObjectPool<T> {

    public final Object[] objects;
    public int top;
    public final Object[] buffer;

    /**
     * create() is called from this constructor, before any subclass constructor body runs, so an
     * override must not read subclass fields. All 100 slots are filled up front.
     */
    public ObjectPool() {
        objects = new Object[100];
        for (int i = 0; i < objects.length; ++i) {
            objects[i] = create();
        }
        top = 0;
        buffer = new Object[10];
    }

    /**
     * @return a newly-created object
     */
    public abstract T create();
}
