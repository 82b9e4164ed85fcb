/*
 * Shows a tappable centre locator link, taken from the "Login" preferences when stored there and
 * otherwise fetched with the web links request. onCreate uses one padded TextView as the whole
 * screen and tries the stored "locateUs" value first. Only when that value is empty does it check
 * the network and send the request with the stored user token. A "Locate Us" entry in the reply is
 * saved back to the same preferences, so later opens skip the request, and is passed to showLink.
 * onStop disposes any request still pending.
 */
package com.bridevia.sipparentapp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bridevia.sipparentapp.Model.LinkModel;
import com.bridevia.sipparentapp.Network.RetrofitClient;
import com.bridevia.sipparentapp.Utils.CheckInternetConnection;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Shows the centre locator link that MainActivity stores as "locateUs" from the web links; when
 * none is stored (as on the login screen), asks for the web links itself and stores it.
 */
public class LocateUsActivity extends AppCompatActivity {

    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Locate Us");
        TextView link = new TextView(this);
        link.setPadding(32, 32, 32, 32);
        setContentView(link);
        SharedPreferences sharedPreferences = getSharedPreferences("Login", MODE_PRIVATE);
        // A missing key reads back as empty text, which sends the screen down the fetch path
        // below.
        String locateUs = sharedPreferences.getString("locateUs", "");
        if (!locateUs.isEmpty()) {
            showLink(link, locateUs);
            return;
        }
        // This placeholder stays when there is no network, when the request fails, or when no
        // entry in the reply matches.
        link.setText("The centre locator is not available yet.");
        if (!CheckInternetConnection.isNetwork(this)) {
            Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("locationId", 223);
        // The body is the JSON text {"locationId":223}, sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(new Gson().toJson(jsonObject), MediaType.parse("application/json; charset=utf-8"));
        // observeOn moves the reply onto the main thread, so the Toast, setText and Linkify calls
        // in the handlers run on the UI thread.
        disposable = RetrofitClient.getRetrofitClient().getLinks(sharedPreferences.getString("UserToken", ""), body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    LinkModel model = response.body();
                    // An HTTP error status, an empty body or a missing list each end here with a
                    // toast and leave the placeholder text.
                    if (!response.isSuccessful() || model == null || model.getResponseData() == null) {
                        Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The loop does not stop at a match, so if several entries are named "Locate
                    // Us", each is stored and shown in turn and the last one remains.
                    for (LinkModel.ResponseDatum datum : model.getResponseData()) {
                        if (datum.getModuleName().equals("Locate Us")) {
                            sharedPreferences.edit().putString("locateUs", datum.getLinkUrl()).apply();
                            showLink(link, datum.getLinkUrl());
                        }
                    }
                }, throwable -> Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show());
    }

    /**
     * Linkify scans the text that is already set and marks the URL in it as a web link, so it has
     * to run after setText.
     */
    private void showLink(TextView link, String locateUs) {
        link.setText("Find your nearest centre at:\n" + locateUs);
        Linkify.addLinks(link, Linkify.WEB_URLS);
    }

    /**
     * Disposing drops a reply that has not yet arrived, so no handler writes to the view or the
     * preferences after the screen stops. disposable stays null when onCreate returned early.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
