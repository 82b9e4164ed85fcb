/*
 * Links the screen and its presenter: the presenter reports through whatsNewSuccess and BaseView's
 * callbacks, and exposes loadData and onStop.
 */
package com.bridevia.sipparentapp.WhatsNew;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.WhatsNewImageModel;

import retrofit2.Response;

public interface WhatsNewContract {
    interface WhatsNewView extends BaseView {
        void whatsNewSuccess(Response<WhatsNewImageModel> model);
    }

    interface WhatsNewPresenter {
        void loadData(String userToken);
        void onStop();
    }
}
