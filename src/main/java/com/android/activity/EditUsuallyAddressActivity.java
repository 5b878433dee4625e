/*
 * Edits one entry of the user's common addresses, which are stored per user as a JSON list through
 * DB.loadAddress and DB.saveAddress. onCreate loads the list and picks the entry to edit: the
 * saved one whose id matches the community from DB.getSelectedCommunity, else a new entry built
 * from that community, else a blank entry when none is selected. City and address choices arrive
 * through onActivityResult, and street edits arrive through the text watcher; all of them are
 * written into mCommonAddressItem. Saving moves that entry to the front of the list and writes the
 * list back, while deleting removes it and returns the rest.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.AddrResult;
import com.android.bean.CommonAddress;
import com.android.bean.Community;
import com.android.bean.SupermarketInfo;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.data.DB;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存 常用地址
 */
public class EditUsuallyAddressActivity extends MyBaseActivity {

    /**
     * The stored address list; the save path puts the most recent entry at index 0 and drops index
     * 4 when five or more are kept.
     */
    private ArrayList<CommonAddress.CommonAddressItem> addressList;
    private TextView tvCity;
    private TextView tvAddr;
    private EditText etStreet;
    private String userId;
    /**
     * The entry being edited; city, address, location and street changes all land here before save
     * writes it.
     */
    private CommonAddress.CommonAddressItem mCommonAddressItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usually_address);

        tvCity = findViewById(R.id.address_tv_city);
        tvAddr = findViewById(R.id.address_tv_details_address);
        etStreet = findViewById(R.id.address_edit_real_address);

        findViewById(R.id.address_city_layout).setOnClickListener(this);
        findViewById(R.id.address_btn_back).setOnClickListener(this);
        findViewById(R.id.address_btn_save).setOnClickListener(this);

        // Added before any text is set, so the setText calls in onCreate and onActivityResult also
        // go through the watcher and update the street.
        etStreet.addTextChangedListener(new MyTextWatcher());

        initData();
        // initData leaves addressList null only when there is no logged-in user, after it has
        // already opened the splash and called finish, so the rest is skipped.
        if (addressList == null) {
            return;
        }

        SupermarketInfo supermarketInfo = DB.getSelectedCommunity(this);
        if (supermarketInfo == null) {
            // With no selected community the entry starts blank, and save stops at the city check
            // until a city is chosen.
            mCommonAddressItem = new CommonAddress().new CommonAddressItem();
            return;
        }
        Community community = supermarketInfo.getCommunity();

        // 判断 如果 新添加的是  之前保存的 那么就找出这条 数据
        for (CommonAddress.CommonAddressItem item : addressList) {
            // Compares saved entry ids with the community id, which is also the id a new entry
            // gets below.
            if (TextUtils.equals(item.getId(), community.getId())) {
                mCommonAddressItem = item;
                break;
            }
        }
        if (mCommonAddressItem != null) {
            tvCity.setText(mCommonAddressItem.getAddr());
            tvAddr.setText(mCommonAddressItem.getAddrName());
            etStreet.setText(mCommonAddressItem.getStreet());
        } else {
            // The new entry has empty name, phone and street, so save requires the user to type a
            // street first.
            mCommonAddressItem = new CommonAddress().new CommonAddressItem();
            mCommonAddressItem.setId(community.getId());
            mCommonAddressItem.setName("");
            mCommonAddressItem.setPhone("");
            mCommonAddressItem.setCity(community.getCity());
            mCommonAddressItem.setAddrName(community.getName());
            mCommonAddressItem.setAddr(community.getAddr());
            mCommonAddressItem.setStreet("");

            tvCity.setText(community.getAddr());
            tvAddr.setText(community.getName());
        }
    }

    /**
     * 初始化 数据的地方
     */
    private void initData() {

        if (DaowayApplication.getLoginUser() == null) {
            // 重新登陆
            openSplash();
            finish();
            return;
        }
        userId = DaowayApplication.getLoginUserId();
        // Reads the JSON previously written by saveAddress for this user.
        String addressJson = DB.loadAddress(this, userId);

        try {
            Gson gson = GsonFactory.getSingletonGson();
            // A null string makes Gson return null, and an unreadable one throws into the catch;
            // both end as an empty list below.
            addressList = gson.fromJson(addressJson, new TypeToken<List<CommonAddress.CommonAddressItem>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (addressList == null) {
            addressList = new ArrayList<>();
        }
    }

    @Override
    protected void myOnClick(View view) {
        int id = view.getId();
        if (id == R.id.address_btn_back) {
            finish();

        } else if (id == R.id.address_btn_save) {
            // 按钮 点击事件   先判断  地址是否为空
            if (TextUtils.isEmpty(mCommonAddressItem.getCity())) {
                MyToast.showDialog(this, "请选择城市");
                return;
            }
            if (TextUtils.isEmpty(mCommonAddressItem.getAddrName())) {
                MyToast.showDialog(this, "请填写地址");
                return;
            }
            if (TextUtils.isEmpty(mCommonAddressItem.getStreet())) {
                MyToast.showDialog(this, "请填写街道、门牌号");
                return;
            }
            // The entry saved before for the same community (equal ids) is taken out, so it moves
            // to the front instead of being stored twice.
            addressList.remove(mCommonAddressItem);
            // 判断是否有5条 数据，如果有  就删除最后一条数据
            if (addressList.size() >= 5) {
                // For example, with 5 saved entries and the edited one not among them, the fifth
                // one at index 4 is dropped and the insert makes 5 again. If the edited entry was
                // already saved, removing it leaves 4 and nothing is dropped.
                addressList.remove(4);
            }
            // 在List中 第一个位置 添加一个地址数据
            addressList.add(0, mCommonAddressItem);

            // 保存 数据  到地址簿
            Gson gson = GsonFactory.getSingletonGson();
            String addrJson = gson.toJson(addressList);
            // Overwrites this user's whole stored list.
            DB.saveAddress(this, userId, addrJson);

            MyToast.showToast(this, "保存完成");
            finish();

        } else if (id == R.id.address_btn_delete) {
            // Nothing is validated here; if the entry was never saved, this removes nothing and
            // the list is written back as it was.
            addressList.remove(mCommonAddressItem);
            // 保存 数据  到地址簿
            Gson gson = GsonFactory.getSingletonGson();
            // Writes the list without this address and returns it to the caller under
            // "addressList".
            String addrJson = gson.toJson(addressList);

            DB.saveAddress(this, userId, addrJson);

            // 返回集合
            Intent intent = new Intent();
            intent.putExtra("addressList", addressList);
            setResult(RESULT_OK, intent);

            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The address picker returns a name and a location; the city and street are left
        // unchanged.
        if (requestCode == 1012 && resultCode == RESULT_OK) {
            // 设置地址
            String addrName = data.getStringExtra("address");
            AddrResult.ResultEntity.LocationEntity location = (AddrResult.ResultEntity.LocationEntity) data.getSerializableExtra("location");
            // 更新 地址信息
            mCommonAddressItem.setAddrName(addrName);
            mCommonAddressItem.setLocation(location);
            tvAddr.setText(addrName);
        } else if (requestCode == 1013 && resultCode == 200) {
            // 选择 城市
            String city = data.getStringExtra("cityName");
            mCommonAddressItem.setCity(city);

            // The old address and street are cleared, so none of them can be saved under the new
            // city.
            mCommonAddressItem.setAddr("");
            mCommonAddressItem.setAddrName("");
            mCommonAddressItem.setStreet("");

            tvCity.setText(city);
            tvAddr.setText("");
            // This goes through the watcher too, which again sets the street to "".
            etStreet.setText("");
        }

    }

    /**
     * 监听 街道
     */
    private class MyTextWatcher implements TextWatcher {


        @Override
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            // Empty text stores "" as the street.
            if (!TextUtils.isEmpty(sequence)) {

                String oldStreet = mCommonAddressItem.getStreet();
                String newStreet = sequence.toString();

                if (Util.containsEmoji(newStreet)) {
                    // Restoring the old text re-enters onTextChanged with oldStreet, which stores
                    // it unchanged, so the street keeps its last accepted value.
                    etStreet.setText(oldStreet);
                    MyToast.showToast(EditUsuallyAddressActivity.this, "不能输入表情");
                    return;
                }
                mCommonAddressItem.setStreet(newStreet);
            } else {
                mCommonAddressItem.setStreet("");
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
