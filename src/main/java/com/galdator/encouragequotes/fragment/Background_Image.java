/*
 * Shows the drawables bg2 and bg1 in a three-column grid by handing their resource ids to
 * WallpaperAdapter when the view is created.
 */
package com.galdator.encouragequotes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.adapter.WallpaperAdapter;

public class Background_Image extends Fragment {

    /**
     * Drawable resource ids passed as-is to WallpaperAdapter, in this order, so bg2 comes first.
     */
    int background [] = {R.drawable.bg2 , R.drawable.bg1};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_background__image, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.wallpaper);
        // Three columns per row, so the two entries share one partly filled row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity() , 3));
        recyclerView.setAdapter(new WallpaperAdapter(background));

        return view;
    }
}
