/*
 * Builds a full-screen immersive grid of recommended apps whose type is "2", with four per row,
 * plus two clickable text views. onCreate uses the Prefs cache when the rec_data JSON string and
 * its fetch day under recommanded_date are both present and that day is not earlier than today;
 * otherwise loadApps requests /recommended. A successful response is cached with today's day and
 * passed to handleRecommendations. That method parses the RecomendedApps array, filters by type
 * and installs a new AppsAdapter. The shared dateFormat gives the stored day, today's day and
 * their comparison one pattern.
 */
package com.galridor.cameroon.exit;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galridor.cameroon.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Prefs;
import unnamed.Priority;
import unnamed.BaseActivity;
import unnamed.UrlBuilder;
import unnamed.ApiError;
import unnamed.AppsAdapter;
import unnamed.ResponseListener;
import unnamed.NoClickListener;
import unnamed.YesClickListener;
import unnamed.RecommendedApp;
import unnamed.NetworkUtils;
import unnamed.LogUtils;
import unnamed.ApiRequest;

public class RecomendedAppsDialog extends BaseActivity {
    public int sdkInt;
    public ArrayList<RecommendedApp> apps = new ArrayList<>();
    public RecyclerView recyclerView;
    public AppsAdapter adapter;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public TextView yesText;
    public TextView noText;
    /**
     * Day precision only: formatting and reparsing drops the time of day, so two moments on the
     * same day compare equal. With no Locale given, month abbreviations follow the device's
     * default locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdkInt = Build.VERSION.SDK_INT;
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY needs API 19, so older devices keep their system bars.
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(

                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            final View decorView = getWindow().getDecorView();
            // Reapplies the immersive flags whenever the fullscreen bit is cleared, for example
            // after the user swipes the bars in, so the screen returns to full-screen.
            decorView.setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // Note that system bars will only be "visible" if none of the
                            // LOW_PROFILE, HIDE_NAVIGATION, or FULLSCREEN flags are set.
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                // This snippet hides the system bars.
                                decorView.setSystemUiVisibility(
                                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
                            }
                        }
                    });
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        setContentView(R.layout.recomended_apps_dialog);
        RelativeLayout layout = findViewById(R.id.linearMain_RecomendedActivity);
        layout.setLayoutParams(layout.getLayoutParams());
        progressBar = findViewById(R.id.progress_HistoryLoader);
        String mediation = Prefs.get("Mediation","0");
        yesText = findViewById(R.id.txtYes);
        noText = findViewById(R.id.txtNo);
        noText.setOnClickListener(new NoClickListener(this));
        yesText.setOnClickListener(new YesClickListener(this));
        recyclerView = findViewById(R.id.recyclerView_Recomended);
        recyclerView.setHasFixedSize(true);

        // Four columns per row.
        layoutManager = new GridLayoutManager(getApplicationContext(),4);
        LinearLayoutManager mLayoutManager;

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        LinearLayout mPlayoutContainer = findViewById(R.id.hscrollContainer);

        TextView txtLoad = findViewById(R.id.text_load);
        String recData = Prefs.get("rec_data","");
        String recDate = Prefs.get("recommanded_date","");

        // An empty string for either key means nothing usable is cached, so the list must be
        // fetched.
        if (recDate.equals("") || recData.equals("")) {
            loadApps();
        } else {
            Date storedDate = null;
            try {
                // On a parse failure storedDate stays null, which forces a reload below.
                storedDate = dateFormat.parse(recDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date today = null;
            try {
                // Formatting the current time and parsing it back yields midnight of today,
                // matching how the stored day parses.
                today = dateFormat.parse(currentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            boolean reload = false;
            // A cache written earlier today parses to the same midnight, so compareTo gives 0 and
            // the cache is reused. One from any earlier day gives a negative value and triggers a
            // fetch. If today failed to parse, compareTo throws, the catch logs it and reload
            // stays false, so the cached JSON is used.
            try {
                // The cache is refetched when its stored day is earlier than today or fails to
                // parse.
                if (storedDate == null || storedDate.compareTo(today) < 0) {


                    System.out.println("strCurrentDate is Greater than strDate");
                    reload = true;

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (reload) {
                loadApps();
            } else {
                try {
                    // Malformed cached JSON is only logged, leaving the grid without an adapter.
                    JSONObject response = new JSONObject(recData);
                    handleRecommendations(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Calendar.getInstance uses the device's default time zone, so "today" follows the local
     * calendar.
     */
    public final String currentDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        return  dateFormat.format(c.getTime());
    }

    public final void loadApps() {
        // When offline nothing is requested and the spinner is not shown, so the list stays empty.
        if(NetworkUtils.isConnected(this))
        {

            progressBar.setVisibility(View.VISIBLE);
            ApiRequest.Builder<JSONObject> builder = new ApiRequest.Builder<>(UrlBuilder.build("/recommended"));
            builder.addParams("app_code", LogUtils.build("", "YOUR_APP_CODE"));
            builder.addParams("android_id", "1234");

            builder.setPriority(Priority.MEDIUM);
            ApiRequest<JSONObject> request = new ApiRequest<>(builder);
            // The callbacks use the progressBar and recyclerView fields, so those must be assigned
            // before loadApps runs, as onCreate does.
            request.send(new ResponseListener() {

                @Override
                public void onResponse(JSONObject response) {
                    progressBar.setVisibility(View.GONE);
                    // The raw response and today's day are cached before rendering, so later
                    // openings on the same day skip the network.
                    Prefs.put("rec_data",response.toString());
                    Prefs.put("recommanded_date",currentDate());
                    handleRecommendations(response);
                }

                @Override
                public void onError(ApiError error) {
                    // On failure the spinner is hidden and any existing cache is left as it was.
                    Log.e("Error",""+error);
                    progressBar.setVisibility(View.GONE);
                }
            });

        }

    }

    public final void handleRecommendations(JSONObject response)
    {
        try {
            // A missing App_Version throws before the loop, and the outer catch then skips the
            // whole list, so no adapter is set.
            Prefs.put("app_version",response.getString("App_Version"));
            progressBar.setVisibility(View.GONE);


            try
            {
                // A bad entry is skipped; the others are still kept.
                JSONArray jsonArray = response.getJSONArray("RecomendedApps");
                // Each entry needs all six string keys; one missing key drops only that entry
                // through the inner catch.
                for (int i = 0; i < jsonArray.length();i++)
                {
                    try {
                    JSONObject entry = jsonArray.getJSONObject(i);
                    RecommendedApp app = new RecommendedApp();
                    app.name = entry.getString("name");
                    app.icon = entry.getString("icon");
                    app.icon2 = entry.getString("icon2");
                    app.icon3 = entry.getString("icon3");
                    app.link = entry.getString("link");
                    app.type = entry.getString("type");
                    // Parsed entries accumulate in the apps field, which the filter below reads.
                    apps.add(app);
                    } catch (JSONException e) {e.printStackTrace();}
                }

            }catch (JSONException e){e.printStackTrace();}
            ArrayList<RecommendedApp> recomendedApps = new ArrayList<>();
            // Keeps only type "2" entries; for types "1", "2", "2" the grid shows two apps.
            for (int i =0;i< apps.size();i++)
            {
                if (apps.get(i).type.equals("2"))
                {
                    recomendedApps.add(apps.get(i));
                }
            }
            // A new adapter replaces any earlier one on the RecyclerView.
            adapter = new AppsAdapter(this, recomendedApps, 6,"1");
            recyclerView.setAdapter(adapter);
            // A non-numeric stored app_version throws NumberFormatException, which the outer catch
            // logs. The adapter is already installed by then, so the list still appears.
            if (!Prefs.get("app_version","1.5").isEmpty())
            {
                Double myDouble = Double.parseDouble(Prefs.get("app_version","1.5"));
                Double appDouble = Double.parseDouble("1.0");
            }

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }



    }
}
