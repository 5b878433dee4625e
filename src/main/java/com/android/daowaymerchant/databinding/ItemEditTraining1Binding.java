/*
 * Binds the views of the item_edit_training_1 layout under a FrameLayout root: two EditTexts, one
 * LinearLayout and four TextViews. inflate creates the tree from R.layout.item_edit_training_1 and
 * passes it to bind. bind checks seven ids in a fixed order and returns an instance only if all of
 * them resolve; otherwise it throws, naming the first id it could not find. The public fields are
 * final, so a binding always refers to the one tree it was built from.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemEditTraining1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText trainingEtNote;

    @NonNull
    public final EditText trainingEtTitle;

    @NonNull
    public final LinearLayout trainingNoteLayout;

    @NonNull
    public final TextView trainingTvAddress;

    @NonNull
    public final TextView trainingTvCity;

    @NonNull
    public final TextView trainingTvTechnicians;

    @NonNull
    public final TextView trainingTvTime;

    /**
     * Reached only from bind, after all seven views were found, so every field is non-null.
     */
    private ItemEditTraining1Binding(@NonNull FrameLayout rootView,
            @NonNull EditText trainingEtNote, @NonNull EditText trainingEtTitle,
            @NonNull LinearLayout trainingNoteLayout, @NonNull TextView trainingTvAddress,
            @NonNull TextView trainingTvCity, @NonNull TextView trainingTvTechnicians,
            @NonNull TextView trainingTvTime) {
        this.rootView = rootView;
        this.trainingEtNote = trainingEtNote;
        this.trainingEtTitle = trainingEtTitle;
        this.trainingNoteLayout = trainingNoteLayout;
        this.trainingTvAddress = trainingTvAddress;
        this.trainingTvCity = trainingTvCity;
        this.trainingTvTechnicians = trainingTvTechnicians;
        this.trainingTvTime = trainingTvTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditTraining1Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the caller gets a detached view and
        // must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditTraining1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; the root is attached separately so the
        // returned binding wraps the item and not the parent. Passing attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_edit_training_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditTraining1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block gives a single exit for every failed lookup, keeping id at the value
        // that failed.
        missingId: {
            // training_et_note must resolve to an EditText in this layout. The same id name is
            // also looked up in item_edit_training_2, but each layout's lookup is separate.
            id = R.id.training_et_note;
            EditText trainingEtNote = ViewBindings.findChildViewById(rootView, id);
            if (trainingEtNote == null) {
                break missingId;
            }

            id = R.id.training_et_title;
            EditText trainingEtTitle = ViewBindings.findChildViewById(rootView, id);
            if (trainingEtTitle == null) {
                break missingId;
            }

            id = R.id.training_note_layout;
            LinearLayout trainingNoteLayout = ViewBindings.findChildViewById(rootView, id);
            if (trainingNoteLayout == null) {
                break missingId;
            }

            id = R.id.training_tv_address;
            TextView trainingTvAddress = ViewBindings.findChildViewById(rootView, id);
            if (trainingTvAddress == null) {
                break missingId;
            }

            id = R.id.training_tv_city;
            TextView trainingTvCity = ViewBindings.findChildViewById(rootView, id);
            if (trainingTvCity == null) {
                break missingId;
            }

            id = R.id.training_tv_technicians;
            TextView trainingTvTechnicians = ViewBindings.findChildViewById(rootView, id);
            if (trainingTvTechnicians == null) {
                break missingId;
            }

            id = R.id.training_tv_time;
            TextView trainingTvTime = ViewBindings.findChildViewById(rootView, id);
            if (trainingTvTime == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout. The seven views are passed in the
            // constructor's parameter order, which is also the order of the lookups above.
            return new ItemEditTraining1Binding((FrameLayout) rootView, trainingEtNote,
                    trainingEtTitle, trainingNoteLayout, trainingTvAddress, trainingTvCity,
                    trainingTvTechnicians, trainingTvTime);
        }
        // Only the first missing id appears in the message; for example, if training_tv_city and
        // training_tv_time are both absent, only training_tv_city is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
