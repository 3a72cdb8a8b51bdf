/*
 * Lists images stored as files, one Gallery_Model per row, loading each path with Glide behind a
 * progress bar and dimming rows flagged by isAlphastatus. remove deletes a row's file from
 * storage, drops its model from gallery_models and redraws the list. Row clicks reach a
 * RecyclerItemClick with the adapter position and the tag "downloadview" (JsonImage sends
 * "jsonview").
 */
package com.galdator.encouragequotes.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.model.Gallery_Model;
import com.galdator.encouragequotes.utils.RecyclerItemClick;

import java.io.File;
import java.util.ArrayList;

public class DownloadBackgroundAdapter extends RecyclerView.Adapter<DownloadBackgroundAdapter.Myview> {
    View viewAlpha;
    File imageFile;
    /**
     * Public and held by reference from the caller; remove changes it in place.
     */
    public ArrayList<Gallery_Model> gallery_models;
    Context context;
    RecyclerItemClick recyclerItemClick;

    String targetPath;

    public DownloadBackgroundAdapter(Context context, ArrayList<Gallery_Model> gallery_models, RecyclerItemClick recyclerItemClick) {
        this.context = context;
        this.gallery_models = gallery_models;
        this.recyclerItemClick = recyclerItemClick;
    }

    @NonNull
    @Override
    public Myview onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jsonimage, parent, false);
        return new Myview(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final Myview holder, int position) {

        Gallery_Model gallery_model = gallery_models.get(position);

        // Shown on every bind and hidden by the listener once Glide either succeeds or fails.
        holder.progressBar.setVisibility(View.VISIBLE);
        Log.d("path", "path" + gallery_model.getFilePath());

        // Both callbacks return false, so Glide still sets the drawable on holder.bg, or runs its
        // own failure handling.
        Glide.with(context).load(new File(gallery_model.getFilePath())).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                {
                    holder.progressBar.setVisibility(View.GONE);
                    return false;
                }
            }
        }).into(holder.bg);
        // Alpha is set in both branches because a recycled holder may still carry another row's
        // 0.5.
        if (gallery_model.isAlphastatus()) {
            holder.bg.setAlpha(.5f);
            Log.i("path", "onBindViewHolder:if ");
        } else {
            Log.i("path", "onBindViewHolder:else ");
            holder.bg.setAlpha(1f);
        }


    }

    public void remove(int position) {
        // The path is read before the entry is removed, since after removal this position holds
        // the next item.
        targetPath = gallery_models.get(position).getFilePath();

        imageFile = new File(targetPath);

        // Whether or not the file is actually deleted, the model is removed below and the list is
        // redrawn.
        try {
            if (imageFile.exists()) {
                imageFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        gallery_models.remove(position);
        // Rebinds every row, so rows after the removed one get their new positions too.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return gallery_models.size();
    }

    public class Myview extends RecyclerView.ViewHolder {
        ImageView bg, selected;
        ProgressBar progressBar;

        public Myview(@NonNull final View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.jsongbg);
            progressBar = itemView.findViewById(R.id.progress);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("getadapterposition", getAdapterPosition() + "");
                    // Sends the position with the "downloadview" tag; NO_POSITION (-1) is passed
                    // through unchanged.
                    recyclerItemClick.itemClicks(getAdapterPosition(), "downloadview");
                }
            });
        }
    }

}
