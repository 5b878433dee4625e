// Stand-in for the Easemob/Hyphenate chat SDK (not served by any registry): records an AMR voice
// note with MediaRecorder and reports the volume (0..5) to the handler while recording.
package com.hyphenate.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {
    private final Handler handler;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private volatile boolean recording;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String appKey, String toChatUsername, Context context) throws IOException {
        discardRecording();
        File dir = PathUtil.getInstance().getVoicePath();
        if (dir == null) {
            throw new IOException("chat SDK not initialized");
        }
        startTime = System.currentTimeMillis();
        file = new File(dir, getVoiceFileName(toChatUsername));
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setOutputFile(file.getPath());
        recorder.prepare();
        recorder.start();
        recording = true;
        final MediaRecorder current = recorder;
        new Thread(() -> {
            while (recording && current == recorder) {
                try {
                    int level = current.getMaxAmplitude() * 6 / 0x8000;
                    handler.sendEmptyMessage(Math.min(level, 5));
                } catch (RuntimeException e) {
                    break;
                }
                SystemClock.sleep(100);
            }
        }).start();
        return file.getPath();
    }

    private void release() {
        recording = false;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stop() throws when nothing was recorded
            }
            recorder.release();
            recorder = null;
        }
    }

    public void discardRecording() {
        release();
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    /** Seconds recorded, or 0 when no usable file was written. */
    public int stopRecoding() {
        release();
        if (file == null || !file.isFile() || file.length() == 0) {
            if (file != null) {
                file.delete();
            }
            return 0;
        }
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getPath();
    }

    public String getVoiceFileName(String uid) {
        return uid + startTime + ".amr";
    }
}
