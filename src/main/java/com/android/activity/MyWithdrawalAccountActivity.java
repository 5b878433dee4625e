/*
 * Lets the user view and edit the accounts used for withdrawals: a payment account name and
 * number, and a bank card with its province, city, bank and branch. On creation it fetches the
 * saved account and, in parallel, a service configuration whose message text is shown under the
 * form. The fetched Account fills the form. Then the province list is fetched, the saved province
 * is selected, and that province's city list is fetched in turn. Spinner selections and bank or
 * branch picks from SearchBankActivity write into both the shared BankInfo and the Account, and
 * submit copies the typed fields into the Account and saves it.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.dialog.MyProgressBarDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Account;
import com.android.bean.BankInfo;
import com.android.bean.Service1;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.VerifyCodeUtil;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyWithdrawalAccountActivity extends MyBaseActivity {
    /**
     * Progress dialog for the account load and save requests. It is created lazily in
     * loadUserAccountInfo, which onCreate calls before any submit can run, so
     * requestSaveAlipayAccount can show it without creating it.
     */
    private MyProgressBarDialog pDialog;
    /**
     * The saved account as returned by the server, null until the load succeeds. Spinners, picker
     * results and submit all edit this one object, and it is what gets sent on save.
     */
    private Account account;
    /**
     * True while refreshProvinceView is setting the province spinner from code. The province
     * listener clears the saved city and branch only when this is false, so restoring a saved
     * province does not wipe them.
     */
    private boolean isFirstLoad = true;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_withdrawal_account);
        etAlipayName = findViewById(R.id.income_withdrawal_et_alipay_name);
        etAlipayAccount = findViewById(R.id.income_withdrawal_et_alipay_account);

        View backView1 = findViewById(R.id.income_btn_withdrawal_back);
        backView1.setOnClickListener(this);
        View submitView = findViewById(R.id.income_btn_withdrawal_submit);
        submitView.setOnClickListener(this);

        tvBankName = findViewById(R.id.income_withdrawal_tv_bank_name);
        tvBankBranch = findViewById(R.id.income_withdrawal_tv_bank_branch);
        etCardNum = findViewById(R.id.income_withdrawal_et_bank_account);
        etAccountName = findViewById(R.id.income_withdrawal_et_account_name);
        tvBankName.setOnClickListener(this);
        tvBankBranch.setOnClickListener(this);
        // Whatever this helper does to the input, submit removes all spaces from the card number
        // before it is stored.
        VerifyCodeUtil.bankCardNumAddSpace(etCardNum);

        pSpinner = findViewById(R.id.income_withdrawal_bank_province_spinner);
        citySpinner = findViewById(R.id.income_withdrawal_bank_city_spinner);
        // Index 0 of provinceList is the prompt row, so position 0 means no province and the name
        // and code become empty strings. Any other position is used directly as an index into
        // provinceList. A real user change (isFirstLoad false) also clears city, branch and branch
        // id and blanks the branch label, since they belong to the old province. The city list is
        // then reloaded for the chosen code, which is empty for the prompt row.
        pSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (bankInfo == null) bankInfo = new BankInfo();
                if (position == 0){
                    bankInfo.setProvince_name("");
                    bankInfo.setProvince_code("");
                    if (account != null) account.setBankProvince("");
                } else {
                    BankInfo info = provinceList.get(position);
                    bankInfo.setProvince_name(info.getProvince_name());
                    bankInfo.setProvince_code(info.getProvince_code());
                    if (account != null) account.setBankProvince(bankInfo.getProvince_name());
                }
                if (account != null && !isFirstLoad){
                    account.setBankCity(null);
                    account.setBankBranch(null);
                    account.setBankBranchId(null);
                    if (tvBankBranch != null) tvBankBranch.setText("");
                }
                loadCityData(bankInfo.getProvince_code());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Same scheme as the province spinner: position 0 is the prompt row and sets the city to
        // an empty string, and other positions index cityList. Only the name is kept, with no city
        // code, and changing city here does not clear the branch.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (bankInfo == null) bankInfo = new BankInfo();
                if (position == 0){
                    bankInfo.setCity_name("");
                    if (account != null) account.setBankCity("");
                } else {
                    BankInfo info = cityList.get(position);
                    bankInfo.setCity_name(info.getCity_name());
                    if (account != null) account.setBankCity(info.getCity_name());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        tvMsg = findViewById(R.id.income_withdrawal_tv_ts);

        loadUserAccountInfo();
        loadServiceConfig();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onStart() {
        super.onStart();
    }

    protected void myOnClick(View v) {
        int id = v.getId();
        // Submit: province, city, bank and branch are already in account from the spinners and
        // picker results, so only the typed fields are copied in here.
        if (id == R.id.income_btn_withdrawal_submit) {
            // 提交
            String alipayName = etAlipayName.getText().toString().trim();
            String alipayAccount = etAlipayAccount.getText().toString().trim();
            String bankAccount = etCardNum.getText().toString().trim();
            // Removes every space, so for example "6222 0201 2345" is saved as "622202012345".
            if (bankAccount != null) bankAccount = bankAccount.replaceAll(" ","");
            String bankName = etAccountName.getText().toString().trim();
            // Without a loaded account there is nothing to save into, so the load is retried and
            // this click does nothing else; the user must tap submit again.
            if (account == null) {
                loadUserAccountInfo();
                return;
            }
            account.setAlipayName(alipayName);
            account.setAlipayAccount(alipayAccount);
            account.setBankAccount(bankAccount);
            account.setBankName(bankName);
            requestSaveAlipayAccount();
        }else if (id == R.id.income_btn_withdrawal_back){
            finish();
        } else if (id == R.id.income_withdrawal_tv_bank_name){
            // Opens the picker in bank mode (type 3). The result comes back under request code 301
            // and is applied by resetAccountFromBankInfo.
            Intent intent = new Intent(this, SearchBankActivity.class);
            if (bankInfo == null) bankInfo = new BankInfo();
            bankInfo.setMyCurrType(3);
            intent.putExtra("bank_info", bankInfo);
            startActivityForResult(intent, 301);
        } else if (id == R.id.income_withdrawal_tv_bank_branch){
            // A branch can be searched only once province code, city name and bank alias are all
            // set on bankInfo. These are checked in that order, and each missing one shows its own
            // prompt dialog and stops.
            if (bankInfo == null || TextUtils.isEmpty(bankInfo.getProvince_code())){
                MyToast.showDialog(this, "请选择开户行省份");
                return;
            }
            if (TextUtils.isEmpty(bankInfo.getCity_name())) {
                MyToast.showDialog(this, "请选择开户行城市");
                return;
            }
            if (TextUtils.isEmpty(bankInfo.getBankAlias())) {
                MyToast.showDialog(this, "请选择开户银行");
                return;
            }
            // Branch mode (type 4) sends the same bankInfo, so the picker receives the chosen
            // province, city and bank.
            Intent intent = new Intent(this, SearchBankActivity.class);
            bankInfo.setMyCurrType(4);
            intent.putExtra("bank_info", bankInfo);
            startActivityForResult(intent, 301);
        }
    }

    /**
     * Fetches the saved account, parses its data object into account with the shared Gson, and
     * copies the bank fields into bankInfo so the branch check and the picker see them. The
     * province code is not copied here; refreshProvinceView fills it later by matching the saved
     * province name. If data is missing, account keeps its previous value, and refreshAccountInfo
     * returns early when that value is null.
     */
    private void loadUserAccountInfo(){
        if (pDialog == null) pDialog = new MyProgressBarDialog(this);
        pDialog.show();
        UserManager.getInstance(this).loadUserAccountInfo(new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject dataObj = response.optJSONObject("data");
                if (dataObj != null){
                    Gson gson = GsonFactory.getSingletonGson();
                    account = gson.fromJson(dataObj.toString(), Account.class);
                    if (bankInfo == null) bankInfo = new BankInfo();
                    if (account != null) {
                        bankInfo.setProvince_name(account.getBankProvince());
                        bankInfo.setCity_name(account.getBankCity());
                        bankInfo.setBankAlias(account.getBankKaihu());
                        bankInfo.setBank_branch(account.getBankBranch());
                        bankInfo.setBank_code(account.getBankBranchId());
                    }
                }
                refreshAccountInfo();
                if (pDialog != null) pDialog.cancel();
            }

            @Override
            public void onFail(String error, int code, boolean check) {
                // On failure account stays null, so a later submit retries the load instead of
                // saving.
                MyToast.showToast(MyWithdrawalAccountActivity.this, error);
                if (pDialog != null) pDialog.cancel();
            }
        });
    }
    /**
     * Sends the whole account with mode "all". On success the result is set to RESULT_OK and the
     * screen closes one second later on the main looper. On failure the screen stays open with the
     * user's edits intact.
     */
    private void requestSaveAlipayAccount(){
        pDialog.show();
        UserManager.getInstance(this).changeBindingCard("all", account, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (pDialog != null) pDialog.cancel();
                MyToast.showToast(MyWithdrawalAccountActivity.this, "保存成功");
                setResult(Activity.RESULT_OK);
                new Handler(Looper.getMainLooper()).postDelayed(() -> finish(), 1000);
            }

            @Override
            public void onFail(String error, int code, boolean check) {
                MyToast.showToast(MyWithdrawalAccountActivity.this, error, check);
                if (pDialog != null) pDialog.cancel();
            }
        });
    }

    private TextView tvMsg;
    /**
     * Fetches the service config for the logged-in user and shows the account message that matches
     * the online service's type. It uses the base class progress dialog, not pDialog.
     */
    private void loadServiceConfig(){
        showProgressDialog();
        String url_ = DaowayApplication.BASE_URL + "/daoway/rest/service_apply/"
                + DaowayApplication.getLoginUserId() + "/service_config" ;
        DownloadTask task = new DownloadTask();
        task.mUrl = url_;
        task.mTag = "loadServiceConfig";
        task.mId = "loadServiceConfig";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                String msg = null;
                if (data != null){
                    JSONObject config = data.optJSONObject("config");
                    if (config != null){
                        Service1 service = ServiceManager.getInstance(MyWithdrawalAccountActivity.this).getServiceOnline();
                        if (service != null){
                            // isCompany picks the config key: 1 gives "company", 2 gives
                            // "self-employed", and any other value gives "personal". For example,
                            // isCompany 0 reads config.personal.account_msg.
                            int isCompany = service.getIsCompany();
                            String key = "personal";
                            if (isCompany == 1) key = "company";
                            else if (isCompany == 2) key = "self-employed";
                            JSONObject obj = config.optJSONObject(key);
                            if (obj != null) {
                                // optString yields an empty string when account_msg is absent. msg
                                // stays null only when data, config, the online service or the
                                // keyed object is missing.
                                msg = obj.optString("account_msg");
                            }
                        }
                    }
                }
                tvMsg.setText(MyTextUtil.getStringDefaultEmpty(msg));
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int code, boolean check) {
                MyToast.showDialog(MyWithdrawalAccountActivity.this, error);
                cancelProgressDialog();
            }
        });
    }

    /**
     * Pushes account into the form. The two payment fields are set only when non-empty, while the
     * four bank fields are always overwritten. The province list is fetched only while it is
     * empty; after that, later calls just reselect the saved province.
     */
    private void refreshAccountInfo(){
        if (account == null) return;
        String name = account.getAlipayName();
        if (!MyTextUtil.isEmptyString(name)) etAlipayName.setText(name);
        String alipay = account.getAlipayAccount();
        if (!MyTextUtil.isEmptyString(alipay)) etAlipayAccount.setText(alipay);
        if (provinceList == null || provinceList.size() == 0) {
            loadProvinceData();
        }else{
            refreshProvinceView();
        }
        tvBankName.setText(MyTextUtil.getStringDefaultEmpty(account.getBankKaihu()));
        tvBankBranch.setText(MyTextUtil.getStringDefaultEmpty(account.getBankBranch()));
        etCardNum.setText(MyTextUtil.getStringDefaultEmpty(account.getBankAccount()));
        etAccountName.setText(MyTextUtil.getStringDefaultEmpty(account.getBankName()));
    }

    /**
     * Both lists keep a prompt entry at index 0 so that spinner position equals list index, and
     * the listeners and adapters rely on that.
     */
    private ArrayList<BankInfo> provinceList, cityList;
    /**
     * Fetches the provinces, rebuilds provinceList as the prompt row plus one BankInfo per entry
     * in data, then selects the saved province. It also dismisses the base class progress dialog,
     * which loadServiceConfig may have shown. Province and city requests share the tag and id
     * "loadCategoryList".
     */
    private void loadProvinceData(){
        String url = DaowayApplication.BASE_URL + "/daoway/rest/wxsft/province_list";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCategoryList";
        task.mId = "loadCategoryList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                cancelProgressDialog();
                JSONArray array = response.optJSONArray("data");
                // The list object is cleared and reused. A missing or empty data array still
                // leaves the prompt row, so the spinner always has at least one entry.
                if (provinceList == null) provinceList = new ArrayList<>();
                else provinceList.clear();
                BankInfo info = new BankInfo();
                info.setProvince_name("请选择开户行省份");
                provinceList.add(info);
                if (array != null){
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        info = gson.fromJson(array.optJSONObject(i).toString(), BankInfo.class);
                        provinceList.add(info);
                    }
                }
                refreshProvinceView();
            }

            @Override
            public void onFail(String error, int code, boolean check) {
                cancelProgressDialog();
                MyToast.showToast(MyWithdrawalAccountActivity.this, error);
            }
        });
    }

    /**
     * Fetches the cities of one province and rebuilds cityList the same way loadProvinceData
     * builds provinceList. It is called from the province listener and also from
     * refreshProvinceView.
     */
    private void loadCityData(String provinceCode){
        // The code is appended as given, so the empty code from the prompt row gives a query
        // ending in "provinceCode=".
        String url = DaowayApplication.BASE_URL + "/daoway/rest/wxsft/city_list" + "?provinceCode=" + provinceCode;
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadCategoryList";
        task.mId = "loadCategoryList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject response) {
                cancelProgressDialog();
                JSONArray array = response.optJSONArray("data");
                if (cityList == null) cityList = new ArrayList<>();
                else cityList.clear();
                BankInfo info = new BankInfo();
                info.setCity_name("请选择开户行城市");
                cityList.add(info);
                if (array != null){
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < array.length(); i++) {
                        info = gson.fromJson(array.optJSONObject(i).toString(), BankInfo.class);
                        cityList.add(info);
                    }
                }
                refreshCityView();
            }

            @Override
            public void onFail(String error, int code, boolean check) {
                cancelProgressDialog();
                MyToast.showToast(MyWithdrawalAccountActivity.this, error);
            }
        });
    }

    /**
     * Finds the saved province by exact name match, stores its name and code into bankInfo, and
     * selects that index. With no match, or no account, position stays 0, the prompt row. For
     * example, list [prompt, A, B] with saved province B gives position 2, and bankInfo gets B's
     * code.
     */
    private void refreshProvinceView() {
        String name = null;
        if (account != null) name = account.getBankProvince();
        if (bankInfo == null) bankInfo = new BankInfo();
        int position = 0;
        if (provinceList != null){
            for (int i = 0; i < provinceList.size(); i++) {
                BankInfo info = provinceList.get(i);
                if (TextUtils.equals(name, info.getProvince_name())){
                    bankInfo.setProvince_name(info.getProvince_name());
                    bankInfo.setProvince_code(info.getProvince_code());
                    position = i;
                    break;
                }
            }
        }
        // Raised before setAdapter and setSelection and lowered 100 ms later on the main looper,
        // so the selection callback these trigger sees true and keeps the saved city and branch.
        isFirstLoad = true;
        pSpinner.setAdapter(new MyProvinceAdapter());
        pSpinner.setSelection(position);
        new Handler(Looper.getMainLooper()).postDelayed(() -> isFirstLoad = false, 100);
        // Cities for the matched province are loaded directly. The prompt row has no code set, so
        // nothing is loaded when no province matched.
        BankInfo info = provinceList.get(position);
        if (!MyTextUtil.isEmptyString(info.getProvince_code())) loadCityData(info.getProvince_code());
    }

    /**
     * Selects the saved city by name and copies it into bankInfo. If nothing matches and the
     * province has exactly one city (list size 2 counting the prompt), that city is selected
     * automatically. For example, [prompt, X] with no saved city selects X, and the city listener
     * then writes X into account.
     */
    private void refreshCityView(){
        String cityName = null;
        if (account != null) cityName = account.getBankCity();
        if (bankInfo == null) bankInfo = new BankInfo();;
        int position = 0;
        if (cityList != null){
            for (int i = 0; i < cityList.size(); i++) {
                BankInfo info = cityList.get(i);
                if (TextUtils.equals(cityName, info.getCity_name())){
                    bankInfo.setCity_name(info.getCity_name());
                    position = i;
                    break;
                }
            }
        }
        citySpinner.setAdapter(new MyCityAdapter());
        if (position == 0 && cityList.size() == 2) citySpinner.setSelection(1);
        else citySpinner.setSelection(position);
    }

    /**
     * Shows the soft keyboard through the base class after a 300 ms delay on the main looper.
     */
    private void postDelayedShowSoftInput(){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            showSoftInput();
        }, 300);
    }

    private EditText etAlipayName, etAlipayAccount;
    private Spinner pSpinner,citySpinner;
    private TextView tvBankName, tvBankBranch;
    private EditText etCardNum, etAccountName;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 301 && resultCode == Activity.RESULT_OK){
            if (data != null){
                bankInfo = (BankInfo) data.getSerializableExtra("result_data");
                resetAccountFromBankInfo();
            }
        }
    }

    private BankInfo bankInfo;
    /**
     * Applies a picker result to account by bankInfo's type: 1 sets the province, 2 the city, 3
     * the bank, and 4 the branch and branch id. Each choice clears the fields that depend on it,
     * so a new province drops city and branch, and a new city or bank drops the branch. Other
     * types change no account field, and nothing happens when account or bankInfo is null.
     */
    private void resetAccountFromBankInfo(){
        if (account != null && bankInfo != null){
            if (bankInfo.getMyCurrType() == 1){
                account.setBankProvince(bankInfo.getProvince_name());
                account.setBankCity(null);
                account.setBankBranch(null);
                account.setBankBranchId(null);
            }else if (bankInfo.getMyCurrType() == 2){
                account.setBankCity(bankInfo.getCity_name());
                account.setBankBranch(null);
                account.setBankBranchId(null);
            }else if (bankInfo.getMyCurrType() == 3){
                account.setBankKaihu(bankInfo.getBankAlias());
                account.setBankBranch(null);
                account.setBankBranchId(null);
            }else if (bankInfo.getMyCurrType() == 4){
                account.setBankBranch(bankInfo.getBank_branch());
                account.setBankBranchId(bankInfo.getBank_code());
            }

            // Shows the picked bank and branch; the rest of the form keeps what the user typed.
            tvBankName.setText(MyTextUtil.getStringDefaultEmpty(account.getBankKaihu()));
            tvBankBranch.setText(MyTextUtil.getStringDefaultEmpty(account.getBankBranch()));
        }
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Renders provinceList for the province spinner with one text row per entry. The prompt at
     * position 0 uses the grey colour, and real provinces use the normal text colour. getCount
     * returns 0 while the list is null.
     */
    private class MyProvinceAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            if (provinceList == null) return 0;
            return provinceList.size();
        }

        @Override
        public Object getItem(int position) {
            if (provinceList == null) return null;
            return provinceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through a ViewHolder kept as the view's tag, so findViewById runs
            // only when a row is first inflated.
            ViewHolder holder;
            if (convertView == null){
                holder = new ViewHolder();
                convertView = View.inflate(MyWithdrawalAccountActivity.this, R.layout.item_search_city_text, null);
                holder.tv = convertView.findViewById(R.id.textview);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            BankInfo info = provinceList.get(position);
            holder.tv.setText(MyTextUtil.getStringDefaultEmpty(info.getProvince_name()));
            holder.tv.setTextColor(ContextCompat.getColor(MyWithdrawalAccountActivity.this, position == 0? R.color.text_hui : R.color.text_1));
            return convertView;
        }

        private class ViewHolder{
            TextView tv;
        }
    }

    /**
     * Works like MyProvinceAdapter but over cityList and city names, with position 0 as the grey
     * prompt row.
     */
    private class MyCityAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            if (cityList == null) return 0;
            return cityList.size();
        }

        @Override
        public Object getItem(int position) {
            if (cityList == null) return null;
            return cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null){
                holder = new ViewHolder();
                convertView = View.inflate(MyWithdrawalAccountActivity.this, R.layout.item_search_city_text, null);
                holder.tv = convertView.findViewById(R.id.textview);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            BankInfo info = cityList.get(position);
            holder.tv.setText(MyTextUtil.getStringDefaultEmpty(info.getCity_name()));
            holder.tv.setTextColor(ContextCompat.getColor(MyWithdrawalAccountActivity.this, position == 0? R.color.text_hui : R.color.text_1));
            return convertView;
        }

        private class ViewHolder{
            TextView tv;
        }
    }
}
