package kankan.wheel.widget.adapters;

import android.content.Context;

import java.text.DecimalFormat;

/**
 * minValue 到 maxValue（含）每 0.5 一项的小数，按 DecimalFormat 模式显示，如 "0.#"
 */
public class NumberDecimalWheelAdapter extends AbstractWheelTextAdapter {
    private static final double STEP = 0.5;
    private final double minValue;
    private final double maxValue;
    private final DecimalFormat format;

    public NumberDecimalWheelAdapter(Context context, double minValue, double maxValue, String pattern) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = new DecimalFormat(pattern);
    }

    @Override
    public int getItemsCount() {
        return maxValue < minValue ? 0 : (int) Math.floor((maxValue - minValue) / STEP) + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        return format.format(minValue + index * STEP);
    }
}
