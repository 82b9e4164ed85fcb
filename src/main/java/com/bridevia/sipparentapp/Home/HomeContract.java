/*
 * Declares the contract between the Home screen and its presenter. The view receives each API
 * result as a Retrofit Response of one model type, and each presenter request method takes the
 * stored user token as its first argument.
 */
package com.bridevia.sipparentapp.Home;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.HomeModel;
import com.bridevia.sipparentapp.Model.InvoiceModel;
import com.bridevia.sipparentapp.Model.LinkModel;
import com.bridevia.sipparentapp.Model.MobileVersionModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface HomeContract {

    /**
     * Extends BaseView, which is where HomeFragment's progress, connectivity and error overrides
     * come from.
     */
    interface HomeView extends BaseView {

        void homeSuccess(Response<HomeModel> homeModelResponse);

        void InvoiceSuccess(Response<InvoiceModel> invoiceModelResponse);

        void versionSuccess(Response<MobileVersionModel> mobileVersionModelResponse);

        void linksSuccess(Response<LinkModel> linkModelResponse);

        void updateRewardFlagsSuccess(Response<CommonAPIResponseModel> commonAPIResponseModelResponse);
    }

    interface HomePresenter {
        void loadData(String userToken, String studentId, String fcmToken);

        /**
         * HomeFragment calls this with page "0" and both flags "N" when the practice portal has
         * expired, and reads the answer in InvoiceSuccess.
         */
        void invoiceLoadData(String userToken, String studentId, String page, String allFlag, String noRecordFlag);

        void onStop();

        void loadVersions(String userToken, String deviceType, String appVersion);

        void loadLinks(String userToken, RequestBody requestBody);

        void updateRewardFlags(String userToken, RequestBody requestBody);
    }
}
