/*
 * Binds the item_picture layout to typed references: bind looks up the check and picture
 * ImageViews under a SquareRelativeLayout root and wraps them, and both inflate overloads hand the
 * inflated tree to bind. The root and both children are fixed at construction, so one instance
 * always describes one inflated view tree.
 */
package com.android.daowaymerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.daowaymerchant.R;
import com.android.view.SquareRelativeLayout;

public final class ItemPictureBinding implements ViewBinding
{
	@NonNull
	private final SquareRelativeLayout rootView;
	@NonNull
	public final ImageView check;
	@NonNull
	public final ImageView picture;
	
	private ItemPictureBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView check, @NonNull ImageView
			picture)
	{
		this.rootView = rootView;
		this.check = check;
		this.picture = picture;
	}
	
	@NonNull
	@Override
	public SquareRelativeLayout getRoot()
	{
		return rootView;
	}
	
	@NonNull
	public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean
			attachToParent)
	{
		// Inflates with attachToParent false even when attaching, so parent only supplies layout
		// parameters. The addView below does the attaching, and a true flag with a null parent
		// fails there.
		@NonNull View root = inflater.inflate(R.layout.item_picture, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static ItemPictureBinding bind(@NonNull View rootView)
	{
		// Leaves the block with the id of the first missing child view.
		int id;
		missingId:
		{
			id = R.id.check;
			ImageView check = ViewBindings.findChildViewById(rootView, id);
			if (check == null)
			{
				break missingId;
			}
			
			id = R.id.picture;
			ImageView picture = ViewBindings.findChildViewById(rootView, id);
			if (picture == null)
			{
				break missingId;
			}
			
			// The cast expects the layout's root to be a SquareRelativeLayout; a view with another
			// root type passed to bind throws ClassCastException here.
			return new ItemPictureBinding((SquareRelativeLayout) rootView, check, picture);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
