/*
 * Sends the saved user's points to the server as a GET to one of two actions, and parses the JSON
 * reply into RNewResult.
 */
package com.obnerel.reader.http;

import android.content.Context;

import com.obnerel.commonsurport.http.HttpDoRequest;
import com.obnerel.commonsurport.json.JSONUtils;
import com.obnerel.reader.bean.RLoginInfoNew;
import com.obnerel.reader.bean.RNewResult;
import com.obnerel.reader.util.LoginInfoUtilNew;
import com.sybera.update.BiQuUpdateInfoGetter;

import java.util.HashMap;

public class NetDataUtil {

    public static RNewResult addScore(Context context, int score) {
        return sendScore(context, "/discuz/addScore.action", score);
    }

    public static RNewResult nativeScore(Context context, int score) {
        return sendScore(context, "/discuz/nativeScore.action", score);
    }

    /** Never null: with no user or no answer, resultStatus is false. */
    private static RNewResult sendScore(Context context, String action, int score) {
        RLoginInfoNew.LoginInfoNew loginInfoNew = LoginInfoUtilNew.getUserInfo(context);
        RNewResult rNewResult = null;
        // Without a saved user, no request goes out. With one, for example uid u1 and score 5, the
        // call is HOST_NEW + action + ?uid=u1&score=5, with the pairs in map order.
        if (null != loginInfoNew) {
            HashMap<String, String> paramsMap = new HashMap<String, String>();
            paramsMap.put("uid", loginInfoNew.uid);
            paramsMap.put("score", score + "");
            // Blocks on the network, so callers must stay off the main thread, where Android
            // refuses network calls.
            String result = HttpDoRequest.getInstance(context).doGetRequest(BiQuUpdateInfoGetter.HOST_NEW + action, paramsMap);
            rNewResult = JSONUtils.fromJson(result, RNewResult.class);
        }
        return null != rNewResult ? rNewResult : new RNewResult();
    }
}
