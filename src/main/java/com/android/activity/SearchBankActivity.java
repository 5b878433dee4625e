/*
 * Lets the user pick one piece of bank account information (a province, city, bank or branch)
 * according to the mode carried in the "bank_info" extra, and returns the updated object as the
 * activity result. onCreate sets up the header and search bar for the mode. It then either waits
 * for a typed bank name, which startSearch sends to the server, or calls loadData once to fetch a
 * list into allLists. refreshContent rebuilds filterLists from allLists by keyword in branch mode,
 * and in every mode redraws the adapter and the empty view. Tapping a row writes the chosen fields
 * into currBankInfo and finishes with RESULT_OK.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.application.DaowayApplication;
import com.android.bean.BankInfo;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MySimpleTextWatcher;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description:选择银行
 **/
public class SearchBankActivity extends MyBaseActivity {

    /**
     * Mode values compared against currBankInfo.getMyCurrType(). They choose the header text,
     * which list request is made, which field each row shows and which fields a tap copies back.
     */
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_NAME = 3;
    public static final int TYPE_BRANCH = 4;

    private EditText etInput;
    private ImageView ivClear;
    private View noDataLayout;
    private TextView tvNoDataMsg;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;

    private ArrayList<BankInfo> allLists;      //获取接口拿到的原始数据
    private ArrayList<BankInfo> filterLists;   //过滤后的数据源
    private BankInfo currBankInfo;      //当前页面数据
    private String searchKey;          //搜索关键词

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bank);

        // Without the incoming object there is no mode and nothing to write the choice into, so
        // the screen closes at once; the return keeps later code from dereferencing null.
        currBankInfo = (BankInfo) getIntent().getSerializableExtra("bank_info");
        if (currBankInfo == null) {
            finish();
            return;
        }
        TextView tvTitle = (TextView) findViewById(R.id.sb_tv_title);
        findViewById(R.id.sb_btn_back).setOnClickListener(this);

        ivClear = (ImageView) findViewById(R.id.sb_iv_clear);
        ivClear.setOnClickListener(this);
        noDataLayout = findViewById(R.id.sb_nodata_bg);
        tvNoDataMsg = (TextView) findViewById(R.id.cm_account_nodata_tv);
        mRecyclerView = (RecyclerView) findViewById(R.id.sb_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        etInput = (EditText) findViewById(R.id.sb_et_input);
        // The keyboard's search key, or a plain Enter reported as IME_NULL, runs the same path as
        // the search button. Returning false leaves the event unconsumed for default handling.
        etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                hideSoftInput();
                startSearch();
            }
            return false;
        });
        etInput.addTextChangedListener(new MySimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // searchKey is updated on every edit in all modes, so startSearch always reads the
                // current text. Only branch mode refilters live, because its list is already held
                // locally; bank names wait for an explicit search.
                searchKey = s.toString();
                ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (currBankInfo.getMyCurrType() == TYPE_BRANCH) {
                    refreshContent();
                }
            }
        });


        // Bank-name mode shows the search button and returns early, skipping loadData, because its
        // list comes only from startSearch once a name is entered. Branch mode keeps the search
        // bar for local filtering, while province and city modes hide it and just load.
        if (currBankInfo.getMyCurrType() == TYPE_NAME) {
            View searchView = findViewById(R.id.sb_btn_search);
            searchView.setOnClickListener(this);
            searchView.setVisibility(View.VISIBLE);
            etInput.requestFocus(200);
            tvTitle.setText("选择开户银行");
            etInput.setHint("请输入银行名称");
            return;
        } else if (currBankInfo.getMyCurrType() == TYPE_BRANCH) {
            tvTitle.setText("选择开户支行");
            etInput.setHint("请输入支行名称");
        } else {
            findViewById(R.id.sb_search_layout).setVisibility(View.GONE);
        }
        loadData();
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.sb_btn_back) {
            finish();
        } else if (id == R.id.sb_btn_search) {
            hideSoftInput();
            startSearch();
        } else if (id == R.id.sb_iv_clear) {
            etInput.setText("");
        }
    }


    /**
     * 刷新列表数据 (本地过滤，和远端无关)
     */
    private void refreshContent() {
        // In branch mode filterLists is rebuilt from allLists on each call. An empty keyword
        // copies everything; otherwise only entries whose branch name contains the keyword as a
        // case-sensitive substring are kept, and entries with an empty branch name never match.
        // For example, keyword "中关村" keeps "北京中关村支行" and drops "北京朝阳支行".
        if (currBankInfo.getMyCurrType() == TYPE_BRANCH) {
            //支行，只需要对数据进行过滤
            if (filterLists == null) {
                filterLists = new ArrayList<>();
            } else {
                filterLists.clear();
            }
            if (allLists != null) {
                if (TextUtils.isEmpty(searchKey)) {
                    filterLists.addAll(allLists);
                } else {
                    for (BankInfo currInfo : allLists) {
                        String bankBranch = currInfo.getBank_branch();
                        if (!TextUtils.isEmpty(bankBranch) && bankBranch.contains(searchKey)) {
                            filterLists.add(currInfo);
                        }
                    }
                }
            }
        }
        // The adapter is created on the first refresh; later calls only notify it, since it reads
        // the filterLists field directly.
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        // The empty view's text names banks in bank-name mode and branches in every other mode.
        if (mAdapter.getItemCount() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            if (currBankInfo.getMyCurrType() == TYPE_NAME) {
                tvNoDataMsg.setText("没有找到搜索的银行哦～");
            } else {
                tvNoDataMsg.setText("没有找到搜索的支行哦～");
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 开始搜索
     */
    private void startSearch() {
        // Branch mode just refilters locally. The other modes send the keyword to the bank list
        // endpoint and ask for the first 200 matches.
        if (currBankInfo.getMyCurrType() == TYPE_BRANCH) {
            //支行，只需要对数据进行过滤
            refreshContent();
        } else {
            //银行 ，需要请远端接口
            if (TextUtils.isEmpty(searchKey)) {
                MyToast.showDialog(this, "请输入银行名称");
                return;
            }
            // The keyword is URL-encoded before being appended as the name parameter.
            String url = DaowayApplication.BASE_URL + "/daoway/rest/wxsft/bank_list?start=0&size=200";
            String searchStr = "&name=" + Util.getStringByURLEncode(searchKey);
            url += (searchStr);
            DownloadTask mDownloadTask = new DownloadTask();
            mDownloadTask.mUrl = url;
            mDownloadTask.mTag = "bank_list";
            // The task id joins the tag with the keyword, so different keywords yield different
            // ids.
            mDownloadTask.mId = mDownloadTask.mTag + searchKey;
            mDownloadTask.cookieStatus = 2;
            DownloadCenter.getInstance(this).start(mDownloadTask, new MyDownloadListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    cancelProgressDialog();
                    // Each response replaces filterLists entirely. A missing "data" array leaves
                    // it empty, which refreshContent then shows as no result.
                    JSONArray tempArray = jsonObject.optJSONArray("data");
                    if (filterLists == null) {
                        filterLists = new ArrayList<>();
                    } else {
                        filterLists.clear();
                    }
                    if (tempArray != null) {
                        Gson gson = GsonFactory.getSingletonGson();
                        for (int i = 0; i < tempArray.length(); i++) {
                            BankInfo bankInfo = gson.fromJson(tempArray.optJSONObject(i).toString(), BankInfo.class);
                            filterLists.add(bankInfo);
                        }
                    }
                    refreshContent();
                }

                @Override
                public void onFail(String failMsg, int errorCode, boolean shouldRetry) {
                    cancelProgressDialog();
                    // On failure the previous results stay on screen and only the message is
                    // shown.
                    MyToast.showToast(SearchBankActivity.this, failMsg);
                }
            });
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Builds the request for the current mode. Province needs no parameter and city needs the
        // chosen province code. Branch needs URL-encoded province, city and bank names plus a page
        // of up to 500 rows. Bank-name mode never reaches here because onCreate returns before
        // calling it.
        StringBuilder sb = new StringBuilder();
        sb.append(DaowayApplication.BASE_URL);
        if (currBankInfo.getMyCurrType() == TYPE_PROVINCE) {
            //省列表接口
            sb.append("/daoway/rest/wxsft/province_list");
        } else if (currBankInfo.getMyCurrType() == TYPE_CITY) {
            //城市列表接口
            sb.append("/daoway/rest/wxsft/city_list?provinceCode=");
            sb.append(currBankInfo.getProvince_code());
        } else if (currBankInfo.getMyCurrType() == TYPE_BRANCH) {
            //支行列表接口
            sb.append("/daoway/rest/wxsft/bank_branch_list?province=");
            sb.append(Util.getStringByURLEncode(currBankInfo.getProvince_name()));
            sb.append("&city=");
            sb.append(Util.getStringByURLEncode(currBankInfo.getCity_name()));
            sb.append("&bankName=");
            sb.append(Util.getStringByURLEncode(currBankInfo.getBankAlias()));
            sb.append("&size=500");
            // On the first call allLists is still null, so the page starts at 0. If it already
            // held 500 rows, for example, the offset would be 500.
            if (allLists == null) {
                sb.append("&start=0");
            } else {
                sb.append("&start=");
                sb.append(allLists.size());
            }
        }
        DownloadTask mDownloadTask = new DownloadTask();
        mDownloadTask.mUrl = sb.toString();
        // Unlike startSearch, the id here is just the tag, with no per-request suffix.
        mDownloadTask.mTag = "loadCategoryList";
        mDownloadTask.mId = mDownloadTask.mTag;
        mDownloadTask.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(mDownloadTask, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                cancelProgressDialog();
                JSONArray tempArray = jsonObject.optJSONArray("data");
                // The response replaces allLists rather than appending to it; a missing "data"
                // array leaves it empty.
                if (allLists == null) {
                    allLists = new ArrayList<>();
                } else {
                    allLists.clear();
                }

                if (tempArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < tempArray.length(); i++) {
                        BankInfo bankInfo = gson.fromJson(tempArray.optJSONObject(i).toString(), BankInfo.class);
                        allLists.add(bankInfo);
                    }
                }
                refreshContent();
            }

            @Override
            public void onFail(String failMsg, int errorCode, boolean shouldRetry) {
                cancelProgressDialog();
                MyToast.showToast(SearchBankActivity.this, failMsg);
            }
        });
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * Side and bottom margins are multiples of this 5dp value in pixels: 15dp on both sides
         * and 10dp under the last row.
         */
        private final int dp5 = DisplayUtil.dip2px(SearchBankActivity.this, 5);

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_search_result_text, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            BankInfo bankInfo = filterLists.get(position);
            // The position is stored as the tag so the click listener, created once per holder,
            // can find the row the holder currently shows.
            holder.tv.setTag(position);
            if (currBankInfo.getMyCurrType() == TYPE_PROVINCE) {
                holder.tv.setText(bankInfo.getProvince_name());
            } else if (currBankInfo.getMyCurrType() == TYPE_CITY) {
                holder.tv.setText(bankInfo.getCity_name());
            } else if (currBankInfo.getMyCurrType() == TYPE_NAME) {
                holder.tv.setText(bankInfo.getBankAlias());
            } else if (currBankInfo.getMyCurrType() == TYPE_BRANCH) {
                holder.tv.setText(bankInfo.getBank_branch());
            }
            // Rows are styled to look like one rounded card. The first row has a rounded top and
            // no divider, or is fully rounded if it is the only row. The last row has a rounded
            // bottom, a divider and a 10dp gap, and middle rows are flat with a divider. With 3
            // rows, row 0 is top-rounded, row 1 flat and row 2 bottom-rounded. Each branch resets
            // both vertical margins because holders are recycled across positions.
            FrameLayout.LayoutParams itemLayoutParams = (FrameLayout.LayoutParams) holder.itemLayout.getLayoutParams();
            itemLayoutParams.leftMargin = dp5 * 3;
            itemLayoutParams.rightMargin = dp5 * 3;
            if (position == 0) {
                //第一个
                holder.topLine.setVisibility(View.GONE);
                if (filterLists.size() == 1) {
                    //只有一条消息
                    holder.itemLayout.setBackgroundResource(R.drawable.view_bg_r5_white);
                } else {
                    holder.itemLayout.setBackgroundResource(R.drawable.view_shape_r5_top_white_bg);
                }
                itemLayoutParams.topMargin = 0;
                itemLayoutParams.bottomMargin = 0;

            } else if (position == filterLists.size() - 1) {
                //最后一个
                holder.topLine.setVisibility(View.VISIBLE);
                holder.itemLayout.setBackgroundResource(R.drawable.view_shape_r5_bottom_white_bg);
                itemLayoutParams.topMargin = 0;
                itemLayoutParams.bottomMargin = dp5 * 2;
            } else {
                //中间的数据
                holder.topLine.setVisibility(View.VISIBLE);
                holder.itemLayout.setBackgroundResource(R.color.view_bg_2);
                itemLayoutParams.topMargin = 0;
                itemLayoutParams.bottomMargin = 0;
            }
        }

        @Override
        public int getItemCount() {
            // filterLists is null before the first load or search, which counts as zero rows and
            // makes refreshContent show the empty view.
            return filterLists == null ? 0 : filterLists.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final View topLine;
            private final View itemLayout;
            private final TextView tv;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.item_bank_search_layout);
                topLine = itemView.findViewById(R.id.item_bank_search_top_line);
                tv = (TextView) itemView.findViewById(R.id.item_bank_search_text_tv);
                // Copies the tapped row's fields for the current mode into currBankInfo: province
                // name and code, city name, bank alias, or branch name and code. It then returns
                // that same object as "result_data" with RESULT_OK.
                // getAdapter().getActivity().currBankInfo and currBankInfo refer to the same
                // field.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tag = (int) v.getTag();
                        BankInfo bankInfo = filterLists.get(tag);
                        if (currBankInfo.getMyCurrType() == TYPE_PROVINCE) {
                            getAdapter().getActivity().currBankInfo.setProvince_name(bankInfo.getProvince_name());
                            currBankInfo.setProvince_code(bankInfo.getProvince_code());
                        } else if (getAdapter().getActivity().currBankInfo.getMyCurrType() == TYPE_CITY) {
                            getAdapter().getActivity().currBankInfo.setCity_name(bankInfo.getCity_name());
                        } else if (getAdapter().getActivity().currBankInfo.getMyCurrType() == TYPE_NAME) {
                            getAdapter().getActivity().currBankInfo.setBankAlias(bankInfo.getBankAlias());
                        } else if (getAdapter().getActivity().currBankInfo.getMyCurrType() == TYPE_BRANCH) {
                            currBankInfo.setBank_branch(bankInfo.getBank_branch());
                            currBankInfo.setBank_code(bankInfo.getBank_code());
                        }
                        Intent data = new Intent();
                        data.putExtra("result_data", currBankInfo);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }

            final MyAdapter getAdapter() {
                return MyAdapter.this;
            }
        }

        final SearchBankActivity getActivity() {
            return SearchBankActivity.this;
        }
    }


}
