package com.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.fragment.MeFragment;
import com.android.activity.fragment.MsgFragment;
import com.android.activity.fragment.MyServiceListFragment;
import com.android.activity.fragment.OrdersFragment;
import com.android.activity.fragment.TechManagerFragment;
import com.android.application.DaowayApplication;
import com.android.bean.MenuList;
import com.android.bean.User;
import com.android.control.ImageGetter;
import com.android.control.manager.UserManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.ActivityMainBinding;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import org.json.JSONObject;

/**
 * Home screen after sign-in: five tabs (orders, technicians, services, messages, me), each shown
 * only when the account's menu permissions include it, with badges for new orders and unread
 * messages. Push and link paths reach it with extras (booking, orderReminder + orderId, userId)
 * and the order-tab broadcasts.
 */
public class MainActivity extends BackBaseActivity {

    public static final String ACTION_TAB_DEMAND = "com.android.daowaymerchant.CHANGE_ORDER_TAB_DEMAND";
    public static final String ACTION_TAB_PROGRESS = "com.android.daowaymerchant.CHANGE_ORDER_TAB_PROGRESS";
    public static final String ACTION_TAB_COMPLETED = "com.android.daowaymerchant.CHANGE_ORDER_TAB_COMPLETED";
    public static final String ACTION_NEW_ORDER = "com.android.daowaymerchant.action_new_order";
    private static final String ACTION_CLOSE_APP = "com.android.daowaymerchant.action_close_app";
    private static final String ACTION_NEW_CHAT_MSG = "com.android.daoway.new_chat_massage";

    /** Tab buttons, their first-level menu ids and names, in tab order. */
    private static final int[] TAB_IDS = {R.id.main_btn_tab_1, R.id.main_btn_tab_2, R.id.main_btn_tab_3,
            R.id.main_btn_tab_4, R.id.main_btn_tab_5};
    private static final String[] TAB_MENU_IDS = {"51", "52", "53", "54", "55"};
    private static final String[] TAB_NAMES = {"订单", "技师", "服务", "消息", "我的"};

    /** Unread message counts per message tab, read by MsgFragment. */
    public int allUnread, groupUnread, techUnread, userUnread, platformUnread;

    private ActivityMainBinding mBinding;
    private int currTabIndex = -1;
    private boolean receiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setStatusbarStatus(true);

