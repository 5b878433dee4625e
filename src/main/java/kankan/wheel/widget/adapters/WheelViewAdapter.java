package kankan.wheel.widget.adapters;

import android.database.DataSetObserver;

/**
 * 滚轮数据：项数和每一项显示的文字
 */
public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
