package kankan.wheel.widget.adapters;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 日期/时间列表滚轮，按 dateFormat 显示；前 relativeCount 项（最多 3 项）在后面标注“今天”“明天”“后天”
 */
public class SelectTimeWheelAdapter extends AbstractWheelTextAdapter {
    private static final String[] RELATIVE_DAYS = {"今天", "明天", "后天"};
    private final int relativeCount;
    private final List<Date> dates;
    private final SimpleDateFormat dateFormat;

    public SelectTimeWheelAdapter(Context context, int relativeCount, List<Date> dates, SimpleDateFormat dateFormat) {
        super(context);
        this.relativeCount = Math.min(relativeCount, RELATIVE_DAYS.length);
        this.dates = dates;
        this.dateFormat = dateFormat;
    }

    @Override
    public int getItemsCount() {
        return dates == null ? 0 : dates.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        String text = dateFormat.format(dates.get(index));
        return index < relativeCount ? text + " " + RELATIVE_DAYS[index] : text;
    }

    public void notifyDataChanged() {
        notifyDataChangedEvent();
    }
}
