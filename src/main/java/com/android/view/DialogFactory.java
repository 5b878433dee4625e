/*
 * Offers a bottom action sheet with a cancel button, a take-photo option and an album option, and
 * starts the chosen capture or picker through ImageGetter. Every opener first calls
 * ImageGetter.newCurCutImagePath. It then checks its runtime permission with PermissionsChecker.
 * If the permission is missing, it shows an explanation window and asks for the permission with
 * its own request code; it does not open the camera or album in that case. Otherwise it starts
 * ImageGetter's matching call at once. After a request, Android reports the grant result to the
 * activity's onRequestPermissionsResult with the same code.
 */
package com.android.view;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;

import com.android.activity.MyBaseActivity;
import com.android.control.ImageGetter;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;

public class DialogFactory {

    public static void showPicSelectDialog(final MyBaseActivity activity) {
        showPicSelectDialog(activity, null);
    }

    public static void showPicSelectDialog(final MyBaseActivity activity, final String type) {
        activity.setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.Builder builder = ActionSheet.createBuilder(activity, activity.getSupportFragmentManager());
        builder.setCancelButtonTitle("取消");
        builder.setOtherButtonTitles("拍照", "从手机相册选择");
        builder.setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                if (Util.isFastDoubleClick()) {
                    return;
                }

                switch (index) {
                    // Index 0 is the take-photo button. A null or empty type uses the default
                    // capture, and any other type goes through openMyCamera to
                    // ImageGetter.takeCamera.
                    case 0:
                        if (TextUtils.isEmpty(type)) {
                            openCamera(activity);
                        } else {
                            openMyCamera(activity, type);
                        }
                        break;
                    // Handles the album button at index 1, and any other index in the same way.
                    default:
                        openPicSelector(activity);
                        break;
                }
            }

            // Dismissal, including cancel, needs no action.
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

        });
        builder.show();
    }

    /**
     * On Android 13 (TIRAMISU) and later the album needs READ_MEDIA_IMAGES; earlier versions need
     * READ_EXTERNAL_STORAGE. A missing permission is requested with code 105.
     */
    public static void openPicSelector(final MyBaseActivity activity) {
        ImageGetter.newCurCutImagePath(activity);
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        PermissionsChecker mChecker = new PermissionsChecker(activity);
        if (mChecker.lacksPermissions(permissions)) {
            activity.showPermissionFloatWindow("请允许到位商家版使用“存储”权限",
                    "允许访问相册，才能选择照片/视频上传，用于设置服务图片、服务详情或发送给咨询的用户哦～");
            activity.requestPermissions(permissions, 105);
        } else {
            ImageGetter.getImageFromAlbums(activity);
        }
    }

    /**
     * Same flow as openPicSelector, but it asks for READ_MEDIA_VIDEO on Android 13 and later and
     * uses request code 107.
     */
    public static void openVideoSelector(final MyBaseActivity activity) {
        ImageGetter.newCurCutImagePath(activity);
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO};
        } else {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        PermissionsChecker mChecker = new PermissionsChecker(activity);
        if (mChecker.lacksPermissions(permissions)) {
            activity.showPermissionFloatWindow("请允许到位商家版使用“存储”权限",
                    "允许访问相册，才能选择照片/视频上传，用于设置服务图片、服务详情或发送给咨询的用户哦～");
            activity.requestPermissions(permissions, 107);
        } else {
            ImageGetter.getVideoFromAlbums(activity);
        }
    }

    /**
     * Asks for CAMERA with request code 106 before ImageGetter.takeImage.
     */
    public static void openCamera(final MyBaseActivity activity) {
        ImageGetter.newCurCutImagePath(activity);
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        PermissionsChecker mChecker = new PermissionsChecker(activity);
        if (mChecker.lacksPermissions(permissions)) {
            activity.showPermissionFloatWindow("请允许到位商家版使用“相机”权限",
                    "允许使用相机，才能帮您拍摄服务图片或扫描条形码，用于向用户展示您的服务内容或物流信息。");
            activity.requestPermissions(permissions, 106);
        } else {
            ImageGetter.takeImage(activity);
        }
    }

    /**
     * Uses request code 1908 rather than openCamera's 106, so the two camera requests can be told
     * apart in the result; type is passed through to ImageGetter.takeCamera.
     */
    public static void openMyCamera(final MyBaseActivity activity, String type) {
        ImageGetter.newCurCutImagePath(activity);
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        PermissionsChecker mChecker = new PermissionsChecker(activity);
        if (mChecker.lacksPermissions(permissions)) {
            activity.showPermissionFloatWindow("请允许到位商家版使用“相机”权限",
                    "允许使用相机，才能帮您拍摄服务图片或扫描条形码，用于向用户展示您的服务内容或物流信息。");
            activity.requestPermissions(permissions, 1908);
        } else {
            ImageGetter.takeCamera(activity, type);
        }
    }

}
