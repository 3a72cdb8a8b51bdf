/*
 * Displays the activity_more layout and nothing else; no views are bound and no listeners are set.
 */
package com.galdator.encouragequotes.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galdator.encouragequotes.R;

public class MoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
    }
}
