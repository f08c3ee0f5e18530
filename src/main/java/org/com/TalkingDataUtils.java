/*
 * Static wrapper over the TalkingData game analytics SDK: init must run before the other calls, as
 * FeedPigApp does at startup. The other methods turn plain parameters or a JSON string into
 * account, virtual currency, item, mission and custom-event calls.
 */
package org.com;

import android.content.Context;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class TalkingDataUtils {


    /**
     * 初始化
     */
    public static void init(Context context) {
        TalkingDataGA.init(context, "YOUR_TALKINGDATA_APP_ID", "qudao");
    }

    /**
     * 用户登录后设置账号信息
     */
    public static void setAccount(Context activity, String json) {
        // Missing fields fall back to optString's empty string and optInt's 0, so an absent
        // loginType counts as anonymous and an absent gender as female; for
        // {"uid":"42","loginType":2,"gender":1} the account gets type WEIXIN, gender MALE and age
        // 0.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String uid = jsonObject.optString("uid");
            String username = jsonObject.optString("username");
            int loginType = jsonObject.optInt("loginType");
            int gender = jsonObject.optInt("gender");
            int age = jsonObject.optInt("age");

            TDGAAccount account = TDGAAccount.setAccount(uid);
            // Login types other than 0, 1 and 2 leave the account type unset.
            if (loginType == 0) {
                account.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
            } else if (loginType == 1) {
                account.setAccountType(TDGAAccount.AccountType.QQ);
            } else if (loginType == 2) {
                account.setAccountType(TDGAAccount.AccountType.WEIXIN);
            }
            account.setAccountName(username);
            if (gender == 0) {
                account.setGender(TDGAAccount.Gender.FEMALE);
            } else {
                account.setGender(TDGAAccount.Gender.MALE);
            }
            account.setAge(age);
        } catch (Exception e) {
            // Parsing happens before TDGAAccount.setAccount, so malformed JSON sets no account at
            // all and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * 给某个用户设置等级信息
     */
    public static void setLevel(Context activity, int level) {
        TDGAAccount account = TDGAAccount.getTDGAccount(activity);
        account.setLevel(level);
    }

    /**
     * 虚拟奖励事件
     * 游戏中给玩家的奖励，比如赠送金币
     */
    public static void onReward(double coins, String reason) {
        TDGAVirtualCurrency.onReward(coins, reason);
    }

    /**
     * 道具购买事件
     * 当玩家使用当前货币购买道具时，需要记录此道具购买事件
     */
    public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
    }

    /**
     * 道具使用事件
     * 当玩家使用道具的时候记录此道具使用事件
     */
    public static void onUse(String item, int itemNumber) {
        TDGAItem.onUse(item, itemNumber);
    }

    /**
     * 任务开始事件
     */
    public static void onBegin(String missionId) {
        TDGAMission.onBegin(missionId);
    }

    /**
     * 任务成功完成事件
     */
    public static void onCompleted(String missionId) {
        TDGAMission.onCompleted(missionId);
    }

    /**
     * 任务失败事件
     */
    public static void onFailed(String missionId, String cause) {
        TDGAMission.onFailed(missionId, cause);
    }

    /**
     * 自定义事件
     */
    public static void onEvent(String eventId, String json) {
        try {
            // isBlank treats null, empty and whitespace-only strings alike, so such events are
            // sent without parameters.
            if (!TextUtils.isBlank(json)) {
                JSONObject jsonObject = new JSONObject(json);
                Map<String, Object> objectMap = new HashMap<>();
                // Copies each top-level key as is: {"level":3,"mode":"hard"} becomes level=3,
                // mode=hard, while nested objects or arrays stay as JSONObject or JSONArray
                // values.
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    objectMap.put(key, jsonObject.opt(key));
                }
                TalkingDataGA.onEvent(eventId, objectMap);
            } else {
                TalkingDataGA.onEvent(eventId);
            }
        } catch (Exception e) {
            // A malformed non-blank json drops the whole event, because the parse fails before
            // either onEvent call.
            e.printStackTrace();
        }
    }
}
