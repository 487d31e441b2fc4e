/*
 * Shows a grid of WebItem entries produced by ItemLoader, under a toolbar whose Up arrow acts as
 * Back. onCreate colors the system bars on API 21 and later, sets up the toolbar and loads the
 * items synchronously. It then hides the progress bar and attaches a GridAdapter with a two-column
 * GridLayoutManager. That layout manager's span lookup asks the adapter for the item type at each
 * position.
 */
package com.galridor.cameroon.Activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galridor.cameroon.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.PrefsHelper;
import unnamed.GridAdapter;
import unnamed.WebItem;
import unnamed.ItemLoader;

public class WebListActivity extends BaseActivity
{


    /**
     * Starts empty, so it is never null before onCreate replaces it with the loader's list.
     */
    public ArrayList<WebItem> items = new ArrayList<>();
    public GridAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public Toolbar toolbar;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
            // Clearing FLAG_FULLSCREEN lets the colored status bar actually be shown.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        setContentView(R.layout.web_list_activity);
        ItemLoader loader = new ItemLoader(this);
        items = loader.load();

        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the previous line, so it is
        // non-null here.
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SharedPreferences mPrefs = getSharedPreferences("GCM", MODE_PRIVATE);

        SharedPreferences.Editor editor = mPrefs.edit();
        String s_ip = mPrefs.getString("api_key", "");

        PrefsHelper sp = new PrefsHelper(this);


        recyclerView = findViewById(R.id.recyclerView_webFragment);
        progressBar = findViewById(R.id.progress_circular);
        recyclerView.setHasFixedSize(true);

        items =new ItemLoader(this).load();

        // Loading above is synchronous, so the spinner can be hidden as soon as the list exists.
        progressBar.setVisibility(View.GONE);
        adapter = new GridAdapter(this, items);
        recyclerView.setAdapter(adapter);
           layoutManager = new GridLayoutManager(this, 2);
            // Item types 0 and 1 each take one of the two columns, so such items sit two per row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch(adapter.getItemType(position))
                    {
                        case 0:
                            return 1;
                        case 1:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GridAdapter(this, items);
        recyclerView.setAdapter(adapter);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // android.R.id.home is the id of the Up arrow enabled in onCreate; routing it to
            // onBackPressed makes it behave like the system Back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
