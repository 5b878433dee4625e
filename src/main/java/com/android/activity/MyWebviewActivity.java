package com.android.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.activity.dialog.MyAlertDialog;
import com.android.activity.dialog.MyConfirmDialog;
import com.android.application.DaowayApplication;
import com.android.bean.User;
import com.android.control.ImageGetter;
import com.android.control.Path;
import com.android.control.manager.OrderManager;
import com.android.control.manager.ServiceManager;
import com.android.control.manager.ShareManager;
import com.android.control.manager.UserManager;
import com.android.control.tool.MyDownloadListener1;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.PermissionsChecker;
import com.android.control.tool.Util;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.fentalix.controler.tools.download.DownloadCenter;
import com.fentalix.controler.tools.download.DownloadTask;
import com.fentalix.controler.tools.download.MyDownloadListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashMap;

import okhttp3.HttpUrl;

import org.json.JSONObject;

public class MyWebviewActivity extends MyBaseActivity {

    /**
     * Page-load progress bar: shown in onPageStarted, fed by onProgressChanged, hidden in
     * onPageFinished.
     */
    private ProgressBar pb;
    private TextView tvTitle;
    /**
     * Error overlay: shown by onReceivedError or a "not found" title, and hidden again each time a
     * new page starts loading.
     */
    private View noNetworkView;
    private String url;
    /**
     * isShowTitle picks the title bar or the floating back button and turns off fullscreen.
     * isGuarantee relabels the close button and makes closeWeb ask before finishing.
     * isShowResultBtn reveals the business button that returns RESULT_OK. Only the first two are
     * written to the saved bundle.
     */
    private boolean isShowTitle, isGuarantee, isShowResultBtn;
    private View titleBar;
    /**
     * Order id from the intent. When set, leaving the page with the back controls shows the "order
     * not shared" toast.
     */
    private String orderId;
    private View bannerBack;
    private TextView btnClose;
    private static final String URL_IDENTIFICATION = "app://";// 自定义拦截协议头
    private static final String URL_IDENTIFICATION_DAOWAY = "daoway://";// 自定义拦截协议头
    private static final String NEXT_ACTION = "nextAction";// 跳转URL时的后续操作
    private static final String NEXT_PARAMS = "nextParams";// 跳转URL时的参数
    HashMap<String, String> argMap;// 定义一个存储参数的集合
    private LinearLayout liner_buiness;
    /**
     * Pending file-input callback from the array-based onShowFileChooser. Each branch that answers
     * it sets it back to null, so at most one answer goes to a given request.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Pending callback from the single-Uri openFileChooser overloads. It is answered instead of
     * mUploadCallbackAboveL only when that field is null.
     */
    private ValueCallback<Uri> mUploadMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //处理当前应用被回收以后
        if (savedInstanceState == null) {
            // First launch reads everything from the intent. After the process is recreated, the
            // else branch reads the values onSaveInstanceState stored instead.
            url = getIntent().getStringExtra("url");
            orderId = getIntent().getStringExtra("orderId");
            isShowTitle = getIntent().getBooleanExtra("isShowTitle", false);
            isShowResultBtn = getIntent().getBooleanExtra("isShowResultBtn", false);
            isGuarantee = getIntent().getBooleanExtra("isGuarantee", false);
        } else {
            url = savedInstanceState.getString("url");
            orderId = savedInstanceState.getString("orderId");
            isShowTitle = savedInstanceState.getBoolean("isShowTitle", false);
            isGuarantee = savedInstanceState.getBoolean("isGuarantee", false);
        }
        if (!isShowTitle) {
            // Fullscreen has to be requested before setContentView below inflates the layout.
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_banner_webview);
        // 屏幕方向跟随传感器
        if (getRequestedOrientation() !=  ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        // Views must exist before initWebView, because the WebView field is assigned here.
        initView();
        initWebView(url);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Looks up every view the rest of the activity uses, then applies the three intent flags to
     * their visibility and text.
     */
    private void initView() {
        tvTitle = findViewById(R.id.web_title);
        pb = findViewById(R.id.banner_progressBar);
        mWebView = findViewById(R.id.banner_webview);
        noNetworkView = findViewById(R.id.banner_layout_connection_error_bg);
        btnClose = findViewById(R.id.web_btn_close);
        liner_buiness = findViewById(R.id.liner_buiness);
        titleBar = findViewById(R.id.app_title_layout);
        bannerBack = findViewById(R.id.banner_webview_btn_back);
        if (isShowTitle) {
            titleBar.setVisibility(View.VISIBLE);
            bannerBack.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.GONE);
            bannerBack.setVisibility(View.VISIBLE);
        }
        if (isGuarantee) {
            btnClose.setText("加入");
        }
        if (isShowResultBtn) {
            liner_buiness.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView(String url) {
        //得到webview设置
        WebSettings settings = mWebView.getSettings();
        //使用宽口视图
        settings.setUseWideViewPort(true);
        //加载页面裁剪到适合视图
        settings.setLoadWithOverviewMode(true);
        //开启数据库存储
        settings.setDatabaseEnabled(true);

        //设置默认字体大小
        settings.setDefaultFontSize(16);
        //允许加载图片
        settings.setLoadsImagesAutomatically(true);
        //允许内容访问，默认启用
        settings.setAllowContentAccess(true);
        // Together with setLoadsImagesAutomatically, this makes network images in the page load
        // without extra steps.
        settings.setBlockNetworkImage(false);
        //允许js调用window.open(),初始值为false
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否支持缩放，只有在此基础上才可使用下面两个方法
        settings.setSupportZoom(true);
        //设置是否启用缩放工具
        settings.setBuiltInZoomControls(true);
        //设置是否显示缩放工具
        settings.setDisplayZoomControls(false);

        //设置浏览器的排版引擎
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        //不允许文件页面中的JS访问其他本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        //不允许本地HTML跨域访问其他来源
        settings.setAllowUniversalAccessFromFileURLs(false);
        //设置是否允许js代码执行
        settings.setJavaScriptEnabled(true);
        //禁用默认缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否允许访问文件
        settings.setAllowFileAccess(true);
        //开启本地DOM存储
        settings.setDomStorageEnabled(true);
        // Appends a fixed marker to the default user agent, so served pages can match on it.
        settings.setUserAgentString(settings.getUserAgentString() +" daoway app from android");

//设置WebViewClient，处理WebView请求与响应通知
        mWebView.setWebViewClient(new MyWebViewClient());
//设置WebChromeClient，辅助WebView处理JavaScripts对话框、网站图标、网站标题、加载进度等
        mWebView.setWebChromeClient(new myWebChromeClient());
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
//做一下java与javascript的互相交换，设立一个对象映射关系
        mWebView.addJavascriptInterface(new JavascriptInterface(this), URL_IDENTIFICATION.substring(0, URL_IDENTIFICATION.length() - 3));
        if (url.startsWith(URL_IDENTIFICATION)) {
            parserUrl(url);
            return;
        }
        // 视频允许任意方向并开启硬件加速
        if (checkUrlIsVideo(url)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // 检查文件格式
        if (Util.checkIsPDFPath(url)) {
            finish();
            Intent intent = new Intent(MyWebviewActivity.this, PDFPreviewActivity.class);
            intent.putExtra("title_text", getIntent().getStringExtra("title_text"));
            intent.putExtra("url", url);
            startActivity(intent);
            return;
        }

        // Any failure while setting cookies is printed and ignored, and the page is still loaded
        // below.
        try {
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            instance.setAcceptThirdPartyCookies(mWebView, true);
            // HttpUrl.parse returns null for non-http(s) input. The domain then becomes "", which
            // matches neither host, so no cookie is set.
            HttpUrl httpUrl = HttpUrl.parse(url);
            String domain = httpUrl != null ? httpUrl.host() : "";
            HttpUrl baseUrl = HttpUrl.parse(DaowayApplication.BASE_URL);
            // The token cookie goes only to pages whose host equals the fixed shop host or the
            // host of the application's BASE_URL.
            if (TextUtils.equals(domain, "www.shop.example") || baseUrl != null && TextUtils.equals(domain, baseUrl.host())) {// 只给本平台的网页带token
                instance.setCookie(url, "token="+ DaowayApplication.getToken()+"; domain="+domain+"; path=/");//指定domain和path
            }
            // Writes the new cookie to storage before loadUrl issues the first request.
            instance.flush();
        }catch (Exception e){
            e.printStackTrace();
        }
        mWebView.loadUrl(url);
    }

    private boolean checkUrlIsVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        url = url.toLowerCase();
        return url.endsWith(".mp4");
    }

    /**
     * Request code 0 is matched in onActivityResult, where a returned "success" flag becomes this
     * activity's RESULT_OK.
     */
    private void openLoginActivityForResult(int requestCode) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, requestCode);
    }

