// Stand-in for the Open payment SDK (no registry here serves it). A payment gateway is billing, so this
// stand-in takes no payment: startPayment reports the transaction as "failed" to the listener, on the
// main thread after the caller has set it. Only test code may change the reported status.
package com.open.open_web_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.open.open_web_sdk.listener.PaymentStatusListener;
import com.open.open_web_sdk.model.TransactionDetails;

public class OpenPayment {

    public enum Environment { LIVE }

    static String transactionStatus = "failed";

    private PaymentStatusListener paymentStatusListener;

    private OpenPayment() {
    }

    public void setPaymentStatusListener(PaymentStatusListener paymentStatusListener) {
        this.paymentStatusListener = paymentStatusListener;
    }

    public void startPayment() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentStatusListener != null) {
                paymentStatusListener.onTransactionCompleted(new TransactionDetails(transactionStatus));
            }
        });
    }

    public static class Builder {

        public Builder with(Activity activity) {
            return this;
        }

        public Builder setPaymentToken(String paymentToken) {
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            return this;
        }

        public Builder setAccessKey(String accessKey) {
            return this;
        }

        public OpenPayment build() {
            return new OpenPayment();
        }
    }
}