        if (DaowayApplication.getLoginUser() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        mainActivityIsCreate = true;

        int statusHeight = DaowayApplication.getStatusHeight();
        if (statusHeight > 0) {
            mBinding.mainStatusbar.getLayoutParams().height = statusHeight;
        }
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        mBinding.myBtnLogout.setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_TAB_DEMAND);
        filter.addAction(ACTION_TAB_PROGRESS);
        filter.addAction(ACTION_TAB_COMPLETED);
        filter.addAction(ACTION_NEW_ORDER);
        filter.addAction(ACTION_CLOSE_APP);
        filter.addAction(ACTION_NEW_CHAT_MSG);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter, "com.android.daowaymerchant.permission.BROADCAST", null);
        }
        receiverRegistered = true;

        int index = savedInstanceState != null ? savedInstanceState.getInt("tab_index", -1) : -1;
        if (index < 0) {
            // The first tab the account may use; with none, the orders tab shows the notice.
            index = 0;
            for (int i = 0; i < TAB_MENU_IDS.length; i++) {
                if (isTabAllowed(i)) {
                    index = i;
                    break;
                }
            }
        }
        selectTab(index);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DaowayApplication.getLoginUser() != null) {
            loadUnreadMsgsCount();
            refreshNewOrderMsg();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab_index", currTabIndex);
    }

    @Override
    protected void onDestroy() {
        if (receiverRegistered) {
            unregisterReceiver(mReceiver);
            receiverRegistered = false;
        }
        mainActivityIsCreate = false;
        super.onDestroy();
    }

    /**
     * Push extras: booking opens the demand (task) tab of the orders, orderReminder opens the order
     * given by orderId, userId opens the chat with that user.
     */
    private void handleIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras.containsKey("booking")) {
            showOrdersTab(0);
        } else if (extras.containsKey("orderReminder")) {
            showOrdersTab(1);
            String orderId = extras.getString("orderId");
            if (!TextUtils.isEmpty(orderId)) {
                Intent it = new Intent(this, OrderDetailsActivity.class);
                it.putExtra("order_id", orderId);
                startActivity(it);
            }
        } else if (!TextUtils.isEmpty(extras.getString("userId"))) {
            Intent it = Util.getIntentFromCheckedMenuListPermissions(this);
            it.putExtra("userId", extras.getString("userId"));
            String chatType = extras.getString("chat_type");
            if (chatType != null) {
                it.putExtra("chat_type", chatType);
            }
            startActivity(it);
        }
        // Handled once; a recreated activity does not repeat it.
        intent.replaceExtras(new Bundle());
    }

    private boolean isTabAllowed(int index) {
        MenuList menuList = DaowayApplication.getMenuList();
        return menuList != null && menuList.isShowMainTab(TAB_MENU_IDS[index]);
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (id == TAB_IDS[i]) {
                if (i == currTabIndex) {
                    // A second tap on the messages tab jumps to the first unread conversation.
                    Fragment f = getSupportFragmentManager().findFragmentByTag(tag(i));
                    if (f instanceof MsgFragment) {
                        ((MsgFragment) f).scrollToUnreadMsgItem();
                    }
                } else {
                    selectTab(i);
                }
                return;
            }
        }
        if (id == R.id.my_btn_logout) {
            showLogoutDialog();
        }
    }

    private static String tag(int index) {
        return "main_tab_" + index;
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return new OrdersFragment();
            case 1:
                return new TechManagerFragment();
            case 2:
                return new MyServiceListFragment();
            case 3:
                return new MsgFragment();
            default:
                return new MeFragment();
        }
    }

    /**
     * Shows the tab's fragment (created on first use, then hidden and shown), or the no-permission
     * notice when the account's menus do not include it.
     */
    private void selectTab(int index) {
        currTabIndex = index;
        mBinding.mainLayoutTab.setSelected(TAB_IDS[index]);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            Fragment f = fm.findFragmentByTag(tag(i));
            if (f != null && i != index && !f.isHidden()) {
                ft.hide(f);
            }
        }
        if (isTabAllowed(index)) {
            mBinding.mainNoPermissionLayout.setVisibility(View.GONE);
            mBinding.mainLayoutContent.setVisibility(View.VISIBLE);
            Fragment f = fm.findFragmentByTag(tag(index));
            if (f == null) {
                ft.add(R.id.main_layout_content, newFragment(index), tag(index));
            } else {
                ft.show(f);
            }
        } else {
            mBinding.mainLayoutContent.setVisibility(View.GONE);
            mBinding.mainNoPermissionLayout.setVisibility(View.VISIBLE);
            mBinding.mainNoPermissionTvTitle.setText(String.format("您暂无“%s”的访问权限", TAB_NAMES[index]));
            setStatusbarStatus(true);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Switches to the orders tab and its order tab: 0 task/demand, 1 to do, 2 in progress,
     * 3 completed.
     */
    private void showOrdersTab(int orderTabIndex) {
        if (currTabIndex != 0) {
            selectTab(0);
        }
        if (!isTabAllowed(0)) {
            return;
        }
        // Run after the fragment is attached and started.
        mBinding.getRoot().post(() -> {
            Fragment f = getSupportFragmentManager().findFragmentByTag(tag(0));
            if (f instanceof OrdersFragment && f.getView() != null) {
                ((OrdersFragment) f).changeTab(orderTabIndex);
            }
        });
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_TAB_DEMAND.equals(action)) {
                showOrdersTab(0);
            } else if (ACTION_NEW_ORDER.equals(action)) {
                showOrdersTab(1);
                refreshNewOrderMsg();
            } else if (ACTION_TAB_PROGRESS.equals(action)) {
                showOrdersTab(2);
            } else if (ACTION_TAB_COMPLETED.equals(action)) {
                showOrdersTab(3);
            } else if (ACTION_NEW_CHAT_MSG.equals(action)) {
                loadUnreadMsgsCount();
            } else if (ACTION_CLOSE_APP.equals(action)) {
                finish();
            }
        }
    };

    // ================================ 状态栏 ================================

    /**
     * The tab pages draw their own status bar area, so the bar stays transparent here.
     */
    public void setStatusbarStatus(boolean isDarkFont) {
        setStatusbarStatus(isDarkFont, R.color.translucent, true);
    }

    public void setStatusbarStatus(boolean isDarkFont, boolean isNavDarkIcon) {
        setStatusbarStatus(isDarkFont, R.color.translucent, isNavDarkIcon);
    }

    // ================================ 角标 ================================

    /**
     * Loads the unread message counts of the message tabs, then updates the badge and the
     * messages page.
     */
    public void loadUnreadMsgsCount() {
        User user = DaowayApplication.getLoginUser();
        if (user == null) {
            return;
        }
        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/im/rest/message/unread_count?userId=" + user.getUserId();
        task.mTag = "loadUnreadMsgsCount";
        task.mId = "loadUnreadMsgsCount";
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                if (data == null) {
                    return;
                }
                allUnread = data.optInt("all");
                groupUnread = data.optInt("group");
                techUnread = data.optInt("tech");
                userUnread = data.optInt("user");
                platformUnread = data.optInt("platform");
                refreshUnreadMsgView();
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
            }
        });
    }

    /**
     * Called once every message was marked read.
     */
    public void refreshUnreadMsgCountClear() {
        allUnread = 0;
        groupUnread = 0;
        techUnread = 0;
        userUnread = 0;
        platformUnread = 0;
        refreshUnreadMsgView();
    }

    private void refreshUnreadMsgView() {
        if (isFinishing() || mBinding == null) {
            return;
        }
        setBadge(mBinding.mainTextUnreadMsg, allUnread);
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag(3));
        if (f instanceof MsgFragment) {
            ((MsgFragment) f).refreshUnreadMsgCount();
        }
    }

    /**
     * Loads the shop's order counts and shows the number of new orders on the orders tab.
     */
    public void refreshNewOrderMsg() {
        User user = DaowayApplication.getLoginUser();
        if (user == null) {
            return;
        }
        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/orders/count/sold_by/"
                + DaowayApplication.getLoginUserId() + "?start=0";
        task.mTag = "refreshNewOrderMsg";
        task.mId = "refreshNewOrderMsg";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                if (!isFinishing() && mBinding != null) {
                    setBadge(mBinding.mainTextNewOrderMsg, json.optInt("newOrderNum"));
                }
            }

            @Override
            public void onFail(String msg, int code, boolean isNetError) {
            }
        });
    }

    private static void setBadge(TextView badge, int count) {
        if (count > 0) {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    // ================================ 退出 ================================

    private void showLogoutDialog() {
        MyConfirmDialog dialog = new MyConfirmDialog(this);
        User user = DaowayApplication.getLoginUser();
        if (user != null && !TextUtils.isEmpty(user.getAdminName())) {
            dialog.setMessage(String.format("确定要退出当前账号“%s”吗？", user.getAdminName()));
        } else {
            dialog.setMessage("确定要退出当前账号吗？");
        }
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", v -> {
            dialog.dismiss();
            UserManager.getInstance(this).logout();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra(LoginActivity.SHOW_ANIM, false);
            startActivity(intent);
            finish();
        });
    }

    // ================================ 图片选择 ================================

    /**
     * The me page picks pictures through this activity (DialogFactory), so album and camera
     * results go on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageGetter.REQUEST_IMAGE || requestCode == ImageGetter.TYPE_IMAGE) {
            Fragment f = getSupportFragmentManager().findFragmentByTag(tag(4));
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 105) {
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.getImageFromAlbums(this);
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        } else if (requestCode == 106) {
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.takeImage(this);
            } else {
                showMissingPermissionDialog("您未开启相机权限", "点击“去开启” -> 权限 -> 允许使用相机即可拍照");
            }
        }
    }
}
