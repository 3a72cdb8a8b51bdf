/*
 * Lists quote categories from the database in a grid of mixed cell widths and saves the one the
 * user taps as the chosen category before calling MainActivity.handleOnBackPressed. onCreateView
 * sets up the binding, the database and the asset manager before initViews runs, because initViews
 * reads all three. The list gets an extra "General" entry with id -1 at the front, and
 * HomeFragment treats -1 as "no category filter". The favorites icon opens FavoriteQuotesActivity
 * and the studio button asks MainActivity to select fragment 3.
 */
package com.galdator.encouragequotes.fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galdator.encouragequotes.AppDatabase;
import com.galdator.encouragequotes.Interfaces.RecycleViewCallBackListener;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.activity.FavoriteQuotesActivity;
import com.galdator.encouragequotes.activity.MainActivity;
import com.galdator.encouragequotes.adapter.CategoryAdapter;
import com.galdator.encouragequotes.databinding.FragmentCategoriesBinding;
import com.galdator.encouragequotes.model.Category;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CategoriesFragment extends Fragment implements RecycleViewCallBackListener , View.OnClickListener {
    FragmentCategoriesBinding binding;
    CategoryAdapter categoryAdapter;

    List<Category> categoryContentList;
    AppDatabase database;
    PrefrenceUtil mPrefrenceUtil;

    ArrayList<String> categoryContentImage = new ArrayList<>();
    private AssetManager assetManager;
    HashMap<String, String> categoryMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_categories, container, false);
        database = AppDatabase.getAppDatabase(getActivity());
        View view = binding.getRoot();

        // Must be set before initViews, which lists the "category" asset folder through it.
        assetManager = getActivity().getAssets();


        binding.imgFav.setOnClickListener(this);
        binding.btnMystudio.setOnClickListener(this);

        // call the initViews()
        initViews();
        return view;
    }

    public void initViews() {

        mPrefrenceUtil = new PrefrenceUtil();
        categoryContentList = new ArrayList<>();
        try {
            // collect the category image file names from the assets
            Collections.addAll(categoryContentImage, assetManager.list("category"));
        }catch (Exception e){
            // A failed listing is only logged. The image list stays empty and the categories still
            // load.
            e.printStackTrace();
        }
        categoryContentList = database.content_dao().getCategory();
        // Inserted at index 0 so General is the first cell. Positions given to onItemClicked index
        // this extended list, so position 0 saves -1.
        categoryContentList.add(0 , new Category(-1 , "General"));



        // Six spans per row let each run of five items fill two rows: two half-width cells (3+3),
        // then three third-width cells (2+2+2). Example: positions 0 and 1 share a row, 2, 3 and 4
        // share the next, and 5 and 6 start the pattern again.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (position % 5) {
                    // span size 3...
                    case 0:
                    case 1:
                        return 3;
                    // span size 2...
                    case 2:
                    case 3:
                    case 4:
                        return 2;
                }
                // Adapter positions are non-negative, so position % 5 is always 0 to 4 and one of
                // the cases above returns first.
                throw new IllegalStateException("internal error");
            }
        });

        ViewCompat.setNestedScrollingEnabled(binding.rvCategoreis, false);
        binding.rvCategoreis.setLayoutManager(gridLayoutManager);
        categoryAdapter = new CategoryAdapter(getActivity(),categoryContentList,categoryContentImage, this);
        binding.rvCategoreis.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClicked(int clickedViewId, int position) {

        // HomeFragment.initViews reads this id to choose between one category's quotes and the
        // full list.
        mPrefrenceUtil.setPrefCategoryID(categoryContentList.get(position).getCategoryId());
        ((MainActivity)getActivity()).handleOnBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgFav:
                startActivity(new Intent(getActivity(), FavoriteQuotesActivity.class));
                break;
            case R.id.btn_mystudio:
            ((MainActivity)getActivity()).selectFragment(3);
            break;
        }
    }
}
