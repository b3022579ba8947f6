/*
 * Robolectric tests cover the screen that shows one own card. They check which fields show, that
 * it reloads after an edit, and each way of sharing: plain text, an HTML file offered through the
 * app's provider, a QR code, NFC host card emulation, Wi-Fi to port 8080, and Bluetooth to a
 * discovered device. Several checks rebuild the screen or pause and resume it, to prove the card
 * is read afresh from the database. The QR check decodes the shown bitmap with ZXing. The NFC
 * check calls MyHostApduService directly to see that it answers only while the NFC dialog is open.
 */
package com.galrovel.digitalnfcard;

import static com.galrovel.digitalnfcard.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewCardActivityTest {

    @Test
    public void viewShowsTheFilledFieldsAndTheEditedValuesOnReturn() {
        // The value "in/jane" is shown as "jane", so the view drops that prefix. Two numbers
        // joined by a semicolon fill both WhatsApp slots.
        insertCard(false, 5, "Jane Doe", "Engineer", null, null, null, null, null, null, "in/jane", null, "111;222",
                null, null, null, null, "jane.example");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RecyclerView) main.findViewById(R.id.recycler_cards)).getChildAt(0).performClick();
        // The screen is built from the intent that the list click produced, and is kept as a
        // controller so the test can pause and resume it later.
        ActivityController<ViewCardActivity> controller = Robolectric.buildActivity(ViewCardActivity.class, nextStartedActivity()).setup();
        ViewCardActivity view = controller.get();

        assertEquals("Jane Doe", text(view, R.id.item_view_headline));
        assertEquals("jane", text(view, R.id.item_view_linkedin_name));
        assertEquals("222", text(view, R.id.item_view_whatsapp_number_two));
        for (int shown : new int[]{R.id.item_view_text_one, R.id.item_view_whatsapp_number_two, R.id.item_view_layout_website}) {
            assertEquals(View.VISIBLE, view.findViewById(shown).getVisibility());
        }
        for (int hidden : new int[]{R.id.item_view_text_two, R.id.item_view_facebook_name, R.id.item_view_viber_number_one}) {
            assertEquals(View.GONE, view.findViewById(hidden).getVisibility());
        }
        assertNotNull(((ImageView) view.findViewById(R.id.view_card_theme_image_front)).getDrawable());

        view.findViewById(R.id.item_view_button_edit_card).performClick();
        AddEditCardActivity editor = startNext(AddEditCardActivity.class);
        setText(editor, R.id.new_edit_input_headline, "Jane Smith");
        // Clearing text one in the editor should hide that field after the reload.
        setText(editor, R.id.new_edit_input_text_one, "");
        editor.findViewById(R.id.new_edit_button_save_card).performClick();
        // Pausing and resuming makes the screen read the card again, picking up the edit saved by
        // the editor.
        controller.pause().resume();
        assertEquals("Jane Smith", text(view, R.id.item_view_headline));
        assertEquals(View.GONE, view.findViewById(R.id.item_view_text_one).getVisibility());

        // A closed screen stops checking for a Bluetooth connection
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        // A screen opened without a card id refuses to edit
        Robolectric.setupActivity(ViewCardActivity.class).findViewById(R.id.item_view_button_edit_card).performClick();
        assertEquals(view.getString(R.string.error_edit_card), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plainTextShareNeedsAHeaderAndRemembersIt() {
        insertCard(false, 0, "Jane Doe", null, null, null, null, "jane", null, null, null, null, null, null, "555");
        ViewCardActivity view = viewFirstCard();
        view.findViewById(R.id.item_view_button_share_via).performClick();
        // Item 0 of the share chooser is plain text, which opens the header and footer dialog.
        chooseItem(0);
        AlertDialog dialog = latestDialog();
        dialog.findViewById(R.id.dialog_share_via_button_continue).performClick();
        assertEquals("A header text is required", ((EditText) dialog.findViewById(R.id.dialog_share_via_input_header)).getError().toString());
        assertNull(nextStartedActivity());

        ((EditText) dialog.findViewById(R.id.dialog_share_via_input_header)).setText("Hello");
        ((EditText) dialog.findViewById(R.id.dialog_share_via_input_footer)).setText("Bye");
        dialog.findViewById(R.id.dialog_share_via_button_continue).performClick();
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the header, a blank line, the headline and each entry, a blank line, the
        // footer, a blank line and a closing line. Facebook becomes a full profile URL, while the
        // phone keeps its raw "Phone Number:555" form.
        assertEquals("Hello\n\nJane Doe\nFacebook: https://www.facebook.com/jane\nPhone Number:555\n\nBye\n\nGenerated by Digital NFCard",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // A fresh screen prefills the last header and footer, so both are stored beyond the
        // activity.
        viewFirstCard().findViewById(R.id.item_view_button_share_via).performClick();
        chooseItem(0);
        assertEquals("Hello", ((EditText) latestDialog().findViewById(R.id.dialog_share_via_input_header)).getText().toString());
        assertEquals("Bye", ((EditText) latestDialog().findViewById(R.id.dialog_share_via_input_footer)).getText().toString());
    }

    @Test
    public void htmlShareWritesThePageAndOffersItThroughTheProvider() throws Exception {
        insertCard(false, 3, "Jane Doe", "Engineer", null, null, null, null, null, null, null, null, null, null, null,
                null, null, "jane.example");
        ViewCardActivity view = viewFirstCard();
        view.findViewById(R.id.item_view_button_share_via).performClick();
        // Item 1 of the share chooser is HTML, which writes the page and opens a system chooser at
        // once.
        chooseItem(1);

        Intent send = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/html", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is offered as a content URI under the app's provider authority. Its /documents
        // path maps to the Documents folder in the external files directory.
        assertEquals("com.galrovel.digitalnfcard.provider", uri.getAuthority());
        File file = new File(view.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "digital_nfcard.html");
        String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertEquals("/documents/digital_nfcard.html", uri.getPath());
        assertTrue(html.startsWith("<!DOCTYPE html><html><head>"));
        // Theme 3 selects a specific background image in the page's card style.
        assertTrue(html.contains(".card { background-image: url('https://i.postimg.cc/CLWy4yVk/Clouds.png');"));
        assertTrue(html.contains("<h1>Jane Doe</h1>\n<p>Engineer</p>"));
        assertTrue(html.contains("<a href=\"https://jane.example\">"));
        assertTrue(html.endsWith("</body></html>\n"));
    }

    @Test
    @Config(qualifiers = "w740dp-h360dp-land")
    public void qrDialogEncodesTheTaggedCard() throws Exception {
        insertCard(false, 2, "Jane Doe", null, null, null, null, "jane");
        ViewCardActivity view = viewFirstCard();
        view.findViewById(R.id.item_view_button_share_a2a).performClick();
        // Item 2 of the sending chooser is the QR code.
        chooseItem(2);

        Bitmap qr = ((BitmapDrawable) ((ImageView) latestDialog().findViewById(R.id.dialog_qr_code_imageview)).getDrawable()).getBitmap();
        // The shown bitmap's pixels are read back and decoded. The payload is the card's entries
        // prefixed with "dnfc;".
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("dnfc;CardTheme:2;Headline:Jane Doe;Facebook:jane;", new QRCodeReader().decode(image).getText());

        // Cancel stays in reach on a landscape screen
        AlertDialog dialog = latestDialog();
        View cancel = dialog.findViewById(R.id.dialog_qr_scan_button_cancel);
        // A positive height shows the button was laid out on the short landscape screen, not
        // pushed out of view.
        assertTrue(cancel.getHeight() > 0);
        cancel.performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nfcSendAnswersApdusOnlyWhileTheDialogIsOpen() {
        // "ø" takes two bytes in UTF-8, so the bytes the service returns differ from the character
        // count.
        insertCard(false, 1, "Jane Døe");
        ViewCardActivity view = viewFirstCard();
        // The service is called directly with a four-byte select command, and its answer shows
        // whether the NFC dialog is sharing a card.
        MyHostApduService service = Robolectric.setupService(MyHostApduService.class);
        byte[] select = {0x00, (byte) 0xA4, 0x04, 0x00};

        // Without NFC hardware, picking NFC only shows a toast.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        view.findViewById(R.id.item_view_button_share_a2a).performClick();
        chooseItem(3);
        assertEquals("This device has no NFC", ShadowToast.getTextOfLatestToast());

        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // With NFC switched off, picking NFC opens the NFC settings. No dialog is open, so the
        // service answers only the two bytes 6F 00.
        shadowOf(NfcAdapter.getDefaultAdapter(view)).setEnabled(false);
        view.findViewById(R.id.item_view_button_share_a2a).performClick();
        chooseItem(3);
        assertEquals(Settings.ACTION_NFC_SETTINGS, nextStartedActivity().getAction());
        assertArrayEquals(new byte[]{0x6F, 0x00}, service.processCommandApdu(select, null));

        shadowOf(NfcAdapter.getDefaultAdapter(view)).setEnabled(true);
        view.findViewById(R.id.item_view_button_share_a2a).performClick();
        chooseItem(3);
        byte[] card = "CardTheme:1;Headline:Jane Døe;".getBytes(StandardCharsets.UTF_8);
        // copyOf pads with a zero byte. The expected answer is therefore the 31 card bytes (30
        // characters, one of them two bytes long) followed by 0x90 and 0x00, 33 bytes in all.
        byte[] expected = java.util.Arrays.copyOf(card, card.length + 2);
        expected[card.length] = (byte) 0x90;
        assertArrayEquals(expected, service.processCommandApdu(select, null));

        latestDialog().findViewById(R.id.dialog_nfc_button_cancel).performClick();
        idle();
        // Once the dialog is cancelled, the service answers 6F 00 again.
        assertArrayEquals(new byte[]{0x6F, 0x00}, service.processCommandApdu(select, null));
    }

    @Test
    public void wifiSendWritesTheCardToPort8080OfTheGivenAddress() throws Exception {
        insertCard(false, 1, "Jane Doe", null, null, null, null, "jane");
        ((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        ActivityController<ViewCardActivity> controller = viewFirstCardController();
        ViewCardActivity view = controller.get();
        // A real server socket on port 8080 plays the receiving device. The ten-second timeout
        // makes accept fail instead of hanging if nothing is sent.
        try (ServerSocket otherDevice = new ServerSocket(8080)) {
            otherDevice.setSoTimeout(10000);
            view.findViewById(R.id.item_view_button_share_a2a).performClick();
            chooseItem(1);
            AlertDialog dialog = latestDialog();
            EditText address = dialog.findViewById(R.id.dialog_wifi_input_ip);
            // An address with only three parts is refused before any connection is tried.
            address.setText("1.2.3");
            dialog.findViewById(R.id.dialog_wifi_send).performClick();
            assertEquals("Invalid IP address", address.getError().toString());

            address.setText("127.0.0.1");
            dialog.findViewById(R.id.dialog_wifi_send).performClick();
            try (Socket connection = otherDevice.accept()) {
                // The app frames the card with writeUTF, so readUTF reads it back whole.
                assertEquals("CardTheme:1;Headline:Jane Doe;Facebook:jane;", new DataInputStream(connection.getInputStream()).readUTF());
            }
            // The toast is posted after the background send, so it is polled for.
            waitUntil(() -> "Card sent".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(dialog.isShowing());

            // A later send carries the card as it is then, after an edit
            view.findViewById(R.id.item_view_button_edit_card).performClick();
            AddEditCardActivity editor = startNext(AddEditCardActivity.class);
            setText(editor, R.id.new_edit_input_headline, "Jane Smith");
            editor.findViewById(R.id.new_edit_button_save_card).performClick();
            // Pausing and resuming reloads the edited card before it is sent again.
            controller.pause().resume();
            view.findViewById(R.id.item_view_button_share_a2a).performClick();
            chooseItem(1);
            // No address is typed this time, yet the card reaches the same listener, so the dialog
            // reuses the last address.
            latestDialog().findViewById(R.id.dialog_wifi_send).performClick();
            try (Socket connection = otherDevice.accept()) {
                assertEquals("CardTheme:1;Headline:Jane Smith;Facebook:jane;", new DataInputStream(connection.getInputStream()).readUTF());
            }
        }
    }

    @Test
    public void bluetoothSendWritesTheEntriesToThePickedDevice() throws Exception {
        BluetoothAdapter adapter = bluetoothReady();
        insertCard(false, 1, "Jane Doe", null, null, null, null, "jane");
        ViewCardActivity view = viewFirstCard();
        view.findViewById(R.id.item_view_button_share_a2a).performClick();
        chooseItem(0);

        BluetoothDevice peer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(peer).setName("Peer phone");
        // An ACTION_FOUND broadcast simulates discovery, and the dialog lists the device by its
        // name.
        view.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, peer));
        idle();
        ListView devices = latestDialog().findViewById(R.id.list_scan);
        assertEquals("Peer phone", devices.getAdapter().getItem(0));
        // Clicking the listed device connects to it and sends the card.
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);

        BluetoothSocket[] socket = new BluetoothSocket[1];
        // Polls until the worker holds a socket and some bytes have been written to it.
        waitUntil(() -> {
            Object connection = field(MainActivity.btService, "sendReceive");
            return connection != null && (socket[0] = (BluetoothSocket) field(connection, "bluetoothSocket")) != null
                    && shadowOf(socket[0]).getOutputStreamSink().available() > 0;
        });
        String expected = "CardTheme:1;Headline:Jane Doe;Facebook:jane;";
        byte[] written = new byte[expected.length()];
        new DataInputStream(shadowOf(socket[0]).getOutputStreamSink()).readFully(written);
        assertEquals(expected, new String(written, StandardCharsets.UTF_8));

        // Ending the session leaves the card whole for the other ways of sending
        latestDialog().findViewById(R.id.dialog_send_bluetooth_button_cancel).performClick();
        idle();
        // messageArrayToString(false) still yields the full entry string after the session ends.
        assertEquals(expected, view.messageArrayToString(false));
    }
}
