package kankan.wheel.widget.adapters;

import android.content.Context;

import java.util.Locale;

/**
 * minValue 到 maxValue（含）的整数，按 format 显示，如 "%02d月"
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    protected final int minValue;
    protected final int maxValue;
    protected final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        int value = minValue + index;
        return format != null ? String.format(Locale.CHINA, format, value) : Integer.toString(value);
    }
}
