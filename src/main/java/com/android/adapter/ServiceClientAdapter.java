/*
 * Supplies rows of clients to an AdapterView such as a ListView. Each row shows a rounded avatar,
 * the nickname, city and area, and a VIP badge chosen from the partner type. Rows are recycled
 * through convertView, with a ViewHolder kept in the view's tag, so every view that varies by row
 * is set on each call.
 */
package com.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.bean.Client;
import com.android.control.MyImageLoader;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.text.DecimalFormat;
import java.util.List;

public class ServiceClientAdapter extends BaseAdapter {
    private Context context;
    private List<Client> objects;
    private LayoutInflater mLayoutInflater;
    private DecimalFormat priceFormat;

    public ServiceClientAdapter(Context context, List<Client> objects) {
        this.context = context;
        this.objects = objects;
        this.mLayoutInflater = LayoutInflater.from(context);
        priceFormat = Util.getDecimalFormat();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, and getItem then returns null.
        if (objects == null) return 0;
        return this.objects.size();
    }

    @Override
    public Object getItem(int position) {
        if (objects == null) return null;
        return this.objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot rather than to a client.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Client client = objects.get(position);
        View view;
        ViewHolder holder;
        // The first use of a row inflates the layout and caches its child views in a holder stored
        // as the view's tag; later calls reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mLayoutInflater
                    .inflate(R.layout.layout_item_service_client, null);
            holder.mImgIcon = (ImageView) view
                    .findViewById(R.id.item_service_client_tv_icon);
            holder.mTextNick = (TextView) view
                    .findViewById(R.id.item_service_client_tv_nick);
            holder.ivVip = view.findViewById(R.id.item_service_client_iv_vip);
            holder.mTextCity = (TextView) view
                    .findViewById(R.id.item_service_client_tv_city);
            holder.topLine =  view.findViewById(R.id.item_service_client_top_line);
            holder.topLine10 =  view.findViewById(R.id.item_service_client_top_line10);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The first row shows topLine10 and hides topLine; every other row does the reverse.
        if(position==0){
            holder.topLine10.setVisibility(View.VISIBLE);
            holder.topLine.setVisibility(View.GONE);
        }else {
            holder.topLine10.setVisibility(View.GONE);
            holder.topLine.setVisibility(View.VISIBLE);
        }

        MyImageLoader.getInstance().loadRoundImagePH(context, client.getIcon_path(), R.mipmap.icon_head_comment, 5, holder.mImgIcon);
        holder.mTextNick.setText(client.getNickname());
        // City and area each pass through getStringDefaultEmpty and are then joined with one
        // space.
        holder.mTextCity.setText(String.format("%s %s", MyTextUtil.getStringDefaultEmpty(client.getCity()),MyTextUtil.getStringDefaultEmpty(client.getArea())));

        String partnerType = client.getPartnerType();
        // Five partner types map to badge icons 4 down to 0, in the order CITY_VIP, COUNTY_VIP,
        // COMMUNITY_VIP, VIP1, VIP0. Any other type, including null, hides the badge.
        if(TextUtils.equals(partnerType,"CITY_VIP")){
            holder.ivVip.setVisibility(View.VISIBLE);
            holder.ivVip.setImageResource(R.mipmap.img_vip_level_icon_4);
        }else if(TextUtils.equals(partnerType,"COUNTY_VIP")){
            holder.ivVip.setVisibility(View.VISIBLE);
            holder.ivVip.setImageResource(R.mipmap.img_vip_level_icon_3);
        }else if(TextUtils.equals(partnerType,"COMMUNITY_VIP")){
            holder.ivVip.setVisibility(View.VISIBLE);
            holder.ivVip.setImageResource(R.mipmap.img_vip_level_icon_2);
        }else if(TextUtils.equals(partnerType,"VIP1")){
            holder.ivVip.setVisibility(View.VISIBLE);
            holder.ivVip.setImageResource(R.mipmap.img_vip_level_icon_1);
        }else if(TextUtils.equals(partnerType,"VIP0")){
            holder.ivVip.setVisibility(View.VISIBLE);
            holder.ivVip.setImageResource(R.mipmap.img_vip_level_icon_0);
        }else{
            holder.ivVip.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Field holder filled once at inflation and reused whenever the row view is recycled.
     */
    private class ViewHolder {
        public ImageView mImgIcon;
        public TextView mTextNick;
        public ImageView ivVip;
        public TextView mTextCity;
        public View topLine10;
        public View topLine;
    }
}
