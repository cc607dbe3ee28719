/*
 * WheelAdapter over the caller's list. The list reference is stored as given, so later changes to
 * it show through.
 */
package picker.wheel;

import java.util.List;

/**
 * Default wheel adapter
 */
public final class ListWheelAdapter<T> implements WheelAdapter<T> {

    public final List<T> items;

    /**
     * Constructor
     *
     * @param items the list of items
     */
    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final T getItem(int index) {
        // Out-of-range indexes, negative ones included, return null instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public final int indexOf(Object o) {
        // Looks the item up with the list's equals; returns -1 when absent.
        return items.indexOf(o);
    }
}
