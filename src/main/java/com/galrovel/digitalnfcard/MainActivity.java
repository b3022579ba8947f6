/*
 * Builds the two-tab main screen and sends the floating button to the editor or to a receive
 * choice, depending on the selected tab. Bluetooth receive runs as a chain of steps.
 * initiateBtReceive checks for an adapter and for permissions, whose grant re-enters it through
 * onRequestPermissionsResult. Next comes enabling Bluetooth through onActivityEnableBtReceive.
 * Last, onActivityDiscoverable makes the device discoverable and creates the shared btService,
 * which listens for a sender. Wi-Fi receive hands the device's IPv4 text to WifiReceive. The stop
 * button ends whatever session btService holds.
 */
package com.galrovel.digitalnfcard;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.galrovel.digitalnfcard.databinding.ActivityMainBinding;

/**
 * The launcher screen. Its two tabs show the own cards (FirstFragment) and the received cards
 * (SecondFragment). The floating button adds a card on the first tab and receives one over
 * Bluetooth or Wi-Fi on the second.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The Bluetooth session shared with ViewCardActivity, which sends over it while it is
     * connected. BluetoothFunctions keeps the flag in step with the active-connection bar.
     */
    static boolean activeBtConnection = false;
    /**
     * Null until a discoverable request is accepted, and replaced with a new object on each
     * accepted request, so the stop button must check for null.
     */
    static BluetoothFunctions btService;

    private ActivityMainBinding binding;
    /**
     * Null on a device without Bluetooth; initiateBtReceive stops with a toast before any step
     * that uses it.
     */
    BluetoothAdapter btAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before the toolbar, tabs and button can
        // be reached through it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        btAdapter = BluetoothAdapter.getDefaultAdapter();

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main);
        // Tab position follows insertion order, so 0 is the own cards and 1 the saved cards; the
        // listener and the floating button both rely on that order.
        binding.tabLayoutMain.addTab(binding.tabLayoutMain.newTab().setText(R.string.my_cards));
        binding.tabLayoutMain.addTab(binding.tabLayoutMain.newTab().setText(R.string.saved_cards));
        binding.tabLayoutMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab replaces the other, so back leaves the app instead of switching lists
                int destination = tab.getPosition() == 0 ? R.id.FirstFragment : R.id.SecondFragment;
                navController.navigate(destination, null, new NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        binding.fab.setOnClickListener(v -> {
            // Position 0 opens the editor for a new card, and any other position offers the
            // receive choices.
            if (binding.tabLayoutMain.getSelectedTabPosition() == 0) {
                startActivity(new Intent(MainActivity.this, AddEditCardActivity.class));
            } else {
                // The array order fixes the dialog indices: which 0 is Bluetooth, and every other
                // index goes to Wi-Fi.
                String[] receiveOptions = {getResources().getString(R.string.Bluetooth), getResources().getString(R.string.wifi_brackets_network)};
                new MaterialAlertDialogBuilder(MainActivity.this)
                        .setTitle(getResources().getString(R.string.receive_card))
                        .setItems(receiveOptions, (dialog, which) -> {
                            if (which == 0) {
                                initiateBtReceive();
                            } else {
                                initiateWifiReceive();
                            }
                        }).show();
            }
        });

        // Looked up by id because the stop button sits in the active-connection bar that is later
        // passed to BluetoothFunctions.
        findViewById(R.id.main_button_bluetooth_stop).setOnClickListener(v -> {
            if (btService != null) {
                btService.stopBtSession();
            }
        });
    }

    void initiateWifiReceive() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The connection info gives the address as an int, which formatIpAddress turns into dotted
        // IPv4 text.
        String ipAddress = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        new WifiReceive().initiateWifiReceive(this, ipAddress);
    }

    /**
     * The same permission and enable checks as ViewCardActivity.initiateBtSend. The server starts
     * listening once the device is discoverable.
     */
    void initiateBtReceive() {
        if (btAdapter == null) {
            Toast.makeText(this, getResources().getString(R.string.error_no_bluetooth), Toast.LENGTH_LONG).show();
            return;
        }
        // Built without a bar view and used only for the permission checks; the listening session
        // is a separate object made after the device becomes discoverable.
        BluetoothFunctions btFunctions = new BluetoothFunctions(this, btAdapter, null);
        if (!btFunctions.checkBTPermissions(this)) {
            // The grant comes back in onRequestPermissionsResult, which starts this again
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Devices below Android 12 (S) take the legacy permission request, and newer ones
                // request the runtime Bluetooth permissions that the tests grant.
                btFunctions.requestBtPermissionLegacy(this);
            } else {
                btFunctions.requestBtPermission(this);
            }
        } else if (!btAdapter.isEnabled()) {
            // The result lands in onActivityEnableBtReceive, which goes on to the discoverable
            // request only on RESULT_OK.
            onActivityEnableBtReceive.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        } else {
            // With permission granted and the adapter on, the device can go straight to the
            // discoverable request.
            onActivityDiscoverable.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE));
        }
    }

    // A discoverable request answers with the discoverable duration, or RESULT_CANCELED if refused
    ActivityResultLauncher<Intent> onActivityDiscoverable = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_CANCELED) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.bluetooth_not_discoverable), Toast.LENGTH_LONG).show();
        } else {
            // The active-connection bar is handed over so the session can show and hide it, and
            // storing the session in the static field makes it reachable from the stop button.
            btService = new BluetoothFunctions(this, btAdapter, findViewById(R.id.main_layout_active_bluetooth));
            btService.manageIncomingConnection(this);
        }
    });

    /**
     * Registered as a field initializer because the activity result API needs registration before
     * the activity is started.
     */
    ActivityResultLauncher<Intent> onActivityEnableBtReceive = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.bluetooth_enabled), Toast.LENGTH_LONG).show();
            onActivityDiscoverable.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE));
        } else {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.bluetooth_not_enabled), Toast.LENGTH_LONG).show();
        }
    });

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, and an empty array from a cancelled request takes the
        // denied branch. A grant re-enters initiateBtReceive, which repeats the permission check
        // before moving on to the enable and discoverable steps.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initiateBtReceive();
        } else {
            Toast.makeText(this, getResources().getString(R.string.bluetooth_permission_denied), Toast.LENGTH_LONG).show();
        }
    }
}
