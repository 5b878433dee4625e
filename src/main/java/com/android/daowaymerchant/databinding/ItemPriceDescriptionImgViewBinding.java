/*
 * Wraps the item_price_description_img_view layout: a FrameLayout root holding two ImageViews,
 * itemPriceDescIvDelete and itemPriceDescIvPic. inflate creates the tree and hands it to bind,
 * which resolves both children by id in that order. bind throws if either is absent, so a returned
 * binding never holds a missing view.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemPriceDescriptionImgViewBinding implements ViewBinding
{
	@NonNull
	private final FrameLayout rootView;
	@NonNull
	public final ImageView itemPriceDescIvDelete;
	@NonNull
	public final ImageView itemPriceDescIvPic;
	
	private ItemPriceDescriptionImgViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemPriceDescIvDelete,
																						 @NonNull ImageView itemPriceDescIvPic)
	{
		this.rootView = rootView;
		this.itemPriceDescIvDelete = itemPriceDescIvDelete;
		this.itemPriceDescIvPic = itemPriceDescIvPic;
	}
	
	@NonNull
	@Override
	public FrameLayout getRoot()
	{
		return rootView;
	}
	
	@NonNull
	public static ItemPriceDescriptionImgViewBinding inflate(@NonNull LayoutInflater inflater)
	{
		// With no parent, the root's layout parameters from the XML are not resolved until a
		// caller adds the root somewhere.
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static ItemPriceDescriptionImgViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
																													 boolean attachToParent)
	{
		@NonNull View root = inflater.inflate(R.layout.item_price_description_img_view, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static ItemPriceDescriptionImgViewBinding bind(@NonNull View rootView)
	{
		// Leaves the block with the id of the first missing child view.
		int id;
		missingId:
		{
			id = R.id.item_price_desc_iv_delete;
			ImageView itemPriceDescIvDelete = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceDescIvDelete == null)
			{
				break missingId;
			}
			
			id = R.id.item_price_desc_iv_pic;
			ImageView itemPriceDescIvPic = ViewBindings.findChildViewById(rootView, id);
			if (itemPriceDescIvPic == null)
			{
				break missingId;
			}
			
			// Reaching this return means both lookups succeeded; rootView is cast to FrameLayout,
			// which the layout's root must be.
			return new ItemPriceDescriptionImgViewBinding((FrameLayout) rootView, itemPriceDescIvDelete,
					itemPriceDescIvPic);
		}
		// id still holds the lookup that failed. If the delete image is found but the picture is
		// not, the message names item_price_desc_iv_pic as a resource name in package:id/entry
		// form.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
