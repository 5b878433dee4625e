/*
 * Binds the item_price_description_top_view layout, a LinearLayout root with a TextView
 * priceDescBtnExample and an EditTextWithScrollView priceDescEtDesc. bind finds the two children
 * in that order and constructs the binding only if both exist; inflate produces the tree first and
 * then calls bind.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.EditTextWithScrollView;

public final class ItemPriceDescriptionTopViewBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final TextView priceDescBtnExample;
	@NonNull
	public final EditTextWithScrollView priceDescEtDesc;
	
	private ItemPriceDescriptionTopViewBinding(@NonNull LinearLayout rootView,
																						 @NonNull TextView priceDescBtnExample,
																						 @NonNull EditTextWithScrollView priceDescEtDesc)
	{
		this.rootView = rootView;
		this.priceDescBtnExample = priceDescBtnExample;
		this.priceDescEtDesc = priceDescEtDesc;
	}
	
	@NonNull
	@Override
	public LinearLayout getRoot()
	{
		return rootView;
	}
	
	@NonNull
	public static ItemPriceDescriptionTopViewBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static ItemPriceDescriptionTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
																													 boolean attachToParent)
	{
		@NonNull View root = inflater.inflate(R.layout.item_price_description_top_view, parent, false);
		// When attachToParent is true, addView appends the root as the parent's last child, so
		// parent must then be non-null.
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static ItemPriceDescriptionTopViewBinding bind(@NonNull View rootView)
	{
		// Leaves the block with the id of the first missing child view.
		int id;
		missingId:
		{
			id = R.id.price_desc_btn_example;
			TextView priceDescBtnExample = ViewBindings.findChildViewById(rootView, id);
			if (priceDescBtnExample == null)
			{
				break missingId;
			}
			
			id = R.id.price_desc_et_desc;
			// The generic lookup casts the found view to EditTextWithScrollView on assignment, so
			// a view of another class under this id fails here with ClassCastException.
			EditTextWithScrollView priceDescEtDesc = ViewBindings.findChildViewById(rootView, id);
			if (priceDescEtDesc == null)
			{
				break missingId;
			}
			
			return new ItemPriceDescriptionTopViewBinding((LinearLayout) rootView, priceDescBtnExample,
					priceDescEtDesc);
		}
		// Reached only through a break: id is price_desc_btn_example if the first lookup failed,
		// otherwise price_desc_et_desc.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
