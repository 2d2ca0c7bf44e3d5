// Stand-in for the YLH SDK, for building and testing this library; not the SDK itself.
package com.qq.e.comm.util;

/**
 * Why a load failed: a code and a message.
 */
public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }
}
