/*
 * Builds the category screen in onCreate: it binds the layout, gets the shared database, then
 * fills the grid once from content_dao().getCategory() together with the picture names listed
 * under assets/category. The list is not reloaded afterwards, so the grid shows the rows present
 * when the screen was created.
 */
package com.galdator.encouragequotes.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galdator.encouragequotes.AppDatabase;
import com.galdator.encouragequotes.Interfaces.RecycleViewCallBackListener;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.adapter.CategoryAdapter;
import com.galdator.encouragequotes.databinding.ActivityCategoryBinding;
import com.galdator.encouragequotes.model.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads categories from the database and lays them out in a two-column grid. A tap answers with the
 * category's id under "type".
 */
public class CategoryActivity extends AppCompatActivity implements RecycleViewCallBackListener {

    ActivityCategoryBinding categoryBinding;
    List<Category> categoryContentList;
    CategoryAdapter categoryAdapter;
    AppDatabase database;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryBinding =  DataBindingUtil.setContentView(this, R.layout.activity_category);
        database= AppDatabase.getAppDatabase(this);
        setRecyclerView();
    }
    public void setRecyclerView(){
        categoryContentList = new ArrayList<>();
        // Copied into this field's own list so onItemClicked indexes the same list that the
        // adapter receives.
        categoryContentList.addAll(database.content_dao().getCategory());
        // Two columns, scrolling vertically; items may differ in height.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        categoryBinding.category.setLayoutManager(gridLayoutManager);
        ArrayList<String> categoryContentImage = new ArrayList<>();
        try {
            // If the folder cannot be listed or is empty, the exception from list or remove(0) is
            // caught and the adapter gets whatever image names were added so far, possibly none.
            Collections.addAll(categoryContentImage, getAssets().list("category"));
            // The first picture is that of "General", which only the Categories tab lists.
            categoryContentImage.remove(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        categoryAdapter = new CategoryAdapter(this, categoryContentList, categoryContentImage, this);
        categoryBinding.category.setAdapter(categoryAdapter);
    }

    @Override
    public void onItemClicked(int clickedViewId, int position) {
        // The position is used as an index into categoryContentList.
        setResult(RESULT_OK, new Intent().putExtra("type", categoryContentList.get(position).getCategoryId()));
        finish();
    }
}
