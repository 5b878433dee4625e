package kankan.wheel.widget.adapters;

import android.content.Context;

/**
 * 日期整数滚轮；firstIsLongTerm 为 true 时第 0 项（minValue）显示“长期”
 */
public class NumericDateWheelAdapter extends NumericWheelAdapter {
    private final boolean firstIsLongTerm;

    public NumericDateWheelAdapter(Context context, int minValue, int maxValue, String format, boolean firstIsLongTerm) {
        super(context, minValue, maxValue, format);
        this.firstIsLongTerm = firstIsLongTerm;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (firstIsLongTerm && index == 0 && getItemsCount() > 0) {
            return "长期";
        }
        return super.getItemText(index);
    }
}
