/*
 * Shows the logged-in user a paged list of technicians from the server, with four filter panels:
 * sort order, tags, gender and city. The filter fields city, tags, gender and sortType are read by
 * reloadContent to build each request. refreshCenterRecyclerView uses currCount to track paging.
 * One panel RecyclerView is refilled by showTagListView from tagFilterList, while tagAllList holds
 * the full city options. List rows and a full-screen card pager both index into techList.
 * Contacting a technician opens either a chat screen or a masked-number call, and the call's
 * outcome is checked when the activity starts again.
 */
package com.android.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.activity.dialog.MyCallDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Category;
import com.android.bean.Service1;
import com.android.bean.Technician;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.android.view.MultipleTextViewGroup;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecruitmentTechnicianActivity extends MyBaseActivity {
    private XRecyclerView mRecyclerView;
    private View tagLayout;
    private View tagBtnLayout;
    private View citySearchLayout;
    private View noDataLayout;
    private View btnCitySearch;
    private View btnCitySearchCancel;
    private EditText etCityInput;
    private TextView tvTitle;
    private Button btnCheck;
    private TextView tvTab1;
    private TextView tvTab2;
    private TextView tvTab3;
    private TextView tvTab4;
    private RecyclerView tagRecyclerView;
    private TextView btnReset;
    private TextView btnSet;
    private Dialog mExampleDialog;
    private ViewPager mViewPager;
    /**
     * Technicians loaded so far, in server order. List rows, card pages and click handlers all
     * hold positions into this list in view tags, so entries must not be reordered or removed
     * while those views are live.
     */
    private ArrayList<Technician> techList;
    private SelectTagAdapter mTagAdapter;
    private TechAdapter mTechAdapter;
    /**
     * Tag names from the server. They are fetched only when the tag panel opens while this list is
     * null or empty, and are kept for later openings.
     */
    private ArrayList<String> tagsList;
    /**
     * City names offered in the city panel. Like tagsList, they are fetched lazily and then
     * reused; createAllCityData turns them into selectable entries.
     */
    private ArrayList<String> cityList;
    /**
     * tagAllList holds every city option, plus an optional ALL_TXT entry, while the city panel is
     * in use. It is set to null when a panel closes, so reopening rebuilds it from cityList and
     * the confirmed city string and drops unconfirmed picks. tagFilterList is what the panel
     * adapter shows and is refilled on each showTagListView call.
     */
    private ArrayList<Category> tagAllList, tagFilterList;

    private String orderId;
    private String city;//筛选的城市，多个城市以逗号隔开
    private String tags;//标签,多个标签以逗号隔开
    private String gender;//性别,多个以逗号隔开
    private String sortStr;//排序
    /**
     * Panel currently or last opened: 0 sort, 1 tags, 2 gender, 3 city. It stays -1 until the
     * first tab is tapped, and it selects both the panel content and the adapter's view type.
     */
    private int currTagIndex = -1;
    /**
     * Number of technicians loaded. It is sent as the start offset of the next page and compared
     * with the new list size to detect the end.
     */
    private int currCount;
    /**
     * Page selected in the card pager. The card's chat and call buttons act on techList at this
     * index.
     */
    private int currPagerIndex;
    private int sortType;//排序方式，取值1按登录时间排序，2按评分排序，3按接单数排序
    private String currCallDwid;//当前拨打电话的技师dwid
    private String callBindSubId;//点击拨打电话后，用于获取拨打是否成功
    private Set<String> yyList;//有约用户列表
    private MyCallDialog mCallDialog;//呼叫技师弹窗

    private static final String ALL_TXT = "全部";
    /**
     * With exactly 3 cities no ALL_TXT entry is added. With 4 cities the entry is inserted at
     * position 0 and the panel shows 5 cells.
     */
    private static final int SHOW_ALL_MAX_COUNT = 3;//城市数量超过该值时，在最前面增加全部按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_technician);
        // Without this extra, the order toggle is hidden and reloadContent never appends an
        // orderId to the request.
        orderId = getIntent().getStringExtra("order_id");
        String order_city = getIntent().getStringExtra("order_city");
        // The city filter starts preset to the order's city only when the online service's
        // coverage contains that city. Otherwise it starts empty and all cities are queried.
        Service1 service1 = ServiceManager.getInstance(this).getServiceOnline();
        if (service1 != null) {
            String coverArea = service1.getCoverArea();//服务中心能覆盖的城市
            if (!MyTextUtil.isEmptyString(coverArea)) {
                // coverArea is read as space-separated city names. For example, "X Y Z" with
                // order_city "Y" presets city to "Y". A coverArea with no space must equal
                // order_city exactly.
                if (coverArea.contains(" ")) {
                    String[] split = coverArea.split(" ");
                    for (String s : split) {
                        if (TextUtils.equals(s, order_city)) {
                            city = order_city;
                            break;
                        }
                    }
                } else if (TextUtils.equals(coverArea, order_city)) {
                    city = order_city;
                }
            }
        }
        findViewById(R.id.recruit_tech_btn_back).setOnClickListener(this);
        findViewById(R.id.recruit_tech_tab_btn_1).setOnClickListener(this);
        findViewById(R.id.recruit_tech_tab_btn_2).setOnClickListener(this);
        findViewById(R.id.recruit_tech_tab_btn_3).setOnClickListener(this);
        findViewById(R.id.recruit_tech_tab_btn_4).setOnClickListener(this);
        btnReset = findViewById(R.id.recruit_tech_tag_btn_reset);
        btnSet = findViewById(R.id.recruit_tech_tag_btn_set);
        btnReset.setOnClickListener(this);
        btnSet.setOnClickListener(this);
        tvTitle = findViewById(R.id.recruit_tech_tv_title);
        btnCheck = findViewById(R.id.recruit_tech_btn_check);
        btnCheck.setOnClickListener(this);
        // A selected btnCheck means "filter by this order". It starts selected whenever an order
        // id was passed.
        if (MyTextUtil.isEmptyString(orderId)) {
            btnCheck.setVisibility(View.GONE);
        } else {
            btnCheck.setVisibility(View.VISIBLE);
            btnCheck.setSelected(true);
            btnCheck.setText("全部技师");
            // The title is set here only when an order exists. Otherwise the layout's own title
            // text stays.
            refreshTitleText();
        }
        tvTab1 = findViewById(R.id.recruit_tech_tab_tv_1);
        tvTab2 = findViewById(R.id.recruit_tech_tab_tv_2);
        tvTab3 = findViewById(R.id.recruit_tech_tab_tv_3);
        tvTab4 = findViewById(R.id.recruit_tech_tab_tv_4);
        tagLayout = findViewById(R.id.recruit_tech_tag_content_layout);
        tagBtnLayout = findViewById(R.id.recruit_tech_tag_btn_layout);
        noDataLayout = findViewById(R.id.recruit_tech_layout_no_data);
        tagLayout.setOnClickListener(this);
        citySearchLayout = findViewById(R.id.recruit_tech_city_search_layout);
        btnCitySearch = findViewById(R.id.recruit_tech_city_btn_search);
        etCityInput = findViewById(R.id.recruit_tech_city_search_et_input);
        btnCitySearchCancel = findViewById(R.id.recruit_tech_city_search_btn_cancel);
        btnCitySearch.setOnClickListener(this);
        btnCitySearchCancel.setOnClickListener(this);
        // Each edit of the city search text re-runs showTagListView, which filters tagAllList by
        // substring on every keystroke.
        etCityInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                showTagListView();//输入框文字变化时，显示城市
            }
        });
        // A search-key press re-filters as well. Returning false leaves the key event to the
        // EditText's normal handling.
        etCityInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH && event.getAction() == KeyEvent.ACTION_DOWN) {
                showTagListView();
            }
            return false;
        });
        mRecyclerView = findViewById(R.id.recruit_tech_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Any touch on the list collapses an expanded contact row. Returning false lets the list
        // still scroll and deliver clicks.
        mRecyclerView.setOnTouchListener((v, event) -> {
            checkAndCloseTechListMoreView();
            return false;
        });
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Pull-down refresh restarts from offset 0 and replaces techList. Load-more requests the
        // next 20 starting at currCount and appends them.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reloadContent(true);
            }

            @Override
            public void onLoadMore() {
                reloadContent(false);
            }
        });
        // Cell spacing in the 4-column panel grid: each cell gets 5dp left and right, so
        // neighbours sit 10dp apart. Each cell gets 10dp below. Only the first row, positions
        // below the span count, also gets 10dp on top, so rows are 10dp apart with matching top
        // and bottom margins.
        final int space = DisplayUtil.dip2px(this, 5);
        tagRecyclerView = findViewById(R.id.recruit_tech_tag_gridview);
        tagRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        tagRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The span count is read from the layout manager on each call, because
                // showTagListView switches it between 1 for sort and 4 for the other panels.
                if (parent.getChildAdapterPosition(view) < ((GridLayoutManager) parent.getLayoutManager()).getSpanCount()) {
                    outRect.top = space * 2;
                } else {
                    outRect.top = 0;
                }
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space * 2;
            }
        });
        // refreshTabText must run before changeTabArrow, because each arrow's colour is read from
        // the tab's selected state, which refreshTabText sets.
        refreshTabText();
        changeTabArrow(null);
        // This progress dialog is closed by the first request's success or failure callback in
        // reloadContent.
        showProgressDialog();
        reloadContent(true);//刷新数据
    }

    /**
     * The title names the current mode of the order toggle: a selected btnCheck shows the "suited
     * to the order" title, otherwise the "all technicians of this city" title.
     */
    private void refreshTitleText() {
        if (btnCheck.isSelected()) {
            tvTitle.setText("适合订单的技师");
        } else {
            tvTitle.setText("该城市全部技师");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge list is re-read on each resume and the rows are redrawn, so badges shown in
        // onBindViewHolder reflect changes made on other screens.
        yyList = DB.getYYUserList(this);
        if (mTechAdapter != null) {
            mTechAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After the dialer started by loadCallContactService hands control back, this start checks
        // the call's outcome. loadCallResult does nothing while no call is pending.
        loadCallResult();//获取拨打电话结果
    }

    /**
     * Binds techList to the list and updates paging state after each load. The adapter is created
     * once and only notified afterwards.
     */
    private void refreshCenterRecyclerView() {
        if (mTechAdapter == null) {
            mTechAdapter = new TechAdapter();
            mRecyclerView.setAdapter(mTechAdapter);
        } else {
            mTechAdapter.notifyDataSetChanged();
        }
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        int techSize = techList.size();
        // The end of the data is reached when a load added nothing or the whole list holds fewer
        // than one page. Example: first page 20, currCount 0, so more is allowed and currCount
        // becomes 20. Next page 15 gives 35, more still allowed. Next page 0 gives 35 == 35, so no
        // more.
        mRecyclerView.setNoMore(currCount == techSize || techSize < 20);
        currCount = techSize;//保存当前加载数量
        noDataLayout.setVisibility(techSize > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Single dispatcher for clicks on every view this activity registers itself on: tabs, panel
     * buttons, list row controls and card pager buttons. Row controls carry their adapter position
     * in their view tag.
     */
    @Override
    protected void myOnClick(View v) {
        int i = v.getId();
        if (i == R.id.recruit_tech_btn_back) {
            finish();
        } else if (i == R.id.recruit_tech_tab_btn_1) {//排序
            // Each tab toggles: tapping the tab whose panel is already open closes it, and tapping
            // any other tab switches the panel to that tab's content.
            if (tagLayout.getVisibility() == View.VISIBLE && currTagIndex == 0) {
                tagLayout.setVisibility(View.GONE);
                changeTabArrow(null);
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                currTagIndex = 0;
                changeTabArrow(tvTab1);
                showTagListView();
            }
            // Dropping tagAllList discards any city picks not confirmed, because the city panel
            // rebuilds it from the confirmed city string next time.
            tagAllList = null;//设置为空
            hideSoftInput();
        } else if (i == R.id.recruit_tech_tab_btn_2) {//标签
            if (tagLayout.getVisibility() == View.VISIBLE && currTagIndex == 1) {
                tagLayout.setVisibility(View.GONE);
                changeTabArrow(null);
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                currTagIndex = 1;
                changeTabArrow(tvTab2);
                showTagListView();
                // Tags load only once. The panel first opens empty, and loadTagsList calls
                // showTagListView again when the data arrives.
                if (tagsList == null || tagsList.isEmpty()) {
                    loadTagsList();
                }
            }
            tagAllList = null;
            hideSoftInput();//隐藏软键盘
        } else if (i == R.id.recruit_tech_tab_btn_3) {//性别
            if (tagLayout.getVisibility() == View.VISIBLE && currTagIndex == 2) {
                tagLayout.setVisibility(View.GONE);
                changeTabArrow(null);
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                currTagIndex = 2;
                changeTabArrow(tvTab3);
                showTagListView();
            }
            tagAllList = null;
            hideSoftInput();
        } else if (i == R.id.recruit_tech_tab_btn_4) {//城市
            // The search UI is reset before the city panel opens or closes, so it always starts
            // with the full city list and the search box hidden.
            resetCitySearchViewStatus();
            if (tagLayout.getVisibility() == View.VISIBLE && currTagIndex == 3) {
                tagLayout.setVisibility(View.GONE);
                changeTabArrow(null);
                tagAllList = null;
                hideSoftInput();
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                currTagIndex = 3;
                changeTabArrow(tvTab4);
                showTagListView();
                // Cities load only once. The panel first shows whatever createAllCityData builds
                // from the current list and is rebuilt when loadCityList returns.
                if (cityList == null || cityList.isEmpty()) {
                    loadCityList();
                }
            }
        } else if (i == R.id.recruit_tech_city_btn_search) {//城市搜索按钮
            // Entering search mode hides the search button and shows the input and cancel button.
            // showTagListView then treats the visible input as a filter and hides the reset
            // button.
            btnCitySearch.setVisibility(View.GONE);
            btnCitySearchCancel.setVisibility(View.VISIBLE);
            etCityInput.setVisibility(View.VISIBLE);
            etCityInput.requestFocus(100);
            showSoftInput();
            showTagListView();
        } else if (i == R.id.recruit_tech_city_search_btn_cancel) {//取消城市搜索
            resetCitySearchViewStatus();
            showTagListView();
        } else if (i == R.id.recruit_tech_tag_btn_set) {//选择标签确定
            tagLayout.setVisibility(View.GONE);
            StringBuilder s = new StringBuilder();
            // For cities, the joined value is taken from tagAllList rather than tagFilterList, so
            // picks hidden by an active search still count. ALL_TXT is skipped. Example: A and C
            // selected gives city "A,C".
            if (currTagIndex == 3) {
                if (tagAllList != null) {
                    for (Category category : tagAllList) {
                        if (category.isSelected() && !TextUtils.equals(category.getName(), ALL_TXT)) {
                            if (s.length() > 0) s.append(",");
                            s.append(category.getName());
                        }
                    }
                }
                city = s.toString();
            } else {
                // Tags and gender are joined from the displayed list in list order, for example
                // "男,女". The sort panel hides this button, so index 0 never reaches here.
                if (tagFilterList != null) {
                    for (Category tag : tagFilterList) {
                        if (tag.isSelected()) {
                            if (s.length() > 0) s.append(",");
                            s.append(tag.getName());
                        }
                    }
                }
                if (currTagIndex == 1) {
                    tags = s.toString();
                } else if (currTagIndex == 2) {
                    gender = s.toString();
                }
            }
            refreshTabText();
            changeTabArrow(null);
            // Any confirmed filter change reloads from the first page.
            reloadContent(true);
            hideSoftInput();
        } else if (i == R.id.recruit_tech_tag_btn_reset) {//选择标签重置
            // Reset clears only the filter of the panel now open. Sort order is kept, because
            // resetTabSelected has no branch for index 0.
            resetTabSelected();
            refreshTabText();
            changeTabArrow(null);
            reloadContent(true);
            tagLayout.setVisibility(View.GONE);
            tagAllList = null;
            hideSoftInput();
        } else if (i == R.id.recruit_tech_tag_content_layout) {//透明布局
            tagLayout.setVisibility(View.GONE);
            changeTabArrow(null);
            tagAllList = null;
            hideSoftInput();
        } else if (i == R.id.item_tech_item_view) {
            checkAndCloseTechListMoreView();
            showTechnicianInfo((int) v.getTag());
        } else if (i == R.id.item_tech_contact_layout) {
            checkAndCloseTechListMoreView();
        } else if (i == R.id.item_tech_btn_more || i == R.id.item_tech_iv_call || i == R.id.item_tech_iv_chat) {
            checkAndCloseTechListMoreView();
            int index = (int) v.getTag();
            Technician item = techList.get(index);
            item.setSelected(true);
            mTechAdapter.notifyDataSetChanged();
        } else if (i == R.id.item_tech_btn_chat_1) {
            toChatActivity(techList.get((int) v.getTag()).getUserId(), true);
        } else if (i == R.id.item_tech_btn_chat_2) {
            toChatActivity(techList.get((int) v.getTag()).getUserId(), false);
        } else if (i == R.id.item_tech_btn_call) {
            // Calls are offered only when allowCall is 1. Any other value shows a toast suggesting
            // chat instead.
            if (v.getTag() != null) {
                int parseInt = (int) v.getTag();
                Technician item = techList.get(parseInt);
                if (item.getAllowCall() != 1) {
                    MyToast.showToast(this, "不可电话联系TA，先聊一聊吧~");
                    return;
                }
                showCallDialog(item.getDwid(), null);
            }
        } else if (i == R.id.example_btn_chat_1) {
            toChatActivity(techList.get(currPagerIndex).getUserId(), true);
        } else if (i == R.id.example_btn_chat_2) {
            toChatActivity(techList.get(currPagerIndex).getUserId(), false);
        } else if (i == R.id.example_btn_call) {
            Technician item = techList.get(currPagerIndex);
            if (item.getAllowCall() != 1) {
                MyToast.showToast(this, "不可电话联系TA，先聊一聊吧~");
                return;
            }
            showCallDialog(item.getDwid(), null);
        } else if (i == R.id.recruit_tech_btn_check) {
            if (btnCheck.isSelected()) {
                btnCheck.setSelected(false);
                btnCheck.setText("可服务技师");
            } else {
                btnCheck.setSelected(true);
                btnCheck.setText("全部技师");
            }
            refreshTitleText();
            reloadContent(true);
        }
    }

    /**
     * Opens a dialog with a horizontal pager of cards, one per loaded technician, starting at the
     * tapped index. It returns while the list is loading, so the pager is not built over a list a
     * pending refresh may clear.
     */
    private void showTechnicianInfo(final int index) {
        if (mRecyclerView.isLoadingData()) {
            return;
        }
        mExampleDialog = new Dialog(this, R.style.dialog_no_title_full_screen);
        mExampleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mExampleDialog.setCanceledOnTouchOutside(true);
        mExampleDialog.show();
        Window window = mExampleDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        mExampleDialog.setContentView(R.layout.dialog_tech_info_example);
        final TextView btnCall = mExampleDialog.findViewById(R.id.example_btn_call);
        btnCall.setOnClickListener(this);
        mExampleDialog.findViewById(R.id.example_btn_chat_1).setOnClickListener(this);
        mExampleDialog.findViewById(R.id.example_btn_chat_2).setOnClickListener(this);
        mViewPager = mExampleDialog.findViewById(R.id.example_viewpager);
        // Keeps 3 pages on each side attached, so neighbouring cards stay laid out and visible
        // beside the centre card.
        mViewPager.setOffscreenPageLimit(3);//表示前后各几项在页面中显示
        // Fades and shrinks cards linearly with distance from the centre. At position 0 alpha and
        // scale are 1. At ±0.5 alpha is 0.75 and scale 0.955. At ±1 and beyond they bottom out at
        // 0.5 and 0.91.
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            private float min_a = 0.5f;//最小alpha值
            private float min_s = 0.91f;//最小scale值

            @Override
            public void transformPage(@NonNull View view, float position) {//表示当前View相对于中间View的滑动百分比,范围：(-∞，-1].[-1,0],(0,1],(1,+∞)
                float alpha = min_a;
                float scale = min_s;
                if (0 <= position && position <= 1) {//[0,1]
                    alpha = min_a * position + 1.0f - position;
                    scale = min_s * position + 1.0f - position;
                } else if (-1 <= position && position < 0) {//[-1,0)
                    alpha = 1.0f + position - min_a * position;
                    scale = 1.0f + position - min_s * position;
                }
                view.setAlpha(alpha);
                view.setScaleX(scale);
                view.setScaleY(scale);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Restyles the shared call button for the newly centred technician: grey when
                // calls are not allowed, normal when allowCall is 1.
                currPagerIndex = i;
                int allowCall = techList.get(currPagerIndex).getAllowCall();
                if (allowCall != 1) {
                    btnCall.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
                    btnCall.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_hui));
                } else {
                    btnCall.setBackgroundResource(R.drawable.view_solid_2_r3);
                    btnCall.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_4));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //解决ViewPager滑动时拦截中间item上点击事件
        final int mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(this));
        // Tells a tap from a swipe so that a tap on a card closes the dialog. The flag is reset on
        // down, set to -1 once the move exceeds the paging slop or is more vertical than
        // horizontal, and read on up.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            int touchFlag = 0;
            float x = 0;
            float y = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchFlag = 0;
                        x = event.getX();
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float distanceX = Math.abs(event.getX() - x);
                        float distanceY = Math.abs(event.getY() - y);
                        // Example: with a slop of 24px, a move of 30px sideways marks a swipe. A
                        // move of 10px sideways and 15px down also marks one, because vertical
                        // outweighs horizontal.
                        if (distanceX >= mTouchSlop || distanceX < distanceY) {
                            touchFlag = -1;
                        } else {
                            touchFlag = 0;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (touchFlag == 0) {//点击时关闭弹窗
                            if (mExampleDialog != null) {
                                mExampleDialog.dismiss();
                            }
                        }
                        break;
                }
                // Returning false never consumes the event, so the pager still swipes and child
                // views still receive their clicks.
                return false;
            }
        });
        // Pager height is the screen height divided by 1.4. For example, a 2340px screen gives
        // 1671px.
        mViewPager.getLayoutParams().height = (int) (Util.getScreenHeight(this) / 1.4);
        mViewPager.setAdapter(new MyPagerAdapter());
        // The call button is styled here directly, so the first shown page is covered whether or
        // not onPageSelected fires for it.
        mViewPager.setCurrentItem(index);
        currPagerIndex = index;
        int allowCall = techList.get(currPagerIndex).getAllowCall();
        if (allowCall != 1) {
            btnCall.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
            btnCall.setTextColor(ContextCompat.getColor(this, R.color.text_hui));
        } else {
            btnCall.setBackgroundResource(R.drawable.view_solid_2_r3);
            btnCall.setTextColor(ContextCompat.getColor(this, R.color.text_4));
        }
    }

    /**
     * One card per technician. Each page view is inflated fresh, filled by showFragmentItemView,
     * and used as its own key object, hence the identity check in isViewFromObject.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return techList == null ? 0 : techList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = View.inflate(RecruitmentTechnicianActivity.this, R.layout.layout_tech_info_card_view, null);
            showFragmentItemView(itemView, position);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // PagerAdapter's default here treats existing pages as unchanged, so a data change
            // does not rebuild cards already created.
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Rebuilds tagFilterList for the open panel and resizes the panel. The sort panel is a single
     * column with no buttons. Tags, gender and city use a 4-column grid with reset and confirm
     * buttons.
     */
    private void showTagListView() {
        if (tagFilterList == null) {
            tagFilterList = new ArrayList<>();
        } else {
            tagFilterList.clear();
        }
        if (currTagIndex == 0) {
            tagFilterList.add(createTagListItem("综合推荐排序", false));
            tagFilterList.add(createTagListItem("登录时间从近到远", false));
            tagFilterList.add(createTagListItem("评分从高到低", false));
            tagFilterList.add(createTagListItem("接单数从高到低", false));
            // Sort height is 4 rows × 40 + 20, which is 180dp.
            tagRecyclerView.getLayoutParams().height = DisplayUtil.dip2px(this, tagFilterList.size() * 40 + 20);
            Objects.requireNonNull((GridLayoutManager) tagRecyclerView.getLayoutManager()).setSpanCount(1);
            tagBtnLayout.setVisibility(View.GONE);
            tagRecyclerView.setBackgroundResource(R.drawable.view_shape_r10_bottom_white_bg);
            citySearchLayout.setVisibility(View.GONE);
        } else {
            if (currTagIndex == 1) {
                citySearchLayout.setVisibility(View.GONE);
                if (tagsList != null) {
                    for (String s : tagsList) {
                        // A tag shows as selected when its name occurs anywhere within the
                        // comma-joined tags string.
                        boolean b = tags != null && tags.contains(s);
                        tagFilterList.add(createTagListItem(s, b));
                    }
                }
            } else if (currTagIndex == 2) {
                citySearchLayout.setVisibility(View.GONE);
                tagFilterList.add(createTagListItem("男", gender != null && gender.contains("男")));
                tagFilterList.add(createTagListItem("女", gender != null && gender.contains("女")));
            } else if (currTagIndex == 3) {
                citySearchLayout.setVisibility(View.VISIBLE);
                String cityStr = null;
                // cityStr stays null while the search input is hidden. A visible but empty input
                // gives "".
                if (etCityInput.getVisibility() == View.VISIBLE) {
                    cityStr = etCityInput.getText().toString();
                }
                if (tagAllList == null || tagAllList.isEmpty()) {
                    tagAllList = createAllCityData();
                }
                // Null shows every city with reset. An empty search shows every city, ALL_TXT
                // included, without reset. A non-empty search shows only cities whose name
                // contains the text and always omits ALL_TXT. Both branches add the same Category
                // objects, so toggling a cell changes tagAllList too.
                if (cityStr == null) {
                    btnReset.setVisibility(View.VISIBLE);
                    tagFilterList.addAll(tagAllList);
                } else {
                    btnReset.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(cityStr)) {
                        for (Category tag : tagAllList) {
                            if (tag.getName().contains(cityStr) && !TextUtils.equals(tag.getName(), ALL_TXT)) {
                                tagFilterList.add(tag);
                            }
                        }
                    } else {
                        tagFilterList.addAll(tagAllList);
                    }
                }
            }
            int height;
            // Grid height by item count: up to 8 items (2 rows) gets 110dp, up to 12 gets 160dp,
            // more gets 210dp and scrolls. For example, 9 cities plus ALL_TXT makes 10 items and
            // 160dp.
            if (tagFilterList.size() <= 8) {
                height = DisplayUtil.dip2px(this, 110);
            } else if (tagFilterList.size() <= 12) {
                height = DisplayUtil.dip2px(this, 160);
            } else {
                height = DisplayUtil.dip2px(this, 210);
            }
            tagRecyclerView.getLayoutParams().height = height;
            Objects.requireNonNull((GridLayoutManager) tagRecyclerView.getLayoutManager()).setSpanCount(4);
            // The confirm label counts selections in tagAllList, so it reflects city picks. When
            // tagAllList is null it shows the plain label.
            tagBtnLayout.setVisibility(View.VISIBLE);
            tagRecyclerView.setBackgroundResource(R.color.view_bg_2);
            //城市类显示选中数量
            refreshButtonShowCount(tagAllList);
        }
        // The adapter is created once. getItemViewType reads currTagIndex, so a notify after a
        // panel switch also changes the cell style.
        if (mTagAdapter == null) {
            mTagAdapter = new SelectTagAdapter();
            tagRecyclerView.setAdapter(mTagAdapter);
        } else {
            mTagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 创建城市选项，城市数量超过SHOW_ALL_MAX_COUNT时在最前面增加全部按钮
     */
    private ArrayList<Category> createAllCityData() {
        ArrayList<Category> categories = new ArrayList<>();
        int selectedCount = 0;
        if (cityList != null && !cityList.isEmpty()) {
            for (String s : cityList) {
                // A city is preselected when its name occurs in the comma-joined city string.
                // selectedCount is taken before ALL_TXT is inserted. Example: 5 cities, all in
                // city, gives 5 == 5, so ALL_TXT starts selected.
                boolean b = city != null && city.contains(s);
                if (b) {
                    selectedCount++;
                }
                categories.add(createTagListItem(s, b));
            }
        }
        if (categories.size() > SHOW_ALL_MAX_COUNT) {
            categories.add(0, createTagListItem(ALL_TXT, selectedCount == categories.size()));
        }
        return categories;
    }

    /**
     * 重置城市筛选框显示
     */
    private void resetCitySearchViewStatus() {
        // The input is hidden before its text is cleared. Clearing fires the text watcher, which
        // calls showTagListView, and with the input hidden that call shows the full city list.
        btnCitySearch.setVisibility(View.VISIBLE);
        btnCitySearchCancel.setVisibility(View.GONE);
        etCityInput.setVisibility(View.GONE);
        etCityInput.clearFocus();
        etCityInput.setText("");
        hideSoftInput();
    }

    private Category createTagListItem(String s, boolean selected) {
        Category item = new Category();
        item.setName(s);
        item.setSelected(selected);
        return item;
    }

    /**
     * Counts selected entries other than ALL_TXT for the confirm label. Example: ALL_TXT plus 4
     * cities all selected shows a count of 4.
     */
    private void refreshButtonShowCount(ArrayList<Category> mList) {
        int count = 0;
        if (mList != null) {
            for (Category category : mList) {
                if (category.isSelected() && !TextUtils.equals(category.getName(), ALL_TXT)) {
                    count++;
                }
            }
        }
        if (count > 0) {
            btnSet.setText(String.format(Locale.CHINA, "确定 (已选%d)", count));
        } else {
            btnSet.setText("确定");
        }
    }

    /**
     * All four tabs first get a down arrow, blue when the tab has an active filter and black
     * otherwise. The open tab then gets the up arrow in the matching colour. A null argument
     * leaves every tab pointing down.
     */
    private void changeTabArrow(TextView currentBtn) {
        setTextViewRightDrawable(tvTab1, tvTab1.isSelected() ? R.mipmap.img_tab_blue_arrow_down : R.mipmap.img_tab_black_arrow_down);
        setTextViewRightDrawable(tvTab2, tvTab2.isSelected() ? R.mipmap.img_tab_blue_arrow_down : R.mipmap.img_tab_black_arrow_down);
        setTextViewRightDrawable(tvTab3, tvTab3.isSelected() ? R.mipmap.img_tab_blue_arrow_down : R.mipmap.img_tab_black_arrow_down);
        setTextViewRightDrawable(tvTab4, tvTab4.isSelected() ? R.mipmap.img_tab_blue_arrow_down : R.mipmap.img_tab_black_arrow_down);
        if (currentBtn != null) {
            setTextViewRightDrawable(currentBtn, currentBtn.isSelected() ? R.mipmap.img_tab_blue_arrow_up : R.mipmap.img_tab_black_arrow_up);
        }
    }

    /**
     * Clears only the filter belonging to the open panel. Index 0 has no branch, so sort order
     * survives a reset.
     */
    private void resetTabSelected() {
        if (currTagIndex == 1) {
            tags = null;
        } else if (currTagIndex == 2) {
            gender = null;
        } else if (currTagIndex == 3) {
            city = null;
        }
    }

    /**
     * Each tab shows its filter value when one is set and its default label otherwise.
     */
    private void refreshTabText() {
        setTextViewStr(tvTab1, sortStr, "综合排序");
        setTextViewStr(tvTab2, tags, "职业");
        setTextViewStr(tvTab3, gender, "性别");
        setTextViewStr(tvTab4, city, "城市");
    }

    /**
     * The selected state follows whether a value is set. changeTabArrow relies on that state, so
     * this must run first.
     */
    private void setTextViewStr(TextView tv, String str, String defText) {
        if (TextUtils.isEmpty(str)) {
            tv.setText(defText);
            tv.setSelected(false);
        } else {
            tv.setText(str);
            tv.setSelected(true);
        }
    }

    /**
     * 打开聊天界面
     *
     * @param userId  技师的userId
     * @param isInvar 是否是邀请消息
     */
    private void toChatActivity(String userId, boolean isInvar) {
        // An empty userId means the technician cannot be messaged, so a toast is shown and no
        // screen opens.
        if (TextUtils.isEmpty(userId)) {
            MyToast.showToast(this, "该技师长期未登录，暂不支持发送消息");
            return;
        }
        Intent intent = Util.getIntentFromCheckedMenuListPermissions(this);
        intent.putExtra("userId", userId);
        if (isInvar) {
            Service1 onLineService = ServiceManager.getInstance(this).getServiceOnline();
            // The invite text is filled with the invite code and title of the current online
            // service.
            String format = String.format("您好，欢迎使用邀请码“%s”加入本店【%s】，如有兴趣可直接回复本消息联系我们。希望能和您进一步沟通详谈～", onLineService.getInviteCode(), onLineService.getTitle());
            intent.putExtra("send_msg", format);
        }
        // Any expanded contact row is collapsed before leaving, so the list returns collapsed.
        checkAndCloseTechListMoreView();
        startActivity(intent);
    }

    /**
     * 呼唤技师弹窗
     *
     * @param dwid        技师dwid
     * @param description 打电话未接通时的提示语
     */
    private void showCallDialog(String dwid, String description) {
        // The dwid is remembered so that loadCallResult can reopen this dialog after a failed
        // call. The callback receives the phone number the user chose and requests a masked-number
        // binding for it.
        currCallDwid = dwid;
        mCallDialog = new MyCallDialog(this, description, 2, (phone, yinsi) -> loadCallContactService(dwid, phone));
    }

    /**
     * Asks the server to bind a masked number between the technician and the given phone. The
     * response's data.phone is what gets dialed, and data.subid identifies the call for
     * loadCallResult.
     */
    private void loadCallContactService(String dwId, String currPhone) {
        //拨号
        String url = DaowayApplication.BASE_URL + "/daoway/rest/privacy/s2t/" + dwId
                + "/bind_private_phone?serviceId=" + DaowayApplication.getServiceId()
                + "&phone=" + currPhone + "&phoneType=phone";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCallContactService";
        task.mId = "loadCallContactService";
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                JSONObject data = object.optJSONObject("data");
                if (data != null) {
                    String phone = data.optString("phone");
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // When no app can handle the dial intent, a toast is shown. subid is stored
                    // only when the dialer actually starts, so the result check on the next
                    // onStart runs only for calls actually started.
                    ComponentName cn = intent.resolveActivity(getPackageManager());
                    if (cn == null) {
                        MyToast.showToast(RecruitmentTechnicianActivity.this, "无法调用拨号界面");
                    } else {
                        callBindSubId = data.optString("subid");
                        startActivity(intent);
                    }
                    // The call dialog is dismissed only when the response carries data. Otherwise
                    // it stays open.
                    if (mCallDialog != null) {
                        mCallDialog.dismiss();
                    }
                }
                checkAndCloseTechListMoreView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int errorCode, boolean isPullDown) {
                cancelProgressDialog();
                MyToast.showToast(RecruitmentTechnicianActivity.this, error);
            }
        });
    }

    /**
     * 获取拨打电话结果
     */
    private void loadCallResult() {
        // With no pending subid there is no call to check, so the method returns.
        if (MyTextUtil.isEmptyString(callBindSubId)) {
            return;
        }
        String url = DaowayApplication.BASE_URL + "/daoway/rest/privacy/" + callBindSubId + "/axb/result";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCallResult";
        task.mId = "loadCallResult";
        task.cookieStatus = 2;
        task.cookiePath = "linjiacookie";
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                cancelProgressDialog();
                // Clearing the subid stops later onStart calls from checking the same call again.
                callBindSubId = null;//拨打电话成功后，清除数据
            }

            @Override
            public void onFail(String error, int errorCode, boolean isPullDown) {
                cancelProgressDialog();
                // For these listed codes, only the error is shown and the subid is kept, so the
                // check repeats on the next onStart. Any other failure clears the subid and
                // reopens the call dialog for the same technician, with the error text as its
                // description.
                if (errorCode == -3 || errorCode == -4 || errorCode == -5 || errorCode == -8) {
                    MyToast.showToast(RecruitmentTechnicianActivity.this, error);
                } else {
                    //拨号失败，重新弹出呼叫弹窗
                    callBindSubId = null;
                    if (!MyTextUtil.isEmptyString(currCallDwid)) {
                        showCallDialog(currCallDwid, error);
                    }
                }
            }
        });
    }

    private class TechAdapter extends RecyclerView.Adapter<TechAdapter.ViewHolder> {
        /**
         * Letters such as HH and mm are date fields. The Chinese text is literal, giving for
         * example a fixed prefix followed by "14:05".
         */
        private final SimpleDateFormat sdf_today = new SimpleDateFormat("最近登录：今日 HH:mm", Locale.CHINA);
        private final SimpleDateFormat sdf_other = new SimpleDateFormat("最近登录：yyyy-MM-dd HH:mm", Locale.CHINA);
        /**
         * The square photo side is the screen width / 4.14. For example, a 1080px screen gives
         * 260px. The tag group gets whatever width remains after the photo and 55dp.
         */
        private final int imgWH = (int) (Util.getScreenWidth(RecruitmentTechnicianActivity.this) / 4.14);
        private final int mtvgWidth = Util.getScreenWidth(RecruitmentTechnicianActivity.this) - imgWH - DisplayUtil.dip2px(RecruitmentTechnicianActivity.this, 55);

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recruit_tech_view, parent, false);
            return new ViewHolder(view);
        }

        /**
         * The payload overload passes to the default adapter behaviour, which calls the
         * two-argument bind below, so every bind redraws the whole row.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            // Every clickable control carries the row position, which myOnClick uses to index
            // techList.
            Technician tech = techList.get(position);
            holder.btnMore.setTag(position);
            holder.btnChat1.setTag(position);
            holder.btnChat2.setTag(position);
            holder.ivCall.setTag(position);
            holder.ivChat.setTag(position);
            holder.btnCall.setTag(position);
            holder.itemView.setTag(position);
            // Only the first row shows the top divider.
            holder.topLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // The badge shows when the technician's userId is in the list read in onResume.
            holder.ivYYTag.setVisibility(!Util.isEmptyString(tech.getUserId()) && yyList != null && yyList.contains(tech.getUserId()) ? View.VISIBLE : View.GONE);
            holder.tvName.setText(tech.getName());
            // Maximum name width starts at the screen width minus 182dp. It then shrinks by 19dp
            // for the deposit badge and 21dp each for the chat and call icons. At 3x density on
            // 1080px that is 534px, or about 351px with all three.
            int mWidth = Util.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 85 + 90 + 7);//名字最大宽度
            MyImageLoader.getInstance().loadRoundImagePH(getContext(), tech.getWorkPhoto(), R.mipmap.img_tech_list_photo_default, 5, holder.ivPic);
            boolean isHasRZ = false;
            // This returns true for levels L1 to L5, which also shows the badge image. It is one
            // of three credentials that decide whether the credential row appears.
            if (getTechDepositLevelAndRefresh(holder.ivBao, tech.getDepositLevel())) {
                isHasRZ = true;
                holder.tvRZ1.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_4));
                setTextViewLeftDrawable(holder.tvRZ1, R.mipmap.img_tech_rz_gou_1);
                mWidth -= DisplayUtil.dip2px(getContext(), 17 + 2);
            } else {
                holder.tvRZ1.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.view_line));
                setTextViewLeftDrawable(holder.tvRZ1, R.mipmap.img_tech_rz_gou_0);
            }
            if (tech.getHealthVerify() == 1) {
                isHasRZ = true;
                holder.tvRZ2.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_4));
                setTextViewLeftDrawable(holder.tvRZ2, R.mipmap.img_tech_rz_gou_1);
            } else {
                holder.tvRZ2.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.view_line));
                setTextViewLeftDrawable(holder.tvRZ2, R.mipmap.img_tech_rz_gou_0);
            }
            String qualifyVerify = tech.getQualifyVerify();
            if (!MyTextUtil.isEmptyString(qualifyVerify)) {
                isHasRZ = true;
                holder.tvRZ3.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_4));
                setTextViewLeftDrawable(holder.tvRZ3, R.mipmap.img_tech_rz_gou_1);
                holder.tvRZ3.setText(qualifyVerify);
            } else {
                holder.tvRZ3.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.view_line));
                setTextViewLeftDrawable(holder.tvRZ3, R.mipmap.img_tech_rz_gou_0);
                holder.tvRZ3.setText("从业资质");
            }
            // The credential row is hidden only when none of the three credentials is present.
            holder.rzLayout.setVisibility(isHasRZ ? View.VISIBLE : View.GONE);
            long lastTime = tech.getLastTime();
            // A last-login time of 0 or less hides the time, distance and chat icon.
            if (lastTime > 0) {
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.ivChat.setVisibility(View.VISIBLE);
                mWidth -= DisplayUtil.dip2px(getContext(), 21);
                Date date = new Date(lastTime);
                if (tech.isActive()) {
                    String newStr = sdf_today.format(date);
                    SpannableString spannableString = new SpannableString(newStr);
                    // The coloured span starts at index 5, right after the five-character prefix
                    // of the pattern, so only the "today" part and the time are highlighted.
                    spannableString.setSpan(new ForegroundColorSpan(0xffec232c), 5, newStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvTime.setText(spannableString);
                    double distance = tech.getDistance();
                    // Distance shows only for technicians active today and only between 0.01 and
                    // 10000 km. The number is coloured and the "km" suffix is not.
                    if (distance > 0.01 && distance < 10000) {
                        holder.tvLoc.setVisibility(View.VISIBLE);
                        String dStr = Util.getDecimalFormat().format(distance);
                        String endStr = dStr + "km";
                        SpannableString spStr = new SpannableString(endStr);
                        spStr.setSpan(new ForegroundColorSpan(0xffec232c), 0, dStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tvLoc.setText(spStr);
                    } else {
                        holder.tvLoc.setVisibility(View.GONE);
                    }
                } else {
                    String newStr = sdf_other.format(date);
                    holder.tvTime.setText(newStr);
                    holder.tvLoc.setVisibility(View.GONE);
                }
            } else {
                holder.tvTime.setVisibility(View.GONE);
                holder.tvLoc.setVisibility(View.GONE);
                holder.ivChat.setVisibility(View.GONE);
            }
            //可电话联系时显示呼叫图标
            if (tech.getAllowCall() == 1) {
                // The call icon is shown only when calls are allowed, and it narrows the name by
                // another 21dp.
                holder.ivCall.setVisibility(View.VISIBLE);
                mWidth -= DisplayUtil.dip2px(getContext(), 21);
            } else {
                holder.ivCall.setVisibility(View.GONE);
            }
            holder.tvName.setMaxWidth(mWidth);
            setTechAllTags(tech, holder.mtvg);
            // The selection flag, set in myOnClick, expands the contact layout. Its call button
            // image shows whether calling is allowed.
            if (tech.isSelected()) {//操作技师,弹出布局
                holder.contactLayout.setVisibility(View.VISIBLE);
                if (tech.getAllowCall() == 1) {
                    holder.btnCall.setImageResource(R.mipmap.img_item_tech_call_1);
                } else {
                    holder.btnCall.setImageResource(R.mipmap.img_item_tech_call_0);
                }
            } else {
                holder.contactLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return techList == null ? 0 : techList.size();
        }

        /**
         * The itemView field hides RecyclerView.ViewHolder.itemView. It points to the inner
         * clickable view, whose tag holds the position, while the constructor argument is the row
         * root.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            private final View topLine;
            private final View itemView;
            private final ImageView ivPic, ivBao, ivCall, ivChat, btnMore, ivYYTag;
            private final TextView tvName, tvTime, tvLoc, tvRZ1, tvRZ2, tvRZ3;
            private final MultipleTextViewGroup mtvg;
            private final View rzLayout;

            //联系布局
            private final View contactLayout;
            private final ImageView btnChat1;
            private final ImageView btnChat2;
            private final ImageView btnCall;

            private ViewHolder(View itemView) {
                super(itemView);
                topLine = itemView.findViewById(R.id.item_tech_top_line);
                this.itemView = itemView.findViewById(R.id.item_tech_item_view);
                ivPic = itemView.findViewById(R.id.item_tech_iv_pic);
                tvName = itemView.findViewById(R.id.item_tech_tv_name);
                ivBao = itemView.findViewById(R.id.item_tech_iv_bao);
                ivCall = itemView.findViewById(R.id.item_tech_iv_call);
                ivChat = itemView.findViewById(R.id.item_tech_iv_chat);
                btnMore = itemView.findViewById(R.id.item_tech_btn_more);
                mtvg = itemView.findViewById(R.id.item_tech_tag_mtvg);
                tvTime = itemView.findViewById(R.id.item_tech_tv_time);
                tvLoc = itemView.findViewById(R.id.item_tech_tv_loc);
                rzLayout = itemView.findViewById(R.id.item_tech_rz_layout);
                tvRZ1 = itemView.findViewById(R.id.item_tech_tv_rz_1);
                tvRZ2 = itemView.findViewById(R.id.item_tech_tv_rz_2);
                tvRZ3 = itemView.findViewById(R.id.item_tech_tv_rz_3);
                ivYYTag = itemView.findViewById(R.id.item_tech_yy_tag);
                contactLayout = itemView.findViewById(R.id.item_tech_contact_layout);
                btnChat1 = itemView.findViewById(R.id.item_tech_btn_chat_1);
                btnChat2 = itemView.findViewById(R.id.item_tech_btn_chat_2);
                btnCall = itemView.findViewById(R.id.item_tech_btn_call);
                // All row controls use the activity as click listener, and myOnClick branches on
                // their ids.
                btnMore.setOnClickListener(RecruitmentTechnicianActivity.this);
                ivCall.setOnClickListener(RecruitmentTechnicianActivity.this);
                ivChat.setOnClickListener(RecruitmentTechnicianActivity.this);
                btnChat1.setOnClickListener(RecruitmentTechnicianActivity.this);
                btnChat2.setOnClickListener(RecruitmentTechnicianActivity.this);
                btnCall.setOnClickListener(RecruitmentTechnicianActivity.this);
                contactLayout.setOnClickListener(RecruitmentTechnicianActivity.this);
                this.itemView.setOnClickListener(RecruitmentTechnicianActivity.this);
                // The photo is made square using the size computed once per adapter.
                ivPic.getLayoutParams().width = imgWH;
                ivPic.getLayoutParams().height = imgWH;
                mtvg.setLayoutWidth(mtvgWidth);
            }

        }
    }

    /**
     * 重新加载中心数据
     *
     * @param isRefresh 是否是刷新，假如不是刷新就是显示更多
     */
    private void reloadContent(final boolean isRefresh) {
        // A refresh resets the offset to 0, so the request starts from the first technician.
        if (isRefresh) {
            currCount = 0;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(DaowayApplication.BASE_URL);
        // The page size of 20 matches the threshold refreshCenterRecyclerView uses to detect a
        // short page.
        sb.append("/daoway/rest/technicians/").append(DaowayApplication.getLoginUserId()).append("/from_center?size=20&start=").append(currCount);
        // The order filter is sent only while the toggle is selected and an order id exists.
        if (btnCheck.isSelected() && !MyTextUtil.isEmptyString(orderId)) {
            sb.append("&orderId=").append(orderId);
        }
        // sortType 0 sends no sort parameter and leaves ordering to the server.
        if (sortType == 1) {
            sb.append("&sort=time");
        } else if (sortType == 2) {
            sb.append("&sort=score");
        } else if (sortType == 3) {
            sb.append("&sort=count");
        }
        try {
            // Filter values are comma-joined lists that may contain Chinese text, so each is
            // URL-encoded as UTF-8 before being appended.
            if (!TextUtils.isEmpty(city)) {
                sb.append("&city=").append(URLEncoder.encode(city, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            if (!TextUtils.isEmpty(tags)) {
                sb.append("&tags=").append(URLEncoder.encode(tags, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            if (!TextUtils.isEmpty(gender)) {
                sb.append("&gender=").append(URLEncoder.encode(gender, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        DownloadTask task = new DownloadTask();
        task.mUrl = sb.toString();
        task.mTag = "loadMeInfoUpdatefrom_center";
        task.mId = "loadMeInfoUpdatefrom_center";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                // While the card pager is showing, the response is dropped and techList is left
                // untouched. Only the loading indicators are reset, and more loading stays
                // allowed.
                if (mExampleDialog != null && mExampleDialog.isShowing()) {
                    cancelProgressDialog();
                    if (mRecyclerView != null) {
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(false);
                    }
                    return;
                }
                // Each element of data becomes a Technician through the shared Gson instance. A
                // missing array gives an empty page.
                JSONArray array = object.optJSONArray("data");
                ArrayList<Technician> mTempList = new ArrayList<>();
                if (array != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        Technician mDate = gson.fromJson(obj.toString(), Technician.class);
                        mTempList.add(mDate);
                    }
                }
                if (techList == null) {
                    techList = new ArrayList<>();
                } else {
                    // A refresh clears the old list before appending, and load-more appends to it.
                    if (isRefresh) {
                        techList.clear();
                    }
                }
                techList.addAll(mTempList);
                refreshCenterRecyclerView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int errorCode, boolean isPullDown) {
                // On failure the list is kept, the error is shown as a dialog, and
                // setNoMore(false) leaves load-more available for a retry.
                cancelProgressDialog();
                MyToast.showDialog(RecruitmentTechnicianActivity.this, error);
                if (mRecyclerView != null) {
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setNoMore(false);
                }
            }
        });
    }

    /**
     * Adapter for the filter panel. It shows tagFilterList as sort rows when currTagIndex is 0 and
     * as selectable grid cells otherwise. Cells are plain TextViews built in code.
     */
    private class SelectTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // View type 1 comes only from the sort panel.
            if (viewType == 1) {
                return new SortViewHolder(view);
            } else {
                return new DefViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DefViewHolder) {
                onBindDefViewHolder((DefViewHolder) holder, position);
            } else if (holder instanceof SortViewHolder) {
                onBindSortViewHolder((SortViewHolder) holder, position);
            }
        }

        /**
         * The position is stored in the cell's tag for the click handler in DefViewHolder.
         */
        public void onBindDefViewHolder(DefViewHolder holder, int position) {
            final Category tag = tagFilterList.get(position);
            holder.mTextView.setText(tag.getName());
            holder.mTextView.setTag(position);
            refreshTextViewStatus(holder.mTextView, tag.isSelected());
        }

        public void onBindSortViewHolder(SortViewHolder holder, int position) {
            final Category tag = tagFilterList.get(position);
            holder.mTextView.setText(tag.getName());
            holder.mTextView.setTag(position);
            // The sort row's position doubles as its sortType, so the order of rows in
            // showTagListView must match values 0 to 3.
            if (position == sortType) {
                holder.mTextView.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_4));
                setTextViewRightDrawable(holder.mTextView, R.mipmap.img_tech_s_selected_gou);
                holder.mTextView.getPaint().setFakeBoldText(true);
            } else {
                holder.mTextView.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_1));
                holder.mTextView.setCompoundDrawables(null, null, null, null);
                holder.mTextView.getPaint().setFakeBoldText(false);
            }
        }

        /**
         * 刷新标签的选中样式
         */
        private void refreshTextViewStatus(TextView tv, boolean selected) {
            // Selected cells use the highlight colour, a check background and fake-bold text. The
            // else branch restores all three, because recycled cells may arrive styled.
            if (selected) {
                tv.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_4));
                tv.setBackgroundResource(R.mipmap.img_selected_city_gou);
                tv.getPaint().setFakeBoldText(true);
            } else {
                tv.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_1));
                tv.setBackgroundResource(R.drawable.view_shape_r3_gray_bg);
                tv.getPaint().setFakeBoldText(false);
            }
        }

        @Override
        public int getItemCount() {
            return tagFilterList == null ? 0 : tagFilterList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 1 for every sort row and the default type otherwise. The sort and grid panels
            // never share view types.
            if (currTagIndex == 0) {
                return 1;
            }
            return super.getItemViewType(position);
        }

        private class DefViewHolder extends RecyclerView.ViewHolder {
            private final TextView mTextView;

            private DefViewHolder(final View itemView) {
                super(itemView);
                mTextView = (TextView) itemView;
                // Grid cells are 40dp tall, single-line and end-ellipsized, with 2dp side padding.
                mTextView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(RecruitmentTechnicianActivity.this, 40)));
                mTextView.setGravity(Gravity.CENTER);
                mTextView.setTextSize(14);
                mTextView.setSingleLine(true);
                mTextView.setMaxLines(1);
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
                int space = DisplayUtil.dip2px(RecruitmentTechnicianActivity.this, 2);
                mTextView.setPadding(space, 0, space, 0);
                mTextView.setOnClickListener(v -> {
                    // The tag read here is the position set in onBindDefViewHolder, since itemView
                    // and mTextView are the same view.
                    int index = (int) itemView.getTag();
                    Category tag = tagFilterList.get(index);
                    //点击“全部”：有未选中的则全选，否则全部取消
                    if (TextUtils.equals(tag.getName(), ALL_TXT)) {
                        boolean isSelectAll = false;
                        for (Category category : tagFilterList) {
                            if (!category.isSelected() && !TextUtils.equals(category.getName(), ALL_TXT)) {
                                isSelectAll = true;
                                break;
                            }
                        }
                        for (Category category : tagFilterList) {
                            category.setSelected(isSelectAll);
                        }
                        SelectTagAdapter.this.notifyDataSetChanged();
                    } else {
                        tag.setSelected(!tag.isSelected());
                        //当全部选项是可用状态是，需要判断是不是全选了
                        if (TextUtils.equals(tagFilterList.get(0).getName(), ALL_TXT)) {
                            boolean isSelectAll = true;
                            for (Category category : tagFilterList) {
                                if (!category.isSelected() && !TextUtils.equals(category.getName(), ALL_TXT)) {
                                    isSelectAll = false;
                                    break;
                                }
                            }
                            tagFilterList.get(0).setSelected(isSelectAll);
                            SelectTagAdapter.this.notifyDataSetChanged();
                        } else {
                            // Without ALL_TXT only the tapped cell changes, so just that view is
                            // restyled instead of notifying the adapter.
                            refreshTextViewStatus((TextView) v, tag.isSelected());
                        }
                    }
                    // City selections are copied onto tagAllList by name, and the count is taken
                    // from tagAllList, so picks hidden by the search filter stay in the confirm
                    // label.
                    if (currTagIndex == 3) {
                        if (tagAllList != null) {
                            for (Category category : tagAllList) {
                                String member = category.getName();
                                for (Category category2 : tagFilterList) {
                                    if (TextUtils.equals(member, category2.getName())) {
                                        category.setSelected(category2.isSelected());
                                        break;
                                    }
                                }
                            }
                            refreshButtonShowCount(tagAllList);
                        }
                    } else {
                        refreshButtonShowCount(tagFilterList);
                    }
                });
            }
        }

        private class SortViewHolder extends RecyclerView.ViewHolder {
            private final TextView mTextView;

            private SortViewHolder(View itemView) {
                super(itemView);
                mTextView = (TextView) itemView;
                // Sort rows are 30dp tall, left-aligned text with 10dp padding.
                mTextView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(RecruitmentTechnicianActivity.this, 30)));
                mTextView.setGravity(Gravity.CENTER_VERTICAL);
                mTextView.setTextSize(14);
                mTextView.setSingleLine(true);
                int space = DisplayUtil.dip2px(RecruitmentTechnicianActivity.this, 10);
                mTextView.setPadding(space, 0, space, 0);
                mTextView.setOnClickListener(v -> {
                    // A sort pick applies at once with no confirm step. Positions 1 to 3 map to
                    // time, score and order-count sorting with matching tab labels, and 0 clears
                    // the label. The list reloads and the panel closes.
                    sortType = (int) itemView.getTag();
                    if (sortType == 0) {
                        sortStr = null;
                    } else if (sortType == 1) {
                        sortStr = "登录时间";
                    } else if (sortType == 2) {
                        sortStr = "评分";
                    } else if (sortType == 3) {
                        sortStr = "接单数";
                    }
                    SelectTagAdapter.this.notifyDataSetChanged();
                    refreshTabText();
                    changeTabArrow(null);
                    reloadContent(true);
                    tagLayout.setVisibility(View.GONE);
                });

            }
        }
    }

    /**
     * 设置技师标签，
     * 先添加基本tag
     * 再添加价格tag，价格tag设为选中
     */
    private void setTechAllTags(Technician tech, MultipleTextViewGroup mtvg) {
        // Base tags come first, then prices. Prices are marked selected before the texts are set.
        // The group is hidden when both lists are null or empty.
        final ArrayList<String> list = new ArrayList<>();
        ArrayList<String> baseTags = tech.getBaseTags();
        if (baseTags != null) {
            list.addAll(baseTags);
        }
        ArrayList<String> priceList = tech.getTechPrices();
        if (priceList != null) {
            list.addAll(priceList);
            mtvg.setSelectedList(priceList);
        }
        if (!list.isEmpty()) {
            mtvg.setVisibility(View.VISIBLE);
            mtvg.setTextViews(list, false);
        } else {
            mtvg.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新技师宝
     */
    private boolean getTechDepositLevelAndRefresh(ImageView ivBao, String mDepositLevel) {
        // Levels L1 to L5 each map to their own badge image. Null, empty or any other value hides
        // the badge and returns false.
        boolean isOk = false;
        if (!MyTextUtil.isEmptyString(mDepositLevel)) {
            if ("L1".equals(mDepositLevel)) {
                isOk = true;
                ivBao.setImageResource(R.mipmap.img_tech_bao_1);
            } else if ("L2".equals(mDepositLevel)) {
                isOk = true;
                ivBao.setImageResource(R.mipmap.img_tech_bao_2);
            } else if ("L3".equals(mDepositLevel)) {
                isOk = true;
                ivBao.setImageResource(R.mipmap.img_tech_bao_3);
            } else if ("L4".equals(mDepositLevel)) {
                isOk = true;
                ivBao.setImageResource(R.mipmap.img_tech_bao_4);
            } else if ("L5".equals(mDepositLevel)) {
                isOk = true;
                ivBao.setImageResource(R.mipmap.img_tech_bao_5);
            }
        }
        ivBao.setVisibility(isOk ? View.VISIBLE : View.GONE);
        return isOk;
    }

    /**
     * 根据页面的Tab选择，加载标签
     */
    private void loadTagsList() {
        // Fetches the service's technician tags, replaces tagsList and refills the panel. On
        // failure, tagsList stays as it was, so the next tag-tab tap tries again if it is still
        // empty.
        showProgressDialog();
        String url = DaowayApplication.BASE_URL + "/daoway/rest/service/" + DaowayApplication.getServiceId() + "/technician_tags";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "technician_tags";
        task.mId = "technician_tags";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                JSONArray array = object.optJSONArray("data");
                if (tagsList == null) {
                    tagsList = new ArrayList<>();
                } else {
                    tagsList.clear();
                }
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        tagsList.add(array.optString(i));
                    }
                }
                showTagListView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int errorCode, boolean isPullDown) {
                cancelProgressDialog();
                MyToast.showDialog(RecruitmentTechnicianActivity.this, error);
            }
        });
    }

    /**
     * 根据页面的Tab选择，加载城市筛选
     */
    private void loadCityList() {
        // Fetches the selectable cities for this service and user, replaces cityList and refills
        // the panel. The refill builds tagAllList from the new list only when tagAllList is null
        // or empty.
        showProgressDialog();
        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/meeting/meetingAddress/city?serviceId=" + DaowayApplication.getServiceId() + "&userId=" + DaowayApplication.getLoginUserId();
        task.mTag = "load_meeting_city";
        task.mId = "load_meeting_city";
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject object) {
                JSONArray array = object.optJSONArray("data");
                if (cityList == null) {
                    cityList = new ArrayList<>();
                } else {
                    cityList.clear();
                }
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        cityList.add(array.optString(i));
                    }
                }
                showTagListView();
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int errorCode, boolean isPullDown) {
                cancelProgressDialog();
                MyToast.showDialog(RecruitmentTechnicianActivity.this, error);
            }
        });
    }

    /**
     * 布局，图片，姓名，职业，价格，登录时间等赋值
     *
     * @param mView           item根布局
     * @param getWhichPageTag 第几页,从零开始
     */
    private void showFragmentItemView(View mView, int getWhichPageTag) {
        // Fills one card of the pager. It mirrors the list row's credentials and tags but shows a
        // larger photo, the description, and a time badge whose style depends on today's activity.
        ImageView ivPic = mView.findViewById(R.id.item_tech_card_iv_pic);
        // The photo height is the screen width minus 50dp. For example, a 1080px screen at 3x
        // density gives about 930px.
        ivPic.getLayoutParams().height = Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 50);
        TextView tvName = mView.findViewById(R.id.item_tech_card_tv_name);
        ImageView ivBao = mView.findViewById(R.id.item_tech_iv_bao);
        View timeLayout = mView.findViewById(R.id.item_tech_time_layout);
        TextView tvActive = mView.findViewById(R.id.item_tech_card_tv_active);
        TextView tvTime = mView.findViewById(R.id.item_tech_card_tv_time);
        MultipleTextViewGroup mtvg = mView.findViewById(R.id.item_tech_card_tag_mtvg);
        View rzLayout = mView.findViewById(R.id.item_tech_card_rz_layout);
        TextView tvRZ1 = mView.findViewById(R.id.item_tech_card_tv_rz_1);
        TextView tvRZ2 = mView.findViewById(R.id.item_tech_card_tv_rz_2);
        TextView tvRZ3 = mView.findViewById(R.id.item_tech_card_tv_rz_3);
        TextView tvDesc = mView.findViewById(R.id.item_tech_card_tv_desc);
        Technician tech = techList.get(getWhichPageTag);
        MyImageLoader.getInstance().loadGranularRoundTopImageE(getContext(), tech.getWorkPhoto(), R.mipmap.img_tech_info_default_icon, 5, ivPic);
        // The name gets the screen width minus 85dp. That width shrinks by the measured time texts
        // plus 18dp, by the distance text plus 10dp when shown, and by 19dp for the deposit badge.
        int mWidth = Util.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 85);//名字最大宽度
        long mLastTime = tech.getLastTime();
        if (mLastTime > 0) {//显示登录时间
            timeLayout.setVisibility(View.VISIBLE);
            if (tech.isActive()) {//今天是否有活跃
                // Active technicians show only the time of day. Others show only the date, with
                // the grey styling.
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.CHINA);
                tvActive.setText("今日活跃");
                tvTime.setText(sdf2.format(new Date(mLastTime)));
                timeLayout.setBackgroundResource(R.drawable.view_border_r2_red);
                tvActive.setBackgroundResource(R.drawable.view_recruit_tech_card_time_bg_1);
                tvActive.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_5));
                tvTime.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_5));
                double distance = tech.getDistance();
                if (distance > 0.01 && distance < 10000) {//与订单位置相差距离
                    TextView tvDistance = mView.findViewById(R.id.item_tech_card_tv_distance);
                    String dStr = Util.getDecimalFormat().format(distance);
                    String endStr = dStr + "km";
                    SpannableString spStr = new SpannableString(endStr);
                    spStr.setSpan(new ForegroundColorSpan(0xffec232c), 0, dStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvDistance.setText(spStr);
                    mWidth -= MyTextUtil.getStringWidth(tvDistance) + DisplayUtil.dip2px(getContext(), 10);
                }
            } else {//最近登录
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                tvActive.setText("最近登录");
                tvTime.setText(sdf2.format(new Date(mLastTime)));
                timeLayout.setBackgroundResource(R.drawable.view_border_r2_gray);
                tvActive.setBackgroundResource(R.drawable.view_recruit_tech_card_time_bg_0);
                tvActive.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_hui));
                tvTime.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_hui));
            }
            mWidth -= MyTextUtil.getStringWidth(tvActive) + MyTextUtil.getStringWidth(tvTime) + DisplayUtil.dip2px(getContext(), 18);
        }
        tvName.setText(tech.getName());
        tvDesc.setText(tech.getDescription());
        boolean isHasRZ = false;
        if (getTechDepositLevelAndRefresh(ivBao, tech.getDepositLevel())) {
            isHasRZ = true;
            tvRZ1.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_4));
            setTextViewLeftDrawable(tvRZ1, R.mipmap.img_tech_rz_gou_1);
            mWidth -= DisplayUtil.dip2px(getContext(), 17 + 2);
        } else {
            tvRZ1.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.view_line));
            setTextViewLeftDrawable(tvRZ1, R.mipmap.img_tech_rz_gou_0);
        }
        if (tech.getHealthVerify() == 1) {
            isHasRZ = true;
            tvRZ2.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_4));
            setTextViewLeftDrawable(tvRZ2, R.mipmap.img_tech_rz_gou_1);
        } else {
            tvRZ2.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.view_line));
            setTextViewLeftDrawable(tvRZ2, R.mipmap.img_tech_rz_gou_0);
        }
        String qualifyVerify = tech.getQualifyVerify();
        if (!MyTextUtil.isEmptyString(qualifyVerify)) {
            isHasRZ = true;
            tvRZ3.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.text_4));
            setTextViewLeftDrawable(tvRZ3, R.mipmap.img_tech_rz_gou_1);
            tvRZ3.setText(qualifyVerify);
        } else {
            tvRZ3.setTextColor(ContextCompat.getColor(RecruitmentTechnicianActivity.this, R.color.view_line));
            setTextViewLeftDrawable(tvRZ3, R.mipmap.img_tech_rz_gou_0);
            tvRZ3.setText("从业资质");
        }
        rzLayout.setVisibility(isHasRZ ? View.VISIBLE : View.GONE);
        tvName.setMaxWidth(mWidth);
        setTechAllTags(tech, mtvg);
    }

    /**
     * 取消其他技师的“显示联系按钮”状态
     */
    private void checkAndCloseTechListMoreView() {
        // Clears the expanded state of every row. It redraws only when some row was expanded, so
        // ordinary touches on the list cause no extra rebinds.
        if (techList != null && mTechAdapter != null) {
            int index = -1;
            for (int i = 0; i < techList.size(); i++) {
                Technician technician = techList.get(i);
                if (technician.isSelected()) {
                    index = i;
                }
                technician.setSelected(false);
            }
            if (index != -1) {
                mTechAdapter.notifyDataSetChanged();
            }
        }
    }

}
