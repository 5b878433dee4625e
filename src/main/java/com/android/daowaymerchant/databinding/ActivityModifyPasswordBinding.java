/*
 * Wraps the views of the activity_modify_password layout, including two EditText fields, three
 * ImageView views and a Button, behind typed fields. inflate builds the tree and passes its root
 * to bind. bind checks seven children in a fixed order and throws on the first absent one, naming
 * it. The private constructor runs only after all seven are found, so each field is non-null. No
 * state beyond the view references is kept.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appTitleLayout;

  @NonNull
  public final ImageView modifyBtnClean1;

  @NonNull
  public final ImageView modifyBtnClean2;

  @NonNull
  public final Button modifyBtnSubmit;

  @NonNull
  public final ImageView modifyPswBtnBack;

  @NonNull
  public final EditText modifyPswEdit1;

  @NonNull
  public final EditText modifyPswEdit2;

  /**
   * Called only from bind, with views that passed their null checks.
   */
  private ActivityModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appTitleLayout, @NonNull ImageView modifyBtnClean1,
      @NonNull ImageView modifyBtnClean2, @NonNull Button modifyBtnSubmit,
      @NonNull ImageView modifyPswBtnBack, @NonNull EditText modifyPswEdit1,
      @NonNull EditText modifyPswEdit2) {
    this.rootView = rootView;
    this.appTitleLayout = appTitleLayout;
    this.modifyBtnClean1 = modifyBtnClean1;
    this.modifyBtnClean2 = modifyBtnClean2;
    this.modifyBtnSubmit = modifyBtnSubmit;
    this.modifyPswBtnBack = modifyPswBtnBack;
    this.modifyPswEdit1 = modifyPswEdit1;
    this.modifyPswEdit2 = modifyPswEdit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root stays detached and has no container
   * layout params.
   */
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, while parent still
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out with id set to that lookup. For example, if modify_btn_clean_1
    // is missing, the later lookups never run and the message names modify_btn_clean_1 even if
    // other views are missing too.
    missingId: {
      id = R.id.app_title_layout;
      RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTitleLayout == null) {
        break missingId;
      }

      id = R.id.modify_btn_clean_1;
      ImageView modifyBtnClean1 = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtnClean1 == null) {
        break missingId;
      }

      id = R.id.modify_btn_clean_2;
      ImageView modifyBtnClean2 = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtnClean2 == null) {
        break missingId;
      }

      id = R.id.modify_btn_submit;
      Button modifyBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtnSubmit == null) {
        break missingId;
      }

      id = R.id.modify_psw_btn_back;
      ImageView modifyPswBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (modifyPswBtnBack == null) {
        break missingId;
      }

      id = R.id.modify_psw_edit_1;
      EditText modifyPswEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (modifyPswEdit1 == null) {
        break missingId;
      }

      id = R.id.modify_psw_edit_2;
      EditText modifyPswEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (modifyPswEdit2 == null) {
        break missingId;
      }

      return new ActivityModifyPasswordBinding((LinearLayout) rootView, appTitleLayout,
          modifyBtnClean1, modifyBtnClean2, modifyBtnSubmit, modifyPswBtnBack, modifyPswEdit1,
          modifyPswEdit2);
    }
    // Reached only through a break; the stored id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
