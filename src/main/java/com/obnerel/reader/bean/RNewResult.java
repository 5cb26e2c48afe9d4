/*
 * Reply flag from the server; resultStatus stays false unless the JSON sets it.
 */
package com.obnerel.reader.bean;

public class RNewResult {
    public boolean resultStatus;
}
