// Stand-in for the YLH SDK, for building and testing this library; not the SDK itself.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/**
 * Rewarded video: a load reports onADLoad or onError; a show reports onADShow, onADExpose,
 * onReward, onVideoComplete, then onADClose. The same instance can load again.
 */
public class RewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        final AdError error = GDTAdSdk.loadError(posId);
        handler.post(() -> {
            if (error != null) {
                listener.onError(error);
                return;
            }
            shown = false;
            listener.onADLoad();
        });
    }

    /** True once the loaded ad has been shown. */
    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        shown = true;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
            listener.onADClose();
        });
    }

    public String getECPMLevel() {
        return String.valueOf(GDTAdSdk.ecpm);
    }
}