    private void parserUrl(String dataString) {
        //判断是否为空
        if (argMap == null) {
            argMap = new HashMap<>();
        } else {
            argMap.clear();
        }
        String operation = null;
        //获取操作名称
        if (dataString.contains("?")) {
            int indexOf = dataString.indexOf("?");
            // The operation is the text between the six-character scheme and the first '?'.
            operation = dataString.substring(URL_IDENTIFICATION.length(), indexOf);
            //截取参数
            String paramsStr = dataString.substring(indexOf + 1);
            //判断参数
            if (paramsStr != null) {
                try {
                    //判断是否存在多个参数
                    if (paramsStr.contains("&")) {
                        //获取参数列表
                        String[] params = paramsStr.split("&");
                        //遍历参数列表
                        for (int i = 0; i < params.length; i++) {
                            //获取参数键值对
                            String param = params[i];
                            if (param.contains("=")) {
                                // Splitting happens before decoding, so an encoded '&' or '='
                                // inside a value survives. A value with a raw second '=' keeps
                                // only the text before it. A key with no '=' maps to "".
                                String[] keyValue = param.split("=");
                                argMap.put(URLDecoder.decode(keyValue[0], "utf-8")
                                        , keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "utf-8") : "");
                            } else {
                                argMap.put(URLDecoder.decode(param, "utf-8"), "");
                            }
                        }
                    } else {
                        // With a single parameter, a key that has no '=' is dropped rather than
                        // stored with "".
                        if (paramsStr.contains("=")) {
                            String[] keyValue = paramsStr.split("=");
                            argMap.put(URLDecoder.decode(keyValue[0], "utf-8")
                                    , keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "utf-8") : "");
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Without a '?', the whole remainder is the operation, and argMap stays empty.
            operation = dataString.substring(URL_IDENTIFICATION.length());
        }
        if (TextUtils.equals(operation, "banner/share")) {
            toShare();
        } else if (TextUtils.equals(operation, "service/detail")) {
        } else if (operation.startsWith("supermarket/openCategory")) {
            // The id is the last path segment. "supermarket/openCategory/42" gives "42", which
            // openCategory returns to the caller under result code 12.
            int last = operation.lastIndexOf("/");
            String id = operation.substring(last + 1, operation.length());
            openCategory(id);
        } else if (TextUtils.equals(operation, "camera")) {
            showSelectPicDialog();
        } else if (TextUtils.equals(operation, "shop_detail")) {

        } else if (TextUtils.equals(operation, "umeng_analytics")) {
            // The analytics event name comes from the "event" parameter of the same link.
            MobclickAgent.onEvent(this, argMap.get("event"));
        }
        // 后续动作
        if (argMap.containsKey(NEXT_ACTION)) {
            parserNextAction(argMap.get(NEXT_ACTION));
        }
    }

    /**
     * Hands the category id back to the launching activity with result code 12 and closes this
     * page.
     */
    private void openCategory(String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        setResult(12, intent);
        finish();
    }

    /**
     * Bottom picker for an image upload. It offers album, camera or cancel, and every path
     * eventually answers the pending file-input callback. Taps outside are ignored and back
     * answers with an empty result, so the dialog cannot close without a path.
     */
    private void showSelectPicDialog() {
        if (Util.isFastDoubleClick()) {
            return;
        }
        final Dialog mDialog = new Dialog(MyWebviewActivity.this, R.style.dialog_no_title);
        View view = getLayoutInflater().inflate(R.layout.dialog_service_pic, null);
        view.findViewById(R.id.service_pic_btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastDoubleClick()) {
                    return;
                }
                String[] requestPermission = null;
                // Android 13 and later use the media-images permission. Older versions use
                // external storage read. Code 105 comes back in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    requestPermission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                }
                PermissionsChecker mPermissionsChecker = new PermissionsChecker(MyWebviewActivity.this);
                // 缺少权限时，请求权限
                if (mPermissionsChecker.lacksPermissions(requestPermission)) {
                    showPermissionFloatWindow("请允许到位商家版使用“存储”权限", "允许访问相册，才能选择照片/视频上传，用于设置服务图片、"
                            + "服务详情或发送给咨询的用户哦～");
                    requestPermissions(requestPermission, 105);
                } else {
                    ImageGetter.getImageFromAlbums(MyWebviewActivity.this);
                }
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.service_pic_btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastDoubleClick()) {
                    return;
                }
                // The capture path is created before the permission check, so the photo target
                // exists whether the camera opens now or after code 106 is granted.
                ImageGetter.newCurCutImagePath(MyWebviewActivity.this);
                String[] requestPermission = new String[]{Manifest.permission.CAMERA};
                PermissionsChecker mPermissionsChecker = new PermissionsChecker(MyWebviewActivity.this);
                // 缺少权限时，请求权限
                if (mPermissionsChecker.lacksPermissions(requestPermission)) {
                    showPermissionFloatWindow("请允许到位商家版使用“相机”权限",
                            "允许使用相机，才能帮您拍摄服务图片或扫描条形码，用于向用户展示您的服务内容或物流信息。");
                    requestPermissions(requestPermission, 106);
                } else {
                    ImageGetter.takeImage(MyWebviewActivity.this);
                }
                mDialog.dismiss();
            }
        });
        view.findViewById(R.id.service_pic_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isFastDoubleClick()) {
                    return;
                }

                // Cancel answers the waiting file input with an empty array or null, so the page
                // sees that no file was chosen.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                mDialog.dismiss();
            }
        });
        mDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Only the key-down of back answers the callback. Returning false lets the dialog
                // still handle back and close itself.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                        mUploadCallbackAboveL = null;
                    } else if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                }
                return false;
            }
        });
        mDialog.show();
    }

    private void toShare() {
        if (argMap != null) {
            ShareManager manager = new ShareManager();
            String orderId = argMap.get("orderId");
            if (!TextUtils.isEmpty(orderId)) {
                manager.setOnShareSuccessListener(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        OrderManager.getInstance(MyWebviewActivity.this).uploadShareSuccess(orderId);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
            }
            UMImage umImage = new UMImage(this, argMap.get("icon"));
            manager.openShareView(this, argMap.get("title"), argMap.get("content"), umImage, argMap.get("url"));
        }
    }

    /**
     * Each keyword is tested with contains, so one value can trigger several actions. For example,
     * "back,refresh" steps back in history and reloads 300 ms later. "close" finishes the page,
     * but reloads or loads already posted still run on the handler.
     */
    private void parserNextAction(String nextAction) {
        if (TextUtils.isEmpty(nextAction)) {
            return;
        }
        // 返回页面
        if (nextAction.contains("back")) {
            mWebView.goBack();// 返回上一个网页
        }
        // 刷新页面
        if (nextAction.contains("refresh")) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.reload();
                }
            }, 300);
        }
        // 关闭页面
        if (nextAction.contains("close")) {
            finish();
        }
        // 跳转url
        if (nextAction.contains("url")) {
            // The target URL is read from argMap when the runnable runs, 100 ms later, not when it
            // is posted.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl(argMap.get(NEXT_PARAMS));
                }
            }, 100);
        }
        // 弹出提示框
        if (nextAction.contains("alert")) {

        }
        // 跳转页面
        if (nextAction.contains("redirect")) {

        }
        // 发送事件
        if (nextAction.contains("send")) {

        }
    }

    /**
     * Final step of the upload flow. A non-null cropped Uri is triggers a media scan and is
     * delivered as a one-element array or single Uri. A null Uri is delivered as an empty array or
     * null. Both fields are cleared afterward, whichever was used.
     */
    private void deliverImagePath(Uri uri) {
        if (uri != null) {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(uri);
            }
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
            }
        }
        mUploadCallbackAboveL = null;
        mUploadMessage = null;
    }

    /**
     * Starts a background download into the download folder, named after the last path segment.
     * "…/files/report.zip" is saved as "report.zip", and any query string stays in the name. Every
     * task uses the same id and tag, "downloadFile".
     */
    private void downloadFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        int i = url.lastIndexOf("/") + 1;
        String fileName = url.substring(i, url.length());
        DownloadTask mTask = new DownloadTask();
        mTask.mUrl = url;
        mTask.mIsSimple = false;
        mTask.mPath = Path.getDownloadFile() + fileName;
        mTask.mTag = "downloadFile";
        mTask.mId = "downloadFile";
        DownloadCenter.getInstance(this).start(mTask, new MyDownloadListener1("") {
            @Override
            public void onReturnOk(JSONObject jObject, Intent intent) throws Exception {

            }

            @Override
            public void onParseOver(Intent intent) {
                // onParseOver is the point treated as completion, and it shows the finished toast.
                MyToast.showToast(MyWebviewActivity.this, fileName + "下载完成！");
            }

            @Override
            public void onDownloadStart(DownloadTask downloadTask) {
                MyToast.showToast(MyWebviewActivity.this, fileName + "开始下载！");
            }

            @Override
            public void onDownloadPause(DownloadTask downloadTask) {

            }

            @Override
            public void onDownloadRefresh(DownloadTask downloadTask, int i) {

            }
        });
    }

    /**
     * Opens the package installer for a file already in the download folder, and returns silently
     * when the file does not exist.
     */
    public void install(String fileName)// 调用自带的安装管理器安装APK文件
    {
        File file = new File(Path.getDownloadFile(), fileName);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    protected void myOnClick(View v) {
        int id = v.getId();
        // Both back buttons, the floating one and the one in the title bar, share this path. It
        // steps back in web history before it finishes.
        if (id == R.id.banner_webview_btn_back || id == R.id.web_btn_back) {
            if (!TextUtils.isEmpty(orderId)) {
                MyToast.showToast(this, "订单未分享");
            }
            backUpPage();
        } else if (id == R.id.banner_btn_refresh) {
            // The progress dialog opened here is closed by cancelProgressDialog in onPageFinished
            // or onReceivedError.
            showProgressDialog();
            mWebView.reload();// 刷新当前网页
        } else if (id == R.id.btn_buiness) {
            // The business button returns RESULT_OK only when the caller asked for it through
            // isShowResultBtn.
            if (isShowResultBtn) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Logs in through UserManager. On success it sets RESULT_OK, shows a toast, and one second
     * later opens MainActivity in a new task and finishes. On failure it only closes the progress
     * dialog and shows the server message.
     */
    private void gotoLogin(String password, String verifyCode) {
        UserManager.getInstance(this).login(password, verifyCode,
                new UserManager.LoginListener() {
                    @Override
                    public void onSuccess(User user) {
                        cancelProgressDialog();
                        setResult(RESULT_OK);
                        MyToast.showToast(MyWebviewActivity.this, "登录成功");
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(MyWebviewActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFail(String errorMsg, int errorCode, boolean isNetWork) {
                        cancelProgressDialog();
                        MyToast.showToast(MyWebviewActivity.this, errorMsg);
                    }
                });
    }

    /**
     * Takes a View so it matches a click-handler signature. In guarantee mode, closing first
     * offers to join through a confirm dialog.
     */
    public void closeWeb(View v) {
        if (Util.isFastDoubleClick()) {
            return;
        }
        if (isGuarantee) {
            showJoinGuaranteeDialog();
        } else {
            finish();
        }
    }

    private void showJoinGuaranteeDialog() {
        MyConfirmDialog mDialog = new MyConfirmDialog(this);
        mDialog.setTitle("您是否确定加入保障体系?");
        mDialog.setNegativeButton("取消", null);
        mDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rquestJoinGuarantee();
                mDialog.dismiss();
            }
        });
    }

    /**
     * On success it clears isGuarantee, so a later closeWeb finishes directly, and it closes the
     * page after one second with RESULT_OK set.
     */
    private void rquestJoinGuarantee() {
        ServiceManager.getInstance(MyWebviewActivity.this).joinGuarantee(new MyDownloadListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                setResult(RESULT_OK);
                MyToast.showToast(MyWebviewActivity.this, "加入成功");
                isGuarantee = false;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onFail(String super_msg, int super_code, boolean isNetError) {
                MyToast.showToast(MyWebviewActivity.this, super_msg);
            }
        });
    }

    /**
     * 回退页面
     */
    private boolean backUpPage() {
        // Returns true when a history step was taken. After finishing it falls through to false.
        if (mWebView.canGoBack()) {// 当前网页可以返回上一个网页
            mWebView.goBack();// 返回上一个网页
            return true;
        } else {// 当前网页不可以返回上一个网页
            if (!TextUtils.isEmpty(orderId)) {
                MyToast.showToast(this, "订单未分享");
            }
            finish();// 关闭页面
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Every back key press goes to backUpPage. The result is true when the WebView
            // consumed it by going back, and false once the activity is finishing.
            return backUpPage();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // isShowResultBtn is not stored, so after recreation it falls back to its default of
        // false.
        outState.putString("url", url);
        outState.putString("orderId", orderId);
        outState.putBoolean("isShowTitle", isShowTitle);
        outState.putBoolean("isGuarantee", isGuarantee);
        super.onSaveInstanceState(outState);
    }

    private android.webkit.WebView mWebView;

    /**
     * Decides which links stay in the WebView and mirrors load state into the progress bar and
     * error overlay.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // For http(s) links, the query is stripped and the rest lowercased before the .pdf
            // check. A path ending in "Guide.PDF?v=2" therefore opens the PDF preview. Other
            // http(s) links fall through to the default handling and load in place.
            if (Util.checkIsHttpPath(url)) {
                try{
                    String lowerUrl = url.toLowerCase();
                    String fileName = lowerUrl;
                    if (lowerUrl.contains("?")) {
                        int index = lowerUrl.indexOf("?");
                        fileName = lowerUrl.substring(0, index);
                    }
                    if (fileName.endsWith(".pdf")) {
                        finish();
                        Intent intent = new Intent(MyWebviewActivity.this, PDFPreviewActivity.class);
                        intent.putExtra("title_text", url);
                        intent.putExtra("url", url);
                        startActivity(intent);
                        return true;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // 拦截自定义协议的url，由客户端处理
            if (url.startsWith(URL_IDENTIFICATION)) {
                parserUrl(url);
                return true;
            }
            else {
                // 其他协议交给系统处理
                Intent intent = null;
                try {
                    // Any other scheme, such as tel: or intent:, is parsed as an intent URI.
                    // Clearing its component leaves the system to resolve the target from action
                    // and data. True is returned even if no activity accepts it, so the WebView
                    // never tries to load the link itself.
                    intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e1) {
                    return false;
                }
                try {
                    intent.setComponent(null);
                    MyWebviewActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
        //当加载页面发生错误时调用
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            cancelProgressDialog();
            noNetworkView.setVisibility(View.VISIBLE);
        }
        //开始加载网页时
        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            pb.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            super.onPageStarted(view, url, favicon);
        }
        //加载完网页后
        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            cancelProgressDialog();
            pb.setVisibility(View.GONE);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Handles titles, progress, file inputs and JS dialogs for the page.
     */
    private class myWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title == null) {
                return;
            }
            if (!view.getUrl().contains(title) && !title.startsWith("http") && !title.startsWith("www")) {
                if (TextUtils.equals(title, "找不到网页")) {
                    noNetworkView.setVisibility(View.VISIBLE);
                    title = "";
                }
                tvTitle.setText(title);
            }
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            pb.setProgress(newProgress);
        }

        /**
         * This overload and the next three are not overrides of the current public API. They store
         * a single-Uri callback in mUploadMessage and open the same picker as the array-based
         * chooser.
         */
        public void openFileChooser( ValueCallback<Uri> valueCallback, String acceptType ) {
            mUploadMessage = valueCallback;
            showSelectPicDialog();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "");
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
        }

        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri> valueCallback, java.lang.Object o) {
            openFileChooser(valueCallback, "");
            return true;
        }
        @Override
        public boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A request still waiting from an earlier chooser is answered with null before it is
            // replaced, so the earlier input is not left hanging.
            if ( mUploadCallbackAboveL != null ) {
                mUploadCallbackAboveL.onReceiveValue( null );
                mUploadCallbackAboveL = null;
            }
            mUploadCallbackAboveL = filePathCallback;
            showSelectPicDialog();
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Blank messages fall back to the WebView's default alert handling.
            if (MyTextUtil.isEmptyString(message)) {
                return super.onJsAlert(view, url, message, result);
            }
            // The dialog cannot be dismissed by touch or back, so the script waiting on alert() is
            // released only through the OK button.
            MyAlertDialog mDialog = new MyAlertDialog(MyWebviewActivity.this);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            mDialog.setTitle(message);
            mDialog.setPositiveButton("确定", view1 -> {
                mDialog.dismiss();
                result.cancel();
            });
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            if (MyTextUtil.isEmptyString(message)) {
                return super.onJsConfirm(view, url, message, result);
            }
            // Cancel makes the page's confirm() return false, and OK makes it return true. The
            // dialog cannot be dismissed any other way, so the JsResult is always answered.
            MyConfirmDialog mDialog = new MyConfirmDialog(MyWebviewActivity.this);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            mDialog.setTitle(message);
            mDialog.setNegativeButton("取消", view1 -> {
                mDialog.dismiss();
                result.cancel();
            });
            mDialog.setPositiveButton("确定", view1 -> {
                mDialog.dismiss();
                result.confirm();
            });
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
    }

    /**
     * Content served as application/pdf opens the in-app preview and closes this page. Any other
     * download is handed to whatever app handles ACTION_VIEW for that URL.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (TextUtils.equals("application/pdf",mimetype)) {
                Intent intent = new Intent(MyWebviewActivity.this, PDFPreviewActivity.class);
                intent.putExtra("title_text", getIntent().getStringExtra("title_text"));
                intent.putExtra("url", url);
                startActivity(intent);
                finish();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 106 and 105 match the requests made from the picker dialog. Once granted, each
        // resumes the same capture or album step it would have run directly.
        if (requestCode == 106) {// 拍摄照片
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.takeImage(MyWebviewActivity.this);
            } else {
                showMissingPermissionDialog("您未开启相机或存储权限","点击“去开启” -> 权限 -> 允许使用相机和存储即可拍照");
            }
        } else if (requestCode == 105) {// 从相册中选择
            if (hasAllPermissionsGranted(grantResults)) {
                ImageGetter.getImageFromAlbums(MyWebviewActivity.this);
            } else {
                showMissingPermissionDialog("您未开启存储权限", "点击“去开启” -> 权限 -> 开启存储即可选择");
            }
        }
    }

    /**
     * The image Uri is sent both as intent data and as the "sourceUri" extra. The result comes
     * back under UCrop.REQUEST_CROP.
     */
    private void openCropActivity(Uri uri) {
        Intent intent = new Intent(MyWebviewActivity.this, MyUCropActivity.class);
        intent.setData(uri);
        intent.putExtra("sourceUri", uri);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 is the login screen started by openLoginActivityForResult.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data == null) {
                finish();
                return;
            }
            String flag = data.getStringExtra("flag");
            if (flag.equals("success")) {
                setResult(RESULT_OK);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // The cropped file's Uri is forwarded to the waiting file input through
                // deliverImagePath.
                final Uri resultUri = UCrop.getOutput(data);
                deliverImagePath(resultUri);
            } else if (resultCode == UCrop.RESULT_ERROR){
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                MyToast.showToast(this, "剪裁失败");
            }
        } else if (requestCode == ImageGetter.REQUEST_IMAGE) {
            if (data == null) {// 未选择图片时回传空结果
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                return;
            }
            // A picked image is sent to the crop screen first, and its result comes back under
            // UCrop.REQUEST_CROP.
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            openCropActivity(uri);
        } else if (requestCode ==  ImageGetter.TYPE_IMAGE) {
            // After a 10 ms post on the main looper, the capture file must exist and be non-empty
            // before it goes to cropping. Anything else is treated as a cancelled photo, and the
            // input is answered empty.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    File imgFile = new File(ImageGetter.getCurCutImagePath(MyWebviewActivity.this));
                    if (imgFile.exists() && imgFile.length() > 0) {
                        Uri uri = Uri.fromFile(imgFile);
                        openCropActivity(uri);
                    } else {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                        MyToast.showToast(MyWebviewActivity.this, "取消拍照");
                    }
                }
            }, 10);
        }
    }

    /**
     * Methods marked with the annotation are callable from page scripts as window.app.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface( Context context ) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void onLogin() {
            // Login results return under request code 0 and are handled in onActivityResult.
            openLoginActivityForResult(0);
        }
        @android.webkit.JavascriptInterface
        public void onCouponGet() {
            // Claiming a coupon needs a logged-in user. Without one, the login screen opens
            // instead.
            User user = DaowayApplication.getLoginUser();
            if (user != null) {
                showProgressDialog();
                UserManager.getInstance(MyWebviewActivity.this).loadCouponURL("linqu");
            } else {
                openLoginActivityForResult(0);
            }
        }
        @android.webkit.JavascriptInterface
        public void onCouponShare() {
        }
        @android.webkit.JavascriptInterface
        public void onCouponShare2() {
        }
    }
}
