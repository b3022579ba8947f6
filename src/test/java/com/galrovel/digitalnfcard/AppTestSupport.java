package com.galrovel.digitalnfcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/** What the tests share: running the main looper, dialogs, started screens and card rows. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog latestDialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks an entry of the latest list dialog, as a tap on it does. */
    static void chooseItem(int which) {
        ListView list = latestDialog().getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        idle();
    }

    /** Holds a finger on the view until the long press fires, then lifts it, as a user does. */
    static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    static void clickDialogButton(int whichButton) {
        latestDialog().getButton(whichButton).performClick();
        idle();
    }

    static Intent nextStartedActivity() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the screen that the app asked for last, as Android does. */
    static <T extends Activity> T startNext(Class<T> screen) {
        Intent intent = nextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the first card as a tap on it in the own-cards list does. */
    static ActivityController<ViewCardActivity> viewFirstCardController() {
        return Robolectric.buildActivity(ViewCardActivity.class, new Intent(app(), ViewCardActivity.class).putExtra("itemId", "1")).setup();
    }

    static ViewCardActivity viewFirstCard() {
        return viewFirstCardController().get();
    }

    /** Grants the Bluetooth permissions, turns the adapter on and clears any session left by another test. */
    static BluetoothAdapter bluetoothReady() {
        MainActivity.btService = null;
        MainActivity.activeBtConnection = false;
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /**
     * Inserts a card through DataHandler. The fields follow insertNewCard's order: headline, the
     * four text lines, Facebook, Instagram, Twitter, LinkedIn, Skype, WhatsApp, Viber, phone,
     * e-mail, location, website; missing ones are null.
     */
    static void insertCard(boolean received, int theme, String... fields) {
        String[] f = Arrays.copyOf(fields, 16);
        DataHandler dataHandler = new DataHandler(app());
        dataHandler.open();
        dataHandler.insertNewCard(received, theme, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9],
                f[10], f[11], f[12], f[13], f[14], f[15]);
        dataHandler.close();
    }

    static Cursor cards(boolean received) {
        DataHandler dataHandler = new DataHandler(app());
        dataHandler.open();
        return dataHandler.populateRecyclerViewCards(false, received, null);
    }

    static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    interface Condition {
        boolean met() throws Exception;
    }

    /** Waits for what other threads do, running the main looper meanwhile. */
    static void waitUntil(Condition condition) throws Exception {
        boolean met = condition.met();
        for (int wait = 0; wait < 100 && !met; wait++) {
            Thread.sleep(50);
            idle();
            met = condition.met();
        }
        assertTrue(met);
    }

    /** Reads a private field of the app's worker objects, such as a Bluetooth socket. */
    static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
