/*
 * Shows the members of one technician team, chosen by the group_id and team_name extras, and lets
 * the user rename the team, remove members or dissolve it. Each action sends a request through
 * DownloadCenter. Its listener closes the progress dialog, then updates the screen on success or
 * shows a toast on failure. The fetched members live in the shared lists field, which the inner
 * adapter reads on every bind. Each reload clears and refills that field and then refreshes the
 * RecyclerView. Every successful change sets RESULT_OK so the calling screen learns the team data
 * changed, and a successful result from a member's statistics screen triggers a reload.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.TechGroup;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class TechTeamsActivity extends MyBaseActivity {

    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;
    private TextView tvName, tvCount;
    private View nodataLayout;

    /**
     * Formats each member's join time as year-month-day hour:minute, and one instance is shared by
     * all bound rows.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * Members from the last successful load; null until then, and read by the adapter for both the
     * count and each bind.
     */
    private ArrayList<TechGroup> lists;

    /**
     * The rename dialog is kept in a field so the rename request's success listener can dismiss
     * it; it stays open when that request fails.
     */
    private MyConfirmDialog mMRDialog;
    private String groupId; // 团队ID


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        statusbarStyle = 1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_teams);
        Intent intent = getIntent();
        String name = intent.getStringExtra("team_name");
        groupId = intent.getStringExtra("group_id");

        findViewById(R.id.teams_btn_back).setOnClickListener(this);
        findViewById(R.id.teams_btn_dissolve).setOnClickListener(this);
        tvName = (TextView) findViewById(R.id.teams_tv_name);
        tvCount = (TextView) findViewById(R.id.teams_tv_count);
        nodataLayout = findViewById(R.id.teams_nodata_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.teams_recyclerview);
        //设置布局管理器（必须设置）
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        tvName.setText(MyTextUtil.getStringDefaultEmpty(name));
        tvName.setOnClickListener(this);

        // The first load starts once the views are bound; until it succeeds the adapter is unset
        // and the list shows nothing.
        loadTeamPersonsData();
    }

    /**
     * Creates and attaches the adapter on the first call and only notifies it after that. It then
     * shows the empty-state layout when there are no rows, for example when the response had no
     * data array.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        nodataLayout.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * The team-name text view is clickable too, so tapping the name opens the rename dialog.
     */
    @Override
    protected void myOnClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.teams_btn_back) {
            finish();
        } else if (viewId == R.id.teams_btn_dissolve) {
            showDissolveTeamDialog();
        } else if (viewId == R.id.teams_tv_name) {
            showModifyNameDialog();
        }
    }

    /**
     * 获取团队下的技师数据
     */
    private void loadTeamPersonsData() {
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/techGroup/" + groupId + "/teamTechlist";
        DownloadTask mDownloadTask = new DownloadTask();
        mDownloadTask.mUrl = url;
        mDownloadTask.mTag = "loadTeamPersonsData";
        // The ID joins the tag with the group ID, so loads for different teams get different IDs.
        mDownloadTask.mId = "loadTeamPersonsData" + groupId;
        mDownloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // A missing data array leaves mLists empty, which later shows the empty-state
                // layout.
                JSONArray jArr = jsonObject.optJSONArray("data");
                ArrayList<TechGroup> mLists = new ArrayList<>();
                if (jArr != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    int size = jArr.length();
                    for (int i = 0; i < size; ++i) {
                        TechGroup bean = gson.fromJson(jArr.optJSONObject(i).toString(), TechGroup.class);
                        mLists.add(bean);
                    }
                }
                // Both counts default to 0 when absent; with techNum 3 and allNum 8 the header
                // reads "3/8".
                int allNum = jsonObject.optInt("allNum", 0);
                int techNum = jsonObject.optInt("techNum", 0);

                if (tvCount != null) {
                    tvCount.setText(String.format(Locale.CHINA, "%d/%d", techNum, allNum));
                }
                // Parsed members replace the previous contents instead of being appended, so a
                // reload after returning from the statistics screen does not duplicate rows.
                if (lists == null) {
                    lists = new ArrayList<>();
                } else {
                    lists.clear();
                }
                lists.addAll(mLists);
                refreshRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int code, boolean loginEffect) {
                cancelProgressDialog();
                MyToast.showToast(TechTeamsActivity.this, msg, loginEffect);
            }
        };
        DownloadCenter.getInstance(this).start(mDownloadTask, listener);
    }

    /**
     * 修改团队名称
     */
    private void requestModifyGroupName(final String newName) {
        // Posts the new name and the logged-in user ID to the group's updateName endpoint. On
        // success the header shows the new name and the rename dialog closes.
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("newName", newName);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        String url = DaowayApplication.BASE_URL + "/daoway/rest/techGroup/" + groupId + "/updateName";
        DownloadTask mDownloadTask = new DownloadTask();
        mDownloadTask.mUrl = url;
        mDownloadTask.requestParams = params;
        mDownloadTask.mTag = "requestModifyGroupName";
        // The ID includes the new name, so requests for different names get different IDs.
        mDownloadTask.mId = "requestModifyGroupName" + newName;
        mDownloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();
                MyToast.showToast(TechTeamsActivity.this, "修改成功");
                setResult(RESULT_OK);
                if (tvName != null) {
                    tvName.setText(MyTextUtil.getStringDefaultEmpty(newName));
                }
                if (mMRDialog != null) {
                    mMRDialog.dismiss();
                }
            }

            @Override
            public void onFail(String msg, int code, boolean loginEffect) {
                cancelProgressDialog();
                MyToast.showToast(TechTeamsActivity.this, msg, loginEffect);
            }
        };
        DownloadCenter.getInstance(this).start(mDownloadTask, listener);
    }

    /**
     * 删除指定成员
     */
    private void requestRemoveGroupMember(final int position) {
        // Positions outside the current list are ignored, such as a stored tag that no longer
        // matches a row.
        if (lists == null || position < 0 || lists.size() <= position) {
            return;
        }

        showProgressDialog();
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        // Sends group ID -1 with the member's dwid to the joinTeam endpoint under the service ID,
        // rather than to this group's own path.
        params.addBodyParameter("groupId", -1);
        params.addBodyParameter("dwids", lists.get(position).getDwid());
        String url = DaowayApplication.BASE_URL + "/daoway/rest/techGroup/" + DaowayApplication.getServiceId() + "/joinTeam";
        DownloadTask mDownloadTask = new DownloadTask();
        mDownloadTask.mUrl = url;
        mDownloadTask.requestParams = params;
        mDownloadTask.mTag = "requestModifyGroupName";
        mDownloadTask.mId = "requestModifyGroupName" + position;
        mDownloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();
                MyToast.showToast(TechTeamsActivity.this, "删除成功");
                setResult(RESULT_OK);
                // The row is removed locally instead of reloading the whole list. The size check
                // covers a list that changed while the request was in flight.
                try {
                    if (lists != null && lists.size() > position) {
                        lists.remove(position);
                    }
                    if (mAdapter != null) {
                        // After notifyItemRemoved, the rows that follow are rebound so their
                        // remove-button tags match their new positions. Removing position 1 of 4
                        // leaves 3 rows, and positions 1 and 2 are rebound.
                        mAdapter.notifyItemRemoved(position);
                        // 后续条目的位置标记需要重新绑定
                        if (lists != null && lists.size() > position) {
                            mAdapter.notifyItemRangeChanged(position, lists.size() - position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg, int code, boolean loginEffect) {
                cancelProgressDialog();
                MyToast.showToast(TechTeamsActivity.this, msg, loginEffect);
            }
        };
        DownloadCenter.getInstance(this).start(mDownloadTask, listener);
    }

    /**
     * Posts the user ID to the group's dismantleTeam endpoint. On success it sets RESULT_OK and
     * closes the screen one second later, which leaves the success toast time to appear.
     */
    private void requestDissolveTeam() {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.setPost(true);
        params.addBodyParameter("userId", DaowayApplication.getLoginUserId());
        String url = DaowayApplication.BASE_URL + "/daoway/rest/techGroup/" + groupId + "/dismantleTeam";
        DownloadTask mDownloadTask = new DownloadTask();
        mDownloadTask.mUrl = url;
        mDownloadTask.requestParams = params;
        mDownloadTask.mTag = "requestDissolveTeam";
        mDownloadTask.mId = "requestDissolveTeam";
        mDownloadTask.cookieStatus = 2;
        MyDownloadListener listener = new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();
                MyToast.showToast(TechTeamsActivity.this, "解散团队成功");
                setResult(RESULT_OK);
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 1000);
            }

            @Override
            public void onFail(String msg, int code, boolean loginEffect) {
                cancelProgressDialog();
                MyToast.showToast(TechTeamsActivity.this, msg, loginEffect);
            }
        };
        DownloadCenter.getInstance(this).start(mDownloadTask, listener);
    }

    /*
     * 提示移除
     */
    private void showRemoveGroupMember(int position) {
        // Builds a confirmation for removing the member at position, naming the technician when a
        // name is present. Confirming dismisses the dialog and starts the remove request. Any
        // exception, such as a position outside lists, is printed and ends the method.
        try {
            final MyConfirmDialog dialog = new MyConfirmDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("移出该技师");
            String name = lists.get(position).getTechName();
            if (MyTextUtil.isEmptyString(name)) {
                dialog.setMessage("确定将该技师移出当前团队？");
            } else {
                dialog.setMessage(String.format("确定将“%s”移出当前团队？", name));
            }
            dialog.setNegativeButton("取消", null);
            dialog.setPositiveButton("确定", v -> {
                dialog.dismiss();
                requestRemoveGroupMember(position);
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * 修改团队名称
     */
    public void showModifyNameDialog() {
        // Builds a rename dialog around an EditText prefilled with the current name. The length
        // filter caps input at five characters to match the title, and min and max lines fix the
        // field at five lines tall. Confirming sends the text exactly as typed, including an empty
        // string.
        mMRDialog = new MyConfirmDialog(this);
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);

        int padding5 = DisplayUtil.dip2px(this, 5);
        EditText et = new EditText(this);
        et.setBackground(ContextCompat.getDrawable(this, R.drawable.view_shape_r3_gray_bg));
        et.setPadding(padding5, padding5 * 2, padding5, padding5 * 2);
        et.setGravity(Gravity.TOP);
        et.setMaxLines(5);
        et.setMinLines(5);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        et.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        et.setHintTextColor(ContextCompat.getColor(this, R.color.text_hint));
        et.setHint("输入新队名");
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        et.setText(tvName.getText());
        view.addView(et);
        view.setPadding(padding5 * 2, 0, padding5 * 2, padding5 * 2);
        mMRDialog.setUserDefinedLayout(view);

        mMRDialog.setTitle("修改队名（5字内）");
        mMRDialog.setNegativeButton("取消", null);
        mMRDialog.setNegativeButtonTextColor(ContextCompat.getColor(this, R.color.text_desc));
        mMRDialog.setPositiveButton("确定", v -> {
            String newName = et.getText().toString();
            requestModifyGroupName(newName);
        });

        et.requestFocus();
        // The soft keyboard is requested 200 ms later on the main looper, after focus has been
        // given to the field.
        new Handler(Looper.getMainLooper()).postDelayed(this::showSoftInput, 200);
    }

    //解散团队
    private void showDissolveTeamDialog() {
        // Asks for confirmation before dissolving; confirming dismisses this dialog before the
        // request starts.
        final MyConfirmDialog dialog = new MyConfirmDialog(this);
        dialog.setTitle("解散团队");
        dialog.setMessage("解散后团队内所有人可加入其他团队或创建新团队，确定解散当前团队？");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", v -> {
            dialog.dismiss();
            // 解散团队
            requestDissolveTeam();
        });
    }

    /**
     * Opens the technician info screen for a non-empty dwid with request code 111; a null or empty
     * dwid does nothing.
     */
    private void startTechStatisticsActivity(String dwid) {
        //跳转到技师统计界面
        if (!MyTextUtil.isEmptyString(dwid)) {
            Intent intent = new Intent(this, TechnicianInfoActivity.class);
            intent.putExtra("dwid", dwid);
            startActivityForResult(intent, 111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 111 passes the change upward and reloads the members, since
        // that technician's data may have changed.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadTeamPersonsData();
        }
    }

    /**
     * Binds each TechGroup in lists to a row, and the item count is 0 while lists is null.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tech_teams_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            // The divider is hidden on the first row. Backgrounds follow position: the first row
            // is rounded at the top, or fully rounded when it is the only row; the last is rounded
            // at the bottom; the rest are plain. With three rows, 0 is top, 1 plain and 2 bottom.
            TechGroup model = lists.get(position);
            // topLine
            holder.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            // Tag
            holder.itemLayout.setTag(model.getDwid());
            // Tags carry the dwid for the row click and the adapter position for the remove click.
            // The position tag is only correct again after the row is rebound.
            holder.btnRemove.setTag(position);

            // background
            if (position == 0) {
                if (lists.size() > 1) {
                    holder.itemLayout.setBackgroundResource(R.drawable.view_shape_r5_top_white_bg);
                } else {
                    holder.itemLayout.setBackgroundResource(R.drawable.view_bg_r5_white);
                }
            } else if (position == lists.size() - 1) {
                holder.itemLayout.setBackgroundResource(R.drawable.view_shape_r5_bottom_white_bg);
            } else {
                holder.itemLayout.setBackgroundResource(R.color.view_bg_2);
            }

            // 技师头像
            MyImageLoader.getInstance().loadRoundImageE(getContext(), model.getWorkPhoto(),
                    R.mipmap.img_tech_list_photo_default, 5, holder.ivPic);
            // 技师名称
            holder.tvName.setText(MyTextUtil.getStringDefaultEmpty(model.getTechName()));
            // The name width starts at screen width minus 155 dp and loses 49 dp more when a level
            // icon shows. On a 1080 px screen at density 3 that is 1080 − 465 = 615 px, or 468 px
            // with the icon.
            int nameWidth = Util.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 155);
            // 身份
            if (TextUtils.equals(model.getTeamLeader(), "队长")) {
                // A member whose teamLeader value is "队长" gets the leader icon beside the name and
                // no remove button; every other member shows a remove button.
                holder.btnRemove.setVisibility(View.GONE);
                setTextViewRightDrawable(holder.tvName, R.mipmap.img_tech_team_leader);
            } else { // 组员
                holder.btnRemove.setVisibility(View.VISIBLE);
                clearTextViewDrawable(holder.tvName);
            }
            // 技师等级
            int drawableId = getTechLevelDrawableResId(model.getLevel());
            // -1 from the level lookup means no icon, so the level image is hidden and the name
            // keeps its wider limit.
            if (drawableId != -1) {
                holder.ivLevel.setImageResource(drawableId);
                holder.ivLevel.setVisibility(View.VISIBLE);
                nameWidth -= DisplayUtil.dip2px(getContext(), 49);
            } else {
                holder.ivLevel.setVisibility(View.GONE);
            }
            holder.tvName.setMaxWidth(nameWidth);

            // 加入时间
            holder.tvTime.setText(String.format("加入时间: %s", sdf.format(new Date(model.getGroupTime()))));

        }

        @Override
        public int getItemCount() {
            return lists == null ? 0 : lists.size();
        }

        /**
         * Holds the row's views and sets its click listeners once per holder. The listeners read
         * their data from the view tags set at bind time, so they follow whichever item is
         * currently bound.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {

            private final ImageView ivPic, ivLevel;
            private final TextView tvName, tvTime;

            private final View btnRemove, topLine, itemLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                btnRemove = itemView.findViewById(R.id.item_tt_btn_remove);
                topLine = itemView.findViewById(R.id.item_tt_top_line);
                itemLayout = itemView.findViewById(R.id.item_tt_item_layout);
                ivPic = itemView.findViewById(R.id.item_tt_iv_photo);
                tvName = itemView.findViewById(R.id.item_tt_tv_name);
                ivLevel = itemView.findViewById(R.id.item_tt_iv_level);
                tvTime = itemView.findViewById(R.id.item_tt_tv_time);

                itemLayout.setOnClickListener(v -> {
                    // Taps that Util.isFastDoubleClick flags as a rapid repeat are ignored.
                    if (Util.isFastDoubleClick()) {
                        return;
                    }
                    String dwid = (String) v.getTag();
                    startTechStatisticsActivity(dwid);
                });
                btnRemove.setOnClickListener(v -> {
                    if (Util.isFastDoubleClick()) {
                        return;
                    }
                    // The tag holds the position stored at the last bind of this row.
                    int position = (int) v.getTag();
                    showRemoveGroupMember(position);
                });
            }
        }
    }

}
