/*
 * Creates a new custom quote or edits an existing one, depending on whether a customquotes object
 * arrived under the "QuotesItemEdit" extra. In edit mode, updateQuotes fills the fields and sets
 * the quote-mark toggle from the saved text. On save, the text is wrapped in or stripped of double
 * quotes to match the toggle. It is then either updated under its existing id or inserted under a
 * new one, and the activity finishes with RESULT_OK.
 */
package com.galdator.encouragequotes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galdator.encouragequotes.AppDatabase;
import com.galdator.encouragequotes.Constant.AppConstant;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.databinding.ActivityNewCreateBinding;
import com.galdator.encouragequotes.model.customquotes;

public class NewCreateActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityNewCreateBinding binding;
    AppDatabase database;
    /**
     * Tracks whether the saved text should be wrapped in double quotes; kept in step with the
     * checked and selected state of rdCheck.
     */
    boolean isCheck=false;
    /**
     * Non-null only in edit mode; save uses it to choose update over insert and to reuse the
     * existing id.
     */
    customquotes mCustomquotes;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_new_create);
        database=AppDatabase.getAppDatabase(this);

        //get intent data
     mCustomquotes= (customquotes) getIntent().getSerializableExtra("QuotesItemEdit");
       if (mCustomquotes!=null){
           updateQuotes();
       }

       binding.imgback.setOnClickListener(this);
       binding.btnSave.setOnClickListener(this);
       binding.rdCheck.setOnClickListener(this);
    }

    public  void  updateQuotes(){
        binding.btnSave.setText("Update");
        binding.quotesText.setText(mCustomquotes.getMy_quotes());
        binding.quotesCreaterName.setText(mCustomquotes.getMy_quotes_author());
       // Text counts as quoted only when it both starts and ends with a double quote, so "Be kind"
       // in quotes turns the toggle on, while text with only a leading quote leaves it off.
       if (mCustomquotes.getMy_quotes().startsWith("\"") && mCustomquotes.getMy_quotes().endsWith("\"")){
           binding.rdCheck.setChecked(true);
           isCheck=true;
           binding.rdCheck.setSelected(true);
       }else {
           binding.rdCheck.setChecked(false);
           isCheck=false;
           binding.rdCheck.setSelected(false);
       }


    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch (id){
            case R.id.imgback:
                onBackPressed();
                break;
            case R.id.btn_save:
                String quotesText=binding.quotesText.getText().toString().trim();
                String quotesCreaterName=binding.quotesCreaterName.getText().toString().trim();
                customquotes mcustomquotes=new customquotes();
                // Blank or whitespace-only input shows an error and stays on screen without
                // saving.
                if (TextUtils.isEmpty(quotesText)){
                    binding.txtError.setText("Please Enter Your Quotes");
                }else {
                   if (isCheck ){
                       // Wrapping happens only when neither end has a quote: with the toggle on,
                       // Be kind is saved with a quote mark added at each end, while text that
                       // already starts or ends with a quote is kept as typed.
                       if (!quotesText.startsWith("\"") && !quotesText.endsWith("\"")) {
                           quotesText= getMyQuotes(quotesText);
                       }
                   }else {
                       // With the toggle off, quote marks are removed only when both ends have
                       // one.
                       if (quotesText.startsWith("\"") && quotesText.endsWith("\"")){
                           quotesText=removeMyDoubleQuotes(quotesText);

                       }
                   }
                    if (mCustomquotes!=null){
                        mcustomquotes.setId(mCustomquotes.getId());
                        mcustomquotes.setMy_quotes(quotesText);
                        // Unlike the insert path below, no "- " prefix is added to the author
                        // here.
                        mcustomquotes.setMy_quotes_author(quotesCreaterName);
                        database.quotes_dao().updateQuotes(mcustomquotes);
                        // The launching intent is returned as the result with the saved text and
                        // author added as extras.
                        Intent intent= getIntent();
                        intent.putExtra("quotesText",quotesText);
                        intent.putExtra("quotesAuthor",quotesCreaterName);
                        setResult(RESULT_OK,intent);
                    }else {
                        mcustomquotes.setId(AppConstant.getUniqueId());
                        mcustomquotes.setMy_quotes(quotesText);
                        mcustomquotes.setMy_quotes_author("- "+quotesCreaterName);
                        database.quotes_dao().insertQuotes(mcustomquotes);
                        setResult(RESULT_OK);
                    }
                   finish();
                }
                break;
            case R.id.rd_check :
                // The selected state, not the checked state, decides which way the toggle flips,
                // and both are set together with isCheck.
                if (!binding.rdCheck.isSelected()){
                    binding.rdCheck.setChecked(true);
                    isCheck=true;
                    binding.rdCheck.setSelected(true);
                }else {
                    binding.rdCheck.setChecked(false);
                    isCheck=false;
                    binding.rdCheck.setSelected(false);
                }
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public String  getMyQuotes(String myQuotes){
        String quotes="\"";
        quotes += myQuotes + "\"";
        return quotes;
    }

    public String removeMyDoubleQuotes(String myQuotes) {
        // The pattern removes one leading and one trailing double quote, so a quoted Hi becomes
        // Hi, and any quotes inside the text stay.
        return myQuotes.replaceAll("^\"|\"$", "");
    }
}
