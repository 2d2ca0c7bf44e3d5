// Stand-in for the TopOn SDK, for building and testing this library; not the SDK itself.
package com.anythink.core.api;

/**
 * Why a load failed: a code and a message.
 */
public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
