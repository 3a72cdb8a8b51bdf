/*
 * Lists favorite quotes in the same row layout as MyCreateAdapter and adds a background image
 * taken from the stored theme preference. Each bind picks the image, fills the quote text from the
 * ContentAuthor's nested content and the author name, and applies the preferred font to both.
 * Clicks reach the callback with the row's id and adapter position.
 */
package com.galdator.encouragequotes.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galdator.encouragequotes.Interfaces.RecycleViewCallBackListener;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.databinding.ItemMyCreateBinding;
import com.galdator.encouragequotes.model.ContentAuthor;
import com.galdator.encouragequotes.utils.HelperDataUtil;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import java.util.List;

public class MyFavoriteQuotesAdapter extends RecyclerView.Adapter<MyFavoriteQuotesAdapter.Dataholder> {
    ItemMyCreateBinding binding;
    Context context;
    LayoutInflater inflater;
    List<ContentAuthor> quotesContentList;
    RecycleViewCallBackListener viewCallBackListener;
    HelperDataUtil mHelperDataUtil;
    PrefrenceUtil mPrefrenceUtil;

    public MyFavoriteQuotesAdapter(FragmentActivity activity, List<ContentAuthor> contentList, RecycleViewCallBackListener viewCallBackListener) {
        this.quotesContentList = contentList;
        this.viewCallBackListener = viewCallBackListener;
        mHelperDataUtil = new HelperDataUtil();
        mPrefrenceUtil = new PrefrenceUtil();
        inflater = LayoutInflater.from(activity);
        context = activity;
    }

    /**
     * View type equals position, so each position keeps its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Dataholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_create, parent, false);
        return new Dataholder(view);
    }

    @Override
    public void onBindViewHolder(Dataholder holder, int position) {
        // The row's own binding: the field otherwise still holds the last created row's.
        binding = DataBindingUtil.getBinding(holder.itemView);
        // An empty stored value falls back to the bundled default.jpg; any other value is handed
        // to Glide as is.
        if (mPrefrenceUtil.getThemesBackgroundImage().isEmpty()) {
            Glide.with(context).load(Uri.parse("file:///android_asset/default.jpg")).into(binding.customimageThemes);
        } else {
            Glide.with(context).load(mPrefrenceUtil.getThemesBackgroundImage()).into(binding.customimageThemes);
        }
        // The quote text sits two levels down: the ContentAuthor holds a content object that holds
        // the text.
        binding.txtcustomQuotes.setText(quotesContentList.get(position).getContent().getContent());
        binding.txtcustomQuotesauthor.setText(quotesContentList.get(position).getAuthorName());
        // Auto-sizing is off for the author line, so it keeps its layout text size.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.txtcustomQuotesauthor, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        binding.txtcustomQuotes.setTypeface(mHelperDataUtil.getFontStyle(mPrefrenceUtil.getThemesQuotesFont()));
        binding.txtcustomQuotesauthor.setTypeface(mHelperDataUtil.getFontStyle(mPrefrenceUtil.getThemesQuotesFont()));
    }

    @Override
    public int getItemCount() {
        return quotesContentList.size();
    }

    class Dataholder extends RecyclerView.ViewHolder {

        public Dataholder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the row root's id and the adapter position, which may be NO_POSITION
                    // (-1).
                    viewCallBackListener.onItemClicked(view.getId(), getAdapterPosition());
                }
            });
        }
    }
}
