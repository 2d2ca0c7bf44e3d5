// Stand-in for the DoNews SDK, for building and testing this library; not the SDK itself.
package com.donews.ads.mediation.v2.framework.bean;

import android.view.ViewGroup;

/**
 * One ad request. The stand-in uses the position id and the container view; it accepts the other
 * settings and ignores them.
 */
public class DoNewsAD {

    private final String positionId;
    private final ViewGroup view;

    private DoNewsAD(Builder builder) {
        positionId = builder.positionId;
        view = builder.view;
    }

    public String getPositionId() {
        return positionId;
    }

    /** The container that splash and banner ads are shown in. */
    public ViewGroup getView() {
        return view;
    }

    public static class Builder {
        private String positionId;
        private ViewGroup view;

        public Builder setPositionId(String positionId) {
            this.positionId = positionId;
            return this;
        }

        public Builder setView(ViewGroup view) {
            this.view = view;
            return this;
        }

        public Builder setExpressViewWidth(float widthDp) {
            return this;
        }

        public Builder setExpressViewHeight(float heightDp) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setTimeOut(int timeoutMillis) {
            return this;
        }

        public DoNewsAD build() {
            return new DoNewsAD(this);
        }
    }
}
