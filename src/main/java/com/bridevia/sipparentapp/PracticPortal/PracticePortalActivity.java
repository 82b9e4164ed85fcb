/*
 * Opens the practice portal login page in a WebView that fills the screen, adding the passed login
 * id and password to the URL from the string resource as query parameters.
 */
package com.bridevia.sipparentapp.PracticPortal;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipparentapp.R;

/**
 * Opens the practice portal's login page for the student, with the "loginId" and "password"
 * extras that HomeFragment passes.
 */
public class PracticePortalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Practice Portal");
        WebView webView = new WebView(this);
        // JavaScript is turned on so that the portal page's scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // appendQueryParameter encodes each value, so characters such as & or spaces in the
        // password do not break the URL.
        webView.loadUrl(Uri.parse(getString(R.string.url_practice_portal_login)).buildUpon()
                .appendQueryParameter("loginId", getIntent().getStringExtra("loginId"))
                .appendQueryParameter("password", getIntent().getStringExtra("password"))
                .build().toString());
    }
}
