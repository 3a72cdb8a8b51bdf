/*
 * Hosts the app's four main screens behind a bottom navigation bar, swapping one fragment at a
 * time into the container through HelperDataUtil.replaceFragInBackstack. Menu taps map to indexes
 * 0 to 3 in selectFragment, which creates a new fragment on each selection and records it in
 * currentFragment. Back handling reads currentFragment: from any screen but home it returns to
 * home. On home, the first back press shows a rating dialog once, and after that back closes the
 * activity.
 */
package com.galdator.encouragequotes.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.galdator.encouragequotes.Constant.AppConstant;
import com.galdator.encouragequotes.R;
import com.galdator.encouragequotes.databinding.ActivityMainBinding;
import com.galdator.encouragequotes.fragment.CategoriesFragment;
import com.galdator.encouragequotes.fragment.HomeFragment;
import com.galdator.encouragequotes.fragment.MyCreateFragment;
import com.galdator.encouragequotes.fragment.ThemeFragment;
import com.galdator.encouragequotes.utils.AppPref;
import com.galdator.encouragequotes.utils.HelperDataUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    ActivityMainBinding binding;
    HelperDataUtil helper;
    /**
     * Last fragment shown; onCreate sets it through selectFragment(0), so back handling can rely
     * on it being non-null.
     */
    Fragment currentFragment;
    private boolean isBackPressedOnce =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.navigationView.setOnNavigationItemSelectedListener(this);
        helper=new HelperDataUtil();
        selectFragment(0);

    }

    public void  selectFragment(int pos){
        // Indexes outside 0 to 3 match no case and leave the current screen unchanged.
        switch (pos){
            case 0:
                setCurrentFragment(new HomeFragment());
                break;
            case 1:
                setCurrentFragment(new CategoriesFragment());
                break;
            case 2:
                setCurrentFragment(new ThemeFragment());
                break;
            case 3:
                setCurrentFragment(new MyCreateFragment());
                // Marks the create tab as checked so the bar matches when this index is chosen
                // from code rather than by a tap.
                binding.navigationView.getMenu().findItem(R.id.menu_create).setChecked(true);
                break;

        }
    }

    private void setCurrentFragment(Fragment fragment){
        currentFragment=fragment;
        helper.replaceFragInBackstack(getSupportFragmentManager(),fragment,false);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                selectFragment(0);
                break;
            case R.id.menu_category:
                selectFragment(1);
                break;

            case R.id.menu_themes:
                selectFragment(2);
                break;
            case R.id.menu_create:
                selectFragment(3);
                break;
            default:
                selectFragment(0);
                break;
        }
        // Returning true tells the navigation view to show the tapped item as selected.
        return true;
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    public  void handleOnBackPressed(){
        // Screens are compared by simple class name, so any HomeFragment instance counts as home.
        if (currentFragment.getClass().getSimpleName().equalsIgnoreCase(HomeFragment.class.getSimpleName())){
            if (!AppPref.IsRateUS( this)){
                // The flag is saved before the dialog opens, so the prompt appears at most once
                // and the next back press on home finishes the activity.
                AppPref.setIsRateus(this,true);
                AppConstant.showDialogRate(this);
            }else {
                finish();
            }
        }else {
            // Leaving any other screen goes to a new home fragment, and the home tab is checked
            // here because no menu tap caused the change.
            currentFragment=new HomeFragment();
            helper.replaceFragInBackstack(getSupportFragmentManager(),currentFragment,false);
            binding.navigationView.getMenu().findItem(R.id.menu_home).setChecked(true);

        }

    }
    public  void showToast(Context context, String textMsg){
        Toast.makeText(context, textMsg, Toast.LENGTH_SHORT).show();
    }
}
