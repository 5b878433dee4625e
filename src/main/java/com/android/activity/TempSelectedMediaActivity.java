/*
 * Opens a single-selection video picker as soon as the activity is created, then hands the chosen
 * item back to the caller through setResult and finishes. The caller's boolean extra
 * "display_camera" decides whether the picker shows a camera entry. A permissions intercept
 * listener replaces the picker's own permission flow. When asked to request permissions, it starts
 * the system request and, 150 ms later, shows a notice explaining why the camera or media
 * permission is needed. A grant closes that notice; a denial closes it and, 200 ms later, builds a
 * dialog that can open the app settings. A picked video returns its path as the intent data and
 * its real path as an extra, while cancelling returns RESULT_CANCELED.
 */
package com.android.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.activity.dialog.PermissionNoticeDialog;
import com.android.application.DaowayApplication;
import com.android.daowaymerchant.R;
import com.android.view.imageviewtool.GlideEngine;
import com.android.view.picture.style.MyPictureSelectorStyle;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.permissions.PermissionResultCallback;

import java.util.ArrayList;

public class TempSelectedMediaActivity extends MyBaseActivity {

    @Override
    protected void myOnClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_selected_media);

        // The extra defaults to false, so the camera entry stays hidden unless the caller passes
        // true.
        boolean displayCamera = getIntent().getBooleanExtra("display_camera", false);

        // The picker is launched directly from onCreate, and this activity finishes in whichever
        // result callback below fires. Only videos are listed, only one can be chosen, and
        // thumbnails load through the Glide engine.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(displayCamera)
                .isFilterSizeDuration(true)
                .setSelectorUIStyle(new MyPictureSelectorStyle().getStyle(TempSelectedMediaActivity.this))
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    // Two things run side by side here: the system permission request starts at
                    // once, and the explanatory notice is queued separately below.
                    @Override
                    public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                        PermissionChecker.getInstance().requestPermissions(fragment, permissionArray, new PermissionResultCallback() {
                            @Override
                            public void onGranted() {
                                // The notice queued below is closed as soon as permission is
                                // granted, and then the picker is told to continue.
                                PermissionNoticeDialog.getInstance().dismiss();
                                // When call is null, a grant only dismisses the notice.
                                if (call != null) {
                                    call.onCall(permissionArray, true);
                                }
                            }

                            @Override
                            public void onDenied() {
                                // This runs 200 ms after the denial, on the main thread. The
                                // notice was queued at 150 ms after the request started, so
                                // dismiss() here runs after that notice has been posted.
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    PermissionNoticeDialog.getInstance().dismiss();

                                    // A null permission array leaves nothing to explain, so no
                                    // settings dialog is built.
                                    if (permissionArray == null) return;

                                    String title = null;
                                    String message = null;
                                    // The camera wording is used as soon as CAMERA appears
                                    // anywhere in the array; any other permission falls through to
                                    // the media wording.
                                    for (String str : permissionArray) {
                                        if (str.equals(Manifest.permission.CAMERA)) {
                                            title = "您未开启相机权限";
                                            message = "点击“去开启” -> 权限 -> 允许使用相机即可拍照";
                                            break;
                                        }
                                    }
                                    // From Android 13 (TIRAMISU) on, the wording speaks of photo
                                    // and video access; on older releases it speaks of storage.
                                    if (title == null) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            title = "您未开启访问照片和视频权限";
                                            message = "点击“去开启” -> 权限 -> 允许访问照片和视频即可选择";
                                        } else {
                                            title = "您未开启存储权限";
                                            message = "点击“去开启” -> 权限 -> 开启存储即可选择";
                                        }
                                    }
                                    // The dialog is built on the application instance's
                                    // currActivity, not on this activity. Its negative button has
                                    // no listener, and its positive button opens the app settings
                                    // screen and then closes the dialog.
                                    MyConfirmDialog dialog = new MyConfirmDialog(DaowayApplication.getInstance().currActivity);
                                    dialog.setTitle(title);
                                    dialog.setMessage(message);
                                    dialog.setNegativeButton("以后再说", null);
                                    dialog.setPositiveButton("去开启", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startAppSettings();
                                            dialog.dismiss();
                                        }
                                    });
                                }, 200);
                            }
                        });
                        // Queued 150 ms after the request starts, this shows the explanatory
                        // notice. onGranted, onDenied and hasPermissions are the places that
                        // dismiss it.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            if (permissionArray == null) return;

                            String message = null;
                            String content = null;
                            for (String str : permissionArray) {
                                if (str.equals(Manifest.permission.CAMERA)) {
                                    message = "请允许到位商家版使用“相机”权限";
                                    content = "允许使用相机，才能帮您拍摄与技师签署的纸质合同/协议。";
                                    break;
                                }
                            }
                            // The choice matches onDenied: camera wording if CAMERA was requested,
                            // otherwise photo-and-video wording on Android 13 and later and
                            // storage wording before. Both media cases share the same content
                            // text.
                            if (message == null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    message = "请允许到位商家版使用“访问照片和视频”权限";
                                } else {
                                    message = "请允许到位商家版使用“存储”权限";
                                }
                                content = "允许访问相册，才能选择合同照片上传，用于上传您与技师签署的纸质合同/协议。";
                            }
                            PermissionNoticeDialog.getInstance().showDialog(DaowayApplication.getInstance().currActivity, message, content);
                        }, 150);
                    }

                    // The picker calls this to test permissions. It first closes any open notice,
                    // then answers with the library's self-permission check on the fragment's
                    // context.
                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        PermissionNoticeDialog.getInstance().dismiss();
                        return PermissionChecker.isCheckSelfPermission(fragment.getContext(), permissionArray);
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty list, or a null first item, returns without calling
                        // setResult or finish.
                        if (result == null || result.size() <= 0) return;
                        LocalMedia localMedia = result.get(0);
                        if (localMedia == null) return;

                        String path = localMedia.getPath();
                        String realPath = localMedia.getRealPath();

                        Intent intent = new Intent();
                        // Only the first item is used, which fits the single-selection mode.
                        // getPath() becomes the data URI and getRealPath() the "real_path" extra,
                        // so callers read both from the returned intent.
                        intent.setData(Uri.parse(path));
                        intent.putExtra("real_path", realPath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        // Backing out of the picker reports RESULT_CANCELED with no data and
                        // closes this activity too.
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
    }
}
