/*
 * Shows quotes one per page in a ViewPager over a themed background image, with controls for text
 * colour, font, a favourite toggle, sharing and a popup menu. The quotes are loaded from the
 * database, filtered by the category id saved in PrefrenceUtil, into contentList. QuotesAdapter,
 * the heart icon and the share dialog all index that list by the pager's current item. Colour and
 * font choices are written to preferences, and the adapter is then notified so the pages redraw
 * with them. Sharing draws mainContainer into a PNG in the cache directory and offers it through a
 * chooser.
 */
package com.galdator.encouragequotes.fragment;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.galdator.encouragequotes.AppDatabase;
import com.galdator.encouragequotes.Constant.AppConstant;
import com.galdator.encouragequotes.Constant.requestcode;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.activity.QuotesofDay;
import com.galdator.encouragequotes.adapter.QuotesAdapter;
import com.galdator.encouragequotes.databinding.FragmentHomeBinding;
import com.galdator.encouragequotes.model.ContentAuthor;
import com.galdator.encouragequotes.utils.HelperDataUtil;
import com.galdator.encouragequotes.utils.PrefrenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import petrov.kristiyan.colorpicker.ColorPicker;

public class HomeFragment extends Fragment implements View.OnClickListener , PopupMenu.OnMenuItemClickListener {
    FragmentHomeBinding binding;
    QuotesAdapter quotesAdapter;
    List<ContentAuthor> contentList;
    PrefrenceUtil mPrefrenceUtil;
    AppDatabase database;
    boolean isFavorite = false;
    /**
     * Pager index of the quote that setFavoritesQuotes last toggled.
     */
    int current_position;
    HelperDataUtil mHelperDataUtil;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment gets no options-menu callbacks from its activity.
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_home, container, false);
        database = AppDatabase.getAppDatabase(getActivity());
        View view = binding.getRoot();
        // Later loads refill this same object in place instead of assigning a new list, so the
        // list given to QuotesAdapter is the one that changes.
        contentList = new ArrayList<>();
        mPrefrenceUtil = new PrefrenceUtil();
        mHelperDataUtil = new HelperDataUtil();

        // Must run after contentList, mPrefrenceUtil and database are set above, because initViews
        // loads quotes through all three.
        initViews();

        return view;
    }

    public void initViews() {
        binding.textColor.setOnClickListener(this);
        binding.textFont.setOnClickListener(this);
        binding.like.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.menuOption.setOnClickListener(this);

        // -1 is the id CategoriesFragment gives its General entry, so it loads every quote. Any
        // other saved id loads only that category's quotes.
        if(mPrefrenceUtil.getPrefCategoryID() != -1){
            showQuotesCategoryWise();
        }else {
            defaultQuotes();
        }
        //define Theme

        if (mPrefrenceUtil.getThemesBackgroundImage().isEmpty()) {
            // Used when no background path is saved. It loads default.jpg from the app's assets.
            Glide.with(getActivity()).load(Uri.parse("file:///android_asset/default.jpg")).into(binding.layout);
        } else {
            Glide.with(getActivity()).load(mPrefrenceUtil.getThemesBackgroundImage()).into(binding.layout);
        }
        quotesAdapter = new QuotesAdapter(getActivity(), contentList);
        binding.pagerquotes.setAdapter(quotesAdapter);
        quotesAdapter.notifyDataSetChanged();
        // Set after the adapter has shuffled contentList, so the heart follows the quote on
        // page 0. Needs at least one quote: get(0) throws on an empty list.
        isCheckFavQuotes(binding.pagerquotes.getCurrentItem());

        binding.pagerquotes.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the heart icon in step with whichever quote is now on screen.
                isCheckFavQuotes(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void showQuotesCategoryWise() {
        contentList.clear();
        // Clears the list first, so quotes from an earlier load never stay mixed in.
        contentList.addAll(database.content_dao().contentListByJoin(mPrefrenceUtil.getPrefCategoryID()));
    }

    public void defaultQuotes() {
        // Appends without clearing. In this code it runs only from initViews, on a list that was
        // just created empty.
        contentList.addAll(database.content_dao().contentList());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Canceled or failed results are ignored for both request codes.
       if(resultCode == Activity.RESULT_OK){
           if(requestCode == requestcode.requestcode_open_gallery){
               Uri selectedimage = data.getData();
               // Only this view changes. The saved background preference is not touched, so
               // initViews and the share dialog still load the stored image.
               binding.layout.setImageURI(selectedimage);
           }
           if(requestCode == requestcode.requestcode_open_category){
               // If the "type" extra is missing, 0 is used and passed to contentListByJoin as the
               // category id. The saved category preference is not updated.
               int  type = data.getIntExtra("type",0);
               contentList.clear();
               contentList.addAll(database.content_dao().contentListByJoin(type));
               quotesAdapter.notifyDataSetChanged();
               // The current page may now show a different quote, so the heart is checked again.
               // The reloaded list must be non-empty and long enough for the current index.
               isCheckFavQuotes(binding.pagerquotes.getCurrentItem());
           }
       }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.text_color:
                setQuotesColor();
                break;
            case R.id.text_font:
                showFontList();
                break;
            case R.id.like:
                setFavoritesQuotes();
                break;
                case R.id.menu_option:
                showActionviewOPtionMenu(view);
                    break;
            case R.id.share:
                showQuotesImage();
                break;
        }
    }


    public void showActionviewOPtionMenu(View view){
        PopupMenu popup = new PopupMenu(getActivity(), view);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.main_menu, popup.getMenu());
        popup.show();
    }

    public void showQuotesImage(){
        // Full-screen dialog whose window background is made transparent just below.
        final Dialog mDialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
         mDialog.setContentView(R.layout.share_image_quotes);
         mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView quotes = mDialog.findViewById(R.id.text_quotes);
        TextView author = mDialog.findViewById(R.id.text_author);
        AppCompatButton shareButton = mDialog.findViewById(R.id.btn_share);
        AppCompatButton copyButton = mDialog.findViewById(R.id.btn_copy);
        ImageView imgClose = mDialog.findViewById(R.id.imgclose);
        ImageView imgShare = mDialog.findViewById(R.id.shareimage);
        // Both texts come from the quote on the current page. They are final so the copy listener
        // can capture strQuotes.
        final String strQuotes = contentList.get(binding.pagerquotes.getCurrentItem()).getContent().getContent();
        final String strAuthor = contentList.get(binding.pagerquotes.getCurrentItem()).getAuthorName();
        quotes.setText(strQuotes);
        author.setText(strAuthor);
        if (mPrefrenceUtil.getThemesBackgroundImage().isEmpty()) {
            Glide.with(getActivity()).load(Uri.parse("file:///android_asset/default.jpg")).into(imgShare);
        } else {
            Glide.with(getActivity()).load(mPrefrenceUtil.getThemesBackgroundImage()).into(imgShare);
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a render of the fragment's mainContainer, not of this dialog's views.
                shareGraph(binding.mainContainer);
                mDialog.dismiss();
            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipBoardText(strQuotes);
                mDialog.dismiss();
            }
        });

    imgClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mDialog.dismiss();
        }
    });

    mDialog.show();

    }
    public void ClipBoardText(String text){
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // "Quotes" is the clip's label. The clip body is the quote text alone, without the author.
        ClipData clip = ClipData.newPlainText("Quotes",text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Successfully Copy..!", Toast.LENGTH_SHORT).show();
    }
    public void shareGraph(View v){
        // The bitmap takes the view's current size. Bitmap.createBitmap throws
        // IllegalArgumentException if the width or height is 0, so the view must already be laid
        // out.
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        v.draw(canvas);
        // A fixed file name, so each share overwrites the previous image in the cache directory.
        File f = new File(getActivity().getCacheDir() + "/" + "share_quotes" + ".png");

        // Try-with-resources closes the stream before the URI is built, so the receiver gets a
        // complete file. PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(f)) {
            returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Without a complete image there is nothing to share.
            e.printStackTrace();
            return;
        }

        Uri imageUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(getActivity(), "com.galdator.encouragequotes.provider", f);
            } else {
                imageUri = Uri.fromFile(f);
            }
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "");
        sharingIntent.setType("*/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // These grants let the app chosen in the chooser open the content URI.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));

    }

    public void showFontList(){
        String[] mFontListItems =  getResources().getStringArray(R.array.font_item_list);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The saved font index preselects its item. The tapped index is stored, and the adapter
        // redraw picks it up.
        builder.setSingleChoiceItems(mFontListItems, mPrefrenceUtil.getThemesQuotesFont(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                mPrefrenceUtil.setThemesQuotesFont(which);
                dialog.dismiss();
                quotesAdapter.notifyDataSetChanged();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void setQuotesColor() {
        final ColorPicker colorPicker = new ColorPicker(getActivity());
        // Palette as hex strings. The list is kept so onChooseColor can read back the string at
        // the chosen position.
        final ArrayList<String> colors = new ArrayList<>();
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

        // The saved colour string must be something Color.parseColor accepts, or it throws
        // IllegalArgumentException before the picker opens.
        colorPicker.setDefaultColorButton(Color.parseColor(mPrefrenceUtil.getThemesCurrentColorSelected()))
                .setColors(colors)
                .setColumns(5)
                .setTitle("Choose Quotes Color")
                .setRoundColorButton(true)
                .setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
                    @Override
                    public void onChooseColor(int position, int color) {
                        // A colour of 0 leaves both preferences unchanged.
                        if (color != 0) {
                            // The hex string is stored to preselect the button next time. The int
                            // colour is stored separately for the text itself.
                            mPrefrenceUtil.setThemesCurrentColorSelected(colors.get(position));
                            mPrefrenceUtil.setThemesQuotesColor(color);
                            quotesAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }
    public void setFavoritesQuotes(){
        current_position = binding.pagerquotes.getCurrentItem();
        int faveUpdate = 0 ;
        // 1 marks a favourite. The icon and the database flag both flip to the opposite state.
        if (contentList.get(current_position).getContent().getIsFavorite() == 1) {
            binding.like.setBackgroundResource(R.drawable.ic_baseline_favorite_border_24);
            database.content_dao().updateFav(contentList.get(current_position).getContent().getContentId(), false);

        } else {
            binding.like.setBackgroundResource(R.drawable.ic_baseline_favorite_white);
            database.content_dao().updateFav(contentList.get(current_position).getContent().getContentId(), true);
            faveUpdate  = 1;
        }
        // The cached flag follows what was written: 1 for a favorite, 0 otherwise, as
        // isCheckFavQuotes reads it.
        contentList.get(current_position).getContent().setIsFavorite(faveUpdate);
    }

    public void isCheckFavQuotes(int posi) {

            // Same rule as setFavoritesQuotes: a flag of 1 shows the filled heart, and any other
            // value shows the outline.
            if (contentList.get(posi).getContent().getIsFavorite() == 1) {
                binding.like.setBackgroundResource(R.drawable.ic_baseline_favorite_white);
            } else {
                binding.like.setBackgroundResource(R.drawable.ic_baseline_favorite_border_24);
            }

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            case R.id.nav_messageofday:
                Intent intnetmsgofD = new Intent(getActivity() , QuotesofDay.class);
                // CLEAR_TOP reuses an existing QuotesofDay activity in the task instead of
                // stacking another copy.
                intnetmsgofD.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intnetmsgofD);
                break;
            case R.id.nav_share:
                AppConstant.shareapp(getActivity());
                break;
            case R.id.nav_rate_us:
                AppConstant.showDialogRate(getActivity());
                break;
            case R.id.nav_privacy:
                AppConstant.openUrl(getActivity(), AppConstant.PRIVACY_POLICY_URL);
                break;
            case R.id.nav_terms:
                AppConstant.openUrl(getActivity(),AppConstant.TERMS_OF_SERVICE_URL);
                // This case returns directly. The cases above break to the shared return true, and
                // unknown ids return false so other handlers can take them.
                return true;
            default:
                return false;
        }
        return true;
    }
}
