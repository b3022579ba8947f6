package com.galrovel.digitalnfcard;

import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Answers every command APDU with the current NfcMessageHolder text, whatever the command
 * contains.
 */
public class MyHostApduService extends HostApduService {

    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        String message = NfcMessageHolder.getMessage();
        // An empty message counts as nothing to send and gets the error status instead of an empty
        // payload.
        if (message == null || message.isEmpty()) {
            return new byte[]{0x6F, 0x00}; // feilstatus
        }

        // Konverter streng til byte array
        byte[] messageBytes = message.getBytes(StandardCharsets.UTF_8);

        // Legg til status suffiks for OK
        // 0x90 0x00 = OK, vanlig status for vellykket respons
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // The reply is the UTF-8 payload followed by status 90 00. For "Hi" the reply is 48 69
            // 90 00.
            outputStream.write(messageBytes);
            outputStream.write(0x90);
            outputStream.write(0x00);
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[]{0x6F, 0x00}; // hvis noe feiler med byte array
        }

        return outputStream.toByteArray();
    }

    @Override
    public void onDeactivated(int reason) {
        Log.d("HCE", "Deactivated: " + reason);
    }
}
