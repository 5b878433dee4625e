/*
 * Runs a bottom-sheet filter form. It loads a TechFilter into toggle buttons, two range seek bars
 * and text boxes, lets the user edit them, and on confirm writes the view state back into a
 * TechFilter handed to a listener. Between loading and confirming, the views' selected flags and
 * texts are the working state: refreshFilterView writes them, onClick and the text watchers change
 * them, and checkHasData and getTechFilterByView read them. Every change recomputes whether
 * confirm is enabled. It is enabled only when a toggle is selected, a seek bar is off its full 0
 * to 7 range, or a text box is non-empty. show() reloads the held filter each time, so cancelled
 * edits are discarded on the next show.
 */
package com.android.activity.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.bean.TechFilter;
import com.android.control.manager.ServiceManager;
import com.android.control.tool.DisplayUtil;
import com.android.control.tool.MyTextUtil;
import com.android.control.tool.Util;
import com.android.control.tool.VibratorUtil;
import com.android.daowaymerchant.R;
import com.android.daowaymerchant.databinding.DialogTechListFilterLayoutBinding;
import com.android.view.DoubleSlideSeekBar;
import com.android.view.MySimpleTextWatcher;

/*
 * 筛选弹窗
 */
public class TechListFilterDialog implements View.OnClickListener {

    /**
     * Host activity, used for the layout inflater, colors, screen size, vibration and the service
     * lookup in show().
     */
    private final Activity mContext;
    /**
     * Inflated once in initDialog by either constructor and reused across shows, so view state
     * persists between shows until refreshFilterView overwrites it.
     */
    private DialogTechListFilterLayoutBinding mBinding;
    private MyBottomSheetDialog mDialog;
    /**
     * May be null; confirm then only dismisses and leaves mTechFilter unchanged.
     */
    private final MyOnTechFilterListener mListener;

    /**
     * Loaded into the views on each show and overwritten in place on confirm. With the
     * three-argument constructor it is the caller's own object, so confirm and resetTechFilter()
     * change that object too. With the two-argument constructor it stays null until confirm or a
     * reset.
     */
    private TechFilter mTechFilter;

    /**
     * Receives the same TechFilter instance this dialog keeps in mTechFilter, not a copy.
     */
    public interface MyOnTechFilterListener {
        void onConfirm(TechFilter techFilter);
    }

    /*
     * 筛选弹窗
     */
    public TechListFilterDialog(Activity context, MyOnTechFilterListener listener) {
        // Leaves mTechFilter null, so the first show fills the views from a freshly reset
        // TechFilter.
        mContext = context;
        mListener = listener;
        initDialog();
    }

    /*
     * 筛选弹窗
     */
    public TechListFilterDialog(Activity context, TechFilter techFilter, MyOnTechFilterListener listener) {
        mContext = context;
        mTechFilter = techFilter;
        mListener = listener;
        initDialog();
    }

