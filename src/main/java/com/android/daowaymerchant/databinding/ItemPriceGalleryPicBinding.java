/*
 * Wraps the item_price_gallery_pic layout, a LinearLayout root with two ImageViews (itemIvCheck,
 * itemIvPic) and two plain Views (itemShade, itemTopLine). bind looks them up in that order and
 * returns a binding only when all four exist. inflate creates the tree and passes its root to
 * bind. The fields are public and final, so callers read the views directly.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;

public final class ItemPriceGalleryPicBinding implements ViewBinding
{
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final ImageView itemIvCheck;
	@NonNull
	public final ImageView itemIvPic;
	/**
	 * itemShade and itemTopLine are both typed View, so bind accepts any widget class under their
	 * ids.
	 */
	@NonNull
	public final View itemShade;
	@NonNull
	public final View itemTopLine;
	
	private ItemPriceGalleryPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIvCheck,
																		 @NonNull ImageView itemIvPic, @NonNull View itemShade,
																		 @NonNull View itemTopLine)
	{
		this.rootView = rootView;
		this.itemIvCheck = itemIvCheck;
		this.itemIvPic = itemIvPic;
		this.itemShade = itemShade;
		this.itemTopLine = itemTopLine;
	}
	
	@NonNull
	@Override
	public LinearLayout getRoot()
	{
		return rootView;
	}
	
	@NonNull
	public static ItemPriceGalleryPicBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static ItemPriceGalleryPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
																									 boolean attachToParent)
	{
		@NonNull View root = inflater.inflate(R.layout.item_price_gallery_pic, parent, false);
		if (attachToParent)
		{
			// addView runs only after inflation finishes, and a non-null parent is required when
			// attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static ItemPriceGalleryPicBinding bind(@NonNull View rootView)
	{
		// Leaves the block with the id of the first missing child view.
		int id;
		missingId:
		{
			id = R.id.item_iv_check;
			ImageView itemIvCheck = ViewBindings.findChildViewById(rootView, id);
			if (itemIvCheck == null)
			{
				break missingId;
			}
			
			id = R.id.item_iv_pic;
			ImageView itemIvPic = ViewBindings.findChildViewById(rootView, id);
			if (itemIvPic == null)
			{
				break missingId;
			}
			
			id = R.id.item_shade;
			View itemShade = ViewBindings.findChildViewById(rootView, id);
			if (itemShade == null)
			{
				break missingId;
			}
			
			id = R.id.item_top_line;
			View itemTopLine = ViewBindings.findChildViewById(rootView, id);
			if (itemTopLine == null)
			{
				break missingId;
			}
			
			// Only reached after four non-null lookups; the cast requires the root to be a
			// LinearLayout, the same type getRoot returns.
			return new ItemPriceGalleryPicBinding((LinearLayout) rootView, itemIvCheck, itemIvPic, itemShade,
					itemTopLine);
		}
		// id is the last value assigned before the break: item_shade, for example, when the check
		// and picture images exist but the shade does not.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
