package com.galdator.encouragequotes.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galdator.encouragequotes.Interfaces.RecycleViewCallBackListener;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.activity.MainActivity;
import com.galdator.encouragequotes.adapter.ThemeAdapter;
import com.galdator.encouragequotes.databinding.FragmentThemeBinding;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the backgrounds shipped in assets/themes. A tap stores the chosen one and returns to Home
 * through MainActivity's back handling.
 */
public class ThemeFragment extends Fragment implements RecycleViewCallBackListener {
    /**
     * The key of an image in the maps of a background list.
     */
    public static final String img = "img";

    FragmentThemeBinding binding;
    List<String> quotesThemesList = new ArrayList<>();
    PrefrenceUtil mPrefrenceUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_theme, container, false);
        mPrefrenceUtil = new PrefrenceUtil();
        try {
            // Each entry is a string Glide loads, as the stored background is.
            for (String fileName : getActivity().getAssets().list("themes")) {
                quotesThemesList.add("file:///android_asset/themes/" + fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.rvThemes.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.rvThemes.setAdapter(new ThemeAdapter(getActivity(), quotesThemesList, this));
        return binding.getRoot();
    }

    @Override
    public void onItemClicked(int clickedViewId, int position) {
        mPrefrenceUtil.setThemesBackgroundImage(quotesThemesList.get(position));
        ((MainActivity) getActivity()).handleOnBackPressed();
    }
}