    /**
     * Builds the sheet and wires every control once. All toggles and clear icons share this class
     * as their click listener, and both seek bars share one range listener.
     */
    private void initDialog() {
        mDialog = new MyBottomSheetDialog(mContext, R.style.dialog_no_title);
        // Not cancelable, so closing is left to the cancel and confirm buttons, both of which call
        // dismiss().
        mDialog.setCancelable(false);
        mBinding = DialogTechListFilterLayoutBinding.inflate(mContext.getLayoutInflater());
        mDialog.setContentView(mBinding.getRoot());
        // 取消 | 重置 | 确定
        mBinding.dialogBtnCancel.setOnClickListener(this);
        mBinding.dialogBtnReset.setOnClickListener(this);
        mBinding.dialogBtnConfirm.setOnClickListener(this);

        // The scroll area is 84% of the screen height minus 92dp. For example, a 2000px screen
        // where 92dp converts to 276px gives (int) 1680.0 - 276 = 1404px. The height is set on the
        // layout params before the sheet has been shown or laid out.
        int scrollViewHeight = (int) (Util.getScreenHeight(mContext) * 0.84) - DisplayUtil.dip2px(mContext, 92);
        mBinding.tlfScrollview.getLayoutParams().height = scrollViewHeight;

        mBinding.tlfTvTag1.setOnClickListener(this);
        mBinding.tlfTvTag0.setOnClickListener(this);
        mBinding.tlfTvWorkClothes1.setOnClickListener(this);
        mBinding.tlfTvWorkClothes0.setOnClickListener(this);
        mBinding.tlfTvGender1.setOnClickListener(this);
        mBinding.tlfTvGender0.setOnClickListener(this);
        mBinding.tlfTvInvite1.setOnClickListener(this);
        mBinding.tlfTvInvite0.setOnClickListener(this);
        mBinding.tlfTvSpecial1.setOnClickListener(this);
        mBinding.tlfTvSpecial0.setOnClickListener(this);
        mBinding.tlfTvTeamLeader.setOnClickListener(this);
        mBinding.tlfTvTeamMembers.setOnClickListener(this);
        mBinding.tlfTvNoTeam.setOnClickListener(this);
        mBinding.tlfTvContract0.setOnClickListener(this);
        mBinding.tlfTvContract1.setOnClickListener(this);
        mBinding.tlfTvContract2.setOnClickListener(this);
        mBinding.tlfTvContract3.setOnClickListener(this);
        mBinding.tlfTvZsft1.setOnClickListener(this);
        mBinding.tlfTvZsft0.setOnClickListener(this);
        mBinding.tlfTvRecommend1.setOnClickListener(this);
        mBinding.tlfTvRecommend0.setOnClickListener(this);
        mBinding.tlfTvMultiPlatform1.setOnClickListener(this);
        mBinding.tlfTvMultiPlatform0.setOnClickListener(this);

        mBinding.tlfLevelSeekbar.setOnRangeListener(mOnRangeListener);
        mBinding.tlfCreditDoubleSeekbar.setOnRangeListener(mOnRangeListener);

        // All four numeric boxes use the same color; only the corner arrays differ, mirrored
        // between each min box and its max box.
        mBinding.tlfEtAgeMin.setBackground(MyTextUtil.getGradientDrawable(ContextCompat.getColor(mContext, R.color.view_bg_6), new float[]{5, 0, 0, 5}));
        mBinding.tlfEtAgeMax.setBackground(MyTextUtil.getGradientDrawable(ContextCompat.getColor(mContext, R.color.view_bg_6), new float[]{0, 5, 5, 0}));
        mBinding.tlfEtPhotoSimilarMin.setBackground(MyTextUtil.getGradientDrawable(ContextCompat.getColor(mContext, R.color.view_bg_6), new float[]{5, 0, 0, 5}));
        mBinding.tlfEtPhotoSimilarMax.setBackground(MyTextUtil.getGradientDrawable(ContextCompat.getColor(mContext, R.color.view_bg_6), new float[]{0, 5, 5, 0}));
        mBinding.tlfIvCityClear.setOnClickListener(this);
        mBinding.tlfIvTeamClear.setOnClickListener(this);
        mBinding.tlfIvNameClear.setOnClickListener(this);
        mBinding.tlfIvNoteClear.setOnClickListener(this);
        // The age and photo-similarity boxes are held to whole numbers from 0 to 100 as the user
        // types; the city, team, name and note boxes only toggle their clear icon.
        mBinding.tlfEtAgeMin.addTextChangedListener(new MyFilterLimitTextWatcher(mBinding.tlfEtAgeMin));
        mBinding.tlfEtAgeMax.addTextChangedListener(new MyFilterLimitTextWatcher(mBinding.tlfEtAgeMax));
        mBinding.tlfEtPhotoSimilarMin.addTextChangedListener(new MyFilterLimitTextWatcher(mBinding.tlfEtPhotoSimilarMin));
        mBinding.tlfEtPhotoSimilarMax.addTextChangedListener(new MyFilterLimitTextWatcher(mBinding.tlfEtPhotoSimilarMax));
        mBinding.tlfEtCity.addTextChangedListener(new MyFilterTextWatcher(mBinding.tlfIvCityClear));
        mBinding.tlfEtTeam.addTextChangedListener(new MyFilterTextWatcher(mBinding.tlfIvTeamClear));
        mBinding.tlfEtName.addTextChangedListener(new MyFilterTextWatcher(mBinding.tlfIvNameClear));
        mBinding.tlfEtNote.addTextChangedListener(new MyFilterTextWatcher(mBinding.tlfIvNoteClear));
    }

    /**
     * Shows the paired clear icon only while the box has text, and re-evaluates the confirm button
     * on each edit, including the empty text set by a clear icon.
     */
    private class MyFilterTextWatcher extends MySimpleTextWatcher {

