/*
 * Runs a Bluetooth RFCOMM transfer of a card, held as a list of strings, between two devices. The
 * sender scans for nearby devices, picks one from a dialog and connects as a client; the receiver
 * listens as a server on the same service UUID. Each connection is served by a reader thread that
 * posts state changes and received bytes to a main-thread Handler. That Handler updates the
 * progress dialog, the ongoing notification and the active-connection banner, and sends any
 * pending card once a connection is ready. stopBtSession tears a session down and must run before
 * a new client or server is created, since it stops and clears whatever workers are still
 * referenced.
 */
package com.galrovel.digitalnfcard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/**
 * Holds all session state for one screen: the scan and progress dialogs, the three worker threads
 * and the flags that the Handler and the workers share across threads.
 */
@SuppressLint("SetTextI18n")
public class BluetoothFunctions{

    /**
     * Used by the Handler and other helpers to read resources and to post and cancel the
     * notification.
     */
    Context context;
    BluetoothAdapter btAdapter;
    /**
     * Banner that is visible while a connection is active; it may be null, and every use checks
     * for that.
     */
    LinearLayout activeBtLayout;
    /**
     * Null whenever no progress dialog exists; showBTSendReceiveProgressDialog builds it lazily,
     * and each path that dismisses it resets it to null so the next call rebuilds it.
     */
    AlertDialog sendBtProgressDialog;
    View progressDialogLayout;
    ProgressBar sendReceiveProgressBar;
    MaterialButton buttonKeepConnection, cancelSendButton;
    TextView textSendReceiveProgress;
    /**
     * Backs the scan list and is recreated for each scan dialog; the broadcast receiver calls
     * notifyDataSetChanged on it when a device is found.
     */
    ArrayAdapter<String> arrayAdapterDevices;
    BroadcastReceiver broadcastReceiver;
    ServerClass serverClass;
    ClientClass clientClass;
    SendReceive sendReceive;
    /**
     * The two request codes let the activity's permission result callback tell the location
     * request apart from the Android 12 Bluetooth request.
     */
    private final int PERMISSION_REQUEST_CODE_LOCATION = 0;
    private final int PERMISSION_REQUEST_CODE_BLUETOOTH_CONNECT = 1;
    /**
     * Card waiting to be written once a connection reports BT_STATE_READY_TO_SEND; stopBtSession
     * clears it.
     */
    private ArrayList<String> pendingMessagesToSendArray = new ArrayList<>();
    /**
     * Elements of the last card received; it is cleared before each decode, so it only ever holds
     * one card.
     */
    private final ArrayList<String> messagesReceivedArray = new ArrayList<>();
    /**
     * Values of Message.what, posted by the worker threads and dispatched by the switch in
     * handler.
     */
    final int BT_STATE_LISTENING = 1;
    final int BT_STATE_CONNECTING = 2;
    final int BT_STATE_CONNECTED = 3;
    final int BT_STATE_CONNECTION_FAILED = 4;
    final int BT_STATE_MESSAGE_RECEIVED = 5;
    final int BT_STATE_READY_TO_SEND = 6;
    final int BT_STATE_DISCONNECTED = 7;
    /**
     * Shared service UUID: the server registers its listening socket under it and the client
     * connects to the record with the same value, so both sides must use an identical string.
     */
    private final UUID MY_UUID = UUID.fromString("8af145d8-94e0-11e9-bc42-526af7764f64");
    /**
     * btOutboundConnection is true when this device connected as the client and picks the
     * keep-connection UI; btSocketConnected stops the accept loop from reposting LISTENING;
     * btReadyToSend and btReadyToReceive gate writing and decoding.
     */
    boolean btOutboundConnection = false, btReadyToSend = false, btReadyToReceive = false, btConnected = false, btSocketConnected = false, btShouldResetData = true;

    public BluetoothFunctions(Context context, BluetoothAdapter btAdapter, LinearLayout activeBtLayout) {
        this.context = context;
        this.btAdapter = btAdapter;
        this.activeBtLayout = activeBtLayout;
    }

