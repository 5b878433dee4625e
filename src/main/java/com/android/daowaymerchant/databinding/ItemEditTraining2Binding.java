/*
 * Binds the item_edit_training_2 layout's divider view, EditText, LinearLayout and RecyclerView to
 * typed fields under a FrameLayout root. inflate builds the tree from
 * R.layout.item_edit_training_2 and delegates to bind. bind verifies four ids in order and throws
 * on the first one that is absent, naming it in the message. The RecyclerView is only exposed
 * here; its adapter and contents are set elsewhere.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemEditTraining2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View trainingDivLine;

    @NonNull
    public final EditText trainingEtNote;

    @NonNull
    public final LinearLayout trainingItemLayout;

    @NonNull
    public final RecyclerView trainingPicRecyclerview;

    /**
     * Private; bind supplies the views only after checking each one for null.
     */
    private ItemEditTraining2Binding(@NonNull FrameLayout rootView,
            @NonNull View trainingDivLine, @NonNull EditText trainingEtNote,
            @NonNull LinearLayout trainingItemLayout,
            @NonNull RecyclerView trainingPicRecyclerview) {
        this.rootView = rootView;
        this.trainingDivLine = trainingDivLine;
        this.trainingEtNote = trainingEtNote;
        this.trainingItemLayout = trainingItemLayout;
        this.trainingPicRecyclerview = trainingPicRecyclerview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditTraining2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditTraining2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned tree is the item itself; attaching is a
        // separate addView on a parent that must be non-null.
        View root = inflater.inflate(R.layout.item_edit_training_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditTraining2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out here with id still set to the missing view's id, which the
        // error path turns into a name.
        missingId: {
            id = R.id.training_div_line;
            View trainingDivLine = ViewBindings.findChildViewById(rootView, id);
            if (trainingDivLine == null) {
                break missingId;
            }

            id = R.id.training_et_note;
            EditText trainingEtNote = ViewBindings.findChildViewById(rootView, id);
            if (trainingEtNote == null) {
                break missingId;
            }

            id = R.id.training_item_layout;
            LinearLayout trainingItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (trainingItemLayout == null) {
                break missingId;
            }

            // The found view must be a RecyclerView; a view of another type under this id fails at
            // this assignment.
            id = R.id.training_pic_recyclerview;
            RecyclerView trainingPicRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (trainingPicRecyclerview == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout whose root is another type fails here
            // rather than in the constructor.
            return new ItemEditTraining2Binding((FrameLayout) rootView, trainingDivLine,
                    trainingEtNote, trainingItemLayout, trainingPicRecyclerview);
        }
        // The message carries the full resource name of the first missing id, not later ones.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
