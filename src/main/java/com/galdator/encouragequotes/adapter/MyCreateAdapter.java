/*
 * Lists the user's own quotes, each row showing the quote text and its author in the font named by
 * the stored theme preference. The font is looked up on every bind, so a rebind picks up a changed
 * preference. Whole-row clicks reach the callback with the clicked view's id and the adapter
 * position.
 */
package com.galdator.encouragequotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galdator.encouragequotes.Interfaces.RecycleViewCallBackListener;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.databinding.ItemMyCreateBinding;
import com.galdator.encouragequotes.model.customquotes;
import com.galdator.encouragequotes.utils.HelperDataUtil;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import java.util.List;

public class MyCreateAdapter extends RecyclerView.Adapter<MyCreateAdapter.Dataholder> {
    /**
     * Shared across rows: each holder constructor sets it, and each bind replaces it with that
     * row's own binding before use.
     */
    ItemMyCreateBinding binding;
    Context context;
    LayoutInflater inflater;
    List<customquotes> quotesContentList;
    RecycleViewCallBackListener viewCallBackListener;
    HelperDataUtil mHelperDataUtil;
    PrefrenceUtil mPrefrenceUtil;

    public MyCreateAdapter(FragmentActivity activity, List<customquotes> contentList, RecycleViewCallBackListener viewCallBackListener) {
        this.quotesContentList = contentList;
        this.viewCallBackListener = viewCallBackListener;
        mHelperDataUtil = new HelperDataUtil();
        mPrefrenceUtil = new PrefrenceUtil();
        inflater = LayoutInflater.from(activity);
        context = activity;
    }

    /**
     * View type equals position, so holders are never shared between positions.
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
        binding.txtcustomQuotes.setText(quotesContentList.get(position).getMy_quotes());

        binding.txtcustomQuotesauthor.setText(quotesContentList.get(position).getMy_quotes_author());
        // Turns off auto-sizing for the author line, so it keeps the text size from the layout.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.txtcustomQuotesauthor, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        // The font preference is read once for each of the two text views on every bind.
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
                    // Here view is the row itself, so the id sent is the row root's id.
                    viewCallBackListener.onItemClicked(view.getId(), getAdapterPosition());
                }
            });
        }
    }
}
