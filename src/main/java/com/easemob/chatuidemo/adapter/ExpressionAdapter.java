/*
 * An ArrayAdapter for the emoji grid: each item string is looked up by name as a drawable in the
 * app's package and shown in the row's ImageView, and convertView is reused when given.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.daowaymerchant.R;

import java.util.List;

/**
 * 表情页的格子：每项是表情图片名（ee_N 或 delete_expression），显示同名 drawable
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

    public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // The root of row_expression is cast to ImageView below, so the layout's root must be
            // an ImageView.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_expression, parent, false);
        }
        String filename = getItem(position);
        // The name is looked up on every bind; a null or unknown name gives 0, which leaves a
        // recycled cell without its old image.
        int resId = filename == null ? 0 : getContext().getResources()
                .getIdentifier(filename, "drawable", getContext().getPackageName());
        ((ImageView) convertView).setImageResource(resId);
        return convertView;
    }
}
