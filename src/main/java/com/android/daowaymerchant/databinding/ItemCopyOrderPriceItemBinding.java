/*
 * Binds the four views of the item_copy_order_price_item layout, one ImageView and three
 * TextViews, to typed fields under a FrameLayout root. inflate builds the tree from
 * R.layout.item_copy_order_price_item and hands it to bind, and bind checks each required id
 * before building the instance. The first id that cannot be found is reported by name in a
 * NullPointerException. The fields are set once and never reassigned.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemCopyOrderPriceItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView itemPriceIvPic;

    @NonNull
    public final TextView itemPriceTvBill;

    @NonNull
    public final TextView itemPriceTvName;

    @NonNull
    public final TextView itemPriceTvNum;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private ItemCopyOrderPriceItemBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView itemPriceIvPic, @NonNull TextView itemPriceTvBill,
            @NonNull TextView itemPriceTvName, @NonNull TextView itemPriceTvNum) {
        this.rootView = rootView;
        this.itemPriceIvPic = itemPriceIvPic;
        this.itemPriceTvBill = itemPriceTvBill;
        this.itemPriceTvName = itemPriceTvName;
        this.itemPriceTvNum = itemPriceTvNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCopyOrderPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCopyOrderPriceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. Attaching, when
        // asked for, is done by hand so the item root is what gets bound. Asking to attach
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_copy_order_price_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCopyOrderPriceItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup jumps past the return to the error path, with id left holding the id
        // that failed. Because the order is fixed, a missing item_price_iv_pic is reported before
        // any missing TextView.
        missingId: {
            id = R.id.item_price_iv_pic;
            ImageView itemPriceIvPic = ViewBindings.findChildViewById(rootView, id);
            if (itemPriceIvPic == null) {
                break missingId;
            }

            id = R.id.item_price_tv_bill;
            TextView itemPriceTvBill = ViewBindings.findChildViewById(rootView, id);
            if (itemPriceTvBill == null) {
                break missingId;
            }

            id = R.id.item_price_tv_name;
            TextView itemPriceTvName = ViewBindings.findChildViewById(rootView, id);
            if (itemPriceTvName == null) {
                break missingId;
            }

            id = R.id.item_price_tv_num;
            TextView itemPriceTvNum = ViewBindings.findChildViewById(rootView, id);
            if (itemPriceTvNum == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; if the layout's root
            // changes type, this line throws ClassCastException.
            return new ItemCopyOrderPriceItemBinding((FrameLayout) rootView, itemPriceIvPic,
                    itemPriceTvBill, itemPriceTvName, itemPriceTvNum);
        }
        // The resource name of the failing id, such as the entry for item_price_tv_num, goes into
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
