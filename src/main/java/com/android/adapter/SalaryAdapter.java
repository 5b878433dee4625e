/*
 * Renders a RecyclerView list of salary settlement records. Each row shows the settlement and
 * crediting state, a signed technician payout, the assigned technician and the order the payout
 * came from. The adapter keeps the caller's list reference, so each row reflects whatever its
 * Salary object holds at bind time. In selection mode a row tap flips the record's selected flag
 * and triggers a payload rebind that only redraws the check icon; otherwise a tap opens
 * SalaryInfoActivity with the row's order id. The mode is set once, when the adapter is
 * constructed.
 */
package com.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.SalaryInfoActivity;
import com.android.bean.Salary;
import com.android.control.MyImageLoader;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SalaryAdapter extends RecyclerView.Adapter<SalaryAdapter.ViewHolder> {
    /**
     * Shared number format from Util, used both for the payout amount and for the order total.
     */
    private final DecimalFormat df;
    private Context context;
    private ArrayList<Salary> lists;
    /**
     * Fixed at construction; it decides whether check icons are shown and what a row tap does.
     */
    private boolean isSelectedMode;
    /**
     * Formats creation times as year-month-day hour:minute.
     */
    private SimpleDateFormat sdf;

    public SalaryAdapter(Context context, ArrayList<Salary> lists,
                         boolean isSelectedMode) {
        this.context = context;
        this.lists = lists;
        this.isSelectedMode = isSelectedMode;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        df = Util.getDecimalFormat();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_salary_settlement_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Partial-bind path. An empty payload list falls through to the full bind via the superclass.
     * Any payload, such as the 0 sent by the row click listener, only swaps the check icon, so the
     * rest of the row is not redrawn.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }else {
            Salary salary = lists.get(position);
            holder.ivCheck.setImageResource(salary.isSelected() ? R.mipmap.img_designate_tech_item_check_1 : R.mipmap.img_designate_tech_item_check_2);
        }
    }

    /**
     * Full bind of one row. Holders are recycled across positions, so each varying view is set in
     * every branch except where noted below.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Salary salary = lists.get(position);
        // The tag carries this row's position to the click listener in ViewHolder, which reads it
        // back when the row is tapped.
        holder.itemLayout.setTag(position);
        // Only the first row draws the top divider.
        holder.topLine.setVisibility(position ==0 ? View.VISIBLE : View.GONE);
        if(isSelectedMode){
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.ivCheck.setImageResource(salary.isSelected() ? R.mipmap.img_designate_tech_item_check_1 : R.mipmap.img_designate_tech_item_check_2);
        }else{
            holder.ivCheck.setVisibility(View.GONE);
        }

        setSalaryStatus(holder.tvStatus_s,salary.getStatus());
        // A positive credited time marks the record as credited; zero or a negative value shows it
        // as not yet credited.
        if(salary.getInaccounttime()>0L){
            //已入账
            holder.tvStatus_a.setText("已入账");
            holder.tvStatus_a.setTextColor(ContextCompat.getColor(context,R.color.text_4));
            holder.tvStatus_a.setBackgroundResource(R.drawable.view_stroke_r3_blue);
        }else {
            //未入账
            holder.tvStatus_a.setText("未入账");
            holder.tvStatus_a.setTextColor(ContextCompat.getColor(context,R.color.text_5));
            holder.tvStatus_a.setBackgroundResource(R.drawable.view_stroke_r3_red);
        }
        holder.tvTime.setText(sdf.format(new Date(salary.getCreatetime())));
        double techSalary = salary.getTechSalary();
        // The sign is shown by a separate minus view while tvBill gets the absolute value. For
        // example, -12.5 makes the minus visible and tvBill shows 12.5 as rendered by df. Zero
        // counts as non-negative.
        holder.tvBillMinus.setVisibility(techSalary>=0?View.GONE:View.VISIBLE);
        // Only settled ("PASS") records draw the amount and its sign views in text_1; every other
        // status uses text_5.
        if(TextUtils.equals(salary.getStatus(),"PASS")){
            holder.tvBillMinus.setTextColor(ContextCompat.getColor(context,R.color.text_1));
            holder.tvBillSing.setTextColor(ContextCompat.getColor(context,R.color.text_1));
            holder.tvBill.setTextColor(ContextCompat.getColor(context,R.color.text_1));
        }else{
            holder.tvBillMinus.setTextColor(ContextCompat.getColor(context,R.color.text_5));
            holder.tvBillSing.setTextColor(ContextCompat.getColor(context,R.color.text_5));
            holder.tvBill.setTextColor(ContextCompat.getColor(context,R.color.text_5));
        }
        holder.tvBill.setText(df.format(Math.abs(techSalary)));
        // An empty technician id means no technician is assigned. The row then shows the default
        // avatar and a placeholder name, and hides both account views.
        if(MyTextUtil.isEmptyString(salary.getTechDwid())){
            holder.ivTechPic.setImageResource(R.mipmap.img_tech_list_default_icon);
            holder.tvTechName.setText("未指派技师");
            holder.ivTechAccount.setVisibility(View.GONE);
            holder.tvTechNoAccount.setVisibility(View.GONE);
        }else{
            MyImageLoader.getInstance().loadCircleImagePH(context,salary.getTechWorkPhoto(),R.mipmap.img_tech_list_default_icon,holder.ivTechPic);
            holder.tvTechName.setText(MyTextUtil.getStringDefaultEmpty(salary.getTechName()));
            // The payout-method icon is shown only for settled records, picked from the record
            // type. tvTechNoAccount is hidden in every branch here.
            if(TextUtils.equals(salary.getStatus(),"PASS")){
                holder.tvTechNoAccount.setVisibility(View.GONE);
                // A type other than alipay, xbx or service sets nothing, so ivTechAccount keeps
                // whatever visibility and image the recycled holder last had.
                String type = salary.getType();
                if(TextUtils.equals(type,"alipay")){
                    holder.ivTechAccount.setVisibility(View.VISIBLE);
                    holder.ivTechAccount.setImageResource(R.mipmap.img_settlement_mode_alipay);
                }else if(TextUtils.equals(type,"xbx")){
                    holder.ivTechAccount.setVisibility(View.VISIBLE);
                    holder.ivTechAccount.setImageResource(R.mipmap.img_settlement_mode_bank);
                }else if(TextUtils.equals(type,"service")){
                    holder.ivTechAccount.setVisibility(View.VISIBLE);
                    holder.ivTechAccount.setImageResource(R.mipmap.img_settlement_mode_offline);
                }
            }else{
                holder.ivTechAccount.setVisibility(View.GONE);
                holder.tvTechNoAccount.setVisibility(View.GONE);
            }
        }
        holder.tvTechCity.setText(MyTextUtil.getStringDefaultEmpty(salary.getCity()));
        holder.tvTechPriceName.setText(MyTextUtil.getStringDefaultEmpty(salary.getPriceName()));

        int orderStatus = salary.getOrderStatus();
        // Order statuses 2, 6, 7, 8 and 10 are drawn in text_4, and all others in text_desc.
        if (orderStatus == 2 || orderStatus == 6 || orderStatus == 7 || orderStatus == 8 || orderStatus == 10) {
            holder.tvTechOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.text_4));
        }else{
            holder.tvTechOrderStatus.setTextColor(ContextCompat.getColor(context, R.color.text_desc));
        }

        holder.tvTechOrderStatus.setText(MyTextUtil.getStringDefaultEmpty(salary.getOrderStatusDesc()));
        holder.tvTechOrderId.setText(salary.getOrderId());
        // The displayed order total sums the base bill, both append amounts, the extra fee and the
        // fix fee. For example, 100 + 20 + 0 + 5 + 10 gives 135, which is shown as df's rendering
        // of 135 followed by 元.
        double bill = salary.getBill()
                +salary.getAppendBill()
                +salary.getAppendCustomBill()
                +salary.getExtraFee()
                +salary.getFixFee();
        holder.tvTechOrderBill.setText(String.format("%s元",df.format(bill)));
    }

    /**
     * Maps the settlement status to a label and a coloured background. NEW, PASS, PENDING,
     * NOT_PASS and ERROR each have a label, and the last two share the red background. Any other
     * value, including null, sets nothing, so the view keeps the text and background of the row it
     * last showed.
     */
    private void setSalaryStatus(TextView tvStatus, String status){
        if(TextUtils.equals(status,"NEW")){
            tvStatus.setText("待结算");
            tvStatus.setBackgroundResource(R.drawable.view_shape_r3_orange_bg);
        }else if(TextUtils.equals(status,"PASS")){
            tvStatus.setText("已结算");
            tvStatus.setBackgroundResource(R.drawable.view_shape_r3_blue_bg);
        }else if(TextUtils.equals(status,"PENDING")){
            tvStatus.setText("结算中");
            tvStatus.setBackgroundResource(R.drawable.view_shape_r3_green_bg);
        }else if(TextUtils.equals(status,"NOT_PASS")){
            tvStatus.setText("结算失败");
            tvStatus.setBackgroundResource(R.drawable.view_shape_r3_red_bg);
        }else if(TextUtils.equals(status,"ERROR")){
            tvStatus.setText("提交失败");
            tvStatus.setBackgroundResource(R.drawable.view_shape_r3_red_bg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if(lists==null) return 0;
        return lists.size();
    }

    /**
     * Declared non-static so the click listener can reach the adapter's list, mode and context.
     * Each holder registers its listener once and relies on the position tag written at each bind.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{
        private final View topLine;
        private final ImageView ivCheck;
        private final View itemLayout;
        private final TextView tvStatus_s;
        private final TextView tvStatus_a;
        private final TextView tvTime;
        private final TextView tvBillMinus;
        private final TextView tvBillSing;
        private final TextView tvBill;
        private final ImageView ivTechPic;
        private final TextView tvTechName;
        private final ImageView ivTechAccount;
        private final TextView tvTechNoAccount;
        private final TextView tvTechCity;
        private final TextView tvTechPriceName;
        private final TextView tvTechOrderBill;
        private final TextView tvTechOrderId;
        private final TextView tvTechOrderStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.topLine = itemView.findViewById(R.id.item_ss_top_line);
            this.ivCheck = itemView.findViewById(R.id.item_ss_iv_checkbox);
            this.itemLayout = itemView.findViewById(R.id.item_ss_layout);
            this.tvStatus_s = itemView.findViewById(R.id.item_ss_tv_s_status);
            this.tvStatus_a = itemView.findViewById(R.id.item_ss_tv_a_status);
            this.tvTime = itemView.findViewById(R.id.item_ss_tv_time);
            this.tvBillMinus = itemView.findViewById(R.id.item_ss_tv_bill_minus);
            this.tvBillSing = itemView.findViewById(R.id.item_ss_tv_bill_sign);
            this.tvBill = itemView.findViewById(R.id.item_ss_tv_bill);
            this.ivTechPic = itemView.findViewById(R.id.item_ss_tech_iv_pic);
            this.tvTechName = itemView.findViewById(R.id.item_ss_tech_tv_name);
            this.ivTechAccount = itemView.findViewById(R.id.item_ss_tech_iv_account);
            this.tvTechNoAccount = itemView.findViewById(R.id.item_ss_tech_tv_no_account);
            this.tvTechCity = itemView.findViewById(R.id.item_ss_tech_tv_city);
            this.tvTechPriceName = itemView.findViewById(R.id.item_ss_tech_tv_price_name);
            this.tvTechOrderBill = itemView.findViewById(R.id.item_ss_tech_tv_order_bill);
            this.tvTechOrderId = itemView.findViewById(R.id.item_ss_tech_tv_order_id);
            this.tvTechOrderStatus = itemView.findViewById(R.id.item_ss_tech_tv_order_status);
            // Reads the position from the tag written in onBindViewHolder; the cast needs the row
            // to have been bound at least once.
            this.itemLayout.setOnClickListener(v -> {
                int index = (int) v.getTag();
                if(isSelectedMode){
                    Salary salary = lists.get(index);
                    salary.setSelected(!salary.isSelected());
                    // Passing a payload routes the redraw through the three-argument
                    // onBindViewHolder, which only updates the check icon.
                    notifyItemChanged(index,0);
                }else {
                    Intent intent = new Intent(context, SalaryInfoActivity.class);
                    // The detail screen receives only the order id, under the "order_id" key.
                    intent.putExtra("order_id",lists.get(index).getOrderId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
