/*
 * Shows a bottom, full-width wheel picker filled from the server with either order channels or
 * staff entries, and reports the picked entry to a MyOnConfirmListener. Callers must use
 * loadingDataAndShow: it shows a progress dialog, fetches the list, parses the "data" array into
 * lists, rebuilds the wheel names in strList, preselects the entry matching currStr, and only then
 * opens the picker. In channel mode, create and delete buttons are shown. Creating opens a second,
 * lazily built form dialog, and a successful create or delete reloads the channel list with a
 * channel to preselect. This object is the click listener for both dialogs and dispatches on view
 * id.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.OrderChannel;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.util.ArrayList;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.UnitWheelAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderChannelSelectorDialog implements View.OnClickListener {
    private final Activity mContext;
    /**
     * mTimeDialog holds the wheel picker; mChannelDialog holds the create-channel form and stays
     * null until first needed.
     */
    private Dialog mTimeDialog, mChannelDialog;
    private TextView btnCreate;
    private WheelView mWheel;
    private View btnDelete;
    private Button btnChannelConfirm;
    /**
     * The same list instance is given to the wheel adapter in initDialog; refreshListData clears
     * and refills it rather than replacing it.
     */
    private ArrayList<String> strList;
    /**
     * Parallel to strList: wheel position i corresponds to lists.get(i). Null until the first
     * successful load.
     */
    private ArrayList<OrderChannel> lists;
    private final MyOnConfirmListener mListener;
    private MyProgressBarDialog mProgressDialog;
    private EditText etChannelId, etChannelName;

    public OrderChannelSelectorDialog(Activity mContext, MyOnConfirmListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
        initDialog();
    }

    private void initDialog() {
        mTimeDialog = new Dialog(mContext, R.style.dialog_no_title);
        View dialogView = View.inflate(mContext, R.layout.dialog_order_channel_edit_layout, null);

        btnCreate = dialogView.findViewById(R.id.oce_btn_create);
        btnDelete = dialogView.findViewById(R.id.oce_btn_delete_channel);
        mWheel = dialogView.findViewById(R.id.oce_wheel_1);
        // Five rows of the wheel are visible at once.
        mWheel.setVisibleItems(5);

        if (strList == null) {
            strList = new ArrayList<>();
        }
        mWheel.setViewAdapter(new UnitWheelAdapter(mContext, strList));

        btnCreate.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        dialogView.findViewById(R.id.oce_btn_close).setOnClickListener(this);
        dialogView.findViewById(R.id.oce_btn_confirm).setOnClickListener(this);

        mTimeDialog.setContentView(dialogView);
        // Anchors the picker to the bottom edge at full width with its own window animation style.
        Window mWindow = mTimeDialog.getWindow();
        if (null != mWindow) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mWindow.setAttributes(lp);
            mWindow.setWindowAnimations(R.style.shareDialogWindowAnim);
        }
    }

    /**
     * Only reached after a successful load, so the wheel never opens without fresh data.
     */
    private void show() {
        if (null != mTimeDialog && !mTimeDialog.isShowing()) {
            mTimeDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.oce_btn_close) {
            if (null != mTimeDialog) {
                mTimeDialog.dismiss();
            }
        } else if (id == R.id.oce_btn_create) {
            showCreateChannelDialog();
        } else if (id == R.id.oce_btn_delete_channel) {
            try {
                // If nothing has loaded or the list is empty, lists.get throws and the catch
                // leaves everything unchanged.
                int currentItem = mWheel.getCurrentItem();
                OrderChannel channel = lists.get(currentItem);
                String name = channel.getName();

                MyConfirmDialog dialog = new MyConfirmDialog(mContext);
                dialog.setTitle("删除渠道");
                dialog.setMessage(String.format("确定删除渠道“%s”吗？", name));
                dialog.setNegativeButton("取消", null);
                // The index and id are captured now, so the delete acts on the entry selected when
                // the delete button was pressed.
                dialog.setPositiveButton("确定", view -> requestDeleteChannel(currentItem, channel.getId(), dialog));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.oce_btn_confirm) {
            try {
                // If no entry can be read, the listener is skipped, but the picker is still
                // dismissed below.
                OrderChannel channel = lists.get(mWheel.getCurrentItem());
                if (null != mListener) {
                    mListener.onConfirm(channel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != mTimeDialog) {
                mTimeDialog.dismiss();
            }
        } else if (id == R.id.cc_btn_close || id == R.id.cc_btn_cancel) {
            if (null != mChannelDialog) {
                mChannelDialog.dismiss();
            }
        } else if (id == R.id.cc_btn_confirm) {
            requestCreateChannel();
        }
    }

    private void showCreateChannelDialog() {
        // The form is built once and reused; later openings only clear the two fields.
        if (null == mChannelDialog) {
            mChannelDialog = new Dialog(mContext, R.style.dialog_no_title);
            View dialogView = View.inflate(mContext, R.layout.dialog_create_channel_layout, null);
            etChannelId = dialogView.findViewById(R.id.cc_et_channel_id);
            etChannelName = dialogView.findViewById(R.id.cc_et_channel_name);
            etChannelId.addTextChangedListener(myChannelTextWatcher);
            etChannelName.addTextChangedListener(myChannelTextWatcher);

            dialogView.findViewById(R.id.cc_btn_close).setOnClickListener(this);
            dialogView.findViewById(R.id.cc_btn_cancel).setOnClickListener(this);
            btnChannelConfirm = dialogView.findViewById(R.id.cc_btn_confirm);
            btnChannelConfirm.setOnClickListener(this);
            mChannelDialog.setContentView(dialogView);
            Window mWindow = mChannelDialog.getWindow();
            if (null != mWindow) {
                mWindow.getAttributes().width = (int) (Util.getScreenWidth(mContext) * 0.8);
            }
        }

        // Clearing the fields fires the text watcher, which disables the confirm button until both
        // fields are filled again.
        etChannelId.setText("");
        etChannelName.setText("");

        mChannelDialog.show();
    }

    /**
     * Shared by both fields. Example: id "a" with an empty name disables the button at half
     * opacity; once both are non-empty, it is enabled at full opacity.
     */
    private final MySimpleTextWatcher myChannelTextWatcher = new MySimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(etChannelId.getText()) && !TextUtils.isEmpty(etChannelName.getText())) {
                btnChannelConfirm.setEnabled(true);
                btnChannelConfirm.setAlpha(1f);
            } else {
                btnChannelConfirm.setEnabled(false);
                btnChannelConfirm.setAlpha(.5f);
            }
        }
    };

    public interface MyOnConfirmListener {
        void onConfirm(OrderChannel channel);
    }

    /**
     * isChannel picks the channel list, with create and delete buttons, or the staff list without
     * them. currStr selects the initial entry. It is compared with the channel code in channel
     * mode and with the name in staff mode.
     */
    public void loadingDataAndShow(final boolean isChannel, final String currStr) {
        // Created once and reused by the create and delete requests, which only show it when it
        // already exists.
        if (null == mProgressDialog) {
            mProgressDialog = new MyProgressBarDialog(mContext);
        }
        mProgressDialog.show();

        String urlPath, parm;
        if (isChannel) {
            btnCreate.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            urlPath = "/daoway/rest/permissions/channel_list";
            parm = "?serviceId="+ DaowayApplication.getServiceId();
        } else {
            btnCreate.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            urlPath = String.format("/daoway/rest/permissions/%s/staff_list", DaowayApplication.getServiceId());
            parm ="";
        }

        final String url = DaowayApplication.BASE_URL + urlPath + parm;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadingDataAndShow";
        task.mId = "loadingDataAndShow";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // A missing or empty "data" array gives an empty list, so the picker still opens
                // but has no entries.
                JSONArray array = response.optJSONArray("data");
                if (array != null && array.length() > 0) {
                    String channelStr = array.toString();
                    lists = GsonFactory.getSingletonGson().fromJson(channelStr,
                            new TypeToken<ArrayList<OrderChannel>>(){}.getType());
                } else {
                    lists = new ArrayList<>();
                }
                if (null != mProgressDialog) {
                    mProgressDialog.cancel();
                }
                // The wheel names and selection are rebuilt before the picker is shown.
                refreshListData(isChannel, currStr);
                show();
            }

            @Override
            public void onFail(String msg, int code, boolean shouldPrompt) {
                MyToast.showToast(mContext, msg, shouldPrompt);
                if (null != mProgressDialog) {
                    mProgressDialog.cancel();
                }
            }
        });
    }

    private void refreshListData(boolean isChannel, String currStr) {
        if (null == strList) {
            strList = new ArrayList<>();
        } else {
            strList.clear();
        }

        // -1 means no entry matched currStr yet; only the first match is kept. Example: currStr
        // "b" with codes a, b, b selects index 1.
        int currentItem = -1;

        if (null != lists) {
            for (int i = 0, len = lists.size(); i < len; i++) {
                OrderChannel channel = lists.get(i);
                strList.add(channel.getName());

                // TextUtils.equals treats two nulls as equal, so a null currStr matches only an
                // entry whose compared field is also null.
                if (currentItem == -1 && (TextUtils.equals(currStr, isChannel ? channel.getChannel() : channel.getName()))) {
                    currentItem = i;
                }
            }
        }

        // The cast relies on the UnitWheelAdapter installed in initDialog.
        UnitWheelAdapter allAdapter = (UnitWheelAdapter) mWheel.getViewAdapter();
        allAdapter.notifyDataSetChange();

        // With no match, the wheel keeps its previous position.
        if (currentItem != -1) {
            mWheel.setCurrentItem(currentItem);
        }
    }

    private void requestCreateChannel() {
        if (null != mProgressDialog) {
            mProgressDialog.show();
        }

        // Kept so the reload after a successful create can preselect the new channel by its code.
        final String channelId = etChannelId.getText().toString().trim();

        // Sent as a POST body: service id, the trimmed channel code and the trimmed name.
        RequestParams params = new RequestParams();
        params.setPost(Boolean.TRUE);
        params.addBodyParameter("serviceId", DaowayApplication.getServiceId());
        params.addBodyParameter("channel", channelId);
        params.addBodyParameter("name", etChannelName.getText().toString().trim());

        String url = DaowayApplication.BASE_URL + "/daoway/rest/permissions/create_channel";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "requestCreateChannel";
        task.mId = "requestCreateChannel";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                MyToast.showToast(mContext, "添加成功");
                if (null != mChannelDialog) {
                    mChannelDialog.dismiss();
                }

                if (null != mProgressDialog) {
                    mProgressDialog.cancel();
                }

                try {
                    // Reloads the channel list and reopens the picker on the new channel; show()
                    // does nothing if it is already open.
                    loadingDataAndShow(true, channelId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg, int code, boolean shouldPrompt) {
                MyToast.showToast(mContext, msg, shouldPrompt);
                if (null != mProgressDialog) {
                    mProgressDialog.cancel();
                }
            }
        });
    }

    private void requestDeleteChannel(final int index, String channelId, final MyConfirmDialog dialog) {
        if (null != mProgressDialog) {
            mProgressDialog.show();
        }

        RequestParams params = new RequestParams();
        params.setPost(Boolean.TRUE);

        // The channel id goes in the path; the POST carries no body fields.
        String url = DaowayApplication.BASE_URL + "/daoway/rest/permissions/" + channelId + "/delete_channel";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = params;
        task.mTag = "requestDeleteChannel";
        task.mId = "requestDeleteChannel";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                MyToast.showToast(mContext, "删除成功");
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (null != mProgressDialog) {
                    mProgressDialog.cancel();
                }

                // select the neighbouring channel once the list reloads
                String lastChannel = null;
                try {
                    // lists is still the list from before the delete. Example with three entries:
                    // deleting index 2 (the last) selects index 1, and deleting index 0 or 1
                    // selects the next one. With a single entry, lastChannel stays null.
                    if (lists.size() > 1) {
                        lastChannel = lists.size() - 1 == index
                                ? lists.get(index - 1).getChannel()
                                : lists.get(index + 1).getChannel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reloads the list and reopens the picker, preselecting the neighbour chosen above
                // when it is found.
                loadingDataAndShow(true, lastChannel);
            }

            @Override
            public void onFail(String msg, int code, boolean shouldPrompt) {
                MyToast.showToast(mContext, msg, shouldPrompt);
                if (null != mProgressDialog) {
                    mProgressDialog.cancel();
                }
            }
        });
    }
}
