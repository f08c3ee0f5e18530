package com.tendcloud.tenddata;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's virtual currency events: logs each call.
 */
public class TDGAVirtualCurrency {
    public static void onReward(double virtualCurrencyAmount, String reason) {
        Log.i(TalkingDataGA.TAG, "onReward " + virtualCurrencyAmount + " " + reason);
    }
}
