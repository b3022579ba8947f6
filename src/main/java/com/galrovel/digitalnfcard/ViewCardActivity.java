/*
 * Shows one saved contact card and lets the user share it over Bluetooth, a local Wi-Fi network, a
 * QR code, NFC, a plain-text message or an HTML file. The card id arrives as an intent extra, and
 * getSelectedCard reads the row, fills or hides each view, applies the background theme and
 * rebuilds two parallel lists: one of raw values and one of "Label:value" entries. Every share
 * path reads those lists, so they must be filled before a share runs; onResume refills them after
 * an edit. Bluetooth sending runs a chain of permission, enable and location checks, each of which
 * starts the next step. The Bluetooth service and the connection flag are static fields on
 * MainActivity, shared with that screen.
 */
package com.galrovel.digitalnfcard;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.galrovel.digitalnfcard.databinding.ActivityViewCardBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Keeps the loaded card in fields that the click handlers and share methods read later. Every
 * share path depends on getSelectedCard having run first, which onCreate and onResume make sure of
 * whenever a card id is present.
 */
public class ViewCardActivity extends AppCompatActivity {

    /**
     * Created in onCreate and null before it. onResume checks it for null before reloading the
     * card, and every view lookup in getSelectedCard and setCardTheme goes through it or through
     * the binding passed in.
     */
    private ActivityViewCardBinding viewCardBinding;

    /**
     * Taken from the platform default in onCreate and null on a device without Bluetooth.
     * initiateBtSend checks for null before anything else. The permission callback reads it
     * without a check, but that callback is only reached after a request made from initiateBtSend,
     * which has already passed the null check.
     */
    BluetoothAdapter btAdapter;

    /**
     * Read from the "itemId" extra. A null or empty value means no card is loaded: the lists stay
     * empty, onCreate skips the query and the edit button shows an error instead of opening the
     * editor.
     */
    String cardIdValue;

    /**
     * Two lists kept in step, so index i in both describes the same card field. Index 0 is always
     * the theme: for theme 2 the raw list holds "2" and the message list holds "CardTheme:2". A
     * field with two numbers adds two entries in a row, for example "Phone Number:111" and "Phone
     * Number:222" beside "111" and "222". shareViaHTML and shareViaPlainText read the label from
     * one list and the value from the other at the same index, so any change must add to both
     * lists together.
     */
    ArrayList<String> contactsList = new ArrayList<>(), contactsListMessageFormat = new ArrayList<>();
    /**
     * Written by getSelectedCard and read by setCardTheme, which is why the id is kept in a field
     * and not a local variable. If the query fails, the id keeps its previous value, which is 0 on
     * a fresh screen.
     */
    int cardThemeId = 0;

    /**
     * Built on the first NFC send and then reused, so its listeners are set only once. onDestroy
     * dismisses it if it is still showing.
     */
    AlertDialog sendNfcDialog;
    /**
     * Created lazily by initiateWifiSend and kept so that later sends reuse the same sender and
     * onDestroy can stop it.
     */
    WifiSend wifiSend;

    /**
     * Request codes passed back to onRequestPermissionsResult, which handles both of them the same
     * way.
     */
    final int PERMISSION_REQUEST_CODE_LOCATION = 0, PERMISSION_REQUEST_CODE_BLUETOOTH_CONNECT = 1;

    // Variables for Preferences & Header/Footer text
    boolean preferenceTableEmpty = true; String headerTextDb = null, footerTextDb = null;

