/*
 * Shows recommended apps whose type is "1" in a single-column list, under a toolbar titled Highly
 * Recommended, inside an FCMActivity. It follows the same cache-or-fetch flow as
 * RecomendedAppsDialog. It also reads and writes the same Prefs keys, rec_data and
 * recommanded_date, so a fetch by either screen becomes the other's cache for that day.
 * handleRecommendations parses the whole RecomendedApps array and keeps only the entries of type
 * "1".
 */
package com.galridor.cameroon.exit;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galridor.cameroon.R;
import com.github.mylibrary.Notification.Push.FCMActivity;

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
import unnamed.UrlBuilder;
import unnamed.ApiError;
import unnamed.AppsAdapter;
import unnamed.ResponseListener;
import unnamed.ColorUtils;
import unnamed.RecommendedApp;
import unnamed.NetworkUtils;
import unnamed.LogUtils;
import unnamed.ApiRequest;

public class RecommandedAppsActivity extends FCMActivity {

    public ArrayList<RecommendedApp> apps = new ArrayList<>();
    public RecyclerView recyclerView;
    public AppsAdapter adapter;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    /**
     * Shared by currentDate and the cache check, so stored and current days use one day-precision
     * pattern.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        setContentView(R.layout.recomended_apps_activity_exit);
        LinearLayout layout = findViewById(R.id.linearMain_RecomendedActivity);
        toolbar = findViewById(R.id.tool_bar_apps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Highly Recommended");
        toolbar.setTitleTextColor(Color.WHITE);
        // The Up arrow is handled in onOptionsItemSelected, where it finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        layout.setLayoutParams(layout.getLayoutParams());

        progressBar = findViewById(R.id.progress_HistoryLoader);



        // The status bar is colored only on API 23 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.colorPrimaryDark));
        }
        recyclerView = findViewById(R.id.recyclerView_Recomended);
        recyclerView.setHasFixedSize(true);

        // One column, so each recommended app takes a full row.
        layoutManager = new GridLayoutManager(getApplicationContext(),1);
        LinearLayoutManager mLayoutManager;

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);

        String recData = Prefs.get("rec_data","");
        String recDate = Prefs.get("recommanded_date","");

        // If either key is empty there is no usable cache, so the list is fetched.
        if (recDate.equals("") || recData.equals("")) {
            loadApps();
        } else {
            Date storedDate = null;
            try {
                // A parse failure leaves storedDate null, which the check below turns into a
                // reload.
                storedDate = dateFormat.parse(recDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date today = null;
            try {
                // Reparsing the formatted current time yields today's midnight, so same-day values
                // compare equal. A cache from earlier today gives compareTo 0 and is reused, while
                // one from the previous day gives a negative result.
                today = dateFormat.parse(currentDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            boolean reload = false;
            // If today failed to parse, compareTo throws; the catch logs it and reload stays
            // false, so the cached JSON is used.
            try {
                // Reloads when the cached day is before today or fails to parse.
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
                    // Malformed cached JSON is only logged, and no adapter is set.
                    JSONObject response = new JSONObject(recData);
                    handleRecommendations(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                // Up finishes the activity directly instead of going through onBackPressed.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    public final String currentDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        return  dateFormat.format(c.getTime());
    }

    public final void loadApps() {
        // When offline no request is made, and the list stays empty.
        if(NetworkUtils.isConnected(this))
        {

            progressBar.setVisibility(View.VISIBLE);
            ApiRequest.Builder<JSONObject> builder = new ApiRequest.Builder<>(UrlBuilder.build("/recommended"));
            builder.addParams("app_code", LogUtils.build("", "YOUR_APP_CODE"));
            builder.addParams("android_id", "1234");

            builder.setPriority(Priority.MEDIUM);
            ApiRequest<JSONObject> request = new ApiRequest<>(builder);
            request.send(new ResponseListener() {

                @Override
                public void onResponse(JSONObject response) {
                    progressBar.setVisibility(View.GONE);
                    // Caching the response with today's day lets later openings on the same day
                    // skip the network.
                    Prefs.put("rec_data",response.toString());
                    Prefs.put("recommanded_date",currentDate());
                    handleRecommendations(response);
                }

                @Override
                public void onError(ApiError error) {
                    // Errors only hide the spinner; any old cache is kept.
                    Log.e("Error",""+error);
                    progressBar.setVisibility(View.GONE);
                }
            });

        }

    }

    public final void handleRecommendations(JSONObject response)
    {
        try {
            // A missing App_Version throws here, and the outer catch skips both parsing and the
            // adapter.
            Prefs.put("app_version",response.getString("App_Version"));
            progressBar.setVisibility(View.GONE);


            try
            {
                JSONArray jsonArray = response.getJSONArray("RecomendedApps");
                // An entry missing any of the six keys is skipped by the inner catch; the rest are
                // kept.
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
                    apps.add(app);
                    } catch (JSONException e) {e.printStackTrace();}
                }

            }catch (JSONException e){e.printStackTrace();}
            ArrayList<RecommendedApp> recomendedApps = new ArrayList<>();
            for (int i =0;i< apps.size();i++)
            {

                // Only type "1" entries are shown; for types "1", "2", "1" the list gets two apps.
                if (apps.get(i).type.equals("1"))
                {
                    recomendedApps.add(apps.get(i));
                }
            }
            // Replaces any adapter already on the RecyclerView.
            adapter = new AppsAdapter(this, recomendedApps, 5, "1");
            recyclerView.setAdapter(adapter);
            // A non-numeric stored app_version throws NumberFormatException, which the outer catch
            // logs after the adapter is already set.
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
