/*
 * Base reply type. Every other reply extends it, so any response can be checked for status and
 * code before its data is read.
 */
package com.kalyankuber.alpha.eegfghjk;

/** The plain server reply: status ("success" or "failure"), code ("505" for an unknown token) and message. */
public class DataMain {
    private String status, code, message;

    public String getStatus() { return status; }

    public String getCode() { return code; }

    public String getMessage() { return message; }
}
