/*
 * Renders the merchant's contracts as list rows and opens a contract when its row is tapped.
 * Binding maps the numeric state to a label, a badge colour and which timestamp to show, and also
 * fills the contract period and an optional message. A tap on an uploaded file (type 1) opens the
 * PDF preview or the image viewer, depending on the file path. For any other contract, it requests
 * a viewing URL from the server while a progress dialog is shown, then opens that URL in the web
 * view screen. The dialog is created once per adapter and cancelled on success or failure.
 */
package com.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.MyWebviewActivity;
import com.android.activity.PDFPreviewActivity;
import com.android.activity.TouchImageActivity;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Contract;
import com.android.bean.ShareData;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<Contract> lists;
    /**
     * Formatter with minutes, used for the creation, signing or upload time.
     */
    private final SimpleDateFormat sdf0;
    /**
     * Date-only formatter, used for the start and end of the contract period.
     */
    private final SimpleDateFormat sdf1;
    /**
     * Created lazily on the first server request and reused for later requests from this adapter.
     */
    private MyProgressBarDialog mProgressDialog;

    public ContractAdapter(Context mContext, ArrayList<Contract> lists) {
        this.lists = lists;
        this.mContext = mContext;
        sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The first row uses the separate thick top divider, and every other row uses the thin
        // one; both are set each time because holders are recycled.
        if (position == 0) {
            holder.topLine.setVisibility(View.GONE);
            holder.topLine10.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.topLine10.setVisibility(View.GONE);
        }

        Contract contract = lists.get(position);

        // The position is kept on the row so the click listener, created once per holder, can find
        // the contract it currently shows.
        holder.itemLayout.setTag(position);

        holder.tvTitle.setText(Util.getStringDefaultEmpty(contract.getContractName()));

        String createTime = "";
        // State 1 shows the signing time taken from the modify time; every other state shows the
        // creation time. Even though default is written in the middle, cases 6, 4 and 2 still
        // match by value, so default catches only states outside 0–4 and 6, such as 5.
        switch (contract.getState()) {
            case 0:
                createTime = String.format("发起时间：%s", sdf0.format(new Date(contract.getCreatetime())));
                holder.tvState.setText("待签约");
                holder.tvState.setBackgroundResource(R.drawable.view_shape_r2_ec232c_bg);
                break;
            case 1:
                createTime = String.format("签约时间：%s", sdf0.format(new Date(contract.getModifytime())));
                holder.tvState.setText("履约中");
                holder.tvState.setBackgroundResource(R.drawable.view_shape_r2_blue_bg);
                break;
            case 3:
                createTime = String.format("发起时间：%s", sdf0.format(new Date(contract.getCreatetime())));
                holder.tvState.setText("签约失败");
                holder.tvState.setBackgroundResource(R.drawable.view_shape_r2_96a9d9_bg);
                break;
            default:
                createTime = String.format("发起时间：%s", sdf0.format(new Date(contract.getCreatetime())));
                holder.tvState.setText("已过期");
                holder.tvState.setBackgroundResource(R.drawable.view_shape_r2_96a9d9_bg);
                break;
            case 6:
                createTime = String.format("发起时间：%s", sdf0.format(new Date(contract.getCreatetime())));
                holder.tvState.setText("无效合同");
                holder.tvState.setBackgroundResource(R.drawable.view_shape_r2_96a9d9_bg);
                break;
            case 4:
                createTime = String.format("发起时间：%s", sdf0.format(new Date(contract.getCreatetime())));
                holder.tvState.setText("快失效");
                holder.tvState.setBackgroundResource(R.drawable.view_shape_r2_96a9d9_bg);
                break;
            case 2:
                createTime = String.format("发起时间：%s", sdf0.format(new Date(contract.getCreatetime())));
                holder.tvState.setText("签约拒绝");
                holder.tvState.setBackgroundResource(R.drawable.view_shape_r2_96a9d9_bg);
                break;
        }
        // contract type 1 is an uploaded file
        if (contract.getContractType() == 1) {
            holder.tvType.setVisibility(View.VISIBLE);
            // This overrides whatever time label the switch chose, so uploaded files always show
            // the upload time, whatever their state.
            createTime = String.format("上传时间：%s", sdf0.format(new Date(contract.getCreatetime())));
        } else {
            holder.tvType.setVisibility(View.GONE);
        }

        holder.tvCreateTime.setText(createTime);

        // Start and end times are epoch milliseconds; only the date part is shown.
        String startDate = sdf1.format(new Date(contract.getStarttime()));
        String endData = sdf1.format(new Date(contract.getEndtime()));
        holder.tvPeriodTime.setText(String.format("合同周期：%s 至 %s", startDate, endData));

        String msg = contract.getMsg();
        // The message block is hidden when the message is empty and shown with its text otherwise.
        if (Util.isEmptyString(msg)) {
            holder.smLayout.setVisibility(View.GONE);
        } else {
            holder.smLayout.setVisibility(View.VISIBLE);
            holder.tvSM.setText(msg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return lists == null ? 0 : lists.size();
    }

    /**
     * Holds the contract row's views and sets a single click listener that reads the row's
     * position tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final TextView tvType;
        private final TextView tvState;
        private final TextView tvCreateTime;
        private final TextView tvPeriodTime;
        private final View smLayout;
        private final TextView tvSM;

        private final View itemLayout;
        private final View topLine;
        private final View topLine10;

        public ViewHolder(View view) {
            super(view);

            topLine10 = view.findViewById(R.id.item_contract_top_line_10);
            topLine = view.findViewById(R.id.item_contract_top_line);
            itemLayout = view.findViewById(R.id.item_root_layout);

            tvTitle = view.findViewById(R.id.item_contract_tv_title);
            tvType = view.findViewById(R.id.item_contract_tv_type);
            tvState = view.findViewById(R.id.item_contract_tv_state);
            tvCreateTime = view.findViewById(R.id.item_contract_tv_create_time);
            tvPeriodTime = view.findViewById(R.id.item_contract_tv_period_time);
            smLayout = view.findViewById(R.id.item_contract_sm_layout);
            tvSM = view.findViewById(R.id.item_contract_tv_sm);

            itemLayout.setOnClickListener(view1 -> {
                try {
                    // A holder that has not been bound yet carries no tag, so the tap is ignored.
                    if (view1.getTag() == null) {
                        return;
                    }
                    int position = (int) view1.getTag();
                    Contract contract = lists.get(position);

                    String fileUrl = contract.getFileDownloadUrl();
                    if (!TextUtils.isEmpty(fileUrl)) {
                        // A row with no download URL does nothing. An uploaded file goes to the
                        // PDF viewer when its path is a PDF and to the image viewer otherwise. Any
                        // other contract type goes through the server lookup.
                        if (contract.getContractType() == 1) {
                            if (Util.checkIsPDFPath(fileUrl)) {
                                Intent intent = new Intent(mContext, PDFPreviewActivity.class);
                                intent.putExtra("title_text", contract.getContractName());
                                intent.putExtra("url", fileUrl);
                                mContext.startActivity(intent);
                            } else {
                                showImageLists(fileUrl);
                            }
                        } else {
                            loadContractPdfUrl(contract.getId(), contract.getContractName());
                        }
                    }
                } catch (Exception e) {
                    // Any exception from this handler, such as a bad tag cast or an index error,
                    // is only printed, so a tap never ends in a crash.
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Treats a comma-separated value as several image URLs; for "p1.jpg,p2.jpg" the viewer
     * receives two entries. It always opens on the first image, with editing and long-press turned
     * off.
     */
    private void showImageLists(String files) {

        ArrayList<ShareData> imgDatas = new ArrayList<>();
        if (files.contains(",")) {
            String[] split = files.split(",");
            for (String file : split) {
                ShareData data = new ShareData();
                data.setImgUrl(file);
                data.setType("0");
                imgDatas.add(data);
            }
        } else {
            ShareData data = new ShareData();
            data.setImgUrl(files);
            data.setType("0");
            imgDatas.add(data);
        }

        Intent intent = new Intent(mContext, TouchImageActivity.class);
        intent.putExtra("imageData", imgDatas);
        intent.putExtra("position", 0);
        intent.putExtra("isEdited", false);
        intent.putExtra("isAllowLongClick", false);
        mContext.startActivity(intent);
    }


    /**
     * 加载合同pdf文件的URL
     */
    private void loadContractPdfUrl(String contractId, String title) {

        // The dialog is shown before the request and closed in both callbacks, so every request
        // ends with it cancelled.
        if (mProgressDialog == null) {
            mProgressDialog = new MyProgressBarDialog(mContext);
        }

        mProgressDialog.show();

        // The contract id is placed in the path; the server returns JSON whose "url" field is
        // opened in the web view.
        String url = DaowayApplication.BASE_URL
                + "/daoway/rest/WuKong/"
                + contractId
                + "/getContractUrl";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadContractPdfUrl";
        task.mId = "loadContractPdfUrl";
        task.cookieStatus = 2;
        // The request runs asynchronously, so this method returns right away and the screen opens
        // only when onSuccess is called.
        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }

                Intent intent = new Intent(mContext, MyWebviewActivity.class);
                intent.putExtra("isShowTitle", true);
                intent.putExtra("title_text", title);
                intent.putExtra("url", jsonObject.optString("url"));
                mContext.startActivity(intent);
            }

            @Override
            public void onFail(String s, int i, boolean b) {
                // The failure path casts the context to Activity, so this adapter must be built
                // with an Activity for a failed request to show its toast.
                MyToast.showToast((Activity) mContext, s, b);
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
            }
        });
    }
}
