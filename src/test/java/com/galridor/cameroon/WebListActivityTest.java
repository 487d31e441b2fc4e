/*
 * Tests the web-site grid opened from the main screen: its title, two columns, one cell per
 * site_names entry, a tap opening the matching site_urls entry, and the up arrow closing the grid.
 */
package com.galridor.cameroon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.galridor.cameroon.Activity.WebListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebListActivityTest {
    /**
     * Goes through mainScreen so that the grid is opened by the intent of its real button.
     */
    private static WebListActivity openFromMainScreen() {
        Activity main = AppFlow.mainScreen();
        main.findViewById(R.id.btn_web_sites).performClick();
        return (WebListActivity) AppFlow.next(main);
    }

    @Test
    public void gridShowsBundledSitesInTwoColumnsAndTapOpensSite() {
        WebListActivity list = openFromMainScreen();
        String[] names = list.getResources().getStringArray(R.array.site_names);
        String[] urls = list.getResources().getStringArray(R.array.site_urls);
        assertEquals(list.getString(R.string.app_name), list.getSupportActionBar().getTitle());
        assertEquals(2, list.layoutManager.getSpanCount());
        assertEquals(names.length, list.adapter.getItemCount());

        // Cells exist only after layout; position 3 is the fourth site, so the data needs at least
        // four entries laid out within 1920 px.
        AppFlow.layOut(list.recyclerView);
        TextView cell = (TextView) list.layoutManager.findViewByPosition(3);
        assertEquals(names[3], cell.getText().toString());
        cell.performClick();
        Intent browser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(urls[3], browser.getDataString());
    }

    @Test
    public void upArrowClosesScreen() {
        WebListActivity list = openFromMainScreen();
        // Simulates the action bar's home item, the up arrow.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }
}
