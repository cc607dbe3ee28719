package pool;

/**
 * An object pool backed by an array that is filled with newly-created objects whenever it is resized.
 *
 * @param <T> type of objects to pull out
 */
public abstract class ArrayPool<T> {

    public T[] items;
    public int top;
    public int count;

    /**
     * resize(10) runs here, so createArray and createElement are called before any subclass
     * constructor body. Anonymous subclasses may only read state their outer object has already
     * set.
     */
    public ArrayPool() {
        resize(10);
    }

    public final void resize(int newSize) {
        T[] newItems = createArray(newSize);
        if (items != null) {
            System.arraycopy(items, 0, newItems, 0, count);
        }

        for (int i = 0; i < newItems.length; i++) {
            newItems[i] = createElement();
        }

        items = newItems;
        // After every resize, count equals the array length and every slot holds a fresh element.
        count = newItems.length;
    }

    /**
     * Creates an array of type T[].
     *
     * @param size new size of the array
     * @return a new array of the given size
     */
    public abstract T[] createArray(int size);

    /**
     * @return a newly-created object
     */
    public abstract T createElement();
}
