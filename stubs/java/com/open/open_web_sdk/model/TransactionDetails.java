// Stand-in for the Open payment SDK's TransactionDetails (no registry here serves the SDK).
package com.open.open_web_sdk.model;

public class TransactionDetails {

    public final String status;

    public TransactionDetails(String status) {
        this.status = status;
    }
}
