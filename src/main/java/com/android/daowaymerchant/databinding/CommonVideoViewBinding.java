/*
 * Binds the common_video_view layout, a FrameLayout root whose descendants include a VideoView, a
 * SeekBar, time labels, several status and control images, and nested layouts. inflate creates the
 * tree and passes it to bind, and bind can also wrap a tree inflated elsewhere. bind checks
 * thirteen ids in a fixed order and builds the binding only when every one resolves, so no field
 * is null once an instance exists. The fields are final, so a binding stays tied to the views of
 * the tree it was built from.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class CommonVideoViewBinding implements ViewBinding {

    /**
     * This is the top of the tree. getRoot returns it for adding to a hierarchy or setting as
     * content.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final ImageView screenStatusImg;

    @NonNull
    public final ImageView touchStatusImg;

    @NonNull
    public final TextView touchTime;

    @NonNull
    public final LinearLayout touchView;

    @NonNull
    public final LinearLayout videoControllerLayout;

    @NonNull
    public final TextView videoCurTime;

    @NonNull
    public final ImageView videoPauseImg;

    @NonNull
    public final ImageView videoReplayImg;

    @NonNull
    public final SeekBar videoSeekBar;

    @NonNull
    public final TextView videoTotalTime;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final RelativeLayout viewBox;

    /**
     * The constructor takes fourteen parameters: five are ImageView, three TextView and two
     * LinearLayout. Only the argument order in bind keeps each of those fields tied to its own id,
     * because a swap among same-typed arguments would still compile.
     */
    private CommonVideoViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView loadingImage,
                                   @NonNull ImageView screenStatusImg, @NonNull ImageView touchStatusImg,
                                   @NonNull TextView touchTime, @NonNull LinearLayout touchView,
                                   @NonNull LinearLayout videoControllerLayout, @NonNull TextView videoCurTime,
                                   @NonNull ImageView videoPauseImg, @NonNull ImageView videoReplayImg,
                                   @NonNull SeekBar videoSeekBar, @NonNull TextView videoTotalTime,
                                   @NonNull VideoView videoView, @NonNull RelativeLayout viewBox) {
        this.rootView = rootView;
        this.loadingImage = loadingImage;
        this.screenStatusImg = screenStatusImg;
        this.touchStatusImg = touchStatusImg;
        this.touchTime = touchTime;
        this.touchView = touchView;
        this.videoControllerLayout = videoControllerLayout;
        this.videoCurTime = videoCurTime;
        this.videoPauseImg = videoPauseImg;
        this.videoReplayImg = videoReplayImg;
        this.videoSeekBar = videoSeekBar;
        this.videoTotalTime = videoTotalTime;
        this.videoView = videoView;
        this.viewBox = viewBox;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonVideoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns this layout's FrameLayout. If
        // attachToParent is true, addView then attaches it, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.common_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonVideoViewBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned just before its lookup, so after a break id names the view that was
        // missing. Across the thirteen sequential lookups, only the first absent one is reported.
        missingId: {
            id = R.id.loading_image;
            // The search covers descendants of rootView only, so an id placed on the root itself
            // would not match.
            ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.screen_status_img;
            ImageView screenStatusImg = ViewBindings.findChildViewById(rootView, id);
            if (screenStatusImg == null) {
                break missingId;
            }

            id = R.id.touchStatusImg;
            ImageView touchStatusImg = ViewBindings.findChildViewById(rootView, id);
            if (touchStatusImg == null) {
                break missingId;
            }

            id = R.id.touch_time;
            TextView touchTime = ViewBindings.findChildViewById(rootView, id);
            if (touchTime == null) {
                break missingId;
            }

            id = R.id.touch_view;
            LinearLayout touchView = ViewBindings.findChildViewById(rootView, id);
            if (touchView == null) {
                break missingId;
            }

            id = R.id.videoControllerLayout;
            LinearLayout videoControllerLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoControllerLayout == null) {
                break missingId;
            }

            id = R.id.videoCurTime;
            TextView videoCurTime = ViewBindings.findChildViewById(rootView, id);
            if (videoCurTime == null) {
                break missingId;
            }

            id = R.id.videoPauseImg;
            ImageView videoPauseImg = ViewBindings.findChildViewById(rootView, id);
            if (videoPauseImg == null) {
                break missingId;
            }

            id = R.id.videoReplayImg;
            ImageView videoReplayImg = ViewBindings.findChildViewById(rootView, id);
            if (videoReplayImg == null) {
                break missingId;
            }

            id = R.id.videoSeekBar;
            SeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (videoSeekBar == null) {
                break missingId;
            }

            id = R.id.videoTotalTime;
            TextView videoTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (videoTotalTime == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.viewBox;
            RelativeLayout viewBox = ViewBindings.findChildViewById(rootView, id);
            if (viewBox == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException for a tree whose root is another
            // type.
            return new CommonVideoViewBinding((FrameLayout) rootView, loadingImage, screenStatusImg,
                    touchStatusImg, touchTime, touchView, videoControllerLayout, videoCurTime,
                    videoPauseImg, videoReplayImg, videoSeekBar, videoTotalTime, videoView, viewBox);
        }
        // getResourceName returns the package-qualified name, such as one ending in
        // id/videoSeekBar, which the message then includes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
