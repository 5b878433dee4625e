/*
 * Shows a technician's three photo albums in one two-column grid and handles adding to them: a
 * headshot album, a single real-person photo, and a personal album of photos plus at most one
 * video. photoType picks which of workLists, realLists or lifeLists the one adapter reads, so each
 * tab switch sets photoType first, then rebuilds the matching list, then notifies the adapter. The
 * headshot and personal lists are fetched from the server per technician, while the real photo
 * comes from the Technician passed in the launching Intent. New media flows from a rules dialog
 * through storage permission, the gallery or camera, and a square crop for headshots, into a
 * multipart upload whose success reloads the list. Videos go to a separate upload host first and
 * are then registered with a second request.
 */
package com.android.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Config;
import com.android.bean.Photo;
import com.android.bean.Service1;
import com.android.bean.Technician;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.BitmapUtil;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.ActionSheet;
import com.android.view.DialogFactory;
import com.android.view.MyToast;
import com.android.view.WatermarkTextView;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 技师相册：头像相册、实拍照、个人相册三个tab
 */
public class TechPhotoAlbumActivity extends MyBaseActivity {

    /**
     * One grid serves all three tabs; what it renders is decided by photoType, not by swapping
     * adapters.
     */
    private RecyclerView mRecyclerView;//recyclerView总控件
    private MyPhotoAlbumAdapter myPhotoAlbumAdapter;
    /**
     * Headshot album as displayed: when non-empty, index 0 is a synthetic add-button Photo
     * followed by the server items, so adapter positions equal indexes in this list.
     */
    private ArrayList<Photo> workLists;//我的头像相册
    /**
     * Real-photo tab list; after refreshMyRealPhotoView it holds exactly one entry, either the
     * technician's real photo or an empty placeholder Photo.
     */
    private ArrayList<Photo> realLists;//我的实拍照
    /**
     * Personal album as displayed: index 0 is an add-button Photo unless the incoming data already
     * began with one; category 1 items count as videos in chechHasFullMeida.
     */
    private ArrayList<Photo> lifeLists;//我的个人相册
    /**
     * Technician from the launching Intent. When it is null, the tab 2 and 3 handlers and both
     * list loaders do nothing, and the upload methods require it to be non-null.
     */
    private Technician techInfo;

    private TextView btnTab1, btnTab2, btnTab3;//3个TAB
    private ImageView btnPicRequired;
    /**
     * 1 is headshots, 2 the real photo, 3 the personal album. It doubles as the adapter view type,
     * and async callbacks read it to skip applying results for a tab the user has left.
     */
    private int photoType;//当前显示的tab
    /**
     * Both media type constants also serve as permission request codes, so
     * onRequestPermissionsResult can resume the matching picker.
     */
    private final int TYPE_IMAGE = 232;
    private final int TYPE_VIDEO = 234;

    private View uploadLayout;//进度条布局
    private TextView tvUploadText;//进度百分比显示
    private ProgressBar uploadProgressBar;//进度条
    /**
     * Side of a square cell in px: screen width minus 40dp of gutters (15+5+5+15 from the item
     * decoration), halved; e.g. a 1080px screen where 40dp is 120px gives 480.
     */
    private int imgWH;//显示头像item的方形尺寸
    private View nodataLayout;//无数据时布局

