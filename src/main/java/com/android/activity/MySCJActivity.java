/*
 * Lets the seller enter an extra amount to collect on an order and passes its sum with any amount
 * still owed on to ProceedsActivity. The order id, buyer id and owed amount arrive as intent
 * extras, and the input box is limited by a DecimalInputFilter. The pay button validates the entry
 * and then opens ProceedsActivity with request code 201. Cancelling there also closes this screen.
 */
package com.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.DecimalInputFilter;
import com.android.view.MyToast;

public class MySCJActivity extends MyBaseActivity {

    private EditText etBill;

    private String mOrderId;
    private String buyerId;
    private double tobeBill = 0;  //待收金额

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if(id == R.id.my_scj_btn_back){
            finish();
        }else if (id == R.id.my_scj_btn_pay){
            appendOrderBill();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_scj);

        // When recreated from saved state, the screen closes instead of rebuilding, since its
        // fields come only from the launching intent.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        mOrderId = getIntent().getStringExtra("order_id");
        buyerId = getIntent().getStringExtra("buyer_id");
        tobeBill = getIntent().getDoubleExtra("tobe_paid_bill", 0);

        findViewById(R.id.my_scj_btn_back).setOnClickListener(this);
        findViewById(R.id.my_scj_btn_pay).setOnClickListener(this);

        // The owed-amount row appears only when there is something positive still to be paid.
        if(tobeBill > 0){
            findViewById(R.id.my_scj_tobe_bill_layout).setVisibility(View.VISIBLE);
            TextView tvTobeBill = (TextView) findViewById(R.id.my_scj_tv_tobe_bill);
            tvTobeBill.setText(Util.getDecimalFormat00().format(tobeBill) + "元");
        }

        etBill = (EditText) findViewById(R.id.my_scj_et_bill);
        etBill.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});
    }

    //附加订单收取金额
    private void appendOrderBill(){
        double bill = 0;
        String billStr = etBill.getText().toString();
        // An empty box is accepted only when an amount is already owed. bill then stays 0, and
        // only that amount is sent on.
        if(TextUtils.isEmpty(billStr)){
            if(tobeBill == 0){
                MyToast.showToast(this, "请输入收取金额");
                return;
            }
        }else{
            try{
                bill = Double.parseDouble(billStr);
            }catch (NumberFormatException e){
                MyToast.showToast(this, "请输入正确的金额");
                return;
            }
        }

        // Amounts at or below 0.009 count as nothing. Entering 0 with nothing owed is rejected,
        // while entering 0 with 30 owed goes on with 30.
        if(bill <= 0.009 && tobeBill == 0){
            MyToast.showToast(this, "请输入收取金额");
            return;
        }

        //增加收款明细
        Intent intent = new Intent(this, ProceedsActivity.class);
        intent.putExtra("order_id",mOrderId);
        intent.putExtra("buyer_id",buyerId);
        // The sum of both amounts is sent: entering 12.5 with 30 owed sends 42.5.
        intent.putExtra("tobePaidBill",bill + tobeBill);
        startActivityForResult(intent,201);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This screen also closes when the next one is backed out of.
        if(requestCode == 201 && resultCode == RESULT_CANCELED){
            finish();
        }
    }
}
