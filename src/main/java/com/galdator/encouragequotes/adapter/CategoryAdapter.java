/*
 * Shows categories as rows, each with a name, an image decoded from a parallel list of image
 * names, and a marker on the category whose id matches the stored preference. Each bound row's
 * binding is kept in positionBindings by position. addRemoveSelectionList uses that map to change
 * the marker icon of a given row while it toggles the category in selectionList. Clicks on a row's
 * image reach the callback with the view id and adapter position.
 */
package com.galdator.encouragequotes.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galdator.encouragequotes.Interfaces.RecycleViewCallBackListener;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.databinding.ItemCategoryBinding;
import com.galdator.encouragequotes.model.Category;
import com.galdator.encouragequotes.utils.HelperDataUtil;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Dataholder> {
    ItemCategoryBinding binding;
    Context context;
    LayoutInflater inflater;
    List<Category> categoryContentList;
    RecycleViewCallBackListener mClickEvent;
    HelperDataUtil mHelperDataUtil;
    ArrayList<String> categoryContentImage;
    /**
     * Categories toggled on through addRemoveSelectionList; List.contains and remove match entries
     * by Category's equals.
     */
    List<Category> selectionList = new ArrayList<>();
    /**
     * Maps each position to the binding of the row last bound there. It is filled only in
     * onBindViewHolder, so a position never bound has no entry.
     */
    SparseArray<ItemCategoryBinding> positionBindings = new SparseArray<>();

    public CategoryAdapter(FragmentActivity activity, List<Category> contentList, ArrayList<String> categoryContentImage, RecycleViewCallBackListener mClickEvent) {
        this.context = activity;
        this.categoryContentList = contentList;
        this.categoryContentImage = categoryContentImage;
        this.mClickEvent = mClickEvent;
        mHelperDataUtil=new HelperDataUtil();
        inflater = LayoutInflater.from(activity);
    }


    /**
     * Every position is its own view type, so RecyclerView creates a holder per position and
     * reuses it only for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Dataholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_category, parent, false);
        return new Dataholder(view);
    }

    @Override
    public void onBindViewHolder(Dataholder holder, int position) {
        // The row's own binding: the field otherwise still holds the last created row's.
        binding = DataBindingUtil.getBinding(holder.itemView);
        // Recorded so addRemoveSelectionList can reach this row's views; a rebind of the same
        // position replaces the entry.
        positionBindings.put(position, binding);
        Category mContent = categoryContentList.get(position);
        binding.textCategory.setText(mContent.getCategory_name());
        // categoryContentImage is read at the same index, so it must be at least as long as
        // categoryContentList.
        binding.maincontainer.setImageBitmap(mHelperDataUtil.getCategoryassertImage(categoryContentImage.get(position)));
        // Only the category whose id equals the stored preference shows the marker. Every other
        // row hides it explicitly, so a reused holder does not keep an old marker.
        if (new PrefrenceUtil().getPrefCategoryID() == mContent.getCategoryId()) {
            binding.imgCategorySelection.setVisibility(View.VISIBLE);
        } else {
            binding.imgCategorySelection.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return categoryContentList.size();
    }

    class Dataholder extends RecyclerView.ViewHolder {

        public Dataholder(View view) {
            super(view);
            // Sets the shared binding field to this row's binding; onBindViewHolder later reads
            // the row's binding from the view itself.
            binding = DataBindingUtil.bind(view);
            binding.maincontainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is RecyclerView.NO_POSITION (-1) while the item is not
                    // laid out, and that value is passed on as is.
                    mClickEvent.onItemClicked(view.getId(), getAdapterPosition());
                }
            });
        }
    }

    /**
     * Toggles the category at getpos in and out of selectionList and swaps the marker icon to
     * match. Any exception, including an out-of-range position, is printed and swallowed.
     */
    public void addRemoveSelectionList(int getpos) {
        try {
            // The marker of the row bound to getpos, not of the row bound last.
            ItemCategoryBinding binding = positionBindings.get(getpos);
            binding.imgCategorySelection.setVisibility(View.VISIBLE);

            if (categoryContentList.size() > 0)
            {
                // Example: the first call for position 2 adds that category and shows ic_unlike; a
                // second call finds it, removes it and shows the favorite-border icon.
                if (selectionList.contains(categoryContentList.get(getpos)))
                {
                    selectionList.remove(categoryContentList.get(getpos));
                    binding.imgCategorySelection.setImageResource(R.drawable.ic_baseline_favorite_border_24);
                } else {
                    selectionList.add(categoryContentList.get(getpos));
                    binding.imgCategorySelection.setImageResource(R.drawable.ic_unlike);
                }
            } else {
                selectionList.add(categoryContentList.get(getpos));
                binding.imgCategorySelection.setImageResource(R.drawable.ic_unlike);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
