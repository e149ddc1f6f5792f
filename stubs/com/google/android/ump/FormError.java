// Stand-in for Google UMP's FormError (the User Messaging Platform is an AAR): the error code and
// message of a failed consent info update or consent form.
package com.google.android.ump;

public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
