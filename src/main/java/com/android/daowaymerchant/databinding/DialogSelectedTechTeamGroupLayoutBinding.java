/*
 * Binds the dialog_selected_tech_team_group_layout layout: a LinearLayout root with a close
 * ImageView, a confirm Button and a RecyclerView. The inflate overloads lead into bind, which
 * resolves the three children by id and hands them to the private constructor. The binding only
 * keeps references and sets no adapter or listener itself.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class DialogSelectedTechTeamGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogTtgBtnClose;

  @NonNull
  public final Button dialogTtgBtnConfirm;

  @NonNull
  public final RecyclerView dialogTtgRecyclerview;

  private DialogSelectedTechTeamGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogTtgBtnClose, @NonNull Button dialogTtgBtnConfirm,
      @NonNull RecyclerView dialogTtgRecyclerview) {
    this.rootView = rootView;
    this.dialogTtgBtnClose = dialogTtgBtnClose;
    this.dialogTtgBtnConfirm = dialogTtgBtnConfirm;
    this.dialogTtgRecyclerview = dialogTtgRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedTechTeamGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout params are not generated
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedTechTeamGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps attachment under this method's control.
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_selected_tech_team_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedTechTeamGroupLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // The three lookups run in order, and the first null skips the rest so the error below
      // reports that id.
      id = R.id.dialog_ttg_btn_close;
      ImageView dialogTtgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogTtgBtnClose == null) {
        break missingId;
      }

      id = R.id.dialog_ttg_btn_confirm;
      Button dialogTtgBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogTtgBtnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_ttg_recyclerview;
      RecyclerView dialogTtgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (dialogTtgRecyclerview == null) {
        break missingId;
      }

      return new DialogSelectedTechTeamGroupLayoutBinding((LinearLayout) rootView,
          dialogTtgBtnClose, dialogTtgBtnConfirm, dialogTtgRecyclerview);
    }
    // Runs only after a break; the resource name of the failed id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