        private final ImageView iv;

        public MyFilterTextWatcher(ImageView iv) {
            this.iv = iv;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (iv != null) iv.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            refreshConfirmViewStatus();
        }
    }

    /**
     * Keeps a numeric box within 0 to 100 and free of leading zeros by rewriting its text. Each
     * rewrite calls setText, which fires this watcher again, so the confirm button is refreshed on
     * that second, already-valid pass rather than before returning.
     */
    private class MyFilterLimitTextWatcher extends MySimpleTextWatcher {

        private final EditText et;

        public MyFilterLimitTextWatcher(EditText et) {
            this.et = et;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text skips the checks and counts as no bound.
            if (!TextUtils.isEmpty(s)) {
                int i = Integer.parseInt(s.toString());
                if (i < 0) {
                    et.setText("0");
                    et.setSelection(1);
                    return;
                }
                // For example, typing a third digit to make 150 replaces the text with 100 and
                // puts the cursor after its three characters.
                if (i > 100) {
                    et.setText("100");
                    et.setSelection(3);
                    return;
                }
                // Catches text that parses to a different string. For example, 007 parses to 7, so
                // the box is rewritten to 7 with the cursor at the end.
                String value = String.valueOf(i);
                if (!TextUtils.equals(value, s)) {
                    et.setText(value);
                    et.setSelection(value.length());
                    return;
                }
            }
            refreshConfirmViewStatus();
        }
    }

    /*
     * 显示
     */
    public void show() {
        // Shows only if not already showing, but the reload below runs either way, so calling
        // show() on an open sheet replaces unsaved edits with mTechFilter.
        if (mDialog != null && !mDialog.isShowing()) mDialog.show();
        // Posted to the main looper, so the views are refilled after show() returns rather than
        // during it; the text watchers fire during that refill.
        new Handler(Looper.getMainLooper()).post(() -> refreshFilterView(mTechFilter));
        if (mBinding != null) {
            // The tlfCate22Layout section is visible only when the online service reports
            // isCategoryId22(), and this is re-read on every show.
            mBinding.tlfCate22Layout.setVisibility(ServiceManager.getInstance(mContext).getServiceOnline().isCategoryId22() ? View.VISIBLE : View.GONE);
        }
    }

    /*
     * 取消
     */
    public void dismiss() {
        // Hides the sheet without calling the listener; the views keep their edits until the next
        // show reloads them.
        if (mDialog != null) mDialog.dismiss();
    }

    /*
     * 重置
     */
    public void resetTechFilter() {
        // Resets the held filter in place, creating one if none is held; the views are not touched
        // until the next show() reloads them.
        if (mTechFilter == null) mTechFilter = new TechFilter();
        mTechFilter.reset();
    }

    /*
     * 重置
     */
    public void resetTechFilter(TechFilter techFilter) {
        // A null argument is replaced by a fresh reset filter, so mTechFilter is never null after
        // this call. A non-null argument is stored as given, without a reset.
        if (techFilter == null) {
            techFilter = new TechFilter();
            techFilter.reset();
        }
        this.mTechFilter = techFilter;
    }

