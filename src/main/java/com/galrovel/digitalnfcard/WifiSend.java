/*
 * Sends a card over Wi-Fi. A dialog takes the receiver's IP, and each Send press starts a thread
 * that connects to port 8080 there, writes the card with writeUTF and closes the connection.
 * Showing and dismissing the dialog go through handler messages, and FINISHED also stops the
 * sender. The dialog is built once and kept, so a later initiateWifiSend only swaps messageToSend
 * and shows it again.
 */
package com.galrovel.digitalnfcard;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class WifiSend
{
    /**
     * Replaced on each Send press; FINISHED stops and clears it.
     */
    WifiSender wifiSender;
    AlertDialog scanViaWifiDialog;
    // The card of the latest call; the Send button, built once, reads it when pressed
    String messageToSend;

    final int WIFI_STATE_SENDING = 1;
    final int WIFI_STATE_FINISHED = 2;

    /**
     * Bound to the looper of the constructing thread, so dialog calls from the sender thread are
     * handed over here.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case WIFI_STATE_SENDING:
                {
                    if(scanViaWifiDialog != null) {
                        scanViaWifiDialog.show();
                    }
                    break;
                }
                case WIFI_STATE_FINISHED:
                {
                    // Unlike on the receive side, the dialog is kept, so when it is reopened it
                    // still holds the last typed IP.
                    if(scanViaWifiDialog != null) {
                        scanViaWifiDialog.dismiss();
                    }
                    if(wifiSender != null) {
                        wifiSender.stopSender();
                        wifiSender = null;
                    }
                    break;
                }
                default:
                {
                    break;
                }
            }
            return false;
        }
    });

    void initiateWifiSend(Context context, String message)
    {
        messageToSend = message;
        if(scanViaWifiDialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wifi_server, null);
            scanViaWifiDialog = new MaterialAlertDialogBuilder(context)
                    .setTitle(context.getResources().getString(R.string.send_via_wifi))
                    .setView(dialogView)
                    .setCancelable(false).create();

            MaterialButton cancelBtn = dialogView.findViewById(R.id.dialog_wifi_cancel);
            MaterialButton sendBtn = dialogView.findViewById(R.id.dialog_wifi_send);

            cancelBtn.setOnClickListener((View v) -> {
                Message stopSend = Message.obtain();
                stopSend.what = WIFI_STATE_FINISHED;
                handler.sendMessage(stopSend);
            });

            sendBtn.setOnClickListener((View v) -> {
                EditText inputEditTextIp = dialogView.findViewById(R.id.dialog_wifi_input_ip);
                String ipAddress = inputEditTextIp.getText().toString().trim();
                if(ipAddress.length() > 6) {
                    // Each press starts a new thread carrying the card that is current at press
                    // time.
                    wifiSender = new WifiSender(context, ipAddress, messageToSend);
                    wifiSender.start();
                } else {
                    inputEditTextIp.setError(context.getResources().getString(R.string.error_invalid_ip));
                }
            });
        }

        Message showWifiSendDialog = Message.obtain();
        showWifiSendDialog.what = WIFI_STATE_SENDING;
        handler.sendMessage(showWifiSendDialog);
    }

    void stopWifiSend()
    {
        Message stopSend = Message.obtain();
        stopSend.what = WIFI_STATE_FINISHED;
        handler.sendMessage(stopSend);
    }

    public class WifiSender extends Thread
    {
        private String ipAddress;
        private String message;
        /**
         * Volatile since stopSender may run on the handler's thread while run reads the flag here.
         */
        private volatile boolean isRunning = true;
        /**
         * Must be an Activity, because run casts it to post toasts with runOnUiThread.
         */
        private Context context;

        public WifiSender(Context context, String ipAddress, String message) {
            super();
            this.ipAddress = ipAddress;
            this.message = message;
            this.context = context;
        }

        @Override
        public void run()
        {
            try {
                // The body runs at most once: a successful pass calls stopSender, and any
                // IOException leaves the loop.
                while (isRunning) {
                    // The name is resolved on this thread. An unknown host throws
                    // UnknownHostException, which is an IOException.
                    InetAddress serverIpAddress = InetAddress.getByName(ipAddress);
                    Socket socket = new Socket(serverIpAddress, 8080);
                    // Closing the stream closes the socket too, also when the write fails
                    try (DataOutputStream dataOutputStream = new DataOutputStream(socket.getOutputStream())) {
                        // writeUTF sends a two-byte length and then modified UTF-8, the form
                        // readUTF expects on the receiving side. A card over 65535 encoded bytes
                        // throws UTFDataFormatException.
                        dataOutputStream.writeUTF(message);
                        dataOutputStream.flush();
                    }
                    socket.close();

                    ((Activity) context).runOnUiThread(() -> {
                        Toast.makeText(context, context.getResources().getString(R.string.card_sent_to_address), Toast.LENGTH_LONG).show();
                    });

                    // Only the success path sends FINISHED, so the dialog closes only after a
                    // delivered card.
                    Message stopSend = Message.obtain();
                    stopSend.what = WIFI_STATE_FINISHED;
                    handler.sendMessage(stopSend);

                    stopSender();
                }
            }
            catch (IOException e) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,
                                context.getResources().getString(R.string.error_failed_send_card),
                                Toast.LENGTH_LONG).show();
                    }
                });
                e.printStackTrace();
            } finally {
                // Running this again after success is harmless; it only clears the flag and
                // interrupts this thread once more.
                stopSender();
            }
        }

        /**
         * Neither the flag nor interrupt() cuts off a blocked connect or write; they only keep the
         * loop from running again.
         */
        public void stopSender() {
            isRunning = false;
            interrupt();
        }
    }
}
