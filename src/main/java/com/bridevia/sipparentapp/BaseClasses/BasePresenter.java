/*
 * Generic presenter contract: load data using an auth token and request body, then stop.
 */
package com.bridevia.sipparentapp.BaseClasses;

import okhttp3.RequestBody;

public interface BasePresenter {

    void loadData(String token, RequestBody requestBody);

    void onStop();
}
