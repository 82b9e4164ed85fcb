package com.bridevia.sipparentapp;

import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the centre locator link that MainActivity stores as "locateUs" from the web links, or
 * says that no link is stored yet.
 */
public class LocateUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Locate Us");
        TextView link = new TextView(this);
        link.setPadding(32, 32, 32, 32);
        String locateUs = getSharedPreferences("Login", MODE_PRIVATE).getString("locateUs", "");
        if (locateUs.isEmpty()) {
            link.setText("The centre locator is not available yet. Please log in and open Home first.");
        } else {
            link.setText("Find your nearest centre at:\n" + locateUs);
            Linkify.addLinks(link, Linkify.WEB_URLS);
        }
        setContentView(link);
    }
}
