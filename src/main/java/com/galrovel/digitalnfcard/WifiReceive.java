/*
 * Receives a card over Wi-Fi. A background thread listens on TCP port 8080, reads one
 * length-prefixed UTF string, splits it on ';' and opens ReceivedCardActivity with the parts.
 * Meanwhile a non-cancelable dialog shows the given IP address. The dialog is shown and the
 * listener torn down through messages to handler: RECEIVING shows the dialog, and FINISHED
 * dismisses it and stops the listener. Both fields are nulled on FINISHED, so repeated FINISHED
 * messages do nothing and the next initiateWifiReceive builds a fresh listener and dialog.
 */
package com.galrovel.digitalnfcard;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;

public class WifiReceive
{
    /**
     * Set by initiateWifiReceive and cleared by the FINISHED case. While it is non-null, further
     * initiate calls reuse the running listener instead of opening a second socket on the same
     * port.
     */
    WifiReceiver wifiReceiver;
    /**
     * Cleared on FINISHED so the next session inflates a new dialog showing the new ipAddress,
     * since the address text is only set when the dialog is built.
     */
    AlertDialog receiveWifiDialog;

    final int WIFI_STATE_RECEIVING = 1;
    final int WIFI_STATE_FINISHED = 2;

    /**
     * Handler(Callback) binds to the looper of the thread that creates this object, so dialog and
     * stop work run there even when the listener thread sends the message.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case WIFI_STATE_RECEIVING:
                {
                    if(receiveWifiDialog != null) {
                        receiveWifiDialog.show();
                    }
                    break;
                }
                case WIFI_STATE_FINISHED:
                {
                    if(receiveWifiDialog != null) {
                        receiveWifiDialog.dismiss();
                        receiveWifiDialog = null;
                    }
                    // Runs for each FINISHED, including the ones the listener sends itself. Once
                    // the field is nulled, later FINISHED messages skip this block.
                    if(wifiReceiver != null) {
                        wifiReceiver.stopReceiver();
                        wifiReceiver = null;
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

    void initiateWifiReceive(Context context, String ipAddress)
    {
        if(wifiReceiver == null) {
            wifiReceiver = new WifiReceiver(context);
            wifiReceiver.startReceiver();
            wifiReceiver.start();
        }
        if(receiveWifiDialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_wifi_receive, null);
            receiveWifiDialog = new MaterialAlertDialogBuilder(context)
                    .setView(dialogView).setTitle(context.getResources().getString(R.string.wifi_transfer))
                    .setCancelable(false)
                    .create();

            ((TextView) dialogView.findViewById(R.id.dialog_text_wifi_value)).setText(ipAddress);

            MaterialButton cancelButton = dialogView.findViewById(R.id.dialog_wifi_receive_button_cancel);
            cancelButton.setOnClickListener((View v) -> {
                Message stopReceive = Message.obtain();
                stopReceive.what = WIFI_STATE_FINISHED;
                handler.sendMessage(stopReceive);
            });
        }

        // Sent even when the dialog already exists, so a repeat call shows it again.
        Message showDialog = Message.obtain();
        showDialog.what = WIFI_STATE_RECEIVING;
        handler.sendMessage(showDialog);
    }

    void stopWiFiReceive()
    {
        Message stopReceive = Message.obtain();
        stopReceive.what = WIFI_STATE_FINISHED;
        handler.sendMessage(stopReceive);
    }


    public class WifiReceiver extends Thread {
        private ServerSocket serverSocket;
        /**
         * Volatile because stopReceiver writes it from the handler's thread while run reads it on
         * this thread.
         */
        private volatile boolean isRunning = true;
        Context context;

        public WifiReceiver(Context context)
        {
            super();
            this.context = context;
        }

        @Override
        public void run()
        {
            // A stop that lands before run begins makes the thread exit without binding the port
            // and without sending FINISHED.
            if (isInterrupted()) {
                return;
            }
            // The socket is closed when run ends, also when Cancel came before it was made
            try (ServerSocket listeningSocket = serverSocket = new ServerSocket(8080)) {
                while (isRunning) {
                    // Blocks until a sender connects. When stopReceiver closes the socket, this
                    // throws, and the loop ends through the catch.
                    Socket clientSocket = serverSocket.accept();
                    String message;
                    // Closing the stream closes the client's socket too
                    try (DataInputStream dataInputStream = new DataInputStream(clientSocket.getInputStream())) {
                        // readUTF reads a two-byte length and then that many bytes of modified
                        // UTF-8, matching writeUTF on the sending side. A stream that ends early
                        // throws an IOException.
                        message = dataInputStream.readUTF();
                    }

                    if (message.length() > 0) {
                        String[] finalMessage = message.split(";");
                        ArrayList<String> receivedDataValue = new ArrayList<>();
                        receivedDataValue.addAll(Arrays.asList(finalMessage));

                        Intent receivedCardIntent = new Intent(context, ReceivedCardActivity.class);
                        // The flag lets startActivity work when context is not an Activity, such
                        // as an application context.
                        receivedCardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        receivedCardIntent.putExtra("ARRAY_LIST", receivedDataValue);
                        context.startActivity(receivedCardIntent);

                    } else {
                        // Toasts must be shown from a thread with a looper
                        new Handler(Looper.getMainLooper()).post(() ->
                                Toast.makeText(context, context.getResources().getString(R.string.text_empty_package), Toast.LENGTH_LONG).show());
                    }
                    // After one card the listener asks to be stopped. The loop only ends once that
                    // stop sets isRunning to false or closes the socket.
                    Message stopReceive = Message.obtain();
                    stopReceive.what = WIFI_STATE_FINISHED;
                    handler.sendMessage(stopReceive);
                }
            } catch (IOException e) {
                // A stop closes the socket on purpose; any other failure is told to the user
                if (isRunning) {
                    new Handler(Looper.getMainLooper()).post(() ->
                            Toast.makeText(context, context.getResources().getString(R.string.connection_failed), Toast.LENGTH_LONG).show());
                }
            } finally {
                // Also sent after a failure so the dialog closes. A second FINISHED after the one
                // in the loop finds both fields null and does nothing.
                Message stopReceive = Message.obtain();
                stopReceive.what = WIFI_STATE_FINISHED;
                handler.sendMessage(stopReceive);
            }
        }

        /**
         * interrupt() does not wake a blocked accept(); closing the socket does, which is why run
         * stores it in the shared field.
         */
        public void stopReceiver() {
            isRunning = false;
            interrupt();

            if (serverSocket != null) {
                try {
                    Thread.sleep(1000);
                    serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    try {
                        // If the first close failed, one more attempt is made; the field is nulled
                        // either way.
                        serverSocket.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    serverSocket = null;
                }
            }
        }

        public void startReceiver() {
            // Called before start(); the flag already begins true, so this only resets it.
            isRunning = true;
        }
    }
}
