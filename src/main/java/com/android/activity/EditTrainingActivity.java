/*
 * Shows a training meeting as one vertical list and lets the user edit it. The list has an info
 * row, a notes and media row, and one row per technician. loadMeetingDetails fills the inherited
 * meeting and techList, and refreshRecyclerView then binds MyAdapter. Text watchers and the picker
 * callbacks write straight into meeting, and the submit button checks meeting and POSTs it through
 * updateMeeting. refreshPosition, currScrollToIndex and currTechSigninId must be set before a
 * picker opens. After an upload, refreshContentView reads them to decide which row to rebind,
 * which upload target to use and where to scroll. With the olay_preview extra the screen is
 * read-only: the bottom bar is hidden, inputs are disabled and placeholders and delete buttons are
 * left out.
 */
package com.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.Img;
import com.android.bean.Meeting;
import com.android.bean.ShareData;
import com.android.bean.Technician;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.DialogFactory;
import com.android.view.MyToast;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.fentalix.controler.tools.download.RequestParams;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * meeting, meetingId and techList come from TrainingBaseActivity. The base class calls back into
 * refreshContentView, refreshTimeView and refreshTechniciansView after its own pickers and
 * uploads.
 */
public class EditTrainingActivity extends TrainingBaseActivity {
    /**
     * Formats technician sign-in times only, for example "03-15 09:30". It is kept as a field so
     * each bound row reuses one formatter.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
    private boolean isOlayPreview;//仅预览，不可编辑
    /**
     * Adapter position to rebind after an upload or delete, or -1 when none is pending. 1 means
     * the media row, and 2 + i means technician i. The bind methods reset it to -1 once they have
     * used it.
     */
    private int refreshPosition = -1;
    /**
     * Index in a technician's thumbnail strip to scroll to after that row is rebound. -1 means
     * scroll to the last cell, which is the add cell.
     */
    private int currScrollToIndex;
    /**
     * Sign-in id of the technician whose add button opened the picker. A non-empty value makes
     * showImage upload to that technician, and null or empty sends the image to the meeting
     * itself.
     */
    private String currTechSigninId;
    private RecyclerView mRecyclerView;
    private MyAdapter mAdapter;

    /**
     * If a valid row position was recorded, only that row is rebound and RESULT_OK is set so the
     * caller knows data changed. Otherwise, for example with -1 or a position past the end after
     * the list shrank, every row is rebound.
     */
    @Override
    protected void refreshContentView() {
        if (mAdapter != null) {
            if (refreshPosition != -1 && refreshPosition < mAdapter.getItemCount()) {
                mAdapter.notifyItemChanged(refreshPosition);
                setResult(RESULT_OK);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The time text is not shown directly; the info row rebinds and reads it again from meeting
     * through getTimeString.
     */
    @Override
    protected void refreshTimeView(String timeStr) {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Saves the new technician set on the server first. The progress dialog stays up through the
     * reload that follows, and loadMeetingDetails closes it.
     */
    @Override
    protected void refreshTechniciansView(String names) {
        showProgressDialog();
        loadUpdateMeetingTech();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_training);
        // Every row binder and the submit checks read meeting, so the screen closes at once if the
        // base class has no meeting.
        if (meeting == null) {
            finish();
            return;
        }
        // Read once here. The view holders read it when they are created, so changing it later
        // would not re-enable views that already exist.
        isOlayPreview = getIntent().getBooleanExtra("olay_preview", false);
        findViewById(R.id.aet_btn_back).setOnClickListener(this);
        findViewById(R.id.aet_btn_submit).setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.aet_recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The RecyclerView's bottom margin leaves space for the submit bar, so it is cleared when
        // the bar is hidden.
        if (isOlayPreview) {
            ((TextView) findViewById(R.id.aet_tv_title)).setText("培训日程");
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            findViewById(R.id.aet_bottom_layout).setVisibility(View.GONE);
        }
        // Rows bind only after the response arrives, because the adapter is created in
        // refreshRecyclerView.
        loadMeetingDetails();
    }

    /**
     * GETs the meeting detail for the current service and rebuilds the local copies of the
     * technicians and the meeting. Both the first load and every reload after a change use this
     * method.
     */
    private void loadMeetingDetails() {
        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + meetingId + "/detail" + "?serviceId=" + DaowayApplication.getServiceId();
        task.mTag = "loadMeetingDetails";
        task.mId = "loadMeetingDetails";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                JSONObject dataObj = obj.optJSONObject("data");
                // techList is emptied in place rather than replaced, so the adapter keeps counting
                // and indexing the same list object.
                if (techList == null) {
                    techList = new ArrayList<>();
                } else {
                    techList.clear();
                }
                if (dataObj != null) {
                    JSONArray techArray = dataObj.optJSONArray("techView");
                    Gson gson = GsonFactory.getSingletonGson();
                    if (techArray != null) {
                        for (int i = 0; i < techArray.length(); i++) {
                            // Each element of techView is turned back into JSON text and parsed
                            // one at a time with the shared Gson instance.
                            Technician technician = gson.fromJson(techArray.opt(i).toString(), Technician.class);
                            techList.add(technician);
                        }
                    }
                    JSONObject meetingObj = dataObj.optJSONObject("meetingView");
                    if (meetingObj != null) {
                        // meeting is replaced only when meetingView is present, so a response
                        // without it keeps any edits already held in memory.
                        meeting = gson.fromJson(meetingObj.toString(), Meeting.class);
                    }
                }
                // The list is refreshed even when data is missing, so a response with no
                // technicians still shows the two fixed rows.
                refreshRecyclerView();
                cancelProgressDialog();
            }

            // On failure the old data stays on screen and the server message is shown in a dialog.
            @Override
            public void onFail(String msg, int code, boolean remind) {
                cancelProgressDialog();
                MyToast.showDialog(EditTrainingActivity.this, msg);
            }

        });
    }

