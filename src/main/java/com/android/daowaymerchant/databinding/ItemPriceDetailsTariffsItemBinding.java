/*
 * Binds the item_price_details_tariffs_item layout: a FrameLayout root over a LinearLayout, a View
 * named itemTariffsLine and two TextViews for name and price. bind resolves these four children in
 * declaration order and throws naming the first missing one, while inflate creates the tree and
 * delegates to bind. The child ids item_tariffs_layout, item_tariffs_tv_name and
 * item_tariffs_tv_price are the same ones ItemPriceInfoTariffsItemBinding uses, which lacks only
 * the line view.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemPriceDetailsTariffsItemBinding implements ViewBinding
{
	@NonNull
	private final FrameLayout rootView;
	@NonNull
	public final LinearLayout itemTariffsLayout;
	/**
	 * Held as a plain View, so bind places no type requirement on whatever carries
	 * item_tariffs_line.
	 */
	@NonNull
	public final View itemTariffsLine;
	@NonNull
	public final TextView itemTariffsTvName;
	@NonNull
	public final TextView itemTariffsTvPrice;
	
	private ItemPriceDetailsTariffsItemBinding(@NonNull FrameLayout rootView,
																						 @NonNull LinearLayout itemTariffsLayout, @NonNull View itemTariffsLine,
																						 @NonNull TextView itemTariffsTvName, @NonNull TextView itemTariffsTvPrice)
	{
		this.rootView = rootView;
		this.itemTariffsLayout = itemTariffsLayout;
		this.itemTariffsLine = itemTariffsLine;
		this.itemTariffsTvName = itemTariffsTvName;
		this.itemTariffsTvPrice = itemTariffsTvPrice;
	}
	
	@NonNull
	@Override
	public FrameLayout getRoot()
	{
		return rootView;
	}
	
	@NonNull
	public static ItemPriceDetailsTariffsItemBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static ItemPriceDetailsTariffsItemBinding inflate(@NonNull LayoutInflater inflater,
																													 @Nullable ViewGroup parent, boolean attachToParent)
	{
		// The root comes from the layout, not from parent, because attachToParent is forced to
		// false here; bind then casts that root to FrameLayout.
		@NonNull View root = inflater.inflate(R.layout.item_price_details_tariffs_item, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static ItemPriceDetailsTariffsItemBinding bind(@NonNull View rootView)
	{
		// Leaves the block with the id of the first missing child view.
		int id;
		// With the layout and line present but item_tariffs_tv_name missing, the third lookup
		// breaks out, item_tariffs_tv_price is never looked up, and the exception names
		// item_tariffs_tv_name.
		missingId:
		{
			id = R.id.item_tariffs_layout;
			LinearLayout itemTariffsLayout = ViewBindings.findChildViewById(rootView, id);
			if (itemTariffsLayout == null)
			{
				break missingId;
			}
			
			id = R.id.item_tariffs_line;
			View itemTariffsLine = ViewBindings.findChildViewById(rootView, id);
			if (itemTariffsLine == null)
			{
				break missingId;
			}
			
			id = R.id.item_tariffs_tv_name;
			TextView itemTariffsTvName = ViewBindings.findChildViewById(rootView, id);
			if (itemTariffsTvName == null)
			{
				break missingId;
			}
			
			id = R.id.item_tariffs_tv_price;
			TextView itemTariffsTvPrice = ViewBindings.findChildViewById(rootView, id);
			if (itemTariffsTvPrice == null)
			{
				break missingId;
			}
			
			return new ItemPriceDetailsTariffsItemBinding((FrameLayout) rootView, itemTariffsLayout, itemTariffsLine,
					itemTariffsTvName, itemTariffsTvPrice);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
