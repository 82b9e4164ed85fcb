package com.open.open_web_sdk;

/** Test code only: makes the Open SDK stand-in report its transactions as paid, or as failed again. */
public final class PaidSdk {

    private PaidSdk() {
    }

    public static void pay(boolean paid) {
        OpenPayment.transactionStatus = paid ? "success" : "failed";
    }
}
