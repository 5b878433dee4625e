/*
 * Lets the user pick one of several accounts passed in the launching intent and returns the chosen
 * one to the caller. The users list comes from the users extra and feeds a RecyclerView whose rows
 * show each account's service title. Tapping a row stores its position in selectedIndex, redraws
 * the list to move the highlight and enables the confirm button. Confirm then puts the selected
 * User in the result intent under the key user with RESULT_OK and finishes.
 */
package com.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.bean.User;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.util.ArrayList;

public class LoginSubServiceActivity extends MyBaseActivity {
    private Button btnConfirm;
    /**
     * Read once from the intent; a missing extra leaves it null and the list empty.
     */
    private ArrayList<User> users;
    /**
     * Position of the chosen row in users; -1 means nothing is chosen yet, which keeps confirm
     * inert.
     */
    private int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusbarStyle = 1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sub_service);

        users = (ArrayList<User>) getIntent().getSerializableExtra("users");
        btnConfirm = (Button) findViewById(R.id.lss_btn_confirm);
        btnConfirm.setOnClickListener(this);
        // Confirm starts disabled and half transparent until a row is tapped.
        btnConfirm.setEnabled(false);
        btnConfirm.setAlpha(0.5f);

        RecyclerView recyclerView = findViewById(R.id.lss_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets 10 dp of space below it.
        final int padding = DisplayUtil.dip2px(this, 10);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.bottom = padding;
            }
        });
        recyclerView.setAdapter(new MyAdapter());
    }

    @Override
    protected void myOnClick(View view) {
        if (view.getId() == R.id.lss_btn_confirm) {
            // With no selection the click does nothing, even though the button is also disabled
            // until a row is tapped.
            if (selectedIndex != -1) {
                Intent intent = new Intent();
                intent.putExtra("user", users.get(selectedIndex));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {


        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_sub_user_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyAdapter.ViewHolder holder, int position) {
            // The position is stored on the row's text view so the click listener, created once
            // per ViewHolder, reads the current row after the view is recycled.
            holder.tv.setTag(position);
            // The selected row gets blue text, a blue border and a visible check mark; every other
            // row is reset, since a recycled view may still carry an earlier highlight.
            if (selectedIndex == position) {
                holder.tv.setTextColor(ContextCompat.getColor(LoginSubServiceActivity.this,R.color.text_4));
                holder.tv.setBackgroundResource(R.drawable.btn_border_r5_blue);
                holder.iv.setVisibility(View.VISIBLE);
            } else {
                holder.tv.setTextColor(ContextCompat.getColor(LoginSubServiceActivity.this,R.color.text_1));
                holder.tv.setBackgroundResource(R.drawable.view_bg_r5_white);
                holder.iv.setVisibility(View.GONE);
            }
            holder.tv.setText(users.get(position).getServiceTitle());
        }

        @Override
        public int getItemCount() {
            return users == null ? 0 : users.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView tv;
            private final ImageView iv;

            public ViewHolder(View view) {
                super(view);
                tv = (TextView) view.findViewById(R.id.lsu_item_tv_name);
                iv = (ImageView) view.findViewById(R.id.lsu_item_iv_checkbox);
                // Rapid repeat taps are ignored. A tap on row 2 sets selectedIndex to 2, rebinds
                // every row so only row 2 is highlighted, and enables confirm, which then returns
                // users.get(2).
                tv.setOnClickListener(v -> {
                    if (Util.isFastDoubleClick()) {
                        return;
                    }
                    selectedIndex = (int) v.getTag();
                    MyAdapter.this.notifyDataSetChanged();

                    btnConfirm.setEnabled(true);
                    btnConfirm.setAlpha(1.0f);
                });
            }
        }
    }
}
