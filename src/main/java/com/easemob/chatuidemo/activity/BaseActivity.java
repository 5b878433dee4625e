package com.easemob.chatuidemo.activity;

import com.android.activity.MyBaseActivity;

/**
 * 聊天、分享、服务详情页面的基类：沿用 MyBaseActivity 的点击分发（myOnClick）、进度框、
 * 软键盘、权限说明与缺权限提示、保存图片等公共方法。
 */
public class BaseActivity extends MyBaseActivity {
}
