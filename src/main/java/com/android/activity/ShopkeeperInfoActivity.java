/*
 * Shows the logged-in owner's avatar, nickname and phone, lets the user pick and crop a new
 * avatar, and saves the changes. onCreate copies the login user into a MarketInfo, and refreshData
 * paints it. Album or camera results go to openCropActivity, and a successful crop reaches
 * showImage, which stores the local URI in marketInfo. Saving uploads a local avatar first; the
 * upload-over broadcast stores the returned URL and calls submitUserInfo again, which then sends
 * the profile. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.android.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.application.DaowayApplication;
import com.android.bean.MarketInfo;
import com.android.bean.User;
import com.android.control.ImageGetter;
import com.android.control.MyImageLoader;
import com.android.control.manager.UserManager;
import com.android.control.tool.LogUtil;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.DialogFactory;
import com.android.view.MyImageView;
import com.android.view.MyTextWatcher;
import com.android.view.MyToast;
import com.fentalix.controler.tools.UriUtils;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import org.json.JSONObject;

/**
 * 商家详情
 */
public class ShopkeeperInfoActivity extends MyBaseActivity {
    private MyImageView imgHead;
    private EditText editNick;
    private TextView tvPhone;
    /**
     * Holds the values being edited; the avatar field holds either a remote URL or a local crop
     * URI, and submitUserInfo tells them apart.
     */
    private MarketInfo marketInfo;
    private String modifyPicAction;
    /**
     * Non-null only after the avatar is tapped; onDestroy unbinds it and clears it.
     */
    private ServiceConnection conn;

