package com.bridevia.sipparentapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.bridevia.sipparentapp.Login.LoginActivity;

/**
 * The launcher: marks this start as the app's launch, for HomeFragment's launch-time alerts, and
 * opens the home screen of a logged-in parent or the login screen.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("Login", MODE_PRIVATE);
        prefs.edit().putString("appInitialOpen", "Y").apply();
        startActivity(new Intent(this, prefs.getBoolean("isLogin", false) ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