    /**
     * Central click handler for every view registered with this activity, including grid cells
     * whose tag carries the adapter position set while binding.
     */
    @Override
    protected void myOnClick(View v) {
        if (v.getId() == R.id.photo_album_btn_back) {
            finish();

        } else if (v.getId() == R.id.photo_album_btn_tab_1) {//TAB1
            // photoType has to change before setTabCheckStatus and refreshAdapter, because both
            // read it to pick colors, the list and the item count.
            photoType = 1;
            setTabCheckStatus();
            // Redraws at once from the cached workLists so the grid switches tabs without waiting;
            // the request below then replaces the data.
            refreshAdapter();//先刷新一次
            loadMyWorkPhotoList();

        } else if (v.getId() == R.id.photo_album_btn_tab_2) {//TAB2
            if (techInfo != null) {
                // Tabs 2 and 3 open only when idCardStatus is 1. Any other value builds the
                // verification prompt and returns without touching photoType, so the current tab
                // stays selected.
                if (techInfo.getIdCardStatus() != 1) {
                    MyConfirmDialog dialog = new MyConfirmDialog(this);
                    dialog.setTitle("还有点问题");
                    dialog.setMessage("请先完成“实人认证”再上传实拍照片哦");
                    dialog.setNegativeButton("取消", null);
                    dialog.setPositiveButton("去认证", v1 -> dialog.dismiss());
                    return;
                }
                photoType = 2;
                setTabCheckStatus();
                // No request here: the real photo comes from techInfo, so the list is rebuilt
                // locally.
                refreshMyRealPhotoView();//直接刷新
            }

        } else if (v.getId() == R.id.photo_album_btn_tab_3) {//TAB3
            if (techInfo != null) {
                if (techInfo.getIdCardStatus() != 1) {
                    MyConfirmDialog dialog = new MyConfirmDialog(this);
                    dialog.setTitle("还有点问题");
                    dialog.setMessage("请先完成“实人认证”再上传实拍照片哦");
                    dialog.setNegativeButton("取消", null);
                    dialog.setPositiveButton("去认证", v1 -> dialog.dismiss());
                    return;
                }
                photoType = 3;
                setTabCheckStatus();

                // A copy is needed because refreshMyLifePhotoView clears lifeLists before adding
                // data, and passing lifeLists itself would empty it. The copy still starts with
                // the add cell, which keeps a second one from being prepended.
                ArrayList<Photo> data = new ArrayList<>();
                if (lifeLists != null)
                    data.addAll(lifeLists);
                refreshMyLifePhotoView(data);
                // Cached items show first; the server list then replaces them.
                loadMyLifePhotoList();
            }
        } else if (v.getId() == R.id.photo_album_btn_upload_photo) {
            // Uses the headshot rules dialog on every tab. The chosen image is later routed by
            // photoType in onActivityResult and requestPicUpload.
            showAppendPhotoDialog();

        } else if (v.getId() == R.id.photo_album_btn_my_pic) {
            Intent intent = new Intent(TechPhotoAlbumActivity.this, TechPhotoRequirementActivity.class);
            // Passes the current tab so the requirements screen can match it.
            intent.putExtra("photo_type", photoType);
            startActivity(intent);

        } else if (v.getId() == R.id.photo_album_pic_layout) {//我的头像相册(roundImageView)图片被点
            try {
                // The tag is the position set in onBindWorkViewHolder. A missing tag or an index
                // outside workLists throws, and the catch below absorbs it.
                int i = (Integer) v.getTag();
                if (workLists.get(i).isAddBtnItem()) {
                    showAppendPhotoDialog();
                } else {
                    showPicBig(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.life_photo_pic_layout) {//个人相册图片被点
            try {
                int i = (Integer) v.getTag();
                // Same tag scheme as the headshot cells, but indexing lifeLists. The add cell
                // opens the upload rules before any picker.
                if (lifeLists.get(i).isAddBtnItem()) {
                    showCameraNoticeDialog();
                } else {
                    showPicBig(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 【上传照片】按钮被点(头像相册类型)
     */
    private void showAppendPhotoDialog() {
        // Builds a custom dialog with a rounded sample photo and the headshot rules. Confirming
        // hands off to the shared picture selector, whose result returns through onActivityResult.
        Dialog dialog = new Dialog(this, R.style.dialog_no_title);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_add_photo);

        ImageView ivPic = dialog.findViewById(R.id.iv_pic);
        // The sample image is a square 48.3% of screen width, e.g. 521px on a 1080px screen.
        int wh = (int) (Util.getScreenWidth(this) * 0.483);
        ivPic.getLayoutParams().width = wh;
        ivPic.getLayoutParams().height = wh;
        Bitmap oldPic = BitmapFactory.decodeResource(getResources(), R.mipmap.img_tech_photo_album_sample);
        if (oldPic != null) {
            // The bitmap is scaled and rounded to the same wh so it fills the resized ImageView.
            // If the decode or the conversion returns null, the layout's own image stays.
            Bitmap roundBitmap = BitmapUtil.toSquareRoundCornerBitmap(this, oldPic, wh, 3);
            if (roundBitmap != null)
                ivPic.setImageBitmap(roundBitmap);
        }

        TextView tvSm = dialog.findViewById(R.id.dap_tv_sm);
        SpannableString ss = new SpannableString("1. 请身着正装或工装，背靠白墙或浅纯色背景墙，距镜头2米左右，拍摄含腰部到头顶的正面半身照；\n" +
                "2. 身体需摆正，双手自然下垂，头顶及身体两侧留空，不要用大头照；\n" +
                "3. 照片须清晰真实，大小不低于750×750像素，不得过度美颜，与实拍照片的对比分数至少为80分。");
        // Span offsets are fixed character indexes into the literal above. Editing the text shifts
        // what gets colored, and an end beyond the text length makes setSpan throw.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_5)), 0, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSm.setText(ss);

        dialog.findViewById(R.id.but_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.but_confirm).setOnClickListener(v -> {
            DialogFactory.openPicSelector(this);
            dialog.dismiss();
        });

        final Window dialogWindow = dialog.getWindow();//设置宽度
        if (dialogWindow != null) {
            dialogWindow.getAttributes().width = (int) (Util.getScreenWidth(this) * 0.82);
        }
        dialog.show();
    }

    /**
     * 弹出个人相册上传要求说明框
     */
    private void showCameraNoticeDialog() {
        // Shows the personal-album rules. Only the confirm button continues, dismissing this
        // dialog and opening the photo/video chooser; cancel just closes it.
        Dialog dialog = new Dialog(this, R.style.dialog_no_title);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = View.inflate(this, R.layout.dialog_video_notice, null);
        v.findViewById(R.id.but_cancel).setOnClickListener(v1 -> dialog.dismiss());
        TextView tvTitle = v.findViewById(R.id.dvn_tv_title);
        tvTitle.setText("上传要求");
        SpannableString ss = new SpannableString("个人相册将展示在你的技师主页中，是用户下单的重要参考信息。注意上传要求：\n" +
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
        // The red span uses hard-coded offsets into the long literal, so any change to the wording
        // means recomputing both bounds.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red)), 372, 428, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv = v.findViewById(R.id.dvn_tv_desc);
        tv.setText(ss);
        Button btnOk = v.findViewById(R.id.dialog_video_notice_btn_ok);
        btnOk.setText("我知道了，立即上传");
        btnOk.setOnClickListener(v1 -> {
            dialog.dismiss();
            showSelectedMediaDialog();
        });

        dialog.setContentView(v);
        final Window dialogWindow = dialog.getWindow();//设置宽度
        if (dialogWindow != null) {
            // 80% of screen width with a 0.7 dim behind. The attributes are changed on the window
            // object before show().
            dialogWindow.getAttributes().width = (int) (Util.getScreenWidth(this) * 0.8);
            dialogWindow.getAttributes().dimAmount = 0.7f;
        }
        dialog.show();
    }

    /**
     * 选择图片还是视频
     */
    private void showSelectedMediaDialog() {
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(this, this.getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("上传生活照", "上传视频(15秒,20MB内)");
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Ignores a second tap that arrives in quick succession, so two pickers are not
                // launched.
                if (Util.isFastDoubleClick()) return;

                // Index 0 is the photo button and any other index is the video button, following
                // the order passed to setOtherButtonTitles.
                if (index == 0) {
                    selectedMeida(TYPE_IMAGE);
                } else {
                    selectedMeida(TYPE_VIDEO);
                }
            }
        });
        builder.show();
    }

    /**
     * Enforces the personal-album limits before asking for media permission. When permission is
     * missing, the type doubles as the request code so onRequestPermissionsResult can resume with
     * startSelectMediaActivity.
     */
    private void selectedMeida(int type) {
        boolean hasFullMedia = chechHasFullMeida(type);
        if (hasFullMedia) {
            if (type == TYPE_IMAGE) {
                MyToast.showDialog(this, "个人相册中照片仅限上传10张，可将原有照片删除一些后再上传哦～");
            } else {
                MyToast.showDialog(this, "个人相册中视频仅限上传1个，可将原有视频删除后再上传哦～");
            }
        } else {
            String[] checkPermissions;
            // 图片和视频申请同样的权限，这里合为一个处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                checkPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            } else {
                checkPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            }
            if (new PermissionsChecker(this).lacksPermissions(checkPermissions)) {
                // The explanation overlay is shown together with the system prompt, not instead of
                // it; both are started in this call.
                showPermissionFloatWindow("请允许到位商家版使用“存储”权限", "允许访问相册，才能选择照片/视频上传，用于设置服务图片、服务详情或发送给咨询的用户哦～");
                requestPermissions(checkPermissions, type);
            } else {
                startSelectMediaActivity(type);
            }
        }
    }

    /**
     * Opens the gallery for the given type; the picked item is expected back in the REQUEST_IMAGE
     * or REQUEST_VIDEO branch of onActivityResult.
     */
    private void startSelectMediaActivity(int type) {
        if (type == TYPE_IMAGE) {
            ImageGetter.getImageFromAlbums(TechPhotoAlbumActivity.this);
        } else {
            ImageGetter.getVideoFromAlbums(TechPhotoAlbumActivity.this);
        }
    }

    /**
     * Counts the existing personal-album items, skipping the add cell: category 1 counts as a
     * video and anything else as an image. The limits are 10 images and 1 video, e.g. 10 photos
     * and no video blocks photos but still allows a video. A null lifeLists counts as empty.
     */
    private boolean chechHasFullMeida(int type) {
        boolean hasFullMedia = false;
        int imageCount = 0;
        int videoCount = 0;
        if (lifeLists != null) {
            for (Photo photo : lifeLists) {
                if (photo.isAddBtnItem()) continue;
                if (photo.getCategory() == 1) {
                    videoCount += 1;
                } else {
                    imageCount += 1;
                }
            }
        }
        if (type == TYPE_IMAGE) {
            if (imageCount >= 10) hasFullMedia = true;
        } else {
            if (videoCount >= 1) hasFullMedia = true;
        }
        return hasFullMedia;
    }

    /**
     * 设置Tab选中状态
     */
    private void setTabCheckStatus() {
        // Highlights the chosen tab with a white rounded background and primary text and dims the
        // other two. The requirements button is hidden only on the real-photo tab. A photoType
        // outside 1–3 changes nothing.
        if (photoType == 1) {
            btnTab1.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            btnTab1.setBackgroundResource(R.drawable.view_bg_r5_white);
            btnTab2.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
            btnTab2.setBackgroundResource(R.color.translucent);
            btnTab3.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
            btnTab3.setBackgroundResource(R.color.translucent);
            btnPicRequired.setVisibility(View.VISIBLE);

        } else if (photoType == 2) {
            btnTab2.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            btnTab2.setBackgroundResource(R.drawable.view_bg_r5_white);
            btnTab1.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
            btnTab1.setBackgroundResource(R.color.translucent);
            btnTab3.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
            btnTab3.setBackgroundResource(R.color.translucent);
            btnPicRequired.setVisibility(View.GONE);

        } else if (photoType == 3) {
            btnTab1.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
            btnTab1.setBackgroundResource(R.color.translucent);
            btnTab2.setTextColor(ContextCompat.getColor(this, R.color.text_desc));
            btnTab2.setBackgroundResource(R.color.translucent);
            btnTab3.setTextColor(ContextCompat.getColor(this, R.color.text_1));
            btnTab3.setBackgroundResource(R.drawable.view_bg_r5_white);
            btnPicRequired.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the tab and technician from the Intent, binds views and the grid decoration, then
     * loads the initial tab. photo_type defaults to 1 when absent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_photo_album);
        photoType = getIntent().getIntExtra("photo_type", 1);
        techInfo = (Technician) getIntent().getSerializableExtra("technician");
        findViewById(R.id.photo_album_btn_back).setOnClickListener(this);
        findViewById(R.id.photo_album_btn_upload_photo).setOnClickListener(this);

        TextView tvSm = findViewById(R.id.photo_album_upload_tv_sm);
        SpannableString ss = new SpannableString("1. 请身着正装或工装，背靠白墙或浅纯色背景墙，距镜头2米左右，拍摄含腰部到头顶的正面半身照；\n\n" +
                "2. 身体需摆正，双手自然下垂，头顶及身体两侧留空，不要用大头照；\n\n" +
                "3. 照片须清晰真实，大小不低于750×750像素，不得过度美颜，与实拍照片的对比分数至少为80分。");
        // These offsets belong to this literal, which differs from the dialog's by its double line
        // breaks, so the two spans are kept separately.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_5)), 0, 82, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSm.setText(ss);
        btnPicRequired = findViewById(R.id.photo_album_btn_my_pic);
        btnTab1 = findViewById(R.id.photo_album_btn_tab_1);
        btnTab2 = findViewById(R.id.photo_album_btn_tab_2);
        btnTab3 = findViewById(R.id.photo_album_btn_tab_3);
        btnTab1.setOnClickListener(this);
        btnTab2.setOnClickListener(this);
        btnTab3.setOnClickListener(this);
        btnPicRequired.setOnClickListener(this);

        nodataLayout = findViewById(R.id.photo_album_nodata_layout);//无数据时背景
        ImageView tpaIvPic = findViewById(R.id.tpa_iv_pic);
        // The no-data illustration is a square 75.85% of screen width.
        int wh = (int) (Util.getScreenWidth(this) * 0.7585);
        tpaIvPic.getLayoutParams().width = wh;
        tpaIvPic.getLayoutParams().height = wh;

        mRecyclerView = findViewById(R.id.photo_album_recyclerview);
        // Two columns; the real photo and its footer take both spans through the lookup the
        // adapter installs.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);//grid布局
        mRecyclerView.setLayoutManager(gridLayoutManager);//设置LayoutManager
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                final int position = layoutParams.getViewLayoutPosition();
                // Real-photo tab: only position 0 gets a 10dp top gap, and only the last real
                // photo gets 15dp side insets, matching the RealViewHolder height of screen width
                // minus 30dp. The footer at position size gets no side insets because its TextView
                // pads itself.
                if (photoType == 2) {
                    int size = realLists == null ? 0 : realLists.size();
                    rect.top = (position == 0) ? DisplayUtil.dip2px(TechPhotoAlbumActivity.this, 10) : 0;
                    if (position == size - 1) {//最后一张实拍照
                        rect.left = DisplayUtil.dip2px(TechPhotoAlbumActivity.this, 15);
                        rect.right = DisplayUtil.dip2px(TechPhotoAlbumActivity.this, 15);
                    } else {
                        rect.left = 0;
                        rect.right = 0;
                    }
                    return;
                }

                //最前面两个加上边距
                rect.top = (position < 2) ? DisplayUtil.dip2px(TechPhotoAlbumActivity.this, 10) : 0;
                // The span index, not the position, decides the side, so the outer edges get 15dp
                // and the inner gutter totals 10dp: the left cell 15/5 and the right cell 5/15.
                int spanIndex = layoutParams.getSpanIndex();
                if (spanIndex == 0) {//每行的第一个
                    rect.left = DisplayUtil.dip2px(TechPhotoAlbumActivity.this, 15);
                    rect.right = DisplayUtil.dip2px(TechPhotoAlbumActivity.this, 5);
                } else {
                    rect.left = DisplayUtil.dip2px(TechPhotoAlbumActivity.this, 5);
                    rect.right = DisplayUtil.dip2px(TechPhotoAlbumActivity.this, 15);
                }
            }
        });

        uploadLayout = findViewById(R.id.tvp_upload_layout);
        tvUploadText = findViewById(R.id.tvp_upload_text);
        uploadProgressBar = findViewById(R.id.tvp_upload_progress_bar);
        // Computed before any holder exists, because WorkViewHolder and LifeViewHolder read it in
        // their constructors.
        imgWH = (Util.getScreenWidth(this) - DisplayUtil.dip2px(this, 40)) / 2;

        // The initial load mirrors the tab handlers but skips the verification check; any
        // photoType other than 1 or 2 falls through to the personal album.
        setTabCheckStatus();//设置Tab选中状态
        if (photoType == 1) {
            loadMyWorkPhotoList();
        } else if (photoType == 2) {
            refreshMyRealPhotoView();
        } else {
            loadMyLifePhotoList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载我的头像相册
     */
    private void loadMyWorkPhotoList() {
        // Reload with no follow-up action.
        loadMyWorkPhotoList(null);
    }

    /**
     * Fetches the headshot list. The spinner shows only on a first load, so refreshes with data
     * already on screen stay quiet. mListener runs after the new list is applied, which lets the
     * upload path find the new photo.
     */
    private void loadMyWorkPhotoList(UserManager.MyCallBackListener mListener) {
        if (techInfo == null) return;
        if (workLists == null || workLists.size() == 0) {
            showProgressDialog();
        }

        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techInfo.getDwid() + "/tech_img?type=workPhoto";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadMyPhotoList";
        task.mId = "loadMyPhotoList";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray jsonArray = json.optJSONArray("data");
                ArrayList<Photo> data = new ArrayList<>();
                if (jsonArray != null) {
                    // The photo whose URL equals the technician's current work photo is flagged,
                    // which makes the binder show the current-headshot badge.
                    final String headPhotoUrl = techInfo == null ? "techInfo" : techInfo.getWorkPhoto();
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Photo technicianTest = gson.fromJson(jsonArray.optJSONObject(i).toString(), Photo.class);
                        if (TextUtils.equals(technicianTest.getUrl(), headPhotoUrl)) {//标记当前用着
                            technicianTest.setWorkPhoto(true);
                        }
                        data.add(technicianTest);
                    }
                }
                // The result is applied only if the user is still on tab 1, but the spinner is
                // closed and the listener is called either way.
                if (photoType == 1) refreshMyPhotoAlbumView(data);
                cancelProgressDialog();

                if (mListener != null) {
                    mListener.onBack();//重新请求数据后再去做点什么
                }
            }

            @Override
            public void onFail(String error, int errorCode, boolean isShowToast) {
                cancelProgressDialog();
                MyToast.showToast(TechPhotoAlbumActivity.this, error);
            }
        });
    }

