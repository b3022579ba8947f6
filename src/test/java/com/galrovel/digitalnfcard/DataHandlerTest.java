/*
 * Covers DataHandler in two ways. It deletes rows through the main screen's long-press menu on
 * both tabs and checks the empty texts. It also calls the handler directly to check which table
 * the received flag picks and how the rate-dialog and shop settings rows are created and updated.
 */
package com.galrovel.digitalnfcard;

import static com.galrovel.digitalnfcard.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataHandlerTest {

    @Test
    public void deleteOnEitherTabRemovesTheRowAndBringsBackTheEmptyTexts() {
        // One card goes into each table, so each tab has exactly one row to delete.
        insertCard(false, 0, "Mine");
        insertCard(true, 0, "Theirs");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Each entry lists a tab's card list followed by its two empty-state views.
        int[][] tabs = {{R.id.recycler_cards, R.id.empty_recycler_view, R.id.empty_recycler_view_second},
                {R.id.recycler_cards_received, R.id.empty_recycler_view_received, R.id.empty_recycler_view_second_received}};
        for (int tab = 0; tab < 2; tab++) {
            ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(tab).select();
            idle();
            assertEquals(View.GONE, main.findViewById(tabs[tab][1]).getVisibility());
            View row = ((RecyclerView) main.findViewById(tabs[tab][0])).getChildAt(0);
            // The press goes through touch events like a real finger, and a long press must open
            // the menu without starting the view screen.
            longPress(row);
            assertNull(nextStartedActivity());
            // Entry 1 is delete, and the positive button on the confirmation dialog that follows
            // carries it out.
            chooseItem(1);
            latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // A tap on the row while it is being removed opens nothing
            row.performClick();
            assertNull(nextStartedActivity());
            // Tab index 1 holds the received cards, so tab == 1 selects the received table.
            assertEquals(0, cards(tab == 1).getCount());
            assertEquals(View.VISIBLE, main.findViewById(tabs[tab][1]).getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(tabs[tab][2]).getVisibility());
        }
    }

    @Test
    public void aFalseIsMyCardsFlagMeansTheOwnCardsTable() {
        insertCard(false, 0, "Mine");
        insertCard(true, 0, "Theirs");
        insertCard(true, 0, "Theirs too");
        assertEquals(1, cards(false).getCount());
        Cursor received = cards(true);
        assertEquals(2, received.getCount());
        // The later insert comes last in the cursor, so the second received card reads as "Theirs
        // too".
        received.moveToLast();
        assertEquals("Theirs too", column(received, DataHandler.KEY_CARD_HEADLINE));
    }

    @Test
    public void settingsLiveInRowOne() {
        DataHandler dataHandler = new DataHandler(app());
        dataHandler.open();
        // Before insertRateDialogSetting runs there is no settings row, so this update changes
        // nothing and the count stays 0.
        dataHandler.updateRateDialogSetting(0);
        assertEquals(0, dataHandler.getSettingRateDialogShow().getCount());
        dataHandler.insertRateDialogSetting(1);
        dataHandler.updateRateDialogSetting(0);
        Cursor rate = dataHandler.getSettingRateDialogShow();
        rate.moveToFirst();
        assertEquals(0, rate.getInt(rate.getColumnIndexOrThrow(DataHandler.KEY_PREFERENCES_SHOW_RATE_DIALOG)));

        // The default shop row starts with the ads-removed flag at 0, and updateAdsRemoved sets it
        // to 1 in place.
        dataHandler.insertDefaultShopRows();
        Cursor shop = dataHandler.getPurchases();
        shop.moveToFirst();
        assertEquals(0, shop.getInt(shop.getColumnIndexOrThrow(DataHandler.KEY_ADS_REMOVED_SUB)));
        dataHandler.updateAdsRemoved(1);
        shop = dataHandler.getPurchases();
        shop.moveToFirst();
        assertEquals(1, shop.getInt(shop.getColumnIndexOrThrow(DataHandler.KEY_ADS_REMOVED_SUB)));
        dataHandler.close();
    }
}