    /**
     * Builds the view, reads the card id, wires the buttons and starts the poll that keeps the
     * active Bluetooth layout in step with MainActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as content before any view in it is touched,
        // including the toolbar below.
        viewCardBinding = ActivityViewCardBinding.inflate(getLayoutInflater());
        setContentView(viewCardBinding.getRoot());
        setSupportActionBar(viewCardBinding.viewCardToolbar);

        // Initiate Bluetooth
        btAdapter = BluetoothAdapter.getDefaultAdapter();

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only a non-null, non-empty id triggers a load. The same load runs again in onResume,
            // which always follows onCreate, so the card is read twice when the screen first
            // opens.
            cardIdValue = extras.getString("itemId");
            if (cardIdValue != null) {
                if (!cardIdValue.equals("")) {
                    getSelectedCard(ViewCardActivity.this, viewCardBinding, cardIdValue);
                }
            }
        }

        // Opens the editor for this card with the id under "selectedCardId" and the edit flag set.
        // When the user comes back, onResume reloads the card so the changes show.
        viewCardBinding.itemViewButtonEditCard.setOnClickListener(v -> {
            if (cardIdValue != null && !cardIdValue.matches("")) {
                Intent editIntent = new Intent(ViewCardActivity.this, AddEditCardActivity.class);
                editIntent.putExtra("selectedCardId", cardIdValue);
                editIntent.putExtra("edit", true);
                startActivity(editIntent);
            } else {
                Toast.makeText(ViewCardActivity.this, getResources().getString(R.string.error_edit_card), Toast.LENGTH_SHORT).show();
            }
        });

        // This button sits inside the active Bluetooth layout. It sends only while MainActivity
        // reports a live connection, because the layout's visibility can trail the flag by up to
        // one 1200 ms poll.
        viewCardBinding.viewButtonBluetoothSend.setOnClickListener(v -> {
            if (MainActivity.activeBtConnection) {
                initiateBtSend();
            }
        });

        // Toggle view if the user establishes Bluetooth connection from the MainActivity
        toggleActiveBtConnectionViews(MainActivity.activeBtConnection);
        // Initiate runnable to check for changes from the MainActivity
        monitorActiveBtLayoutChange();

        // The position of each option in this array is the index the switch below receives.
        // Bluetooth is 0, Wi-Fi 1, QR 2 and NFC 3, so any reordering must change both places.
        viewCardBinding.itemViewButtonShareA2a.setOnClickListener(v -> {
            // Array elements
            String[] sendOptions = {getResources().getString(R.string.Bluetooth), getResources().getString(R.string.wifi_brackets_network), getResources().getString(R.string.qr_code), "NFC"};

            // Alert dialog
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(ViewCardActivity.this);
            alertDialog.setTitle(getResources().getString(R.string.share_via));
            alertDialog.setItems(sendOptions, (dialog, which) -> {
                switch (which) {
                    // Bluetooth
                    case 0:
                        initiateBtSend();
                        break;

                    // Wi-Fi
                    case 1:
                        // Wi-Fi sending needs the radio on and a reported network name. If either
                        // is missing, the user gets a toast and nothing is sent.
                        WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                        if (wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo().getSSID() != null) {
                            initiateWifiSend();
                        } else {
                            Toast.makeText(ViewCardActivity.this, getResources().getString(R.string.error_no_wifi), Toast.LENGTH_LONG).show();
                        }
                        break;

                    // QR code
                    case 2:
                        // Generate QR code then show it in a dialog box
                        initiateQRSend();
                        break;

                    // NFC
                    case 3:
                        // Check if the device has NFC and is turned on
                        initiateNFCSend();
                        break;
                }
            });
            // Create and show the dialog
            AlertDialog dialog = alertDialog.create();
            dialog.show();
        });

        // Offers plain text (index 0) or an HTML file (index 1). The array order must match the
        // cases below.
        viewCardBinding.itemViewButtonShareVia.setOnClickListener(v -> {
            // Array elements
            String[] pickFormatOptions = {getResources().getString(R.string.plain_text), getResources().getString(R.string.html)};

            // Alert dialog
            MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(ViewCardActivity.this);
            alertDialog.setTitle(getResources().getString(R.string.select_format_colon));
            alertDialog.setItems(pickFormatOptions, (dialog, which) -> {
                switch (which) {
                    // Plain Text
                    case 0:
                        shareViaPlainText();
                        break;

                    // HTML
                    case 1:
                        shareViaHTML();
                        break;
                }
            });
            // Create and show the dialog
            AlertDialog dialog = alertDialog.create();
            dialog.show();
        });
    }

    /**
     * Covers three device states: without an NFC adapter it shows an error; with NFC turned off it
     * opens the NFC settings screen and the user has to tap share again afterwards; with NFC on it
     * places the card in NfcMessageHolder and shows a dialog until the user cancels.
     */
    public void initiateNFCSend() {
        // Returns null when the device has no NFC hardware, which is the first branch below.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            Toast.makeText(this, getResources().getString(R.string.error_no_nfc), Toast.LENGTH_LONG).show();
        } else if (!nfcAdapter.isEnabled()) {
            // Open settings via the name intent
            Intent nfcSettings = new Intent(Settings.ACTION_NFC_SETTINGS);
            startActivity(nfcSettings);
        } else {
            // Initiate Sending via NFC Broadcast
            NfcMessageHolder.setMessage(messageArrayToString(false));

            // Initiate Popup dialog
            if (sendNfcDialog == null) {
                // Inflating the view VIA interphase
                View dialogSendNfcView = LayoutInflater.from(this).inflate(R.layout.dialog_nfc_send, null);
                // The dialog cannot be cancelled by tapping outside or pressing back, so the
                // cancel button is the only way to close it. That keeps the dismiss listener below
                // as the single point where the message is cleared.
                sendNfcDialog = new MaterialAlertDialogBuilder(this)
                        .setTitle(getResources().getString(R.string.send_via_nfc))
                        .setView(dialogSendNfcView)
                        .setCancelable(false).create();

                // Setting NFC logo color based on Theme
                ImageView nfcLogoDialog = dialogSendNfcView.findViewById(R.id.dialog_nfc_image_nfc);
                // Compares the night-mode bits of the current configuration to pick an accent
                // colour that stands out against the dialog background in dark and light themes.
                if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    nfcLogoDialog.setColorFilter(ContextCompat.getColor(this, R.color.dark_colorAccent), PorterDuff.Mode.SRC_IN);
                } else {
                    nfcLogoDialog.setColorFilter(ContextCompat.getColor(this, R.color.light_colorPrimary), PorterDuff.Mode.SRC_IN);
                }

                // Setting listeners after the view has been inflated
                MaterialButton dialogNfcCancel = dialogSendNfcView.findViewById(R.id.dialog_nfc_button_cancel);
                // The lambda refers to the field rather than a local variable, which works because
                // the field is assigned before the button can be tapped.
                dialogNfcCancel.setOnClickListener(v -> sendNfcDialog.dismiss());

                // Every dismissal clears the held message, whether it comes from the cancel button
                // or from onDestroy, so the card is no longer offered once the dialog is gone.
                sendNfcDialog.setOnDismissListener(dialog -> NfcMessageHolder.clearMessage());
            }
            // Because the dialog is cached, a repeat send shows the same instance again after
            // setting a fresh message above.
            sendNfcDialog.show();
        }
    }

    /**
     * Builds a new dialog on every call, unlike the NFC dialog, and draws the QR code of the card
     * string with the "dnfc;" prefix. The dialog cannot be cancelled by tapping outside or
     * pressing back, so only its cancel button closes it.
     */
    public void initiateQRSend() {
        // Inflating the view VIA interphase
        View dialogQrSendView = LayoutInflater.from(this).inflate(R.layout.dialog_qr_send, null);
        // Create dialog and assign view
        AlertDialog dialogSendQR = new MaterialAlertDialogBuilder(this)
                .setTitle(getResources().getString(R.string.send_via_qr_code))
                .setView(dialogQrSendView)
                .setCancelable(false).create();

        MaterialButton dialogQrCancelButton = dialogQrSendView.findViewById(R.id.dialog_qr_scan_button_cancel);
        dialogQrCancelButton.setOnClickListener(v -> dialogSendQR.dismiss());

        ImageView qrImage = dialogQrSendView.findViewById(R.id.dialog_qr_code_imageview);
        // If encoding fails, generateQRBitmap returns null and the image view is left empty.
        qrImage.setImageBitmap(generateQRBitmap(messageArrayToString(true)));

        dialogSendQR.show();
    }

    /**
     * Encodes the text as a QR code and paints each module black or white into a bitmap. Returns
     * null when ZXing throws a WriterException, for example on input too long for a QR code.
     */
    public Bitmap generateQRBitmap(String messageString) {
        // Initiate QR
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Bitmap bitmap = null;
        try {
            // Requests a 400 by 400 matrix. The width and height are read back from the matrix
            // below, so the bitmap always matches what the encoder produced.
            BitMatrix bitMatrix = qrCodeWriter.encode(messageString, BarcodeFormat.QR_CODE, 400, 400);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 uses two bytes per pixel and has no alpha, which is enough for black and
            // white: 400 x 400 pixels come to 320,000 bytes.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

            // Generate QR code from BitMatrix
            for (int x = 0; x < height; x++) {
                for (int y = 0; y < width; y++) {
                    bitmap.setPixel(y, x, bitMatrix.get(y, x) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Joins every labelled entry with a ";" after each one, including the last. For theme 2 and
     * headline "Ann" it gives "CardTheme:2;Headline:Ann;" for NFC and Wi-Fi, and
     * "dnfc;CardTheme:2;Headline:Ann;" for the QR code. An empty list gives "" or "dnfc;".
     */
    String messageArrayToString(boolean qrCode) {
        StringBuilder cardContent = new StringBuilder();
        if (qrCode) cardContent.append("dnfc;");
        for (int i = 0; i < contactsListMessageFormat.size(); i++) {
            cardContent.append(contactsListMessageFormat.get(i)).append(";");
        }
        return cardContent.toString();
    }

    /**
     * Sends the unprefixed card string. The sender is created once and reused on later calls so
     * that onDestroy has a single instance to stop.
     */
    void initiateWifiSend() {
        String cardContent = messageArrayToString(false);
        if (wifiSend == null) {
            wifiSend = new WifiSend();
        }

        wifiSend.initiateWifiSend(this, cardContent);
    }

    /**
     * Shows or hides the active Bluetooth layout, touching the view only when its state has to
     * change. The polling loop calls this every 1200 ms, so unchanged states cost no layout work.
     */
    void toggleActiveBtConnectionViews(boolean visible) {
        if (visible) {
            if (viewCardBinding.viewLayoutActiveBluetooth.getVisibility() != View.VISIBLE) {
                viewCardBinding.viewLayoutActiveBluetooth.setVisibility(View.VISIBLE);
            }
        } else {
            if (viewCardBinding.viewLayoutActiveBluetooth.getVisibility() != View.GONE) {
                viewCardBinding.viewLayoutActiveBluetooth.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Polls the static connection flag, since MainActivity changes it and this screen has no
     * callback for it. The first check runs 1200 ms after onCreate.
     */
    private void monitorActiveBtLayoutChange() {
        // A Handler made without arguments uses the looper of the calling thread. Here that is the
        // main thread, so the runnable may touch views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // A closed screen ends the checks
                if (isDestroyed()) {
                    return;
                }
                toggleActiveBtConnectionViews(MainActivity.activeBtConnection);
                // The runnable reposts itself, so the check repeats every 1200 ms while the
                // screen exists.
                handler.postDelayed(this, 1200);
            }
        }, 1200);
    }

    /**
     * Reads one card row through DataHandler, applies its theme, then walks the fields in a fixed
     * order: headline, four text lines, Facebook, Instagram, Twitter, LinkedIn, Skype, WhatsApp,
     * Viber, phone, email, location, website. Each non-empty field is shown and added to both
     * lists; an empty or null field hides its view. This order is the order of every shared
     * message. The lists are cleared first, so calling this again (from onResume or
     * performSendActionBtSend) rebuilds them rather than appending duplicates.
     */
    public void getSelectedCard(Context context, ActivityViewCardBinding binding, String selectedCardId) {
        // Every field starts as null, so a failed query or a missing row leaves all card views
        // hidden and the lists hold only the theme entry.
        String cardHeadline = null, cardTextOne = null, cardTextTwo = null, cardTextThree = null, cardTextFour = null,
                cardFacebook = null, cardInstagram = null, cardTwitter = null, cardLinkedin = null, cardSkype = null,
                cardWhatsapp = null, cardViber = null, cardPhoneNumber = null, cardEmail = null, cardLocation = null, cardWebsite = null;

        try {
            DataHandler dataHandler = new DataHandler(context);
            dataHandler.open();

            // Queried with the selected card id. The cursor may be null, and that case is handled
            // below.
            Cursor cursor = dataHandler.populateRecyclerViewCards(true, false, selectedCardId);

            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        // If the query returns more than one row, each pass overwrites the locals,
                        // so the last row's values are the ones shown.
                        do {
                            // The theme id is kept in the field for the setCardTheme method
                            cardThemeId = cursor.getInt(cursor.getColumnIndexOrThrow("theme"));
                            cardHeadline = cursor.getString(cursor.getColumnIndexOrThrow("headline"));
                            cardTextOne = cursor.getString(cursor.getColumnIndexOrThrow("text_field_one"));
                            cardTextTwo = cursor.getString(cursor.getColumnIndexOrThrow("text_field_two"));
                            cardTextThree = cursor.getString(cursor.getColumnIndexOrThrow("text_field_three"));
                            cardTextFour = cursor.getString(cursor.getColumnIndexOrThrow("text_field_four"));
                            cardFacebook = cursor.getString(cursor.getColumnIndexOrThrow("facebook_username"));
                            cardInstagram = cursor.getString(cursor.getColumnIndexOrThrow("instagram_username"));
                            cardTwitter = cursor.getString(cursor.getColumnIndexOrThrow("twitter_username"));
                            cardLinkedin = cursor.getString(cursor.getColumnIndexOrThrow("linkedin_username"));
                            cardSkype = cursor.getString(cursor.getColumnIndexOrThrow("skype_username"));
                            cardWhatsapp = cursor.getString(cursor.getColumnIndexOrThrow("whatsapp_numbers"));
                            cardViber = cursor.getString(cursor.getColumnIndexOrThrow("viber_numbers"));
                            cardPhoneNumber = cursor.getString(cursor.getColumnIndexOrThrow("phone_numbers"));
                            cardEmail = cursor.getString(cursor.getColumnIndexOrThrow("emails"));
                            cardLocation = cursor.getString(cursor.getColumnIndexOrThrow("location"));
                            cardWebsite = cursor.getString(cursor.getColumnIndexOrThrow("website"));
                        } while (cursor.moveToNext());
                    }
                }
                // The cursor is closed before the database so the handler is not closed while a
                // cursor is still open on it.
                cursor.close();
            }

            dataHandler.close();
        } catch (Exception e) {
            // Any failure is only logged. The locals that were not yet read stay null and their
            // views are hidden below.
            e.printStackTrace();
        }

        // Setting the card theme to fit what has been selected
        setCardTheme();

        // Clearing the array
        contactsList.clear();
        // Both lists are cleared together so their indexes stay aligned when they are refilled.
        contactsListMessageFormat.clear();

        // The theme entry is added unconditionally, so both lists always have at least one element
        // after a load.
        contactsListMessageFormat.add("CardTheme:" + cardThemeId);
        contactsList.add(String.valueOf(cardThemeId)); // This holds the int value of themeId; this would be cast to int upon creating the message for Html sharing

        // Check if the card selected has headline, else if displayed, hide it
        if (cardHeadline != null) {
            // An empty pattern matches only the empty string, so this is an emptiness test: "Ann"
            // passes and "" falls through to hiding the view.
            if (!cardHeadline.matches("")) {
                contactsList.add(cardHeadline);
                contactsListMessageFormat.add("Headline:" + cardHeadline);
                binding.itemViewHeadline.setText(cardHeadline);
                // INVISIBLE is treated like GONE, and the view is only switched when it is not
                // already visible.
                if (binding.itemViewHeadline.getVisibility() == View.GONE || binding.itemViewHeadline.getVisibility() == View.INVISIBLE) {
                    binding.itemViewHeadline.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewHeadline.getVisibility() == View.VISIBLE) {
                    // The view is hidden here as well as when the value is null, because a
                    // previous load, for example before an edit, may have shown it.
                    binding.itemViewHeadline.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewHeadline.getVisibility() == View.VISIBLE) {
                binding.itemViewHeadline.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has text one, else if displayed, hide it
        if (cardTextOne != null) {
            if (!cardTextOne.matches("")) {
                contactsList.add(cardTextOne);
                contactsListMessageFormat.add("tOne:" + cardTextOne);
                binding.itemViewTextOne.setText(cardTextOne);
                if (binding.itemViewTextOne.getVisibility() == View.GONE || binding.itemViewTextOne.getVisibility() == View.INVISIBLE) {
                    binding.itemViewTextOne.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewTextOne.getVisibility() == View.VISIBLE) {
                    binding.itemViewTextOne.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewTextOne.getVisibility() == View.VISIBLE) {
                binding.itemViewTextOne.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has text two, else if displayed, hide it
        if (cardTextTwo != null) {
            if (!cardTextTwo.matches("")) {
                contactsList.add(cardTextTwo);
                contactsListMessageFormat.add("tTwo:" + cardTextTwo);
                binding.itemViewTextTwo.setText(cardTextTwo);
                if (binding.itemViewTextTwo.getVisibility() == View.GONE || binding.itemViewTextTwo.getVisibility() == View.INVISIBLE) {
                    binding.itemViewTextTwo.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewTextTwo.getVisibility() == View.VISIBLE) {
                    binding.itemViewTextTwo.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewTextTwo.getVisibility() == View.VISIBLE) {
                binding.itemViewTextTwo.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has text three, else if displayed, hide it
        if (cardTextThree != null) {
            if (!cardTextThree.matches("")) {
                contactsList.add(cardTextThree);
                contactsListMessageFormat.add("tThree:" + cardTextThree);
                binding.itemViewTextThree.setText(cardTextThree);
                if (binding.itemViewTextThree.getVisibility() == View.GONE || binding.itemViewTextThree.getVisibility() == View.INVISIBLE) {
                    binding.itemViewTextThree.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewTextThree.getVisibility() == View.VISIBLE) {
                    binding.itemViewTextThree.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewTextThree.getVisibility() == View.VISIBLE) {
                binding.itemViewTextThree.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has text four, else if displayed, hide it
        if (cardTextFour != null) {
            if (!cardTextFour.matches("")) {
                contactsList.add(cardTextFour);
                contactsListMessageFormat.add("tFour:" + cardTextFour);
                binding.itemViewTextFour.setText(cardTextFour);
                if (binding.itemViewTextFour.getVisibility() == View.GONE || binding.itemViewTextFour.getVisibility() == View.INVISIBLE) {
                    binding.itemViewTextFour.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewTextFour.getVisibility() == View.VISIBLE) {
                    binding.itemViewTextFour.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewTextFour.getVisibility() == View.VISIBLE) {
                binding.itemViewTextFour.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has facebook username, else if displayed, hide it
        if (cardFacebook != null) {
            // Only the raw username goes into the lists. The share methods add the profile address
            // in front of it, so the value here must not already include one.
            if (!cardFacebook.matches("")) {
                contactsList.add(cardFacebook);
                contactsListMessageFormat.add("Facebook:" + cardFacebook);
                binding.itemViewFacebookName.setText(cardFacebook);
                if (binding.itemViewFacebookName.getVisibility() == View.GONE || binding.itemViewFacebookName.getVisibility() == View.INVISIBLE) {
                    binding.itemViewFacebookName.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewFacebookName.getVisibility() == View.VISIBLE) {
                    binding.itemViewFacebookName.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewFacebookName.getVisibility() == View.VISIBLE) {
                binding.itemViewFacebookName.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has instagram username, else if displayed, hide it
        if (cardInstagram != null) {
            if (!cardInstagram.matches("")) {
                contactsList.add(cardInstagram);
                contactsListMessageFormat.add("Instagram:" + cardInstagram);
                binding.itemViewInstagramName.setText(cardInstagram);
                if (binding.itemViewInstagramName.getVisibility() == View.GONE || binding.itemViewInstagramName.getVisibility() == View.INVISIBLE) {
                    binding.itemViewInstagramName.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewInstagramName.getVisibility() == View.VISIBLE) {
                    binding.itemViewInstagramName.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewInstagramName.getVisibility() == View.VISIBLE) {
                binding.itemViewInstagramName.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has twitter username, else if displayed, hide it
        if (cardTwitter != null) {
            if (!cardTwitter.matches("")) {
                contactsList.add(cardTwitter);
                contactsListMessageFormat.add("Twitter:" + cardTwitter);
                binding.itemViewTwitterName.setText(cardTwitter);
                if (binding.itemViewTwitterName.getVisibility() == View.GONE || binding.itemViewTwitterName.getVisibility() == View.INVISIBLE) {
                    binding.itemViewTwitterName.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewTwitterName.getVisibility() == View.VISIBLE) {
                    binding.itemViewTwitterName.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewTwitterName.getVisibility() == View.VISIBLE) {
                binding.itemViewTwitterName.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has linkedin username, else if displayed, hide it
        if (cardLinkedin != null) {
            if (!cardLinkedin.matches("")) {
                contactsList.add(cardLinkedin);
                // The lists keep the value with its "in/" or "company/" prefix, because the HTML
                // link needs it. Only the on-screen text loses the prefix, after the entries have
                // been added.
                contactsListMessageFormat.add("LinkedIn:" + cardLinkedin);

        // Removing the prefix from the linkedin username
        if (cardLinkedin.contains("in/")) {
            // For "in/jane" the view shows "jane"; for "company/acme" it shows "acme". A value
            // with neither prefix is shown unchanged. replace removes every occurrence of the
            // prefix, not just the first.
            cardLinkedin = cardLinkedin.replace("in/", "");
        } else if (cardLinkedin.contains("company/")) {
            cardLinkedin = cardLinkedin.replace("company/", "");
        }

                binding.itemViewLinkedinName.setText(cardLinkedin);
                if (binding.itemViewLinkedinName.getVisibility() == View.GONE || binding.itemViewLinkedinName.getVisibility() == View.INVISIBLE) {
                    binding.itemViewLinkedinName.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewLinkedinName.getVisibility() == View.VISIBLE) {
                    binding.itemViewLinkedinName.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewLinkedinName.getVisibility() == View.VISIBLE) {
                binding.itemViewLinkedinName.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has skype name, else if displayed, hide it
        if (cardSkype != null) {
            if (!cardSkype.matches("")) {
                contactsList.add(cardSkype);
                contactsListMessageFormat.add("Skype:" + cardSkype);
                binding.itemViewSkypeName.setText(cardSkype);
                if (binding.itemViewSkypeName.getVisibility() == View.GONE || binding.itemViewSkypeName.getVisibility() == View.INVISIBLE) {
                    binding.itemViewSkypeName.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewSkypeName.getVisibility() == View.VISIBLE) {
                    binding.itemViewSkypeName.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewSkypeName.getVisibility() == View.VISIBLE) {
                binding.itemViewSkypeName.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has whatsapp numbers in it
        // If there are two whatsapp numbers, it's assumed that they WILL be separated by a semicolon ";"
        // Add the numbers to the list
        if (cardWhatsapp != null) {
            if (!cardWhatsapp.matches("")) {
                // A stored value such as "111;222" is split on ";". Each of the first two parts
                // adds one entry to each list and fills the two views, so the lists gain two
                // entries here and shareViaHTML later treats the first as number one and the
                // second as number two. Any part after the second is not shown or shared.
                if (cardWhatsapp.contains(";")) {
                    String[] splitStringWhatsapp = cardWhatsapp.split(";");
                    contactsList.add(splitStringWhatsapp[0]);
                    contactsListMessageFormat.add("WhatsApp:" + splitStringWhatsapp[0]);
                    contactsList.add(splitStringWhatsapp[1]);
                    contactsListMessageFormat.add("WhatsApp:" + splitStringWhatsapp[1]);
                    binding.itemViewWhatsappNumberOne.setText(splitStringWhatsapp[0]);
                    binding.itemViewWhatsappNumberTwo.setText(splitStringWhatsapp[1]);
                    if (binding.itemViewWhatsappNumberOne.getVisibility() == View.GONE || binding.itemViewWhatsappNumberOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewWhatsappNumberOne.setVisibility(View.VISIBLE);
                    }
                    if (binding.itemViewWhatsappNumberTwo.getVisibility() == View.GONE || binding.itemViewWhatsappNumberTwo.getVisibility() == View.INVISIBLE) {
                        binding.itemViewWhatsappNumberTwo.setVisibility(View.VISIBLE);
                    }
                } else {
                    contactsList.add(cardWhatsapp);
                    contactsListMessageFormat.add("WhatsApp:" + cardWhatsapp);
                    binding.itemViewWhatsappNumberOne.setText(cardWhatsapp);
                    if (binding.itemViewWhatsappNumberOne.getVisibility() == View.GONE || binding.itemViewWhatsappNumberOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewWhatsappNumberOne.setVisibility(View.VISIBLE);
                    }
                    // When there is a single number, the second view is hidden in case an earlier
                    // load of this screen showed two numbers.
                    if (binding.itemViewWhatsappNumberTwo.getVisibility() == View.VISIBLE) {
                        binding.itemViewWhatsappNumberTwo.setVisibility(View.GONE);
                    }
                }
            } else {
                if (binding.itemViewWhatsappNumberOne.getVisibility() == View.VISIBLE) {
                    binding.itemViewWhatsappNumberOne.setVisibility(View.GONE);
                }
                if (binding.itemViewWhatsappNumberTwo.getVisibility() == View.VISIBLE) {
                    binding.itemViewWhatsappNumberTwo.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewWhatsappNumberOne.getVisibility() == View.VISIBLE) {
                binding.itemViewWhatsappNumberOne.setVisibility(View.GONE);
            }
            if (binding.itemViewWhatsappNumberTwo.getVisibility() == View.VISIBLE) {
                binding.itemViewWhatsappNumberTwo.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has viber numbers in it
        // If there are two viber numbers, it's assumed that they WILL be separated by a semicolon ";"
        // Add the numbers to the list
        if (cardViber != null) {
            if (!cardViber.matches("")) {
                // Viber numbers follow the same one-or-two rule as WhatsApp, giving up to two
                // "Viber:" entries in a row.
                if (cardViber.contains(";")) {
                    String[] splitStringViber = cardViber.split(";");
                    contactsList.add(splitStringViber[0]);
                    contactsListMessageFormat.add("Viber:" + splitStringViber[0]);
                    contactsList.add(splitStringViber[1]);
                    contactsListMessageFormat.add("Viber:" + splitStringViber[1]);
                    binding.itemViewViberNumberOne.setText(splitStringViber[0]);
                    binding.itemViewViberNumberTwo.setText(splitStringViber[1]);
                    if (binding.itemViewViberNumberOne.getVisibility() == View.GONE || binding.itemViewViberNumberOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewViberNumberOne.setVisibility(View.VISIBLE);
                    }
                    if (binding.itemViewViberNumberTwo.getVisibility() == View.GONE || binding.itemViewViberNumberTwo.getVisibility() == View.INVISIBLE) {
                        binding.itemViewViberNumberTwo.setVisibility(View.VISIBLE);
                    }
                } else {
                    contactsList.add(cardViber);
                    contactsListMessageFormat.add("Viber:" + cardViber);
                    binding.itemViewViberNumberOne.setText(cardViber);
                    if (binding.itemViewViberNumberOne.getVisibility() == View.GONE || binding.itemViewViberNumberOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewViberNumberOne.setVisibility(View.VISIBLE);
                    }
                    if (binding.itemViewViberNumberTwo.getVisibility() == View.VISIBLE) {
                        binding.itemViewViberNumberTwo.setVisibility(View.GONE);
                    }
                }
            } else {
                if (binding.itemViewViberNumberOne.getVisibility() == View.VISIBLE) {
                    binding.itemViewViberNumberOne.setVisibility(View.GONE);
                }
                if (binding.itemViewViberNumberTwo.getVisibility() == View.VISIBLE) {
                    binding.itemViewViberNumberTwo.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewViberNumberOne.getVisibility() == View.VISIBLE) {
                binding.itemViewViberNumberOne.setVisibility(View.GONE);
            }
            if (binding.itemViewViberNumberTwo.getVisibility() == View.VISIBLE) {
                binding.itemViewViberNumberTwo.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has phone numbers in it
        // If there are two phone numbers, it's assumed that they WILL be separated by a semicolon ";"
        // Add the numbers to the list
        if (cardPhoneNumber != null) {
            if (!cardPhoneNumber.matches("")) {
                // Phone numbers follow the same one-or-two rule. The label here contains a space,
                // "Phone Number:", and the share methods match on that exact text.
                if (cardPhoneNumber.contains(";")) {
                    String[] splitStringPhoneNumber = cardPhoneNumber.split(";");
                    contactsList.add(splitStringPhoneNumber[0]);
                    contactsListMessageFormat.add("Phone Number:" + splitStringPhoneNumber[0]);
                    contactsList.add(splitStringPhoneNumber[1]);
                    contactsListMessageFormat.add("Phone Number:" + splitStringPhoneNumber[1]);
                    binding.itemViewPhoneNumberOne.setText(splitStringPhoneNumber[0]);
                    binding.itemViewPhoneNumberTwo.setText(splitStringPhoneNumber[1]);
                    if (binding.itemViewPhoneNumberOne.getVisibility() == View.GONE || binding.itemViewPhoneNumberOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewPhoneNumberOne.setVisibility(View.VISIBLE);
                    }
                    if (binding.itemViewPhoneNumberTwo.getVisibility() == View.GONE || binding.itemViewPhoneNumberTwo.getVisibility() == View.INVISIBLE) {
                        binding.itemViewPhoneNumberTwo.setVisibility(View.VISIBLE);
                    }
                } else {
                    contactsList.add(cardPhoneNumber);
                    contactsListMessageFormat.add("Phone Number:" + cardPhoneNumber);
                    binding.itemViewPhoneNumberOne.setText(cardPhoneNumber);
                    if (binding.itemViewPhoneNumberOne.getVisibility() == View.GONE || binding.itemViewPhoneNumberOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewPhoneNumberOne.setVisibility(View.VISIBLE);
                    }
                    if (binding.itemViewPhoneNumberTwo.getVisibility() == View.VISIBLE) {
                        binding.itemViewPhoneNumberTwo.setVisibility(View.GONE);
                    }
                }
            } else {
                if (binding.itemViewPhoneNumberOne.getVisibility() == View.VISIBLE) {
                    binding.itemViewPhoneNumberOne.setVisibility(View.GONE);
                }
                if (binding.itemViewPhoneNumberTwo.getVisibility() == View.VISIBLE) {
                    binding.itemViewPhoneNumberTwo.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewPhoneNumberOne.getVisibility() == View.VISIBLE) {
                binding.itemViewPhoneNumberOne.setVisibility(View.GONE);
            }
            if (binding.itemViewPhoneNumberTwo.getVisibility() == View.VISIBLE) {
                binding.itemViewPhoneNumberTwo.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has email addresses in it
        // If there are two email addresses, it's assumed that they WILL be separated by a semicolon ";"
        // Add the addresses to the list
        if (cardEmail != null) {
            if (!cardEmail.matches("")) {
                // Email addresses follow the same one-or-two rule, giving up to two "Email:"
                // entries in a row.
                if (cardEmail.contains(";")) {
                    String[] splitStringEmailAddress = cardEmail.split(";");
                    contactsList.add(splitStringEmailAddress[0]);
                    contactsListMessageFormat.add("Email:" + splitStringEmailAddress[0]);
                    contactsList.add(splitStringEmailAddress[1]);
                    contactsListMessageFormat.add("Email:" + splitStringEmailAddress[1]);
                    binding.itemViewMailNameOne.setText(splitStringEmailAddress[0]);
                    binding.itemViewMailNameTwo.setText(splitStringEmailAddress[1]);
                    if (binding.itemViewMailNameOne.getVisibility() == View.GONE || binding.itemViewMailNameOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewMailNameOne.setVisibility(View.VISIBLE);
                    }
                    if (binding.itemViewMailNameTwo.getVisibility() == View.GONE || binding.itemViewMailNameTwo.getVisibility() == View.INVISIBLE) {
                        binding.itemViewMailNameTwo.setVisibility(View.VISIBLE);
                    }
                } else {
                    contactsList.add(cardEmail);
                    contactsListMessageFormat.add("Email:" + cardEmail);
                    binding.itemViewMailNameOne.setText(cardEmail);
                    if (binding.itemViewMailNameOne.getVisibility() == View.GONE || binding.itemViewMailNameOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewMailNameOne.setVisibility(View.VISIBLE);
                    }
                    if (binding.itemViewMailNameTwo.getVisibility() == View.VISIBLE) {
                        binding.itemViewMailNameTwo.setVisibility(View.GONE);
                    }
                }
            } else {
                if (binding.itemViewMailNameOne.getVisibility() == View.VISIBLE) {
                    binding.itemViewMailNameOne.setVisibility(View.GONE);
                }
                if (binding.itemViewMailNameTwo.getVisibility() == View.VISIBLE) {
                    binding.itemViewMailNameTwo.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewMailNameOne.getVisibility() == View.VISIBLE) {
                binding.itemViewMailNameOne.setVisibility(View.GONE);
            }
            if (binding.itemViewMailNameTwo.getVisibility() == View.VISIBLE) {
                binding.itemViewMailNameTwo.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has location address, else if displayed, hide it
        if (cardLocation != null) {
            if (!cardLocation.matches("")) {
                contactsList.add(cardLocation);
                contactsListMessageFormat.add("Location:" + cardLocation);
                binding.itemViewLocation.setText(cardLocation);
                if (binding.itemViewLocation.getVisibility() == View.GONE || binding.itemViewLocation.getVisibility() == View.INVISIBLE) {
                    binding.itemViewLocation.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewLocation.getVisibility() == View.VISIBLE) {
                    binding.itemViewLocation.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewLocation.getVisibility() == View.VISIBLE) {
                binding.itemViewLocation.setVisibility(View.GONE);
            }
        }

        // Check if the card selected has website address, else if displayed, hide it
        if (cardWebsite != null) {
            if (!cardWebsite.matches("")) {
                contactsList.add(cardWebsite);
                contactsListMessageFormat.add("Website:" + cardWebsite);
                // The text goes into the website view, but visibility is toggled on the layout
                // around it so the whole row is shown or hidden.
                binding.itemViewWebsite.setText(cardWebsite);
                if (binding.itemViewLayoutWebsite.getVisibility() == View.GONE || binding.itemViewLayoutWebsite.getVisibility() == View.INVISIBLE) {
                    binding.itemViewLayoutWebsite.setVisibility(View.VISIBLE);
                }
            } else {
                if (binding.itemViewLayoutWebsite.getVisibility() == View.VISIBLE) {
                    binding.itemViewLayoutWebsite.setVisibility(View.GONE);
                }
            }
        } else {
            if (binding.itemViewLayoutWebsite.getVisibility() == View.VISIBLE) {
                binding.itemViewLayoutWebsite.setVisibility(View.GONE);
            }
        }
    }

    // Setting the card theme to fit what has been selected
    void setCardTheme() {
        // Maps ids 0 to 10 to a background. Id 0 clears the images, and any id outside that range
        // leaves whatever images are already set.
        switch (cardThemeId) {
            case 0:
                // None
                viewCardBinding.viewCardThemeImageFront.setImageBitmap(null);
                viewCardBinding.viewCardThemeImageBack.setImageBitmap(null);
                break;
            case 1:
                // Colorful
                Bitmap colorful = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_colorful);
                viewCardBinding.viewCardThemeImageFront.setImageBitmap(colorful);
                viewCardBinding.viewCardThemeImageBack.setImageBitmap(colorful);
                break;
            case 2:
                // Sunset
                Bitmap sunset = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_sunset);
                viewCardBinding.viewCardThemeImageFront.setImageBitmap(sunset);
                viewCardBinding.viewCardThemeImageBack.setImageBitmap(sunset);
                break;
            case 3:
                // Clouds
                Bitmap clouds = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_clouds);
                viewCardBinding.viewCardThemeImageFront.setImageBitmap(clouds);
                viewCardBinding.viewCardThemeImageBack.setImageBitmap(clouds);
                break;
            case 4:
                // Town Night
                Bitmap townNight = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_night_town);
                viewCardBinding.viewCardThemeImageFront.setImageBitmap(townNight);
                viewCardBinding.viewCardThemeImageBack.setImageBitmap(townNight);
                break;
            case 5:
                // Forest
                Bitmap forest = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_nature);
                viewCardBinding.viewCardThemeImageFront.setImageBitmap(forest);
                viewCardBinding.viewCardThemeImageBack.setImageBitmap(forest);
                break;
            case 6:
                // Earth
                Bitmap earth = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_earth);
                viewCardBinding.viewCardThemeImageFront.setImageBitmap(earth);
                viewCardBinding.viewCardThemeImageBack.setImageBitmap(earth);
                break;
            case 7:
                // Village
                Bitmap village = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_village_mountain);
                viewCardBinding.viewCardThemeImageFront.setImageBitmap(village);
                viewCardBinding.viewCardThemeImageBack.setImageBitmap(village);
                break;
            case 8:
                // Underwater
                Bitmap underwater = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_underwater);
                viewCardBinding.viewCardThemeImageFront.setImageBitmap(underwater);
                viewCardBinding.viewCardThemeImageBack.setImageBitmap(underwater);
                break;
            case 9:
                // Mountain
                Bitmap mountain = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_mountains);
                viewCardBinding.viewCardThemeImageFront.setImageBitmap(mountain);
                viewCardBinding.viewCardThemeImageBack.setImageBitmap(mountain);
                break;
            case 10:
                // Work
                Bitmap work = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_workshop);
                viewCardBinding.viewCardThemeImageFront.setImageBitmap(work);
                viewCardBinding.viewCardThemeImageBack.setImageBitmap(work);
                break;
        }
    }

    // Method to send via any nearby physical device
    void initiateBtSend() {
        // First step of the Bluetooth chain. It checks for an adapter, makes sure the shared
        // service exists, checks permissions, then asks to turn Bluetooth on or goes on to the
        // location check. A missing permission starts a request whose result comes back in
        // onRequestPermissionsResult, which continues from the enable step.
        if (btAdapter != null) {
            // The service is a static field on MainActivity. It is created here, with this screen
            // as its context, only if MainActivity has not already made one.
            if (MainActivity.btService == null) {
                MainActivity.btService = new BluetoothFunctions(this, btAdapter, null);
            }
            if (MainActivity.btService.checkBTPermissions(this)) {
                if (!btAdapter.isEnabled()) {
                    enableBTSend();
                } else {
                    manageApiLocationBeforeBTScan();
                }
            } else {
                // Here request permissions based on API
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    MainActivity.btService.requestBtPermissionLegacy(this);
                } else {
                    MainActivity.btService.requestBtPermission(this);
                }
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.error_no_bluetooth), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks the system to turn Bluetooth on. The answer arrives in onActivityEnableBtSend, not as a
     * return value.
     */
    void enableBTSend() {
        // If Bluetooth is off, ask to turn it on
        Intent turnBTon = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        onActivityEnableBtSend.launch(turnBTon);
    }


    // Activity result call when Bluetooth is enabled through a dialog box
    ActivityResultLauncher<Intent> onActivityEnableBtSend = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Toast.makeText(ViewCardActivity.this, getResources().getString(R.string.bluetooth_enabled), Toast.LENGTH_LONG).show();
            manageApiLocationBeforeBTScan();
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            Toast.makeText(ViewCardActivity.this, getResources().getString(R.string.bluetooth_not_enabled), Toast.LENGTH_LONG).show();
        }
    });

    /**
     * Before SDK 31 a Bluetooth scan needs location services, so the GPS provider must be on
     * unless a connection is already active. If it is off, a dialog offers to open the location
     * settings and the chain stops; the user must send again after turning it on. From SDK 31 on,
     * the scan starts directly.
     */
    void manageApiLocationBeforeBTScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // No location check on devices with SDK 31 and above
            performSendActionBtSend(); // Start scanning for devices
        } else {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked, so a device with only network location turned on
            // still gets the dialog.
            boolean gpsActive = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!MainActivity.activeBtConnection && !gpsActive) {
                // Build the alert dialog
                MaterialAlertDialogBuilder builderAsking = new MaterialAlertDialogBuilder(this);
                builderAsking.setTitle(getResources().getString(R.string.location_required));
                builderAsking.setMessage(getResources().getString(R.string.location_required_message));
                // The positive button only opens the settings screen; nothing resumes the send
                // when the user returns.
                builderAsking.setPositiveButton(getResources().getString(android.R.string.yes), (dialog, which) -> {
                    Intent locationSettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(locationSettingsIntent);
                }).setNegativeButton(getResources().getString(android.R.string.cancel), (dialog, which) -> {
                    // Do nothing
                });

                // Showing Alert Message
                AlertDialog alertDialog = builderAsking.create();
                alertDialog.show();
            } else {
                performSendActionBtSend(); // Start scanning for devices
            }
        }
    }

    /**
     * Makes sure the shared service is ready, fills the lists if they are empty, then hands the
     * labelled entries to prepareToSendBluetooth. When no connection is active, the existing
     * service is replaced by a new one bound to this screen; while a connection is active, the
     * existing service is kept so that connection is not dropped.
     */
    void performSendActionBtSend() {
        if (MainActivity.btService == null) {
            MainActivity.btService = new BluetoothFunctions(this, btAdapter, null);
        } else {
            if (!MainActivity.activeBtConnection) {
                MainActivity.btService = null;
                MainActivity.btService = new BluetoothFunctions(this, btAdapter, null);
            }
        }
        // If the lists are empty, for example when no card has loaded yet, the card is read first
        // so the service is given entries. The early return keeps prepareToSendBluetooth from
        // being called twice.
        if (contactsListMessageFormat.isEmpty()) {
            if (cardIdValue != null) {
                if (!cardIdValue.equals("")) {
                    getSelectedCard(ViewCardActivity.this, viewCardBinding, cardIdValue);
                    MainActivity.btService.prepareToSendBluetooth(ViewCardActivity.this, contactsListMessageFormat);
                    return;
                }
            }
        }
        // Reached when the lists are already filled or when the id is null or empty, in which case
        // the service receives the list as it stands, possibly empty.
        MainActivity.btService.prepareToSendBluetooth(ViewCardActivity.this, contactsListMessageFormat);
    }

    /**
     * Handles both request codes the same way. With the first permission granted, the chain
     * continues at the enable step or the location step, as in initiateBtSend. A denial, or a
     * cancelled request with empty result arrays, ends the chain with a toast. Only the first
     * result is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_LOCATION:
            case PERMISSION_REQUEST_CODE_BLUETOOTH_CONNECT: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // btAdapter is not null here because the request that leads to this callback
                    // is only made after initiateBtSend has checked it.
                    if (!btAdapter.isEnabled()) {
                        enableBTSend();
                    } else {
                        manageApiLocationBeforeBTScan();
                    }
                } else {
                    Toast.makeText(ViewCardActivity.this, getResources().getString(R.string.bluetooth_permission_denied), Toast.LENGTH_LONG).show();
                }
            }
            default:
                break;
        }
    }

    /**
     * Builds a standalone HTML page of the card, writes it to the app's Documents folder and
     * offers it to other apps. The first loop reads the parallel lists into locals: the label at
     * index i decides which local receives the raw value at the same index. Repeated labels fill
     * the "one" slot first and the "two" slot second. The page is then put together from string
     * resources in a fixed order: background style, headline and text lines, one cell of links
     * from Facebook through WhatsApp, a second cell from Viber through website, then a footer.
     */
    void shareViaHTML() {
        String colorTheme = null, headline = null, textOne = null, textTwo = null, textThree = null, textFour = null, facebook = null, instagram = null,
                twitter = null, whatsappOne = null, whatsappTwo = null, viberOne = null, viberTwo = null, phoneNumberOne = null, phoneNumberTwo = null,
                mailOne = null, mailTwo = null, location = null, website = null, skype = null, linkedin = null;
        for (int i = 0; i < contactsListMessageFormat.size(); i++) {
            // Matching uses contains on the whole labelled entry, and the else-if order decides
            // which label wins, so an entry is assigned to the first label in this chain that
            // appears anywhere in it.
            if (contactsListMessageFormat.get(i).contains("CardTheme:")) {
                // Cast from the String to int then check theme id to set the background image
                int cardThemeId;
                try {
                    // The theme value comes from the raw list, which holds the id as a string. A
                    // value that does not parse falls back to 0.
                    cardThemeId = Integer.parseInt(contactsList.get(i));
                } catch (NumberFormatException nfe) {
                    cardThemeId = 0;
                }

                switch (cardThemeId) {
                    case 0:
                        // Theme 0 gives an empty background address, so the page has no background
                        // image.
                        colorTheme = "";
                        break;
                    case 1:
                        colorTheme = "https://i.postimg.cc/XvfQ6d5s/Colorful.png";
                        break;
                    case 2:
                        colorTheme = "https://i.postimg.cc/FHj6g7pX/Sunset.png";
                        break;
                    case 3:
                        colorTheme = "https://i.postimg.cc/CLWy4yVk/Clouds.png";
                        break;
                    case 4:
                        colorTheme = "https://i.postimg.cc/cJ0bD0kg/Street.png";
                        break;
                    case 5:
                        colorTheme = "https://i.postimg.cc/FKpn88wP/Forest.png";
                        break;
                    case 6:
                        colorTheme = "https://i.postimg.cc/WbDLrNxs/Earth.png";
                        break;
                    case 7:
                        colorTheme = "https://i.postimg.cc/1tY756mw/Village.png";
                        break;
                    case 8:
                        colorTheme = "https://i.postimg.cc/6qySdcjM/Underwater.png";
                        break;
                    case 9:
                        colorTheme = "https://i.postimg.cc/5tVZZwyt/Mountain.png";
                        break;
                    case 10:
                        colorTheme = "https://i.postimg.cc/C1K6gJgw/Workshop.png";
                        break;
                }
            } else if (contactsListMessageFormat.get(i).contains("Headline:")) {
                headline = contactsList.get(i);
            } else if (contactsListMessageFormat.get(i).contains("tOne:")) {
                textOne = contactsList.get(i);
            } else if (contactsListMessageFormat.get(i).contains("tTwo:")) {
                textTwo = contactsList.get(i);
            } else if (contactsListMessageFormat.get(i).contains("tThree:")) {
                textThree = contactsList.get(i);
            } else if (contactsListMessageFormat.get(i).contains("tFour:")) {
                textFour = contactsList.get(i);
            } else if (contactsListMessageFormat.get(i).contains("Facebook:")) {
                facebook = contactsList.get(i);
            } else if (contactsListMessageFormat.get(i).contains("Instagram:")) {
                instagram = contactsList.get(i);
            } else if (contactsListMessageFormat.get(i).contains("Twitter:")) {
                twitter = contactsList.get(i);
            } else if (contactsListMessageFormat.get(i).contains("LinkedIn:")) {
                linkedin = contactsList.get(i);
            } else if (contactsListMessageFormat.get(i).contains("Skype:")) {
                skype = contactsList.get(i);
            } else if (contactsListMessageFormat.get(i).contains("WhatsApp:")) {
                // The first WhatsApp entry fills slot one and a second entry fills slot two.
                // getSelectedCard adds at most two, so there is no third slot.
                if (whatsappOne == null) {
                    whatsappOne = contactsList.get(i);
                } else {
                    whatsappTwo = contactsList.get(i);
                }
            } else if (contactsListMessageFormat.get(i).contains("Viber:")) {
                if (viberOne == null) {
                    viberOne = contactsList.get(i);
                } else {
                    viberTwo = contactsList.get(i);
                }
            } else if (contactsListMessageFormat.get(i).contains("Phone Number:")) {
                if (phoneNumberOne == null) {
                    phoneNumberOne = contactsList.get(i);
                } else {
                    phoneNumberTwo = contactsList.get(i);
                }
            } else if (contactsListMessageFormat.get(i).contains("Email:")) {
                if (mailOne == null) {
                    mailOne = contactsList.get(i);
                } else {
                    mailTwo = contactsList.get(i);
                }
            } else if (contactsListMessageFormat.get(i).contains("Location:")) {
                location = contactsList.get(i);
            } else if (contactsListMessageFormat.get(i).contains("Website:")) {
                website = contactsList.get(i);
            }
        }

        // Constructing the HTML body
        StringBuilder htmlStringBuilder = new StringBuilder();
        // Opening HTML and adding style tags
        htmlStringBuilder.append(getString(R.string.html_open)).append("\n");
        // The theme address is placed between the two background resource strings inside the style
        // block, so the page background is the chosen theme image.
        htmlStringBuilder.append(getString(R.string.html_style_open)).append(getString(R.string.html_style_image_background_open)).append(colorTheme).append(getString(R.string.html_style_image_background_close)).append("\n");
        htmlStringBuilder.append(getString(R.string.html_style_close)).append("\n");
        // Opening body and div/table/tr/td
        htmlStringBuilder.append(getString(R.string.html_body_table_div_open)).append("\n");
        // Locals left null, because the card has no such field, add nothing, so empty fields
        // produce no empty paragraphs or links.
        if (headline != null) {
            htmlStringBuilder.append(getString(R.string.html_headline_open)).append(headline).append(getString(R.string.html_headline_close)).append("\n");
        }
        if (textOne != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open)).append(textOne).append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (textTwo != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open)).append(textTwo).append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (textThree != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open)).append(textThree).append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (textFour != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open)).append(textFour).append(getString(R.string.html_paragraph_close)).append("\n");
        }
        // Closing of the body
        htmlStringBuilder.append(getString(R.string.html_first_table_close)).append("\n");
        // Opening second table
        htmlStringBuilder.append(getString(R.string.html_second_table_open)).append("\n");
        // Opening divider tr/td
        htmlStringBuilder.append(getString(R.string.html_link_table_divider_open)).append("\n");
        // Creating the social media links
        if (facebook != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            // The link goes to the Facebook profile address with the username appended, and the
            // same username is the visible link text.
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("https://www.facebook.com/").append(facebook).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://static-00.iconduck.com/assets.00/facebook-icon-512x512-seb542ju.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(facebook).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (instagram != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("https://www.instagram.com/").append(instagram).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://cdn-icons-png.flaticon.com/512/2111/2111463.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(instagram).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (twitter != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("https://www.twitter.com/").append(twitter).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://cdn-icons-png.flaticon.com/512/124/124021.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(twitter).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (linkedin != null) {
            String tempLinkedin;
            // Removing the prefix from the linkedin username
            if (linkedin.contains("in/")) {
                tempLinkedin = linkedin.replace("in/", "");
            } else if (linkedin.contains("company/")) {
                tempLinkedin = linkedin.replace("company/", "");
            } else {
                tempLinkedin = linkedin;
            }

            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("https://www.linkedin.com/").append(linkedin).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://cdn3.iconfinder.com/data/icons/inficons/512/linkedin.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(tempLinkedin).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (skype != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            // A "skype:" link with "?chat" appended, which asks a Skype client to open a chat with
            // that name.
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("skype:").append(skype).append("?chat").append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://static-00.iconduck.com/assets.00/skype-icon-512x512-jyy9cogq.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(skype).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (whatsappOne != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            // WhatsApp click-to-chat link with the stored number appended as it is, so the number
            // must already be in the form the service accepts.
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("https://wa.me/").append(whatsappOne).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://cdn-icons-png.flaticon.com/512/124/124034.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(whatsappOne).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (whatsappTwo != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("https://wa.me/").append(whatsappTwo).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://cdn-icons-png.flaticon.com/512/124/124034.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(whatsappTwo).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }

        // Closing divider tr/td
        htmlStringBuilder.append(getString(R.string.html_link_table_divider_close)).append("\n");
        // Opening divider tr/td
        htmlStringBuilder.append(getString(R.string.html_link_table_divider_open)).append("\n");
        // Continue the social media links
        if (viberOne != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("viber://chat?number=").append(viberOne).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://cdn-icons-png.flaticon.com/512/124/124016.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(viberOne).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (viberTwo != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("viber://chat?number=").append(viberTwo).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://cdn-icons-png.flaticon.com/512/124/124016.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(viberTwo).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (phoneNumberOne != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            // A "tel:" link, which lets the reader's device offer to call the number.
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("tel:").append(phoneNumberOne).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://cdn4.iconfinder.com/data/icons/social-media-2097/94/phone-512.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(phoneNumberOne).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (phoneNumberTwo != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("tel:").append(phoneNumberTwo).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://cdn4.iconfinder.com/data/icons/social-media-2097/94/phone-512.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(phoneNumberTwo).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (mailOne != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            // A "mailto:" link, which lets the reader's device open a new email to the address.
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("mailto:").append(mailOne).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://static-00.iconduck.com/assets.00/email-icon-512x512-ieh8zm9f.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(mailOne).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (mailTwo != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("mailto:").append(mailTwo).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://static-00.iconduck.com/assets.00/email-icon-512x512-ieh8zm9f.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(mailTwo).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (location != null) {
            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            // The location text is placed after a Google Maps query parameter, so the link
            // searches for it.
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append("https://www.google.com/maps?q=").append(location).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://cdn3.iconfinder.com/data/icons/web-ui-color/128/Marker_green-512.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(location).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        if (website != null) {
            String tempHttpSite = website;
            // Add the https protocol if the website has neither http nor https
            if (!tempHttpSite.startsWith("http://") && !tempHttpSite.startsWith("https://")) {
                tempHttpSite = "https://" + tempHttpSite;
            }

            htmlStringBuilder.append(getString(R.string.html_paragraph_open));
            htmlStringBuilder.append(getString(R.string.html_link_ahref_open)).append(tempHttpSite).append(getString(R.string.html_link_ahref_end_quote));
            htmlStringBuilder.append(getString(R.string.html_link_img_open)).append("https://i.postimg.cc/J4cqrfst/website.png").append(getString(R.string.html_link_img_close_span_open));
            htmlStringBuilder.append(website).append(getString(R.string.html_link_span_close)).append(getString(R.string.html_link_ahref_close)).append("\n");
            htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");
        }
        // Closing divider tr/td
        htmlStringBuilder.append(getString(R.string.html_link_table_divider_close)).append("\n");
        // Closing the div/table/tr/td
        htmlStringBuilder.append(getString(R.string.html_link_table_tr_close)).append("\n");

        // This closes the main card block. The footer below sits outside it.
        htmlStringBuilder.append(getString(R.string.html_div_close)).append("\n");
        // Adding the footer details
        htmlStringBuilder.append(getString(R.string.html_div_open_footer)).append("\n");
        htmlStringBuilder.append(getString(R.string.html_paragraph_open));
        htmlStringBuilder.append(getString(R.string.hint_click_contact));
        htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");

        htmlStringBuilder.append(getString(R.string.html_paragraph_open));
        // The footer holds a usage hint, a generated-by line, a store badge link and a viewing
        // note, all taken from resources except the two addresses.
        htmlStringBuilder.append(getString(R.string.generated_by_digitalnfcard_short));
        htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");

        htmlStringBuilder.append(getString(R.string.html_paragraph_open)).append("\n");
        htmlStringBuilder.append(getString(R.string.html_link_ahref_open));
        htmlStringBuilder.append("https://play.google.com/store/apps/details?id=com.galrovel.digitalnfcard&hl=bg&gl=US");
        htmlStringBuilder.append(getString(R.string.html_link_ahref_end_quote));
        htmlStringBuilder.append(getString(R.string.html_link_img_open_200px));
        htmlStringBuilder.append("https://i.postimg.cc/zvBspyZp/google-play-badge.png");
        htmlStringBuilder.append(getString(R.string.html_link_img_close_no_span)).append("\n");
        htmlStringBuilder.append(getString(R.string.html_link_ahref_close)).append("\n");
        htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");

        htmlStringBuilder.append(getString(R.string.html_div_close)).append("\n");

        htmlStringBuilder.append(getString(R.string.html_paragraph_open));
        htmlStringBuilder.append(getString(R.string.best_visualisation_download_device));
        htmlStringBuilder.append(getString(R.string.html_paragraph_close)).append("\n");

        // Finalise by closing the body
        htmlStringBuilder.append(getString(R.string.html_body_close)).append("\n");

        // Finalise by converting whole string to be processed & shared
        String htmlString = htmlStringBuilder.toString();

        // Generate the HTML file and share it
        String fileName = "digital_nfcard.html";
        // Create a new HTML file
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName);
        // The file name is fixed, so each share replaces the previous file rather than adding a
        // new one. The result of delete is only logged, and the stream below overwrites the file
        // in any case.
        if (file.exists()) {
            boolean deleted = file.delete();
            if (!deleted) {
                Log.d("HMLFile", "Deleted");
            }
        }
        try {
            // Write the HTML string to the file
            FileOutputStream outputStream = new FileOutputStream(file);
            // getBytes with no argument uses the platform default charset, and the file is written
            // in one call before the stream is closed.
            outputStream.write(htmlString.getBytes());
            outputStream.close();

            // Use FileProvider to generate a content URI for the HTML file
            Uri uri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".provider", file);

            // Start an intent to share the HTML file
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Sending as text/html with the file in EXTRA_STREAM lets receiving apps attach or
            // open it as a file.
            intent.setType("text/html");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this read grant the receiving app could not open the content URI, because
            // the file lives in this app's private storage.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser lets the user pick the target app each time. Failures while writing are
            // only logged and no chooser is shown.
            startActivity(Intent.createChooser(intent, ""));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog where the user edits a header and footer, prefilled from the saved
     * preferences, then sends the card as plain text. The header is required and is saved or
     * updated before sending; the footer is optional and is only saved once a preferences row
     * exists. The message is the header, a blank line, one line per card entry, a blank line, the
     * footer, a blank line and a generated-by line.
     */
    void shareViaPlainText() {
        // Inflating the view VIA interphase
        View dialogHeaderFooterView = LayoutInflater.from(ViewCardActivity.this).inflate(R.layout.dialog_header_footer, null);
        // Create dialog and assign view
        AlertDialog dialogShareVia = new MaterialAlertDialogBuilder(this)
                .setTitle(getResources().getString(R.string.customize_message))
                .setView(dialogHeaderFooterView).create();

        // Data Handler
        try {
            // Reads the saved header and footer into fields. preferenceTableEmpty turns false only
            // when a row exists; it decides later whether the header is inserted or updated.
            DataHandler dataHandler = new DataHandler(this);
            dataHandler.open();

            Cursor cursor = dataHandler.getShareViaHeaderFooter();

            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            // If there are several rows, the last row's header and footer are the
                            // ones kept.
                            preferenceTableEmpty = false;

                            headerTextDb = cursor.getString(cursor.getColumnIndexOrThrow("share_via_header"));
                            footerTextDb = cursor.getString(cursor.getColumnIndexOrThrow("share_via_footer"));
                        } while (cursor.moveToNext());
                    }
                }
                cursor.close();
            }
            dataHandler.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextInputEditText headerShareVia = dialogHeaderFooterView.findViewById(R.id.dialog_share_via_input_header);
        TextInputEditText footerShareVia = dialogHeaderFooterView.findViewById(R.id.dialog_share_via_input_footer);
        // Setting text inside text fields
        if (headerTextDb != null) {
            if (!headerTextDb.matches("")) {
                // Only non-empty saved values are put into the fields, so a new user sees empty
                // inputs.
                headerShareVia.setText(headerTextDb);
            }
        }
        if (footerTextDb != null) {
            if (!footerTextDb.matches("")) {
                footerShareVia.setText(footerTextDb);
            }
        }

        // Cancel only closes the dialog. Nothing is saved or sent.
        Button dialogSaveCancel = dialogHeaderFooterView.findViewById(R.id.dialog_share_via_button_cancel);
        dialogSaveCancel.setOnClickListener(v -> dialogShareVia.dismiss());

        Button dialogSaveContinue = dialogHeaderFooterView.findViewById(R.id.dialog_share_via_button_continue);
        // The text builders below are made fresh on every tap, so sending twice does not stack
        // addresses onto each other.
        dialogSaveContinue.setOnClickListener(v -> {
            // Message text
            StringBuilder messageToSend = new StringBuilder();

            // Social Media
            StringBuilder facebookSend = new StringBuilder("Facebook: https://www.facebook.com/");
            StringBuilder instagramSend = new StringBuilder("Instagram: https://www.instagram.com/");
            StringBuilder twitterSend = new StringBuilder("Twitter: https://www.twitter.com/");
            StringBuilder linkedinSend = new StringBuilder("LinkedIn: https://www.linkedin.com/");

            // DataHandler for Header & Footer insertion to Db
            DataHandler headerFooterInsertion = new DataHandler(this);

            // Adding Header Text if Present, else show an error
            if (headerShareVia != null && headerShareVia.getText() != null) {
                // An empty header stops the send with an error on the field and leaves the dialog
                // open, so the user can type one and tap continue again.
                String insertHeaderText = headerShareVia.getText().toString();
                if (!insertHeaderText.matches("")) {
                    // Add the text to the StringBuilder
                    messageToSend.append(insertHeaderText).append("\n").append("\n");
                    // Insert Header if not matches database copy or not empty
                    try {
                        headerFooterInsertion.open();
                        // On the first save the row is created with the header, and the flag is
                        // set false at once so the footer step below updates that same row. The
                        // header must be handled before the footer for this reason.
                        if (preferenceTableEmpty) {
                            // Insert if the table is empty
                            headerFooterInsertion.insertNewHeaderText(insertHeaderText);
                            preferenceTableEmpty = false;
                        } else {
                            // An update runs only when the header differs from the saved copy or
                            // nothing was saved, which avoids a write when the text is unchanged.
                            if (headerTextDb != null) {
                                if (!insertHeaderText.equals(headerTextDb)) {
                                    headerFooterInsertion.updateHeaderText(insertHeaderText);
                                }
                            } else {
                                headerFooterInsertion.updateHeaderText(insertHeaderText);
                            }
                        }
                        headerFooterInsertion.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Header text is required
                    headerShareVia.setError(getResources().getString(R.string.error_no_header));
                    return;
                }

                // Iterating the array to add all text to a StringBuilder then to a String format
                for (int i = 0; i < contactsListMessageFormat.size(); i++) {
                    if (contactsListMessageFormat.get(i).contains("Headline:")) {
                        messageToSend.append(contactsList.get(i)).append("\n");
                    } else if (contactsListMessageFormat.get(i).contains("tOne:")) {
                        messageToSend.append(contactsList.get(i)).append("\n");
                    } else if (contactsListMessageFormat.get(i).contains("tTwo:")) {
                        messageToSend.append(contactsList.get(i)).append("\n");
                    } else if (contactsListMessageFormat.get(i).contains("tThree:")) {
                        messageToSend.append(contactsList.get(i)).append("\n");
                    } else if (contactsListMessageFormat.get(i).contains("tFour:")) {
                        messageToSend.append(contactsList.get(i)).append("\n");
                    } else if (contactsListMessageFormat.get(i).contains("Facebook:")) {
                        // Each builder receives one name. getSelectedCard adds at most one entry
                        // per social field, so each address is built once per tap.
                        facebookSend.append(contactsList.get(i));
                        messageToSend.append(facebookSend).append("\n");
                    } else if (contactsListMessageFormat.get(i).contains("Instagram:")) {
                        instagramSend.append(contactsList.get(i));
                        messageToSend.append(instagramSend).append("\n");
                    } else if (contactsListMessageFormat.get(i).contains("Twitter:")) {
                        twitterSend.append(contactsList.get(i));
                        messageToSend.append(twitterSend).append("\n");
                    } else if (contactsListMessageFormat.get(i).contains("LinkedIn:")) {
                        linkedinSend.append(contactsList.get(i));
                        messageToSend.append(linkedinSend).append("\n");
                    } else if (contactsListMessageFormat.get(i).contains("CardTheme:")) {
                        // Do nothing
                    } else {
                        // Append the other details
                        messageToSend.append(contactsListMessageFormat.get(i)).append("\n");
                    }
                }
                // Add end line to separate between the card and the Footer Text
                messageToSend.append("\n");

                // Adding Footer Text if Present
                if (footerShareVia != null && footerShareVia.getText() != null) {
                    String insertFooterText = footerShareVia.getText().toString();
                    // An empty footer is neither added nor saved, so the saved footer stays as it
                    // was.
                    if (!insertFooterText.matches("")) {
                        // Add the text to the StringBuilder
                        messageToSend.append(insertFooterText).append("\n");
                        // Insert Footer if not matches database copy or not empty
                        if (!preferenceTableEmpty) {
                            // With a row now present, the footer is updated only when it differs
                            // from the saved copy or nothing was saved. Failures are only logged
                            // and do not stop the send.
                            try {
                                headerFooterInsertion.open();
                                if (footerTextDb != null) {
                                    if (!insertFooterText.equals(footerTextDb)) {
                                        headerFooterInsertion.updateFooterText(insertFooterText);
                                    }
                                } else {
                                    headerFooterInsertion.updateFooterText(insertFooterText);
                                }
                                headerFooterInsertion.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                // The generated-by line is always last, after one blank line, whether or not a
                // footer was added.
                messageToSend.append("\n").append(getResources().getString(R.string.generated_by_digitalnfcard));

                String messageSendFinal = messageToSend.toString();

                // Sent as text/plain in EXTRA_TEXT through a chooser, so any app that accepts
                // shared text can receive it.
                Intent messageSendInt = new Intent();
                messageSendInt.setAction(Intent.ACTION_SEND);
                messageSendInt.setType("text/plain");
                messageSendInt.putExtra(Intent.EXTRA_TEXT, messageSendFinal);
                startActivity(Intent.createChooser(messageSendInt, null));
                // The dialog closes only after a successful send. The empty-header path returns
                // earlier and leaves it open.
                dialogShareVia.dismiss();
            } else {
                // Reached only if the header field cannot be found or has no text object. Nothing
                // is sent and the dialog stays open.
                Toast.makeText(this, getResources().getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
            }

        });
        dialogShareVia.show();
    }

    // Method to stop Bluetooth discovery
    void btStopScan(BluetoothAdapter bluetoothAdapter) {
        // Discovery is cancelled only while it is running, so calling this when no scan is active
        // does nothing.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreate and on every return to this screen, for example from the editor. The
        // card views and both lists are rebuilt, so edits show up and later shares use the new
        // values.
        if (viewCardBinding != null && cardIdValue != null) {
        // If comes back from card edit - updating the card view
            getSelectedCard(ViewCardActivity.this, viewCardBinding, cardIdValue);
        }
    }

    @Override
    public void onDestroy() {
        // Stopping device scanning
        if (btAdapter != null) {
            // Stops any device scan the send chain started, so discovery does not keep running
            // after this screen is gone.
            btStopScan(btAdapter);
        }
        // Stopping Wi-Fi server
        if (wifiSend != null) {
            // Stops the Wi-Fi sender and drops the reference, so a later send from a new screen
            // starts a new one.
            wifiSend.stopWifiSend();
            wifiSend = null;
        }
        // Dismissing the dialog here also runs its dismiss listener, which clears the held NFC
        // message. A dialog still showing when the activity is destroyed would otherwise leak its
        // window.
        if (sendNfcDialog != null && sendNfcDialog.isShowing()) {
            sendNfcDialog.dismiss();
        }

        // The parent call comes last so the cleanup above runs while the activity and its views
        // still exist. After this, isDestroyed returns true and the polling runnable stops at its
        // next run.
        super.onDestroy();
    }

}
