/*
 * Shows each drawable resource id of the given array as one image tile of a RecyclerView, in array
 * order. The adapter keeps the caller's array itself, and its length is the item count, so a
 * caller that changes the array must notify the adapter.
 */
package com.galdator.encouragequotes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdator.encouragequotes.R;

/**
 * RecyclerView adapter that shows each of the given drawables as a background tile.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.view> {
    int[] drawableIds;

    public WallpaperAdapter(int[] drawableIds) {
        this.drawableIds = drawableIds;
    }

    @NonNull
    @Override
    public view onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new view(LayoutInflater.from(parent.getContext()).inflate(R.layout.jsonimage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull view holder, int position) {
        // The RecyclerView asks only for positions below getItemCount, so the index stays within
        // the array.
        holder.bg.setImageResource(drawableIds[position]);
    }

    @Override
    public int getItemCount() {
        return drawableIds.length;
    }

    /**
     * The holder finds the tile's ImageView once, when the row is inflated, so binding only has to
     * set the image.
     */
    public class view extends RecyclerView.ViewHolder {
        ImageView bg;

        public view(@NonNull View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.jsongbg);
        }
    }
}
