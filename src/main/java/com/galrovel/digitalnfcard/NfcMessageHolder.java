/*
 * Holds one process-wide static string for HCE to send; it starts empty and clearMessage resets it
 * to empty.
 */
package com.galrovel.digitalnfcard;

public class NfcMessageHolder {

    // Meldingen som sendes ut over HCE
    private static String message = "";

    public static void setMessage(String msg) {
        message = msg;
    }

    public static String getMessage() {
        return message;
    }

    public static void clearMessage() {
        message = "";
    }
}