    /**
     * Writes every field of the filter into the views: each toggle is selected when its field
     * equals that button's code, the seek bars take the stored ranges, and the text boxes take the
     * stored strings. A null filter loads a fresh reset TechFilter, which is how the reset button
     * refills the form.
     */
    private void refreshFilterView(TechFilter originFilter) {
        if (mBinding == null) return;
        TechFilter techFilter = originFilter;
        if (techFilter == null) {
            techFilter = new TechFilter();
            techFilter.reset();
        }

        // Codes per group are 1 and 0 for the two-way groups, 2/1/0 for leader, members and no
        // team, and 0 to 3 for contract. Any other value, such as the -1 written by
        // getTechFilterByView, leaves the whole group unselected.
        setBtnViewStatus(mBinding.tlfTvTag1, techFilter.getTags() == 1);
        setBtnViewStatus(mBinding.tlfTvTag0, techFilter.getTags() == 0);

        setBtnViewStatus(mBinding.tlfTvWorkClothes1, techFilter.getWorkClothes() == 1);
        setBtnViewStatus(mBinding.tlfTvWorkClothes0, techFilter.getWorkClothes() == 0);

        setBtnViewStatus(mBinding.tlfTvGender1, techFilter.getGender() == 1);
        setBtnViewStatus(mBinding.tlfTvGender0, techFilter.getGender() == 0);

        setBtnViewStatus(mBinding.tlfTvInvite1, techFilter.getInvite() == 1);
        setBtnViewStatus(mBinding.tlfTvInvite0, techFilter.getInvite() == 0);

        setBtnViewStatus(mBinding.tlfTvSpecial1, techFilter.getSpecial() == 1);
        setBtnViewStatus(mBinding.tlfTvSpecial0, techFilter.getSpecial() == 0);

        setBtnViewStatus(mBinding.tlfTvTeamLeader, techFilter.getTeamType() == 2);
        setBtnViewStatus(mBinding.tlfTvTeamMembers, techFilter.getTeamType() == 1);
        setBtnViewStatus(mBinding.tlfTvNoTeam, techFilter.getTeamType() == 0);

        setBtnViewStatus(mBinding.tlfTvContract0, techFilter.getContract() == 0);
        setBtnViewStatus(mBinding.tlfTvContract1, techFilter.getContract() == 1);
        setBtnViewStatus(mBinding.tlfTvContract2, techFilter.getContract() == 2);
        setBtnViewStatus(mBinding.tlfTvContract3, techFilter.getContract() == 3);

        setBtnViewStatus(mBinding.tlfTvZsft1, techFilter.getHasUseZf() == 1);
        setBtnViewStatus(mBinding.tlfTvZsft0, techFilter.getHasUseZf() == 0);

        setBtnViewStatus(mBinding.tlfTvRecommend1, techFilter.getRecommend() == 1);
        setBtnViewStatus(mBinding.tlfTvRecommend0, techFilter.getRecommend() == 0);

        setBtnViewStatus(mBinding.tlfTvMultiPlatform1, techFilter.getMultiPlatform() == 1);
        setBtnViewStatus(mBinding.tlfTvMultiPlatform0, techFilter.getMultiPlatform() == 0);

        mBinding.tlfLevelSeekbar.setValue(techFilter.getLevelMin(), techFilter.getLevelMax());
        mBinding.tlfCreditDoubleSeekbar.setValue(techFilter.getCreditMin(), techFilter.getCreditMax());

        // Setting text fires the limit watchers, so a stored age or similarity outside 0 to 100 is
        // shown clamped and is read back that way on confirm.
        mBinding.tlfEtAgeMin.setText(MyTextUtil.getStringDefaultEmpty(techFilter.getAgeMin()));
        mBinding.tlfEtAgeMax.setText(MyTextUtil.getStringDefaultEmpty(techFilter.getAgeMax()));

        mBinding.tlfEtPhotoSimilarMin.setText(MyTextUtil.getStringDefaultEmpty(techFilter.getPhotoSimilarMin()));
        mBinding.tlfEtPhotoSimilarMax.setText(MyTextUtil.getStringDefaultEmpty(techFilter.getPhotoSimilarMax()));

        mBinding.tlfEtCity.setText(MyTextUtil.getStringDefaultEmpty(techFilter.getCity()));
        mBinding.tlfEtTeam.setText(MyTextUtil.getStringDefaultEmpty(techFilter.getTeam()));
        mBinding.tlfEtName.setText(MyTextUtil.getStringDefaultEmpty(techFilter.getName()));
        mBinding.tlfEtNote.setText(MyTextUtil.getStringDefaultEmpty(techFilter.getNote()));

        // Focus is cleared after the text is set, so no box is left focused when the form is
        // refilled.
        mBinding.tlfEtAgeMin.clearFocus();
        mBinding.tlfEtAgeMax.clearFocus();
        mBinding.tlfEtPhotoSimilarMin.clearFocus();
        mBinding.tlfEtPhotoSimilarMax.clearFocus();
        mBinding.tlfEtCity.clearFocus();
        mBinding.tlfEtTeam.clearFocus();
        mBinding.tlfEtName.clearFocus();
        mBinding.tlfEtNote.clearFocus();

        // The text watchers already refreshed confirm during setText, but the toggles and seek
        // bars set above do not, so both refreshes run once more at the end.
        refreshSeekBarTextView();
        refreshConfirmViewStatus();
    }

