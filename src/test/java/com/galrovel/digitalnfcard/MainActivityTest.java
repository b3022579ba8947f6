/*
 * Robolectric tests drive the main screen: its two tabs, the add button whose action depends on
 * the selected tab, and the Wi-Fi and Bluetooth ways of receiving a card. Wi-Fi receive is
 * exercised over a real loopback socket on port 8080. Bluetooth receive uses Robolectric's shadow
 * server socket, reached by reading the service's fields by name. Receiving runs off the main
 * thread, so the tests poll with waitUntil and drain the main looper with idle before asserting.
 * The static MainActivity.btService and MainActivity.activeBtConnection hold the connection, and
 * the view screen's Bluetooth bar also reflects it.
 */
package com.galrovel.digitalnfcard;

import static com.galrovel.digitalnfcard.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsBothListsAndTheButtonFitsTheTab() {
        // A false first argument puts the card in the own list, which is why the first tab holds
        // exactly one item.
        insertCard(false, 1, "Jane Doe", null, null, null, null, "jane");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_layout_main);

        assertEquals("Digital NFCard", activity.getSupportActionBar().getTitle().toString());
        assertEquals(2, tabs.getTabCount());
        RecyclerView ownCards = activity.findViewById(R.id.recycler_cards);
        assertEquals(1, ownCards.getAdapter().getItemCount());
        // With one card present, the empty-list placeholder stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_recycler_view).getVisibility());
        assertTrue(showsText(ownCards, "Jane Doe"));

        // On the first tab the button starts the editor directly, with no chooser.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(AddEditCardActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        tabs.getTabAt(1).select();
        // After the switch settles, the own-cards list is no longer in the hierarchy, so its id
        // looks up to null.
        idle();
        assertNull(activity.findViewById(R.id.recycler_cards));
        // Nothing has been received yet, so both placeholders of the second tab show.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_recycler_view_received).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_recycler_view_second_received).getVisibility());

        // On the received tab the same button opens a two-item chooser and starts nothing; the
        // receive tests pick item 0 for Bluetooth and item 1 for Wi-Fi.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(2, latestDialog().getListView().getAdapter().getCount());
        assertNull(nextStartedActivity());
    }

    @Test
    public void wifiReceiveOpensTheCardThatArrives() throws Exception {
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(connection);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((TabLayout) activity.findViewById(R.id.tab_layout_main)).getTabAt(1).select();
        activity.findViewById(R.id.fab).performClick();
        chooseItem(1);
        assertEquals("127.0.0.1", ((TextView) latestDialog().findViewById(R.id.dialog_text_wifi_value)).getText().toString());

        // The listener starts on another thread, so connecting is retried until it succeeds. The
        // card is framed with writeUTF, the same framing the app's own Wi-Fi send produces.
        waitUntil(() -> {
            try (Socket socket = new Socket("localhost", 8080)) {
                new DataOutputStream(socket.getOutputStream()).writeUTF("CardTheme:3;Headline:Ann Lee;");
                return true;
            } catch (IOException notListeningYet) {
                return false;
            }
        });
        Intent[] received = new Intent[1];
        // The card is opened asynchronously, so the application's record of started activities is
        // polled.
        waitUntil(() -> (received[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(ReceivedCardActivity.class.getName(), received[0].getComponent().getClassName());
        // Entries are split at each semicolon and the trailing one adds no empty entry, so the
        // sent text gives exactly two items.
        assertEquals(List.of("CardTheme:3", "Headline:Ann Lee"), received[0].getStringArrayListExtra("ARRAY_LIST"));
        // The receive dialog closes by itself once the card has been handed on.
        waitUntil(() -> !latestDialog().isShowing());
    }

    @Test
    public void bluetoothReceiveShowsTheBarOpensTheCardAndStops() throws Exception {
        BluetoothAdapter adapter = bluetoothReady();
        shadowOf(adapter).setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((TabLayout) activity.findViewById(R.id.tab_layout_main)).getTabAt(1).select();
        activity.findViewById(R.id.fab).performClick();
        chooseItem(0);

        // Picking Bluetooth first asks the platform for discoverability. The result code carries
        // the granted duration in seconds, so 120 means accepted.
        ShadowActivity.IntentForResult discoverable = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, discoverable.intent.getAction());
        shadowOf(activity).receiveResult(discoverable.intent, 120, null);
        // Cleared so that the later lookup finds only the activity opened for the received card.
        shadowOf(activity).clearNextStartedActivities();
        idle();

        BluetoothDevice peer = adapter.getRemoteDevice("00:11:22:33:44:55");
        BluetoothSocket socket = null;
        // Polls up to 50 times at 100 ms each, about five seconds, until the listening thread has
        // created its server socket, then connects a fake peer to it.
        for (int wait = 0; wait < 50 && socket == null; wait++) {
            Thread.sleep(100);
            Object server = field(MainActivity.btService, "serverClass");
            BluetoothServerSocket serverSocket = server == null ? null : (BluetoothServerSocket) field(server, "serverSocket");
            if (serverSocket != null) {
                socket = ((ShadowBluetoothServerSocket) Shadow.extract(serverSocket)).deviceConnected(peer);
            }
        }
        View bar = activity.findViewById(R.id.main_layout_active_bluetooth);
        waitUntil(() -> bar.getVisibility() == View.VISIBLE);
        assertTrue(MainActivity.activeBtConnection);

        // Unlike the Wi-Fi path, Bluetooth bytes are fed raw, with no length prefix.
        shadowOf(socket).getInputStreamFeeder().write("CardTheme:2;Headline:Bob;".getBytes());
        shadowOf(socket).getInputStreamFeeder().flush();
        Intent[] received = new Intent[1];
        waitUntil(() -> (received[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ReceivedCardActivity.class.getName(), received[0].getComponent().getClassName());
        assertEquals(List.of("CardTheme:2", "Headline:Bob"), received[0].getStringArrayListExtra("ARRAY_LIST"));

        // An own card is added so it can be sent back over the open connection.
        insertCard(false, 1, "Jane Doe");
        ViewCardActivity view = viewFirstCard();
        // The view screen shows its connection bar while a Bluetooth connection is active.
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_layout_active_bluetooth).getVisibility());
        view.findViewById(R.id.view_button_bluetooth_send).performClick();
        // The buffer is sized by character count, which equals the byte count for this ASCII text.
        // readFully blocks until all of those bytes are written.
        byte[] sent = new byte["CardTheme:1;Headline:Jane Doe;".length()];
        new DataInputStream(shadowOf(socket).getOutputStreamSink()).readFully(sent);
        assertEquals("CardTheme:1;Headline:Jane Doe;", new String(sent));

        // A second phone connects while the first is still connected and sends a card longer
        // than one read, in two parts
        Object server = field(MainActivity.btService, "serverClass");
        // The second peer connects to the same server socket that is still listening.
        BluetoothSocket second = ((ShadowBluetoothServerSocket) Shadow.extract(field(server, "serverSocket")))
                .deviceConnected(adapter.getRemoteDevice("00:11:22:33:44:66"));
        // Waiting until the send/receive worker holds the second socket shows that the newer
        // connection replaces the first.
        waitUntil(() -> field(field(MainActivity.btService, "sendReceive"), "bluetoothSocket") == second);
        idle();
        // The card is 12 + 12 + 5 + 1100 + 1 = 1130 characters, so splitting at 1000 cuts inside
        // the run of x's. The result proves the receiver joins both parts before splitting
        // entries.
        String longCard = "CardTheme:3;Headline:Cy;tOne:" + "x".repeat(1100) + ";";
        shadowOf(second).getInputStreamFeeder().write(longCard.substring(0, 1000).getBytes());
        shadowOf(second).getInputStreamFeeder().flush();
        // The pause keeps the two writes apart, so they tend to arrive as separate reads.
        Thread.sleep(100);
        shadowOf(second).getInputStreamFeeder().write(longCard.substring(1000).getBytes());
        shadowOf(second).getInputStreamFeeder().flush();
        waitUntil(() -> (received[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(List.of("CardTheme:3", "Headline:Cy", "tOne:" + "x".repeat(1100)), received[0].getStringArrayListExtra("ARRAY_LIST"));

        // Stopping hides the bar and clears the static connection flag.
        activity.findViewById(R.id.main_button_bluetooth_stop).performClick();
        idle();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(MainActivity.activeBtConnection);
    }

    @Test
    @Config(shadows = ListenFails.class)
    public void refusedDiscoverableRequestOrFailedListeningEndsTheReceive() throws Exception {
        bluetoothReady();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Calls the receive entry point directly, skipping the tab and the chooser.
        activity.initiateBtReceive();
        ShadowActivity.IntentForResult discoverable = shadowOf(activity).getNextStartedActivityForResult();
        // A refusal shows a toast and leaves btService null, so no listener is started.
        shadowOf(activity).receiveResult(discoverable.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("This device was not made discoverable, so no card can arrive", ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.btService);

        activity.initiateBtReceive();
        discoverable = shadowOf(activity).getNextStartedActivityForResult();
        // This time the request is accepted, but ListenFails makes listening throw. The dialog
        // reports the failure, and cancel closes it.
        shadowOf(activity).receiveResult(discoverable.intent, 120, null);
        TextView status = latestDialog().findViewById(R.id.dialog_text_bluetooth_send_receive);
        waitUntil(() -> "Connection failed".contentEquals(status.getText()));
        latestDialog().findViewById(R.id.dialog_send_bluetooth_button_cancel).performClick();
        idle();
        assertFalse(latestDialog().isShowing());
    }

    /** A Bluetooth adapter that cannot listen, as when it is busy. */
    @Implements(BluetoothAdapter.class)
    public static class ListenFails extends ShadowBluetoothAdapter {
        @Implementation
        protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
            throw new IOException("busy");
        }
    }
}