    /**
     * POSTs the comma-style dwids string that the base class's technician picker left on meeting.
     * On success it reloads the detail, so sign-in states and appendices of newly added
     * technicians appear.
     */
    private void loadUpdateMeetingTech() {
        RequestParams params = new RequestParams("POST");
        params.addBodyParameter("dwids", meeting.getDwids());

        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + meetingId + "/update_meeting_tech";
        task.requestParams = params;
        task.mTag = "loadUpdateMeetingTech";
        task.mId = "loadUpdateMeetingTech";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                MyToast.showToast("修改成功");
                // The progress dialog opened in refreshTechniciansView is closed by this reload's
                // callbacks, not here.
                loadMeetingDetails();
            }

            @Override
            public void onFail(String msg, int code, boolean remind) {
                cancelProgressDialog();
                MyToast.showDialog(EditTrainingActivity.this, msg);
            }

        });
    }

    /**
     * Sends every editable meeting field in one update call. On success it marks the result OK and
     * closes the screen. Callers must have passed the checks in myOnClick first; the times in
     * particular must not be zero.
     */
    private void updateMeeting() {
        // The server receives full date-times in this pattern, while the list shows sign-ins in
        // the shorter sdf pattern.
        SimpleDateFormat md = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        RequestParams params = new RequestParams("POST");
        try {
            params.addBodyParameter("title", meeting.getTitle());//标题
            params.addBodyParameter("city", meeting.getCity());//城市
            params.addBodyParameter("address", meeting.getAddress());//地址
            params.addBodyParameter("house", meeting.getHouse());//门牌号

            params.addBodyParameter("lat", meeting.getLat());//纬度
            params.addBodyParameter("lng", meeting.getLng());//经度
            // starttime and endtime hold epoch milliseconds. For example 0 would format as the
            // start of 1970, which is why myOnClick rejects zero.
            params.addBodyParameter("starttime", md.format(new Date(meeting.getStarttime())));//开始时间 必填
            params.addBodyParameter("endtime", md.format(new Date(meeting.getEndtime())));//结束时间 必填
            params.addBodyParameter("dwids", meeting.getDwids());

            params.addBodyParameter("note", meeting.getNote());//备注
            params.addBodyParameter("appendixImg", meeting.getAppendixImg());//图片
            params.addBodyParameter("appendixVideo", meeting.getAppendixVideo());//视频 最多传一个

        } catch (Exception e) {
            // If building the parameters throws, the error is only printed, and the request below
            // still goes out with whatever fields were added before the failure.
            e.printStackTrace();
        }

        // Reuses the submitMeetingDetails tag and id, separate from the tags used by the detail
        // and technician requests.
        DownloadTask task = new DownloadTask();
        task.mUrl = DaowayApplication.BASE_URL + "/daoway/rest/meeting/" + meetingId + "/update";
        task.requestParams = params;
        task.mTag = "submitMeetingDetails";
        task.mId = "submitMeetingDetails";
        task.cookieStatus = 2;
        DownloadCenter.getInstance(this).start(task, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                MyToast.showToast(EditTrainingActivity.this, "保存成功");
                setResult(RESULT_OK);
                // The toast shows first and the activity finishes one second later on the main
                // looper. The result was already set, so the caller still sees RESULT_OK.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    finish();
                }, 1000);

                cancelProgressDialog();
            }

            @Override
            public void onFail(String msg, int code, boolean remind) {
                cancelProgressDialog();
                MyToast.showDialog(EditTrainingActivity.this, msg);
            }

        });
    }

    /**
     * Creates the adapter on the first load only. Later loads just notify it, because the adapter
     * reads meeting and techList live.
     */
    private void refreshRecyclerView() {
        if (mAdapter == null) {
            mAdapter = new MyAdapter();
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles only the back and submit buttons. Every other click, such as the time, city, address
     * and technician rows of the info row, goes to the base class.
     */
    @Override
    protected void myOnClick(View view) {
        int vid = view.getId();
        if (vid == R.id.aet_btn_back) {
            finish();
        } else if (vid == R.id.aet_btn_submit) {
            // Checks run in a fixed order (title, time, city, address), and only the first missing
            // field is reported. House number and notes are optional.
            if (TextUtils.isEmpty(meeting.getTitle())) {
                MyToast.showDialog(this, "请输入培训主题", null);
                return;
            }
            // A zero start or end time counts as not chosen. If either is zero the request is
            // blocked.
            if (0 == meeting.getStarttime() || 0 == meeting.getEndtime()) {
                MyToast.showDialog(this, "请选择培训时间", null);
                return;
            }
            if (TextUtils.isEmpty(meeting.getCity())) {
                MyToast.showDialog(this, "请输入培训城市", null);
                return;
            }
            if (TextUtils.isEmpty(meeting.getAddress())) {
                MyToast.showDialog(this, "请选择培训地点");
                return;
            }
            updateMeeting();
        } else {
            // In preview mode clicks forwarded from the info row are swallowed, so no picker can
            // change a read-only meeting.
            if (!isOlayPreview) {
                super.myOnClick(view);
            }
        }
    }

    //权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each of the three request codes opens a different picker (camera, albums or video) when
        // every requested permission was granted. If any was refused, it shows a dialog that
        // explains which permission to enable.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //打开相机
        if (requestCode == 106) {
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.takeImage(this);
            } else {
                showMissingPermissionDialog("您未开启相机或存储权限", "点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
            }
        } else if (requestCode == 105) {//打开相册
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.getImageFromAlbums(this);
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        } else if (requestCode == 107) {//打开视频
            if (hasAllPermissionsGranted(grantResults)) {
                DialogFactory.openVideoSelector(this);//跳到相册
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        }
    }

    //选择图片、视频及拍照回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A cancelled pick arrives with null data or a null URI and is
        // dropped by the null checks. A cancelled camera shot is detected by the file check below.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageGetter.REQUEST_IMAGE) {//打开本地图片
            if (data != null) {
                Uri originalUri = data.getData();
                if (originalUri != null) {
                    showImage(originalUri);
                }
            }
        } else if (requestCode == ImageGetter.REQUEST_VIDEO) {//打开视频
            if (data != null) {
                Uri originalUri = data.getData();
                if (originalUri != null) {
                    uploadMeetingAppendVideo(originalUri);
                }
            }
        } else if (requestCode == ImageGetter.TYPE_IMAGE) {//拍摄回调
            // The photo is read 10 ms later from the path ImageGetter keeps for the current
            // capture, not from the Intent.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                String filePath = ImageGetter.getCurCutImagePath(EditTrainingActivity.this);
                File file = new File(filePath);
                // A missing or zero-length file counts as a cancelled shot, and the progress
                // dialog is closed in that case.
                if (file.exists() && file.length() > 0) {
                    showImage(Uri.fromFile(file));
                } else {
                    MyToast.showToast(EditTrainingActivity.this, "取消拍照");
                    cancelProgressDialog();
                }
            }, 10);
        }
    }

    /**
     * Sends a picked or captured image to one of two uploads, based on currTechSigninId. That id
     * must be set, or cleared, before the picker opens, which the click handlers in the adapters
     * do.
     */
    private void showImage(Uri originalUri) {
        try {
            // The technician path wins whenever an id is held. Each media-row add path clears the
            // id to null so that a stale id from an earlier technician tap is not reused.
            if (!MyTextUtil.isEmptyString(currTechSigninId)) {
                uploadTechAppendImage(currTechSigninId, originalUri);
            } else {
                uploadMeetingAppendImage(originalUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the full-screen viewer list from the media-row items, keeping images only, and
     * converts the tapped adapter position into an index in that list.
     */
    private void showPicBig(ArrayList<Img> lists, int position) {
        ArrayList<ShareData> imageData = new ArrayList<>();
        int size = 0;
        for (int i = 0; i < lists.size(); i++) {
            Img img = lists.get(i);
            String imgUrl = img.getUrl();
            // An item is skipped only when it is both empty and last, which removes the trailing
            // add-image placeholder. An empty video placeholder in the middle still reaches the
            // video branch.
            if (!Util.isEmptyString(imgUrl) || i != lists.size() - 1) {//跳过末尾的空占位项
                // Video entries never go into the viewer list. Each one with a URL or cover is
                // counted, so that the tapped position can be shifted past the videos placed
                // before the images.
                if (TextUtils.equals(img.getType(), "video")) {
                    if (!Util.isEmptyString(img.getUrl()) || !Util.isEmptyString(img.getImg())) {
                        size += 1;
                    }

                } else {
                    ShareData shareData = new ShareData();
                    shareData.setImgUrl(img.getUrl());
                    shareData.setType("0");
                    imageData.add(shareData);
                }
            }
        }
        Intent myIntent = new Intent(this, TouchImageActivity.class);
        myIntent.putExtra("imageData", imageData);
        // For example, in edit mode with a video and two images the items are [video, img1, img2,
        // add]. Tapping img2 at position 2 counts one video, so the viewer opens at index 1 of
        // [img1, img2].
        myIntent.putExtra("position", position - size);//选中图片位置
        startActivity(myIntent);
    }

    /**
     * Chooses between the video picker and the photo picker. The same method serves both the
     * meeting media and technician thumbnails; only currTechSigninId tells them apart later.
     */
    private void showSelectedTechPicDialog(boolean isVideo) {
        if (isVideo) {
            DialogFactory.openVideoSelector(this);//跳到相册
        } else {
            DialogFactory.openPicSelector(this);//跳对话框选择 摄像头头像
        }
    }

    /**
     * Row 0 shows the meeting info and row 1 shows notes and media. Each row from 2 on shows
     * techList.get(position - 2). Each bind reads meeting and techList live rather than caching
     * them.
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View types 1 and 2 are the two fixed rows. Every other type, which is the default 0
            // from getItemViewType, inflates a technician row.
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_training_1, parent, false);
                return new InfoViewHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_training_2, parent, false);
                return new MediaViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_training_3, parent, false);
                return new TechViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof InfoViewHolder) {
                InfoViewHolder viewHolder = (InfoViewHolder) holder;
                onBindInfoViewHolder(viewHolder);

            } else if (holder instanceof MediaViewHolder) {
                MediaViewHolder viewHolder = (MediaViewHolder) holder;
                onBindMediaViewHolder(viewHolder);

            } else if (holder instanceof TechViewHolder) {
                TechViewHolder viewHolder = (TechViewHolder) holder;
                // Technician rows start after the two fixed rows, so adapter position 2 is
                // techList index 0.
                onBindTechViewHolder(viewHolder, position - 2);
            }
        }

        /**
         * Fills the info row from meeting. The address is shown as address and house joined by a
         * space, and an empty value becomes an empty string.
         */
        private void onBindInfoViewHolder(InfoViewHolder holder) {
            if (meeting == null) {
                return;
            }
            holder.etTitle.setText(Util.getStringDefaultEmpty(meeting.getTitle()));
            holder.tvCity.setText(Util.getStringDefaultEmpty(meeting.getCity()));
            holder.tvAddress.setText(String.format("%s %s"
                    , Util.getStringDefaultEmpty(meeting.getAddress()), Util.getStringDefaultEmpty(meeting.getHouse())));
            holder.tvTime.setText(getTimeString());
            holder.tvTechnicians.setText(getTechNameStrs());
            // Preview mode removes the compound drawables from the clickable texts, so they no
            // longer look like pickers.
            if (isOlayPreview) {
                MyTextUtil.clearTextViewDrawable(holder.tvTime);
                MyTextUtil.clearTextViewDrawable(holder.tvCity);
                MyTextUtil.clearTextViewDrawable(holder.tvAddress);
                MyTextUtil.clearTextViewDrawable(holder.tvTechnicians);
            }
        }

        /**
         * Turns meeting's comma-separated video and image fields into one item list for the media
         * grid. In edit mode it adds empty placeholder cells that act as add buttons.
         */
        private void onBindMediaViewHolder(MediaViewHolder holder) {
            if (meeting == null) {
                return;
            }
            String note = Util.getStringDefaultEmpty(meeting.getNote());
            holder.etNote.setText(note);
            String appendixImg = meeting.getAppendixImg();
            String appendixVideo = meeting.getAppendixVideo();
            int videoSize = 0, picSize = 0;
            ArrayList<Img> imgs = new ArrayList<>();
            // appendixVideo is split on commas. The first part is stored as the video URL and an
            // optional second part as the cover image. Only one video entry is ever built, and it
            // is placed before the images.
            if (!Util.isEmptyString(appendixVideo)) {
                String[] videoFiles = appendixVideo.split(",");
                Img img = new Img();
                img.setUrl(videoFiles[0]);//视频
                if (videoFiles.length > 1) {//图片
                    img.setImg(videoFiles[1]);
                }
                img.setType("video");
                videoSize += 1;
                imgs.add(img);
            }
            // Each comma-separated image URL becomes one image item, in order.
            if (!Util.isEmptyString(appendixImg)) {
                String[] imgFiles = appendixImg.split(",");
                for (String filePath : imgFiles) {
                    picSize += 1;
                    Img img = new Img();
                    img.setUrl(filePath);
                    img.setType("image");
                    imgs.add(img);
                }
            }
            // In preview mode the notes and grid hide when empty. The divider follows the notes'
            // visibility, and the whole row hides only when both are empty.
            if (isOlayPreview) {
                holder.etNote.setVisibility(TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);
                if (imgs.size() > 0) {
                    holder.mRecyclerView.setVisibility(View.VISIBLE);
                    holder.divLine.setVisibility(holder.etNote.getVisibility());
                    holder.itemLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.mRecyclerView.setVisibility(View.GONE);
                    holder.divLine.setVisibility(View.GONE);
                    holder.itemLayout.setVisibility(holder.etNote.getVisibility());
                }
            } else {
                // The placeholders go after the real items. An add-video cell is added only when
                // no video exists, and an add-image cell only while there are fewer than 5 images.
                // With 5 images, no add-image cell appears.
                if (videoSize == 0) {//最多只有1个视频
                    Img img = new Img();
                    img.setType("video");
                    imgs.add(img);
                }
                if (picSize < 5) {//最多5张图片
                    Img img = new Img();
                    img.setType("image");
                    imgs.add(img);
                }
            }
            // A new grid adapter is built on every bind, so the item list always matches meeting's
            // current fields.
            holder.mRecyclerView.setAdapter(new MyMediaAdapter(imgs));
            // Binding the media row uses up a pending partial refresh. Without this reset, later
            // full refreshes would keep treating row 1 as changed.
            if (refreshPosition != -1) {//已经更新过 重置
                refreshPosition = -1;
            }
        }

        /**
         * Binds one technician row: the avatar, the sign-in state, and either an upload button or
         * a thumbnail strip. It then limits the name width to the space that is left.
         */
        private void onBindTechViewHolder(TechViewHolder holder, int index) {
            Technician technician = techList.get(index);
            holder.ivPic.setTag(technician.getDwid());
            holder.tvName.setTag(technician.getDwid());

            // Positions in the list decide the corners. A single row is rounded all round; the
            // first of several is rounded on top, and the last is rounded at the bottom. Middle
            // rows use a plain background. Only the first row gets the 10 dp top margin.
            if (index == 0) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.itemLayout.getLayoutParams();
                lp.topMargin = DisplayUtil.dip2px(EditTrainingActivity.this, 10);

                if (techList.size() == 1) {
                    holder.itemLayout.setBackgroundResource(R.drawable.view_bg_r5_white);
                    holder.bottomLine.setVisibility(View.VISIBLE);
                } else {
                    holder.itemLayout.setBackgroundResource(R.drawable.view_shape_ltr5_rtr5_white_bg);
                    holder.bottomLine.setVisibility(View.GONE);
                }
                holder.topLine.setVisibility(View.GONE);
            } else if (index == techList.size() - 1) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.itemLayout.getLayoutParams();
                lp.topMargin = 0;
                holder.itemLayout.setBackgroundResource(R.drawable.view_shape_lbr5_rbr5_white_bg);
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.VISIBLE);
            } else {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.itemLayout.getLayoutParams();
                lp.topMargin = 0;
                holder.itemLayout.setBackgroundResource(R.color.view_bg_2);
                holder.topLine.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.GONE);
            }

            //头像
            MyImageLoader.getInstance().loadCircleImageE(getContext(), technician.getWorkPhoto(), R.mipmap.me_info_head_photo_defult, holder.ivPic);
            // A sign-in time of 0 means not signed in. Any other value is epoch milliseconds,
            // formatted with sdf.
            long signinTime = technician.getSignintime();
            if (signinTime == 0) {
                holder.tvDesc.setText("未签到");
                holder.tvDesc.setTextColor(ContextCompat.getColor(EditTrainingActivity.this, R.color.text_5));

            } else {
                holder.tvDesc.setText(String.format("签到：%s", sdf.format(new Date(signinTime))));
                holder.tvDesc.setTextColor(ContextCompat.getColor(EditTrainingActivity.this, R.color.text_desc));
            }

            // The name may use the screen width minus 94 dp, less whatever the upload button or
            // thumbnail strip takes beside it.
            int maxWidth = Util.getScreenWidth(getContext()) - DisplayUtil.dip2px(getContext(), 94);
            if (isOlayPreview) {
                holder.tvUploadPic.setVisibility(View.GONE);
                holder.tRecyclerView.setVisibility(View.GONE);
                holder.ivShade.setVisibility(View.GONE);
            } else {
                // appendix is a comma-separated URL list. When it is empty, the row shows an
                // upload text button tagged with this technician's sign-in id instead of the
                // strip.
                String appendix = technician.getAppendix();
                if (Util.isEmptyString(appendix)) {
                    holder.tvUploadPic.setVisibility(View.VISIBLE);
                    holder.tvUploadPic.setTag(technician.getSigninId());
                    holder.tRecyclerView.setVisibility(View.GONE);
                    holder.ivShade.setVisibility(View.GONE);
                    // The upload button takes its text width plus 20 dp from the name space.
                    maxWidth -= (MyTextUtil.getStringWidth(holder.tvUploadPic) + DisplayUtil.dip2px(getContext(), 20));
                } else {
                    holder.tvUploadPic.setVisibility(View.GONE);
                    holder.tRecyclerView.setVisibility(View.VISIBLE);
                    String[] appendixList = appendix.split(",");
                    ArrayList<String> fileList = new ArrayList<>(Arrays.asList(appendixList));
                    // An empty string is appended as the last cell and acts as the add button, so
                    // for example two photos become three cells.
                    fileList.add("");
                    holder.tRecyclerView.setAdapter(new MyTechPicAdapter(index, fileList));

                    // From 5 cells on, which is 4 photos plus the add cell, the shade overlay
                    // shows and the strip gets a 15 dp left inset.
                    if (fileList.size() >= 5) {
                        holder.ivShade.setVisibility(View.VISIBLE);
                        holder.tRecyclerView.setPadding(DisplayUtil.dip2px(getContext(), 15), 0, 0, 0);
                    } else {
                        holder.ivShade.setVisibility(View.GONE);
                        holder.tRecyclerView.setPadding(0, 0, 0, 0);
                    }
                    // A pending refresh scrolls the strip to the index saved when add was tapped.
                    // For example, [a, b, add] tapped at index 2 becomes [a, b, c, add] and
                    // scrolls to 2, the new photo. An index of -1 or one out of range falls back
                    // to the last cell.
                    if (refreshPosition != -1) {
                        if (currScrollToIndex == -1 || currScrollToIndex > fileList.size() - 1) {
                            currScrollToIndex = fileList.size() - 1;
                        }
                        holder.tRecyclerView.scrollToPosition(currScrollToIndex);
                        currScrollToIndex = -1;
                        refreshPosition = -1;
                    }
                    // Each strip cell is charged 37 dp and the strip 5 dp more. For example, three
                    // cells take 116 dp from the name width.
                    maxWidth -= (fileList.size() * DisplayUtil.dip2px(getContext(), 37)
                            + DisplayUtil.dip2px(getContext(), 5));
                }
            }
            holder.tvName.setText(Util.getStringDefaultEmpty(technician.getSourceName()));
            // The name is never squeezed below the width of the sign-in text under it, even if the
            // strip leaves less room.
            holder.tvName.setMaxWidth(Math.max(maxWidth, MyTextUtil.getStringWidth(holder.tvDesc)));
        }

        /**
         * Only positions 0 and 1 get their own types. All technician rows share the base default
         * type.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 1;
            } else if (position == 1) {
                return 2;
            } else {
                return super.getItemViewType(position);
            }
        }

        /**
         * The two fixed rows always exist, so a meeting with no technicians, or before the first
         * load, still shows 2 rows.
         */
        @Override
        public int getItemCount() {
            if (techList == null) {
                return 2;
            } else {
                return 2 + techList.size();
            }
        }

        /**
         * Holds the info row. Listeners are attached once at creation and then outlive any
         * rebinds.
         */
        private class InfoViewHolder extends RecyclerView.ViewHolder {
            private final EditText etTitle;
            private final TextView tvTime;
            private final TextView tvCity;
            private final TextView tvAddress;
            private final TextView tvTechnicians;

            public InfoViewHolder(View itemView) {
                super(itemView);
                etTitle = itemView.findViewById(R.id.training_et_title);
                tvTime = itemView.findViewById(R.id.training_tv_time);
                tvCity = itemView.findViewById(R.id.training_tv_city);
                tvAddress = itemView.findViewById(R.id.training_tv_address);
                tvTechnicians = itemView.findViewById(R.id.training_tv_technicians);
                // These clicks go to the activity's shared click handler, which passes them to the
                // base class's pickers unless the screen is in preview.
                tvTime.setOnClickListener(EditTrainingActivity.this);
                tvCity.setOnClickListener(EditTrainingActivity.this);
                tvAddress.setOnClickListener(EditTrainingActivity.this);
                tvTechnicians.setOnClickListener(EditTrainingActivity.this);

                etTitle.setEnabled(!isOlayPreview);
                // Each keystroke writes the title straight into meeting, which is what the submit
                // checks and updateMeeting read. setText during bind also fires this, writing back
                // the same value.
                etTitle.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (TextUtils.isEmpty(s)) {
                            getOuterActivity().meeting.setTitle("");
                        } else {
                            getOuterActivity().meeting.setTitle(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }

        /**
         * Holds the notes field and the media grid. Note edits are written to meeting live, just
         * as the title is.
         */
        private class MediaViewHolder extends RecyclerView.ViewHolder {
            private final View itemLayout;
            private final EditText etNote;
            private final RecyclerView mRecyclerView;
            private final View divLine;

            public MediaViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.training_item_layout);
                etNote = itemView.findViewById(R.id.training_et_note);
                divLine = itemView.findViewById(R.id.training_div_line);
                mRecyclerView = (RecyclerView) itemView.findViewById(R.id.training_pic_recyclerview);
                // A vertical grid of 4 columns, matching the cell size that MyMediaAdapter
                // computes from the screen width.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(EditTrainingActivity.this, 4, RecyclerView.VERTICAL, false);
                mRecyclerView.setLayoutManager(layoutManager);

                etNote.setEnabled(!isOlayPreview);
                etNote.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (TextUtils.isEmpty(s)) {
                            getOuterActivity().meeting.setNote("");
                        } else {
                            getOuterActivity().meeting.setNote(s.toString());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }

        /**
         * Holds the technician row. Its click handlers read ids from view tags set during bind, so
         * a recycled view always acts on the technician it currently shows.
         */
        private class TechViewHolder extends RecyclerView.ViewHolder {
            private final View itemLayout;
            private final ImageView ivPic;
            private final RecyclerView tRecyclerView;
            private final TextView tvName;
            private final TextView tvDesc;
            private final TextView tvUploadPic;
            private final View ivShade;
            private final View topLine;
            private final View bottomLine;

            public TechViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.iet_item_layout);
                ivPic = itemView.findViewById(R.id.iet_tech_iv_pic);
                tvName = itemView.findViewById(R.id.iet_tech_tv_name);
                tvDesc = itemView.findViewById(R.id.iet_tech_tv_desc);
                tvUploadPic = itemView.findViewById(R.id.iet_tech_tv_upload_pic);
                tRecyclerView = (RecyclerView) itemView.findViewById(R.id.iet_tech_recyclerview);
                ivShade = itemView.findViewById(R.id.iet_iv_shade);
                topLine = itemView.findViewById(R.id.iet_top_line);
                bottomLine = itemView.findViewById(R.id.iet_bottom_line);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(EditTrainingActivity.this, RecyclerView.HORIZONTAL, false);
                tRecyclerView.setLayoutManager(layoutManager);

                // Records which technician's sign-in gets the upload, then opens the photo picker.
                // refreshPosition is left unchanged, so the refresh after the upload is normally a
                // full one.
                tvUploadPic.setOnClickListener(v -> {
                    if (v.getTag() == null) return;
                    currTechSigninId = (String) v.getTag();
                    showSelectedTechPicDialog(false);
                });

                // The name and the avatar both open the technician's detail by dwid. Taps in quick
                // succession are ignored so that the screen does not open twice.
                tvName.setOnClickListener(v -> {
                    if (v.getTag() == null) return;
                    if (Util.isFastDoubleClick()) return;
                    String dwid = (String) v.getTag();
                    Intent intent = new Intent(EditTrainingActivity.this, TechnicianInfoActivity.class);
                    intent.putExtra("dwid", dwid);
                    startActivity(intent);
                });

                ivPic.setOnClickListener(v -> {
                    if (v.getTag() == null) return;
                    if (Util.isFastDoubleClick()) return;
                    String dwid = (String) v.getTag();
                    Intent intent = new Intent(EditTrainingActivity.this, TechnicianInfoActivity.class);
                    intent.putExtra("dwid", dwid);
                    startActivity(intent);
                });
            }
        }

        /**
         * Shows the media cells of the media row: the video, the images and any add placeholders.
         * Taps play, preview, add or delete depending on the item's type and whether it is empty.
         */
        private class MyMediaAdapter extends RecyclerView.Adapter<MyMediaAdapter.ViewHolder> {
            private final ArrayList<Img> lists;
            private final int imgWh;

            public MyMediaAdapter(ArrayList<Img> lists) {
                super();
                this.lists = lists;
                int screenWidth = Util.getScreenWidth(EditTrainingActivity.this);
                // The width left after 80 dp is split into 4 square cells. For example, a screen
                // width of 1080 with dip2px(80) returning 240 gives 210 pixel cells.
                this.imgWh = (int) ((screenWidth - DisplayUtil.dip2px(EditTrainingActivity.this, 80)) / 4f);
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_training_2_item_pic, parent, false);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                Img img = lists.get(position);
                // A video cell shows its cover image. Without a cover it shows the add-video icon,
                // with play and delete hidden, even if a video URL is set.
                if (TextUtils.equals(img.getType(), "video")) {
                    String url = img.getImg();
                    if (Util.isEmptyString(url)) {
                        holder.ivPic.setImageResource(R.mipmap.img_training_add_video);
                        holder.btnPlay.setVisibility(View.GONE);
                        holder.btnDelete.setVisibility(View.GONE);

                    } else {
                        MyImageLoader.getInstance().loadRoundCenterImageNoCachePH(getContext(), url, R.mipmap.img_pic_default, 3, holder.ivPic);
                        holder.btnPlay.setVisibility(View.VISIBLE);
                        holder.btnDelete.setVisibility(isOlayPreview ? View.GONE : View.VISIBLE);
                    }

                } else {
                    holder.btnPlay.setVisibility(View.GONE);
                    String url = img.getUrl();
                    if (TextUtils.isEmpty(url)) {
                        holder.ivPic.setImageResource(R.mipmap.img_training_add_pic);
                        holder.btnDelete.setVisibility(View.GONE);
                    } else {
                        MyImageLoader.getInstance().loadRoundCenterImagePH(getContext(), url, R.mipmap.img_pic_default, 2, holder.ivPic);
                        holder.btnDelete.setVisibility(isOlayPreview ? View.GONE : View.VISIBLE);
                    }
                }

                // The position is stored in the tags so the click handlers, set once per holder,
                // know which item they belong to.
                holder.btnDelete.setTag(position);
                holder.ivPic.setTag(position);
            }

            @Override
            public int getItemCount() {
                if (lists == null) {
                    return 0;
                } else {
                    return lists.size();
                }
            }

            private class ViewHolder extends RecyclerView.ViewHolder {
                private final View itemLayout;
                private final ImageView ivPic;

                private final View btnDelete;
                private final View btnPlay;

                public ViewHolder(View itemView) {
                    super(itemView);
                    itemLayout = itemView.findViewById(R.id.iet_item_layout);
                    ivPic = itemView.findViewById(R.id.iet_tech_iv_pic);
                    btnDelete = itemView.findViewById(R.id.iet_iv_delete);
                    btnPlay = itemView.findViewById(R.id.iet_video_play);
                    itemLayout.getLayoutParams().width = imgWh;
                    itemLayout.getLayoutParams().height = imgWh;

                    // Clicks branch on type and emptiness. A video with a URL plays; an image with
                    // a URL opens the viewer; an empty cell opens a picker, except in preview
                    // mode.
                    ivPic.setOnClickListener(v -> {
                        int position = (int) v.getTag();//选中下标
                        Img img = lists.get(position);
                        String url = img.getUrl();
                        if (TextUtils.equals(img.getType(), "video")) {
                            if (!Util.isEmptyString(url)) {
                                //播放视频
                                Intent intent = new Intent(EditTrainingActivity.this, InternetVideoActivity.class);
                                intent.putExtra("url", url);
                                startActivity(intent);
                            } else if (!isOlayPreview) {
                                // Clearing the technician id sends the picked file to the meeting
                                // upload path rather than a technician's.
                                currTechSigninId = null;
                                showSelectedTechPicDialog(true);
                            }
                        } else {
                            if (!Util.isEmptyString(url)) {//查看大图
                                showPicBig(lists, position);

                            } else if (!isOlayPreview) {
                                currTechSigninId = null;
                                // Marks the media row for a partial refresh after the image
                                // upload.
                                refreshPosition = 1;
                                //添加图片
                                showSelectedTechPicDialog(false);
                            }
                        }
                    });

                    // Builds a confirmation dialog. The video choice goes to
                    // loadMeetingDeleteVideo; the image choice rebuilds the image list without the
                    // tapped URL and sends it through loadMeetingUpdateImage.
                    btnDelete.setOnClickListener(v -> {
                        if (isOlayPreview) {
                            return;
                        }
                        int position = (int) v.getTag();//删除下标
                        Img img = lists.get(position);
                        if (TextUtils.equals(img.getType(), "video")) {//删除视频
                            MyConfirmDialog confirmDialog = new MyConfirmDialog(EditTrainingActivity.this);
                            confirmDialog.setTitle("确定要删除此视频吗？");
                            confirmDialog.setNegativeButton("取消", null);
                            confirmDialog.setPositiveButton("删除", v1 -> {
                                loadMeetingDeleteVideo();
                                confirmDialog.dismiss();
                            });

                        } else {//删除图片
                            MyConfirmDialog confirmDialog = new MyConfirmDialog(EditTrainingActivity.this);
                            confirmDialog.setTitle("确定要删除此图片吗？");
                            confirmDialog.setNegativeButton("取消", null);
                            confirmDialog.setPositiveButton("删除", v1 -> {
                                // Joins the remaining real image URLs with commas and skips
                                // placeholders and videos. For example, deleting b from a, b, c
                                // sends "a,c". Every copy of a repeated URL is removed.
                                String delUrl = img.getUrl();
                                StringBuilder newImages = new StringBuilder();
                                for (Img img1 : lists) {
                                    if (TextUtils.equals(img1.getType(), "image")
                                            && !Util.isEmptyString(img1.getUrl())
                                            && !TextUtils.equals(img1.getUrl(), delUrl)) {
                                        if (newImages.length() > 0) {
                                            newImages.append(",");
                                        }
                                        newImages.append(img1.getUrl());
                                    }
                                }
                                refreshPosition = 1;
                                loadMeetingUpdateImage(newImages.toString());
                                confirmDialog.dismiss();
                            });
                        }
                    });
                }
            }
        }

        /**
         * Shows one technician's sign-in photos as a horizontal strip. The trailing empty string
         * in the list acts as the add cell.
         */
        private class MyTechPicAdapter extends RecyclerView.Adapter<MyTechPicAdapter.ViewHolder> {
            private final int signinIndex;
            private final ArrayList<String> lists;
            private final int imgWh;

            public MyTechPicAdapter(int index, ArrayList<String> lists) {
                super();
                this.signinIndex = index;
                this.lists = lists;
                // Cells are 32 dp square and the list index of the technician is kept, so the add
                // click can find its sign-in id.
                this.imgWh = DisplayUtil.dip2px(EditTrainingActivity.this, 32);
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Cells are bare ImageViews, so the holder below sets their size and margin in
                // code.
                ImageView imgView = new ImageView(parent.getContext());
                return new ViewHolder(imgView);
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                int lastIndex = lists.size() - 1;
                String imgUrl = lists.get(position);
                // Only an empty string in the last slot becomes the add icon. Any other entry,
                // even an empty one, goes to the image loader.
                if (Util.isEmptyString(imgUrl) && position == lastIndex) {
                    holder.ivPic.setImageResource(R.mipmap.img_training_tech_add_pic);

                } else {
                    MyImageLoader.getInstance().loadRoundCenterImagePH(getContext(), imgUrl, R.mipmap.img_pic_default, 3, holder.ivPic);
                }
                holder.ivPic.setTag(position);
            }

            @Override
            public int getItemCount() {
                if (lists == null) {
                    return 0;
                } else {
                    return lists.size();
                }
            }

            private class ViewHolder extends RecyclerView.ViewHolder {
                private final ImageView ivPic;

                public ViewHolder(View itemView) {
                    super(itemView);
                    ivPic = (ImageView) itemView;
                    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(imgWh, imgWh);
                    // The left margin is one sixth of the cell size, for example 16 px between 96
                    // px cells.
                    layoutParams.leftMargin = imgWh / 6;
                    ivPic.setLayoutParams(layoutParams);

                    ivPic.setOnClickListener(v -> {
                        int position = (int) v.getTag();
                        int lastIndex = lists.size() - 1;
                        String imgUrl = lists.get(position);
                        // Tapping add records the technician's sign-in id, the add cell's index as
                        // the scroll target, and this row's adapter position, which is signinIndex
                        // + 2. The row can then be rebound and scrolled after the upload.
                        if (Util.isEmptyString(imgUrl) && position == lastIndex) {//点击的是➕号  添加图片
                            currTechSigninId = techList.get(signinIndex).getSigninId();
                            currScrollToIndex = position;
                            refreshPosition = signinIndex + 2;
                            showSelectedTechPicDialog(false);

                        } else {//查看大图
                            ArrayList<ShareData> imageData = new ArrayList<>();
                            for (int i = 0; i < lists.size(); i++) {
                                String imgUrl1 = lists.get(i);
                                // The viewer gets every entry except the trailing add cell.
                                if (!Util.isEmptyString(imgUrl1) || i != lists.size() - 1) {//跳过末尾的空占位项
                                    ShareData shareData = new ShareData();
                                    shareData.setImgUrl(imgUrl1);
                                    shareData.setType("0");
                                    imageData.add(shareData);
                                }
                            }
                            Intent myIntent = new Intent(EditTrainingActivity.this, TouchImageActivity.class);
                            myIntent.putExtra("imageData", imageData);
                            // The strip holds no videos, so the tapped position is already the
                            // index in the viewer list.
                            myIntent.putExtra("position", position);//选中图片位置
                            startActivity(myIntent);
                        }
                    });
                }
            }
        }

        /**
         * Lets the text watchers in the nested holders reach the activity's meeting field.
         */
        final EditTrainingActivity getOuterActivity() {
            return EditTrainingActivity.this;
        }
    }
}
