/*
 * Reports the wheel's current item to the picker. It casts the wheel's item-selected listener to
 * WheelSelectedListener, then calls that picker view's select listener, if one is set, with the
 * listener's column and the current index.
 */
package picker.wheel;

import com.torveria.duapp.modules.rn.views.picker.FlexPickerView;
import com.torveria.duapp.modules.rn.views.picker.WheelSelectedListener;
import com.torveria.duapp.modules.rn.views.picker.wheelview.WheelView;

/**
 * 选中某个项时的通知任务
 */
public final class ItemSelectedNotifier implements Runnable {

    public final WheelView wheelView;

    public ItemSelectedNotifier(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * 把当前选中位置通知给选择器的监听
     */
    @Override
    public final void run() {
        OnItemSelectedListener listener = wheelView.onItemSelectedListener;
        int currentItem = wheelView.getCurrentItem();
        // This cast throws ClassCastException for any other listener type, and reading pickerView
        // throws NullPointerException when no listener is set.
        WheelSelectedListener selectedListener = (WheelSelectedListener) listener;
        FlexPickerView.OnSelectListener onSelectListener = selectedListener.pickerView.onSelectListener;
        if (onSelectListener != null) {
            onSelectListener.onSelect(selectedListener.column, currentItem);
        }
    }
}
