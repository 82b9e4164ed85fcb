/*
 * Callbacks a presenter uses for connectivity checks, progress display and error reporting.
 */
package com.bridevia.sipparentapp.BaseClasses;

public interface BaseView {

    void responseValidateError();

    void showProgressBar();

    void hideProgressBar();

    boolean checkInternet();

    void responseError(Throwable t);

}
