/*
 * Lets the user edit the unit price of one line item in an order and submit the whole price list.
 * The list, order id and item index arrive as intent extras. MyMoneyTextWatcher keeps the price
 * field to at most five integer digits and two decimals, and it refreshes the shown total after
 * every edit. On submit, the edited price is rounded and written into the shared Price object, and
 * the complete list is sent through OrderManager.modifyOrder.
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

import com.android.bean.Price;
import com.android.control.manager.OrderManager;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.MyDownloadListener;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

public class ModifyOrderPriceActivity extends MyBaseActivity {
    private EditText etPrice;
    private TextView tvCount;
    private TextView tvTotal;
    /**
     * Deserialized from the "prices" extra. The item at index is changed in place on submit, and
     * the whole list is then sent, so the other items go out unchanged.
     */
    private ArrayList<Price> prices;
    private String orderId;
    /**
     * Defaults to 0 when the extra is missing; onCreate reads prices.get(index) without a bounds
     * check.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_order_price);

        Intent intent = getIntent();
        prices = (ArrayList<Price>) intent.getSerializableExtra("prices");
        orderId = intent.getStringExtra("orderId");
        index = intent.getIntExtra("index", 0);

        findViewById(R.id.modify_order_btn_back).setOnClickListener(this);
        findViewById(R.id.modify_order_btn_submit).setOnClickListener(this);
        etPrice = (EditText) findViewById(R.id.modify_order_et_price);
        tvCount = (TextView) findViewById(R.id.modify_order_tv_count);
        tvTotal = (TextView) findViewById(R.id.modify_order_tv_total);
        //最多五位整数，最多两位小数
        etPrice.addTextChangedListener(new MyMoneyTextWatcher());

        Price price = prices.get(index);

        tvCount.setText(String.valueOf(price.getQuantity()));
        // Setting this text fires the watcher, which also fills in the total the first time.
        etPrice.setText(String.valueOf(price.getPrice()));
    }

    /**
     * Multiplies the typed price by the quantity shown, for example "12.5" times "3" gives 37.5,
     * then formats it with Util.priceFormat. An empty or unparsable field leaves the total at 0
     * instead of throwing.
     */
    private void refreshTotalPrice() {
        String countStr = etPrice.getText().toString().trim();
        String numberStr = tvCount.getText().toString().trim();
        double total = 0;
        try {
            total = Double.parseDouble(countStr) * Integer.parseInt(numberStr);
        } catch (Exception e) {
        }
        tvTotal.setText(Util.priceFormat(total));
    }

    private class MyMoneyTextWatcher implements TextWatcher {
        public MyMoneyTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Each setText call inside this method fires it again with the corrected text, and those
         * nested calls also run refreshTotalPrice. Corrections therefore happen one step at a time
         * until the text passes every check.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                String text = s.toString();
                if (text.contains(".")) {
                    // A leading dot becomes "0.", for example ".5" becomes "0.5", with the cursor
                    // moved to the end.
                    if (text.startsWith(".")) {
                        text = "0" + text;
                        etPrice.setText(text);
                        etPrice.setSelection(text.length());
                        return;
                    }
                    // index is the dot's position plus 3, which is the largest length that allows
                    // two decimals. For "12.345" the dot is at 2, so index is 5; the length of 6
                    // is over it, so the last character is dropped, giving "12.34".
                    int index = text.indexOf(".") + 3;
                    if (text.length() > index) {
                        text = text.substring(0, text.length() - 1);
                        //保留两位小数
                        etPrice.setText(text);
                        etPrice.setSelection(text.length());
                        MyToast.showToast(ModifyOrderPriceActivity.this, "输入的金额超出范围");
                    }
                    // index above 8 means the dot sits past position 5, so there are more than
                    // five integer digits. For "123456.7" the dot is at 6 and index is 9. The
                    // character just typed at start is then removed.
                    if (index > 8) {
                        text = text.substring(0, start) + text.substring(start + 1);
                        etPrice.setText(text);
                        if (start <= text.length()) {
                            etPrice.setSelection(start);
                        }
                        MyToast.showToast(ModifyOrderPriceActivity.this, "输入的金额超出范围");
                    }
                } else if (text.length() > 5) {  //没有小数点时,大于5位表示整数位数超出范围
                    text = text.substring(0, 5);
                    etPrice.setText(text);
                    etPrice.setSelection(text.length());
                    MyToast.showToast(ModifyOrderPriceActivity.this, "输入的金额超出范围");
                } else if (text.startsWith("0") && text.length() > 1) {
                    text = text.substring(1);
                    etPrice.setText(text);
                    etPrice.setSelection(text.length());
                }
            }
            refreshTotalPrice();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.modify_order_btn_back) {
            finish();
        } else if (id == R.id.modify_order_btn_submit) {
            //校验
            String priceStr = etPrice.getText().toString().trim();
            if (TextUtils.isEmpty(priceStr)) {
                MyToast.showDialog(this, "请输入价格");
                return;
            }
            double price;
            try {
                // Rounded half-up to two decimals through BigDecimal before it is stored; the
                // watcher already limits input to two decimals.
                price = Double.parseDouble(priceStr);
                BigDecimal b = new BigDecimal(price);
                price = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            } catch (NumberFormatException e) {
                MyToast.showDialog(this, "输入价格不正确");
                return;
            }

            String countStr = tvCount.getText().toString().trim();
            int count = Integer.parseInt(countStr);
            // The quantity shown comes from the original Price, so a value below 1 is rejected
            // before the shared object is changed.
            if (count < 1) {
                MyToast.showDialog(this, "输入数量不正确");
                return;
            }
            // Changes the Price held in prices itself, so the list sent by submit carries the new
            // values even if the request later fails.
            Price temp = prices.get(index);
            temp.setPrice(price);
            temp.setQuantity(count);

            submit();
        }
    }

    /**
     * 提交修改
     */
    private void submit() {
        // The progress dialog is closed in both callbacks; the screen only finishes on success,
        // while a failure shows the message and keeps the screen open.
        showProgressDialog();
        OrderManager.getInstance(this).modifyOrder(orderId, prices, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject result) {
                cancelProgressDialog();
                MyToast.showToast(ModifyOrderPriceActivity.this, "修改成功");
                finish();
            }

            @Override
            public void onFail(String msg, int errorCode, boolean isRespServer) {
                MyToast.showDialog(ModifyOrderPriceActivity.this, msg);
                cancelProgressDialog();
            }
        });
    }

}
