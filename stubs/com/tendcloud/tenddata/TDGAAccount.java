/*
 * Each call only writes a log line and the account lives in memory, unlike TalkingData, which
 * reports account data to its servers.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's player account: logs each call.
 */
public class TDGAAccount {
    private static TDGAAccount sAccount;

    private final String mAccountId;

    private TDGAAccount(String accountId) {
        mAccountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
        sAccount = new TDGAAccount(accountId);
        return sAccount;
    }

    /**
     * The account set last, or an anonymous one before any.
     */
    public static TDGAAccount getTDGAccount(Context context) {
        if (sAccount == null) {
            sAccount = new TDGAAccount("");
        }
        return sAccount;
    }

    public void setAccountType(AccountType accountType) {
        Log.i(TalkingDataGA.TAG, "setAccountType " + mAccountId + " " + accountType);
    }

    public void setAccountName(String accountName) {
        Log.i(TalkingDataGA.TAG, "setAccountName " + mAccountId + " " + accountName);
    }

    public void setGender(Gender gender) {
        Log.i(TalkingDataGA.TAG, "setGender " + mAccountId + " " + gender);
    }

    public void setAge(int age) {
        Log.i(TalkingDataGA.TAG, "setAge " + mAccountId + " " + age);
    }

    public void setLevel(int level) {
        Log.i(TalkingDataGA.TAG, "setLevel " + mAccountId + " " + level);
    }

    public enum AccountType {
        ANONYMOUS, QQ, WEIXIN
    }

    public enum Gender {
        FEMALE, MALE
    }
}
