/*
 * Shows a bottom-sheet dialog where the user picks one or more meeting cities from the list in the
 * user config, and returns the choice through a string callback. showDialog parses the current
 * selection string into cityList, a list of Item objects holding a city and a selected flag.
 * startSearch copies matching items into filterCityList, which the grid adapter renders. Because
 * both lists hold the same Item objects, toggling a city in search results also changes cityList.
 * Confirming joins the selected cities with commas, or sends "全部城市" when all or none are selected.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.bean.Config;
import com.android.control.manager.UserManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MySimpleTextWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class TrainingCitySelectorDialog {
    private Activity activity;
    /**
     * Stays null when the constructor returns early for a missing or finishing activity;
     * showDialog, isShowing and closeDialog check for that.
     */
    private MyBottomSheetDialog mDialog;

    private View btnSearch, ivClear, btnCancel;
    private EditText etInput;
    private View searchLayout, bottomLayout, noDataLayout;
    private RecyclerView mRecyclerView;
    private TextView btnConfirm, tvAllSelect;

    private UserManager.MyOnCallBackStringListener mListener;
    /**
     * cityList is the full ordered set of config cities and their selection flags; filterCityList
     * is what the grid shows and shares Item instances with cityList.
     */
    private ArrayList<Item> cityList, filterCityList;
    private MyAdapter mAdapter;

    public TrainingCitySelectorDialog(Activity context, UserManager.MyOnCallBackStringListener listener) {
        if (context == null || context.isFinishing()) {
            return;
        }
        activity = context;
        mListener = listener;
        mDialog = new MyBottomSheetDialog(context);
        mDialog.setContentView(R.layout.dialog_training_city_selector_layout);
        initView();
    }

    private void initView() {
        MyOnClickListener mOnClickListener = new MyOnClickListener();
        mDialog.findViewById(R.id.dtcs_btn_close).setOnClickListener(mOnClickListener);
        // The sheet's root view is fixed at 85% of the screen height, so on a 2000px screen it is
        // 1700px tall.
        mDialog.findViewById(R.id.dtcs_root_view)
                .getLayoutParams().height = (int) (Util.getScreenHeight(activity) * 0.85f);
        btnSearch = mDialog.findViewById(R.id.dtcs_btn_search);
        searchLayout = mDialog.findViewById(R.id.dtcs_search_layout);
        etInput = mDialog.findViewById(R.id.dtcs_et_input);
        ivClear = mDialog.findViewById(R.id.dtcs_iv_clear);
        btnCancel = mDialog.findViewById(R.id.dtcs_btn_cancel);
        bottomLayout = mDialog.findViewById(R.id.dtcs_bottom_layout);
        tvAllSelect = mDialog.findViewById(R.id.dtcs_tv_all_select);
        noDataLayout = mDialog.findViewById(R.id.dtcs_tv_no_result);
        btnConfirm = mDialog.findViewById(R.id.dtcs_btn_confirm);
        btnSearch.setOnClickListener(mOnClickListener);
        ivClear.setOnClickListener(mOnClickListener);
        btnCancel.setOnClickListener(mOnClickListener);
        tvAllSelect.setOnClickListener(mOnClickListener);
        btnConfirm.setOnClickListener(mOnClickListener);
        //列表
        mRecyclerView = mDialog.findViewById(R.id.dtcs_recycler_view);
        // Four cities per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));

        // Runs on every text change, including the setText("") calls from the clear button and
        // from entering search mode, so the filter is recomputed each time.
        etInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                startSearch(s.toString(), false);
            }
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, R.color.view_bg_2));
        }
    }

    /**
     * Rebuilds cityList in config order on every showDialog call; if the config or its city list
     * is null, cityList is left empty.
     */
    private void initData(String cityStr) {
        cityList = new ArrayList<>();
        // The "全部城市" label is treated like an empty string, meaning every city starts selected.
        if (TextUtils.equals(cityStr, "全部城市")) {
            cityStr = "";
        }
        Config config = UserManager.getInstance(activity).getConfig();
        if (config != null) {
            List<String> meetingCitys = config.getMeetingCitys();
            if (meetingCitys != null) {
                if (TextUtils.isEmpty(cityStr)) {
                    //全选
                    for (String str : meetingCitys) {
                        cityList.add(new Item(str, true));
                    }
                } else {
                    //区分选中和未选
                    Set<String> set = new HashSet<>(Arrays.asList(cityStr.split(",")));
                    for (String str : meetingCitys) {
                        cityList.add(new Item(str, set.contains(str)));
                    }
                }
            }
        }
    }

    /**
     * The order matters: initData must build cityList before startSearch copies it and before
     * refreshAllSelectStatus counts it.
     */
    public void showDialog(String cityStr) {
        if (mDialog == null) {
            return;
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        initData(cityStr);
        startSearch("", true);
        refreshRecyclerView();
        refreshAllSelectStatus();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * With isAll the whole cityList is copied; with non-empty text only cities whose name contains
     * it are kept. With empty text and isAll false the filtered list is left empty. The field is
     * reassigned rather than mutated, and the adapter always reads it through the field.
     */
    private void startSearch(String search, boolean isAll) {
        if (filterCityList == null) {
            filterCityList = new ArrayList<>();
        } else {
            filterCityList.clear();
        }
        if (isAll) {
            filterCityList = new ArrayList<>(cityList);
        } else if (!TextUtils.isEmpty(search)) {
            filterCityList = new ArrayList<>();
            for (Item item : cityList) {
                if (item.getCity().contains(search)) {
                    filterCityList.add(item);
                }
            }
        }
        refreshRecyclerView();
    }

    /**
     * The adapter is created lazily on the first refresh and only notified after that.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // In search mode with text typed and no matches, the no-result view is shown and the
        // method stops, so the check on cityList below does not hide it.
        if (searchLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(etInput.getText())) {
            if (filterCityList == null || filterCityList.isEmpty()) {
                noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (cityList == null || cityList.isEmpty()) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switches between search mode, where the bottom bar is hidden and the keyboard is shown, and
     * browse mode, where the full list is restored.
     */
    private void setSearchViewStatus(boolean isSearch) {
        if (isSearch) {
            searchLayout.setVisibility(View.VISIBLE);
            btnSearch.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            mRecyclerView.setPadding(0, 0, 0, 0);
            etInput.setText("");
            etInput.requestFocus();
            showSoftInput(etInput);
        } else {
            searchLayout.setVisibility(View.GONE);
            btnSearch.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            // While the bottom bar is visible, the grid gets 59dp of bottom padding; the padding
            // is removed in search mode when the bar is hidden.
            mRecyclerView.setPadding(0, 0, 0, DisplayUtil.dip2px(activity, 59f));
            hideSoftInput(etInput);
            startSearch("", true);
        }
    }

    /**
     * Requests the keyboard for the focused input and then toggles the soft input with implicit
     * show flags.
     */
    protected void showSoftInput(EditText editText) {
        if (null == editText) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 2);// 显示输入法
        //切换输入法
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Uses the EditText's window token, so the field must be attached for the hide to take effect.
     */
    protected void hideSoftInput(EditText editText) {
        if (null == editText) return;
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏软键盘
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Counts selected items in cityList, not in the filtered list, so the totals reflect every
     * city even during a search.
     */
    private void refreshAllSelectStatus() {
        //刷新全选状态
        //判断是否全选
        int selectCount = 0;
        for (Item item : cityList) {
            if (item.isSelected) {
                selectCount++;
            }
        }
        // The count > 0 check keeps an empty city list from counting as all selected.
        boolean isAllSelect = selectCount > 0 && selectCount == cityList.size();
        if (isAllSelect) {
            tvAllSelect.setTextColor(ContextCompat.getColor(activity, R.color.text_4));
            MyTextUtil.setTextViewLeftDrawable(tvAllSelect, R.mipmap.img_all_city_selected);
        } else {
            tvAllSelect.setTextColor(ContextCompat.getColor(activity, R.color.text_1));
            MyTextUtil.setTextViewLeftDrawable(tvAllSelect, R.mipmap.img_all_city_unselected);
        }
        // Confirm is disabled and dimmed when nothing is selected; otherwise its label shows the
        // count, so 3 of 5 selected gives "确定 (已选3个)".
        if (selectCount > 0) {
            btnConfirm.setEnabled(true);
            btnConfirm.setAlpha(1f);
            btnConfirm.setText(String.format(Locale.CHINA, "确定 (已选%d个)", selectCount));
        } else {
            btnConfirm.setEnabled(false);
            btnConfirm.setAlpha(0.5f);
            btnConfirm.setText("确定");
        }
    }

    /**
     * Binds filterCityList entries to grid cells; a selected city gets a highlighted color, a blue
     * stroke background and a visible check image.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tech_city_item, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            Item item = filterCityList.get(i);
            viewHolder.tvCity.setText(item.getCity());
            // The bound position is stored in the tag and read back by the click listener to find
            // the item in filterCityList.
            viewHolder.tvCity.setTag(i);
            if (item.isSelected) {
                viewHolder.tvCity.setTextColor(ContextCompat.getColor(activity, R.color.text_4));
                viewHolder.tvCity.setBackgroundResource(R.drawable.view_stroke_r3_a10_blue);
                viewHolder.ivGou.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvCity.setTextColor(ContextCompat.getColor(activity, R.color.text_1));
                viewHolder.tvCity.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
                viewHolder.ivGou.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 until a filtered list exists.
            if (filterCityList == null) {
                return 0;
            }
            return filterCityList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvCity;
            private final ImageView ivGou;

            public ViewHolder(View view) {
                super(view);
                tvCity = view.findViewById(R.id.item_tcs_tv_city);
                ivGou = view.findViewById(R.id.item_tcs_iv_gou);
                tvCity.setOnClickListener(v -> {
                    int position = (int) v.getTag();
                    Item item = filterCityList.get(position);
                    // This flips the shared Item, so the change shows up in cityList and in the
                    // confirm count at once.
                    item.setSelected(!item.isSelected);
                    notifyItemChanged(position);
                    refreshAllSelectStatus();
                    // Picking a city while searching leaves search mode, which restores the full
                    // list and the bottom bar.
                    if (searchLayout.getVisibility() == View.VISIBLE) {
                        setSearchViewStatus(false);
                    }
                });
            }
        }
    }

    /**
     * Handles every button in the sheet; clicks rejected by Util.isFastDoubleClick are ignored.
     */
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (Util.isFastDoubleClick()) {
                return;
            }
            int id = v.getId();
            if (id == R.id.dtcs_btn_close) {
                closeDialog();
            } else if (id == R.id.dtcs_btn_search) {
                setSearchViewStatus(true);
            } else if (id == R.id.dtcs_btn_cancel) {
                setSearchViewStatus(false);
            } else if (id == R.id.dtcs_iv_clear) {
                etInput.setText("");
            } else if (id == R.id.dtcs_tv_all_select) {
                // Acts as a toggle: if every city is selected, all are cleared; otherwise all are
                // selected. With an empty cityList nothing changes.
                boolean isAllSelect = true;
                for (Item item : cityList) {
                    if (!item.isSelected) {
                        isAllSelect = false;
                        break;
                    }
                }
                for (Item item : cityList) {
                    item.setSelected(!isAllSelect);
                }
                refreshRecyclerView();
                refreshAllSelectStatus();
            } else if (id == R.id.dtcs_btn_confirm) {
                if (mListener != null) {
                    StringBuilder sb = new StringBuilder();
                    boolean isAll = true;
                    for (Item item : cityList) {
                        if (item.isSelected) {
                            sb.append(item.getCity()).append(",");
                        } else {
                            isAll = false;
                        }
                    }
                    String str;
                    // Either all cities or none selected maps to the "全部城市" label; otherwise the
                    // trailing comma is trimmed, so A and C give "A,C".
                    if (isAll || sb.length() == 0) {
                        str = "全部城市";
                    } else {
                        str = sb.substring(0, sb.length() - 1);
                    }
                    mListener.onBack(str);
                }
                // 点击了确定按钮
                closeDialog();
            }
        }
    }

    /**
     * One city entry; the same instance can be referenced from both cityList and filterCityList.
     */
    private static class Item {
        String city;
        boolean isSelected;//是否被选中

        public Item(String city, boolean isSelected) {
            this.city = city;
            this.isSelected = isSelected;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

}
