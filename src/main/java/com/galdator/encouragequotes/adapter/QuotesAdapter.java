/*
 * Pages through quotes one per page in a ViewPager, in a random order fixed when the adapter is
 * built. Each page is inflated fresh with the preferred text color and font, added to the
 * container and returned as its own key. Because getItemPosition always answers POSITION_NONE,
 * notifyDataSetChanged through setColor recreates every page, and the new pages re-read those
 * preferences.
 */
package com.galdator.encouragequotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.databinding.ItemQuotesBinding;
import com.galdator.encouragequotes.model.ContentAuthor;
import com.galdator.encouragequotes.utils.HelperDataUtil;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import java.util.Collections;
import java.util.List;

public class QuotesAdapter extends PagerAdapter {

    ItemQuotesBinding binding;
    Context context;
    LayoutInflater inflater;
    List<ContentAuthor> contentList;
    HelperDataUtil mHelperDataUtil;
    PrefrenceUtil mPrefrenceUtil;

    public QuotesAdapter(FragmentActivity activity, List<ContentAuthor> contentList) {
        context = activity;
        this.contentList = contentList;
        // Collections.shuffle reorders the caller's list in place. contentList is that same list,
        // so getView and the pages follow the shuffled order.
        Collections.shuffle(contentList);
        inflater = LayoutInflater.from(context);
        mHelperDataUtil = new HelperDataUtil();
        mPrefrenceUtil = new PrefrenceUtil();
    }


    /**
     * Returns the model at a page position, in the shuffled order.
     */
    public ContentAuthor getView(int position) {
        return contentList.get(position);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates a new binding for each page; the binding field keeps only the latest page's.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_quotes, container, false);
        binding.textQuotes.setTextColor(mPrefrenceUtil.getThemesQuotesColor());
        binding.textAuthor.setTextColor(mPrefrenceUtil.getThemesQuotesColor());


        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.textAuthor, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        binding.textQuotes.setText(contentList.get(position).getContent().getContent());
        // Example: an author name of Anon is shown as " - Anon".
        binding.textAuthor.setText(" - " + contentList.get(position).getAuthorName());
        binding.textQuotes.setTypeface(mHelperDataUtil.getFontStyle(mPrefrenceUtil.getThemesQuotesFont()));
        binding.textAuthor.setTypeface(mHelperDataUtil.getFontStyle(mPrefrenceUtil.getThemesQuotesFont()));
        // The root view is both the page and the key that isViewFromObject matches by identity.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Redraws by recreating all pages; each page takes its color from preferences in
     * instantiateItem.
     */
    public void setColor(int color) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return contentList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Makes the ViewPager drop and rebuild every page on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
