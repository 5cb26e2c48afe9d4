/*
 * Reports score gains and losses to the server and, on success, mirrors the change in the locally
 * stored login info. Each method makes the network call on a new background thread, then goes back
 * to the UI thread to show a toast and update the cached score. Both methods share the bSending
 * flag, which lets only one request run at a time.
 */
package com.obnerel.reader.util;

import android.app.Activity;

import com.obnerel.commonsurport.MLog;
import com.obnerel.commonsurport.util.UIUtil;
import com.obnerel.reader.bean.RLoginInfoNew;
import com.obnerel.reader.bean.RNewResult;
import com.obnerel.reader.http.NetDataUtil;

public class ScoreUtil {
    static final String TAG = ScoreUtil.class.getSimpleName();
    /**
     * Shared by addScore and nativeScore. While it is set, calls to either method are dropped, not
     * queued. The caller sets it and the UI thread clears it.
     */
    static volatile boolean bSending = false;

    /**
     * 增加积分
     */
    public static void addScore(final Activity act, final int score) {
        MLog.d(TAG, "addScore()");
        // A call made while another request is running returns at once, and that score change is
        // lost rather than retried.
        if (!bSending) {
            bSending = true;
            new Thread() {
                public void run() {
                    super.run();
                    // Runs on the worker thread because NetDataUtil.addScore makes a blocking
                    // network request.
                    final RNewResult rNewResult = NetDataUtil.addScore(act, score);
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared before the result is checked, so later calls are allowed
                            // whether this request succeeded or failed.
                            bSending = false;
                            // A null result is treated as a failure: no toast is shown and the
                            // cached score is left alone.
                            if (null != rNewResult && rNewResult.resultStatus) {
                                MLog.d(TAG, "addScore() true");
                                UIUtil.showToast(act, "积分+" + score);
                                RLoginInfoNew.LoginInfoNew loginInfoNew = LoginInfoUtilNew.getUserInfo(act);
                                if (null != loginInfoNew) {
                                    // Adds the same amount the server accepted; for example, a
                                    // stored 100 with score 5 becomes 105 and is saved.
                                    loginInfoNew.score = loginInfoNew.score + score;
                                    LoginInfoUtilNew.saveUserInfo(act, loginInfoNew);
                                    MLog.d(TAG, "addScore() saveUserInfo");
                                }
                            }
                        }
                    });
                }
            }.start();
        }
    }

    /**
     * 降低积分
     */
    public static void nativeScore(final Activity act, final int score) {
        // Works like addScore, but calls NetDataUtil.nativeScore and subtracts the amount from the
        // cached score.
        if (!bSending){
            bSending = true;
            new Thread(){
                public void run(){
                    super.run();
                    final RNewResult rNewResult = NetDataUtil.nativeScore(act,score);
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bSending = false;
                            if (rNewResult.resultStatus) {
                                UIUtil.showToast(act,"积分-"+score);
                                RLoginInfoNew.LoginInfoNew loginInfoNew = LoginInfoUtilNew.getUserInfo(act);
                                if (null != loginInfoNew) {
                                    // For example, a stored 100 with score 5 becomes 95 before it
                                    // is saved.
                                    loginInfoNew.score = loginInfoNew.score - score;
                                    LoginInfoUtilNew.saveUserInfo(act, loginInfoNew);
                                }
                            }
                        }
                    });
                }
            }.start();
        }
    }
}
