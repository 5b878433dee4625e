/*
 * Base class for fragments. It reports page start and end to Umeng analytics under the name each
 * subclass returns from currentPageName. It also owns a progress dialog created in onCreate and
 * offers keyboard show and hide helpers. The keyboard is hidden automatically in onPause.
 * Activities started through startActivity or startActivityForResult get a forward slide
 * transition. The dialog helpers only take effect after onCreate has run; before that the dialog
 * field is null and they do nothing.
 */
package com.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.android.activity.dialog.MyProgressBarDialog;
import com.android.daowaymerchant.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    /**
     * Built in onCreate from the host activity. show/cancelProgressDialog check it for null, so
     * calls before onCreate are ignored.
     */
    protected MyProgressBarDialog mProgressBarDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressBarDialog = new MyProgressBarDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name, so currentPageName should return
        // the same value on both calls.
        MobclickAgent.onPageStart(currentPageName());
    }


    protected void showProgressDialog() {
        if (mProgressBarDialog != null)
            mProgressBarDialog.show();
    }


    protected void cancelProgressDialog() {
        if (mProgressBarDialog != null)
            mProgressBarDialog.cancel();
    }


    public void onEvent(String eventID) {
        MobclickAgent.onEvent(getActivity(), eventID);
    }

    @Override
    public void onPause() {
        // Dismisses any open keyboard before the page is reported as ended.
        hideSoftInput();
        super.onPause();
        MobclickAgent.onPageEnd(currentPageName());
    }


    protected void showSoftInput() {
        if (getActivity() != null) {
            View decorView = getActivity().getWindow().peekDecorView();

            if (decorView != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) decorView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // toggleSoftInput flips the current state, so calling this while the keyboard
                    // is already visible hides it instead of showing it.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }


    public void hideSoftInput(View view) {
        // Any exception thrown while getting the input method service or hiding the keyboard is
        // caught and printed, so the caller carries on.
        try {
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void hideSoftInput() {
        if (getActivity() != null) {
            // Without a decor view there is no window token to hide against, so nothing happens.
            View decorView = getActivity().getWindow().peekDecorView();
            if (decorView != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                }
            }
        }
    }


    /**
     * Used as the Umeng page key in both onResume and onPause.
     */
    public abstract String currentPageName();


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (getActivity() != null) {
            // The transition is applied after the superclass starts the activity. It is skipped
            // when the fragment is detached and getActivity returns null.
            getActivity().overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out);
        }
    }




    /**
     * 子类可重写此方法打开启动页
     */
    protected void openSplash() {

    }
}
