/*
 * Binds the item_price_info_tariffs_item layout, a FrameLayout root with a LinearLayout
 * itemTariffsLayout and two TextViews for name and price. bind finds the three children by id in
 * that order and throws on the first missing one; inflate creates the tree and then calls bind. It
 * uses the same three ids as ItemPriceDetailsTariffsItemBinding, whose root is also a FrameLayout.
 * A tree inflated from that other layout therefore also passes bind here.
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

public final class ItemPriceInfoTariffsItemBinding implements ViewBinding
{
	@NonNull
	private final FrameLayout rootView;
	@NonNull
	public final LinearLayout itemTariffsLayout;
	@NonNull
	public final TextView itemTariffsTvName;
	@NonNull
	public final TextView itemTariffsTvPrice;
	
	private ItemPriceInfoTariffsItemBinding(@NonNull FrameLayout rootView,
																					@NonNull LinearLayout itemTariffsLayout,
																					@NonNull TextView itemTariffsTvName,
																					@NonNull TextView itemTariffsTvPrice)
	{
		this.rootView = rootView;
		this.itemTariffsLayout = itemTariffsLayout;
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
	public static ItemPriceInfoTariffsItemBinding inflate(@NonNull LayoutInflater inflater)
	{
		// No parent is given, so the root is returned unattached and layout parameters from a
		// parent are not applied.
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static ItemPriceInfoTariffsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
																												boolean attachToParent)
	{
		@NonNull View root = inflater.inflate(R.layout.item_price_info_tariffs_item, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static ItemPriceInfoTariffsItemBinding bind(@NonNull View rootView)
	{
		// Leaves the block with the id of the first missing child view.
		int id;
		// If itemTariffsLayout is found but item_tariffs_tv_name is not, id holds
		// item_tariffs_tv_name at the break and the price lookup is skipped.
		missingId:
		{
			id = R.id.item_tariffs_layout;
			LinearLayout itemTariffsLayout = ViewBindings.findChildViewById(rootView, id);
			if (itemTariffsLayout == null)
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
			
			return new ItemPriceInfoTariffsItemBinding((FrameLayout) rootView, itemTariffsLayout, itemTariffsTvName,
					itemTariffsTvPrice);
		}
		// getResourceName turns the int id into package:id/entry text, so the message names the
		// missing view instead of giving a number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
