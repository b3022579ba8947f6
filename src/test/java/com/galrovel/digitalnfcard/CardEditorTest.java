/*
 * Drives AddEditCardActivity through Robolectric the way a user would: it fills fields with
 * setText and clicks the save or check buttons. It then reads the saved rows back with
 * AppTestSupport.cards and column, or inspects the intent the screen started. The add and edit
 * tests enter through MainActivity, so they also cover how the main screen opens the editor and
 * shows the saved row.
 */
package com.galrovel.digitalnfcard;

import static com.galrovel.digitalnfcard.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CardEditorTest {

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void addPicksAThemeAndSavesTheCardIntoTheList() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The first tab is selected at start, so the floating button starts the editor; startNext
        // asserts the target class and then builds that screen from the same intent.
        main.get().findViewById(R.id.fab).performClick();
        AddEditCardActivity editor = startNext(AddEditCardActivity.class);

        editor.findViewById(R.id.add_edit_cardview_theme).performClick();
        AlertDialog themes = latestDialog();
        // There are 11 theme choices numbered 0 to 10, so radio_10 is the last one.
        assertEquals(11, ((RadioGroup) themes.findViewById(R.id.dialog_theme_select_radio_group)).getChildCount());
        RadioButton lastTheme = themes.findViewById(R.id.dialog_theme_select_radio_10);
        // A positive height shows that the last choice is laid out inside the dialog and not
        // pushed out of view.
        assertTrue(lastTheme.getHeight() > 0);
        lastTheme.performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // After OK, the preview image must hold a real bitmap for the chosen theme.
        assertNotNull(((BitmapDrawable) ((ImageView) editor.findViewById(R.id.add_edit_card_theme_image)).getDrawable()).getBitmap());

        setText(editor, R.id.new_edit_input_headline, "Jane Doe");
        setText(editor, R.id.new_edit_input_whatsapp_number_one, "111");
        // Both WhatsApp boxes are filled so the save must join them, which the "111;222" check
        // below confirms.
        setText(editor, R.id.new_edit_input_whatsapp_number_two, "222");
        // Number fields are boxes like the others, with room for the label above the value
        assertEquals(editor.findViewById(R.id.new_edit_input_headline).getHeight(),
                editor.findViewById(R.id.new_edit_input_whatsapp_number_two).getHeight());
        editor.findViewById(R.id.new_edit_button_save_card).performClick();
        // A successful save finishes the editor, and a refused one leaves it open, as the next
        // test checks.
        assertTrue(editor.isFinishing());
        assertEquals("Card created successfully", ShadowToast.getTextOfLatestToast());

        Cursor row = cards(false);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // The theme column comes back as text, so the theme 10 chosen above reads as "10".
        assertEquals("10", column(row, DataHandler.KEY_CARD_THEME));
        assertEquals("111;222", column(row, DataHandler.KEY_WHATSAPP_NUMBERS));
        // The row must show in the own-cards list once the main screen resumes after the editor
        // closes.
        main.pause().resume();
        idle();
        assertEquals(1, ((RecyclerView) main.get().findViewById(R.id.recycler_cards)).getAdapter().getItemCount());
    }

    @Test
    public void cardMissingItsFrontOrItsBackIsRefused() {
        // Each pass fills only one field, first the headline alone and then only a Facebook name.
        // Both passes must be refused with the same contact error.
        for (int onlyField : new int[]{R.id.new_edit_input_headline, R.id.new_edit_input_facebook_username}) {
            AddEditCardActivity editor = Robolectric.setupActivity(AddEditCardActivity.class);
            setText(editor, onlyField, "jane");
            editor.findViewById(R.id.new_edit_button_save_card).performClick();
            idle();
            assertFalse(editor.isFinishing());
            assertTrue(showsText(editor.getWindow().getDecorView(), editor.getString(R.string.error_1_title_contact)));
            // Lets the snackbar time out, so that the next one is shown rather than queued
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // Neither refused attempt may leave a row behind.
        assertEquals(0, cards(false).getCount());
    }

    @Test
    public void numbersOfAKindAreJoinedIntoOneColumn() {
        AddEditCardActivity editor = Robolectric.setupActivity(AddEditCardActivity.class);
        setText(editor, R.id.new_edit_input_headline, "Jane Doe");
        // Only the second phone box is filled, so the column holds "555" alone with no leading
        // separator.
        setText(editor, R.id.new_edit_input_phone_number_two, "555");
        setText(editor, R.id.new_edit_input_viber_number_one, "777");
        setText(editor, R.id.new_edit_input_email_one, "a@example.org");
        setText(editor, R.id.new_edit_input_email_two, "b@example.org");
        editor.findViewById(R.id.new_edit_button_save_card).performClick();

        Cursor row = cards(false);
        row.moveToFirst();
        assertEquals("555", column(row, DataHandler.KEY_PHONE_NUMBERS));
        assertEquals("777", column(row, DataHandler.KEY_VIBER_NUMBERS));
        assertEquals("a@example.org;b@example.org", column(row, DataHandler.KEY_EMAILS));
        // A kind with both boxes empty is stored as null, not as an empty string.
        assertNull(column(row, DataHandler.KEY_WHATSAPP_NUMBERS));
    }

    @Test
    public void editOpensFilledFromTheRowAndUpdatesIt() {
        // Fields follow insertCard's order: the headline, four null text lines, null Facebook,
        // Instagram and Twitter, LinkedIn "company/acme", null Skype and WhatsApp "111;222".
        insertCard(false, 4, "Old headline", null, null, null, null, null, null, null, "company/acme", null, "111;222");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RecyclerView) main.findViewById(R.id.recycler_cards)).getChildAt(0).performLongClick();
        // In the long-press list, entry 0 is edit, while the delete tests pick entry 1.
        chooseItem(0);
        AddEditCardActivity editor = startNext(AddEditCardActivity.class);

        assertEquals("Old headline", text(editor, R.id.new_edit_input_headline));
        // The stored "company/" prefix is split off into the checkbox, leaving the bare name in
        // the field.
        assertEquals("acme", text(editor, R.id.new_edit_input_linkedin_username));
        assertTrue(((CheckBox) editor.findViewById(R.id.new_edit_chbox_company)).isChecked());
        assertEquals("111", text(editor, R.id.new_edit_input_whatsapp_number_one));
        assertEquals("222", text(editor, R.id.new_edit_input_whatsapp_number_two));

        setText(editor, R.id.new_edit_input_headline, "New headline");
        editor.findViewById(R.id.new_edit_button_save_card).performClick();
        Cursor row = cards(false);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("New headline", column(row, DataHandler.KEY_CARD_HEADLINE));
        // Saving rebuilds the prefix from the checkbox and keeps theme 4, even though only the
        // headline was changed.
        assertEquals("company/acme", column(row, DataHandler.KEY_LINKEDIN_USERNAME));
        assertEquals("4", column(row, DataHandler.KEY_CARD_THEME));
    }

    @Test
    public void checkButtonsOpenTheProfileOrFlagAnEmptyField() {
        AddEditCardActivity editor = Robolectric.setupActivity(AddEditCardActivity.class);
        editor.findViewById(R.id.new_button_check_fb_username).performClick();
        // An empty field gets an error message and starts nothing.
        assertEquals("Enter a username first", ((EditText) editor.findViewById(R.id.new_edit_input_facebook_username)).getError().toString());
        assertNull(nextStartedActivity());

        int[][] checks = {
                {R.id.new_edit_input_facebook_username, R.id.new_button_check_fb_username},
                {R.id.new_edit_input_instagram_username, R.id.new_edit_button_check_inst_username},
                {R.id.new_edit_input_twitter_username, R.id.new_edit_button_check_twitter_username},
                {R.id.new_edit_input_linkedin_username, R.id.new_edit_button_check_linkedin_username}};
        String[] profiles = {"https://www.facebook.com/jane", "https://www.instagram.com/jane",
                "https://www.twitter.com/jane", "https://www.linkedin.com/in/jane"};
        for (int i = 0; i < checks.length; i++) {
            setText(editor, checks[i][0], "jane");
            editor.findViewById(checks[i][1]).performClick();
            Intent opened = nextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(profiles[i], opened.getDataString());
        }
        ((CheckBox) editor.findViewById(R.id.new_edit_chbox_company)).setChecked(true);
        editor.findViewById(R.id.new_edit_button_check_linkedin_username).performClick();
        assertEquals("https://www.linkedin.com/company/jane", nextStartedActivity().getDataString());

        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent no
        // app resolves, which drives the help link into its error toast.
        shadowOf(app()).checkActivities(true);
        editor.findViewById(R.id.new_button_help_fb_username).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }
}
