/*
 * Exposes the item_price_description_tariff_view layout as a LinearLayout root plus six children:
 * two TextViews named for platform and self, a clear ImageView, a nested LinearLayout and two more
 * TextViews. Instances come only from bind, which resolves the children by id in field order and
 * throws on the first absent one. Both inflate overloads create the tree and delegate to bind.
 * Every field is final and non-null once construction succeeds.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemPriceDescriptionTariffViewBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final TextView itemPriceTariffBtnPlatform;
	@NonNull
	public final TextView itemPriceTariffBtnSelf;
	@NonNull
	public final ImageView itemPriceTariffFeesBtnClear;
	@NonNull
	public final LinearLayout itemPriceTariffFeesLayout;
	@NonNull
	public final TextView itemPriceTariffFeesTvCategory;
	@NonNull
	public final TextView itemPriceTariffFeesTvName;
	
	private ItemPriceDescriptionTariffViewBinding(@NonNull LinearLayout rootView,
																								@NonNull TextView itemPriceTariffBtnPlatform,
																								@NonNull TextView itemPriceTariffBtnSelf,
																								@NonNull ImageView itemPriceTariffFeesBtnClear,
																								@NonNull LinearLayout itemPriceTariffFeesLayout,
																								@NonNull TextView itemPriceTariffFeesTvCategory,
																								@NonNull TextView itemPriceTariffFeesTvName)
	{
		this.rootView = rootView;
		this.itemPriceTariffBtnPlatform = itemPriceTariffBtnPlatform;
		this.itemPriceTariffBtnSelf = itemPriceTariffBtnSelf;
		this.itemPriceTariffFeesBtnClear = itemPriceTariffFeesBtnClear;
		this.itemPriceTariffFeesLayout = itemPriceTariffFeesLayout;
		this.itemPriceTariffFeesTvCategory = itemPriceTariffFeesTvCategory;
		this.itemPriceTariffFeesTvName = itemPriceTariffFeesTvName;
	}
	
	@NonNull
	@Override
	public LinearLayout getRoot()
	{
		return rootView;
	}
	
	@NonNull
	public static ItemPriceDescriptionTariffViewBinding inflate(@NonNull LayoutInflater inflater)
	{
		// Same as inflate(inflater, null, false): the root is neither attached nor given layout
		// parameters from a parent.
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static ItemPriceDescriptionTariffViewBinding inflate(@NonNull LayoutInflater inflater,
																															@Nullable ViewGroup parent,
																															boolean attachToParent)
	{
		// Always passes false so inflate returns the layout's own root rather than parent, which
		// bind needs in order to find the children and cast the root.
		@NonNull View root = inflater.inflate(R.layout.item_price_description_tariff_view, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static ItemPriceDescriptionTariffViewBinding bind(@NonNull View rootView)
	{
		// Leaves the block with the id of the first missing child view.
		int id;
		// The labeled block works like a goto: each failed lookup breaks out with id set, and only
		// a full run reaches the return. If the first three views exist but
		// item_price_tariff_fees_layout does not, the two fees TextViews are never searched for
		// and that layout id is reported.
		missingId:
		{
			id = R.id.item_price_tariff_btn_platform;
			TextView itemPriceTariffBtnPlatform = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceTariffBtnPlatform == null)
			{
				break missingId;
			}
			
			id = R.id.item_price_tariff_btn_self;
			TextView itemPriceTariffBtnSelf = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceTariffBtnSelf == null)
			{
				break missingId;
			}
			
			id = R.id.item_price_tariff_fees_btn_clear;
			ImageView itemPriceTariffFeesBtnClear = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceTariffFeesBtnClear == null)
			{
				break missingId;
			}
			
			id = R.id.item_price_tariff_fees_layout;
			LinearLayout itemPriceTariffFeesLayout = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceTariffFeesLayout == null)
			{
				break missingId;
			}
			
			id = R.id.item_price_tariff_fees_tv_category;
			TextView itemPriceTariffFeesTvCategory = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceTariffFeesTvCategory == null)
			{
				break missingId;
			}
			
			id = R.id.item_price_tariff_fees_tv_name;
			TextView itemPriceTariffFeesTvName = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceTariffFeesTvName == null)
			{
				break missingId;
			}
			
			return new ItemPriceDescriptionTariffViewBinding((LinearLayout) rootView, itemPriceTariffBtnPlatform,
					itemPriceTariffBtnSelf, itemPriceTariffFeesBtnClear, itemPriceTariffFeesLayout,
					itemPriceTariffFeesTvCategory, itemPriceTariffFeesTvName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		// Thrown as NullPointerException carrying the full resource name from getResourceName, for
		// the case above one ending in id/item_price_tariff_fees_layout.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
