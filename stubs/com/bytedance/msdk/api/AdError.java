// Stand-in for the GroMore SDK: an error that a callback reports. Plain code, not the SDK itself.
package com.bytedance.msdk.api;

/**
 * An error code and its message.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
