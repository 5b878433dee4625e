/*
 * Shows a paged list of technicians the current service has invited, fetched from the server 20 at
 * a time by offset. onCreate wires pull-to-refresh and load-more on the XRecyclerView to
 * loadInviteLogList. On success that method parses each JSON entry into a Technician with Gson and
 * merges it into the shared logList. refreshRecyclerView then creates or notifies the inner
 * adapter, which binds rows straight from logList, and toggles the empty-state layout. logList
 * stays null until the first successful response, so both the offset logic and the adapter treat
 * null as zero items.
 */
package com.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.Technician;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class InviteTechLogActivity extends MyBaseActivity {
    private View nodataLayout;
    private XRecyclerView mRecyclerView;
    /**
     * Backing list shared by the loader and the adapter; null until the first successful load,
     * appended to by load-more and replaced on refresh.
     */
    private ArrayList<Technician> logList;
    /**
     * Created lazily by refreshRecyclerView on the first successful load, so the recycler view has
     * no adapter before then.
     */
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag already holds false if the base class reads
        // it during its own onCreate.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(true, R.color.view_bg_6, true);
        setContentView(R.layout.activity_invite_tech_log);

        findViewById(R.id.invite_log_btn_back).setOnClickListener(this);
        nodataLayout = findViewById(R.id.no_data_layout);
        ((TextView) findViewById(R.id.no_data_tv_msg)).setText("暂无邀请记录");
        mRecyclerView = findViewById(R.id.invite_log_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Pulling down reloads from offset 0; reaching the end requests the page after the items
        // already held.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadInviteLogList(true);
            }

            @Override
            public void onLoadMore() {
                loadInviteLogList(false);
            }
        });

        // The dialog shown here is closed by whichever callback of this first load runs.
        showProgressDialog();
        loadInviteLogList(true);
    }

    @Override
    protected void myOnClick(View view) {
        if (view.getId() == R.id.invite_log_btn_back) {
            finish();
        }
    }

    private void loadInviteLogList(boolean isRefresh) {
        // The offset is the number of items already held, so after two full pages of 20 the next
        // load-more asks for start=40; a refresh always restarts at 0.
        int start = logList == null ? 0 : logList.size();
        if (isRefresh) {
            start = 0;
        }

        DownloadTask task = new DownloadTask();
        // Page size is fixed at 20 and the offset goes in the start query parameter; the service
        // id comes from the application class.
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/technicians/invited/" + DaowayApplication.getServiceId() + "?size=20&start=" + start;
        task.mTag = "loadInviteLogList";
        task.mId = "loadInviteLogList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // A missing or non-array data field yields an empty page rather than an error.
                JSONArray array = json.optJSONArray("data");
                ArrayList<Technician> datas = new ArrayList<>();
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        datas.add(gson.fromJson(object.toString(), Technician.class));
                    }
                }

                // On the first success the list is created whatever isRefresh says; later, only a
                // refresh discards the old items before appending, while load-more keeps them.
                if (logList == null) {
                    logList = new ArrayList<>();
                } else {
                    if (isRefresh) {
                        logList.clear();
                    }
                }
                logList.addAll(datas);
                // Both indicators are ended because this one callback serves both refresh and
                // load-more.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                // The list is marked exhausted only when a page brings no items, so a page shorter
                // than 20 still leaves load-more enabled for one more request.
                mRecyclerView.setNoMore(datas.isEmpty());
                refreshRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int code, boolean isNetWorkError) {
                // Shows the server message and ends both indicators so the user can retry by
                // pulling or scrolling again; logList is left untouched.
                MyToast.showToast(InviteTechLogActivity.this, msg, isNetWorkError);
                cancelProgressDialog();
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Called after every successful load: the first call attaches a new adapter, later calls only
     * ask the existing one to rebind from logList.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        //如果列表无数据时显示提示界面,否则隐藏提示界面
        nodataLayout.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }


    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * One formatter per adapter, reused for every row's invited time as year-month-day
         * hour:minute.
         */
        private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_tech_log_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {
            // Rows read logList directly by position, so the list must not change without a
            // matching notify on the adapter.
            final Technician bean = logList.get(position);
            // Only the first row shows the top divider line.
            holder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            MyImageLoader.getInstance().loadCircleImagePH(getContext(), bean.getWorkPhoto(),
                    R.mipmap.img_tech_list_default_icon, holder.ivPic);
            holder.tvName.setText(MyTextUtil.getStringDefaultEmpty(bean.getName()));
            holder.tvName.setTextColor(ContextCompat.getColor(InviteTechLogActivity.this,R.color.text_1));

            // The name's maximum width is what remains of the screen after a fixed 100 dp margin,
            // the status label plus 11 dp, and the wider category label plus 18 dp. For example,
            // with a screen width of 1080 and dip2px results of 300, 33 and 54, a status 60 wide
            // and a category 120 wide leave 1080-300-93-174 = 513 for the name.
            int maxWidth = Util.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(),100);
            // Status 1 is shown as online on a green badge and any other value as paused on red;
            // the text is set before measuring so the width subtracted below matches what is
            // displayed.
            if (bean.getStatus() == 1) {
                holder.tvStatus.setText("上线");
                holder.tvStatus.setBackgroundResource(R.drawable.view_shape_r3_green_bg);
            } else {
                holder.tvStatus.setText("暂停");
                holder.tvStatus.setBackgroundResource(R.drawable.view_shape_r3_red_bg);
            }
            maxWidth -= (MyTextUtil.getStringWidth(holder.tvStatus) + DisplayUtil.dip2px(getContext(),11));

            String category = bean.getServiceCategoryName();
            // With no category the row falls back to a grey style and a not-yet-joined label in
            // place of the category name.
            if (!TextUtils.isEmpty(category)) {
                holder.categoryLayout.setBackgroundResource(R.drawable.view_border_r3_blue);
                holder.tvCategoryTitle.setBackgroundResource(R.drawable.view_shape_r3_top_blue_bg);
                holder.tvCategoryName.setText(category);
                holder.tvCategoryName.setTextColor(ContextCompat.getColor(InviteTechLogActivity.this,R.color.text_4));
            } else {
                holder.categoryLayout.setBackgroundResource(R.drawable.view_border_r3_gray);
                holder.tvCategoryTitle.setBackgroundResource(R.drawable.view_shape_r3_top_c0c0c0_bg);
                holder.tvCategoryName.setText("尚未加入");
                holder.tvCategoryName.setTextColor(ContextCompat.getColor(InviteTechLogActivity.this,R.color.text_desc));
            }
            // The larger of the two category label widths is subtracted so the name's limit leaves
            // room for whichever label is wider.
            maxWidth -= (Math.max(MyTextUtil.getStringWidth(holder.tvCategoryTitle),MyTextUtil.getStringWidth(holder.tvCategoryName)) + DisplayUtil.dip2px(getContext(),18));
            holder.tvName.setMaxWidth(maxWidth);

            // getInvitedTime is passed to Date as epoch milliseconds and formatted with the shared
            // pattern.
            holder.tvTime.setText(sdf.format(new Date(bean.getInvitedTime())));
        }

        @Override
        public int getItemCount() {
            // A null logList counts as zero rows, which also makes refreshRecyclerView show the
            // empty-state layout.
            return logList == null ? 0 : logList.size();
        }

        /**
         * Looks up the row's views once per inflated layout so binding does no view searches.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            private final View topLine;
            private final ImageView ivPic;
            private final TextView tvName;
            private final TextView tvStatus;
            private final TextView tvTime;
            private final LinearLayout categoryLayout;
            private final TextView tvCategoryTitle,tvCategoryName;

            public ViewHolder(View view) {
                super(view);
                topLine = view.findViewById(R.id.item_itl_top_line);
                ivPic = (ImageView) view.findViewById(R.id.item_itl_iv_pic);
                tvName = (TextView) view.findViewById(R.id.item_itl_tv_name);
                tvStatus = (TextView) view.findViewById(R.id.item_itl_tv_status);
                tvTime = (TextView) view.findViewById(R.id.item_itl_tv_time);
                categoryLayout = view.findViewById(R.id.item_itl_category_layout);
                tvCategoryTitle = (TextView) view.findViewById(R.id.item_itl_tv_category_title);
                tvCategoryName = (TextView) view.findViewById(R.id.item_itl_tv_category_name);
            }
        }
    }
}
