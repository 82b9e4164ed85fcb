/*
 * A read-only holder of the parsed subscription reply. It has a boolean success flag and a
 * responseData object that wraps the subscription list, so reaching a row takes
 * getResponseData().getSubscriptionList().
 */
package com.bridevia.sipparentapp.Model;

import java.util.List;

/**
 * Reply to v1/subscription/history: the student's practice portal subscriptions.
 */
public class SubscriptionHistoryListModel {

    private boolean success;
    private String message;
    private ResponseData responseData;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {

        private List<Subscription> subscriptionList;

        public List<Subscription> getSubscriptionList() {
            return subscriptionList;
        }
    }

    /**
     * Subscription sits beside ResponseData, not inside it. Its amount and dates are text, and the
     * history screen joins them into its "Rs." and "Valid from … to …" lines without parsing.
     */
    public static class Subscription {

        private String itemName;
        private String amount;
        private String validityStartDtDisp;
        private String validityEndDtDisp;

        public String getItemName() {
            return itemName;
        }

        public String getAmount() {
            return amount;
        }

        public String getValidityStartDtDisp() {
            return validityStartDtDisp;
        }

        public String getValidityEndDtDisp() {
            return validityEndDtDisp;
        }
    }
}
