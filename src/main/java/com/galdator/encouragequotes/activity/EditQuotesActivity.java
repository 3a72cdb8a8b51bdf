/*
 * Shows one quote over the theme background image, either a user-created quote passed whole as
 * "customQuotesItem" or a favourite passed as separate id, text and author extras. That choice
 * decides which control is shown: the option menu for editing and deleting, or the like button for
 * removing the favourite. Text color and font live in PrefrenceUtil; every change writes there and
 * then repaints both text views through setQuotesFontColorApply. Any change sets RESULT_OK for the
 * caller. Sharing draws the main container into a PNG in the cache directory and sends it through
 * a content URI.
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
import android.os.Build;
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
import com.galdator.encouragequotes.Constant.requestcode;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.databinding.ActivityEditQuotesBinding;
import com.galdator.encouragequotes.model.customquotes;
import com.galdator.encouragequotes.utils.HelperDataUtil;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import petrov.kristiyan.colorpicker.ColorPicker;

/**
 * Receives both view clicks and popup-menu clicks, each dispatched on the resource id.
 */
public class EditQuotesActivity extends AppCompatActivity implements View.OnClickListener,PopupMenu.OnMenuItemClickListener {

    private ActivityEditQuotesBinding binding;
    PrefrenceUtil mPrefrenceUtil = new PrefrenceUtil();
    HelperDataUtil mHelperDataUtil = new HelperDataUtil();
    AppDatabase database;
    /**
     * Null means favourite mode; otherwise it holds the quote being shown and is updated in place
     * after an edit returns.
     */
    private customquotes mCustomquotes;
    /**
     * Falls back to 0 when the intent has no "favQuotesItemtextId" extra.
     */
    int favtextQuotesId;
    String favtextQuotes,favtextAuthor;
    Bitmap bitmap =null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_quotes);
        database = AppDatabase.getAppDatabase(this);
        // An empty stored path means no theme was chosen, so the bundled default.jpg asset is
        // loaded through its android_asset URI instead.
        if (mPrefrenceUtil.getThemesBackgroundImage()
                .isEmpty()){
            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/default.jpg"))
                    .into(binding.layout);
        }else {
            Glide.with(this)
                    .load(mPrefrenceUtil.getThemesBackgroundImage())
                    .into(binding.layout);
        }
         /* in this Activity check if data is my create quotes or fav quotes  */
        mCustomquotes = (customquotes) getIntent().getSerializableExtra("customQuotesItem");
        // Created-quote mode shows the option menu and hides the like button; favourite mode does
        // the opposite.
        if (mCustomquotes != null){
            binding.textQuotes.setText(mCustomquotes.getMy_quotes());
            binding.textAuthor.setText(mCustomquotes.getMy_quotes_author());
            binding.menuOption.setVisibility(View.VISIBLE);
            binding.like.setVisibility(View.GONE);
        }else {
            favtextQuotesId = getIntent().getIntExtra("favQuotesItemtextId", 0);
            favtextQuotes = getIntent().getStringExtra("favQuotesItemtext");
            favtextAuthor = getIntent().getStringExtra("favQuotesItemauthor");
            binding.menuOption.setVisibility(View.GONE);
            binding.like.setVisibility(View.VISIBLE);
            binding.textQuotes.setText(favtextQuotes);
            binding.textAuthor.setText(favtextAuthor);
        }
        // Applies the stored color and font before the user changes anything.
        setQuotesFontColorApply();
        binding.imgback.setOnClickListener(this);
        binding.menuOption.setOnClickListener(this);
        binding.textColor.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.textFont.setOnClickListener(this);
        binding.like.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_option:
                showActionviewOPtionMenu(view);
                break;
            case R.id.text_color:
                setQuotesColor();
                break;
            case R.id.share:
                showQuotesImage();
                break;
            case R.id.text_font:
                showFontList();
                break;
            case R.id.imgback:
                onBackPressed();
                break;
            case R.id.like:
                // Clears the favourite flag for the stored id, then returns RESULT_OK and closes;
                // this button is only visible in favourite mode.
                database.content_dao().updateFav(favtextQuotesId,false);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
    public void shareGraph(View view) {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        view.draw(c);
        // A fixed name, so each share overwrites the previous image.
        File file = new File(this.getCacheDir() + "/share_quotes.png");
        // The stream is closed by try-with-resources before the file is offered; PNG is lossless,
        // so the quality value 100 has no effect.
        try (FileOutputStream fOut = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        } catch (IOException e) {
            // Without a complete image there is nothing to share.
            e.printStackTrace();
            return;
        }
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.galdator.encouragequotes.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.setType("*/*");
        // Lets the receiving app open the content URI it is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_using)));
    }

    public void showQuotesImage() {
        // A fullscreen dialog with a transparent window background, previewing the quote on the
        // theme image.
        final Dialog mDialog = new Dialog(EditQuotesActivity.this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        mDialog.setContentView(R.layout.share_image_quotes);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView quotesText = mDialog.findViewById(R.id.text_quotes);
        TextView quotesAuthor = mDialog.findViewById(R.id.text_author);
        AppCompatButton btnShare = mDialog.findViewById(R.id.btn_share);
        AppCompatButton btnCopy = mDialog.findViewById(R.id.btn_copy);
        ImageView close = mDialog.findViewById(R.id.imgclose);
        ImageView shareImage = mDialog.findViewById(R.id.shareimage);
        // Same mode choice as in onCreate, so the preview shows the same text as the screen.
        if (mCustomquotes != null){
            quotesText.setText(mCustomquotes.getMy_quotes());
            quotesAuthor.setText(mCustomquotes.getMy_quotes_author());
        }else {
            quotesText.setText(favtextQuotes);
            quotesAuthor.setText(favtextAuthor);
        }
        if (mPrefrenceUtil.getThemesBackgroundImage()
                .isEmpty()){
            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/default.jpg"))
                    .into(shareImage);
        }else {
            Glide.with(this)
                    .load(mPrefrenceUtil.getThemesBackgroundImage())
                    .into(shareImage);
        }
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the activity's own maincontainer view, not the dialog's preview, and
                // dismisses the dialog after the share chooser is started.
                shareGraph(binding.maincontainer);
                mDialog.dismiss();
            }
        });

        /* copy Quotes in Clipboard  */
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the quote text is copied; the author is left out.
                ClipBoardText(mCustomquotes != null ? mCustomquotes.getMy_quotes() : favtextQuotes);
                mDialog.dismiss();
            }
        });

        /* dismiss Dialog onClick Method */
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    public void ClipBoardText(String text){
        // The clipboard is taken from the application context, and the new clip replaces whatever
        // was there.
        ClipboardManager mClipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClip = ClipData.newPlainText("Quotes",text);
        mClipboard.setPrimaryClip(mClip);
        Toast.makeText(this, "Successfully Copy..!", Toast.LENGTH_SHORT).show();
    }



    public void showFontList() {
        String[] fontType  = getResources().getStringArray(R.array.font_item_list);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The stored font index is pre-checked; a pick stores the new index, repaints at once and
        // reports RESULT_OK.
        builder.setSingleChoiceItems(fontType, mPrefrenceUtil.getThemesQuotesFont(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                mPrefrenceUtil.setThemesQuotesFont(i);
                setQuotesFontColorApply();
                setResult(RESULT_OK);
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    public void setQuotesColor() {
        ColorPicker colorPicker = new ColorPicker(this);
        // Twenty preset hex colors; a pick is reported as its position in this list.
        final ArrayList<String> colors =new ArrayList<>();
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
        // The stored hex string marks the current button; Color.parseColor throws
        // IllegalArgumentException if that string cannot be parsed.
        colorPicker.setDefaultColorButton(Color.parseColor(mPrefrenceUtil.getThemesCurrentColorSelected()))
                   .setColors(colors)
                   .setColumns(5)
                   .setTitle("Choose Quotes Color")
                   .setRoundColorButton(true)
                   .setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
            @Override
            public void onChooseColor(int position, int color) {
                // A color value of 0 is ignored, so nothing is stored or repainted for it.
                if (color != 0) {
                    // The hex string is saved to mark the button next time, and the int color is
                    // the one used for painting.
                    mPrefrenceUtil.setThemesCurrentColorSelected(colors.get(position));
                    mPrefrenceUtil.setThemesQuotesColor(color);
                    setQuotesFontColorApply();
                    setResult(RESULT_OK);
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }
    public void showActionviewOPtionMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.getMenuInflater().inflate(R.menu.actionview, popupMenu.getMenu());
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_edit:
                Intent Edit = new Intent(this, NewCreateActivity.class);
                // The whole quote goes to the editor; its answer is handled in onActivityResult
                // under the same request code.
                Edit.putExtra("QuotesItemEdit",mCustomquotes);
                startActivityForResult(Edit,requestcode.requestcode_my_create_edit);
                break;
            case R.id.menu_delete:
                // Deletes by the quote's id through quotes_dao, then reports RESULT_OK and closes.
                database.quotes_dao().deleteQuotes(mCustomquotes);
                setResult(RESULT_OK);
                finish();
                return true;
        }
        return false;
    }

    /*   SET THEMES  QUOTES FONT ,COLOR*/
    public void setQuotesFontColorApply() {
        // Both the quote and the author get the same stored color and font.
        binding.textQuotes.setTextColor(mPrefrenceUtil.getThemesQuotesColor());
        binding.textAuthor.setTextColor(mPrefrenceUtil.getThemesQuotesColor());
        binding.textQuotes.setTypeface(mHelperDataUtil.getFontStyle(mPrefrenceUtil.getThemesQuotesFont()));
        binding.textAuthor.setTypeface(mHelperDataUtil.getFontStyle(mPrefrenceUtil.getThemesQuotesFont()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful edit: it copies the returned "quotesText" and "quotesAuthor"
        // into the in-memory quote, shows them, and passes RESULT_OK on to this screen's caller.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestcode.requestcode_my_create_edit) {
                Toast.makeText(this, "Update Quotes Successfully .", Toast.LENGTH_SHORT).show();
                mCustomquotes.setMy_quotes(data.getStringExtra("quotesText"));
                mCustomquotes.setMy_quotes_author(data.getStringExtra("quotesAuthor"));
                binding.textQuotes.setText(mCustomquotes.getMy_quotes());
                binding.textAuthor.setText(mCustomquotes.getMy_quotes_author());
                setResult(RESULT_OK);
            }
        }
    }
}
