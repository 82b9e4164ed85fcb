/*
 * Pairs the reward history screen with its presenter: the presenter loads the history or updates a
 * card's scratch flag, then answers through the view's success callbacks or its BaseView methods,
 * and onStop disposes the pending request.
 */
package com.bridevia.sipparentapp.RewardHistory;

import com.bridevia.sipparentapp.BaseClasses.BaseView;
import com.bridevia.sipparentapp.Model.CommonAPIResponseModel;
import com.bridevia.sipparentapp.Model.RewardHistoryModel;

import okhttp3.RequestBody;

import retrofit2.Response;

public interface RewardHistoryContract {

    interface RewardHistoryView extends BaseView {

        void RewardHistorySuccess(Response<RewardHistoryModel> response);

        void updateScratchFlagSuccess(Response<CommonAPIResponseModel> response);

    }

    interface RewardHistoryPresenter {

        void loadData(String token , int studentId);

        void updateScratchFlag(String token , RequestBody requestBody);

        void onStop();

    }

}
