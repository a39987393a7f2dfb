// Plain stand-in for an Audience Network ad error; the stand-in ads never fail.
package com.facebook.ads;

/**
 * Has no error code, unlike the real AdError.
 */
public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
