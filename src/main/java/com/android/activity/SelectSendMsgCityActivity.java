/*
 * Lets the user choose which cities and which technician categories (online or paused, with or
 * without a title) receive a group message, then returns that choice to the calling screen.
 * loadCitys fetches per-city counts, puts an aggregate row at index 0 whose counts are the sums
 * over all cities, and restores any earlier choice passed in through the intent. Each check tap
 * goes through refreshViewChecked, which updates the four category flags of one row or of all
 * rows, rebuilds the aggregate row's tri-state flags, rebinds the list and rewrites the confirm
 * button's totals. myOnClick then encodes the selected rows as a comma-separated string, adds city
 * and person counts, and finishes with RESULT_OK.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.GroupMsgCity;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectSendMsgCityActivity extends MyBaseActivity {
    private MyAdapter mAdapter;
    private Button btnConfirm;
    private RecyclerView mRecyclerView;
    /**
     * Rows shown in the list. Index 0 is the aggregate all-cities row and indexes 1 onward are
     * real cities, so every per-city loop starts at 1. It stays null until the first successful
     * load.
     */
    private ArrayList<GroupMsgCity> lists;
    /**
     * Earlier selection in the same format myOnClick produces, such as
     * "A,B:onlineHasTags:offlineNoTags". Null or empty means nothing is preselected.
     */
    private String selectedCitys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_send_msg_city);

        selectedCitys = getIntent().getStringExtra("selected_citys");

        findViewById(R.id.select_send_msg_btn_back).setOnClickListener(this);
        btnConfirm = findViewById(R.id.select_send_msg_btn_confirm);
        btnConfirm.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.select_send_msg_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is attached and the confirm button text is set only after this request
        // succeeds.
        loadCitys();
    }

    /**
     * Creates and attaches the adapter on the first call and only notifies it afterwards. It then
     * recomputes the confirm button text, because a load may have restored a selection.
     */
    private void refreshListView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

        refreshConfirmBtnSataus();
    }

    /**
     * Counts selected cities and sums the technicians in each selected category of those cities.
     * It skips the aggregate row at index 0 so its totals are not counted twice. Example: one city
     * with onlineHasTags 5 and offlineNoTags 2, both flagged, gives "已选1城7人". The button is only
     * dimmed to half alpha when nothing is chosen and stays clickable; myOnClick rejects the empty
     * case itself.
     */
    private void refreshConfirmBtnSataus() {
        int messageCitySize = 0;
        int messageNum = 0;
        for (int i = 1; i < lists.size(); i++) {
            GroupMsgCity data = lists.get(i);
            int parentIsSelected = data.getParentIsSelected();
            if (parentIsSelected != 0) {
                messageCitySize++;

                if (data.getSelectedOnlineHasTagsType() == 1) messageNum += data.getOnlineHasTags();
                if (data.getSelectedOnlineNoTagsType() == 1) messageNum += data.getOnlineNoTags();
                if (data.getSelectedPauseHasTagsType() == 1) messageNum += data.getOfflineHasTags();
                if (data.getSelectedPauseNoTagsType() == 1) messageNum += data.getOfflineNoTags();
            }
        }

        btnConfirm.setText(String.format(Locale.CHINA, "确定 (已选%d城%d人)", messageCitySize, messageNum));
        if (messageCitySize > 0 || messageNum > 0) {
            btnConfirm.setAlpha(1f);
        } else {
            btnConfirm.setAlpha(0.5f);
        }
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.select_send_msg_btn_back) {
            finish();
        } else if (id == R.id.select_send_msg_btn_confirm) {
            // Builds the result string. Selected cities are joined by commas. A city whose state
            // is not 1 gets each selected category appended after a colon, while a city in state 1
            // is written by name only. Example: A in state 1, and B with onlineHasTags and
            // offlineNoTags chosen, give "A,B:onlineHasTags:offlineNoTags".
            StringBuilder stringBuilder = new StringBuilder();
            int messageNum = 0;
            int messageCitySize = 0;
            for (int i = 1; lists != null && i < lists.size(); i++) {
                GroupMsgCity data = lists.get(i);
                int parentIsSelected = data.getParentIsSelected();
                if (parentIsSelected > 0) {
                    if (stringBuilder.length() > 0) stringBuilder.append(",");
                    stringBuilder.append(data.getCity());
                    messageCitySize++;

                    // Person counts are added for every selected category whatever the city state,
                    // so a city written by name only still contributes all its category totals.
                    if (data.getSelectedOnlineHasTagsType() == 1) {
                        messageNum += data.getOnlineHasTags();
                        if (parentIsSelected != 1) {
                            stringBuilder.append(":");
                            stringBuilder.append("onlineHasTags");
                        }
                    }
                    if (data.getSelectedOnlineNoTagsType() == 1) {
                        messageNum += data.getOnlineNoTags();
                        if (parentIsSelected != 1) {
                            stringBuilder.append(":");
                            stringBuilder.append("onlineNoTags");
                        }
                    }
                    if (data.getSelectedPauseHasTagsType() == 1) {
                        messageNum += data.getOfflineHasTags();
                        if (parentIsSelected != 1) {
                            stringBuilder.append(":");
                            stringBuilder.append("offlineHasTags");
                        }
                    }
                    if (data.getSelectedPauseNoTagsType() == 1) {
                        messageNum += data.getOfflineNoTags();
                        if (parentIsSelected != 1) {
                            stringBuilder.append(":");
                            stringBuilder.append("offlineNoTags");
                        }
                    }
                }
            }

            // Shows a dialog and keeps the screen open when neither a city nor a person is
            // selected.
            if (messageCitySize == 0 && messageNum == 0) {
                MyToast.showDialog(this, "请选择收信技师");
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("cities", stringBuilder.toString());
            // 选中了全部城市时城市数量传 -1
            if (messageCitySize == lists.size() - 1) {
                messageCitySize = -1;
            }
            intent.putExtra("city_num", messageCitySize);
            intent.putExtra("person_num", messageNum);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Requests the per-city technician groups for the current service id and, on success, rebuilds
     * lists. The progress dialog opened here is closed in both callbacks.
     */
    private void loadCitys() {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/technicians/" + DaowayApplication
                .getServiceId() + "/techGroupByCity";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = task.mId = "loadtechGroupByCity";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray jsonArray = json.optJSONArray("data");

                // Keeps the same list object on reload because the adapter reads lists directly.
                if (lists == null) {
                    lists = new ArrayList<>();
                } else {
                    lists.clear();
                }

                // Splits the earlier selection into one entry per city. A string without a comma
                // becomes a single entry.
                ArrayList<String> tempArr = new ArrayList<>();
                if (!TextUtils.isEmpty(selectedCitys)) {
                    if (selectedCitys.contains(",")) {
                        tempArr.addAll(Arrays.asList(selectedCitys.split(",")));
                    } else {
                        tempArr.add(selectedCitys);
                    }
                }

                // When the response has no data array, lists stays empty, no aggregate row is
                // added and the list shows nothing.
                if (jsonArray != null) {
                    int messageNumAll = 0;
                    int onlineHasTags = 0;
                    int onlineNoTags = 0;
                    int offlineHasTags = 0;
                    int offlineNoTags = 0;

                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemJson = jsonArray.optJSONObject(i);
                        GroupMsgCity data = gson.fromJson(itemJson.toString(), GroupMsgCity.class);
                        // Sums each count across cities to fill the aggregate row built after the
                        // loop.
                        messageNumAll += data.getAllCount();
                        onlineHasTags += data.getOnlineHasTags();
                        onlineNoTags += data.getOnlineNoTags();
                        offlineHasTags += data.getOfflineHasTags();
                        offlineNoTags += data.getOfflineNoTags();

                        String cityName = data.getCity();
                        try {
                            // Applies the first earlier entry that starts with this city's name.
                            // Everything after the first colon becomes the category text, so
                            // "B:onlineHasTags:offlineNoTags" yields
                            // "onlineHasTags:offlineNoTags". An entry with no colon leaves it
                            // null, which selects every category. Exceptions here are only logged,
                            // so the city is still added to the list.
                            for (String tempItem : tempArr) {
                                if (tempItem.startsWith(cityName)) {
                                    String checkedType = null;
                                    if (tempItem.contains(":")) {
                                        checkedType = tempItem.substring(tempItem.indexOf(":") + 1);
                                    }

                                    refreshItemCheckStatus(data, checkedType);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        lists.add(data);
                    }
                    // The aggregate row is inserted at index 0 after the loop, which shifts every
                    // city up by one. Its flags are then derived from the cities by
                    // resetFirstItemCheckStatus.
                    GroupMsgCity data = new GroupMsgCity();
                    data.setCity("全部城市");
                    data.setAllCount(messageNumAll);
                    data.setOnlineHasTags(onlineHasTags);
                    data.setOnlineNoTags(onlineNoTags);
                    data.setOfflineHasTags(offlineHasTags);
                    data.setOfflineNoTags(offlineNoTags);
                    lists.add(0, data);

                    resetFirstItemCheckStatus();
                }

                refreshListView();

                cancelProgressDialog();
            }

            // Shows the error as a toast and leaves lists unchanged, so the earlier rows stay on
            // screen, or nothing if no load has succeeded yet.
            @Override
            public void onFail(String error, int status_code, boolean isCache) {
                MyToast.showToast(SelectSendMsgCityActivity.this, error);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Restores one city's four flags from saved text. Empty text (as judged by
     * MyTextUtil.isEmptyString) selects all four. Otherwise each flag is set to 1 only if its name
     * occurs in the text, so colon-joined text such as "onlineHasTags:offlineNoTags" restores
     * both.
     */
    private void refreshItemCheckStatus(GroupMsgCity data, String checkedType) {
        if (MyTextUtil.isEmptyString(checkedType)) {
            data.setSelectedOnlineHasTagsType(1);
            data.setSelectedOnlineNoTagsType(1);
            data.setSelectedPauseHasTagsType(1);
            data.setSelectedPauseNoTagsType(1);
        } else {
            data.setSelectedOnlineHasTagsType(checkedType.contains("onlineHasTags") ? 1 : 0);
            data.setSelectedOnlineNoTagsType(checkedType.contains("onlineNoTags") ? 1 : 0);
            data.setSelectedPauseHasTagsType(checkedType.contains("offlineHasTags") ? 1 : 0);
            data.setSelectedPauseNoTagsType(checkedType.contains("offlineNoTags") ? 1 : 0);
        }
    }

    /**
     * Writes the given status into all four flags when no category is named, or only into the
     * named category. An unknown name changes nothing. Used to push one status from the aggregate
     * row to every row.
     */
    private void resetItemCheckStatus(GroupMsgCity data, String checkedType, int status) {
        if (MyTextUtil.isEmptyString(checkedType)) {
            data.setSelectedOnlineHasTagsType(status);
            data.setSelectedOnlineNoTagsType(status);
            data.setSelectedPauseHasTagsType(status);
            data.setSelectedPauseNoTagsType(status);
        } else {
            if (TextUtils.equals(checkedType, "onlineHasTags")) {
                data.setSelectedOnlineHasTagsType(status);
            } else if (TextUtils.equals(checkedType, "onlineNoTags")) {
                data.setSelectedOnlineNoTagsType(status);
            } else if (TextUtils.equals(checkedType, "offlineHasTags")) {
                data.setSelectedPauseHasTagsType(status);
            } else if (TextUtils.equals(checkedType, "offlineNoTags")) {
                data.setSelectedPauseNoTagsType(status);
            }
        }
    }

    /**
     * Toggles one city row. With no category named, a city in state 1 has all four flags cleared,
     * and any other state, including partial, sets all four. With a category named, only that flag
     * flips between 0 and 1.
     */
    private void clickItemCheckStatus(GroupMsgCity data, String checkedType) {
        if (MyTextUtil.isEmptyString(checkedType)) {
            int parentIsSelected = data.getParentIsSelected();
            data.setSelectedOnlineHasTagsType(parentIsSelected == 1 ? 0 : 1);
            data.setSelectedOnlineNoTagsType(parentIsSelected == 1 ? 0 : 1);
            data.setSelectedPauseHasTagsType(parentIsSelected == 1 ? 0 : 1);
            data.setSelectedPauseNoTagsType(parentIsSelected == 1 ? 0 : 1);
        } else {
            if (TextUtils.equals(checkedType, "onlineHasTags")) {
                data.setSelectedOnlineHasTagsType(data.getSelectedOnlineHasTagsType() == 1 ? 0 : 1);
            } else if (TextUtils.equals(checkedType, "onlineNoTags")) {
                data.setSelectedOnlineNoTagsType(data.getSelectedOnlineNoTagsType() == 1 ? 0 : 1);
            } else if (TextUtils.equals(checkedType, "offlineHasTags")) {
                data.setSelectedPauseHasTagsType(data.getSelectedPauseHasTagsType() == 1 ? 0 : 1);
            } else if (TextUtils.equals(checkedType, "offlineNoTags")) {
                data.setSelectedPauseNoTagsType(data.getSelectedPauseNoTagsType() == 1 ? 0 : 1);
            }
        }
    }

    /**
     * Returns the status a tap on the aggregate row should apply, not the current status. It
     * returns 0 when the targeted state is 1 and 1 otherwise, so a partial state of 2 becomes
     * fully selected. Example: aggregate onlineHasTags at 2 returns 1, and every row then gets
     * onlineHasTags set to 1. An unknown category name returns 0.
     */
    private int getItemCheckedStatus(GroupMsgCity data, String checkedType) {
        int currentSelected = 0;
        if (MyTextUtil.isEmptyString(checkedType)) {
            int parentIsSelected = data.getParentIsSelected();
            currentSelected = parentIsSelected == 1 ? 0 : 1;
        } else {
            if (TextUtils.equals(checkedType, "onlineHasTags")) {
                currentSelected = data.getSelectedOnlineHasTagsType() == 1 ? 0 : 1;
            } else if (TextUtils.equals(checkedType, "onlineNoTags")) {
                currentSelected = data.getSelectedOnlineNoTagsType() == 1 ? 0 : 1;
            } else if (TextUtils.equals(checkedType, "offlineHasTags")) {
                currentSelected = data.getSelectedPauseHasTagsType() == 1 ? 0 : 1;
            } else if (TextUtils.equals(checkedType, "offlineNoTags")) {
                currentSelected = data.getSelectedPauseNoTagsType() == 1 ? 0 : 1;
            }
        }

        return currentSelected;
    }

    /**
     * Rebuilds the aggregate row's four flags from the cities. A flag is 0 when no city has the
     * category, 1 when every city has it, and 2 for a partial selection.
     */
    private void resetFirstItemCheckStatus() {
        // 计数从 1 开始：等于 1 表示都未选，等于 lists.size() 表示全选
        int onlineHasTagsTotal = 1;
        int onlineNoTagsTotal = 1;
        int pauseHasTagsTotal = 1;
        int pauseNoTagsTotal = 1;
        for (int i = 1; i < lists.size(); i++) {
            GroupMsgCity data = lists.get(i);
            if (data.getSelectedOnlineHasTagsType() == 1)
                onlineHasTagsTotal++;
            if (data.getSelectedOnlineNoTagsType() == 1)
                onlineNoTagsTotal++;
            if (data.getSelectedPauseHasTagsType() == 1)
                pauseHasTagsTotal++;
            if (data.getSelectedPauseNoTagsType() == 1)
                pauseNoTagsTotal++;
        }

        // Needs the aggregate row at index 0, which loadCitys adds before calling this.
        GroupMsgCity parentData = lists.get(0);
        // With 3 cities lists.size() is 4. If 2 cities have onlineHasTags the total is 3, which is
        // neither 1 nor 4, so the flag becomes 2. With no cities the total stays 1 and
        // lists.size() is 1, so the first test wins and the flag is 0.
        parentData.setSelectedOnlineHasTagsType(onlineHasTagsTotal == 1 ? 0 : (onlineHasTagsTotal == lists.size() ? 1 : 2));
        parentData.setSelectedOnlineNoTagsType(onlineNoTagsTotal == 1 ? 0 : (onlineNoTagsTotal == lists.size() ? 1 : 2));
        parentData.setSelectedPauseHasTagsType(pauseHasTagsTotal == 1 ? 0 : (pauseHasTagsTotal == lists.size() ? 1 : 2));
        parentData.setSelectedPauseNoTagsType(pauseNoTagsTotal == 1 ? 0 : (pauseNoTagsTotal == lists.size() ? 1 : 2));
    }

    /**
     * Binds rows straight from the activity's lists, so any change to lists must be followed by a
     * notify call. Each row's clickable views carry their position as a tag for the listeners set
     * up in ViewHolder.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_select_send_msg_city, parent, false);
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            GroupMsgCity data = lists.get(position);

            // The click listeners read these tags back. They are reset on every bind, and
            // refreshViewChecked rebinds all rows after each tap.
            holder.item.setTag(position);
            holder.ivCheck.setTag(position);
            holder.tvOnlineHasTags.setTag(position);
            holder.tvOnlineNoTags.setTag(position);
            holder.tvPauseHasTags.setTag(position);
            holder.tvPauseNoTags.setTag(position);

            // The first row gets a rounded top, or rounded corners all round if it is the only
            // row. The last row gets a rounded bottom and rows in between a plain color. The
            // separator line is hidden above the first row.
            if (position == 0) {
                holder.topLine.setVisibility(View.GONE);
                if (lists.size() == 1) {
                    holder.rootItem.setBackgroundResource(R.drawable.view_bg_r5_white);
                } else {
                    holder.rootItem.setBackgroundResource(R.drawable.view_shape_r5_top_white_bg);
                }
            } else {
                holder.topLine.setVisibility(View.VISIBLE);
                if (position == lists.size() - 1) {
                    holder.rootItem.setBackgroundResource(R.drawable.view_shape_r5_bottom_white_bg);
                } else {
                    holder.rootItem.setBackgroundResource(R.color.view_bg_2);
                }
            }

            // Check images show 0 as unchecked, 2 as partial and any other value as checked.
            int parentIsSelected = data.getParentIsSelected();
            holder.ivCheck.setImageResource(parentIsSelected == 0 ? R.mipmap
                    .img_send_group_msg_checked_0 : (parentIsSelected == 2 ? R.mipmap
                    .img_send_group_msg_checked_2 : R.mipmap.img_send_group_msg_checked_1));
            setTextViewLeftDrawable(holder.tvOnlineHasTags, data.getSelectedOnlineHasTagsType() == 0 ?
                    R.mipmap.img_send_group_msg_checked_0 : (data.getSelectedOnlineHasTagsType() ==
                    2 ? R.mipmap.img_send_group_msg_checked_2 : R.mipmap
                    .img_send_group_msg_checked_1));
            setTextViewLeftDrawable(holder.tvOnlineNoTags, data.getSelectedOnlineNoTagsType() == 0 ?
                    R.mipmap.img_send_group_msg_checked_0 : (data.getSelectedOnlineNoTagsType() ==
                    2 ? R.mipmap.img_send_group_msg_checked_2 : R.mipmap
                    .img_send_group_msg_checked_1));
            setTextViewLeftDrawable(holder.tvPauseHasTags, data.getSelectedPauseHasTagsType() == 0 ?
                    R.mipmap.img_send_group_msg_checked_0 : (data.getSelectedPauseHasTagsType() ==
                    2 ? R.mipmap.img_send_group_msg_checked_2 : R.mipmap
                    .img_send_group_msg_checked_1));
            setTextViewLeftDrawable(holder.tvPauseNoTags, data.getSelectedPauseNoTagsType() == 0 ?
                    R.mipmap.img_send_group_msg_checked_0 : (data.getSelectedPauseNoTagsType() ==
                    2 ? R.mipmap.img_send_group_msg_checked_2 : R.mipmap
                    .img_send_group_msg_checked_1));

            holder.tvCity.setText(String.format(Locale.CHINA, "%s（%d人）", data.getCity(), data
                    .getAllCount()));
            holder.tvOnlineHasTags.setText(String.format(Locale.CHINA, "在线-有职称（%d人）", data
                    .getOnlineHasTags()));
            holder.tvOnlineNoTags.setText(String.format(Locale.CHINA, "在线-无职称（%d人）", data
                    .getOnlineNoTags()));
            holder.tvPauseHasTags.setText(String.format(Locale.CHINA, "暂停-有职称（%d人）", data
                    .getOfflineHasTags()));
            holder.tvPauseNoTags.setText(String.format(Locale.CHINA, "暂停-无职称（%d人）", data
                    .getOfflineNoTags()));

            // Expansion state is kept on the data object, so it survives rebinding and view
            // recycling. The arrow is turned 180 degrees while expanded.
            if (data.isExpanded()) {
                holder.ivArrow.setRotation(180);
                holder.statusLayout.setVisibility(View.VISIBLE);
            } else {
                holder.ivArrow.setRotation(0);
                holder.statusLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Returns zero before the first successful load, while lists is still null.
            return lists == null ? 0 : lists.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final View rootItem;
            private final View topLine;
            private final View item;
            private final View ivArrow;
            private final ImageView ivCheck;
            private final TextView tvCity;
            private final View statusLayout;
            private final TextView tvOnlineHasTags;
            private final TextView tvOnlineNoTags;
            private final TextView tvPauseHasTags;
            private final TextView tvPauseNoTags;

            public ViewHolder(View v) {
                super(v);

                topLine = v.findViewById(R.id.item_select_send_msg_city_top_line);
                rootItem = v.findViewById(R.id.item_select_send_msg_city_root_layout);
                item = v.findViewById(R.id.item_select_send_msg_city_item_layout);
                tvCity = v.findViewById(R.id.item_select_send_msg_city_tv_name);
                ivArrow = v.findViewById(R.id.item_select_send_msg_city_iv_arrow);
                ivCheck = v.findViewById(R.id.item_select_send_msg_city_iv_check);
                statusLayout = v.findViewById(R.id.item_select_send_msg_city_status_layout);
                tvOnlineHasTags = v.findViewById(R.id.item_select_send_msg_city_tv_online_tags);
                tvOnlineNoTags = v.findViewById(R.id.item_select_send_msg_city_tv_online_no_tags);
                tvPauseHasTags = v.findViewById(R.id.item_select_send_msg_city_tv_pause_tags);
                tvPauseNoTags = v.findViewById(R.id.item_select_send_msg_city_tv_pause_no_tags);

                // The check icon toggles the whole row by passing an empty category name. A tap
                // elsewhere on the row only expands or collapses its category list.
                ivCheck.setOnClickListener(v1 -> refreshViewChecked((int) v1.getTag(), ""));
                item.setOnClickListener(v1 -> {
                    int position = (int) v1.getTag();
                    GroupMsgCity data = lists.get(position);
                    data.setExpanded(!data.isExpanded());
                    notifyItemChanged(position);
                    refreshConfirmBtnSataus();
                });
                tvOnlineHasTags.setOnClickListener(v1 -> refreshViewChecked((int) v1.getTag(), "onlineHasTags"));
                tvOnlineNoTags.setOnClickListener(v1 -> refreshViewChecked((int) v1.getTag(), "onlineNoTags"));
                tvPauseHasTags.setOnClickListener(v1 -> refreshViewChecked((int) v1.getTag(), "offlineHasTags"));
                tvPauseNoTags.setOnClickListener(v1 -> refreshViewChecked((int) v1.getTag(), "offlineNoTags"));
            }

            /**
             * Handles every check tap. On the aggregate row the computed status is written to
             * every row, the aggregate row included, so all cities follow it and its own flag
             * matches. On a city row only that city is toggled, and the aggregate flags are then
             * recomputed from all cities. The whole list is rebound because a single tap can
             * change the aggregate row and, from row 0, every city.
             */
            private void refreshViewChecked(int position, String checkedType) {
                GroupMsgCity data = lists.get(position);
                if (position == 0) {
                    int bottomParentCurrentStatus = getItemCheckedStatus(data, checkedType);
                    for (GroupMsgCity bottomData : lists) {
                        resetItemCheckStatus(bottomData, checkedType, bottomParentCurrentStatus);
                    }
                } else {
                    clickItemCheckStatus(data, checkedType);
                    resetFirstItemCheckStatus();
                }

                notifyDataSetChanged();
                refreshConfirmBtnSataus();
            }
        }
    }
}
