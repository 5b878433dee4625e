/*
 * Shows the merchant's own shop page: a header with banner, avatar, title and online status,
 * today's order and refund figures, and three groups of menu entries that open other screens. Menu
 * entries come from the application-wide menu list and are filtered by id range into three lists,
 * rendered into LinearLayouts with the id stored as each row's tag so a single click handler can
 * dispatch on it. Shop data is read from the ServiceManager cache on resume or fetched from the
 * network, then pushed into the views by refreshMyData. Scrolling drives a two-state header whose
 * styling is applied only when the state flips, tracked by isTitleStateDefault and currentAlpha.
 * Banner and avatar changes go through picker, crop, scale and upload steps, linked by
 * uploadPicType and onActivityResult request codes.
 */
package com.android.activity.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.BaseFragment;
import com.android.activity.BusinessDataActivity;
import com.android.activity.CommentManagerActivity;
import com.android.activity.ComplaintManagerActivity;
import com.android.activity.ContractManagerActivity;
import com.android.activity.InviteTechniciansActivity;
import com.android.activity.LoginActivity;
import com.android.activity.MainActivity;
import com.android.activity.MyShopAuthenticationActivity;
import com.android.activity.MyShopIncomeActivity;
import com.android.activity.MyShopQCActivity;
import com.android.activity.MyTradeMessageActivity;
import com.android.activity.MyUCropActivity;
import com.android.activity.MyWebviewActivity;
import com.android.activity.PostRecruitmentActivity;
import com.android.activity.PublishActivity;
import com.android.activity.RecruitmentTechnicianActivity;
import com.android.activity.SelectBuyTimeActivity;
import com.android.activity.SettingActivity;
import com.android.activity.ShopAuditLogActivity;
import com.android.activity.TechTrainingActivity;
import com.android.activity.TechWithdrawalLogsActivity;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.AppointableTimes;
import com.android.bean.Img;
import com.android.bean.MenuList;
import com.android.bean.ReviewLog;
import com.android.bean.Service1;
import com.android.bean.User;
import com.android.bean.UserInfo;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.ShareManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.BitmapUtil;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.DialogFactory;
import com.android.view.MyToast;
import com.android.view.pullableview.PullToRefreshLayout;
import com.android.view.pullableview.PullableScrollView;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.media.UMImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的商铺页
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request code passed when opening the publish screen from menu item 57.
     */
    public static final int EDIT_SERVICE_REQUEST_CODE = 105;

    private Context mContext;
    /**
     * Shop record shown on the page, taken from the ServiceManager cache or from the network in
     * loadServiceInfo; null until one of those has run, which the menu description code checks
     * for.
     */
    private Service1 mService;
    /**
     * True while the header is in its transparent, unscrolled style; setTitleSlide applies the
     * styling for a state only when this flag flips, so it must match what the views currently
     * show.
     */
    private boolean isTitleStateDefault;
    private int statusId; //1上线 2暂停
    /**
     * Set by loadServiceStatusMsg when the latest review was rejected with a reason; setTitleSlide
     * reads it to decide whether the rejection text or the title text shows in the scrolled
     * header.
     */
    private boolean hasStatusMsg;

    /**
     * Last alpha the scroll view reported, from 0 to 255; kept so the header can be restyled to
     * the same point after resume or after being shown again.
     */
    private int currentAlpha;

    private View rootView;
    private View statusbarLayout;
    private View bgNavBarDrawable;

    private ImageView btnPreview;
    private ImageView btnLogout;

    private View businessDataLayout;
    private TextView tvBusinessDataName;
    private TextView btnShopStatusText;//营业状态View(店铺标题)
    private TextView btnShopStatusText_1;//营业状态View
    private TextView btnShopStatusText_msg;//显示审核驳回原因
    private TextView tvTitle;//店铺标题
    private TextView tvCollectionNum;
    private TextView tvTime;//营业时间
    private TextView tvAllScore;//总评分
    private TextView tvTodayOrderNum;
    private TextView tvTodayOrderBill;
    private TextView tvTodayReturnNum;
    private TextView tvTodayReturnBill;

    private ImageView ivShopBanner;
    private ImageView ivShopBannerShade;
    private ImageView ivShopPic;

    /**
     * Rows for the first menu group (ids 57 to 61); this list and the next two are created or
     * cleared in initMenuList and must exist before resetMenuListDesc runs.
     */
    private ArrayList<MenuList.MenusDTO.SubMenuDTO> batchMenuList1;
    private ArrayList<MenuList.MenusDTO.SubMenuDTO> batchMenuList2;
    private ArrayList<MenuList.MenusDTO.SubMenuDTO> batchMenuList3;

    private PullableScrollView mScrollView;
    private PullToRefreshLayout mRefreshLayout;
    private LinearLayout menuLayoutView_1;
    private LinearLayout menuLayoutView_2;
    private LinearLayout menuLayoutView_3;

    /**
     * Caches the host activity as the context used for inflation and resources throughout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so lookup, listeners and menu
        // building run only the first time; onDestroyView detaches it from its old parent so it
        // can be returned again.
        if (rootView == null) {
            rootView = View.inflate(mContext, R.layout.activity_me, null);

            statusbarLayout = rootView.findViewById(R.id.me_title_mystatusbar_bg);
            statusbarLayout.setVisibility(View.VISIBLE);
            // A zero status bar height leaves the layout's own height in place.
            int statusBarHeight = DaowayApplication.getStatusHeight();
            if (statusBarHeight != 0) {
                statusbarLayout.getLayoutParams().height = statusBarHeight;
            }
            bgNavBarDrawable = rootView.findViewById(R.id.me_nav_bar_bg);
            View ivBanner = rootView.findViewById(R.id.me_shop_banner_layout);
            // The banner height scales with screen width and adds a fixed 64 dp; on a screen 1080
            // pixels wide the first term is 495.72 pixels before the dp part is added and the sum
            // is cut to an int.
            ivBanner.getLayoutParams().height = (int) (Util.getScreenWidth(mContext) * 0.459 + DisplayUtil.dip2px(mContext, 64));

            btnShopStatusText = (TextView) rootView.findViewById(R.id.my_shop_btn_shop_status_text);
            btnShopStatusText_1 = (TextView) rootView.findViewById(R.id.my_shop_btn_shop_status_text_1);
            btnShopStatusText_msg = (TextView) rootView.findViewById(R.id.my_shop_btn_shop_status_text_msg);
            tvTitle = (TextView) rootView.findViewById(R.id.me_shop_tv_title);
            tvCollectionNum = (TextView) rootView.findViewById(R.id.me_shop_tv_collection_num);
            tvTime = (TextView) rootView.findViewById(R.id.me_shop_tv_time);
            tvAllScore = (TextView) rootView.findViewById(R.id.me_shop_tv_all_score);

            tvTodayOrderNum = (TextView) rootView.findViewById(R.id.me_shop_tv_today_order_num);
            tvTodayOrderBill = (TextView) rootView.findViewById(R.id.me_shop_tv_today_order_bill);
            tvTodayReturnNum = (TextView) rootView.findViewById(R.id.me_shop_tv_today_return_num);
            tvTodayReturnBill = (TextView) rootView.findViewById(R.id.me_shop_tv_today_return_bill);

            btnPreview = (ImageView) rootView.findViewById(R.id.me_btn_preview);
            btnLogout = (ImageView) rootView.findViewById(R.id.me_btn_logout);

            btnShopStatusText_1.setOnClickListener(this);
            btnShopStatusText_msg.setOnClickListener(this);
            btnPreview.setOnClickListener(this);
            btnLogout.setOnClickListener(this);

            ivShopBanner = (ImageView) rootView.findViewById(R.id.me_shop_iv_banner);
            ivShopBannerShade = (ImageView) rootView.findViewById(R.id.me_shop_iv_banner_shade);
            ivShopPic = (ImageView) rootView.findViewById(R.id.me_shop_iv_pic);

            ivShopBannerShade.setOnClickListener(this);
            ivShopPic.setOnClickListener(this);
            View ivShare = rootView.findViewById(R.id.me_shop_btn_share);//分享
            ivShare.setOnClickListener(this);

            tvBusinessDataName = (TextView) rootView.findViewById(R.id.me_shop_business_data_tv_name);
            businessDataLayout = rootView.findViewById(R.id.me_shop_btn_business_data);
            businessDataLayout.setOnClickListener(this);

            mRefreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.me_refresh_view);
            mRefreshLayout.setOnRefreshListener(new MyScorllViewRefreshListener());
            // Loading more is turned off; only pull-down refresh is used on this page.
            mRefreshLayout.setCanLoadMoer(false);
            mRefreshLayout.setStatusBarHeight(DaowayApplication.getStatusHeight());
            mScrollView = (PullableScrollView) rootView.findViewById(R.id.order_owner_scrollview);

            menuLayoutView_1 = (LinearLayout) rootView.findViewById(R.id.me_recyclerview_batch_1);
            menuLayoutView_2 = (LinearLayout) rootView.findViewById(R.id.me_recyclerview_batch_2);
            menuLayoutView_3 = (LinearLayout) rootView.findViewById(R.id.me_recyclerview_batch_3);

            // Order matters here: the scroll listener is set up first, then the menu lists are
            // built, and only then are they drawn, because both draw calls read the lists
            // initMenuList fills.
            scrollViewSet();
            //设置数据
            initMenuList();
            // The first group has no per-item descriptions, so it is drawn directly; groups two
            // and three are drawn by resetMenuListDesc after their descriptions are set.
            refreshMenuLayoutView(menuLayoutView_1, batchMenuList1);
            // mService may still be null here, so comment and complaint counts fall back to zero
            // and certification reads as not certified until refreshMyData runs it again.
            resetMenuListDesc();
        }
        return rootView;
    }

    private void scrollViewSet() {
        // Sets the scroll distance, 98 dp, over which the scroll view reports alpha changing from
        // 0 to 255.
        mScrollView.setRange(DisplayUtil.dip2px(getActivity(), 98));
        mScrollView.setOnTouchEventMoveListenre(new PullableScrollView.OnTouchEventMoveListenre() {

            //透明度
            @Override
            public void onSlide(int alpha) {
                // Once the header is fully opaque, further scrolling keeps reporting 255; skipping
                // those repeats avoids restyling on every scroll step.
                if (alpha == 255 && currentAlpha == 255) return;
                currentAlpha = alpha;
                setTitleSlide(alpha);
            }

            @Override
            public void onSlideUp(int line, int maxScroll) {
            }

            @Override
            public void onSlideDwon(int line, int maxScroll) {
            }

        });
        mScrollView.setOnScrollListener(new PullableScrollView.OnScrollSlideListener() {
            @Override
            public void onTitleChange(boolean ischange) {
            }

            @Override
            public void onSlide() {
            }

            @Override
            public void onStop() {
                // When scrolling stops, the status bar is switched to match the header: light once
                // it is no longer in its default style.
                setStatusbarStatus(!isTitleStateDefault);
            }
        });
        // isTitleStateDefault starts false, so this call with alpha 0 always takes the default
        // branch and applies the transparent header style on first build.
        setTitleSlide(0);
    }

    private void setTitleSlide(int alpha) {
        // 导航栏背景透明度做了上下限处理，标题按钮的渐变仍按原始值计算
        float navAlpha = alpha;
        // Clamps near the ends so the nav bar snaps fully clear below 10 and fully solid above
        // 230; for example 5 gives 0 and 240 gives 255, while 120 stays 120.
        if (alpha > 230) {
            navAlpha = 255;
        } else if (alpha < 10) {
            navAlpha = 0;
        }

        if (bgNavBarDrawable != null) {
            bgNavBarDrawable.setAlpha(navAlpha / 255.0f);
        }
        if (statusbarLayout != null) {
            statusbarLayout.setAlpha(navAlpha / 255.0f);
        }

        // alpha1 maps the scroll range onto 0 to 2, so the header swaps style at the halfway
        // point, 127 to 128; for alpha 64 alpha1 is about 0.50 and alpha2 about 0.50, for alpha
        // 200 alpha1 is about 1.57 and alpha3 about 0.57.
        float alpha1 = (alpha / 255.0f) * 2;
        float alpha2 = 1 - alpha1;
        float alpha3 = alpha1 - 1;

        // Past halfway the scrolled style fades in from 0 as alpha3 grows; below halfway the
        // default style fades out as alpha2 shrinks, so the buttons are nearly invisible around
        // the swap point.
        if (alpha1 > 1) {
            if (isTitleStateDefault) {
                isTitleStateDefault = false;
                // Called after the flag changes so setEnabled picks the arrow icon that matches
                // the new header style.
                setServiceStatus();
                btnShopStatusText_1.setBackgroundResource(R.drawable.view_shape_r12_gray_bg);
                btnPreview.setImageResource(R.mipmap.img_me_title_preview);
                btnLogout.setImageResource(R.mipmap.img_me_title_logout);
                if (statusId == 1) {
                    btnShopStatusText_1.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
                } else {
                    btnShopStatusText_1.setTextColor(ContextCompat.getColor(mContext, R.color.text_5));
                }
                // With a rejection message, the message replaces the shop title in the scrolled
                // header; without one the title is shown.
                if (hasStatusMsg) {
                    btnShopStatusText_msg.setTextColor(ContextCompat.getColor(mContext, R.color.text_5));
                    btnShopStatusText_msg.setBackgroundResource(R.drawable.view_shape_r12_gray_bg);
                    btnShopStatusText.setVisibility(View.GONE);
                } else {
                    btnShopStatusText.setVisibility(View.VISIBLE);
                }
            }
            btnShopStatusText_msg.setAlpha(alpha3);
            btnShopStatusText.setAlpha(alpha3);
            btnShopStatusText_1.setAlpha(alpha3);
            btnPreview.setAlpha(alpha3);
            btnLogout.setAlpha(alpha3);
        } else {
            if (!isTitleStateDefault) {
                isTitleStateDefault = true;
                if (hasStatusMsg) {
                    btnShopStatusText_msg.setTextColor(ContextCompat.getColor(mContext, R.color.text_2));
                    btnShopStatusText_msg.setBackgroundResource(R.drawable.view_shape_r12_a48_gray_bg);
                }
                setServiceStatus();
                // The title text is always hidden in the default style, which is why its alpha is
                // not set in this branch.
                btnShopStatusText.setVisibility(View.GONE);
                btnShopStatusText_1.setTextColor(ContextCompat.getColor(mContext, R.color.text_2));
                btnShopStatusText_1.setBackgroundResource(R.drawable.view_shape_r12_a48_gray_bg);
                btnPreview.setImageResource(R.mipmap.img_me_title_preview1);
                btnLogout.setImageResource(R.mipmap.img_me_title_logout1);

            }
            btnShopStatusText_msg.setAlpha(alpha2);
            btnShopStatusText_1.setAlpha(alpha2);
            btnPreview.setAlpha(alpha2);
            btnLogout.setAlpha(alpha2);

        }
    }

    /**
     * 状态栏变色
     */
    private void setStatusbarStatus(boolean statusLight) {
        // The cast requires this fragment to be hosted by MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setStatusbarStatus(statusLight, R.color.translucent, true);
        }
    }

    /**
     * 初始化菜单列表
     */
    private void initMenuList() {
        // Stays null when there is no menu list or no first-level entry with id "55", in which
        // case all three groups end up empty.
        ArrayList<MenuList.MenusDTO.SubMenuDTO> secondLevelMenuList = null;

        MenuList menuList = DaowayApplication.getMenuList();
        if (menuList != null) {
            List<MenuList.MenusDTO> menusDTOList = menuList.getMenus();
            if (menusDTOList != null) {
                for (MenuList.MenusDTO item : menusDTOList) {
                    MenuList.MenusDTO.SubMenuDTO firstLevelMenu = item.getFirstLevelMenu();
                    if (firstLevelMenu != null) {
                        // Only the first matching first-level entry is used; the loop stops there.
                        if (TextUtils.equals(firstLevelMenu.getId(), "55")) {
                            secondLevelMenuList = item.getSecondLevelMenu();
                            break;
                        }
                    }
                }
            }
        }

        // Reusing and clearing the lists means a second call rebuilds them without duplicating
        // rows.
        batchMenuList1 = resetBatchMenuList(batchMenuList1);
        batchMenuList2 = resetBatchMenuList(batchMenuList2);
        batchMenuList3 = resetBatchMenuList(batchMenuList3);
        if (secondLevelMenuList != null) {
            try {
                for (MenuList.MenusDTO.SubMenuDTO item : secondLevelMenuList) {
                    // Entries with a valid flag other than 1 are left out of every group and do
                    // not set the business-data label.
                    if (item != null && item.getValid() == 1) {
                        // 56 营业数据，57-61 第一组，62-68 第二组，69-75 第三组
                        long itemId = Long.parseLong(item.getId());
                        if (itemId == 56) {
                            tvBusinessDataName.setText(MyTextUtil.getStringDefaultEmpty(item.getName()));
                        } else if (itemId >= 57 && itemId <= 61) {
                            batchMenuList1.add(item);
                        } else if (itemId >= 62 && itemId <= 68) {
                            batchMenuList2.add(item);
                        } else if (itemId >= 69 && itemId <= 75) {
                            batchMenuList3.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each group is sorted in ascending sort value, so the id only picks the group and the
        // sort field sets the order within it.
        sortBatchMenuList(batchMenuList1);
        sortBatchMenuList(batchMenuList2);
        sortBatchMenuList(batchMenuList3);
    }

    /**
     * Returns a new list when given null and otherwise clears and returns the same instance, so
     * callers must store the result.
     */
    private ArrayList<MenuList.MenusDTO.SubMenuDTO> resetBatchMenuList(ArrayList<MenuList.MenusDTO.SubMenuDTO> batchMenuList) {
        if (batchMenuList == null) {
            batchMenuList = new ArrayList<>();
        } else {
            batchMenuList.clear();
        }
        return batchMenuList;
    }

    private void sortBatchMenuList(ArrayList<MenuList.MenusDTO.SubMenuDTO> batchMenuList) {
        if (batchMenuList != null) {
            Collections.sort(batchMenuList, (item1, item2) -> item1.getSort() - item2.getSort());
        }
    }

    /**
     * 重置列表描述文字
     */
    private void resetMenuListDesc() {
        // Descriptions are stored on the menu items themselves, so later calls overwrite earlier
        // text; ids not matched here keep whatever description they already had.
        for (MenuList.MenusDTO.SubMenuDTO item : batchMenuList2) {
            String itemId = item.getId();
            if (TextUtils.equals(itemId, "62")) {
                //发布招聘
                item.setMyDesc("免费招募技师");
            } else if (TextUtils.equals(itemId, "67")) {
                //评论管理
                int realCommentCount = mService == null ? 0 : mService.getCommentCount();
                // For example a comment count of 12 gives "12条评论"; zero or a missing service shows
                // the no-comment text.
                if (realCommentCount > 0) {
                    item.setMyDesc(String.format(Locale.getDefault(), "%d条评论", realCommentCount));
                } else {
                    item.setMyDesc("暂无评论");
                }
            } else if (TextUtils.equals(itemId, "68")) {
                //投诉管理
                int tipoffCount = mService == null ? 0 : mService.getTipoffCount();//待处理投诉数量
                // With no pending complaints the description is set to an empty string rather than
                // a zero count.
                if (tipoffCount > 0) {
                    item.setMyDesc(String.format(Locale.getDefault(), "%d条待处理", tipoffCount));
                } else {
                    item.setMyDesc("");
                }
            }
        }
        for (MenuList.MenusDTO.SubMenuDTO item : batchMenuList3) {
            String itemId = item.getId();
            if (TextUtils.equals(itemId, "69")) {
                //商铺认证
                String verifyShopStatus = mService == null ? "" : mService.getVerifyShopStatus();
                // Any status other than "PASS", including the empty string used when mService is
                // null, reads as not certified.
                if (TextUtils.equals(verifyShopStatus, "PASS")) {
                    item.setMyDesc("已认证");
                } else {
                    item.setMyDesc("未认证");
                }
            } else if (TextUtils.equals(itemId, "70")) {
                //网页版B端
                item.setMyDesc(getResources().getString(R.string.me_pc_b_ip));
            } else if (TextUtils.equals(itemId, "71")) {
                //客服微信
                item.setMyDesc("店铺运营支持");
            } else if (TextUtils.equals(itemId, "72")) {
                item.setMyDesc("订单售后协调");
            }
        }

        // Groups two and three are redrawn here so the new descriptions show; every caller relies
        // on this instead of drawing them itself.
        refreshMenuLayoutView(menuLayoutView_2, batchMenuList2);
        refreshMenuLayoutView(menuLayoutView_3, batchMenuList3);
    }

    /**
     * 刷新子项数据和跳转
     */
    private void refreshMenuLayoutView(LinearLayout layout, ArrayList<MenuList.MenusDTO.SubMenuDTO> tempList) {
        // A null list leaves the layout untouched; otherwise existing rows are removed first so
        // repeated refreshes do not stack rows.
        if (tempList != null) {
            layout.removeAllViews();
            for (int i = 0; i < tempList.size(); i++) {
                MenuList.MenusDTO.SubMenuDTO item = tempList.get(i);
                // Only the first row hides its divider line.
                View itemView = createMenuItemView(item, i == 0);
                layout.addView(itemView);
            }
        }
    }

    /**
     * 创建，刷新子项显示内容
     */
    private View createMenuItemView(MenuList.MenusDTO.SubMenuDTO item, boolean isFirst) {
        View itemView = View.inflate(mContext, R.layout.item_me_menu_layout, null);
        if (isFirst) {
            itemView.findViewById(R.id.me_menu_item_line).setVisibility(View.GONE);
        }
        View itemLayout = itemView.findViewById(R.id.me_menu_item_layout);
        // Every row uses the same view id and the fragment as listener; onClick tells rows apart
        // by the tag set below.
        itemLayout.setOnClickListener(this);

        TextView tvName = (TextView) itemView.findViewById(R.id.me_menu_tv_name);
        TextView tvDesc = (TextView) itemView.findViewById(R.id.me_menu_tv_desc);

        tvName.setText(MyTextUtil.getStringDefaultEmpty(item.getName()));
        tvDesc.setText(MyTextUtil.getStringDefaultEmpty(item.getMyDesc()));
        // Item 70's description gets its own text colour.
        if (TextUtils.equals(item.getId(), "70")) {//网页版B端
            tvDesc.setTextColor(ContextCompat.getColor(mContext, R.color.text_4));
        }
        // The menu id stored as the tag is what onClick passes to itemClick.
        itemLayout.setTag(item.getId());

        return itemView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a logged-in user nothing is loaded and the header is not restyled.
        if (DaowayApplication.getLoginUser() == null) {
            return;
        }

        // A cached service with an id is shown straight away; otherwise the page waits for
        // loadServiceInfo to fill mService.
        mService = ServiceManager.getInstance(getActivity()).getServiceOnline();
        if (mService == null || TextUtils.isEmpty(mService.getId())) {
            loadServiceInfo();//加载网络数据
        } else {
            refreshMyData();
        }
        // Daily figures are requested on every resume, whether or not the shop record came from
        // the cache.
        loadServiceDaily();
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper so it runs after the current lifecycle work, re-applying the
        // header for the saved scroll position.
        handler.post(() -> {
            setTitleSlide(currentAlpha);
            hideSoftInput();
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Waits 200 ms after the fragment is shown before restoring header style and hiding
            // the keyboard.
            handler.postDelayed(() -> {
                setTitleSlide(currentAlpha);
                hideSoftInput();
            }, 200);
        }
    }

    private boolean isShowMenu(String menuId) {
        MenuList menuList = DaowayApplication.getMenuList();
        // Returns false when no menu list has been loaded.
        return menuList != null && menuList.isShowMeMenu(menuId);
    }

    /**
     * 加载店铺信息
     */
    private void loadServiceInfo() {
        if (getActivity() == null) return;
        // The false argument is passed through to ServiceManager.loadServiceInfo unchanged.
        ServiceManager.getInstance(getActivity()).loadServiceInfo(DaowayApplication.getServiceId(), false, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (dataObj != null) {
                    String jsonMember = dataObj.toString();
                    // The response's data object is parsed into a new Service1 and also stored
                    // back as the cached online service, so later resumes can skip the network
                    // call.
                    mService = GsonFactory.getSingletonGson().fromJson(jsonMember, Service1.class);
                    ServiceManager.getInstance(getActivity()).setServiceOnline(mService);
                    refreshMyData();
                }
                // Ends the pull-to-refresh animation with 0 on success and 1 on failure, and
                // closes any progress dialog opened by onRefresh.
                if (mRefreshLayout != null)
                    mRefreshLayout.refreshFinish(0);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String errorMessage, int errorCode, boolean isNet) {
                MyToast.showToast(getActivity(), errorMessage);
                cancelProgressDialog();
                if (mRefreshLayout != null)
                    mRefreshLayout.refreshFinish(1);
            }
        });

    }

    /**
     * 获取店铺当日概览数据
     */
    private void loadServiceDaily() {
        // Hides the business data block and skips the request when the host is gone or menu 56 is
        // not to be shown.
        if (getActivity() != null && isShowMenu("56")) {
            businessDataLayout.setVisibility(View.VISIBLE);
        } else {
            businessDataLayout.setVisibility(View.GONE);
            return;
        }
        String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/stat/service/daily/" + DaowayApplication.getServiceId();

        DownloadTask task = new DownloadTask();
        task.mUrl = mUrl;
        task.mTag = "loadServiceDaily";
        task.mId = "loadServiceDaily";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(mContext).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (dataObj != null) {
                    // Missing fields default to zero, so an empty data object shows zeros rather
                    // than leaving old values.
                    int paidCount = dataObj.optInt("paidCount", 0);
                    double paidMoney = dataObj.optDouble("paidMoney", 0.0);
                    int returnedCount = dataObj.optInt("returnedCount", 0);
                    double returnedBill = dataObj.optDouble("returnedBill", 0.0);
                    refreshDailyData(paidCount, paidMoney, returnedCount, returnedBill);
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String errorMessage, int errorCode, boolean isNet) {
                MyToast.showToast(getActivity(), errorMessage);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 获取店铺审核状态
     */
    private void loadServiceStatusMsg() {
        // Asks for page 0 with one row, so only the latest review log entry is read.
        final int page = 0;
        final int pageSize = 1;
        ServiceManager.getInstance(getActivity()).loadServiceReviewLog(page, pageSize, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray realJsonArray = jsonObject.optJSONArray("data");
                if (realJsonArray != null && realJsonArray.length() > 0) {
                    JSONObject itemObj = realJsonArray.optJSONObject(0);
                    String jsonMember = itemObj.toString();
                    ReviewLog log = GsonFactory.getSingletonGson().fromJson(jsonMember, ReviewLog.class);
                    String note = log.getRejectReason();
                    String status = log.getStatus();
                    // The rejection text is shown only for status "NOT_PASSED" with a non-empty
                    // reason; any other latest entry hides it.
                    if (TextUtils.equals(status, "NOT_PASSED") && !MyTextUtil.isEmptyString(note)) {
                        hasStatusMsg = true;
                        btnShopStatusText_msg.setText(String.format("审核未通过：%s", note));
                        btnShopStatusText_msg.setVisibility(View.VISIBLE);
                    } else {
                        hasStatusMsg = false;
                        btnShopStatusText_msg.setVisibility(View.GONE);
                    }
                    //切换
                    isTitleStateDefault = !isTitleStateDefault;
                    setTitleSlide(currentAlpha);
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String errorMessage, int errorCode, boolean isNet) {
                MyToast.showToast(getActivity(), errorMessage);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 刷新一次店铺信息
     */
    public void refreshServiceInfo() {
        // Public entry point that reloads the shop and, 200 ms later, scrolls the page back to the
        // top.
        loadServiceInfo();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (mScrollView != null)
                mScrollView.scrollTo(0, 0);
        }, 200);
    }

    /**
     * 刷新我的页面数据
     */
    private void refreshMyData() {
        // Guards against callbacks arriving after the fragment was detached, since the code below
        // reads resources and views.
        if (!isAdded()) return;

        resetMenuListDesc();

        btnPreview.setVisibility(View.VISIBLE);
        btnLogout.setVisibility(View.VISIBLE);

        try {
            // A missing or non-numeric status id becomes 0, which takes the default branch of
            // setServiceStatus and also triggers the review log lookup below.
            statusId = Integer.parseInt(mService.getStatusId());
        } catch (Exception e) {
            e.printStackTrace();
            statusId = 0;
        }
        setServiceStatus();

        // Any status other than online, including paused, asks for the latest review log so a
        // rejection reason can be shown.
        if (statusId != 1) {
            loadServiceStatusMsg();
        }

        String banner = mService.getBanner();
        // With no banner a placeholder image is centred over a translucent black background (alpha
        // 0x66 of 0xFF); with a banner the shade image is stretched over a transparent background.
        if (TextUtils.isEmpty(banner)) {
            ivShopBannerShade.setImageResource(R.mipmap.img_me_banner_shade_ts);
            ivShopBannerShade.setBackgroundColor(0x66000000);
            ivShopBannerShade.setScaleType(ImageView.ScaleType.CENTER);
            ivShopBanner.setImageResource(R.mipmap.img_me_banner_bg);
        } else {
            ivShopBannerShade.setImageResource(R.mipmap.img_me_banner_shade);
            ivShopBannerShade.setBackgroundColor(Color.TRANSPARENT);
            ivShopBannerShade.setScaleType(ImageView.ScaleType.FIT_XY);
            MyImageLoader.getInstance().loadImageE(mContext, banner, R.mipmap.img_pic_default, ivShopBanner);
        }

        UserInfo ownerObj = mService.getOwner();
        MyImageLoader.getInstance().loadRoundImageE(mContext, ownerObj.getIconUrl(), R.mipmap.img_pic_default, 5, ivShopPic);

        // The same title fills both the page heading and the scrolled header text.
        String shopTitle = MyTextUtil.getStringDefaultEmpty(mService.getTitle());
        tvTitle.setText(shopTitle);
        btnShopStatusText.setText(shopTitle);
        tvCollectionNum.setText(MyTextUtil.getStringDefaultEmpty(mService.getOrderTakingCountView()));

        String time1 = mService.getStartTime();
        String time2 = mService.getEndTime();
        tvTime.setText(String.format("营业时间  %s-%s", time1, time2));
        // The score is shown with one decimal place, for example 4 as "4.0" and 12 as "12.0".
        DecimalFormat decimalFormat1 = Util.getDecimalFormat("####0.0");
        tvAllScore.setText(decimalFormat1.format(mService.getServiceScore()));
    }

    /**
     * 刷新今日经营数据
     */
    private void refreshDailyData(int paidCount, double paidMoney, int returnedCount, double returnedBill) {
        // Counts are shown as plain integers and both amounts go through the shared decimal format
        // from Util.
        DecimalFormat decimalFormat1 = Util.getDecimalFormat00();
        tvTodayOrderNum.setText(String.valueOf(paidCount));
        tvTodayOrderBill.setText(decimalFormat1.format(paidMoney));

        tvTodayReturnNum.setText(String.valueOf(returnedCount));
        tvTodayReturnBill.setText(decimalFormat1.format(returnedBill));
    }


    @Override
    public void onClick(View v) {
        // Taps arriving too soon after the previous one are dropped.
        if (Util.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.my_shop_btn_shop_status_text || id == R.id.my_shop_btn_shop_status_text_1) {
            onEvent("Mybusiness-state");
            // Other statuses only show their description text and do not open the online or pause
            // menu.
            if (statusId == 1 || statusId == 2) {//只有1上线和2暂停，可以弹菜单
                showMenuPopupWindow();
            }
        } else if (id == R.id.my_shop_btn_shop_status_text_msg) {//查看审核记录
            Intent intent = new Intent(mContext, ShopAuditLogActivity.class);
            startActivity(intent);
        } else if (id == R.id.me_btn_logout) {//退出登录
            MyConfirmDialog mDialog = new MyConfirmDialog(mContext);
            mDialog.setTitle("退出账号");

            User user = DaowayApplication.getLoginUser();
            // The account name is named in the message only when a user with a non-empty admin
            // name is logged in.
            if (user != null&& !MyTextUtil.isEmptyString(user.getAdminName())) {
                mDialog.setMessage(String.format("确定要退出当前账号“%s”吗？", user.getAdminName()));
            }else {
                mDialog.setMessage("确定要退出当前账号吗？");
            }

            mDialog.setNegativeButton("取消", null);
            mDialog.setPositiveButton("确定", v1 -> {
                //退出登录
                UserManager.getInstance(mContext).logout();
                mDialog.dismiss();
                //跳转登录
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("show_anim", false);
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
            });

        } else if (id == R.id.me_btn_preview) {//预览
            try {
                MyToast.showToast(getActivity(), "正在跳转...");
                Intent intent = new Intent();
                // Opens a details screen in another package by explicit component with the service
                // id and a preview flag; when that package is missing, startActivity throws and
                // the catch below handles it.
                ComponentName cmp = new ComponentName("com.android.daoway", "com.android.activity.ServiceDetailsActivity");
                Bundle bundle = new Bundle();
                bundle.putString("service_id", mService.getId());
                bundle.putBoolean("isPreview", true);
                intent.putExtras(bundle);
                intent.setAction("android.intent.action.VIEW");
                intent.setComponent(cmp);
                startActivity(intent);
            } catch (Exception e) {
                //跳转到应用商店
                Uri uri = Uri.parse("market://details?id=com.android.daoway" );
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the store page only when some installed app can take the market link;
                // otherwise a dialog offers a direct download instead.
                if (checkHasApp(intent)) {
                    MyToast.showToast(getActivity(), "正在跳转...");
                    startActivity(intent);
                } else {
                    showDownloadAPPDialog();
                }
            }

        } else if (id == R.id.me_shop_btn_business_data) {//营业数据
            Intent intent = new Intent(mContext, BusinessDataActivity.class);
            startActivity(intent);
        } else if (id == R.id.me_menu_item_layout) {//菜单
            // Menu rows carry their menu id as a String tag set in createMenuItemView.
            itemClick((String) v.getTag());
        } else if (id == R.id.me_shop_btn_share) {//分享
            shareShop();
        } else if (id == R.id.me_shop_iv_banner_shade) {//选择Banner
            // 10 marks a banner and 30 an avatar; the value picks crop size, scale size and upload
            // target later.
            openPicSelectDialog(10);
        } else if (id == R.id.me_shop_iv_pic) {//选择头像
            openPicSelectDialog(30);
        }
    }

    /**
     * Dispatches on the menu id string; an id not listed here, such as 74, does nothing.
     */
    private void itemClick(String id) {
        if (TextUtils.equals(id, "57")) {
            //服务发布
            Intent intent = new Intent(mContext, PublishActivity.class);
            intent.putExtra("actionEdit", true);
            // Opened for a result with EDIT_SERVICE_REQUEST_CODE as the request code.
            startActivityForResult(intent, EDIT_SERVICE_REQUEST_CODE);
        } else if (TextUtils.equals(id, "58")) {
            //预约管理
            loadAppointableTimes();
        } else if (TextUtils.equals(id, "59")) {
            //技师培训与考试
            Intent intent = new Intent(mContext, TechTrainingActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(id, "60")) {
            //技师提现
            Intent intent = new Intent(mContext, TechWithdrawalLogsActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(id, "61")) {
            //我的收益
            Intent intent = new Intent(mContext, MyShopIncomeActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(id, "62")) {
            //发布招聘
            Intent intent = new Intent(mContext, PostRecruitmentActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(id, "63")) {
            //技师管理
            Intent intent = new Intent(mContext, RecruitmentTechnicianActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(id, "64")) {
            //邀请加入
            Intent intent = new Intent(mContext, InviteTechniciansActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(id, "65")) {
            //合同管理
            Intent intent = new Intent(mContext, ContractManagerActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(id, "66")) {
            //交易提醒
            Intent intent = new Intent(mContext, MyTradeMessageActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(id, "67")) {
            //评论管理
            Intent intent = new Intent(mContext, CommentManagerActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(id, "68")) {
            //投诉管理
            Intent intent = new Intent(mContext, ComplaintManagerActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals(id, "69")) {
            //商铺认证
            if (mService.allowEditVerifyShop()) {
                Intent intent = new Intent(mContext, MyShopAuthenticationActivity.class);
                startActivityForResult(intent, 155);
            } else {
                Intent intent = new Intent(mContext, MyShopQCActivity.class);
                intent.putExtra("shop_type", mService.getIsCompany());
                startActivityForResult(intent, 155);
            }
        } else if (TextUtils.equals(id, "70")) {
            //网页版B端
            String token = DaowayApplication.getToken();
            String strName = "";
            try {
                // The nick is URL-encoded before it goes into the query; if encoding fails the
                // name stays empty.
                strName = URLEncoder.encode(DaowayApplication.getLoginUser().getNick(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String url = String.format("https://www.shop.example/dian/#/login?user_name=%s&password=YOUR_PASSWORD_PREFIX%s", strName, token);
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else if (TextUtils.equals(id, "71")) {
            //客服微信
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            //判断当前微信的版本是否支持企业微信客服
            if (api.getWXAppSupportAPI() >= 671090490) {
                loadWXKFUrl(api, "S1", "28486aed1ebd48b6b37e6d786da60cf4");
            }else {
                toChatPage("28486aed1ebd48b6b37e6d786da60cf4");
            }
        } else if (TextUtils.equals(id, "72")) {
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            //判断当前微信的版本是否支持企业微信客服
            if (api.getWXAppSupportAPI() >= 671090490) {
                // Same flow as item 71 but with type "S2" and chat user "system".
                loadWXKFUrl(api, "S2", "system");
            }else {
                toChatPage("system");
            }
        } else if (TextUtils.equals(id, "73")) {
            //设置
            Intent intent = new Intent(mContext, SettingActivity.class);
            // Settings returns under code 123, and a result of 111 scrolls this page back to the
            // top.
            startActivityForResult(intent, 123);
        } else if ( TextUtils.equals(id, "75")) {
            //纳税信息
            Intent intent = new Intent(mContext, MyWebviewActivity.class);
            String serviceId = DaowayApplication.getServiceId();
            String  mUrl = "https://www.shop.example/app/taxMsg/years.html?id=%s";
            // The service id is put into the page address with String.format before it is passed
            // to the web view screen.
            intent.putExtra("url", String.format(mUrl, serviceId));
            intent.putExtra("isShowTitle", true);
            startActivity(intent);
        }
    }

    private void toChatPage(String userId) {
        // The chat intent comes from Util; only the target user id is added here.
        Intent intent = Util.getIntentFromCheckedMenuListPermissions(mContext);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }

    /**
     * 加载企业微信客服地址，失败时转到应用内聊天
     */
    private void loadWXKFUrl(IWXAPI api, String type, String userId) {
        // The progress dialog is closed in both callbacks.
        showProgressDialog();
        UserManager.getInstance(mContext).loadWXKFInfo(type, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                // A success without a data object only closes the dialog and opens nothing.
                if (dataObj != null) {
                    String corpId = dataObj.optString("corpId");
                    String url=dataObj.optString("url");
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = corpId; //企业ID
                    req.url = url; //客服URL
                    // Sends the request to the WXAPI instance the caller created with the corp id
                    // and link from the server.
                    api.sendReq(req);
                }
                cancelProgressDialog();
            }

            @Override
            public void onFail(String errorMessage, int errorCode, boolean isNet) {
                cancelProgressDialog();
                // Any failure to fetch the link falls back to in-app chat with the same user id.
                toChatPage(userId);
            }
        });
    }

    private void shareShop() {
        ShareManager myDialog = new ShareManager();

        String title = String.format("%s - 到位直约上门服务", mService.getTitle());
        String path = "https://www.shop.example/h5/detailspage.html?share=1";
        // The share link carries the shop id and the logged-in user's id as inviter.
        String url = path + "&id=" + mService.getId() + "&inviter=" + DaowayApplication.getLoginUserId();
        UMImage thumb;
        ArrayList<Img> imageList = mService.getImgs();
        // The first shop image is used as thumbnail only when its URL starts with "http";
        // otherwise, or with no images, a bundled default image is used.
        if (imageList != null && imageList.size() > 0) {
            String coverUrl = Util.getStringDefaultEmpty(imageList.get(0).getUrl());
            if (coverUrl.startsWith("http")) {
                thumb = new UMImage(mContext, imageList.get(0).getUrl());
            } else {
                thumb = new UMImage(mContext, R.mipmap.img_share_shop_default);
            }
        } else {
            thumb = new UMImage(mContext, R.mipmap.img_share_shop_default);
        }
        // The last argument passes the service id in "serviceId=" form alongside title,
        // description, thumbnail and link.
        myDialog.openShareView(getActivity(), title, mService.getDescription(), thumb, url, "serviceId=" + mService.getServiceId());
    }

    /**
     * Set before the picker opens and read when results come back, so it must not change between
     * selecting, cropping and uploading one picture.
     */
    private int uploadPicType;//10 商铺Banner图(尺寸 828 * 380)，30 用户头像

    private void openPicSelectDialog(int picType) {
        if (getActivity() == null) return;
        uploadPicType = picType;
        // Results come back through onActivityResult under the ImageGetter request codes; the cast
        // requires MainActivity as host.
        DialogFactory.showPicSelectDialog((MainActivity) getActivity());
    }

    /**
     * 弹窗提示
     */
    private void showDownloadAPPDialog() {
        // Offers a direct package download when no app can open the preview or the store link.
        MyConfirmDialog mDialog = new MyConfirmDialog(getContext());
        mDialog.setTitle("未安装用户版到位，请先下载安装后才能预览");
        mDialog.setNegativeButton("取消", null);
        mDialog.setPositiveButton("去下载", v -> {
            Uri download = Uri.parse("https://api.shop.example/download/app-android.apk");
            startActivity(new Intent(Intent.ACTION_VIEW, download));
            mDialog.dismiss();
        });
    }


    /**
     * 加载可预约时间数据
     */
    private void loadAppointableTimes() {
        // The progress dialog closes on both success and failure.
        showProgressDialog();
        String mUrl = DaowayApplication.BASE_URL + "/daoway/rest/service/" + DaowayApplication.getServiceId() + "/appointable_times?includeBusyFlag=true";

        DownloadTask task = new DownloadTask();
        task.mUrl = mUrl;
        task.mTag = "loadAppointableTimes";
        task.mId = "loadAppointableTimes";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(getActivity()).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();
                JSONArray realJsonArray = jsonObject.optJSONArray("data");
                // A response without a data array closes the dialog but opens nothing.
                if (realJsonArray != null) {
                    ArrayList<AppointableTimes> list = new ArrayList<>();
                    for (int i = 0; i < realJsonArray.length(); i++) {
                        JSONObject temp = realJsonArray.optJSONObject(i);
                        // Each entry is parsed into AppointableTimes and the whole list is handed
                        // to the time selection screen.
                        list.add(GsonFactory.getSingletonGson().fromJson(temp.toString(), AppointableTimes.class));
                    }
                    Intent intent = new Intent(getActivity(), SelectBuyTimeActivity.class);
                    intent.putExtra("lists", list);
                    intent.putExtra("mServiceId", DaowayApplication.getServiceId());
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(String errorMessage, int errorCode, boolean isNet) {
                MyToast.showToast(getActivity(), errorMessage);
                cancelProgressDialog();
            }
        });
    }

    /**
     * 弹出菜单
     */
    private void showMenuPopupWindow() {
        if (getActivity() == null) return;
        // The theme is applied to the activity before the builder is created so the sheet uses
        // that style.
        getActivity().setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder actionSheetBuilder = ActionSheet.createBuilder(mContext, getActivity().getSupportFragmentManager());
        actionSheetBuilder.setCancelButtonTitle("取消");
        // Offers exactly one action: pause when online, go online otherwise; only statuses 1 and 2
        // reach here.
        if (statusId == 1) {
            actionSheetBuilder.setOtherButtonTitles("暂停");
        } else {
            actionSheetBuilder.setOtherButtonTitles("上线");
        }

        actionSheetBuilder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // The sheet has its own tap check so a quick double tap cannot open two
                // confirmation dialogs.
                if (Util.isFastDoubleClick()) {
                    return;
                }
                String[] otherTitles = actionSheet.getOtherButtonTitles();
                if (otherTitles == null || otherTitles.length <= 0) {
                    return;
                }
                // The choice is made by comparing the tapped button's title, so the titles here
                // must match those set above.
                if (TextUtils.equals(otherTitles[index], "上线")) {
                    MyConfirmDialog mDialog = new MyConfirmDialog(getActivity());
                    mDialog.setTitle("您确定要上线本店铺吗？");
                    mDialog.setMessage("您的店铺目前处于暂停服务状态，您需确定该店铺已经可以正常接单并可靠提供服务后才能再次上线店铺。您确定要上线该店铺吗？");
                    mDialog.setPositiveButton("确定", v -> {
                        setServiceRestore();
                        mDialog.dismiss();
                    });
                    mDialog.setNegativeButton("取消", null);
                } else {
                    MyConfirmDialog mDialog = new MyConfirmDialog(getActivity());
                    mDialog.setTitle("您确定要暂停本店铺吗？");
                    mDialog.setMessage("暂停店铺后，用户将无法再找到该店铺的所有服务，将导致您的老用户流失。如临时不能服务，建议进行忙时设置，而不要直接暂停店铺。你确定仍然要暂停该店铺的所有服务吗？");
                    mDialog.setPositiveButton("确定", v -> {
                        setServiceSuspend();
                        mDialog.dismiss();
                    });
                    mDialog.setNegativeButton("取消", null);
                }
            }
        });
        actionSheetBuilder.show();
    }

    /**
     * 判断是否已经安装了可处理指定 Intent 的应用
     */
    private boolean checkHasApp(Intent intent) {
        if (getActivity() == null) return false;
        // 获取PackageManager对象
        PackageManager packageManager = getActivity().getPackageManager();
        // 查询是否存在可处理该 Intent 的应用
        List<ResolveInfo> infoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // 判断查询结果是否为空来确定是否安装了目标应用
        boolean isInstalled = infoList != null && !infoList.isEmpty();
        return isInstalled;
    }

    /**
     * 暂停服务
     */
    private void setServiceSuspend() {
        ServiceManager.getInstance(getActivity()).modifyServiceState(DaowayApplication.getServiceId(), "suspend", new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Only on success are the local status and the status on mService set to
                    // paused, then the header is redrawn; a failure leaves both unchanged.
                    statusId = 2;
                    mService.setStatusId("2");
                    setServiceStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMessage, int errorCode, boolean isNet) {
                // Failures are shown with MyToast.showDialog rather than the toast used elsewhere.
                MyToast.showDialog(getActivity(), errorMessage);
            }
        });
    }

    /**
     * 恢复服务
     */
    private void setServiceRestore() {
        ServiceManager.getInstance(getActivity()).modifyServiceState(DaowayApplication.getServiceId(), "restore", new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Mirrors setServiceSuspend, setting status 1 locally after the server accepts
                    // the restore.
                    statusId = 1;
                    mService.setStatusId("1");
                    setServiceStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMessage, int errorCode, boolean isNet) {
                MyToast.showDialog(getActivity(), errorMessage);
            }
        });
    }

    //打开剪裁页面
    private void openCropActivity(Uri sourceUri) {
        Intent intent = new Intent(mContext, MyUCropActivity.class);
        intent.setData(sourceUri);
        intent.putExtra("sourceUri", sourceUri);

        // Banners are cropped to 828 by 380 with a fixed aspect ratio; avatars request 320 by 320
        // and pass no aspect values.
        if (uploadPicType == 10) {//商铺Banner图
            intent.putExtra("outputX", 828);
            intent.putExtra("outputY", 380);
            intent.putExtra("aspectX", 828f);
            intent.putExtra("aspectY", 380f);
        } else if (uploadPicType == 30) {//用户头像
            intent.putExtra("outputX", 320);
            intent.putExtra("outputY", 320);
        }

        // The crop result comes back to onActivityResult under UCrop.REQUEST_CROP.
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is handled once the fragment is detached.
        if (getActivity() == null) return;
        if (requestCode == UCrop.REQUEST_CROP) {
            //剪裁后返回
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    // After cropping, the picture is scaled to 320 for an avatar and 750 for any
                    // other type, then uploaded; an empty path falls through with no message.
                    String path = BitmapUtil.getRealPathFromURI(getActivity(), resultUri);
                    if (!MyTextUtil.isEmptyString(path)) {
                        if (uploadPicType == 30) {//用户头像
                            showImageAndSave(BitmapUtil.getScaleBitmapPath(path, 320));
                        } else {
                            showImageAndSave(BitmapUtil.getScaleBitmapPath(path, 750));
                        }
                        return;

                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                MyToast.showToast(mContext, "剪裁失败");
            } else {
                MyToast.showToast(mContext, "取消剪裁");
            }
        } else if (requestCode == ImageGetter.REQUEST_IMAGE) {
            // 图片选择的操作   // 取得图片地址
            if (data != null) {
                // A picked image goes straight to cropping; a result with no data or no URI is
                // ignored.
                Uri sourceUri = data.getData();
                if (sourceUri != null) {
                    openCropActivity(sourceUri);
                    return;
                }
            }
        } else if (requestCode == ImageGetter.TYPE_IMAGE) {//相机图片返回
            Handler handler = new Handler(Looper.getMainLooper());
            // After a 10 ms delay the camera file is checked; a missing or empty file means the
            // shot was cancelled.
            handler.postDelayed(() -> {
                File curCameraFile = new File(ImageGetter.getCurCutImagePath(mContext));
                if (curCameraFile.exists() && curCameraFile.length() > 0) {
                    openCropActivity(Uri.fromFile(curCameraFile));
                } else {
                    MyToast.showToast(mContext, "取消拍照");
                }
            }, 10);
        } else if (requestCode == 0) {
            // Request code 0 with RESULT_OK redraws the page from the current mService without a
            // network call.
            if (resultCode == Activity.RESULT_OK) {
                refreshMyData();
            }
        } else if (requestCode == 155 && resultCode == Activity.RESULT_OK) {
            //从商铺认证返回
            loadServiceInfo();
        } else if (requestCode == 123 && resultCode == 111) {
            //从设置返回
            if (mScrollView != null) {
                mScrollView.scrollTo(0, 0);
            }
        }
    }

    private void showImageAndSave(String path) {
        final File fileBig = new File(path);
        // A zero-length file, which is also what a missing file reports, is deleted and nothing is
        // uploaded.
        if (fileBig.length() == 0) {
            fileBig.delete();
            return;
        }
        // Any type other than 30 or 10 is neither uploaded nor deleted.
        if (uploadPicType == 30) {//上传头像图片
            upLoadUserHeadPicture(Uri.fromFile(fileBig));
        } else if (uploadPicType == 10) {//上传BANNER配图
            upLoadBannerPicture(Uri.fromFile(fileBig));
        }

    }

    //图片上传
    private void upLoadBannerPicture(Uri uri) {
        // Only local URIs are uploaded; a null URI or one that is already a web address does
        // nothing and opens no dialog.
        if (uri != null && !Util.checkIsHttpPath(uri.toString())) {//非网络地址
            showProgressDialog();
            ServiceManager.getInstance(mContext).requestBannerPictureUpload(uri, new MyDownloadListener() {

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // The server returns the new banner path in "data"; it is stored on mService
                    // and cached so later resumes show it.
                    String banner = jsonObject.optString("data");//返回图片路径
                    if (mService != null) {
                        mService.setBanner(banner);
                        ServiceManager.getInstance(mContext).setServiceOnline(mService);
                    }
                    // The page is redrawn even when mService is null; refreshMyData reads
                    // mService, so it relies on a loaded shop.
                    refreshMyData();
                    cancelProgressDialog();
                }

                @Override
                public void onFail(String errorMessage, int errorCode, boolean isNet) {
                    MyToast.showToast(getActivity(), errorMessage, isNet);
                    cancelProgressDialog();
                }
            });
        }
    }

    //用户头像上传
    private boolean upLoadUserHeadPicture(String path) {
        // Returns false without uploading for web addresses and true once the upload request has
        // been started.
        if (Util.checkIsHttpPath(path)) {
            return false;
        }
        showProgressDialog();
        UserManager.getInstance(mContext).upLoadUserHeadPicture(path, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                // The new icon URL is written into the shop owner and the shop is re-cached, so
                // the avatar survives a resume.
                if (dataObj != null && mService != null) {
                    String iconUrl = dataObj.optString("iconUrl");
                    UserInfo owner = mService.getOwner();
                    owner.setIconUrl(iconUrl);
                    mService.setOwner(owner);
                    ServiceManager.getInstance(mContext).setServiceOnline(mService);
                }
                refreshMyData();
                cancelProgressDialog();

            }

            @Override
            public void onFail(String errorMessage, int errorCode, boolean isNet) {
                MyToast.showToast(getActivity(), errorMessage, isNet);
                cancelProgressDialog();
            }
        });
        return true;
    }

    //用户头像上传
    private boolean upLoadUserHeadPicture(Uri uri) {
        // Returns false for a null URI; otherwise starts the upload and returns true before the
        // result arrives.
        if (uri == null) {
            return false;
        }
        showProgressDialog();
        UserManager.getInstance(mContext).upLoadUserHeadPicture(uri, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                if (dataObj != null && mService != null) {
                    String iconUrl = dataObj.optString("iconUrl");
                    UserInfo owner = mService.getOwner();
                    owner.setIconUrl(iconUrl);
                    mService.setOwner(owner);
                    ServiceManager.getInstance(mContext).setServiceOnline(mService);
                }
                refreshMyData();
                cancelProgressDialog();

            }

            @Override
            public void onFail(String errorMessage, int errorCode, boolean isNet) {
                MyToast.showToast(getActivity(), errorMessage, isNet);
                cancelProgressDialog();
            }
        });
        return true;
    }

    //设置营业状态相关
    private void setServiceStatus() {
        // Online and paused show fixed text and stay tappable; any other status shows the server's
        // description and disables the control.
        switch (statusId) {
            case 1://1 已上线
                btnShopStatusText_1.setText(R.string.myshop_text_shop_status_online);
                setEnabled(true);
                break;
            case 2://2 暂停中
                btnShopStatusText_1.setText(R.string.myshop_text_shop_status_pause);
                setEnabled(true);
                break;
            default://其他状态
                // With no shop loaded, an unknown status leaves the text and enabled state as they
                // were.
                if (mService != null) {
                    String statusDesc = Util.getStringDefaultEmpty(mService.getStatusDesc());//店铺状态
                    btnShopStatusText_1.setText(statusDesc);
                    setEnabled(false);
                }
                break;
        }
    }

    private void setEnabled(boolean enabled) {
        btnShopStatusText_1.setEnabled(enabled);
        if (enabled) {
            int pointIcon, arrowIcon;
            // The dot icon follows online or not; the arrow is added only when the control is
            // enabled and follows the header style.
            if (statusId == 1) {//上线
                pointIcon = R.mipmap.img_me_title_status_point_1;
            } else {
                pointIcon = R.mipmap.img_me_title_status_point_0;
            }
            if (isTitleStateDefault) {
                arrowIcon = R.mipmap.img_me_title_status_arrow;
            } else {
                arrowIcon = R.mipmap.img_me_title_status_arrow_1;
            }
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, pointIcon);
            Drawable drawableRight = ContextCompat.getDrawable(mContext, arrowIcon);
            // setCompoundDrawables uses each drawable's bounds as given, so bounds are set to the
            // minimum size first or the icons would not be drawn at any size.
            if (drawableLeft != null) {
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            }
            if (drawableRight != null) {
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            }
            btnShopStatusText_1.setCompoundDrawables(drawableLeft, null, drawableRight, null);
        } else {
            int pointIcon;
            if (statusId == 1) {//上线
                pointIcon = R.mipmap.img_me_title_status_point_1;
            } else {
                pointIcon = R.mipmap.img_me_title_status_point_0;
            }
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, pointIcon);
            if (drawableLeft != null) {
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            }
            btnShopStatusText_1.setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    @Override
    public void onDestroyView() {
        try {

            // Detaches the cached root view so the next onCreateView can return it without a
            // "child already has a parent" error.
            if (rootView != null && (rootView.getParent() != null)) {
                ((android.view.ViewGroup) rootView.getParent()).removeView(rootView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String currentPageName() {
        return "MeFragment";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Pull-down refresh reloads both the shop record and the daily figures under one progress
     * dialog.
     */
    private class MyScorllViewRefreshListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            showProgressDialog();
            loadServiceInfo();
            loadServiceDaily();
        }

        /**
         * 上拉加载 不执行
         */
        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Loading more is disabled, so the footer is closed right away with result code 2.
            pullToRefreshLayout.loadmoreFinish(2);
        }
    }

}
