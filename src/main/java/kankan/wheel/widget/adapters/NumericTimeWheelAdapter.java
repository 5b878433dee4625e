package kankan.wheel.widget.adapters;

import android.content.Context;

import java.util.List;
import java.util.Locale;

/**
 * 给定的整数列表（如可选的小时、分钟），按 format 显示
 */
public class NumericTimeWheelAdapter extends AbstractWheelTextAdapter {
    private final List<Integer> values;
    private final String format;

    public NumericTimeWheelAdapter(Context context, List<Integer> values, String format) {
        super(context);
        this.values = values;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return values == null ? 0 : values.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        return format != null ? String.format(Locale.CHINA, format, values.get(index)) : String.valueOf(values.get(index));
    }
}
