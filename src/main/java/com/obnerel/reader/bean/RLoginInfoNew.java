/*
 * Outer holder for LoginInfoNew, which holds the saved user's uid and score.
 */
package com.obnerel.reader.bean;

public class RLoginInfoNew {

    public static class LoginInfoNew {
        public String uid;
        public int score;
    }
}
