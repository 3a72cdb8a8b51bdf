/*
 * Shows one quote over the saved theme background, with controls to change its color and font,
 * copy it, and share it as an image. The quote of the day is used when content_dao supplies one,
 * and it is cached by id and date in AppPref so the same id is reused for the rest of that day.
 * Otherwise the text, author and id come from intent extras, and a like button is shown that calls
 * updateFav with false for that id. Color and font choices are written to PrefrenceUtil and
 * reapplied by setQuotesFontColorApply, and each change sets RESULT_OK.
 */
package com.galdator.encouragequotes.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.galdator.encouragequotes.AppDatabase;
import com.galdator.encouragequotes.Constant.AppConstant;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.databinding.ActivityEditQuotesBinding;
import com.galdator.encouragequotes.model.ContentAuthor;
import com.galdator.encouragequotes.utils.AppPref;
import com.galdator.encouragequotes.utils.HelperDataUtil;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import petrov.kristiyan.colorpicker.ColorPicker;

public class QuotesofDay extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private ActivityEditQuotesBinding binding;
    Context context;
    AppDatabase appDatabase;
    ContentAuthor contentAuthor;
    /**
     * Holds the theme settings used here: the background image, the quote color as both a hex
     * string and an int, and the font index.
     */
    PrefrenceUtil mPrefrenceUtil=new PrefrenceUtil();
    HelperDataUtil mHelperDataUtil=new HelperDataUtil();
    Bitmap bitmap=null;
    AppDatabase database;
    /**
     * Set only from intent extras when no quote of the day is found; they back the display, the
     * share preview, copying and the like action.
     */
    String favtextQuotes,favtextAuthor;
     int favtextQuotesId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this, R.layout.activity_edit_quotes);
        database=AppDatabase.getAppDatabase(this);
        context=this;
        appDatabase=AppDatabase.getAppDatabase(context);

        // An empty saved path falls back to the bundled default.jpg asset.
        if (mPrefrenceUtil.getThemesBackgroundImage().isEmpty()){
            Glide.with(this).load(Uri.parse("file:///android_asset/default.jpg")).into(binding.layout);
        }else {
            Glide.with(this).load(mPrefrenceUtil.getThemesBackgroundImage()).into(binding.layout);
        }
        // A stored date equal to today's reuses the saved quote id; any other stored date picks a
        // new quote.
        if (AppPref.getMessageDate(context)==AppConstant.getOnlyDate()){
            contentAuthor=appDatabase.content_dao().getMessageofDayByID(AppPref.getMessageId(context));
        }else {
            contentAuthor=appDatabase.content_dao().getMessageofDay();
            // The id and date are saved together, so a later launch on the same day takes the
            // branch above. With no quote picked nothing is saved, and the fallback below runs.
            if (contentAuthor!=null) {
                AppPref.setMessageId(context,contentAuthor.getContent().getContentId());
                AppPref.setMessageDate(context,AppConstant.getOnlyDate());
            }
        }
        // The overflow menu stays hidden in both branches below.
        binding.menuOption.setVisibility(View.GONE);
        if(contentAuthor!=null) {
            binding.textQuotes.setText(contentAuthor.getContent().getContent());
            binding.textAuthor.setText(contentAuthor.getAuthorName());
            binding.menuOption.setVisibility(View.GONE);
            // The like button is hidden here and shown only in the extras branch, where
            // favtextQuotesId is set before any click can use it.
            binding.like.setVisibility(View.GONE);
        }else {
            // A missing id extra defaults to 0.
            favtextQuotesId=getIntent().getIntExtra("favQuotesItemtextId",0);
            favtextQuotes=getIntent().getStringExtra("favQuotesItemtext");
            favtextAuthor=getIntent().getStringExtra("favQuotesItemauthor");
            binding.menuOption.setVisibility(View.GONE);
            binding.like.setVisibility(View.VISIBLE);
            binding.textQuotes.setText(favtextQuotes);
            binding.textAuthor.setText(favtextAuthor);
        }
        // Applies the saved color and font once the text is in place.
        setQuotesFontColorApply();

        binding.imgback.setOnClickListener(this);
        binding.menuOption.setOnClickListener(this);
        binding.textColor.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.textFont.setOnClickListener(this);
        binding.like.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgback:
                onBackPressed();
                break;
            case R.id.menu_option:
                showActionviewOPtionMenu(v);
                break;
            case R.id.text_color:
                setQuotesColor();
                break;
            case R.id.share:
                showQuotesImage();
                break;
            case R.id.like:
                // Calls updateFav with false for the id from the extras, then returns RESULT_OK
                // and closes.
                database.content_dao().updateFav(favtextQuotesId,false);
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.text_font:
                showFontList();
                break;
        }
    }



    public void shareGraph(View v) {
        //simply get a bitmap of your graph
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        // One cache file is reused, so each share overwrites the previous image.
        String path = getCacheDir() + "/share_quotes.png";
        File imageFilePath = new File(path);
        // The stream is closed by try-with-resources. A failed write is logged and nothing is
        // shared.
        try (FileOutputStream fos = new FileOutputStream(imageFilePath)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Uri bmpUri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            bmpUri = FileProvider.getUriForFile(this, "com.galdator.encouragequotes.provider", imageFilePath);
        } else {
            bmpUri = Uri.fromFile(imageFilePath);
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        // The text extra is empty; only the image stream carries the quote.
        share.putExtra(Intent.EXTRA_TEXT, "");
        share.setType("*/*");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        share.putExtra(Intent.EXTRA_STREAM, bmpUri);
        startActivity(Intent.createChooser(share, getResources().getString(R.string.share_using)));

    }

    public void showQuotesImage() {
        // A full-screen preview dialog showing the same quote and background as the activity.
        Dialog mDialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        mDialog.setContentView(R.layout.share_image_quotes);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView quotesText = mDialog.findViewById(R.id.text_quotes);
        TextView authorText = mDialog.findViewById(R.id.text_author);
        AppCompatButton btn_share = mDialog.findViewById(R.id.btn_share);
        AppCompatButton btn_copy = mDialog.findViewById(R.id.btn_copy);
        ImageView imgclose = mDialog.findViewById(R.id.imgclose);
        ImageView shareimage = mDialog.findViewById(R.id.shareimage);
        // The preview uses the same source as the main view: the quote of the day when present,
        // otherwise the intent extras.
        if (contentAuthor!=null){
            quotesText.setText(contentAuthor.getContent().getContent());
            authorText.setText(contentAuthor.getAuthorName());
        }else {
            quotesText.setText(favtextQuotes);
            authorText.setText(favtextAuthor);
        }

        if (mPrefrenceUtil.getThemesBackgroundImage().isEmpty()){
            Glide.with(this).load(Uri.parse("file:///android_asset/default.jpg")).into(shareimage);
        }else {
            Glide.with(this).load(mPrefrenceUtil.getThemesBackgroundImage()).into(shareimage);
        }


        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a render of the activity's maincontainer, not the dialog's preview image.
                shareGraph(binding.maincontainer);
                mDialog.dismiss();
            }
        });

        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only the quote text, without the author.
                ClipBoardText(contentAuthor!=null ? contentAuthor.getContent().getContent() : favtextQuotes);
                mDialog.dismiss();
            }
        });

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });


        mDialog.show();
    }

    public  void  ClipBoardText(String quotes){
        // Puts the text on the system clipboard under the label "Quotes" and confirms with a
        // toast.
        ClipboardManager mClipboardManager= (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
        ClipData mClipData= ClipData.newPlainText("Quotes",quotes);
        mClipboardManager.setPrimaryClip(mClipData);
        Toast.makeText(this, "Successfully Copy..!", Toast.LENGTH_SHORT).show();
    }

    public void showFontList(){
        String[] fontlist=getResources().getStringArray(R.array.font_item_list);
        AlertDialog.Builder dialog=new AlertDialog.Builder(this);
        // The saved font index preselects the matching entry, so it must fall within
        // font_item_list.
        dialog.setSingleChoiceItems(fontlist, mPrefrenceUtil.getThemesQuotesFont(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Picking an entry saves its index, reapplies it to both text views and closes the
                // dialog without a confirm button.
                mPrefrenceUtil.setThemesQuotesFont(i);
                setQuotesFontColorApply();
                setResult(RESULT_OK);
                dialogInterface.dismiss();
            }
        });
        dialog.create().show();
    }

    public  void setQuotesColor(){
        final ColorPicker colorPicker=new ColorPicker(this);
        List<String> colors=new ArrayList<>();

        colors.add("#ffffff");
        colors.add("#000000");
        colors.add("#2062af");
        colors.add("#8c47fb");
        colors.add("#51C1EE");
        colors.add("#8cc453");
        colors.add("#C2987D");
        colors.add("#CE7777");
        colors.add("#9086BA");
        colors.add("#3ecdff");
        colors.add("#58AEB7");
        colors.add("#F4B528");
        colors.add("#DD3E48");
        colors.add("#BF89AE");
        colors.add("#5C88BE");
        colors.add("#59BC10");
        colors.add("#E87034");
        colors.add("#f84c44");
        colors.add("#03DAC5");
        colors.add("#FBD000");

        // Twenty colors in five columns give a four-row grid; the default button comes from the
        // saved hex string, which Color.parseColor must be able to read.
        colorPicker.setDefaultColorButton(Color.parseColor(mPrefrenceUtil.getThemesCurrentColorSelected())).setColors(colors).setColumns(5).setTitle("Choose Quotes Color")
                .setRoundColorButton(true)
                .setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
                    @Override
                    public void onChooseColor(int position, int color) {
                        // A color value of 0 is ignored, so nothing is saved or applied.
                        if (color!=0){
                            // Both forms are saved: the hex string preselects the button next
                            // time, and the int colors the text.
                            mPrefrenceUtil.setThemesCurrentColorSelected(colors.get(position));
                            mPrefrenceUtil.setThemesQuotesColor(color);
                            setQuotesFontColorApply();
                            // RESULT_OK is recorded now but only delivered when the activity
                            // finishes.
                            setResult(RESULT_OK);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();


    }

    /**
     * Shows the actionview menu anchored to the tapped view, with this activity handling item
     * clicks.
     */
    public void showActionviewOPtionMenu(View view){
        PopupMenu popupMenu=new PopupMenu(this,view);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.getMenuInflater().inflate(R.menu.actionview,popupMenu.getMenu());
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // Only the delete item counts as handled; it triggers no further action here.
        return menuItem.getItemId()==R.id.menu_delete;
    }

    public  void  setQuotesFontColorApply(){
        // Quote and author share one color and one font, both read from preferences on each call.
        binding.textQuotes.setTextColor(mPrefrenceUtil.getThemesQuotesColor());
        binding.textAuthor.setTextColor(mPrefrenceUtil.getThemesQuotesColor());
        binding.textQuotes.setTypeface(mHelperDataUtil.getFontStyle(mPrefrenceUtil.getThemesQuotesFont()));
        binding.textAuthor.setTypeface(mHelperDataUtil.getFontStyle(mPrefrenceUtil.getThemesQuotesFont()));
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
