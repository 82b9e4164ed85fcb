/*
 * Shows three social-media cards and opens the matching link when one is tapped. In onClick, each
 * tap reads a stored link from the "Login" preferences and passes it to performLoadUrlOperation.
 * That method adds a scheme if needed and starts an ACTION_VIEW intent, so another app shows the
 * page. The same preferences supply the toolbar logo name, so onCreate loads them before
 * setToolBarValues runs. A non-cancelable, untitled progress dialog with a transparent window is
 * also prepared.
 */
package com.bridevia.sipparentapp.ConnectNow;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridevia.sipparentapp.R;

import java.util.Objects;

public class ConnectNowActivity extends AppCompatActivity implements View.OnClickListener {

    Dialog progressDialog;
    SharedPreferences sharedPreferences;
    Toolbar toolbar;
    TextView toolbarTitle;
    ImageView toolbarAppLogo;
    CardView cardViewFacebook;
    CardView cardViewInstagram;
    CardView cardViewTwitter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_now);
        sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        setToolBarValues();
        bindViews();
        setProgressDialog();
    }

    /**
     * Each card registers this activity as its listener, so every tap reaches onClick, which tells
     * the cards apart by view id.
     */
    private void bindViews() {
        cardViewFacebook = findViewById(R.id.card_view_facebook);
        cardViewFacebook.setOnClickListener(this);
        cardViewInstagram = findViewById(R.id.card_view_instagram);
        cardViewInstagram.setOnClickListener(this);
        cardViewTwitter = findViewById(R.id.card_view_twitter);
        cardViewTwitter.setOnClickListener(this);
    }

    private void setProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.custom_dialog_progress);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back presses and outside taps do not close it; it stays until dismissed in code.
        progressDialog.setCancelable(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home, and finishing returns to the
            // screen that launched this one.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == cardViewFacebook.getId()) {
            String facebookUrl = sharedPreferences.getString("faceBookLink", "");
            performLoadUrlOperation(facebookUrl);
        } else if (v.getId() == cardViewInstagram.getId()) {
            String instagramUrl = sharedPreferences.getString("instagramLink", "");
            performLoadUrlOperation(instagramUrl);
        } else if (v.getId() == cardViewTwitter.getId()) {
            String twitterUrl = sharedPreferences.getString("twitterLink", "");
            performLoadUrlOperation(twitterUrl);
        }
    }

    private void performLoadUrlOperation(String url) {
        // A missing preference key yields "", so a card with no stored link does nothing when
        // tapped, and no message is shown.
        if (url != null && !url.isEmpty()) {

            if (!(url.contains("http://") || url.contains("https://"))) {
                url = "http://" + url;
            }
            Uri uri = Uri.parse(url);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private void setToolBarValues() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Connect Now");
        toolbarAppLogo = toolbar.findViewById(R.id.image_logo_title);
        // Removes the default gap between the up arrow and the custom title view.
        toolbar.setContentInsetStartWithNavigation(0);
        String logoUrl = sharedPreferences.getString("logoUrl", "");
        // The stored logo name is appended to a fixed image base path. The bundled logo shows as a
        // placeholder while Glide loads, and when no name is stored the view keeps its layout
        // image.
        if (!logoUrl.isEmpty()) {
            Glide.with(this).load("https://portal.example:6443/app/images/" + logoUrl).apply(new RequestOptions().placeholder(R.drawable.sip_logo_white_bg)).into(toolbarAppLogo);
        }
    }
}