    /**
     * Passed as both width and height to the head-picture upload, so the upload is requested at
     * 128 by 128.
     */
    public static final int USER_ICON_SIZE = 128;
    private static final String USER_ICON = "user_icon";
    private static final String USER_PIC = "user_pic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopkeeper_info);
        initView();
        initBroadcast();
        // If no user is logged in, the fields keep MarketInfo's defaults and refreshData shows
        // those.
        marketInfo = new MarketInfo();
        User user = DaowayApplication.getLoginUser();
        if (user != null) {
            marketInfo.setTitle(user.getNick());
            marketInfo.setPhone(user.getPhone());
            marketInfo.setOwnerPic(user.getIconUrl());
        }
        refreshData();
    }

    private void initView() {
        imgHead = findViewById(R.id.shopkeeper_info_img_head);
        editNick = findViewById(R.id.shopkeeper_info_edit_nick);
        tvPhone = findViewById(R.id.shopkeeper_info_edit_phone);
        editNick.addTextChangedListener(new MyTextWatcher(this, editNick));
        findViewById(R.id.shopkeeper_info_btn_back).setOnClickListener(this);
        // The nickname is shown read-only, so a save sends the nickname as it was loaded.
        editNick.setEnabled(false);
    }

    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.daowaymerchant.ACTION_USER_MODIFY_INFO");
        filter.addAction("com.android.daowaymerchant.ACTION_USER_ICON_LOAD_OVER");
        filter.addAction("com.android.daowaymerchant.ACTION_USER_PICTURE_UPLOAD_OVER");
        filter.addAction("com.android.daowaymerchant.ACTION_USER_HEAD_PICTURE_UPLOAD_OVER");
        filter.addAction("com.android.daowaymerchant.ACTION_USER_PICTURE_DELETE_OVER");
        // From API 33, a dynamically registered receiver must say whether other apps may reach it;
        // RECEIVER_NOT_EXPORTED limits it to this app. Older versions instead require senders to
        // hold the named permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, filter, "com.android.daowaymerchant.permission.BROADCAST", null);
        }
    }

    public void refreshData() {
        // Resets to the default image before the load starts, so the previous avatar is not left
        // on screen while the new one loads.
        imgHead.setImageResource(R.mipmap.img_head_icon_default);
        MyImageLoader.getInstance().loadCircleImagePH(this, marketInfo.getOwnerPic(), R.mipmap.img_head_icon_default, imgHead);
        editNick.setText(marketInfo.getTitle());
        tvPhone.setText(marketInfo.getPhone());
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        if (id == R.id.shopkeeper_info_btn_back) {
            finish();
        } else if (id == R.id.shopkeeper_info_img_head) {
            modifyPicAction = USER_ICON;
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {

                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            DialogFactory.showPicSelectDialog(this);
        } else if (id == R.id.shopkeeper_btn_save) {
            submitUserInfo();
        }
    }

    private void submitUserInfo() {
        String nick = editNick.getText().toString().trim();
        // Accepted only when Util.length returns 4 to 20 inclusive; 0 gets the empty-nickname
        // prompt, 3 or 21 gets the range message.
        int length = Util.length(nick);
        if (length == 0) {
            MyToast.showDialog(this, "请输入昵称!");
            return;
        }
        if (length < 4 || length > 20) {
            MyToast.showDialog(this, "昵称必须为2-10个字");
            return;
        }
        // A value that is not an http path is a local crop URI. It is uploaded first, and the
        // method returns; the HEAD_PICTURE_UPLOAD_OVER broadcast stores the returned URL and calls
        // back in here. With no login user, nothing is uploaded and the method returns silently.
        String ownerPic = marketInfo.getOwnerPic();
        if (!Util.checkIsHttpPath(ownerPic)) {
            if (DaowayApplication.getLoginUser() != null) {
                UserManager.getInstance(this).upLoadUserHeadPicture(DaowayApplication.getLoginUserId(), UriUtils.getUriByString(ownerPic), USER_ICON_SIZE, USER_ICON_SIZE);
            }
            return;
        }
        // The progress dialog is shown only on the save path, and both callbacks cancel it.
        showProgressDialog();
        marketInfo.setTitle(nick);
        String userId = DaowayApplication.getLoginUserId();
        UserManager.getInstance(this).modifyMarketInfo(marketInfo, userId, new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject json) {
                cancelProgressDialog();
                MyToast.showToast(ShopkeeperInfoActivity.this, "修改成功");
                // RESULT_OK tells the calling screen that the profile changed.
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onFail(String message, int errorCode, boolean bFailByNetwork) {
                cancelProgressDialog();
                MyToast.showDialog(ShopkeeperInfoActivity.this, message);
            }
        });
    }

    /**
     * Sends the source both as the intent data and as the sourceUri extra, with a 250 by 250
     * output size. The result comes back to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void openCropActivity(Uri source) {
        Intent intent = new Intent(this, MyUCropActivity.class);
        intent.setData(source);
        intent.putExtra("sourceUri", source);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        startActivityForResult(intent, UCrop.REQUEST_CROP);

    }

    /**
     * Handles two of the five registered actions; the other three reach this receiver but are
     * ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            intent.getBooleanExtra("status", false);
            String message = intent.getStringExtra("msg");
            if ("com.android.daowaymerchant.ACTION_USER_HEAD_PICTURE_UPLOAD_OVER".equals(action)) {
                // On success, the uploaded URL replaces the local URI, so the second pass through
                // submitUserInfo passes the http check and sends the profile.
                if (intent.getBooleanExtra("status", false)) {
                    String path = intent.getStringExtra("iconUrl");
                    marketInfo.setOwnerPic(path);
                    submitUserInfo();
                } else {
                    showToast(message);
                    LogUtil.info(ShopkeeperInfoActivity.class, message);
                }
            } else if ("com.android.daowaymerchant.ACTION_USER_MODIFY_INFO".equals(action)) {
                // Only failures are reported here; a successful modify is handled by the listener
                // passed to modifyMarketInfo.
                boolean status = intent.getBooleanExtra("status", false);
                if (!status) {
                    showToast(message);
                    LogUtil.info(ShopkeeperInfoActivity.class, message);
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        // A successful crop with a non-null output is shown and stored as a local URI; an error
        // and a cancel each get their own toast.
        if (requestCode == UCrop.REQUEST_CROP) {// 头像裁剪回调
            if (resultCode == RESULT_OK) {// 裁剪结果成功
                uri = UCrop.getOutput(data);
                if (uri != null) {
                    showImage(uri);
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {// 裁剪结果失败
                showToast("剪裁失败");
            } else {
                showToast("取消剪裁");
            }
        } else if (requestCode == ImageGetter.REQUEST_IMAGE) {// 相册选择照片回调
            // An album pick goes straight to cropping; a null intent or URI, as after a cancelled
            // pick, is ignored.
            if (null != data && data.getData() != null) {
                Uri uri1 = data.getData();
                if (uri1 != null) {
                    openCropActivity(uri1);
                }
            }
        } else if (requestCode == ImageGetter.CUT_IMAGE && resultCode == RESULT_CANCELED) {
            ImageGetter.getImageFromAlbums(this);
        } else if (requestCode == ImageGetter.CUT_IMAGE) {
            // nothing to do for a finished cut
        } else if (requestCode == ImageGetter.TYPE_IMAGE) {
            // The camera result is read from the current cut-image path 50 ms later on the main
            // thread. A missing or zero-length file is treated as a cancelled photo, and any
            // exception shows a retry message.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        File file1 = new File(ImageGetter.getCurCutImagePath(ShopkeeperInfoActivity.this));
                        if (file1.exists() && file1.length() > 0) {
                            Uri uri1 = Uri.fromFile(file1);
                            openCropActivity(uri1);
                        } else {
                            showToast("取消拍照");
                        }
                    } catch (Exception e) {
                        showToast("照片处理出错，请重试一下");
                        return;
                    }
                }
            }, 50);
        } else if (requestCode == 100 && resultCode == 200) {
            setResult(200, data);
            finish();
        }


    }

    private void showToast(String msg) {
        MyToast.showToast(this, msg);
    }

    //显示图片
    private void showImage(Uri path) {
        try {
            MyImageLoader.getInstance().loadCircleImagePH(this, path.toString(), R.mipmap.img_head_icon_default, imgHead);
            if (marketInfo != null) {
                marketInfo.setOwnerPic(path.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Pairs with initBroadcast in onCreate; the receiver is registered only once, in onCreate.
        unregisterReceiver(mBroadcastReceiver);
        LogUtil.info("ShopkeeperInfoActivity is destroy !");
        // conn is non-null only if the avatar was tapped; it is cleared after unbinding.
        if (conn != null) {
            unbindService(conn);
            conn = null;
        }
        super.onDestroy();
    }

}
