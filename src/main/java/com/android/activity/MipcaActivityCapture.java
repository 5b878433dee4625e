/*
 * Runs a camera scan screen for QR and barcodes, and can hand the decoded text back to the
 * activity that opened it. The camera opens only when both the activity is resumed and the preview
 * surface exists: onResume calls refreshview, which opens it at once if the surface is already
 * there, or else registers surfaceCreated to do so later. Decoding is driven by a
 * CaptureActivityHandler that is built in initCamera and then torn down and set to null in
 * onPause. handleDecode turns a result into a beep, a vibration and, when isReturnResult is set, a
 * RESULT_OK intent. onActivityResult relays an "id" extra from a child screen.
 */
package com.android.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.activity.dialog.MyConfirmDialog;
import com.android.daowaymerchant.R;
import com.android.view.MyToast;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.CaptureActivityHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

public class MipcaActivityCapture extends MyBaseActivity implements SurfaceHolder.Callback {

    /**
     * Null until initCamera opens the camera, and set back to null in onPause, so getHandler
     * returns null while the activity is paused.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Tracks whether the preview surface currently exists; it is set by surfaceCreated and cleared
     * by surfaceDestroyed, and refreshview reads it to choose between opening the camera now or
     * waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * Passed to CaptureActivityHandler; refreshview resets it to null before each new handler is
     * built.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Recomputed on every resume from the ringer mode, so a phone switched to silent or vibrate
     * stops beeping the next time the screen comes back.
     */
    private boolean playBeep;
    private boolean vibrate;
    private static final long VIBRATE_DURATION = 200L;

    private Context mContext;
    /**
     * 是否需要返回结果
     */
    private boolean isReturnResult = false;

    private SurfaceView surfaceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the base activity's setup sees it before the status
        // bar colours are applied on the next lines.
        isModifyStutusbar = false;
        super.onCreate(savedInstanceState);
        setStatusbarStatus(false, R.color.black_deep, false, R.color.black_deep);
        setContentView(R.layout.activity_capture);

        // Must run before the isReturnResult check at the end of onCreate, which changes the title
        // and hides the manual-input entry.
        initData();
        hasSurface = false;

        // CameraManager is initialised here, once per creation; onPause and initCamera later use
        // it through CameraManager.get().
        CameraManager.init(getApplication());
        viewfinderView = findViewById(R.id.viewfinder_view);

        surfaceView = findViewById(R.id.preview_view);

        mContext = this;

        ImageView buttonBack = (ImageView) findViewById(R.id.button_back);
        TextView qr_input = (TextView) findViewById(R.id.qr_input);
        ImageView light = (ImageView) findViewById(R.id.light);


        //打开闪光灯
        qr_input.setOnClickListener(this);
        light.setOnClickListener(this);
        buttonBack.setOnClickListener(v -> finish());

        // Shut down in onDestroy and poked in handleDecode each time a code is read.
        inactivityTimer = new InactivityTimer(this);

        if (isReturnResult) {
            ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
            qr_input.setVisibility(View.GONE);
        }
    }

    private void initData() {
        //是否需要返回结果
        isReturnResult = getIntent().getBooleanExtra("isReturnResult", false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshview();
    }

    /**
     * Called on every resume. If the surface already exists, the camera opens right away;
     * otherwise this activity is registered as the holder callback and surfaceCreated opens it
     * later. It then resets the decode options and decides whether the beep should play.
     */
    private void refreshview() {
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Any ringer mode other than normal, such as silent or vibrate, turns off the beep sound;
        // vibration is still switched on a few lines below.
        if (audioService != null && audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Stops decoding before the camera driver is closed on the next line; nulling the
            // handler makes initCamera build a fresh one on the next resume.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        CameraManager.get().flag = false;
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * Each decoded result gives a beep and vibration. Empty text only shows a failure toast.
     * Non-empty text ends the screen with RESULT_OK and a "resultString" extra, but only when
     * isReturnResult is set; otherwise nothing else happens here.
     */
    public void handleDecode(Result result) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        String resultString = result.getText();
        if (resultString.equals("")) {
            MyToast.showToast(this, "扫描失败!");
        } else {
            if (isReturnResult) {
                Intent intent = new Intent();
                intent.putExtra("resultString", resultString);
                MipcaActivityCapture.this.setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Builds a confirm dialog: both buttons dismiss it, the dismiss listener restarts preview and
     * decoding through the handler, and the negative button also finishes the screen.
     */
    private void showChooseDialog2() {
        MyConfirmDialog confirmDialog = new MyConfirmDialog(mContext);
        confirmDialog.setTitle("是否继续扫码添加？");
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.restartPreviewAndDecode();
            }
        });
        confirmDialog.setPositiveButton("继续扫码", v -> {
            confirmDialog.dismiss();
        });
        confirmDialog.setNegativeButton("结束扫码", v -> {
            confirmDialog.dismiss();
            finish();
        });
    }

    /**
     * If opening the camera fails with an IOException or RuntimeException, it returns quietly and
     * leaves handler as it was, so no decoding starts. A handler that already exists is reused
     * rather than replaced.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard stops the camera from being opened twice when the surface callback fires after
        // refreshview has already done so.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * The player is created only once, on the first resume that has the beep enabled, and its
     * output is routed to the music stream so the hardware volume keys adjust it.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
        }
    }

    /**
     * Rewinds the player to the start when a beep finishes, so the next start() plays it from the
     * beginning again.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // VIBRATE_DURATION is 200 ms.
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    @Override
    protected void myOnClick(View v) {
        switch (v.getId()) {
            case R.id.light:
                // The light icon toggles the flash through CameraManager; other clicks routed here
                // do nothing.
                CameraManager.get().flashHandler();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 110 only relays the child's result. Any other RESULT_OK also opens the
        // continue-or-finish dialog before relaying. Non-OK results are ignored.
        if (resultCode == RESULT_OK && requestCode == 110) {
            reset(data);
        } else if (resultCode == RESULT_OK) {
            showChooseDialog2();
            reset(data);
        }
    }

    /**
     * Copies only the "id" extra into this activity's own RESULT_OK; with null data it sets
     * RESULT_OK with no intent.
     */
    private void reset(Intent data) {
        if (data != null) {
            String id = data.getStringExtra("id");
            Intent intent = new Intent();
            intent.putExtra("id", id);
            MipcaActivityCapture.this.setResult(RESULT_OK, intent);
        } else
            MipcaActivityCapture.this.setResult(RESULT_OK);
    }
}
