/*
 * Binds the city_popup_view layout and exposes its title area, city lists, search field and
 * buttons as typed final fields. inflate creates the tree and delegates to bind, while bind alone
 * serves an existing tree. Either way a binding exists only if all seven lookups succeed, so no
 * field is ever null. Three fields use custom view classes from com.android.view, and each is
 * looked up the same way as a standard widget.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.CityBladeView;
import com.android.view.CityPinnedHeaderListView;
import com.android.view.MyFlexibleListView;

public final class CityPopupViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout appTitleLayout;

    @NonNull
    public final CityPinnedHeaderListView cityListDisplay;

    @NonNull
    public final CityBladeView cityListMyletterlistview;

    @NonNull
    public final MyFlexibleListView cityListSearchListview;

    @NonNull
    public final ImageView cityPopupBtnClose;

    @NonNull
    public final ImageButton cityPopupBtnTextClear;

    @NonNull
    public final EditText cityPopupEtSearch;

    /**
     * The constructor is private, so every instance comes through bind, which has already checked
     * that each argument was found.
     */
    private CityPopupViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout appTitleLayout,
                                 @NonNull CityPinnedHeaderListView cityListDisplay, @NonNull CityBladeView cityListMyletterlistview,
                                 @NonNull MyFlexibleListView cityListSearchListview, @NonNull ImageView cityPopupBtnClose,
                                 @NonNull ImageButton cityPopupBtnTextClear, @NonNull EditText cityPopupEtSearch) {
        this.rootView = rootView;
        this.appTitleLayout = appTitleLayout;
        this.cityListDisplay = cityListDisplay;
        this.cityListMyletterlistview = cityListMyletterlistview;
        this.cityListSearchListview = cityListSearchListview;
        this.cityPopupBtnClose = cityPopupBtnClose;
        this.cityPopupBtnTextClear = cityPopupBtnTextClear;
        this.cityPopupEtSearch = cityPopupEtSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CityPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CityPopupViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to produce layout params for the root. Because attachToRoot stays
        // false, the call returns this layout's root, and addView attaches it only when asked.
        // With a null parent and attachToParent true, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.city_popup_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CityPopupViewBinding bind(@NonNull View rootView) {
        int id;
        // This is a labeled block: a failed lookup breaks out with id still set to that lookup's
        // id, skips the constructor and reaches the throw below. On success the method returns
        // from inside the block.
        missingId: {
            id = R.id.app_title_layout;
            RelativeLayout appTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (appTitleLayout == null) {
                break missingId;
            }

            id = R.id.city_list_display;
            // If the view with this id is not a CityPinnedHeaderListView, the assignment throws
            // ClassCastException rather than yielding null.
            CityPinnedHeaderListView cityListDisplay = ViewBindings.findChildViewById(rootView, id);
            if (cityListDisplay == null) {
                break missingId;
            }

            id = R.id.city_list_myletterlistview;
            CityBladeView cityListMyletterlistview = ViewBindings.findChildViewById(rootView, id);
            if (cityListMyletterlistview == null) {
                break missingId;
            }

            id = R.id.city_list_search_listview;
            MyFlexibleListView cityListSearchListview = ViewBindings.findChildViewById(rootView, id);
            if (cityListSearchListview == null) {
                break missingId;
            }

            id = R.id.city_popup_btn_close;
            ImageView cityPopupBtnClose = ViewBindings.findChildViewById(rootView, id);
            if (cityPopupBtnClose == null) {
                break missingId;
            }

            id = R.id.city_popup_btn_text_clear;
            ImageButton cityPopupBtnTextClear = ViewBindings.findChildViewById(rootView, id);
            if (cityPopupBtnTextClear == null) {
                break missingId;
            }

            id = R.id.city_popup_et_search;
            EditText cityPopupEtSearch = ViewBindings.findChildViewById(rootView, id);
            if (cityPopupEtSearch == null) {
                break missingId;
            }

            // Reached only after all seven lookups return views. The cast requires the layout's
            // root to be a LinearLayout.
            return new CityPopupViewBinding((LinearLayout) rootView, appTitleLayout, cityListDisplay,
                    cityListMyletterlistview, cityListSearchListview, cityPopupBtnClose,
                    cityPopupBtnTextClear, cityPopupEtSearch);
        }
        // For example, a tree that lacks only city_popup_et_search fails here after the six
        // earlier lookups have succeeded, and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
