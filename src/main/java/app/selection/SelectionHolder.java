/*
 * selectedIds is static, so all instances share one list; selectedIndex is per instance.
 */
package app.selection;

import java.util.ArrayList;

public final class SelectionHolder {
    
    public static final ArrayList<Integer> selectedIds = new ArrayList<>();
    public int selectedIndex;
}
