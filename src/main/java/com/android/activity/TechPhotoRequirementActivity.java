/*
 * Shows photo upload guidance chosen by the integer extra "photo_type": a title, a sample label, a
 * sample image and a block of rule text. Value 1 gives the uniform avatar rules with a sample
 * image, and 2 gives the real photo rules with its own sample. Any other value hides the sample
 * label and image and shows the album rules. All content is fixed when the activity is created,
 * and the back button is the only click it handles.
 */
package com.android.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.control.tool.DisplayUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

public class TechPhotoRequirementActivity extends MyBaseActivity {


    /**
     * Handles clicks registered to this activity; only the back button does anything, and it ends
     * the screen.
     */
    @Override
    protected void myOnClick(View v) {
        if (v.getId() == R.id.tpr_btn_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_photo_requirement);

        // A missing extra falls back to 1, so the avatar rules are the default.
        int type = getIntent().getIntExtra("photo_type", 1);

        // This activity must be registered as the listener, or myOnClick never sees the back tap.
        findViewById(R.id.tpr_btn_back).setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tpr_tv_title);
        TextView tvSample = findViewById(R.id.tpr_tv_sample);
        TextView tvSm = findViewById(R.id.tpr_tv_sm);
        ImageView ivPic = findViewById(R.id.tpr_iv_pic);

        // The image height is the screen width less 10 dp in pixels. For example, a 1080 px wide
        // screen at density 3 gives about 1050 px, so the sample shows roughly square.
        int width = Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 10.0F);
        ivPic.getLayoutParams().height = width;

        if (type == 1) {//工装头像
            tvTitle.setText("上传要求");
            tvSample.setText("示例头像");
            ivPic.setImageResource(R.mipmap.img_tech_photo_album_sample);

            SpannableString string = new SpannableString("工装头像即为服务人员形象照，是用户下单选择服务人员时的重要参考因素，请按照以下要求先拍摄好照片后再进行上传：\n" +
                    "\n" +
                    "1. 请身着正装或工装，背靠白墙或浅纯色背景墙，距镜头2米左右，拍摄含腰部到头顶的正面半身照；\n" +
                    "\n" +
                    "2. 身体需摆正，双手自然下垂，头顶及身体两侧留空，不要用大头照；\n" +
                    "\n" +
                    "3. 照片须清晰真实，大小不低于750×750像素，不得过度美颜，与实拍照片的对比分数至少为80分。");
            // Colors characters 56 through 138, since the end index is exclusive. The offsets are
            // tied to this exact text, so editing the string means recomputing them.
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_5)),
                    56, 139, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSm.setText(string);
        } else if (type == 2) {//实拍照片
            tvTitle.setText("实拍要求");
            tvSample.setText("示例实拍");
            ivPic.setImageResource(R.mipmap.img_tech_real_photo_sample);
            tvSm.setText("实拍照片为服务人员头像对比、培训签到、确认订单完成的验证照片，请按照以下要求进行拍摄上传：\n" +
                    "\n" +
                    "1. 照片须为正面免冠素颜照片，五官清晰、表情自然，头部比例不宜过大；\n" +
                    "\n" +
                    "2. 请尽量在光线良好、背景整洁处拍摄；\n" +
                    "\n" +
                    "3. 请使用手机原相机拍摄，不要开启美颜功能或画浓妆，以免影响照片真实性，导致后续刷脸验证难以通过。");
        } else {
            tvTitle.setText("上传要求");
            // The album rules have no sample, so both sample views are removed from the layout
            // rather than left empty.
            tvSample.setVisibility(View.GONE);
            ivPic.setVisibility(View.GONE);

            SpannableString string = new SpannableString("个人相册将展示在你的技师主页中，是用户下单的重要参考信息。注意上传要求：\n" +
                    "1.需上传本人真实露脸照片或视频，实拍对比不低于70分；\n" +
                    "2.不得包含任何涉嫌色情、低俗、诱导及不良暗示的内容；\n" +
                    "3.不得包含未经授权的音乐、图形、文案、字体等版权内容；\n" +
                    "4.不得包含水印、马赛克、特效贴纸，不得出现其它平台名；\n" +
                    "5.不得使用AI换脸、换头照、盗图照，不得包含他人肖像。\n" +
                    "\n" +
                    "涉及以下情形的内容将被拒绝：\n" +
                    "1.穿着暴露：诸如外穿背心、露肩衣、紧身衣、迷你裙等；\n" +
                    "2.不良暗示：诸如突出胸部、大腿、裆部、袜子、脚掌等；\n" +
                    "3.不雅姿势：诸如躺姿、半躺、岔腿、蹲姿、嘟嘴、吐舌头等；\n" +
                    "4.不当场景：在浴室、酒店、床上拍照，或对镜自拍的；\n" +
                    "5.假扮角色：Cosplay装、军装、警服，或假扮老师、快递员；\n" +
                    "6.低质内容：模糊或重复的照片，单张照片合成的视频等。\n" +
                    "\n" +
                    "*上传色情内容，以及被拒后多次上传不良诱导内容的，每次将扣5分信用分；涉及违法或侵权的，本人需承担全部法律责任。");
            // The same fixed-offset rule applies here: characters 372 to 427 turn red, and any
            // change to the text shifts them.
            string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red)),
                    372, 428, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSm.setText(string);
        }

    }


    /**
     * Only calls the base class; nothing extra runs on start or stop.
     */
    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
