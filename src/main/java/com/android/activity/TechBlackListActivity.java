/*
 * Shows the shop's blacklist of technicians as a paged, pull-to-refresh list, and lets the user
 * block a technician by ID or phone number or unblock one from a row. Every load goes through
 * loadTechBlackList, which requests one page by start and size and then replaces or extends
 * techList. refreshRecyclerView then pushes that list into the adapter and switches the empty view
 * on or off. Blocking and unblocking both go through requestChangeTechBlackStatus, with type 1 or
 * 0; a 400 reply opens a confirmation dialog that sends the request again without the go flag.
 * techList is shared by the loader, the adapter and the row click handlers, which find their row
 * through the position stored in each view's tag.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Technician;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityTechBlackListBinding;
import com.android.daowaymerchant.databinding.ItemTechBlackListLayoutBinding;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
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

/**
 * 技师黑名单列表
 */
public class TechBlackListActivity extends MyBaseActivity {

    /**
     * Set in onCreate before any request starts; onFail still checks it for null before touching
     * the list view.
     */
    private ActivityTechBlackListBinding mBinding;
    private MyAdapter mAdapter;

    /**
     * Null until the first successful load, after which a refresh clears it and a load-more
     * appends to it. The adapter reads it directly, so its indexes are the adapter positions.
     */
    private ArrayList<Technician> techList;
    /**
     * Created in onCreate, before any load can finish and before any row is bound.
     */
    private SimpleDateFormat sdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.view_bg_6, true);
        mBinding = ActivityTechBlackListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.tblBtnBack.setOnClickListener(this);
        mBinding.tblBtnAdd.setOnClickListener(this);
        mBinding.tblRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mBinding.tblRecyclerview.setRefreshProgressStyle(22);
        mBinding.tblRecyclerview.setLoadingMoreProgressStyle(22);
        // Pulling down reloads the first 20 rows. Pulling up asks for the next 20 after the rows
        // already loaded.
        mBinding.tblRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadTechBlackList(true);
            }

            @Override
            public void onLoadMore() {
                loadTechBlackList(false);
            }
        });
        mBinding.noDataLayout.noDataTvMsg.setText("暂无黑名单记录");
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // The first load starts in onStart, and both of its callbacks cancel this dialog.
        showProgressDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from the top every time the page becomes visible. After the first load it asks
        // for as many rows as are already shown (20 when none are shown), so returning from a
        // detail page keeps the same amount of data. With 35 rows loaded, for example, it asks for
        // start=0&size=35 instead of 20.
        loadTechBlackList(true, techList == null || techList.isEmpty() ? 20 : techList.size());
    }

    /**
     * Overload for the list's own refresh and load-more gestures, which always use a page size of
     * 20.
     */
    private void loadTechBlackList(boolean isRefresh) {
        loadTechBlackList(isRefresh, 20);
    }

    /**
     * 加载技师黑名单
     * @param isRefresh true:刷新，false:加载更多
     */
    private void loadTechBlackList(final boolean isRefresh, int size) {
        // A refresh always starts at 0, and a load-more starts at the current row count. With 40
        // rows loaded, a load-more asks for start=40&size=20. If nothing has loaded yet, start
        // stays 0.
        int start = 0;
        if(isRefresh == false && techList !=null){
            start = techList.size();
        }
        DownloadTask dt = new DownloadTask();
        dt.mUrl = DaowayApplication.BASE_URL+"/daoway/rest/technicians/" +
                DaowayApplication.getServiceId() +"/techBlackList?start="+start+"&size="+size;
        dt.mTag = "loadTechBlackList";
        dt.mId = "loadTechBlackList";
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(dt, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jb) {
                // A reply without a "data" array produces an empty page. The code below treats
                // that as the end of the list.
                JSONArray ja = jb.optJSONArray("data");
                ArrayList<Technician> list = new ArrayList<>();
                if(ja != null){
                    Gson gson = GsonFactory.getSingletonGson();
                    for(int i=0; i< ja.length(); i++){
                        JSONObject item = ja.optJSONObject(i);
                        Technician t = gson.fromJson(item.toString(), Technician.class);
                        list.add(t);
                    }
                }
                // The new rows are parsed into a separate list first, so the old rows stay until
                // the reply is handled. The first success creates techList, and later refreshes
                // only clear it.
                if(techList == null){
                    techList = new ArrayList<>();
                } else if(isRefresh){
                    techList.clear();
                }
                techList.addAll(list);
                mBinding.tblRecyclerview.refreshComplete();
                mBinding.tblRecyclerview.loadMoreComplete();
                // Only an empty page ends paging, so a short page still allows one more load-more.
                // With 25 rows on the server, the loads return 20, then 5, then 0, and only then
                // is noMore set. A refresh that returns rows turns paging back on.
                mBinding.tblRecyclerview.setNoMore(list.isEmpty());
                refreshRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String message, int errorCode, boolean isServerError) {
                // techList is left as it was. Both the refresh and the load-more indicators are
                // stopped because the callback does not know which one started the request.
                MyToast.showToast(TechBlackListActivity.this, message);
                if(mBinding != null){
                    mBinding.tblRecyclerview.refreshComplete();
                    mBinding.tblRecyclerview.loadMoreComplete();
                }
                cancelProgressDialog();
            }
        });
    }

    @Override
    protected void myOnClick(View v) {
        // The two header buttons registered this activity as their click listener in onCreate, so
        // both clicks arrive here.
        if(v == mBinding.tblBtnBack){
            finish();

        } else if(v == mBinding.tblBtnAdd){
            showAddBlackDialog();
        }
    }

    /**
     * 显示添加黑名单的对话框
     */
    private void showAddBlackDialog(){
        // Spacing for the dialog body, converted to pixels from 10dp and 15dp.
        int v_gap = DisplayUtil.dip2px(this, 10);
        int h_gap = DisplayUtil.dip2px(this, 15);
        final MyConfirmDialog mcd = new MyConfirmDialog(this);
        mcd.setTitle("拉黑技师");
        mcd.setShowIvCloseView(true);
        // The dialog has only a confirm button, plus the close icon turned on just above.
        mcd.setHideNegativeButton();

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        llLayoutParams.leftMargin = h_gap;
        llLayoutParams.rightMargin = h_gap;
        llLayoutParams.bottomMargin = v_gap * 2;
        linearLayout.setLayoutParams(llLayoutParams);
        linearLayout.setPadding(h_gap, v_gap, h_gap, v_gap);
        linearLayout.setBackgroundResource(R.drawable.view_shape_r5_gray_bg);

        TextView textView = new TextView(this);
        textView.setText("技师ID/手机号");
        textView.setTextSize(14f);
        textView.setTextColor(ContextCompat.getColor(this, R.color.text_1));
        linearLayout.addView(textView);

        final EditText editText = new EditText(this);
        editText.setTextSize(18f);
        editText.setHint("请输入技师ID/手机号");
        editText.getPaint().setFakeBoldText(true);
        // Opens a numeric keyboard that also allows a sign. The length filter caps the entry at 11
        // characters.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        editText.setTextColor(ContextCompat.getColor(this, R.color.text_5));
        editText.setHintTextColor(ContextCompat.getColor(this, R.color.text_hui));
        editText.setBackgroundResource(R.color.translucent);
        linearLayout.addView(editText);

        mcd.setUserDefinedLayout(linearLayout);
        mcd.setButtonStyleBtn(true);
        mcd.setPositiveButton("确定", web -> {
            // The text is trimmed before the check. An empty entry shows a toast and returns
            // before dismiss, so the dialog stays open.
            String text = editText.getText().toString().trim();
            if(MyTextUtil.isEmptyString(text)){
                MyToast.showToast(this,"请输入技师ID或手机号");
                return;
            }
            // The first attempt sends go=1.
            requestAddTechToBlackList(text, true);
            mcd.dismiss();
        });
    }

    /**
     * 弹出对话框，询问是否拉黑技师
     * @param message   提示语
     * @param dwid      技师dwid
     */
    private void showConfirmTechDialog(String message, final String dwid){
        // Opened only when a status change fails with error code 400. The server's error text
        // becomes the dialog message.
        final MyConfirmDialog mcd = new MyConfirmDialog(this);
        mcd.setTitle("拉黑技师");
        mcd.setShowIvCloseView(true);
        mcd.setMessage(message);
        mcd.setButtonStyleBtn(true);
        mcd.setNegativeButtonBackgroundResource(R.drawable.btn_border_r5_blue);
        mcd.setNegativeButtonTextColor(ContextCompat.getColor(TechBlackListActivity.this, R.color.text_4));
        mcd.setNegativeButton("再想想", null);
        mcd.setPositiveButton("确定拉黑", web -> {
            // Sent again with go=false, so the go parameter is left out. If this also fails with
            // 400, the same dialog opens again.
            requestAddTechToBlackList(dwid, false);
            mcd.dismiss();
        });
    }

    /**
     * 显示解除技师拉黑的弹框
     * @param dwid 技师dwid
     */
    private void showUnblackTechDialog(String dwid){
        final MyConfirmDialog mcd = new MyConfirmDialog(this);
        mcd.setTitle("解除拉黑");
        mcd.setShowIvCloseView(true);
        mcd.setMessage("解除后，技师可再次申请加入店铺，确定解除拉黑吗？");
        mcd.setButtonStyleBtn(true);
        mcd.setNegativeButtonBackgroundResource(R.drawable.btn_border_r5_blue);
        mcd.setNegativeButtonTextColor(ContextCompat.getColor(TechBlackListActivity.this, R.color.text_4));
        mcd.setNegativeButton("取消", null);
        mcd.setPositiveButton("确定", web -> {
            // Unblocking uses type 0 and never sends go.
            requestChangeTechBlackStatus(dwid, false, 0);
            mcd.dismiss();
        });
    }

    /**
     * Blocking is type 1. go is passed through to decide whether the go parameter is sent.
     */
    private void requestAddTechToBlackList(String dwid, boolean go){
        requestChangeTechBlackStatus(dwid, go, 1);
    }

    /**
     * 请求更改技师拉黑状态
     * @param dwid 技师dwid
     * @param type 0:解除拉黑，1:加入黑名单
     */
    private void requestChangeTechBlackStatus(final String dwid, boolean go, final int type){
        // Cancelled in both callbacks below.
        showProgressDialog();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.setPost(true);
        mRequestParams.addBodyParameter("dwid", dwid);
        // When go is false the parameter is left out entirely, not sent as 0.
        if(go) {
            mRequestParams.addBodyParameter("go", 1);
        }
        mRequestParams.addBodyParameter("type", type);

        DownloadTask dt = new DownloadTask();
        dt.mUrl = DaowayApplication.BASE_URL+"/daoway/rest/technicians/" +
                DaowayApplication.getServiceId() +"/techBlack";
        dt.requestParams = mRequestParams;
        dt.mTag = "requestCheckedTech";
        dt.mId = "requestCheckedTech";
        dt.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(dt, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jb){
                // The toast follows the requested type, not anything in the reply.
                if(type == 0){
                    MyToast.showToast(TechBlackListActivity.this,"已解除拉黑");
                } else {
                    MyToast.showToast(TechBlackListActivity.this, "已拉黑");
                }
                cancelProgressDialog();
                // Reloads from the top with the default 20 rows. If more pages were loaded before,
                // the list shrinks back to the first page.
                loadTechBlackList(true);
            }

            @Override
            public void onFail(String message, int errorCode, boolean isServerError){
                // Any 400 failure turns into a confirmation dialog for the same dwid. Other errors
                // only show the message.
                if(errorCode == 400){
                    showConfirmTechDialog(message, dwid);
                } else {
                    MyToast.showToast(TechBlackListActivity.this, message, isServerError);
                }
                cancelProgressDialog();
            }
        });
    }

    /**
     * The adapter is created on the first successful load, and later loads redraw every row. The
     * empty-state layout is visible only when the adapter has no rows.
     */
    private void refreshRecyclerView(){
        if(mAdapter == null){
            mAdapter = new MyAdapter();
            mBinding.tblRecyclerview.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mBinding.noDataLayout.noDataLayout.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the activity's techList directly rather than holding its own copy.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemTechBlackListLayoutBinding itemBinding = ItemTechBlackListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Technician technician = techList.get(position);
            // Holders are reused for different rows, so the position is written into the tags on
            // every bind. The click listeners, set once per holder, read it at click time.
            holder.binding.itemTblItemLayout.setTag(position);
            holder.binding.itemTblBtnUnblock.setTag(position);

            MyImageLoader.getInstance().loadCircleImageE(getContext(), technician.getWorkPhoto(),
                    R.mipmap.img_tech_list_default_icon,
                    holder.binding.itemTblIvPic);
            holder.binding.itemTblTvName.setText(String.format("%s（%s）",
                    MyTextUtil.getStringDefaultEmpty(technician.getName()),
                    MyTextUtil.getStringDefaultEmpty(technician.getDwid())));

            // A non-positive time clears the text, so a reused holder never shows the previous
            // row's time. A positive value is read as epoch milliseconds.
            long time = technician.getServiceBlackTime();
            if(time > 0) {
                holder.binding.itemTblTvTime.setText(String.format("拉黑时间：%s", sdf.format(new Date(time))));
            } else {
                holder.binding.itemTblTvTime.setText("");
            }

            // Both margins are set in every branch below, because a reused holder keeps the
            // margins of its last row.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.binding.itemTblItemLayout.getLayoutParams();

            // The rows are drawn as one rounded card. With 3 rows, row 0 gets the top-rounded
            // shape and a 10dp top margin, row 1 a plain background, and row 2 the bottom-rounded
            // shape and a 10dp bottom margin. Rows below the first show a divider line.
            if(position == 0){
                holder.binding.itemTblTopLine.setVisibility(View.GONE);
                layoutParams.topMargin = DisplayUtil.dip2px(TechBlackListActivity.this, 10);
                // A single row is both first and last. It is handled here because the last-row
                // branch below is never reached for position 0.
                if(techList.size() == 1){
                    holder.binding.itemTblItemLayout.setBackgroundResource(R.drawable.view_bg_r5_white);
                    layoutParams.bottomMargin = DisplayUtil.dip2px(TechBlackListActivity.this, 10);
                } else {
                    holder.binding.itemTblItemLayout.setBackgroundResource(R.drawable.view_shape_r5_top_white_bg);
                    layoutParams.bottomMargin = 0;
                }
            } else if(position == techList.size()-1){
                holder.binding.itemTblTopLine.setVisibility(View.VISIBLE);
                holder.binding.itemTblItemLayout.setBackgroundResource(R.drawable.view_shape_r5_bottom_white_bg);
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = DisplayUtil.dip2px(TechBlackListActivity.this, 10);
            } else {
                holder.binding.itemTblTopLine.setVisibility(View.VISIBLE);
                holder.binding.itemTblItemLayout.setBackgroundResource(R.color.view_bg_2);
                layoutParams.topMargin = 0;
                layoutParams.bottomMargin = 0;
            }
        }

        @Override
        public int getItemCount() {
            // Null until the first successful load.
            if(techList == null){
                return 0;
            } else {
                return techList.size();
            }
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemTechBlackListLayoutBinding binding;
            public ViewHolder(ItemTechBlackListLayoutBinding itemBinding) {
                super(itemBinding.getRoot());
                binding = itemBinding;

                // Opens the technician's detail page. When the user comes back, onStart reloads
                // the list at its current length.
                binding.itemTblItemLayout.setOnClickListener(v -> {
                    try{
                        // Any exception is swallowed, so a click does nothing if the tag is
                        // missing or the stored position is outside the current list.
                        int position = (Integer) v.getTag();
                        Technician technician = techList.get(position);
                        Intent intent = new Intent(TechBlackListActivity.this, TechnicianInfoActivity.class);
                        intent.putExtra("dwid", technician.getDwid());
                        startActivity(intent);
                    } catch (Exception ignored){
                    }
                });

                // Only opens the confirmation dialog. The unblock request is sent only if the user
                // confirms.
                binding.itemTblBtnUnblock.setOnClickListener(v -> {
                    try{
                        int position = (Integer) v.getTag();
                        Technician technician = techList.get(position);
                        showUnblackTechDialog(technician.getDwid());
                    } catch (Exception ignored){

                    }
                });

            }
        }
    }
}
