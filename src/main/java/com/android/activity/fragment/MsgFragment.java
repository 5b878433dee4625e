/*
 * Shows the logged-in merchant's chat conversations as a list filtered by a strip of five tabs,
 * loaded from the server 50 rows at a time. onCreateView builds the tab strip and the list only
 * once; each onStart registers the new-message receiver, checks the IM login and loads the first
 * page. A tab click, a debounced broadcast or a finished IM login reloads from offset 0, and
 * load-more appends from the current list size. mConversations is the list the conversation
 * adapter renders, and currTabIndex picks the type sent with every list request. Deleting a
 * conversation or marking all as read changes the local rows first and then asks MainActivity to
 * update its unread counters.
 */
package com.android.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.BaseFragment;
import com.android.activity.LoginActivity;
import com.android.activity.MainActivity;
import com.android.activity.SendMassageActivity;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.bean.ChatMsgItem;
import com.android.bean.MsgTab;
import com.android.bean.User;
import com.android.control.manager.UserManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityMsgListBinding;
import com.android.daowaymerchant.databinding.ItemMsgListTabBinding;
import com.android.data.DB;
import com.android.service.EMChatLoginService;
import com.android.view.MyToast;
import com.easemob.chatuidemo.EaseUI;
import com.easemob.chatuidemo.activity.MyTrusteeChatActivity;
import com.easemob.chatuidemo.adapter.ChatAllHistoryAdapter;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hyphenate.chat.EMClient;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MsgFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Kept across view re-creation: onCreateView inflates only while this is null, so a recreated
     * view gets the same hierarchy with its adapters and listeners already attached.
     */
    private ActivityMsgListBinding mBinding;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity; several methods cast it to MainActivity, so this fragment assumes it
        // is hosted there.
        mContext = getActivity();
        // Created once per fragment instance; loadWXKFUrl shows and cancels it directly.
        mProgressDialog = new MyProgressBarDialog(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBinding == null){
            mBinding = ActivityMsgListBinding.inflate(inflater, container, false);

            int statusBarHeight = DaowayApplication.getStatusHeight();
            // A height of 0 leaves the layout's own height on the status bar background.
            if (statusBarHeight != 0) {
                mBinding.msgStatusBarBg.getLayoutParams().height = statusBarHeight;
            }

            mBinding.msgListNodata.layoutNoDataLinearlayout.setVisibility(View.GONE);
            mBinding.msgListBtnSendMsg.setOnClickListener(this);
            mBinding.imgMsgTitleAllRead.setOnClickListener(this);
            mBinding.msgListBtnChatYy.setOnClickListener(this);

            // Horizontal strip; each tab item is given a fixed width in MyTabAdapter.ViewHolder.
            mBinding.msgListTabRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

            // initTabs must run before any list request, because loadServerMessageList reads
            // tabList.get(currTabIndex) to choose the type parameter.
            initTabs();
            initRecyclerView();
            // Without a logged-in user the login screen opens, and the list requests below return
            // early until a user exists.
            if (DaowayApplication.getLoginUser() == null) {
                Intent mIntent = new Intent(getActivity(), LoginActivity.class);
                startActivity(mIntent);
            }
        }
        return mBinding.getRoot();
    }



    /**
     * Reads the fragment's tabList and currTabIndex directly instead of keeping its own copy, so a
     * change to either shows up after the next notify.
     */
    private class MyTabAdapter extends RecyclerView.Adapter<MyTabAdapter.ViewHolder> {
        @NonNull
        @Override
        public MyTabAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemMsgListTabBinding binding = ItemMsgListTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MsgTab tab = tabList.get(position);
            // The position is stored as a tag on each bind, so a recycled holder's click handler
            // reads the position it currently shows rather than the one it was created for.
            holder.binding.imlItemLayout.setTag(position);
            holder.binding.imlTvTitle.setText(tab.getTitle());

            // Only the tab at currTabIndex gets the blue rounded background and the selected text
            // state; every other tab is reset so that recycled views carry no stale highlight.
            if (position == currTabIndex) {
                holder.binding.imlItemLayout.setBackgroundResource(R.drawable.view_shape_r12_blue_bg);
                holder.binding.imlTvTitle.setSelected(true);
            } else {
                holder.binding.imlItemLayout.setBackgroundResource(R.color.translucent);
                holder.binding.imlTvTitle.setSelected(false);
            }

            holder.binding.imlRedPoint.setVisibility(tab.isHasNewMessage() ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            // tabList stays null until initTabs runs, so the strip reports zero items before then.
            return tabList == null ? 0 : tabList.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemMsgListTabBinding binding;


            public ViewHolder(@NonNull ItemMsgListTabBinding binding) {
                super(binding.getRoot());

                this.binding = binding;
                // The width comes from initTabs, which sets it before this adapter is attached;
                // for example, a 1080 px screen gives 1080 / 5 = 216 px per tab.
                binding.imlRootLayout.getLayoutParams().width = tabItemWidth;
                binding.imlItemLayout.setOnClickListener(v -> {
                    // The tag is missing until the first bind, so an early click is ignored.
                    if (v.getTag() == null) {
                        return;
                    }
                    try {
                        int newIndex = (Integer) v.getTag();
                        // Tapping the tab that is already selected does nothing. Otherwise the
                        // whole strip is redrawn to move the highlight, the first page for the new
                        // type is requested, and the list scrolls to the top.
                        if (newIndex != currTabIndex) {
                            currTabIndex = newIndex;
                            MyTabAdapter.this.notifyDataSetChanged();
                            loadServerMessageList(true); // 切换tab
                            mBinding.msgListConversation.scrollToPosition(0);
                        }
                    } catch (Exception ignored) {
                    }
                });
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        int sdk_int = Build.VERSION.SDK_INT;
        // From API 33 the flag-taking overload registers the receiver as not exported; on older
        // versions the receiver accepts only senders that hold the named permission.
        if (sdk_int>=33) {
            mContext.registerReceiver(mMsgBroadcastReceiver, new IntentFilter("com.android.daoway.new_chat_massage"),Context.RECEIVER_NOT_EXPORTED);
        }else{
            mContext.registerReceiver(mMsgBroadcastReceiver, new IntentFilter("com.android.daoway.new_chat_massage"), "com.android.daowaymerchant.permission.BROADCAST", null);
        }

        // 加载消息列表
        if (DaowayApplication.getLoginUser() != null){
            // checkLoginStatus may start an IM login instead; in that case the list loads from the
            // login success callback rather than from here.
            loadServerMessageListPer();
        }

        // Posted rather than called directly, so it runs after onStart has returned; the cast
        // assumes the host is MainActivity.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setStatusbarStatus(true, true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions do not call onStart, so the status bar style is set again
        // here whenever the fragment becomes visible.
        if (!hidden) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setStatusbarStatus(true, true);
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        mContext.unregisterReceiver(mMsgBroadcastReceiver);
    }

    @Override
    public String currentPageName() {
        return "MsgFragment";
    }

    // ================================ MsgList ==================================
    private ChatAllHistoryAdapter mAdapterConversation; // 会话列表
    /**
     * The same list object is handed to ChatAllHistoryAdapter in refreshRecyclerView. It is only
     * changed in place (clear, addAll, remove), so each change must be followed by a notify on
     * that adapter.
     */
    private List<ChatMsgItem> mConversations; // 会话列表
    private int tabItemWidth;
    private ArrayList<MsgTab> tabList;//切换Tab
    /**
     * An index into tabList; 0 is the first tab, whose type is "all".
     */
    private int currTabIndex = 0;

    /**
     * initRecyclerView
     */
    private void initRecyclerView() {
        mBinding.msgListConversation.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.msgListConversation.setOnItemClickListener(new MyOnItemClickListener()); // 单击会话item
        // Each row gets one right-side swipe item that fills the row's height and is 60 dp wide.
        mBinding.msgListConversation.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext); // 各种文字和图标属性设置
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            deleteItem.setBackgroundColorResource(R.color.text_5); // 背景色
            deleteItem.setWidth(DisplayUtil.dip2px(mContext, 60));
            deleteItem.setText("\u5220\u9664");
            deleteItem.setTextSize(14);
            deleteItem.setTextColor(ContextCompat.getColor(mContext, R.color.text_2)); // 文字颜色
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
        });
        mBinding.msgListConversation.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu(); // 关闭菜单
            // Guards against a position left stale after the list shrank while the menu was open.
            if (mConversations == null || mConversations.size() <= adapterPosition) {
                return;
            }
            ChatMsgItem chatMsgItem = mConversations.get(adapterPosition);
            showDeleteItemDialog(chatMsgItem);
        });

        // 初始化加载更多
        mBinding.msgListConversation.useDefaultLoadMore();
        // Passing false makes the next request start at the current list size, so the new page is
        // appended.
        mBinding.msgListConversation.setLoadMoreListener(() -> { // 加载更多。
            loadServerMessageList(false);
        });
    }

    private class MyOnItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View itemView, int position) {
            try {
                // mContext is set in onCreate; before that a click does nothing.
                if (mContext == null) {
                    return;
                }

                // 环信未初始化或未登录时登录
                if (!EMClient.getInstance().isSdkInited() || !EMClient.getInstance().isLoggedIn()) {
                    new EMChatLoginService().startLoginEMChat();
                }

                ChatMsgItem chatMsgItem = mConversations.get(position);
                String userId = chatMsgItem.getFriend_id();
                String client = chatMsgItem.getClient();

                // A client prefixed "DWGE" opens the trustee chat screen and skips the unread
                // refresh. Any other client uses the Util intent, with chat_type "group" for a
                // "DWGP" prefix and "single" otherwise, including an empty or null client; for
                // example, "DWGP01" gives group.
                if (client != null && client.startsWith("DWGE")) {
                    Intent intent = new Intent(mContext, MyTrusteeChatActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                    return;
                }

                ((MainActivity) mContext).loadUnreadMsgsCount(); // 刷新未读消息数量
                Intent intent = Util.getIntentFromCheckedMenuListPermissions(mContext);
                intent.putExtra("userId", userId);
                intent.putExtra("chat_type", !MyTextUtil.isEmptyString(client) && client.startsWith("DWGP") ? "group" : "single");
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    private void showDeleteItemDialog(ChatMsgItem chatMsgItem) {
        MyConfirmDialog mMyConfirmDialog = new MyConfirmDialog(getActivity());
        // The title embeds the conversation's nickname through %s; the positive button deletes the
        // row and then dismisses the dialog.
        mMyConfirmDialog.setTitle(String.format("\u786e\u5b9a\u8981\u5220\u9664\u548c\u201c%s\u201d\u7684\u6240\u6709\u804a\u5929\u8bb0\u5f55\u5417\uff1f", chatMsgItem.getNickname()));
        mMyConfirmDialog.setNegativeButton("\u53d6\u6d88", null);
        mMyConfirmDialog.setPositiveButton("\u786e\u5b9a", v -> {
            deleteItem(chatMsgItem);
            mMyConfirmDialog.dismiss();
        });
    }

    /**
     * deleteItem
     */
    protected void deleteItem(final ChatMsgItem mItem) {
        showProgressDialog();
        // The server removes the friend relation for the logged-in user id and this item's friend
        // id.
        String url = DaowayApplication.BASE_URL + "/im/rest/friend/delete?userId=" + DaowayApplication.getLoginUserId() + "&friendId=" + mItem.getFriend_id();
        final String tag = "deleteItem";
        // The id combines the tag with the item's toString value, so each item gives its own task
        // id.
        final String id = tag + mItem;

        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = tag;
        task.mId = id;
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(getActivity()).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject mJsonObj) {
                cancelProgressDialog();
                try {
                    // Runs only after the server confirms. It removes the row from the shared
                    // list, deletes the local IM conversation including its messages (true), and
                    // resets the stored last message time for this friend to 0.
                    mConversations.remove(mItem);
                    mAdapterConversation.notifyDataSetChanged();
                    //删除和某个user会话，如果需要保留聊天记录，传false
                    EMClient.getInstance().chatManager().deleteConversation(mItem.getFriend_id(), true);
                    DB.saveChatLastMsgTime(mContext, mItem.getFriend_id(), 0L);

                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).loadUnreadMsgsCount(); // 更新未读消息数量
                    }
                } catch (Exception ignored) {
                }

                // Placed outside the try, so the empty view is updated even if a step above
                // throws.
                if (mConversations.isEmpty()) {
                    mBinding.msgListNodata.layoutNoDataLinearlayout.setVisibility(View.VISIBLE);
                } else {
                    mBinding.msgListNodata.layoutNoDataLinearlayout.setVisibility(View.GONE);
                }

                MyToast.showToast(getActivity(), "");
            }

            @Override
            public void onFail(String title, int status, boolean isNetworkErr) {
                cancelProgressDialog();
                MyToast.showToast(getActivity(), title);
            }
        });
    }

    /**
     * Returns true when no app user exists or when the IM client is logged in as the same user id.
     * Otherwise it starts an IM login, logging out first when the ids differ, and returns false so
     * that the caller skips the load. For example, IM user "a" with app user "b" leads to logout,
     * then login, then a reload on success.
     */
    private boolean checkLoginStatus() {
        if (DaowayApplication.getLoginUser() != null) {
            // 需要校验 linjia 和 EChat 用户ID是否一致
            if (!EMClient.getInstance().isSdkInited() || !EMClient.getInstance().isLoggedIn()) {
                startLoginEMChat();
                return false;
            }
            String currentUser = EMClient.getInstance().getCurrentUser();
            User user = DaowayApplication.getLoginUser();
            if (user != null && !TextUtils.equals(currentUser, user.getUserId())) {
                EMClient.getInstance().logout(true);
                startLoginEMChat();
                return false;
            }
        }
        return true;
    }

    /**
     * Only onLoadLoginSuccess acts: it reloads the first page. Errors leave the list as it was.
     */
    private void startLoginEMChat() {
        new EMChatLoginService().startLoginEMChat(new EMChatLoginService.MyChatLoginListener() {
            @Override
            public void onLoadLoginSuccess() {
                loadServerMessageList(true);
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Every message, whatever its what, reloads the first page and resets the notifier; exceptions
     * are swallowed so the handler keeps working.
     */
    private final Handler msgHandler = new Handler(Looper.getMainLooper(), (Handler.Callback) message -> {
        try {
            loadServerMessageList(true);
            EaseUI.getInstance().getNotifier().reset();
        } catch (Exception ignored) {
        }
        return false;
    });

    private void loadServerMessageListDelayed() {
        // Debounce: each call drops the pending reload and schedules a new one 800 ms later.
        // Broadcasts at 0, 300 and 600 ms therefore produce a single reload at 1400 ms.
        if (msgHandler.hasMessages(0)) {
            msgHandler.removeMessages(0);
        }
        msgHandler.sendEmptyMessageDelayed(0, 800);
    }

    private void loadServerMessageListPer() {
        if (!checkLoginStatus()) {
            return; // 未登录时不做任何请求
        }
        loadServerMessageList(true);
    }

    /**
     * 加载消息历史列表
     *
     * @param isRefreshPage 是否刷新页面
     */
    private void loadServerMessageList(boolean isRefreshPage) {
        // Without an activity or a logged-in user no request is made, so the list keeps its
        // current rows.
        if (getActivity() == null) {
            return;
        }
        User mUser = DaowayApplication.getLoginUser();
        if (mUser == null) {
            return;
        }

        // 数据准备
        if (mConversations == null) {
            // The list is created before the offset is computed, so the first call, whether a
            // refresh or a load-more, starts at 0.
            mConversations = new ArrayList<>();
        }

        // A refresh requests offset 0, and load-more uses the current size; for example, 50 loaded
        // rows give start=50. The blocking progress dialog appears only for a refresh of an empty
        // list.
        int start = 0;
        if (!isRefreshPage) {
            start = mConversations.size();
        } else {
            if (mConversations.isEmpty()) {
                showProgressDialog();
            }
        }

        DownloadTask task = new DownloadTask();
        StringBuilder url = new StringBuilder();
        url.append(DaowayApplication.BASE_URL);
        url.append("/im/rest/friend/list");
        url.append("?start=").append(start);
        url.append("&size=").append("50");
        url.append("&userId=").append(mUser.getUserId());
        // If tabList is null or currTabIndex is out of range, the type parameter is left out of
        // the URL.
        try {
            String type = tabList.get(currTabIndex).getType();
            url.append("&type=").append(type);
        } catch (Exception ignored) {
        }

        task.mUrl = url.toString();
        // Every list request uses the same tag and id, whatever the tab or offset.
        task.mTag = "loadServerMessageList";
        task.mId = "loadServerMessageList";
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(getActivity()).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject mJsonObj) {
                // JSON数据解析
                JSONArray mDataArray = mJsonObj.optJSONArray("data");

                List<ChatMsgItem> itemList = new ArrayList<>();
                // Each array element is converted to its JSON text and parsed into a ChatMsgItem
                // with the shared Gson instance.
                if (mDataArray != null && mDataArray.length() > 0) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < mDataArray.length(); i++) {
                        JSONObject itemJsonObj = mDataArray.optJSONObject(i);
                        itemList.add(gson.fromJson(itemJsonObj.toString(), ChatMsgItem.class));
                    }
                }

                if (mConversations == null) {
                    mConversations = new ArrayList<>();
                } else {
                    // A refresh clears the old rows only once the response arrives, so they stay
                    // visible while loading. The clear and addAll keep the same list object that
                    // the adapter holds.
                    if (isRefreshPage) {
                        mConversations.clear();
                    }
                }
                mConversations.addAll(itemList);
                refreshRecyclerView();

                // 判断是否加载完全部数据
                mBinding.msgListConversation.loadMoreFinish(false, !itemList.isEmpty());
                cancelProgressDialog();
            }

            @Override
            public void onFail(String title, int msgStatus, boolean isNetworkError) {
                // On failure the adapter is still refreshed, which creates it on the first load so
                // the empty view can appear, and load-more is stopped.
                cancelProgressDialog();
                refreshRecyclerView();
                if (mBinding != null) {
                    mBinding.msgListConversation.loadMoreFinish(false, false);
                }
                MyToast.showToast(getActivity(), title);
            }
        });
    }

    // 消息全部已读
    private void loadResetMessageReadStatus() {
        if (getActivity() == null) {
            return;
        }
        User mUser = DaowayApplication.getLoginUser();
        if (mUser == null) {
            return;
        }

        showProgressDialog();
        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/im/rest/message/read?userId=" + mUser.getUserId();
        task.mTag = "loadResetMessageReadStatus";
        task.mId = "loadResetMessageReadStatus";
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(getActivity()).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject mJsonObj) {
                try {
                    // After success each loaded row's unread count is set to 0 locally.
                    // MainActivity then clears its counters, and the tab red dots are recomputed
                    // from them.
                    if (mConversations != null) {
                        for (ChatMsgItem item : mConversations) {
                            item.setUnread(0);
                        }
                        refreshRecyclerView();
                    }
                    ((MainActivity) mContext).refreshUnreadMsgCountClear();
                    refreshUnreadMsgCount();
                } catch (Exception ignored) {
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String title, int msgStatus, boolean isNetworkError) {
                cancelProgressDialog();
                MyToast.showToast(getActivity(), title);
            }
        });
    }

    /**
     * refreshRecyclerView
     */
    private void refreshRecyclerView() {
        // The adapter is created lazily on the first refresh and bound to mConversations; later
        // calls only notify it.
        if (mAdapterConversation == null) {
            mAdapterConversation = new ChatAllHistoryAdapter(mContext, mConversations);
            mBinding.msgListConversation.setAdapter(mAdapterConversation);
        } else {
            mAdapterConversation.notifyDataSetChanged();
        }

        // The empty view follows the adapter's item count, so it shows for an empty result or a
        // first load that failed.
        if (mAdapterConversation.getItemCount() == 0) {
            mBinding.msgListNodata.layoutNoDataLinearlayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.msgListNodata.layoutNoDataLinearlayout.setVisibility(View.GONE);
        }

        // A second cancel 1 s later covers a dialog that is still open after the callbacks.
        new Handler(Looper.getMainLooper()).postDelayed(this::cancelProgressDialog, 1000);
    }


    // ================================= TabView ==============================
    private void initTabs() {
        if (getActivity() == null) {
            return;
        }
        // Five tabs in a fixed order. refreshUnreadMsgCount updates them by index 0 to 4, so that
        // order must match, and each red dot starts from the matching MainActivity counter being
        // above zero.
        tabList = new ArrayList<>();
        tabList.add(new MsgTab("\u5168\u90e8", "all", ((MainActivity) getActivity()).allUnread > 0));
        tabList.add(new MsgTab("\u7fa4\u804a", "group", ((MainActivity) getActivity()).groupUnread > 0));
        tabList.add(new MsgTab("\u6280\u5e08", "tech", ((MainActivity) getActivity()).techUnread > 0));
        tabList.add(new MsgTab("\u7528\u6237", "user", ((MainActivity) getActivity()).userUnread > 0));
        tabList.add(new MsgTab("\u5e73\u53f0", "platform", ((MainActivity) getActivity()).platformUnread > 0));

        // Integer division splits the screen width evenly among the tabs.
        tabItemWidth = Util.getScreenWidth(mContext) / tabList.size();

        mBinding.msgListTabRecyclerView.setAdapter(new MyTabAdapter());
    }

    /**
     * Reads the five counters again from MainActivity and redraws the strip. It returns without
     * changes if the tabs are not built or there are fewer than five.
     */
    public void refreshUnreadMsgCount() {
        if (getActivity() == null || tabList == null || tabList.size() < 5) {
            return;
        }

        try {
            tabList.get(0).setHasNewMessage(((MainActivity) getActivity()).allUnread > 0);
            tabList.get(1).setHasNewMessage(((MainActivity) getActivity()).groupUnread > 0);
            tabList.get(2).setHasNewMessage(((MainActivity) getActivity()).techUnread > 0);
            tabList.get(3).setHasNewMessage(((MainActivity) getActivity()).userUnread > 0);
            tabList.get(4).setHasNewMessage(((MainActivity) getActivity()).platformUnread > 0);

            mBinding.msgListTabRecyclerView.getAdapter().notifyDataSetChanged();
        } catch (Exception ignored) {
        }
    }


    /**
     * Acts only on the new-chat-message action, and only through the debounced reload, so a burst
     * of messages leads to one list request.
     */
    private final BroadcastReceiver mMsgBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.android.daoway.new_chat_massage".equals(intent.getAction())) {
                loadServerMessageListDelayed(); // 延迟刷新消息列表
            }
        }
    };

    // ================================= Other ==========================
    @Override
    public void onClick(View v) {
        // Asks the installed WeChat which API level it supports. At or above the threshold it
        // opens the WeChat customer-service chat for source "S3"; below it, or when the lookup
        // fails, it opens the in-app chat with the same id.
        if (v == mBinding.msgListBtnChatYy){
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
            int wxSdkVersion = api.getWXAppSupportAPI();
            if (wxSdkVersion >= 671090490) {
                // 打开微信客服
                loadWXKFUrl(api, "S3", "28486aed1ebd48b6b37e6d786da60cf4");
            } else {
                // 进入应用内聊天
                toChatPage("28486aed1ebd48b6b37e6d786da60cf4");
            }
        }else if (v == mBinding.msgListBtnSendMsg){
            // Opens the screen for composing a message.
            Intent mIntent = new Intent(getActivity(), SendMassageActivity.class);
            startActivity(mIntent);
        } else if (v==mBinding.imgMsgTitleAllRead){
            // Confirmation for marking all as read; the positive button starts the request and
            // then dismisses the dialog.
            MyConfirmDialog mMyConfirmDialog = new MyConfirmDialog(mContext);
            mMyConfirmDialog.setTitle("\u5168\u90e8\u5df2\u8bfb");
            mMyConfirmDialog.setMessage("\u786e\u5b9a\u5c06\u6240\u6709\u672a\u8bfb\u6d88\u606f\u8bbe\u4e3a\u5df2\u8bfb\u5417\uff1f");
            mMyConfirmDialog.setNegativeButton("\u53d6\u6d88", null);
            mMyConfirmDialog.setPositiveButton("\u786e\u5b9a", v1 -> {
                loadResetMessageReadStatus();
                mMyConfirmDialog.dismiss();
            });
        }
    }

    /**
     * Opens the in-app chat intent from Util with the given id as userId and no chat_type extra.
     */
    private void toChatPage(String kfWXNum){
        Intent intent = Util.getIntentFromCheckedMenuListPermissions(mContext);
        intent.putExtra("userId", kfWXNum);
        startActivity(intent);
    }

    private MyProgressBarDialog mProgressDialog;
    /**
     * The progress dialog is shown during the lookup. On success, the corpId and url from the data
     * object form the request sent through the WeChat API; if data is missing, no request is sent
     * and no fallback runs. On failure the in-app chat opens instead.
     */
    private void loadWXKFUrl(IWXAPI api, String source, String kfWXNum){
        if (mProgressDialog != null) {
            mProgressDialog.show();
        }
        UserManager.getInstance(mContext).loadWXKFInfo(source, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject mJsonObj) {
                JSONObject dataObj = mJsonObj.optJSONObject("data");
                if (dataObj != null) {
                    String corpId = dataObj.optString("corpId");
                    String url = dataObj.optString("url");
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = corpId; // 企业ID 必填
                    req.url = url; // 客服URL 必填
                    api.sendReq(req);
                }

                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
            }

            @Override
            public void onFail(String title, int status, boolean isNetworkError) {
                if (mProgressDialog != null) {
                    mProgressDialog.cancel();
                }
                toChatPage(kfWXNum);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 滚动到第一条未读消息
     */
    public void scrollToUnreadMsgItem() {
        // Smooth-scrolls to the first conversation with an unread count above zero; if there is
        // none, or the view or list is not ready, nothing happens.
        if (mBinding == null || mConversations == null) {
            return;
        }
        try {
            for (int i = 0; i < mConversations.size(); i++) {
                if (mConversations.get(i).getUnread() > 0) {
                    mBinding.msgListConversation.smoothScrollToPosition(i);
                    return;
                }
            }
        } catch (Exception ignored) {
        }
    }
}