    /**
     * Below Android 12 (API 31), discovery depends on both coarse and fine location; from 12
     * onward it depends on BLUETOOTH_CONNECT and BLUETOOTH_SCAN, so the check returns true only
     * when both permissions of the matching pair are granted.
     */
    boolean checkBTPermissions(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return checkPermissionLocation(context) && checkPermissionLocationFine(context);
        } else {
            return (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Requests the Android 12 pair; requestBtPermissionLegacy is the counterpart for older
     * versions, and the caller chooses which one to use.
     */
    void requestBtPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN},
                PERMISSION_REQUEST_CODE_BLUETOOTH_CONNECT);
    }

    void requestBtPermissionLegacy(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                PERMISSION_REQUEST_CODE_LOCATION);
    }

    private boolean checkPermissionLocation(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private boolean checkPermissionLocationFine(Context context) {
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    // Start scanning for nearby devices and let the user pick one to send to
    @SuppressLint("MissingPermission")
    void prepareToSendBluetooth(Context context, ArrayList<String> dataToSend) {
        // With no connection, a scan dialog is shown and the transfer starts once a device is
        // picked. On an existing connection that is ready to send, the card is written directly.
        // When a connection exists but is not yet ready, nothing happens.
        if (!btConnected) {
            View scanViaBtDialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_bluetooth_scan, null);
            AlertDialog scanViaBtDialog = new MaterialAlertDialogBuilder(context).setTitle(context.getResources().getString(R.string.bluetooth_transfer)).setView(scanViaBtDialogLayout).setCancelable(false).create();
            Handler handler = new Handler();
            ArrayList<BluetoothDevice> devicesArray = new ArrayList<>();
            ArrayList<String> devicesListScan = new ArrayList<>();
            ListView listScanDevices = scanViaBtDialogLayout.findViewById(R.id.list_scan);
            MaterialButton cancelScan = scanViaBtDialogLayout.findViewById(R.id.dialog_button_cancel);
            MaterialButton refreshScan = scanViaBtDialogLayout.findViewById(R.id.dialog_button_refresh);
            // Cancel unregisters the receiver registered below. That works only because the dialog
            // can be closed only after this method has registered it.
            cancelScan.setOnClickListener(v -> {
                stopBtSession();
                context.unregisterReceiver(broadcastReceiver);
                scanViaBtDialog.dismiss();
            });
            // Refresh empties both lists together and restarts discovery and the status text
            // polling on the same dialog.
            refreshScan.setOnClickListener(v -> {
                devicesListScan.clear();
                devicesArray.clear();
                if (arrayAdapterDevices != null) {
                    arrayAdapterDevices.notifyDataSetChanged();
                }
                startScan(btAdapter);
                handler.removeCallbacksAndMessages(null);
                manageBtScanText(handler, listScanDevices, devicesListScan, scanViaBtDialog);
            });
            scanViaBtDialog.show();

            // devicesListScan holds names and devicesArray holds devices at matching positions, so
            // the position of a tapped row selects the device; both lists must always change
            // together.
            devicesListScan.clear();
            devicesArray.clear();

            startScan(btAdapter);

            broadcastReceiver = new BroadcastReceiver() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // Only ACTION_FOUND is handled; the DISCOVERY_FINISHED broadcast is caught but
                    // left to manageBtScanText, which polls isDiscovering instead.
                    if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // BluetoothDevice equality is by hardware address, so a device reported
                        // again during the same scan is skipped. Devices that have no name or an
                        // empty name are never listed.
                        if (!devicesArray.contains(device)) {
                            if ((device != null) && (device.getName() != null) && (!device.getName().matches(""))) {
                                devicesListScan.add(device.getName());
                                devicesArray.add(device);
                            }
                            arrayAdapterDevices.notifyDataSetChanged();
                        }
                        if (devicesListScan.size() > 0) {
                            if (listScanDevices.getVisibility() == View.GONE) {
                                listScanDevices.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND); // Used when a remote device is found
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); // Used when discovery has finished
            context.registerReceiver(broadcastReceiver, intentFilter);

            arrayAdapterDevices = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, devicesListScan);
            listScanDevices.setAdapter(arrayAdapterDevices);
            manageBtScanText(handler, listScanDevices, devicesListScan, scanViaBtDialog);

            // The tap ends any leftover session, shows the progress dialog, stops listening for
            // scan results and then connects to the chosen device on a client thread.
            listScanDevices.setOnItemClickListener((parent, view, position, id) -> {
                stopBtSession();
                // This assignment must come after stopBtSession, which clears
                // pendingMessagesToSendArray. A copy is kept, so the caller's list stays intact.
                pendingMessagesToSendArray = new ArrayList<>(dataToSend);
                showBTSendReceiveProgressDialog(context);
                context.unregisterReceiver(broadcastReceiver);
                scanViaBtDialog.dismiss();
                clientClass = new ClientClass(devicesArray.get(position));
                clientClass.start();
            });
        } else if (btReadyToSend) {
            // The existing pending list is kept if it is not empty; dataToSend is still the one
            // written here.
            if (pendingMessagesToSendArray.isEmpty()) {
                pendingMessagesToSendArray = new ArrayList<>(dataToSend);
            }
            sendBtMessage(dataToSend);
        }
    }

    /**
     * Builds the transfer dialog only once per session and otherwise just shows it again. Keep
     * closes the dialog and leaves the connection open, while Cancel also ends the session; both
     * reset the field so that a later call builds a fresh dialog.
     */
    void showBTSendReceiveProgressDialog(Context context) {
        if (sendBtProgressDialog == null) {
            progressDialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_bluetooth_send, null);
            sendBtProgressDialog = new MaterialAlertDialogBuilder(context).setTitle(context.getResources().getString(R.string.bluetooth_transfer)).setView(progressDialogLayout).setCancelable(false).create();
            textSendReceiveProgress = progressDialogLayout.findViewById(R.id.dialog_text_bluetooth_send_receive);
            sendReceiveProgressBar = progressDialogLayout.findViewById(R.id.dialog_send_bluetooth_progressbar);
            buttonKeepConnection = progressDialogLayout.findViewById(R.id.dialog_send_bluetooth_button_keep);
            cancelSendButton = progressDialogLayout.findViewById(R.id.dialog_send_bluetooth_button_cancel);
            buttonKeepConnection.setOnClickListener(v -> {
                sendBtProgressDialog.dismiss();
                removeViewFromWM(progressDialogLayout);
                sendBtProgressDialog = null;
            });
            cancelSendButton.setOnClickListener(v -> {
                stopBtSession();
                sendBtProgressDialog.dismiss();
                removeViewFromWM(progressDialogLayout);
                sendBtProgressDialog = null;
            });
            sendBtProgressDialog.show();
        } else if (!sendBtProgressDialog.isShowing()) {
            sendBtProgressDialog.show();
        }
    }

    /**
     * First check runs 200 ms after the call. While discovery runs it shows the scanning text,
     * hides the no-devices message once a device is listed and checks again every 2000 ms. After
     * discovery ends it shows the scan-complete text and, if nothing was found, the no-devices
     * message, then stops checking. Once the dialog is closed nothing more is posted.
     */
    void manageBtScanText(Handler handler, ListView listScanDevices, ArrayList<String> devicesListScan, Dialog scanViaBtDialog) {
        if (scanViaBtDialog.isShowing()) {
            TextView scanModeText = scanViaBtDialog.findViewById(R.id.dialog_text_scanning);
            TextView messageNoDevices = scanViaBtDialog.findViewById(R.id.dialog_text_no_devices);
            String textScanning = context.getResources().getString(R.string.text_scanning);
            String textScanComplete = context.getResources().getString(R.string.scan_complete);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!btAdapter.isDiscovering()) {
                        if (scanViaBtDialog.isShowing()) {
                            if (!scanModeText.getText().equals(scanModeText)) {
                                scanModeText.setText(textScanComplete);
                            }
                            if (devicesListScan.isEmpty() && messageNoDevices != null && messageNoDevices.getVisibility() != View.VISIBLE) {
                                messageNoDevices.setVisibility(View.VISIBLE);
                                if (listScanDevices.getVisibility() == View.VISIBLE)
                                    listScanDevices.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (scanViaBtDialog.isShowing()) {
                            if (scanViaBtDialog.isShowing()) {
                                if (!scanModeText.getText().equals(textScanning))
                                    scanModeText.setText(textScanning);
                                if (!devicesListScan.isEmpty()) {
                                    if (messageNoDevices != null && messageNoDevices.getVisibility() == View.VISIBLE) {
                                        messageNoDevices.setVisibility(View.GONE);
                                        if (listScanDevices.getVisibility() != View.VISIBLE)
                                            listScanDevices.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            BluetoothFunctions.this.handler.postDelayed(this, 2000);
                        }
                    }
                }
            }, 200);
        }
    }

    // Start scan
    @SuppressLint("MissingPermission")
    void startScan(BluetoothAdapter btAdapter) {
        // Cancelling a running discovery first makes a refresh start a fresh inquiry.
        if (btAdapter.isDiscovering()) {
            btAdapter.cancelDiscovery();
        }
        btAdapter.startDiscovery();
    }

    /**
     * Joins the elements with a ';' after each one, so ["Ann", "555"] is written as "Ann;555;".
     * The receiver splits on ';', so an element must not contain ';' itself. Encoding uses the
     * platform default charset.
     */
    private void sendBtMessage(ArrayList<String> data) {
        StringBuilder dataToSend = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            dataToSend.append(data.get(i) + ";");
        }
        String finalData = dataToSend.toString();
        // Nothing is written when there is no open connection or when its reader is stopping.
        if (sendReceive != null) {
            if (!sendReceive.stop) {
                sendReceive.write(finalData.getBytes());
            }
        }
    }

    /**
     * stopBtSession must run before the new server is assigned, because it stops and clears
     * serverClass; in the other order it would stop the server that was just created.
     */
    void manageIncomingConnection(Context context) {
        showBTSendReceiveProgressDialog(context);
        stopBtSession();
        serverClass = new ServerClass();
        serverClass.start();
    }

    /**
     * Built with no Looper argument, so messages posted by the worker threads are handled on the
     * thread that constructed this object. Each state change that touches views happens here.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("SetTextI18n")
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case BT_STATE_LISTENING:
                    if (textSendReceiveProgress != null) {
                        textSendReceiveProgress.setText(context.getResources().getString(R.string.text_incoming_connection));
                        // After the listening text is shown, the scan mode is checked every
                        // second. When the device stops being discoverable and no connection has
                        // arrived, the text changes to say that no incoming connection came.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                if (btAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
                                    // A connection made meanwhile keeps its own status text
                                    if (textSendReceiveProgress != null && !btConnected)
                                        textSendReceiveProgress.setText(context.getResources().getString(R.string.text_no_incoming_connection));
                                } else {
                                    handler.postDelayed(this, 1000);
                                }
                            }
                        }, 1000);
                    }
                    break;
                case BT_STATE_CONNECTING:
                    if (textSendReceiveProgress != null)
                        textSendReceiveProgress.setText(context.getResources().getString(R.string.connecting_elipses));
                    break;
                case BT_STATE_CONNECTED:
                    // btConnected is set even when no dialog is showing. The dialog text, the
                    // notification and the banner, however, are updated only while the progress
                    // dialog is visible.
                    btShouldResetData = false;
                    btConnected = true;
                    btReadyToReceive = true;
                    if (sendBtProgressDialog != null) {
                        if (sendBtProgressDialog.isShowing()) {
                            // The client side is offered the keep-connection button so that it can
                            // send again over the same link; the server side only reports success.
                            if (btOutboundConnection) {
                                sendBtProgressDialog.setTitle(context.getResources().getString(R.string.title_keep_connection));
                                if (textSendReceiveProgress != null)
                                    textSendReceiveProgress.setText(context.getResources().getString(R.string.text_keep_connection));
                                if (buttonKeepConnection != null) {
                                    if (buttonKeepConnection.getVisibility() != View.VISIBLE) {
                                        buttonKeepConnection.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                if (textSendReceiveProgress != null)
                                    textSendReceiveProgress.setText(context.getResources().getString(R.string.connected_successfully));
                            }
                            if (sendReceiveProgressBar != null) {
                                if (sendReceiveProgressBar.getVisibility() == View.VISIBLE) {
                                    sendReceiveProgressBar.setVisibility(View.GONE);
                                }
                            }
                            controlNotification(context, false);
                            toggleActiveBtLayout(true);
                        }
                    }
                    break;
                case BT_STATE_CONNECTION_FAILED:
                    btShouldResetData = false;
                    if (textSendReceiveProgress != null)
                        textSendReceiveProgress.setText(context.getResources().getString(R.string.connection_failed));
                    if (sendReceiveProgressBar != null) {
                        if (sendReceiveProgressBar.getVisibility() == View.VISIBLE) {
                            sendReceiveProgressBar.setVisibility(View.GONE);
                        }
                    }
                    break;
                case BT_STATE_MESSAGE_RECEIVED:
                    // Bytes are ignored unless a connection has set btReadyToReceive. Splitting
                    // "Ann;555;" gives ["Ann", "555"], because String.split drops trailing empty
                    // strings. A card made only of ';' characters splits to nothing and ends in
                    // the empty-package toast.
                    if (btReadyToReceive) {
                        messagesReceivedArray.clear();
                        byte[] readBuffer = (byte[]) msg.obj;
                        // arg1 is the card's byte count, so only the card's own bytes are
                        // decoded. Both sides use the platform default charset here and
                        // in getBytes.
                        String tempMsg = new String(readBuffer, 0, msg.arg1);
                        String[] elements = tempMsg.split(";");
                        messagesReceivedArray.addAll(Arrays.asList(elements));

                        // The progress dialog is closed before the received card is shown in its
                        // own activity.
                        if (sendBtProgressDialog != null) {
                            if (sendBtProgressDialog.isShowing()) {
                                sendBtProgressDialog.dismiss();
                                removeViewFromWM(progressDialogLayout);
                                sendBtProgressDialog = null;
                            }
                        }
                        showReceivedData(context);
                    }
                    break;
                // SendReceive posts this as soon as its reader starts. On the client it writes the
                // card copied when the device was tapped; on the server the pending list was
                // cleared by stopBtSession, so it is empty.
                case BT_STATE_READY_TO_SEND:
                    btReadyToSend = true;
                    sendBtMessage(pendingMessagesToSendArray);
                    break;
                case BT_STATE_DISCONNECTED:
                    // Only the current connection's end closes the session. A connection that was
                    // stopped or replaced reports late, when a new session may already be running.
                    if (msg.obj != sendReceive) {
                        break;
                    }
                    btShouldResetData = true;
                    btReadyToReceive = false;
                    if (textSendReceiveProgress != null)
                        textSendReceiveProgress.setText(R.string.Disconnected_dot);
                    if (sendReceiveProgressBar != null) {
                        if (sendReceiveProgressBar.getVisibility() == View.VISIBLE) {
                            sendReceiveProgressBar.setVisibility(View.GONE);
                        }
                    }
                    stopBtSession();
                    controlNotification(context, true);
                    toggleActiveBtLayout(false);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after the callback.
            return false;
        }
    });

    // SERVER THREAD
    private class ServerClass extends Thread {
        private BluetoothSocket connectedSocket;
        private BluetoothServerSocket serverSocket;
        boolean stop = false;

        /**
         * When listening cannot start, serverSocket stays null and run reports a failed connection
         * at once.
         */
        ServerClass() {
            try {
                serverSocket = btAdapter.listenUsingRfcommWithServiceRecord("DigitalNFCard", MY_UUID);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("MissingPermission")
        public void run() {
            if (isInterrupted()) {
                return;
            }
            if (serverSocket == null) {
                // Listening failed, so no connection can arrive
                handler.sendEmptyMessage(BT_STATE_CONNECTION_FAILED);
                return;
            }
            // Marks this side as inbound so that the CONNECTED case shows the inbound text.
            btOutboundConnection = false;
            try {
                // accept blocks until a client connects or stopThread closes serverSocket, which
                // throws IOException and leaves the loop through closeConnection. Each new client
                // replaces the previous connection's reader, and LISTENING is posted only while no
                // socket is connected.
                while (!stop) {
                    if (!btSocketConnected) {
                        Message message = Message.obtain();
                        message.what = BT_STATE_LISTENING;
                        handler.sendMessage(message);
                    }
                    connectedSocket = serverSocket.accept();
                    if (connectedSocket != null) {
                        btSocketConnected = true;
                        handleNewConnection(connectedSocket);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                closeConnection();
            }
        }

        /**
         * Setting stop before the sockets are closed lets closeConnection tell this shutdown apart
         * from a failure and skip the DISCONNECTED message.
         */
        void stopThread() {
            stop = true;
            try {
                if (connectedSocket != null)
                    connectedSocket.close();
                if (serverSocket != null)
                    serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * CONNECTED is posted before the reader starts, so the main thread normally sets
         * btReadyToReceive before any card is decoded. stopThread on the old reader waits for it
         * to end before it is replaced.
         */
        private void handleNewConnection(BluetoothSocket socket) {
            Message message = Message.obtain();
            message.what = BT_STATE_CONNECTED;
            handler.sendMessage(message);

            if(sendReceive != null) {
                if (!sendReceive.stop) {
                    sendReceive.stopThread();
                }
            }
            sendReceive = new SendReceive(socket);
            // A new SendReceive already starts with stop false, so this call leaves it unchanged.
            sendReceive.restartThread();
            sendReceive.start();
        }

        void closeConnection() {
            btSocketConnected = false;
            if (sendReceive != null) {
                sendReceive.stopThread();
                sendReceive = null;
                // A server that failed, rather than one that was stopped, still ends the session
                // of the connection it served; this message names no connection.
                if (!stop) {
                    handler.sendEmptyMessage(BT_STATE_DISCONNECTED);
                }
            }
        }
    }
    // END OF SERVER THREAD

    // SEND RECEIVE THREAD
    private class SendReceive extends Thread {
        /**
         * One instance per connection: run reads on this thread, write is called from the caller's
         * thread, and closing happens on connectionClosingThread.
         */
        private BluetoothSocket bluetoothSocket;
        private InputStream inputStream;
        private OutputStream outputStream;
        private final Handler closeConnectionHandler;
        private HandlerThread connectionClosingThread;
        boolean stop = false;

        @SuppressLint("MissingPermission")
        public SendReceive(BluetoothSocket socket) {
            bluetoothSocket = socket;
            // A private HandlerThread lets the streams be closed off both the reader thread and
            // the thread calling stopThread. Closing the socket there is what unblocks a read that
            // is waiting.
            connectionClosingThread = new HandlerThread("ConnectionClosingThread");
            connectionClosingThread.start();
            closeConnectionHandler = new Handler(connectionClosingThread.getLooper());
            InputStream tempIn = null;
            OutputStream tempOut = null;
            // If the streams cannot be obtained they stay null, and the first read or write fails.
            try {
                tempIn = bluetoothSocket.getInputStream();
                tempOut = bluetoothSocket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            inputStream = tempIn;
            outputStream = tempOut;
        }

        public void run() {
            if (isInterrupted()) {
                return;
            }
            // Telling the Handler that the link can be written to comes before the first blocking
            // read, so a pending card is sent without waiting for the peer.
            Message message = Message.obtain();
            message.what = BT_STATE_READY_TO_SEND;
            handler.sendMessage(message);
            byte[] buffer = new byte[1024];
            int bytes;
            try {
                while (!stop) {
                    bytes = inputStream.read(buffer);
                    // A card longer than the buffer, or sent in parts, takes several reads: what
                    // follows within half a second belongs to the same card. Each card is posted
                    // in an array of its own, with its byte count in arg1, so a later read cannot
                    // overwrite it while the main thread decodes it.
                    ByteArrayOutputStream card = new ByteArrayOutputStream();
                    card.write(buffer, 0, bytes);
                    // Traced: a 1500-byte card arrives as 1024 bytes and then 476. The second part
                    // is appended and waited is reset, so the loop keeps going until 50 checks in
                    // a row, about 500 ms, find nothing more. Two cards sent within that window
                    // are therefore joined into one.
                    for (int waited = 0; waited < 500; waited += 10) {
                        if (inputStream.available() > 0) {
                            card.write(buffer, 0, inputStream.read(buffer));
                            waited = 0;
                        } else {
                            Thread.sleep(10);
                        }
                    }
                    handler.obtainMessage(BT_STATE_MESSAGE_RECEIVED, card.size(), -1, card.toByteArray()).sendToTarget();
                }
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
                closeConnection();
            }
        }

        /**
         * Order matters: stop ends the loop, the async close unblocks a waiting read, and join
         * then waits for run to return. The caller is blocked until the reader has exited.
         */
        void stopThread() {
            stop = true;
            try {
                interrupt();
                closeConnectionAsync();
                join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        void restartThread() {
            stop = false;
        }

        void write(byte[] buffer) {
            try {
                outputStream.write(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Can run twice, once on the closing thread and again from run's catch after the read
         * fails. The fields are nulled after closing, so the second call closes nothing but still
         * posts DISCONNECTED, which the Handler's identity check then skips.
         */
        void closeConnection() {
            try {
                if (inputStream != null) {
                    inputStream.close();
                    inputStream = null;
                }
                if (outputStream != null) {
                    outputStream.close();
                    outputStream = null;
                }
                if (bluetoothSocket != null) {
                    bluetoothSocket.close();
                    bluetoothSocket = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // DISCONNECTED is posted after every close, including a read failure when the remote
            // side drops, and names this connection. The handler calls stopBtSession only while
            // it is still the current one.
            handler.obtainMessage(BT_STATE_DISCONNECTED, this).sendToTarget();
            // The closing thread has done its work, so its looper is ended.
            connectionClosingThread.quitSafely();
        }

        void closeConnectionAsync() {
            closeConnectionHandler.post(this::closeConnection);
        }

    }
    // END OF SEND RECEIVE THREAD

    // CLIENT THREAD
    private class ClientClass extends Thread {
        private BluetoothDevice device;
        private BluetoothSocket socket;

        @SuppressLint("MissingPermission")
        public ClientClass(BluetoothDevice device) {
            this.device = device;
            try {
                socket = device.createRfcommSocketToServiceRecord(MY_UUID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("MissingPermission")
        public void run() {
            if (isInterrupted()) {
                return;
            }
            // Marks this side as outbound before connecting; the CONNECTED case reads the flag to
            // offer the keep-connection button.
            btOutboundConnection = true;
            try {
                // connect blocks until it succeeds or fails. CONNECTED is posted before the reader
                // is created, and the reader then posts READY_TO_SEND, which writes the pending
                // card.
                socket.connect();
                Message message = Message.obtain();
                message.what = BT_STATE_CONNECTED;
                handler.sendMessage(message);
                sendReceive = new SendReceive(socket);
                sendReceive.start();
            } catch (IOException e) {
                e.printStackTrace();
                Message message = Message.obtain();
                message.what = BT_STATE_CONNECTION_FAILED;
                handler.sendMessage(message);
            }
        }

        /**
         * Closing the socket makes a connect that is still blocked throw, which ends run through
         * its catch. The socket is nulled in every case, so a second call does nothing.
         */
        void disconnect() {
            if (socket != null) {
                try {
                    Thread.sleep(1000);
                    socket.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    socket = null;
                }
            }
        }

        /**
         * Does nothing once the thread has ended; otherwise it closes the socket, interrupts the
         * thread and waits for run to return.
         */
        public void stopThread() {
            if (isAlive()) {
                disconnect();
                interrupt();
                try {
                    join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Flags and both lists are reset first, then each worker is stopped only if it is still
     * running. When a thread is stopped its reference is cleared, so a new session starts from
     * empty state. The notification and banner are always cleared at the end.
     */
    void stopBtSession() {
        btConnected = false;
        btSocketConnected = false;
        btReadyToSend = false;
        btReadyToReceive = false;
        pendingMessagesToSendArray.clear();
        messagesReceivedArray.clear();
        if (sendReceive != null) {
            if (!sendReceive.stop) {
                sendReceive.stopThread();
                sendReceive = null;
            }
        }
        if (clientClass != null) {
            if (clientClass.isAlive()) {
                clientClass.stopThread();
                clientClass = null;
            }
        }
        if (serverClass != null) {
            if (!serverClass.stop) {
                serverClass.stopThread();
                serverClass = null;
            }
        }
        controlNotification(context, true);
        toggleActiveBtLayout(false);
    }

    /**
     * Besides the banner, the same state is mirrored into the static
     * MainActivity.activeBtConnection.
     */
    void toggleActiveBtLayout(boolean action) {
        if (action) {
            if (activeBtLayout != null) {
                if (activeBtLayout.getVisibility() != View.VISIBLE) {
                    activeBtLayout.setVisibility(View.VISIBLE);
                }
            }
            MainActivity.activeBtConnection = true;
        } else {
            if (activeBtLayout != null) {
                if (activeBtLayout.getVisibility() != View.GONE) {
                    activeBtLayout.setVisibility(View.GONE);
                }
            }
            MainActivity.activeBtConnection = false;
        }
    }

    // Shows (startStop == false) or cancels (startStop == true) the ongoing active connection notification
    @SuppressLint("MissingPermission")
    void controlNotification(Context context, boolean startStop) {
        // On Android 13 and later, without POST_NOTIFICATIONS, the method neither shows nor
        // cancels anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            String channelId = "com.galrovel.digitalnfcard.active_bluetooth_connection";
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!startStop) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = "Digital NFCard Bluetooth Transfer";
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    // Creating a channel that already exists does not fail, so doing it on every
                    // show is allowed. Below Android 8 the compat builder is used, and the channel
                    // id is not used there.
                    NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(mChannel);
                        Notification.Builder notificationBuilder = new Notification.Builder(context, channelId);
                        notificationBuilder.setContentTitle(context.getString(R.string.active_bluetooth_connection))
                                .setContentText(context.getString(R.string.text_active_bluetooth_connection))
                                .setOngoing(true)
                                .setAutoCancel(false)
                                .setSmallIcon(R.mipmap.ic_launcher);
                        // The same fixed id is used to post and to cancel, so only one connection
                        // notification ever exists.
                        notificationManager.notify(0x1186, notificationBuilder.build());
                    }
                } else {
                    notificationManager.notify(0x1186, new NotificationCompat.Builder(context, channelId)
                            .setSmallIcon(R.mipmap.ic_notification_nougat)
                            .setContentTitle(context.getString(R.string.active_bluetooth_connection))
                            .setContentText(context.getString(R.string.text_active_bluetooth_connection))
                            .setOngoing(true)
                            .setAutoCancel(false)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .build());
                }
            } else {
                notificationManager.cancel(0x1186);
            }
        }
    }

    /**
     * Detaches the dialog layout from the window manager; if it is not attached, the
     * IllegalArgumentException is only logged.
     */
    void removeViewFromWM(View view) {
        try {
            WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mWindowManager.removeView(view);
        } catch (IllegalArgumentException e) {
            Log.e("debug", "view not found");
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows the activity to start from a context that may not be an
     * Activity. The list is passed as a Serializable extra under "ARRAY_LIST", and an empty card
     * shows a toast instead.
     */
    private void showReceivedData(Context context) {
        if (!messagesReceivedArray.isEmpty()) {
            Intent intent = new Intent(context, ReceivedCardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ARRAY_LIST", messagesReceivedArray);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.text_empty_package), Toast.LENGTH_LONG).show();
        }
    }
}
