// Stand-in for the Open payment SDK's PaymentStatusListener (no registry here serves the SDK).
package com.open.open_web_sdk.listener;

import com.open.open_web_sdk.model.TransactionDetails;

public interface PaymentStatusListener {

    void onTransactionCompleted(TransactionDetails transactionDetails);

    void onError(String error);
}
