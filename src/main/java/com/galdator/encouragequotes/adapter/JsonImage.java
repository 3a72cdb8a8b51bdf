/*
 * Shows theme backgrounds from a list of string maps. Each row's image comes from its map's value
 * under ThemeFragment.img, except row 0, which always shows the bundled default.jpg asset. A
 * progress bar covers each remote load until Glide's listener reports success or failure. Row
 * clicks reach a RecyclerItemClick with the adapter position and the tag "jsonview".
 */
package com.galdator.encouragequotes.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.galdator.encouragequotes.fragment.ThemeFragment;
import com.galdator.encouragequotes.utils.RecyclerItemClick;

import java.util.ArrayList;
import java.util.HashMap;

public class JsonImage extends RecyclerView.Adapter<JsonImage.view> {
    Context context;
    /**
     * Holds the map of the row bound last; it is reassigned on every bind.
     */
    HashMap<String,String> hm;
    ArrayList<HashMap<String,String>> list;
    RecyclerItemClick recyclerItemClick;
    public JsonImage(Context context, ArrayList<HashMap<String, String>> list, RecyclerItemClick recyclerItemClick)
    {
        this.recyclerItemClick = recyclerItemClick;
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public view onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View viw = LayoutInflater.from(parent.getContext()).inflate(R.layout.jsonimage, parent, false);
        return new view(viw);
    }
    @Override
    public void onBindViewHolder(@NonNull final view holder, int position)
    {
        hm = list.get(position);
        holder.progressBar.setVisibility(View.VISIBLE);
        // Example: with three maps, row 0 shows default.jpg whatever its map holds, while rows 1
        // and 2 load their maps' ThemeFragment.img values.
        if (position==0){
            Glide.with(context).load(Uri.parse("file:///android_asset/default.jpg")).into(holder.bg);
            // No listener watches the bundled asset, so its progress bar is hidden here.
            holder.progressBar.setVisibility(View.GONE);
        }
        else
        {Glide.with(context).load(hm.get(ThemeFragment.img)).listener(new RequestListener<Drawable>() {
            // Both callbacks only hide the progress bar. Returning false leaves Glide to place the
            // result on holder.bg.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b)
            {
                {holder.progressBar.setVisibility(View.GONE);
                    return false;}
            }
            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b)
            {
                {holder.progressBar.setVisibility(View.GONE);
                    return false;}
            }
        }).into(holder.bg);}

    }
    @Override
    public int getItemCount()
    {
        return list.size();
    }
    public class view extends RecyclerView.ViewHolder
    {

        ImageView bg;
        ProgressBar progressBar;
        public view(@NonNull View itemView)
        {
            super(itemView);
            bg = itemView.findViewById(R.id.jsongbg);
            progressBar = itemView.findViewById(R.id.progress);
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The "jsonview" tag marks the click as coming from this list; the position
                    // may be NO_POSITION (-1).
                    recyclerItemClick.itemClicks(getAdapterPosition(),"jsonview");
                }
            });
        }
    }
}
