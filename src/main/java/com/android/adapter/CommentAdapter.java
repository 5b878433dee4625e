/*
 * Adapts a list of Comment objects into list rows that show the reviewer's avatar, nickname, a
 * five-star rating, the comment text, up to four thumbnail pictures, the date and either the
 * merchant's reply or a reply button. The constructor precomputes the reply colour, the date
 * format and a square thumbnail size, then getView inflates each row once and caches its views in
 * a ViewHolder stored as the row's tag. The caller's click listener is attached to every
 * thumbnail, and each thumbnail's tag carries the comment's full image path for it. The reply
 * button opens CommentReplyActivity for a result, so the Context must be an Activity.
 */
package com.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.activity.CommentReplyActivity;
import com.android.bean.Comment;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows are recycled by the list, so getView rebinds every view on each call.
 */
public class CommentAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * The comment list is held by reference, not copied, and may be null, which getCount and
     * getItem treat as empty.
     */
    private List<Comment> mObjects;
    /**
     * Shared by all four thumbnails of every row; it reads the image path from the clicked view's
     * tag.
     */
    private View.OnClickListener onClickListener;
    /**
     * Foreground colour for the reply prefix, read once from resources rather than per row.
     */
    private int color_2;
    /**
     * Day-only pattern with a fixed locale, so dates do not change with the device language.
     */
    private SimpleDateFormat mDateFormat;
    //评价图片的宽度
    private int imgWH;

    public CommentAdapter(Context context, List<Comment> objects, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.mObjects = objects;
        this.onClickListener = onClickListener;
        this.color_2 = ContextCompat.getColor(context, R.color.text_theme_color);
        this.mLayoutInflater = LayoutInflater.from(context);
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Four square thumbnails share whatever width is left after the 95 offset; for example a
        // 1080 px screen with the offset converted to 285 px gives (1080 - 285) / 4 = 198 px each,
        // with integer division dropping any remainder.
        imgWH = (Util.getScreenWidth(mContext) - DisplayUtil.dip2px(context, 95)) / 4;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows rather than throwing.
        if (mObjects == null)
            return 0;
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list; an out-of-range position on a non-null list still throws.
        if (mObjects == null)
            return null;
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with a comment if the list changes.
        return position;
    }

    /**
     * Row setup that does not depend on the comment (lookups, sizes, listeners) runs only when a
     * new row is inflated; everything below that point runs for every position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the layout's root params are not applied from the
            // parent.
            convertView = mLayoutInflater.inflate(R.layout.layout_item_comment, null);
            holder.icon = convertView.findViewById(R.id.item_comment_iv_icon);
            holder.mTextNick = convertView.findViewById(R.id.item_comment_text_comment_nick);
            //回复按钮
            holder.mImgBtn = convertView.findViewById(R.id.item_comment_btn_reply);
            //回复评论布局
            holder.mReplyCommentLayout = convertView.findViewById(R.id.item_comment_reply_layout);
            //回复语
            holder.mTextReplyComment = convertView.findViewById(R.id.item_comment_tv_reply);
            holder.mTextComment = convertView.findViewById(R.id.item_comment_text_comment);
            holder.mTextTime = convertView.findViewById(R.id.item_comment_text_comment_time);
            //评价图片区域
            holder.mPicLayout = convertView.findViewById(R.id.item_comment_pic_layout);
            holder.ivPic_1 = convertView.findViewById(R.id.item_comment_iv_pic_1);
            holder.ivPic_2 = convertView.findViewById(R.id.item_comment_iv_pic_2);
            holder.ivPic_3 = convertView.findViewById(R.id.item_comment_iv_pic_3);
            holder.ivPic_4 = convertView.findViewById(R.id.item_comment_iv_pic_4);

            holder.star_1 = convertView.findViewById(R.id.service_details_img_star_1);
            holder.star_2 = convertView.findViewById(R.id.service_details_img_star_2);
            holder.star_3 = convertView.findViewById(R.id.service_details_img_star_3);
            holder.star_4 = convertView.findViewById(R.id.service_details_img_star_4);
            holder.star_5 = convertView.findViewById(R.id.service_details_img_star_5);

            //设置图片宽高
            ViewGroup.LayoutParams params = holder.ivPic_1.getLayoutParams();
            // Thumbnail sizing is applied once per inflated row, since imgWH never changes after
            // construction.
            params.width = imgWH;
            params.height = imgWH;
            holder.ivPic_1.setLayoutParams(params);

            ViewGroup.LayoutParams params_2 = holder.ivPic_2.getLayoutParams();
            params_2.width = imgWH;
            params_2.height = imgWH;
            holder.ivPic_2.setLayoutParams(params_2);

            // The third and fourth thumbnails receive the same LayoutParams object already set to
            // imgWH by imgWH.
            holder.ivPic_3.setLayoutParams(params_2);
            holder.ivPic_4.setLayoutParams(params_2);

            // The listener is set here once, and the tag it relies on is set per row further down.
            holder.ivPic_1.setOnClickListener(onClickListener);
            holder.ivPic_2.setOnClickListener(onClickListener);
            holder.ivPic_3.setOnClickListener(onClickListener);
            holder.ivPic_4.setOnClickListener(onClickListener);
            //回复按钮
            holder.mImgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the button's tag, which is set only on rows without
                    // a reply; rows with a reply hide the button.
                    int pos = (int) v.getTag();
                    Comment comment = mObjects.get(pos);
                    // The comment id and nickname are passed as extras named id and name, and the
                    // activity is started with request code 103.
                    Intent intent = new Intent(mContext, CommentReplyActivity.class);
                    intent.putExtra("id", comment.getId());
                    intent.putExtra("name", comment.getNick());
                    ((Activity) mContext).startActivityForResult(intent, 103);
                }
            });

            convertView.setTag(holder);
        } else {
            // Reused row: the holder saved with setTag at inflation is fetched back.
            holder = (ViewHolder) convertView.getTag();
        }
        Comment comment = mObjects.get(position);
        MyImageLoader.getInstance().loadCircleImagePH(mContext, comment.getIconUrl(), R.mipmap.img_head_icon_default, holder.icon);
        String nickName = comment.getNick();
        holder.mTextNick.setText(nickName);
        // Each star is selected when the rating reaches its index; a rating of 3 selects stars one
        // to three, zero or less selects none and anything above 5 selects all five.
        int star = comment.getStar();
        holder.star_1.setSelected(star >= 1);
        holder.star_2.setSelected(star >= 2);
        holder.star_3.setSelected(star >= 3);
        holder.star_4.setSelected(star >= 4);
        holder.star_5.setSelected(star >= 5);
        holder.mTextComment.setText(comment.getComment());
        //回复语
        String replyComment = comment.getReplyComment();
        // An empty reply or the literal text null both count as no reply, so the reply area is
        // hidden and the reply button shown.
        if (TextUtils.isEmpty(replyComment) || TextUtils.equals("null", replyComment)) {
            //不显示回复语
            holder.mReplyCommentLayout.setVisibility(View.GONE);
            holder.mTextReplyComment.setText("");
            //回复按钮可见
            holder.mImgBtn.setVisibility(View.VISIBLE);
            //按钮的tag值
            holder.mImgBtn.setTag(position);
        } else {
            holder.mReplyCommentLayout.setVisibility(View.VISIBLE);
            // The reply is prefixed by a fixed five-character label.
            String text = String.format("商家回复:%s", replyComment);
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            // Range 0 to 5 covers exactly that prefix, so only the label takes the theme colour
            // and the reply text keeps the default.
            ssb.setSpan(new ForegroundColorSpan(color_2), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTextReplyComment.setText(ssb);
            //回复按钮隐藏
            holder.mImgBtn.setVisibility(View.GONE);
        }

        //评价的图片路径
        String imgThumbPath = comment.getImgThumbPath();
        // A row with no thumbnail path hides the whole picture area.
        if (!MyTextUtil.isEmptyString(imgThumbPath)) {
            holder.mPicLayout.setVisibility(View.VISIBLE);
            //获取大图集合
            String imgPath = comment.getImgPath();
            // A comma-separated value holds several thumbnails; a value without a comma is a
            // single thumbnail handled in the else branch.
            if (imgThumbPath.contains(",")) {
                String[] imgArray = imgThumbPath.split(",");
                int size = imgArray.length;
                // Only two, three or four pieces are handled; each case loads that many thumbnails
                // with a default placeholder and corner value 5, and hides the remaining views.
                switch (size) {
                    case 2:
                        MyImageLoader.getInstance().loadRoundCenterImageE(mContext, imgArray[0], R.mipmap.img_pic_default, 5, holder.ivPic_1);
                        MyImageLoader.getInstance().loadRoundCenterImageE(mContext, imgArray[1], R.mipmap.img_pic_default, 5, holder.ivPic_2);
                        holder.ivPic_1.setVisibility(View.VISIBLE);
                        holder.ivPic_2.setVisibility(View.VISIBLE);
                        holder.ivPic_3.setVisibility(View.GONE);
                        holder.ivPic_4.setVisibility(View.GONE);

                        // Each visible thumbnail is tagged with the whole full-size path string of
                        // the comment, not its own piece, so the click listener gets every
                        // full-size image of the comment.
                        holder.ivPic_1.setTag(imgPath);
                        holder.ivPic_2.setTag(imgPath);
                        break;
                    case 3:
                        MyImageLoader.getInstance().loadRoundCenterImageE(mContext, imgArray[0], R.mipmap.img_pic_default, 5, holder.ivPic_1);
                        MyImageLoader.getInstance().loadRoundCenterImageE(mContext, imgArray[1], R.mipmap.img_pic_default, 5, holder.ivPic_2);
                        MyImageLoader.getInstance().loadRoundCenterImageE(mContext, imgArray[2], R.mipmap.img_pic_default, 5, holder.ivPic_3);
                        holder.ivPic_1.setVisibility(View.VISIBLE);
                        holder.ivPic_2.setVisibility(View.VISIBLE);
                        holder.ivPic_3.setVisibility(View.VISIBLE);
                        holder.ivPic_4.setVisibility(View.GONE);

                        holder.ivPic_1.setTag(imgPath);
                        holder.ivPic_2.setTag(imgPath);
                        holder.ivPic_3.setTag(imgPath);
                        break;
                    case 4:
                        MyImageLoader.getInstance().loadRoundCenterImageE(mContext, imgArray[0], R.mipmap.img_pic_default, 5, holder.ivPic_1);
                        MyImageLoader.getInstance().loadRoundCenterImageE(mContext, imgArray[1], R.mipmap.img_pic_default, 5, holder.ivPic_2);
                        MyImageLoader.getInstance().loadRoundCenterImageE(mContext, imgArray[2], R.mipmap.img_pic_default, 5, holder.ivPic_3);
                        MyImageLoader.getInstance().loadRoundCenterImageE(mContext, imgArray[3], R.mipmap.img_pic_default, 5, holder.ivPic_4);
                        holder.ivPic_1.setVisibility(View.VISIBLE);
                        holder.ivPic_2.setVisibility(View.VISIBLE);
                        holder.ivPic_3.setVisibility(View.VISIBLE);
                        holder.ivPic_4.setVisibility(View.VISIBLE);

                        holder.ivPic_1.setTag(imgPath);
                        holder.ivPic_2.setTag(imgPath);
                        holder.ivPic_3.setTag(imgPath);
                        holder.ivPic_4.setTag(imgPath);
                        break;
                }
            } else {
                //评价图片仅一张
                MyImageLoader.getInstance().loadRoundCenterImageE(mContext, imgThumbPath, R.mipmap.img_pic_default, 5, holder.ivPic_1);
                // Only the first thumbnail is shown; the other three are hidden because a recycled
                // row may still show earlier pictures.
                holder.ivPic_1.setVisibility(View.VISIBLE);
                holder.ivPic_2.setVisibility(View.GONE);
                holder.ivPic_3.setVisibility(View.GONE);
                holder.ivPic_4.setVisibility(View.GONE);

                holder.ivPic_1.setTag(imgPath);
            }
        } else {
            // Hiding the area is enough here, so the individual thumbnails keep whatever state
            // they had.
            holder.mPicLayout.setVisibility(View.GONE);
        }

        long createTime = comment.getCreatetime();
        // Zero or negative times leave the time text as it was; positive values are read as epoch
        // milliseconds and shown as a date such as 2020-01-31.
        if (createTime > 0) {
            Date date = new Date(createTime);
            holder.mTextTime.setText(mDateFormat.format(date));
        }
        return convertView;
    }


    /**
     * Holds the row's view references found at inflation so rebinding avoids repeated findViewById
     * calls.
     */
    private class ViewHolder {
        public ImageView icon, star_1, star_2, star_3, star_4, star_5;
        public TextView mTextComment, mTextNick, mTextTime;
        //回复按钮
        public ImageButton mImgBtn;
        //回复布局
        public View mReplyCommentLayout;
        //回复语
        public TextView mTextReplyComment;
        //评价图片
        public LinearLayout mPicLayout;
        public ImageView ivPic_1, ivPic_2, ivPic_3, ivPic_4;
    }

}
