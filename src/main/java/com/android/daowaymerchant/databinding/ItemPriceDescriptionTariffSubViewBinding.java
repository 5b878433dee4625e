/*
 * Holds typed references to the nine views of the item_price_description_tariff_sub_view layout: a
 * LinearLayout root with a delete ImageView, two EditTexts, a top line View, three TextViews and a
 * FrameLayout. bind is the only path to an instance. It checks the eight children in the order
 * they are declared, and either builds the binding from all of them or throws on the first one not
 * found. inflate builds the view tree and then calls bind, so callers can start from either an
 * inflater or an existing tree.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemPriceDescriptionTariffSubViewBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final ImageView itemPriceTariffBtnDelete;
	@NonNull
	public final EditText itemPriceTariffEtBill;
	@NonNull
	public final EditText itemPriceTariffEtName;
	/**
	 * Typed as a plain View, so callers get no widget-specific methods on it, and bind accepts
	 * whatever view class carries this id.
	 */
	@NonNull
	public final View itemPriceTariffTopLine;
	@NonNull
	public final TextView itemPriceTariffTvUnit;
	@NonNull
	public final TextView priceDescBottomBtnAdd;
	@NonNull
	public final FrameLayout priceDescBottomLayout;
	@NonNull
	public final TextView priceDescBtnImportTariff;
	
	private ItemPriceDescriptionTariffSubViewBinding(@NonNull LinearLayout rootView,
																									 @NonNull ImageView itemPriceTariffBtnDelete, @NonNull EditText itemPriceTariffEtBill,
																									 @NonNull EditText itemPriceTariffEtName, @NonNull View itemPriceTariffTopLine,
																									 @NonNull TextView itemPriceTariffTvUnit, @NonNull TextView priceDescBottomBtnAdd,
																									 @NonNull FrameLayout priceDescBottomLayout,
																									 @NonNull TextView priceDescBtnImportTariff)
	{
		this.rootView = rootView;
		this.itemPriceTariffBtnDelete = itemPriceTariffBtnDelete;
		this.itemPriceTariffEtBill = itemPriceTariffEtBill;
		this.itemPriceTariffEtName = itemPriceTariffEtName;
		this.itemPriceTariffTopLine = itemPriceTariffTopLine;
		this.itemPriceTariffTvUnit = itemPriceTariffTvUnit;
		this.priceDescBottomBtnAdd = priceDescBottomBtnAdd;
		this.priceDescBottomLayout = priceDescBottomLayout;
		this.priceDescBtnImportTariff = priceDescBtnImportTariff;
	}
	
	@NonNull
	@Override
	public LinearLayout getRoot()
	{
		return rootView;
	}
	
	@NonNull
	public static ItemPriceDescriptionTariffSubViewBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static ItemPriceDescriptionTariffSubViewBinding inflate(@NonNull LayoutInflater inflater,
																																 @Nullable ViewGroup parent, boolean attachToParent)
	{
		// parent is passed only so the inflater can build layout parameters for the root.
		// Attaching is done separately below, so the root is added at most once.
		@NonNull View root = inflater.inflate(R.layout.item_price_description_tariff_sub_view, parent, false);
		if (attachToParent)
		{
			// Requires a non-null parent when attachToParent is true; otherwise this call throws
			// NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static ItemPriceDescriptionTariffSubViewBinding bind(@NonNull View rootView)
	{
		// Leaves the block with the id of the first missing child view.
		int id;
		// Each lookup writes its id before testing the result, so after a break id names exactly
		// the missing view. With the delete button and both EditTexts present but the top line
		// absent, the fourth assignment is the last one made and the error reports
		// item_price_tariff_top_line.
		missingId:
		{
			id = R.id.item_price_tariff_btn_delete;
			ImageView itemPriceTariffBtnDelete = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceTariffBtnDelete == null)
			{
				break missingId;
			}
			
			id = R.id.item_price_tariff_et_bill;
			EditText itemPriceTariffEtBill = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceTariffEtBill == null)
			{
				break missingId;
			}
			
			id = R.id.item_price_tariff_et_name;
			EditText itemPriceTariffEtName = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceTariffEtName == null)
			{
				break missingId;
			}
			
			id = R.id.item_price_tariff_top_line;
			View itemPriceTariffTopLine = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceTariffTopLine == null)
			{
				break missingId;
			}
			
			id = R.id.item_price_tariff_tv_unit;
			TextView itemPriceTariffTvUnit = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceTariffTvUnit == null)
			{
				break missingId;
			}
			
			id = R.id.price_desc_bottom_btn_add;
			TextView priceDescBottomBtnAdd = ViewBindings.findChildViewById(rootView, id);
			if (priceDescBottomBtnAdd == null)
			{
				break missingId;
			}
			
			id = R.id.price_desc_bottom_layout;
			FrameLayout priceDescBottomLayout = ViewBindings.findChildViewById(rootView, id);
			if (priceDescBottomLayout == null)
			{
				break missingId;
			}
			
			id = R.id.price_desc_btn_import_tariff;
			TextView priceDescBtnImportTariff = ViewBindings.findChildViewById(rootView, id);
			if (priceDescBtnImportTariff == null)
			{
				break missingId;
			}
			
			// All eight lookups succeeded here; the root cast throws ClassCastException if the
			// inflated or supplied root is not a LinearLayout.
			return new ItemPriceDescriptionTariffSubViewBinding((LinearLayout) rootView, itemPriceTariffBtnDelete,
					itemPriceTariffEtBill, itemPriceTariffEtName, itemPriceTariffTopLine, itemPriceTariffTvUnit,
					priceDescBottomBtnAdd, priceDescBottomLayout, priceDescBtnImportTariff);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