    /**
     * 加载我的个人相册
     */
    private void loadMyLifePhotoList() {
        // Fetches the personal album and hands the parsed items to refreshMyLifePhotoView, which
        // puts the add cell in front. A response without a data array leaves just the add cell.
        if (techInfo == null) return;
        if (realLists == null || realLists.size() == 0) {
            showProgressDialog();
        }

        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techInfo.getDwid() + "/tech_img?type=personImg";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.mTag = "loadMyPhotoList_personImg";
        task.mId = "loadMyPhotoList_personImg";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray jsonArray = json.optJSONArray("data");
                ArrayList<Photo> data = new ArrayList<>();
                if (jsonArray != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Photo technicianTest = gson.fromJson(jsonArray.optJSONObject(i).toString(), Photo.class);
                        data.add(technicianTest);
                    }
                }
                // Applied only while tab 3 is shown; the spinner is closed in every case.
                if (photoType == 3) refreshMyLifePhotoView(data);
                cancelProgressDialog();
            }

            @Override
            public void onFail(String error, int errorCode, boolean isShowToast) {
                cancelProgressDialog();
                MyToast.showToast(TechPhotoAlbumActivity.this, error);
            }
        });
    }

    /**
     * 刷新我的头像相册
     */
    private void refreshMyPhotoAlbumView(ArrayList<Photo> data) {
        // Reuses the same list object because the adapter reads the field directly. An empty
        // response leaves workLists empty with no add cell, which refreshAdapter turns into the
        // no-data layout.
        if (workLists == null) {
            workLists = new ArrayList<>();
        } else {
            workLists.clear();
        }

        //1.第一个+号
        if (data.size() > 0) {
            // The add cell has an empty URL and allowSeeBigImage false, so showPicBig leaves it
            // out and clicks on it reach the upload dialog through isAddBtnItem.
            Photo photo = new Photo();
            photo.setUrl("");
            photo.setAllowSeeBigImage(false);//无显示大图动态权限
            photo.setAddBtnItem(true);
            workLists.add(photo);
            workLists.addAll(data);//加上真实数据
        }

        refreshAdapter();
    }

    /**
     * 刷新我的实拍照(只有一个数据)
     */
    private void refreshMyRealPhotoView() {
        // Rebuilt from techInfo only, with no request. Exactly one item results, so tab 2 then
        // counts two cells: the photo or placeholder, and the footer.
        if (realLists == null) {
            realLists = new ArrayList<>();
        } else {
            realLists.clear();
        }

        Technician myTechnician = techInfo;
        String realPhotoUrl = myTechnician == null ? null : myTechnician.getRealPhoto();
        if (!MyTextUtil.isEmptyString(realPhotoUrl)) {
            Photo p = new Photo();
            p.setUrl(realPhotoUrl);
            // The binder checks this marker to show the status strip and watermark. The empty
            // placeholder lacks it, so those overlays stay hidden.
            p.setType("m_realPhoto_");//只是为了标记，无其它作用
            realLists.add(p);
        } else {
            // The empty Photo keeps one cell, so the grid still shows the default image above the
            // footer.
            realLists.add(new Photo());//添加一个空item准备显示无数据
        }

        refreshAdapter();
    }

    /**
     * 刷新我的个人相册
     */
    private void refreshMyLifePhotoView(ArrayList<Photo> data) {
        // Unlike the headshot list, the add cell is kept even when data is empty, so the tab
        // always offers an upload cell. It is skipped only when data already starts with one, as
        // with the copy passed from the tab 3 click.
        if (lifeLists == null) {
            lifeLists = new ArrayList<>();
        } else {
            lifeLists.clear();
        }

        if (data.isEmpty() || !data.get(0).isAddBtnItem()) {
            Photo p = new Photo();
            p.setUrl("");
            p.setAllowSeeBigImage(false);//无显示大图动态权限
            p.setAddBtnItem(true);
            lifeLists.add(p);
        }
        lifeLists.addAll(data);//加上真实数据

        refreshAdapter();
    }

    /**
     * Creates and attaches the adapter on first use and afterwards only notifies it. The no-data
     * layout appears only for an empty tab 1, because tab 2 always counts its footer and tab 3
     * keeps its add cell once built.
     */
    private void refreshAdapter() {
        mRecyclerView.setVisibility(View.VISIBLE);
        if (myPhotoAlbumAdapter == null) {
            myPhotoAlbumAdapter = new MyPhotoAlbumAdapter();
            mRecyclerView.setAdapter(myPhotoAlbumAdapter);
        } else {
            myPhotoAlbumAdapter.notifyDataSetChanged();
        }
        if (photoType == 1) {
            if (workLists != null && workLists.size() > 0) {
                nodataLayout.setVisibility(View.GONE);
            } else {
                nodataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            nodataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One adapter for all tabs: the item count and view type follow photoType, and each binder
     * reads the matching list field, so a list must be rebuilt before notifying.
     */
    private class MyPhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Pixel paddings for the footer TextView, computed once per adapter.
         */
        private final int dp10 = DisplayUtil.dip2px(TechPhotoAlbumActivity.this, 10);
        private final int dp15 = DisplayUtil.dip2px(TechPhotoAlbumActivity.this, 15);

        /**
         * Installs a span lookup so the real-photo cell (type 2) and the footer (type 9) span both
         * columns, while every other type takes one.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int viewType = getItemViewType(position);
                        return (viewType == 2 || viewType == 9) ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        }

        /**
         * View types 1, 2 and 3 inflate the per-tab layouts. Anything else, which getItemViewType
         * produces only as 9 or an out-of-range photoType, gets a plain TextView footer.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            if (type == 1) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_album_list_pic, viewGroup, false);
                return new WorkViewHolder(view);

            } else if (type == 2) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_real_photo_list_pic, viewGroup, false);
                return new RealViewHolder(view);

            } else if (type == 3) {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_life_photo_list_pic, viewGroup, false);
                return new LifeViewHolder(view);

            } else {
                TextView textView = new TextView(viewGroup.getContext());
                return new TextViewHolder(textView);
            }
        }

        /**
         * The casts rely on onCreateViewHolder mapping the same view types, so the two methods
         * must stay in step.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
            if (getItemViewType(i) == 1) {
                onBindWorkViewHolder((WorkViewHolder) vh, i);
            } else if (getItemViewType(i) == 2) {
                onBindRealViewHolder((RealViewHolder) vh, i);
            } else if (getItemViewType(i) == 3) {
                onBindLifeViewHolder((LifeViewHolder) vh, i);
            } else {
                onBindTextViewHolder((TextViewHolder) vh, i);
            }
        }

        /**
         * 绑定实拍照
         */
        private void onBindRealViewHolder(final RealViewHolder vh, int position) {
            // The position indexes realLists directly; the footer never arrives here because it
            // has type 9.
            Photo photo = realLists.get(position);
            if (TextUtils.equals(photo.getType(), "m_realPhoto_")) {
                vh.ivStatus.setVisibility(View.VISIBLE);
                vh.tvWatermark.setVisibility(View.VISIBLE);
            } else {
                vh.ivStatus.setVisibility(View.GONE);
                vh.tvWatermark.setVisibility(View.GONE);
            }

            MyImageLoader.getInstance().loadRoundImageE(TechPhotoAlbumActivity.this, photo.getUrl(), R.mipmap.tech_info_head_photo_defult, 3, vh.ivPic);
            vh.picLayout.setTag(position);
        }

        /**
         * 绑定个人相册
         */
        @SuppressLint("SetTextI18n")
        private void onBindLifeViewHolder(final LifeViewHolder vh, int i) {
            // The tag is set first, so a click on any cell, including the add cell, resolves to
            // this index in lifeLists.
            vh.picLayout.setTag(i);
            vh.picLayout.setEnabled(true);
            Photo photo = lifeLists.get(i);
            if (photo.isAddBtnItem()) {
                vh.ivPic.setImageResource(R.mipmap.img_life_photo_default_pic);
                // Add cell: default picture with every overlay hidden, since a recycled holder may
                // still carry overlays from a media item.
                MyImageLoader.getInstance().loadRoundCenterImageE(TechPhotoAlbumActivity.this, "", R.mipmap.img_life_photo_default_pic, 3, vh.ivPic);
                vh.statusLayout.setVisibility(View.GONE);
                vh.tvStatusNew.setVisibility(View.GONE);
                vh.tvTopRecommend.setVisibility(View.GONE);
                vh.ivVideoPlay.setVisibility(View.GONE);

            } else {
                // Videos (category 1) show their preview frame, and photos show their own URL.
                String url = photo.getCategory() == 1 ? photo.getPreview() : photo.getUrl();
                MyImageLoader.getInstance().loadRoundCenterImageE(TechPhotoAlbumActivity.this, url, R.mipmap.me_info_head_photo_defult, 3, vh.ivPic);

                String state = photo.getState();
                // NEW shows the pending badge and, for a video, the play icon. REJECT shows the
                // failed overlay, drawing a paused icon above the text with 15dp top padding for
                // videos and clearing both for photos. Any other state counts as approved, where
                // only a video of type techVideo gets the recommend label.
                if (TextUtils.equals(state, "NEW")) {
                    vh.tvTopRecommend.setVisibility(View.GONE);
                    vh.statusLayout.setVisibility(View.GONE);
                    vh.tvStatusNew.setVisibility(View.VISIBLE);
                    vh.tvStatusNew.setText("待审核");
                    if (photo.getCategory() == 1) vh.ivVideoPlay.setVisibility(View.VISIBLE);
                    else vh.ivVideoPlay.setVisibility(View.GONE);

                } else if (TextUtils.equals(state, "REJECT")) {
                    vh.tvTopRecommend.setVisibility(View.GONE);
                    vh.ivVideoPlay.setVisibility(View.GONE);
                    vh.statusLayout.setVisibility(View.VISIBLE);
                    vh.tvStatusNew.setVisibility(View.GONE);
                    vh.tvStatus.setText("审核未通过");
                    if (photo.getCategory() == 1) {
                        setTextViewTopDrawable(vh.tvStatus, R.mipmap.img_video_center_paused_state);
                        vh.tvStatus.setPadding(0, dp15, 0, 0);
                    } else {
                        vh.tvStatus.setCompoundDrawables(null, null, null, null);
                        vh.tvStatus.setPadding(0, 0, 0, 0);
                    }

                } else {//通过
                    if (photo.getCategory() == 1) {
                        vh.ivVideoPlay.setVisibility(View.VISIBLE);
                        vh.tvTopRecommend.setVisibility(TextUtils.equals(photo.getType(), "techVideo") ? View.VISIBLE : View.GONE);
                    } else {
                        vh.ivVideoPlay.setVisibility(View.GONE);
                        vh.tvTopRecommend.setVisibility(View.GONE);
                    }
                    vh.statusLayout.setVisibility(View.GONE);
                    vh.tvStatusNew.setVisibility(View.GONE);

                }
            }
        }

        /**
         * 绑定图片
         */
        @SuppressLint("SetTextI18n")
        private void onBindWorkViewHolder(final WorkViewHolder vh, int position) {
            // Score and state decide the overlays in this order: the current headshot first, then
            // score -1 as not compared, then 80 or above by review state, and anything lower as a
            // failed comparison. Each branch sets the overlays it shows because holders are
            // recycled.
            vh.picLayout.setEnabled(true);
            vh.picLayout.setTag(position);

            Photo photo = workLists.get(position);
            if (photo.isAddBtnItem()) {
                vh.ivPic.setImageResource(R.mipmap.img_photo_album_add_pic);
                vh.statusLayout.setVisibility(View.GONE);
                vh.tvStatusNew.setVisibility(View.GONE);
                vh.tvTopSimilarity.setVisibility(View.GONE);
            } else {
                MyImageLoader.getInstance().loadRoundImage(TechPhotoAlbumActivity.this, photo.getUrl(), 3, vh.ivPic);

                int score = photo.getScore();
                if (photo.isWorkPhoto()) {
                    vh.statusLayout.setVisibility(View.GONE);
                    vh.tvStatusNew.setVisibility(View.VISIBLE);
                    vh.tvStatusNew.setText("当前头像");
                    vh.tvTopSimilarity.setVisibility(View.VISIBLE);
                    vh.tvTopSimilarity.setText(String.valueOf(score));
                } else if (score == -1) {
                    vh.statusLayout.setVisibility(View.VISIBLE);
                    vh.tvStatusNew.setVisibility(View.GONE);
                    vh.tvTopSimilarity.setVisibility(View.GONE);
                    vh.tvStatus.setText("未实拍对比");
                    vh.tvSimilarity.setVisibility(View.GONE);
                } else if (score >= 80) {
                    String state = photo.getState();
                    if (TextUtils.equals(state, "NEW")) {
                        vh.statusLayout.setVisibility(View.GONE);
                        vh.tvStatusNew.setVisibility(View.VISIBLE);
                        vh.tvStatusNew.setText("待审核");
                    } else if (TextUtils.equals(state, "REJECT")) {
                        vh.statusLayout.setVisibility(View.VISIBLE);
                        vh.tvStatusNew.setVisibility(View.GONE);
                        vh.tvStatus.setText("审核未通过");
                        // Rejected items show the server's check note in the slot where the
                        // failure branch shows similarity.
                        vh.tvSimilarity.setText(MyTextUtil.getStringDefaultEmpty(photo.getCheckNote()));
                        vh.tvSimilarity.setVisibility(View.VISIBLE);
                    } else {
                        vh.statusLayout.setVisibility(View.GONE);
                        vh.tvStatusNew.setVisibility(View.GONE);
                    }
                    vh.tvTopSimilarity.setVisibility(View.VISIBLE);
                    vh.tvTopSimilarity.setText(String.valueOf(score));
                } else {//不通过
                    vh.statusLayout.setVisibility(View.VISIBLE);
                    vh.tvStatusNew.setVisibility(View.GONE);
                    vh.tvStatus.setText("实拍未通过");
                    // e.g. a score of 65 gives 相似度 65%; %% produces a literal percent sign in the
                    // format.
                    vh.tvSimilarity.setText(String.format(Locale.CHINA, "相似度 %d%%", score));
                    vh.tvSimilarity.setVisibility(View.VISIBLE);
                    vh.tvTopSimilarity.setVisibility(View.VISIBLE);
                    vh.tvTopSimilarity.setText(String.valueOf(score));
                }
            }
        }

        /**
         * 绑定底部说明信息
         */
        private void onBindTextViewHolder(TextViewHolder vh, int i) {
            // Footer text for the real-photo tab, the only position with view type 9.
            vh.tv.setText("1. “已认证”实拍照为通过实人认证照片，不可删除或修改；\n2. 严禁翻拍/截屏/保存/传播技师实拍照片，涉及违法/侵权的，商家将承担相应法律责任。");
        }

        /**
         * Tab 2 adds one to the list size for the footer, so even a null realLists yields 1, the
         * footer alone. Tabs 1 and 3 count their lists, and a null list counts 0. Any value
         * besides 1 and 2 is counted as tab 3.
         */
        @Override
        public int getItemCount() {
            if (photoType == 1) {
                return workLists == null ? 0 : workLists.size();

            } else if (photoType == 2) {
                return realLists == null ? 1 : realLists.size() + 1;

            } else {
                return lifeLists == null ? 0 : lifeLists.size();
            }
        }

        /**
         * The footer sits at position realLists.size(), e.g. 1 with a single real photo. Every
         * other position uses photoType itself as the view type, which ties types 1–3 to the tab
         * values.
         */
        @Override
        public int getItemViewType(int position) {
            if (photoType == 2 && position == (realLists == null ? 0 : realLists.size())) {
                return 9;
            } else {
                return photoType;
            }
        }

        /**
         * Holder for headshot cells: the cell height is set to imgWH, the column width worked out
         * in onCreate, and clicks go to myOnClick by the photo_album_pic_layout id.
         */
        private class WorkViewHolder extends RecyclerView.ViewHolder {
            private final View picLayout;
            private final ImageView ivPic;
            private final TextView tvTopSimilarity;
            private final RelativeLayout statusLayout;//标签状态布局
            private final TextView tvStatus;
            private final TextView tvSimilarity;
            private final TextView tvStatusNew;

            public WorkViewHolder(View v) {
                super(v);
                picLayout = v.findViewById(R.id.photo_album_pic_layout);
                ivPic = v.findViewById(R.id.photo_album_iv_pic);
                tvTopSimilarity = v.findViewById(R.id.photo_album_tv_top_similarity);
                statusLayout = v.findViewById(R.id.photo_album_status_layout);
                tvStatus = v.findViewById(R.id.photo_album_tv_status);
                tvSimilarity = v.findViewById(R.id.photo_album_tv_similarity);
                tvStatusNew = v.findViewById(R.id.photo_album_tv_status_new);

                picLayout.getLayoutParams().height = imgWH;
                picLayout.setOnClickListener(TechPhotoAlbumActivity.this);
            }
        }

        /**
         * Holder for the single real photo: a status strip, a watermark carrying the online
         * service's title when one exists, and a fixed cell height.
         */
        private class RealViewHolder extends RecyclerView.ViewHolder {
            private final View picLayout;
            private final ImageView ivPic;
            private final View ivStatus;
            private final WatermarkTextView tvWatermark;

            public RealViewHolder(View v) {
                super(v);
                picLayout = v.findViewById(R.id.real_photo_pic_layout);
                ivPic = v.findViewById(R.id.real_photo_iv_pic);
                ivStatus = v.findViewById(R.id.real_photo_iv_status);
                ivStatus.setBackground(MyTextUtil.getGradientDrawable(Integer.MIN_VALUE, new float[]{12, 0, 0, 12}));

                tvWatermark = v.findViewById(R.id.real_photo_tv_watermark);
                tvWatermark.setWatermarkColor(0x66E5E5E5);
                tvWatermark.setWatermarkTextSize(16);
                Service1 service = ServiceManager.getInstance(getContext()).getServiceOnline();
                if (service != null)
                    tvWatermark.setWatermarkText(MyTextUtil.getStringDefaultEmpty(service.getTitle()));

                // Screen width minus 30dp, matching the 15dp side insets the decoration gives this
                // cell.
                picLayout.getLayoutParams().height = Util.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 30);
            }
        }

        /**
         * Holder for personal-album cells; sized like the headshot cells and routed through
         * myOnClick by the life_photo_pic_layout id.
         */
        private class LifeViewHolder extends RecyclerView.ViewHolder {
            private final View picLayout;
            private final ImageView ivPic;
            private final ImageView ivVideoPlay;
            private final TextView tvTopRecommend;
            private final RelativeLayout statusLayout;//标签状态布局
            private final TextView tvStatus;
            private final TextView tvStatusNew;

            public LifeViewHolder(View v) {
                super(v);
                picLayout = v.findViewById(R.id.life_photo_pic_layout);
                ivPic = v.findViewById(R.id.life_photo_iv_pic);
                ivVideoPlay = v.findViewById(R.id.life_photo_iv_play);
                tvTopRecommend = v.findViewById(R.id.life_photo_tv_top_recommend);
                tvTopRecommend.setBackground(MyTextUtil.getGradientDrawable(0xA81D1D1D, 9));
                statusLayout = v.findViewById(R.id.life_photo_status_layout);
                tvStatus = v.findViewById(R.id.life_photo_tv_status);
                tvStatusNew = v.findViewById(R.id.life_photo_tv_status_new);

                picLayout.getLayoutParams().height = imgWH;
                picLayout.setOnClickListener(TechPhotoAlbumActivity.this);
            }
        }

        /**
         * The footer holder builds its TextView in code: full width, wrap height, 15dp sides, 10dp
         * top, 15dp bottom and 14sp text.
         */
        private class TextViewHolder extends RecyclerView.ViewHolder {
            private final TextView tv;

            public TextViewHolder(View v) {
                super(v);
                tv = (TextView) v;

                ViewGroup.LayoutParams childLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(childLayoutParams);
                //并且设置一些文本控件独有的属性
                tv.setPadding(dp15, dp10, dp15, dp15);
                tv.setBackgroundResource(R.color.view_bg_6);
                tv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_5));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }

    }

    /**
     * 上传图片
     */
    private void requestPicUpload(Uri uri) {
        // Uploads one image as multipart form data, tagged workPhoto on tab 1 or personImg on tab
        // 3. On any other tab it returns before any request or progress UI. The percent dialog
        // follows onDownloadRefresh and is closed on both success and failure.
        RequestParams requestParams = new RequestParams();
        requestParams.setContentType("multipart/form-data");
        requestParams.setPost(true);
        if (photoType == 1) {
            requestParams.addBodyParameter("type", "workPhoto");
        } else if (photoType == 3) {
            requestParams.addBodyParameter("type", "personImg");
        } else {
            return;
        }
        requestParams.addBodyParameter("dwid", techInfo.getDwid());
        requestParams.addBodyParameter("file", uri);

        showUploadProgressPercentDialog();

        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techInfo.getDwid() + "/upload_tech_photo";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.isDisableCaches = true;
        task.requestParams = requestParams;
        task.mTag = "requestPicUpload";
        task.mId = "requestPicUpload";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // On success with a data object the tab is reloaded. On tab 1 the follow-up finds
                // the uploaded photo by URL in the fresh list and opens it in the viewer.
                JSONObject jsonObject = json.optJSONObject("data");
                if (jsonObject != null) {
                    try {
                        Photo photo = GsonFactory.getSingletonGson().fromJson(jsonObject.toString(), Photo.class);
                        if (photoType == 1) {
                            loadMyWorkPhotoList(() -> {//上传成功后直接打开大图
                                for (int i = 0; i < workLists.size(); i++) {
                                    if (TextUtils.equals(workLists.get(i).getUrl(), photo.getUrl())) {
                                        showPicBig(i);
                                        break;
                                    }
                                }
                            });//刷新数据
                        } else {
                            loadMyLifePhotoList();//直接刷新吧
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Redraws from the current lists right away; the reload above updates them
                // afterwards.
                refreshAdapter();
                cancelUploadProgressPercentDialog();
            }

            @Override
            public void onDownloadRefresh(DownloadTask task, int progress) {
                super.onDownloadRefresh(task, progress);
                // Image uploads report progress to the percent dialog, while video uploads drive
                // the inline bar.
                setUploadProgressPercent(progress);
            }

            @Override
            public void onFail(String error, int errorCode, boolean isShowToast) {
                MyToast.showToast(TechPhotoAlbumActivity.this, error, isShowToast);
                cancelUploadProgressPercentDialog();
            }
        });
    }

    /**
     * Uploads a video to the upload host named in the general config. A missing config is loaded
     * first, and this method runs again with the same arguments on success. A failed config load
     * or an empty upload domain ends the flow without a message.
     */
    private void requestUploadVideo(Uri uri, long size) {
        Config config = UserManager.getInstance(this).getConfig();
        if (config == null) {
            UserManager.getInstance(this).loadGeneralConfig(new UserManager.MyCommonListener<Config>() {
                @Override
                public void onSuccess(Config responseBean) {
                    requestUploadVideo(uri, size);
                }

                @Override
                public void onFail(String error, int errorCode, boolean isShowToast) {
                }
            });
            return;
        }
        if (MyTextUtil.isEmptyString(config.getUploadDomain())) {
            return;
        }

        RequestParams requestParams = new RequestParams();
        requestParams.setContentType("multipart/form-data");
        requestParams.setPost(true);
        requestParams.addBodyParameter("dwid", techInfo.getDwid());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        // The folder is the technician's creation time formatted as year/month/day with slashes.
        requestParams.addBodyParameter("folder", sdf.format(techInfo.getCreatetime()));
        requestParams.addBodyParameter("video", uri);
        requestParams.addBodyParameter("size", size);

        String url = config.getUploadDomain() + "/daoway.upload/upload/tech_video";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.isDisableCaches = true;
        task.requestParams = requestParams;
        task.mTag = "requestUploadVideo";
        task.mId = "requestUploadVideo";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONObject jsonObject = json.optJSONObject("data");
                if (jsonObject != null) {
                    int length = jsonObject.optInt("duration");
                    String path = jsonObject.optString("video_url");
                    // The server's duration and video URL, together with the local byte size, go
                    // on to register the video in the personal album. A missing data object just
                    // closes the spinner.
                    requestUpdateVideoPath(path, length, size);//先上传了，再更新动态
                } else {
                    cancelProgressDialog();
                }
            }

            @Override
            public void onDownloadRefresh(DownloadTask task, int progress) {
                super.onDownloadRefresh(task, progress);
                refreshUploadProgress(progress);
            }

            @Override
            public void onFail(String error, int errorCode, boolean isShowToast) {
                cancelProgressDialog();
                // The isFinishing check skips the toast when the activity is already closing.
                if (!isFinishing()) {
                    MyToast.showToast(TechPhotoAlbumActivity.this, error, isShowToast);
                }
                if (uploadLayout != null)
                    uploadLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Second step of a video upload: posts the stored URL, length and size to the technician's
     * addPersonImg endpoint. On success it hides the upload bar and reloads the personal album,
     * whose callback closes the spinner.
     */
    private void requestUpdateVideoPath(String path, int length, long size) {
        showProgressDialog();
        RequestParams requestParams = new RequestParams();
        requestParams.setPost(true);
        requestParams.addBodyParameter("techVideoLen", length);
        requestParams.addBodyParameter("techVideo", path);
        requestParams.addBodyParameter("techVideoSize", size);

        String url = DaowayApplication.BASE_URL + "/daoway/rest/technician/" + techInfo.getDwid() + "/addPersonImg";
        DownloadTask task = new DownloadTask();
        task.mUrl = url;
        task.requestParams = requestParams;
        task.mTag = "requestUpdateVideoPath";
        task.mId = "requestUpdateVideoPath";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                showProgressDialog();
                if (uploadLayout != null)
                    uploadLayout.setVisibility(View.GONE);
                loadMyLifePhotoList();
            }

            @Override
            public void onFail(String error, int errorCode, boolean isShowToast) {
                cancelProgressDialog();
                MyToast.showToast(TechPhotoAlbumActivity.this, error, isShowToast);
            }
        });
    }

    /**
     * 在主线程刷新上传进度
     */
    private void refreshUploadProgress(final int progress) {
        // Posted to the UI thread so the text and bar can be updated whatever thread reports
        // progress. At 100 the bar is hidden and the spinner shown while the server finishes.
        // Below 100 the bar stays visible, e.g. 42 shows 42%.
        if (!isFinishing()) {
            runOnUiThread(() -> {
                try {
                    tvUploadText.setText(String.format(Locale.CHINA, "%d%%", progress));
                    uploadProgressBar.setProgress(progress);

                    if (progress >= 100) {//上传进度完成-----关闭窗体即可
                        showProgressDialog();
                        uploadLayout.setVisibility(View.GONE);
                    } else {//上传中
                        uploadLayout.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Routes results by request code: the camera code retakes the photo, the storage code opens
     * image selection, and TYPE_IMAGE or TYPE_VIDEO from selectedMeida reopen the matching picker.
     * Any denial shows the go-to-settings prompt instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1908) { // 相机
            if (hasAllPermissionsGranted(grantResults)) { // 授予所有权限刷新
                ImageGetter.takeCamera(this, "photo");
            } else {
                String tip1 = "您未开启相机权限";
                String tip2 = "点击“去开启” -> 权限 -> 允许使用相机即可拍照";
                showMissingPermissionDialog(tip1, tip2);
            }
            return;
        }

        if (requestCode == 105) { // 读取外部存储空间
            if (hasAllPermissionsGranted(grantResults)) { // 授予所有权限刷新
                ImageGetter.getImageFromAlbums(TechPhotoAlbumActivity.this);
            } else {
                String tip1 = "您未开启存储权限";
                String tip2 = "点击“去开启” -> 权限 -> 开启存储即可选择";
                showMissingPermissionDialog(tip1, tip2);
            }
            return;
        }

        // The request code equals the media type passed in selectedMeida, so it goes straight to
        // startSelectMediaActivity.
        if (requestCode == TYPE_IMAGE || requestCode == TYPE_VIDEO) {
            if (hasAllPermissionsGranted(grantResults)) { // 授予所有权限刷新
                startSelectMediaActivity(requestCode);
            } else {
                String tip1 = "您未开启存储权限";
                String tip2 = "点击“去开启” -> 权限 -> 开启存储即可选择";
                showMissingPermissionDialog(tip1, tip2);
            }
        }
    }

    //region 启动裁剪界面
    private void openCropActivity(Uri sourceUri) {
        // Starts the crop screen with a requested 1280×1280 output and the photo frame flag. The
        // result returns under UCrop.REQUEST_CROP.
        Intent intent = new Intent(this, MyUCropActivity.class);
        intent.setData(sourceUri);
        intent.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 1280);
        intent.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, 1280);
        intent.putExtra("isShowPhotoFrame", true);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches by request code. A crop result uploads the cropped file. A gallery image is
        // cropped first on tab 1 and uploaded directly on tab 3. A gallery video is checked for
        // length and size before upload. Camera output is uploaded only when the file is
        // non-empty. Code 19 reloads the current tab after the viewer returns OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP) {
            //裁剪完成，ok状态
            if (resultCode == RESULT_OK) {
                Uri croppedFileUri = UCrop.getOutput(data);
                if (croppedFileUri != null) {
                    requestPicUpload(croppedFileUri);
                }

                //裁剪出错
            } else if (resultCode == UCrop.RESULT_ERROR) {
                MyToast.showToast(this, "剪裁失败");

            } else {//情况很多
                MyToast.showToast(this, "取消剪裁");
            }
        } else if (requestCode == ImageGetter.REQUEST_IMAGE) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    if (photoType == 1) {
                        openCropActivity(uri);
                    } else if (photoType == 3) {
                        requestPicUpload(uri);
                    }
                }
            }
        } else if (requestCode == ImageGetter.REQUEST_VIDEO) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    try {
                        int duration = 0;
                        long fileSize = 0;
                        String[] projection = new String[]{MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
                        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                        if (cursor != null) {
                            // If the query returns no row, duration and size stay 0 and pass both
                            // checks.
                            if (cursor.moveToFirst()) {
                                duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                                fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                            }
                            cursor.close();
                        }

                        // MediaStore reports duration in milliseconds, so 15_000 is 15 seconds;
                        // e.g. a 16,200 ms clip is refused.
                        if (duration > 15_000) {
                            MyToast.showDialog(this, "视频时长不可超过15秒");
                            return;
                        }
                        // Size is compared in bytes, as MediaStore reports it.
                        if (fileSize > 20971520) {//文件大小不可大于20MB
                            MyToast.showDialog(this, "视频不可大于20MB");
                            return;
                        }
                        requestUploadVideo(uri, fileSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == ImageGetter.TYPE_CAMERA) {
            String curCutImagePath = ImageGetter.getCurCutImagePath(this);
            if (curCutImagePath != null) {
                File father = new File(curCutImagePath);
                // A missing or zero-length file is treated as a cancelled capture.
                if (father.exists() && father.length() > 0) {
                    Uri uri = Uri.fromFile(father);
                    requestPicUpload(uri);
                } else {
                    MyToast.showToast(this, "取消拍照");
                }
            }
        } else if (requestCode == 19 && resultCode == RESULT_OK) {//查看大图返回后刷新
            if (photoType == 1) {
                loadMyWorkPhotoList();
            } else if (photoType == 2) {
                refreshMyRealPhotoView();
            } else {
                loadMyLifePhotoList();
            }
        }
    }

    /**
     * 进入大图模式查看图片
     */
    private void showPicBig(int position) {
        // Builds the viewer list from the items with allowSeeBigImage, tagging each with its album
        // type, and turns the grid position into an index in that filtered list. Tab 2 sends an
        // empty list and no index.
        try {
            Intent intent = new Intent(this, TechPhotoBigImageActivity.class);
            ArrayList<Photo> data = new ArrayList<>();
            if (photoType == 1) {
                for (Photo vo : workLists) {
                    if (vo.isAllowSeeBigImage()) {
                        vo.setPhotoType("workPhoto");
                        data.add(vo);
                    }
                }
                // Subtracts the number of filtered-out items, which gives the right index when
                // they all sit in front, as the add cell at index 0 does. For example, four items
                // with only the add cell filtered and position 2 give index 1.
                intent.putExtra("curr_index", position - (workLists.size() - data.size()));
                intent.putExtra("title", "头像相册");
            } else if (photoType == 3) {
                for (Photo vo : lifeLists) {
                    if (vo.isAllowSeeBigImage()) {
                        vo.setPhotoType("personImg");
                        data.add(vo);
                    }
                }
                intent.putExtra("curr_index", position - (lifeLists.size() - data.size()));
                intent.putExtra("title", "个人相册");
            }
            intent.putExtra("extra_imgs", data);
            // Request code 19 makes onActivityResult reload the tab when the viewer returns
            // RESULT_OK.
            startActivityForResult(intent, 19);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
