package kankan.wheel.widget.adapters;

import android.content.Context;

import java.util.List;

/**
 * 字符串列表滚轮；持有调用方的列表，列表内容改变后调用 notifyDataSetChange
 */
public class UnitWheelAdapter extends AbstractWheelTextAdapter {
    private final List<String> items;

    public UnitWheelAdapter(Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        String item = items.get(index);
        return item == null ? "" : item;
    }

    /**
     * 滚轮当前选中项的文字
     */
    public String getCurrentItemString() {
        return getItemText(currentIndex).toString();
    }

    public void notifyDataSetChange() {
        notifyDataChangedEvent();
    }
}
