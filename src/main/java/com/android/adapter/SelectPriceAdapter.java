/*
 * Lists purchasable price items, each with a picture, name, description, unit price and a quantity
 * stepper. The minus and add buttons edit the Price object inside the shared list and report the
 * new quantity to ServiceManager through refreshTempPriceCount. They then redraw the whole list
 * and call the optional OnRefreshViewListener, so the host can update its own views. Button clicks
 * find their item through position tags set at each bind.
 */
package com.android.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyAlertDialog;
import com.android.bean.Price;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class SelectPriceAdapter extends RecyclerView.Adapter<SelectPriceAdapter.ViewHolder> {
    private Context mContext;
    private List<Price> lists;
    private OnRefreshViewListener mListener;
    private final DecimalFormat df;

    public SelectPriceAdapter(Context context, List<Price> lists, OnRefreshViewListener listener) {
        this.mContext = context;
        this.lists = lists;
        this.mListener = listener;
        df = Util.getDecimalFormat();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_item_select_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Price price = lists.get(position);
        MyImageLoader.getInstance().loadRoundImageE(mContext,price.getPicUrl(), R.mipmap.img_pic_default,5, holder.ivPic);
        holder.tvName.setText(MyTextUtil.getStringDefaultEmpty(price.getName()));
        // Quick-price items get an icon to the left of the name. setCompoundDrawables needs
        // explicit bounds, so they are taken from the drawable's minimum size. The else branch
        // clears any icon a recycled holder may still carry.
        if(price.isQuickPrice()){
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.img_price_direct_election_icon);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            holder.tvName.setCompoundDrawables(drawable,null,null,null);
        }else{
            holder.tvName.setCompoundDrawables(null,null,null,null);
        }
        holder.tvDesc.setText(price.getDescription());
        holder.tvBill.setText(df.format(price.getPrice()));
        holder.tvUnit.setText(MyTextUtil.getStringDefaultEmpty(price.getPriceUnit()));
        int quantity = price.getQuantity();
        // A zero quantity shows an empty count and hides the minus button, so the stepper starts
        // from the add button alone.
        if(quantity>0){
            holder.tvCount.setText(String.valueOf(quantity));
            holder.btnSub.setVisibility(View.VISIBLE);
        }else {
            holder.tvCount.setText("");
            holder.btnSub.setVisibility(View.GONE);
        }
        // Both button listeners read these tags to find the Price they act on.
        holder.btnSub.setTag(position);
        holder.btnAdd.setTag(position);
    }

    @Override
    public int getItemCount() {
        if(lists == null) return 0;
        return lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final ImageView ivPic;
        private final TextView tvName;
        private final TextView tvDesc;
        private final TextView tvBill;
        private final TextView tvUnit;
        private final TextView tvCount;
        private final ImageView btnSub;
        private final ImageView btnAdd;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ivPic = itemView.findViewById(R.id.item_sp_iv_pic);
            this.tvName = itemView.findViewById(R.id.item_sp_tv_name);
            this.tvDesc = itemView.findViewById(R.id.item_sp_tv_desc);
            this.tvBill = itemView.findViewById(R.id.item_sp_tv_bill);
            this.tvUnit = itemView.findViewById(R.id.item_sp_tv_unit);
            this.tvCount = itemView.findViewById(R.id.item_sp_tv_count);
            this.btnSub = itemView.findViewById(R.id.item_sp_iv_sub);
            this.btnAdd = itemView.findViewById(R.id.item_sp_iv_add);
            this.btnSub.setOnClickListener(v -> {
                int i = (int) v.getTag();
                Price price = lists.get(i);
                int quantity = price.getQuantity() - 1;
                // Quantity never drops below zero; for example, 1 becomes 0, and the redraw then
                // hides the minus button.
                price.setQuantity(quantity<0?0:quantity);
                ServiceManager.getInstance(mContext).refreshTempPriceCount(price);//修改数量
                // The whole list is redrawn, not just the changed row, before the host is
                // notified.
                notifyDataSetChanged();
                if(mListener!=null) mListener.onRefresh();
            });
            this.btnAdd.setOnClickListener(v -> {
                int i = (int) v.getTag();
                Price price = lists.get(i);
                int quantity = price.getQuantity() + 1;//当前数量
                int minCount = price.getMinBuyNumInt();//最少购买数
                // A minimum below 1 is treated as 1, so the first tap from 0 yields at least 1
                // unless the limit is lower.
                if(minCount<1) minCount = 1;//防止数据错误，修复
                int limitNum = price.getLimitNum();//限购数量
                //小于最少购买数，使用最少购买数
                if(quantity<=minCount) quantity=minCount;
                // Going past the limit clamps to it and builds a MyAlertDialog whose title states
                // the per-order limit.
                if(quantity>limitNum){
                    quantity = limitNum;
                    //提示框
                    MyAlertDialog alertDialog = new MyAlertDialog(mContext);
                    alertDialog.setTitle(String.format(Locale.CHINA,"该项目每单限购%d份",limitNum));
                    alertDialog.setMessage("如需购买更多，请分成多次下单");
                    alertDialog.setPositiveButton("我知道了",null);
                    alertDialog.setCanceledOnTouchOutside(false);
                }
                price.setQuantity(quantity);
                ServiceManager.getInstance(mContext).refreshTempPriceCount(price);//修改数量
                notifyDataSetChanged();
                if(mListener!=null) mListener.onRefresh();
            });
        }
    }

    /**
     * Implemented by the host to react after any quantity change; a null listener is allowed and
     * is skipped.
     */
    public interface OnRefreshViewListener {
        void onRefresh();
    }
}
