/*
 * Shows a bottom action menu as a fragment with no view of its own. onCreateView builds the menu
 * and adds it to the activity's content frame; onDestroyView animates it out and removes it. show
 * puts the fragment on the back stack, so the back key, dismiss and clicks all close it by popping
 * that entry, and each close reaches the listener through onDismiss. The Builder packs titles,
 * colours and flags into the argument bundle that createView and onClick read.
 */
package com.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * iOS风格的底部操作菜单：可选的顶部说明、若干选项按钮和一个取消按钮，从底部滑出，盖在页面内容之上。
 * 用 {@link #createBuilder} 创建；按返回键、点取消或（允许时）点外部关闭，关闭时回调 onDismiss
 */
public class ActionSheet extends Fragment implements View.OnClickListener {
    /**
     * Argument keys, written only by Builder.show.
     */
    private static final String ARG_CANCEL_BUTTON_TITLE = "cancel_button_title";
    private static final String ARG_OTHER_BUTTON_TITLES = "other_button_titles";
    private static final String ARG_OTHER_BUTTON_COLORS = "other_button_colors";
    private static final String ARG_TOP_MESSAGE_TITLE = "top_message_title";
    private static final String ARG_CANCELABLE_ONTOUCHOUTSIDE = "cancelable_ontouchoutside";
    /**
     * Panel slide time in ms. ALPHA_DURATION times the backdrop fade and also delays removal, so
     * both animations finish first.
     */
    private static final int TRANSLATE_DURATION = 200;
    private static final int ALPHA_DURATION = 300;
    /** 点击目标：背景、取消；选项为其序号（>=0） */
    private static final int TAG_BG = -2;
    private static final int TAG_CANCEL = -1;
    private static final int DEFAULT_BUTTON_COLOR = 0xFF1E82FF;
    private static final int MESSAGE_COLOR = 0xFF8F8F8F;
    private static final int PRESSED_COLOR = 0xFFEAEAEA;
    /**
     * Slightly translucent white behind every row.
     */
    private static final int PANEL_BG_COLOR = 0xF7FFFFFF;

    /**
     * True while not showing. It starts true so the first show passes its guard, and it stops a
     * second show or dismiss from adding or popping twice.
     */
    private boolean mDismissed = true;
    /**
     * Stays true unless an option is clicked, and is passed to onDismiss.
     */
    private boolean isCancel = true;
    private ActionSheetListener mListener;
    private View mView;
    /**
     * The activity's content frame, kept so onDestroyView can detach the menu from it.
     */
    private ViewGroup mGroup;
    private View mBg;
    private LinearLayout mPanel;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    public void setActionSheetListener(ActionSheetListener listener) {
        mListener = listener;
    }

    public void show(FragmentManager manager, String tag) {
        // When the manager is destroyed or its state is saved, nothing is shown and no callback
        // fires.
        if (!mDismissed || manager.isDestroyed() || manager.isStateSaved()) {
            return;
        }
        mDismissed = false;
        // addToBackStack makes the back key pop this fragment, which runs onDestroyView and with
        // it the exit animation and onDismiss.
        manager.beginTransaction().add(this, tag).addToBackStack(null).commitAllowingStateLoss();
    }

    public void dismiss() {
        if (mDismissed || !isAdded()) {
            return;
        }
        // The flag is set before popping, so a repeated tap returns early.
        mDismissed = true;
        FragmentManager manager = getParentFragmentManager();
        if (!manager.isStateSaved()) {
            // popBackStack is asynchronous and pops the newest entry. If state is already saved,
            // only the flag changes and the sheet stays attached.
            manager.popBackStack();
        }
    }

    /** 选项按钮的文字，下标与onOtherButtonClick的index一致 */
    public String[] getOtherButtonTitles() {
        // Null when there are no arguments or when the Builder was given no titles.
        return getArguments() == null ? null : getArguments().getStringArray(ARG_OTHER_BUTTON_TITLES);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Also set here because the view can be created without going through show.
        mDismissed = false;
        mView = createView();
        mGroup = requireActivity().findViewById(android.R.id.content);
        // Added as the last child of the content frame, so it draws above the page content and
        // gets touches first.
        mGroup.addView(mView);
        AlphaAnimation alphaIn = new AlphaAnimation(0, 1);
        alphaIn.setDuration(ALPHA_DURATION);
        mBg.startAnimation(alphaIn);
        // translate(1, 0) starts the panel one panel-height below its place, so it slides up from
        // the bottom edge.
        mPanel.startAnimation(translate(1, 0));
        // super returns no view here, so the fragment has no layout of its own and the menu lives
        // only in mGroup.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // mView is null once the view is torn down, so the exit animation and removal run at most
        // once per creation.
        if (mView != null) {
            mPanel.startAnimation(translate(0, 1));
            AlphaAnimation alphaOut = new AlphaAnimation(1, 0);
            alphaOut.setDuration(ALPHA_DURATION);
            // fillAfter keeps the backdrop transparent after the fade, so it does not flash back
            // before removal.
            alphaOut.setFillAfter(true);
            mBg.startAnimation(alphaOut);
            // Locals are captured because mView is cleared next and a later onCreateView can
            // reassign mGroup.
            View view = mView;
            ViewGroup group = mGroup;
            // Removal waits for the 300 ms fade; the 200 ms slide is finished by then.
            view.postDelayed(() -> group.removeView(view), ALPHA_DURATION);
            mView = null;
        }
        mDismissed = true;
        // onDismiss fires whenever the view is destroyed, whether by dismiss, the back key or
        // another teardown.
        if (mListener != null) {
            mListener.onDismiss(this, isCancel);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Every clickable view carries an Integer tag: TAG_BG, TAG_CANCEL, or the option's index.
        int tag = (int) v.getTag();
        // Backdrop taps close the sheet only when cancelable-on-touch-outside was set. Otherwise
        // the click is swallowed, and the page underneath still gets nothing.
        if (tag == TAG_BG && !getArguments().getBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE)) {
            return;
        }
        // Set before dismiss so the later onDismiss reports false.
        if (tag >= 0) {
            isCancel = false;
        }
        dismiss();
        // The pop is asynchronous, so onOtherButtonClick comes before onDismiss(false). Tapping
        // the second option calls onOtherButtonClick(this, 1) first.
        if (tag >= 0 && mListener != null) {
            mListener.onOtherButtonClick(this, tag);
        }
    }

    /**
     * RELATIVE_TO_SELF makes 1 equal the panel's own height. fillAfter holds the end position, so
     * the panel does not jump back after sliding out.
     */
    private Animation translate(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(TRANSLATE_DURATION);
        anim.setFillAfter(true);
        return anim;
    }

    private View createView() {
        Context context = requireContext();
        Bundle args = requireArguments();
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBg = new View(context);
        // Translucent black backdrop over the whole content frame. The 1 px gaps between rows let
        // it show through as separators.
        mBg.setBackgroundColor(0x88000000);
        mBg.setTag(TAG_BG);
        mBg.setOnClickListener(this);
        root.addView(mBg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mPanel = new LinearLayout(context);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(10);
        mPanel.setPadding(pad, pad, pad, pad);
        // Gravity.BOTTOM pins the wrap-content panel to the bottom of the full-size root.
        root.addView(mPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        String message = args.getString(ARG_TOP_MESSAGE_TITLE);
        String[] titles = args.getStringArray(ARG_OTHER_BUTTON_TITLES);
        int[] colors = args.getIntArray(ARG_OTHER_BUTTON_COLORS);
        int count = titles == null ? 0 : titles.length;
        boolean hasMessage = message != null && message.length() > 0;
        // The message and the options form one rounded group, where the first row gets top corners
        // and the last gets bottom corners. A message plus two options gives rows 3: the message
        // is row 0 and the options are rows 1 and 2.
        int rows = count + (hasMessage ? 1 : 0);
        int row = 0;
        if (hasMessage) {
            // The message row is not pressable and gets no tag or listener, so it does not react
            // to taps.
            TextView tv = createItem(context, message, MESSAGE_COLOR, 13, rowBackground(row++, rows, false));
            tv.setMinHeight(dp(44));
            mPanel.addView(tv);
        }
        for (int i = 0; i < count; i++) {
            // A missing or short colour array falls back to DEFAULT_BUTTON_COLOR for each
            // uncovered option.
            int color = colors != null && i < colors.length ? colors[i] : DEFAULT_BUTTON_COLOR;
            TextView tv = createItem(context, titles[i], color, 17, rowBackground(row++, rows, true));
            // The tag is the option index, which onClick passes to onOtherButtonClick.
            tv.setTag(i);
            tv.setOnClickListener(this);
            mPanel.addView(tv);
        }
        String cancel = args.getString(ARG_CANCEL_BUTTON_TITLE);
        // No cancel row is built when the Builder gave no cancel title.
        if (cancel != null) {
            // The cancel row forms a group of one, so (0, 1) rounds all four corners.
            TextView tv = createItem(context, cancel, DEFAULT_BUTTON_COLOR, 17, rowBackground(0, 1, true));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTag(TAG_CANCEL);
            tv.setOnClickListener(this);
            // Reuses the params from createItem and replaces its 1 px top margin with the panel
            // padding, which sets the cancel row apart.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
            lp.topMargin = pad;
            mPanel.addView(tv, lp);
        }
        return root;
    }

    private TextView createItem(Context context, String text, int color, int textSizeSp, Drawable background) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        tv.setGravity(Gravity.CENTER);
        // Rows get at least 50 dp; the message row lowers this to 44 dp afterwards.
        tv.setMinHeight(dp(50));
        tv.setPadding(dp(10), dp(8), dp(10), dp(8));
        tv.setBackground(background);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 1 px rather than dp, so the separators stay hairline at any density.
        lp.topMargin = 1;
        tv.setLayoutParams(lp);
        return tv;
    }

    /** 一组连续行的背景：首行上圆角、末行下圆角，可点击的行带按下态 */
    private Drawable rowBackground(int index, int count, boolean pressable) {
        float r = dp(10);
        float top = index == 0 ? r : 0;
        float bottom = index == count - 1 ? r : 0;
        // setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left.
        // The first four values round the top, the last four the bottom, and a group of one (index
        // 0, count 1) gets both.
        float[] radii = {top, top, top, top, bottom, bottom, bottom, bottom};
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(PANEL_BG_COLOR);
        normal.setCornerRadii(radii);
        if (!pressable) {
            return normal;
        }
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(PRESSED_COLOR);
        pressed.setCornerRadii(radii);
        StateListDrawable drawable = new StateListDrawable();
        // The pressed state goes first because StateListDrawable uses the first matching entry,
        // and the empty state set matches anything.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    private int dp(float value) {
        // The cast truncates, so 10 dp at density 2.75 is 27.5, giving 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Collects settings for a new ActionSheet; nothing appears until show() is called.
     */
    public static class Builder {
        private final FragmentManager mFragmentManager;
        private String mCancelButtonTitle;
        private String[] mOtherButtonTitles;
        private int[] mOtherButtonColors;
        private String mTopMessageTitle;
        private boolean mCancelableOnTouchOutside;
        private ActionSheetListener mListener;

        public Builder(Context context, FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherButtonTitles = titles;
            return this;
        }

        /** 各选项文字颜色，与标题按位置对应；缺省为蓝色 */
        public Builder setOtherButtonColors(int... colors) {
            mOtherButtonColors = colors;
            return this;
        }

        /** 选项上方的说明文字 */
        public Builder setTopMessageTitle(String title) {
            mTopMessageTitle = title;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Null titles, colours or message are stored as null, and createView treats them as
         * absent. The listener is set on the instance, not in the bundle. The fragment is added
         * under the fixed tag "actionSheet".
         */
        public ActionSheet show() {
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_BUTTON_TITLE, mCancelButtonTitle);
            args.putStringArray(ARG_OTHER_BUTTON_TITLES, mOtherButtonTitles);
            args.putIntArray(ARG_OTHER_BUTTON_COLORS, mOtherButtonColors);
            args.putString(ARG_TOP_MESSAGE_TITLE, mTopMessageTitle);
            args.putBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE, mCancelableOnTouchOutside);
            ActionSheet actionSheet = new ActionSheet();
            actionSheet.setArguments(args);
            actionSheet.setActionSheetListener(mListener);
            actionSheet.show(mFragmentManager, "actionSheet");
            return actionSheet;
        }
    }

    public interface ActionSheetListener {
        /**
         * @param isCancel true 未点选项（取消、点外部或返回键）关闭
         */
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        /**
         * @param index 被点击选项的位置
         */
        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }
}
