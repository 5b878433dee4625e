/*
 * Shows the shop contract layout with no further setup; myOnClick is empty, so any click routed to
 * it does nothing.
 */
package com.android.activity;

import android.os.Bundle;
import android.view.View;

import com.android.daowaymerchant.R;

public class ShopContractActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_contract);
    }

    @Override
    protected void myOnClick(View paramView) {

    }
}
