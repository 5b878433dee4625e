package kankan.wheel.widget.adapters;

import android.content.Context;

import com.android.bean.GoodsCategory;

import java.util.List;

/**
 * 商品分类滚轮：rootIndex 为 -1 时列出一级分类，否则列出第 rootIndex 个一级分类的子分类
 */
public class SelectGoodsCatWheelAdapter extends AbstractWheelTextAdapter {
    private final List<GoodsCategory> roots;
    private final int rootIndex;

    public SelectGoodsCatWheelAdapter(Context context, List<GoodsCategory> roots, int rootIndex) {
        super(context);
        this.roots = roots;
        this.rootIndex = rootIndex;
    }

    private List<GoodsCategory.SubCategory> getSubs() {
        if (roots == null || rootIndex < 0 || rootIndex >= roots.size()) {
            return null;
        }
        return roots.get(rootIndex).getSub();
    }

    @Override
    public int getItemsCount() {
        if (rootIndex == -1) {
            return roots == null ? 0 : roots.size();
        }
        List<GoodsCategory.SubCategory> subs = getSubs();
        return subs == null ? 0 : subs.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return "";
        }
        String name = rootIndex == -1 ? roots.get(index).getName() : getSubs().get(index).getName();
        return name == null ? "" : name;
    }
}
