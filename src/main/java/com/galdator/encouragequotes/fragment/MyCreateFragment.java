/*
 * Lists the user's own quotes from the database in a single column, switching to an empty-state
 * layout when there are none. The new-create button starts NewCreateActivity, and tapping an item
 * opens EditQuotesActivity with that quote; both are started for a result. Any OK result reloads
 * the quotes, builds a fresh MyCreateAdapter and updates the empty-state visibility. Only a
 * new-create result also shows a toast.
 */
package com.galdator.encouragequotes.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galdator.encouragequotes.AppDatabase;
import com.galdator.encouragequotes.Constant.requestcode;
import com.galdator.encouragequotes.Interfaces.RecycleViewCallBackListener;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.activity.EditQuotesActivity;
import com.galdator.encouragequotes.activity.NewCreateActivity;
import com.galdator.encouragequotes.adapter.MyCreateAdapter;
import com.galdator.encouragequotes.databinding.FragmentMyCreateBinding;
import com.galdator.encouragequotes.model.customquotes;

import java.util.ArrayList;
import java.util.List;

public class MyCreateFragment extends Fragment implements View.OnClickListener , RecycleViewCallBackListener {
    FragmentMyCreateBinding binding;
    AppDatabase database;
    List<customquotes> quotesContentList;
    MyCreateAdapter myCreateAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_my_create,container ,false);
        database = AppDatabase.getAppDatabase(getActivity());
        View view  = binding.getRoot();

        binding.btnNewCreate.setOnClickListener(this);
        // initViews replaces this with the database result straight after.
        quotesContentList = new ArrayList<>();
        initViews();
        return view;
    }

    public void initViews(){

        // One span per row, so the grid behaves as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity() , 1);
        binding.rvMyCreate.setLayoutManager(gridLayoutManager);
        quotesContentList = database.quotes_dao().getMyCreateQuotes();
        myCreateAdapter = new MyCreateAdapter(getActivity(),quotesContentList , this);
        binding.rvMyCreate.setAdapter(myCreateAdapter);
        myCreateAdapter.notifyDataSetChanged();
        // Must follow the load above, since the visibility choice depends on the list size.
        setAdapterData();
    }

    @Override
    public void onClick(View view) {
        // btnNewCreate is the only view given this listener, so the view id is not checked.
        startActivityForResult(new Intent(getActivity() , NewCreateActivity.class), requestcode.requestcode_new_create);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestcode.requestcode_new_create) {
                Toast.makeText(getActivity() , "Successfully Create Quotes." , Toast.LENGTH_SHORT).show();
            }
            // Runs for every OK result, including edits that come back with
            // requestcode_my_create_change. quotesContentList is reassigned here, so a new adapter
            // is built around it rather than notifying the old one.
            quotesContentList = database.quotes_dao().getMyCreateQuotes();
            myCreateAdapter = new MyCreateAdapter(getActivity(),quotesContentList , this);
            binding.rvMyCreate.setAdapter(myCreateAdapter);
            myCreateAdapter.notifyDataSetChanged();
            setAdapterData();
        }
    }

    @Override
    public void onItemClicked(int clickedViewId, int position) {
        Intent intent = new Intent(getActivity() , EditQuotesActivity.class);
        // position indexes quotesContentList, the same list last given to the adapter. The
        // customquotes item travels as an intent extra, so EditQuotesActivity receives it through
        // the Intent.
        intent.putExtra("customQuotesItem" , quotesContentList.get(position));
        startActivityForResult(intent, requestcode.requestcode_my_create_change);
    }

    public void setAdapterData(){

            // With zero quotes, the list is hidden and only emptyLayout shows. Otherwise the
            // reverse applies.
            if (quotesContentList.size() > 0) {
                binding.rvMyCreate.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
            } else {
                binding.rvMyCreate.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }
    }

}
