/*
 * Shows the quotes marked as favorite in a single-column list, read from the database through
 * content_dao().contentListFav(). When the adapter reports a click, EditQuotesActivity is opened
 * for result with that quote's id, text and author as extras. If it comes back with RESULT_OK
 * under the favorites request code, the list is read again and bound to a fresh adapter. After
 * each load, setAdapterData swaps between the list and an empty-state layout, so it must run after
 * contentList is assigned.
 */
package com.galdator.encouragequotes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.galdator.encouragequotes.AppDatabase;
import com.galdator.encouragequotes.Constant.requestcode;
import com.galdator.encouragequotes.Interfaces.RecycleViewCallBackListener;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.adapter.MyFavoriteQuotesAdapter;
import com.galdator.encouragequotes.databinding.ActivityFavoriteQuotesBinding;
import com.galdator.encouragequotes.model.ContentAuthor;

import java.util.List;

public class FavoriteQuotesActivity extends AppCompatActivity  implements RecycleViewCallBackListener, View.OnClickListener {

    ActivityFavoriteQuotesBinding binding;
    /**
     * Holds the rows the current adapter shows; onItemClicked indexes into it by position, so it
     * must be the same list that was passed to that adapter.
     */
    List<ContentAuthor> contentList;
    MyFavoriteQuotesAdapter myFavoriteQuotesAdapter;
    AppDatabase database;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_favorite_quotes);
        database=AppDatabase.getAppDatabase(this);
       binding.imgback.setOnClickListener(this);
        initViews();
    }

    public void initViews(){
        // A grid with a single span lays the rows out as one column.
        GridLayoutManager manager=new GridLayoutManager(this,1);
        binding.rvMyfavoriteQuotes.setLayoutManager(manager);
        contentList=database.content_dao().contentListFav();
        myFavoriteQuotesAdapter=new MyFavoriteQuotesAdapter(this,contentList,this);
        binding.rvMyfavoriteQuotes.setAdapter(myFavoriteQuotesAdapter);
        myFavoriteQuotesAdapter.notifyDataSetChanged();
        setAdapterData();
    }

    @Override
    public void onItemClicked(int clickedViewId, int position) {
        Intent intent=new Intent(this,EditQuotesActivity.class);
        intent.putExtra("favQuotesItemtextId",contentList.get(position).getContent().getContentId());
        intent.putExtra("favQuotesItemtext",contentList.get(position).getContent().getContent());
        intent.putExtra("favQuotesItemauthor", contentList.get(position).getAuthorName());
        // The request code lets onActivityResult recognise this result and reload the list only
        // then.
        startActivityForResult(intent, requestcode.requestcode_my_Fav_quotes);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK && requestCode==requestcode.requestcode_my_Fav_quotes){
           contentList=database.content_dao().contentListFav();
            myFavoriteQuotesAdapter=new MyFavoriteQuotesAdapter(this,contentList,this);
            binding.rvMyfavoriteQuotes.setAdapter(myFavoriteQuotesAdapter);
            myFavoriteQuotesAdapter.notifyDataSetChanged();
            setAdapterData();

        }
    }

    public void  setAdapterData(){
        // An empty list hides the RecyclerView and shows the empty layout instead; one or more
        // rows show the list and hide the empty layout.
        if (contentList.size()>0){
            binding.rvMyfavoriteQuotes.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }else {
            binding.rvMyfavoriteQuotes.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, so this check routes it to the
        // normal back action.
        if (v.getId()==R.id.imgback){
            onBackPressed();
        }

    }
}
