/*
 * Each entry of quotesThemesList is a string that Glide loads into its tile. The tile whose entry
 * equals the stored background, ignoring case, gets a selection marker. Clicks report the tile's
 * view id and adapter position to the callback. Since view type equals position, each position
 * keeps its own holder.
 */
package com.galdator.encouragequotes.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galdator.encouragequotes.Interfaces.RecycleViewCallBackListener;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.databinding.ItemThemeBinding;
import com.galdator.encouragequotes.utils.HelperDataUtil;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import java.util.List;

/**
 * RecyclerView adapter for theme entries. It draws each entry's image and marks the entry that
 * matches the stored background.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Dataholder> {
    ItemThemeBinding binding;
    Context context;
    LayoutInflater inflater;
    List<String> quotesThemesList;
    private PrefrenceUtil mPrefrenceUtil;
    private HelperDataUtil mHelperDataUtil;
    private AssetManager assetManager;
    RecycleViewCallBackListener viewCallBackListener;

    public ThemeAdapter(FragmentActivity activity, List<String> contentList, RecycleViewCallBackListener viewCallBackListener) {
        context = activity;
        this.quotesThemesList = contentList;
        inflater = LayoutInflater.from(activity);
        assetManager = activity.getAssets();
        this.viewCallBackListener = viewCallBackListener;
        mPrefrenceUtil = new PrefrenceUtil();
        mHelperDataUtil = new HelperDataUtil();
    }

    /**
     * One view type per position, so a holder is reused only for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Dataholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_theme, parent, false);
        return new Dataholder(view);
    }

    @Override
    public void onBindViewHolder(Dataholder holder, int position) {
        // The row's own binding: the field otherwise still holds the last created row's.
        binding = DataBindingUtil.getBinding(holder.itemView);
        // Each tile shows its own entry, a string that Glide loads.
        Glide.with(context).load(quotesThemesList.get(position)).into(binding.imgThemesBackground);
        // The match ignores case, so stored "A.jpg" marks the entry "a.jpg".
        if (mPrefrenceUtil.getThemesBackgroundImage().equalsIgnoreCase(quotesThemesList.get(position))) {
            binding.imgThemesSelection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return quotesThemesList.size();
    }

    class Dataholder extends RecyclerView.ViewHolder {

        public Dataholder(View view) {
            super(view);
            // Sets the shared binding field; onBindViewHolder then reads each row's binding back
            // from its view.
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the row root's id and the adapter position, which is NO_POSITION (-1)
                    // while the item is not laid out.
                    viewCallBackListener.onItemClicked(view.getId(), getAdapterPosition());
                }
            });
        }
    }
}