    /**
     * Confirm is enabled at full opacity when checkHasData finds any choice, and otherwise
     * disabled and drawn at half opacity. It reads mBinding without a null check, so it relies on
     * initDialog having run.
     */
    private void refreshConfirmViewStatus() {
        if (checkHasData()) {
            mBinding.dialogBtnConfirm.setEnabled(true);
            mBinding.dialogBtnConfirm.setAlpha(1.0f);
        } else {
            mBinding.dialogBtnConfirm.setEnabled(false);
            mBinding.dialogBtnConfirm.setAlpha(0.5f);
        }
    }

    /**
     * Shared by both seek bars. It caches the last range it saw, starting at 0 and 0, and ignores
     * repeat callbacks with the same pair, so the vibration and refreshes run only on a change.
     * Because the cache is shared, a report from one bar is compared against the last report from
     * either bar.
     */
    private final DoubleSlideSeekBar.onRangeListener mOnRangeListener = new DoubleSlideSeekBar.onRangeListener() {
        int min;
        int max;

        @Override
        public void onRange(int min, int max) {
            if (this.min == min && this.max == max) return;
            this.min = min;
            this.max = max;

            VibratorUtil.vibrate(mContext, new long[]{20, 25}, -1);

            refreshSeekBarTextView();
            refreshConfirmViewStatus();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {

        }
    };

    /**
     * Highlights the tick labels covered by each bar's current range. For example, a level range
     * of 2 to 4 selects T2, T3 and T4 and clears the rest.
     */
    private void refreshSeekBarTextView() {
        if (mBinding == null) return;
        int minVal = mBinding.tlfLevelSeekbar.getMinValue();
        int maxVal = mBinding.tlfLevelSeekbar.getMaxValue();

        mBinding.tlfLevelTvT0.setSelected(minVal <= 0 && maxVal >= 0);
        mBinding.tlfLevelTvT1.setSelected(minVal <= 1 && maxVal >= 1);
        mBinding.tlfLevelTvT2.setSelected(minVal <= 2 && maxVal >= 2);
        mBinding.tlfLevelTvT3.setSelected(minVal <= 3 && maxVal >= 3);

        mBinding.tlfLevelTvT4.setSelected(minVal <= 4 && maxVal >= 4);
        mBinding.tlfLevelTvT5.setSelected(minVal <= 5 && maxVal >= 5);
        mBinding.tlfLevelTvT6.setSelected(minVal <= 6 && maxVal >= 6);
        mBinding.tlfLevelTvT7.setSelected(minVal <= 7 && maxVal >= 7);

        // The six credit labels map, in order, to positions 1 to 6. Positions 0 and 7 have no
        // label, so a range of 0 to 7 selects the same labels as 1 to 6.
        minVal = mBinding.tlfCreditDoubleSeekbar.getMinValue();
        maxVal = mBinding.tlfCreditDoubleSeekbar.getMaxValue();
        mBinding.tlfCreditDoubleTv0.setSelected(minVal <= 1 && maxVal >= 1);
        mBinding.tlfCreditDoubleTv60.setSelected(minVal <= 2 && maxVal >= 2);
        mBinding.tlfCreditDoubleTv70.setSelected(minVal <= 3 && maxVal >= 3);
        mBinding.tlfCreditDoubleTv80.setSelected(minVal <= 4 && maxVal >= 4);
        mBinding.tlfCreditDoubleTv90.setSelected(minVal <= 5 && maxVal >= 5);
        mBinding.tlfCreditDoubleTv100.setSelected(minVal <= 6 && maxVal >= 6);
    }

    /**
     * Returns true when anything in the form differs from an empty form. It reads only the views,
     * not mTechFilter, so it reflects unsaved edits, and it stops at the first hit.
     */
    private boolean checkHasData() {
        if (mBinding.tlfTvTag1.isSelected()) return true;
        if (mBinding.tlfTvTag0.isSelected()) return true;

        if (mBinding.tlfTvWorkClothes1.isSelected()) return true;
        if (mBinding.tlfTvWorkClothes0.isSelected()) return true;

        if (mBinding.tlfTvGender1.isSelected()) return true;
        if (mBinding.tlfTvGender0.isSelected()) return true;

        if (mBinding.tlfTvInvite1.isSelected()) return true;
        if (mBinding.tlfTvInvite0.isSelected()) return true;

        if (mBinding.tlfTvSpecial1.isSelected()) return true;
        if (mBinding.tlfTvSpecial0.isSelected()) return true;

        if (mBinding.tlfTvTeamLeader.isSelected()) return true;
        if (mBinding.tlfTvTeamMembers.isSelected()) return true;
        if (mBinding.tlfTvNoTeam.isSelected()) return true;

        if (mBinding.tlfTvContract0.isSelected()) return true;
        if (mBinding.tlfTvContract1.isSelected()) return true;
        if (mBinding.tlfTvContract2.isSelected()) return true;
        if (mBinding.tlfTvContract3.isSelected()) return true;

        if (mBinding.tlfTvZsft1.isSelected()) return true;
        if (mBinding.tlfTvZsft0.isSelected()) return true;

        if (mBinding.tlfTvRecommend1.isSelected()) return true;
        if (mBinding.tlfTvRecommend0.isSelected()) return true;

        if (mBinding.tlfTvMultiPlatform1.isSelected()) return true;
        if (mBinding.tlfTvMultiPlatform0.isSelected()) return true;

        // Both bars count as unfiltered only at exactly 0 to 7; for example, 0 to 6 counts as a
        // choice.
        if (!(mBinding.tlfLevelSeekbar.getMinValue() == 0 && mBinding.tlfLevelSeekbar.getMaxValue() == 7)) return true;

        if (!(mBinding.tlfCreditDoubleSeekbar.getMinValue() == 0 && mBinding.tlfCreditDoubleSeekbar.getMaxValue() == 7)) return true;

        if(!TextUtils.isEmpty(mBinding.tlfEtAgeMin.getText().toString())) return true;
        if(!TextUtils.isEmpty(mBinding.tlfEtAgeMax.getText().toString())) return true;

        if(!TextUtils.isEmpty(mBinding.tlfEtPhotoSimilarMin.getText().toString())) return true;
        if(!TextUtils.isEmpty(mBinding.tlfEtPhotoSimilarMax.getText().toString())) return true;

        if (!TextUtils.isEmpty(mBinding.tlfEtCity.getText().toString())) return true;
        if (!TextUtils.isEmpty(mBinding.tlfEtTeam.getText().toString())) return true;
        if (!TextUtils.isEmpty(mBinding.tlfEtName.getText().toString())) return true;
        if (!TextUtils.isEmpty(mBinding.tlfEtNote.getText().toString())) return true;

        return false;
    }

    /**
     * Color and background are cosmetic; the selected flag set last is the state that onClick,
     * checkHasData and getTechFilterByView read.
     */
    private void setBtnViewStatus(TextView v, boolean selected) {
        if (selected) {
            v.setTextColor(ContextCompat.getColor(mContext, R.color.text_4));
            v.setBackgroundResource(R.drawable.view_stroke_r5_blue_shape_f5faff_bg);
        } else {
            v.setTextColor(ContextCompat.getColor(mContext, R.color.text_1));
            v.setBackgroundResource(R.drawable.view_shape_r5_gray_bg);
        }
        v.setSelected(selected);
    }

    /**
     * @param v:对应弹窗中View点击事件；
     *       dialog_btn_reset：重置；
     *       dialog_btn_confirm：确定；
     */
    @Override
    public void onClick(View v) {
        // Toggle groups act like radio buttons that can also be cleared: a click flips the clicked
        // button and deselects its siblings, so each group holds at most one selection. For
        // example, clicking Contract2 while Contract0 is on turns Contract0 off and Contract2 on,
        // and clicking Contract2 again leaves the group empty. Every branch of this chain returns,
        // so only the reset and confirm buttons reach the code after it.
        if (mBinding == null) return;

        if (v == mBinding.dialogBtnCancel) {// 取消
            dismiss();
            return;
        } else if (v == mBinding.tlfTvTag0) {
            // v is the clicked button itself, so !v.isSelected() flips its current state.
            setBtnViewStatus(mBinding.tlfTvTag0, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvTag1, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvTag1) {
            setBtnViewStatus(mBinding.tlfTvTag1, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvTag0, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvWorkClothes0) {
            setBtnViewStatus(mBinding.tlfTvWorkClothes0, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvWorkClothes1, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvWorkClothes1) {
            setBtnViewStatus(mBinding.tlfTvWorkClothes1, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvWorkClothes0, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvGender0) {
            setBtnViewStatus(mBinding.tlfTvGender0, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvGender1, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvGender1) {
            setBtnViewStatus(mBinding.tlfTvGender1, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvGender0, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvInvite0) {
            setBtnViewStatus(mBinding.tlfTvInvite0, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvInvite1, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvInvite1) {
            setBtnViewStatus(mBinding.tlfTvInvite1, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvInvite0, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvSpecial0) {
            setBtnViewStatus(mBinding.tlfTvSpecial0, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvSpecial1, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvSpecial1) {
            setBtnViewStatus(mBinding.tlfTvSpecial1, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvSpecial0, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvTeamLeader) {
            setBtnViewStatus(mBinding.tlfTvTeamLeader, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvTeamMembers, false);
            setBtnViewStatus(mBinding.tlfTvNoTeam, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvTeamMembers) {
            setBtnViewStatus(mBinding.tlfTvTeamMembers, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvTeamLeader, false);
            setBtnViewStatus(mBinding.tlfTvNoTeam, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvNoTeam) {
            setBtnViewStatus(mBinding.tlfTvNoTeam, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvTeamLeader, false);
            setBtnViewStatus(mBinding.tlfTvTeamMembers, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvContract0) {
            setBtnViewStatus(mBinding.tlfTvContract0, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvContract1, false);
            setBtnViewStatus(mBinding.tlfTvContract2, false);
            setBtnViewStatus(mBinding.tlfTvContract3, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvContract1) {
            setBtnViewStatus(mBinding.tlfTvContract1, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvContract0, false);
            setBtnViewStatus(mBinding.tlfTvContract2, false);
            setBtnViewStatus(mBinding.tlfTvContract3, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvContract2) {
            setBtnViewStatus(mBinding.tlfTvContract2, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvContract0, false);
            setBtnViewStatus(mBinding.tlfTvContract1, false);
            setBtnViewStatus(mBinding.tlfTvContract3, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvContract3) {
            setBtnViewStatus(mBinding.tlfTvContract3, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvContract0, false);
            setBtnViewStatus(mBinding.tlfTvContract1, false);
            setBtnViewStatus(mBinding.tlfTvContract2, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvZsft1) {
            setBtnViewStatus(mBinding.tlfTvZsft1, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvZsft0, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvZsft0) {
            setBtnViewStatus(mBinding.tlfTvZsft0, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvZsft1, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvRecommend1) {
            setBtnViewStatus(mBinding.tlfTvRecommend1, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvRecommend0, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvRecommend0) {
            setBtnViewStatus(mBinding.tlfTvRecommend0, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvRecommend1, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvMultiPlatform1) {
            setBtnViewStatus(mBinding.tlfTvMultiPlatform1, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvMultiPlatform0, false);
            refreshConfirmViewStatus();
            return;
        } else if (v == mBinding.tlfTvMultiPlatform0) {
            setBtnViewStatus(mBinding.tlfTvMultiPlatform0, !v.isSelected());
            setBtnViewStatus(mBinding.tlfTvMultiPlatform1, false);
            refreshConfirmViewStatus();
            return;
        } else if(v == mBinding.tlfIvCityClear){
            // Clearing the text also fires MyFilterTextWatcher, which hides the icon; focus
            // returns to the box for retyping.
            mBinding.tlfEtCity.setText("");
            mBinding.tlfEtCity.requestFocus();
            refreshConfirmViewStatus();
            return;
        } else if(v == mBinding.tlfIvTeamClear){
            mBinding.tlfEtTeam.setText("");
            mBinding.tlfEtTeam.requestFocus();
            refreshConfirmViewStatus();
            return;
        } else if(v == mBinding.tlfIvNameClear){
            mBinding.tlfEtName.setText("");
            mBinding.tlfEtName.requestFocus();
            refreshConfirmViewStatus();
            return;
        } else if(v == mBinding.tlfIvNoteClear){
            mBinding.tlfEtNote.setText("");
            mBinding.tlfEtNote.requestFocus();
            refreshConfirmViewStatus();
            return;
        }

        // Reset only refills the views with defaults. mTechFilter and the listener are untouched
        // until confirm, so cancelling after a reset keeps the previous filter.
        if (v == mBinding.dialogBtnReset) {// 重置
            refreshFilterView(null);
        } else if (v == mBinding.dialogBtnConfirm) {// 确定
            // Without a listener, the view state is not read back and the sheet just closes.
            if (mListener != null) {
                // Writes into and keeps the same instance, so the listener and any holder of the
                // constructor's filter see the new values.
                mTechFilter = getTechFilterByView();
                mListener.onConfirm(mTechFilter);
            }
            dismiss();
        }
    }

    /*
     * 根据View，获取TechFilter
     */
    private TechFilter getTechFilterByView() {
        // Creates a filter only when none is held; otherwise the held instance is overwritten
        // field by field.
        if (mTechFilter == null) mTechFilter = new TechFilter();

        // Each two-way group maps to 0 or 1, checking 0 first, and to -1 when nothing in the group
        // is selected. onClick keeps at most one button selected per group, so the check order
        // does not change the result.
        mTechFilter.setTags(mBinding.tlfTvTag0.isSelected() ? 0 : (mBinding.tlfTvTag1.isSelected() ? 1 : -1));

        mTechFilter.setWorkClothes(mBinding.tlfTvWorkClothes0.isSelected() ? 0 : (mBinding.tlfTvWorkClothes1.isSelected() ? 1 : -1));

        mTechFilter.setGender(mBinding.tlfTvGender0.isSelected() ? 0 : (mBinding.tlfTvGender1.isSelected() ? 1 : -1));

        mTechFilter.setInvite(mBinding.tlfTvInvite0.isSelected() ? 0 : (mBinding.tlfTvInvite1.isSelected() ? 1 : -1));

        mTechFilter.setSpecial(mBinding.tlfTvSpecial0.isSelected() ? 0 : (mBinding.tlfTvSpecial1.isSelected() ? 1 : -1));

        // Team codes are no team 0, members 1, leader 2, otherwise -1, the inverse of the mapping
        // in refreshFilterView.
        mTechFilter.setTeamType(mBinding.tlfTvNoTeam.isSelected() ? 0 : (mBinding.tlfTvTeamMembers.isSelected() ? 1 : (mBinding.tlfTvTeamLeader.isSelected() ? 2 : -1)));

        mTechFilter.setContract(mBinding.tlfTvContract0.isSelected() ? 0 : (mBinding.tlfTvContract1.isSelected() ? 1 : (mBinding.tlfTvContract2.isSelected() ? 2 : (mBinding.tlfTvContract3.isSelected() ? 3 : -1))));

        mTechFilter.setHasUseZf(mBinding.tlfTvZsft0.isSelected() ? 0 : (mBinding.tlfTvZsft1.isSelected() ? 1 : -1));

        mTechFilter.setRecommend(mBinding.tlfTvRecommend0.isSelected() ? 0 : (mBinding.tlfTvRecommend1.isSelected() ? 1 : -1));

        mTechFilter.setMultiPlatform(mBinding.tlfTvMultiPlatform0.isSelected() ? 0 : (mBinding.tlfTvMultiPlatform1.isSelected() ? 1 : -1));

        // Stored as each bar's min and max positions; refreshFilterView passes them straight back
        // to setValue.
        mTechFilter.setLevelMin(mBinding.tlfLevelSeekbar.getMinValue());
        mTechFilter.setLevelMax(mBinding.tlfLevelSeekbar.getMaxValue());

        mTechFilter.setCreditMin(mBinding.tlfCreditDoubleSeekbar.getMinValue());
        mTechFilter.setCreditMax(mBinding.tlfCreditDoubleSeekbar.getMaxValue());

        // Text values are stored trimmed, and as strings even for the numeric boxes; an empty box
        // stores an empty string.
        mTechFilter.setAgeMin(mBinding.tlfEtAgeMin.getText().toString().trim());
        mTechFilter.setAgeMax(mBinding.tlfEtAgeMax.getText().toString().trim());

        mTechFilter.setPhotoSimilarMin(mBinding.tlfEtPhotoSimilarMin.getText().toString().trim());
        mTechFilter.setPhotoSimilarMax(mBinding.tlfEtPhotoSimilarMax.getText().toString().trim());

        mTechFilter.setCity(mBinding.tlfEtCity.getText().toString().trim());
        mTechFilter.setTeam(mBinding.tlfEtTeam.getText().toString().trim());
        mTechFilter.setName(mBinding.tlfEtName.getText().toString().trim());
        mTechFilter.setNote(mBinding.tlfEtNote.getText().toString().trim());

        return mTechFilter;
    }

}
