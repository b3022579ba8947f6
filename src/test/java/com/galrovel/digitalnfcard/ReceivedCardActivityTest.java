/*
 * Robolectric tests cover the screen that shows a received card. The card arrives either as a list
 * of "Key:value" strings under the ARRAY_LIST extra, or, for a kept card, as a database id with
 * the fromDb flag. The tests check which views show, that saving writes one received-card row and
 * hides the save button, and that back must be pressed twice. They also check the split rule for
 * entries and the intent each contact button starts, including the fallback toasts when no app can
 * handle one.
 */
package com.galrovel.digitalnfcard;

import static com.galrovel.digitalnfcard.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceivedCardActivityTest {

    /**
     * putStringArrayListExtra takes an ArrayList, so the fixed List.of result is copied into one.
     */
    private static ReceivedCardActivity receive(String... entries) {
        Intent intent = new Intent(app(), ReceivedCardActivity.class).putStringArrayListExtra("ARRAY_LIST", new ArrayList<>(List.of(entries)));
        return Robolectric.buildActivity(ReceivedCardActivity.class, intent).setup().get();
    }

    @Test
    public void receivedCardIsShownSavedOnceAndClosesOnTheSecondBack() {
        // A repeated WhatsApp key fills the first and then the second number slot. Kinds that are
        // absent, such as phone, keep their layouts hidden.
        ReceivedCardActivity activity = receive("CardTheme:2", "Headline:Ann Lee", "tOne:Sales", "Facebook:ann",
                "WhatsApp:111", "WhatsApp:222", "Website:ann.example");
        assertEquals("Ann Lee", text(activity, R.id.item_view_received_headline));
        assertEquals("222", text(activity, R.id.item_view_received_whatsapp_number_two));
        assertTrue(activity.findViewById(R.id.item_view_received_website).isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.received_layout_whatsapp).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.received_layout_phone).getVisibility());

        // Saving hides the button, so the same card cannot be stored twice.
        activity.findViewById(R.id.item_view_received_button_save_card).performClick();
        assertEquals("Card saved successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.item_view_received_button_save_card).getVisibility());
        Cursor row = cards(true);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // Repeated numbers are stored in one column joined by semicolons, and the theme is stored
        // as text.
        assertEquals("111;222", column(row, DataHandler.KEY_WHATSAPP_NUMBERS));
        assertEquals("2", column(row, DataHandler.KEY_CARD_THEME));
        // The save goes to the received list only; the own list stays empty.
        assertEquals(0, cards(false).getCount());

        // The first back press only warns and keeps the screen open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("Press back again to close", ShadowToast.getTextOfLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());

        // A kept card opened from the list later shows its website
        receive("Headline:Cy", "Website:cy.example")
                .findViewById(R.id.item_view_received_button_save_card).performClick();
        // The id "2" assumes the earlier save in this fresh database took id 1. The id is passed
        // as a string.
        Intent open = new Intent(app(), ReceivedCardActivity.class).putExtra("selectedCardId", "2").putExtra("fromDb", true);
        ReceivedCardActivity kept = Robolectric.buildActivity(ReceivedCardActivity.class, open).setup().get();
        assertEquals("cy.example", text(kept, R.id.item_view_received_website));
        assertTrue(kept.findViewById(R.id.item_view_received_website).isShown());
    }

    @Test
    public void entriesAreSplitAtTheirFirstColonAndUnknownOnesAreReported() {
        // Only the first colon splits an entry, so the headline keeps ": North". The key "Phone
        // Number" contains a space. "Fax" is not a known key and triggers the toast.
        ReceivedCardActivity activity = receive("Headline:Sales: North", "Email:a@example.org", "Email:b@example.org",
                "Phone Number:555", "Fax:123");
        assertEquals("Sales: North", text(activity, R.id.item_view_received_headline));
        assertEquals("a@example.org", text(activity, R.id.item_view_received_mail_name_one));
        assertEquals("b@example.org", text(activity, R.id.item_view_received_mail_name_two));
        assertEquals("555", text(activity, R.id.item_view_received_phone_number_one));
        assertEquals("Received an unknown contact entry", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keptCardOpensEachContactInItsApp() {
        // A true first argument stores a received card. It has every contact field, including two
        // phone numbers joined as "555;666".
        insertCard(true, 0, "Ann Lee", "Sales", null, null, null, "ann", "ann.i", "ann_t", "in/ann", "ann.s", "111",
                "333", "555;666", "a@example.org", "Main St 1", "ann.example");
        // A second received card has only a phone value, which lets the test check how rows are
        // recycled.
        insertCard(true, 0, null, null, null, null, null, null, null, null, null, null, null, null, "777");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_layout_main)).getTabAt(1).select();
        idle();
        RecyclerView list = main.findViewById(R.id.recycler_cards_received);
        // A row recycled for the phone-only card shows none of the first card's values
        RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(0));
        // Binding the first row to position 1 proves the adapter clears fields the card lacks.
        // Rebinding position 0 afterwards makes the click open the full card.
        list.getAdapter().bindViewHolder(row, 1);
        for (String other : new String[]{"Ann Lee", "Sales", "ann", "ann.i", "ann_t", "ann.s"}) {
            assertFalse(showsText(row.itemView, other));
        }
        assertTrue(showsText(row.itemView, "777"));
        list.getAdapter().bindViewHolder(row, 0);
        list.getChildAt(0).performClick();
        ReceivedCardActivity card = startNext(ReceivedCardActivity.class);
        // A card opened from the list is already kept, so no save button shows.
        assertEquals(View.GONE, card.findViewById(R.id.item_view_received_button_save_card).getVisibility());

        int[] buttons = {R.id.received_button_view_facebook, R.id.received_button_view_instagram,
                R.id.received_button_view_twitter, R.id.received_button_view_linkedin, R.id.received_button_view_skype,
                R.id.received_button_view_whatsapp, R.id.received_button_view_viber, R.id.received_button_view_email,
                R.id.received_button_view_location, R.id.received_button_view_website};
        // Each value becomes its service URI. The location's space is percent-encoded, so "Main St
        // 1" turns into Main%20St%201.
        String[] opened = {"https://www.facebook.com/ann", "https://www.instagram.com/ann.i", "https://www.twitter.com/ann_t",
                "https://www.linkedin.com/in/ann", "skype:ann.s?chat", "https://wa.me/111", "viber://chat?number=333",
                "mailto:a@example.org", "https://www.google.com/maps?q=Main%20St%201", "https://ann.example"};
        for (int i = 0; i < buttons.length; i++) {
            card.findViewById(buttons[i]).performClick();
            assertEquals(opened[i], nextStartedActivity().getDataString());
        }

        // With two phone numbers the button asks which one to use first. Item 1 dials the second
        // number, 666, with ACTION_DIAL, not a direct call.
        card.findViewById(R.id.received_button_view_phone).performClick();
        assertNull(nextStartedActivity());
        chooseItem(1);
        Intent dial = nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:666", dial.getDataString());

        // With checkActivities on, starting an intent that no activity resolves fails, which
        // exposes each button's fallback toast.
        shadowOf(app()).checkActivities(true);
        card.findViewById(R.id.received_button_view_whatsapp).performClick();
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.received_button_view_email).performClick();
        assertEquals("No e-mail app found", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.received_button_view_phone).performClick();
        chooseItem(0);
        assertEquals("No phone app found", ShadowToast.getTextOfLatestToast());
    }
}
