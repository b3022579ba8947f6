/*
 * Shows one contact card, filled either from "key:value" strings sent in the launching intent's
 * "ARRAY_LIST" extra or from a saved database row named by the "fromDb" and "selectedCardId"
 * extras. Both paths write the same fields. They then reveal the matching views and wire each
 * contact row's button to onViewContact with a fixed code from 0 to 10. For a received card, a
 * save button joins the two-slot contacts with ";" and inserts them through DataHandler, and back
 * must be pressed twice within two seconds to leave. viewSavedData splits those ";" values back
 * into slot one and slot two, and setCardTheme turns cardThemeId into the background image on both
 * card faces.
 */
package com.galrovel.digitalnfcard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.galrovel.digitalnfcard.databinding.ActivityReceivedCardBinding;

import java.util.ArrayList;

/**
 * This Activity displays card data, either received as a list of entries passed in the launching intent,
 * or loaded from the database for a saved card.
 */

public class ReceivedCardActivity extends AppCompatActivity {

    /**
     * View binding for the whole screen. It is assigned in onCreate before any other method runs,
     * and manageReceivedData, viewSavedData and setCardTheme all read views through it, so none of
     * them may be called before the layout is inflated.
     */
    private ActivityReceivedCardBinding binding;
    /**
     * True only when the intent carried a non-empty contact list. It decides whether the
     * double-back-to-exit callback is registered at the end of onCreate.
     */
    boolean received = false;
    /**
     * Set by the first back press and cleared by a task posted for 2000 ms later. A second press
     * while it is still true finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Selects the card background in setCardTheme: 0 means no image, 1 to 10 each pick one
     * drawable, and other values leave the images as they are. It is filled from a "CardTheme:"
     * entry or from the saved row's "theme" column.
     */
    int cardThemeId = 0;
    /**
     * Each card field stays null until a matching received entry or database column fills it. The
     * display code treats null and "" the same way and leaves that view hidden.
     */
    String headline = null;
    String textOne = null;
    String textTwo = null;
    String textThree = null;
    String textFour = null;
    String fbUsername = null;
    String instUsername = null;
    String twUsername = null;
    String liUsername = null;
    String skUsername = null;
    /**
     * WhatsApp, Viber, phone and email each have two slots. manageReceivedData fills slot one from
     * the first entry and slot two from later ones, and viewSavedData fills them from a stored
     * "a;b" value. onViewContact offers a chooser only when slot two is non-null.
     */
    String waNumberOne = null;
    String waNumberTwo = null;
    String vbNumberOne = null;
    String vbNumberTwo = null;
    String phNumberOne = null;
    String phNumberTwo = null;
    String emailOne = null;
    String emailTwo = null;
    String location = null;
    String website = null;
    /**
     * The "in/" and "company/" prefixes are removed only from the displayed LinkedIn name.
     * liUsername itself keeps the prefix, so the save button and onViewContact pass on the full
     * stored value.
     */
    String LiUserPrefix = "in/";
    String LiCompanyPrefix = "company/";
    /**
     * This field is replaced in onCreate by the intent's string-list extra, which is null when the
     * extra is absent, so later code checks it before use.
     */
    ArrayList<String> contactsReceivedArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated and set before either data path runs, because both write
        // straight into the bound views.
        super.onCreate(savedInstanceState);

        binding = ActivityReceivedCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The bound toolbar becomes the activity's action bar.
        setSupportActionBar(binding.viewCardReceivedToolbar);

        Intent intent = getIntent();

        // Without extras neither path runs, and the screen shows the layout exactly as inflated
        // with no theme set.
        if (intent != null && intent.getExtras() != null) {

            // getStringArrayListExtra returns null when the key is missing or holds another type,
            // which sends control to the database branch below.
            contactsReceivedArray = intent.getStringArrayListExtra("ARRAY_LIST");

            // A missing or empty list is not treated as a received card. The code falls back to
            // looking for a saved card id instead.
            if (contactsReceivedArray != null && contactsReceivedArray.size() > 0) {
                received = true;

                // The entries are parsed and displayed first, so the save listener below reads
                // fields that are already filled in.
                manageReceivedData(contactsReceivedArray);
                // The save button appears only for received cards. Cards opened from the database
                // never show it.
                binding.itemViewReceivedButtonSaveCard.setVisibility(View.VISIBLE);

                binding.itemViewReceivedButtonSaveCard.setOnClickListener(v -> {

                    // Each two-slot contact is stored as one string: both slots give "one;two",
                    // only slot one gives "one", and no slot one gives null. For example,
                    // waNumberOne "111" and waNumberTwo "222" become "111;222", the form
                    // viewSavedData later splits on ";". A slot two without a slot one is dropped,
                    // because the outer test only looks at slot one.
                    String waNumbers = null;

                    if (waNumberOne != null) {

                        if (waNumberTwo != null) {
                            waNumbers = waNumberOne + ";" + waNumberTwo;
                        } else {
                            waNumbers = waNumberOne;
                        }

                    }

                    // Viber numbers are joined by the same rule, so "333" alone stays "333".
                    String vbNumbers = null;

                    if (vbNumberOne != null) {

                        if (vbNumberTwo != null) {
                            vbNumbers = vbNumberOne + ";" + vbNumberTwo;
                        } else {
                            vbNumbers = vbNumberOne;
                        }

                    }

                    // Phone numbers follow the same one-or-two rule joined by ";".
                    String phNumbers = null;

                    if (phNumberOne != null) {

                        if (phNumberTwo != null) {
                            phNumbers = phNumberOne + ";" + phNumberTwo;
                        } else {
                            phNumbers = phNumberOne;
                        }

                    }

                    // Email addresses follow the same rule. Only the two slots filled by
                    // manageReceivedData are kept, so a third received address is never stored.
                    String emails = null;

                    if (emailOne != null) {

                        if (emailTwo != null) {
                            emails = emailOne + ";" + emailTwo;
                        } else {
                            emails = emailOne;
                        }

                    }

                    //Saving Card Data to database.
                    DataHandler dataHandler = new DataHandler(this);
                    // The handler is opened before the insert and closed below after both
                    // outcomes.
                    dataHandler.open();

                    try {

                        // Every card saved from this screen goes to received_cards (the true
                        // flag), with the theme id as parsed, or 0 if parsing failed.

                        dataHandler.insertNewCard(true, cardThemeId, headline, textOne, textTwo, textThree,
                                textFour, fbUsername, instUsername, twUsername, liUsername,
                                skUsername, waNumbers, vbNumbers, phNumbers, emails, location, website);

                        // This toast is reached only when insertNewCard returns without throwing.
                        Toast.makeText(ReceivedCardActivity.this, getResources().getString(R.string.card_saved_successfully), Toast.LENGTH_SHORT).show();
                    }

                    catch (Exception e) {
                        // Any exception from the insert is caught here and shown as a short error
                        // toast, so the listener itself never throws.
                        Toast.makeText(ReceivedCardActivity.this, getResources().getString(R.string.error_unable_to_save_card), Toast.LENGTH_SHORT).show();
                    }

                    // Close runs after both success and failure, because the catch above swallows
                    // the exception instead of rethrowing it.
                    dataHandler.close();

                    // The button is hidden after any attempt, successful or not, so each opening
                    // of the screen allows one save.
                    binding.itemViewReceivedButtonSaveCard.setVisibility(View.GONE);
                });

            } else {
                // The flag defaults to false, so an intent without "fromDb" never loads a saved
                // card.
                boolean fromDb = intent.getBooleanExtra("fromDb", false);

                // The id arrives as a string and is passed unchanged to viewSavedData.
                String receivedCardId = intent.getStringExtra("selectedCardId");

                // Both the flag and the id are needed. Otherwise nothing is loaded and no views
                // are revealed.
                if (fromDb && receivedCardId != null) {
                    viewSavedData(receivedCardId);
                }

            }

        }

        // Only received, possibly unsaved cards get the double-press guard. Saved cards leave on a
        // single back press.
        if (received) {

            // The callback is tied to this activity's lifecycle and starts enabled, so it handles
            // every back press while the activity is alive.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {

                    // The second press inside the two-second window closes the screen.
                    if (doubleBackToExitPressedOnce) {
                        finish();
                    } else {
                        doubleBackToExitPressedOnce = true;
                        // The first press only arms the flag and tells the user to press again.
                        Toast.makeText(ReceivedCardActivity.this, getResources().getString(R.string.press_back_again_to_close), Toast.LENGTH_SHORT).show();
                        // This Handler is created on the main thread in onCreate, so the reset
                        // runs on the main thread 2000 ms later and disarms the flag if no second
                        // press came.
                        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
                    }

                }

            });

        }

    }

    /**
     * Loads one saved card by its id into the shared fields, then reveals a view for every
     * non-empty field. The reveal steps run even when loading fails, and they then show only what
     * was read before the failure.
     */
    void viewSavedData(String _id) {

        // All database work sits inside this try, so a failure is only logged and never stops the
        // display steps that follow.
        try {
            DataHandler dataHandler = new DataHandler(this);

            // The handler must be opened before it can be queried.
            dataHandler.open();

            //Retrieving the selected card's data from database.
            Cursor cursor = dataHandler.populateRecyclerViewCards(true, true, _id);

            // A non-null cursor is closed, with or without rows.
            if (cursor != null && cursor.getCount() != 0) {

                // If the cursor has no first row, no field is assigned and every view keeps its
                // inflated state.
                if (cursor.moveToFirst()) {

                    // Each row overwrites the same fields, so when the query returns several rows
                    // the last row's values are the ones displayed.
                    do {
                        // getColumnIndexOrThrow throws IllegalArgumentException for a missing
                        // column. The catch below ends reading there, and later fields keep their
                        // earlier values.
                        cardThemeId = cursor.getInt(cursor.getColumnIndexOrThrow("theme"));

                        headline = cursor.getString(cursor.getColumnIndexOrThrow("headline"));

                        textOne = cursor.getString(cursor.getColumnIndexOrThrow("text_field_one"));

                        textTwo = cursor.getString(cursor.getColumnIndexOrThrow("text_field_two"));

                        textThree = cursor.getString(cursor.getColumnIndexOrThrow("text_field_three"));

                        textFour = cursor.getString(cursor.getColumnIndexOrThrow("text_field_four"));

                        fbUsername = cursor.getString(cursor.getColumnIndexOrThrow("facebook_username"));

                        instUsername = cursor.getString(cursor.getColumnIndexOrThrow("instagram_username"));

                        twUsername = cursor.getString(cursor.getColumnIndexOrThrow("twitter_username"));

                        liUsername = cursor.getString(cursor.getColumnIndexOrThrow("linkedin_username"));

                        skUsername = cursor.getString(cursor.getColumnIndexOrThrow("skype_username"));

                        // matches("") is true only for the empty string, so null and "" are both
                        // skipped and leave both WhatsApp slots null.
                        String waNumbers = cursor.getString(cursor.getColumnIndexOrThrow("whatsapp_numbers"));

                        if (waNumbers != null && !waNumbers.matches("")) {

                            if (waNumbers.contains(";")) {
                                // A stored "a;b" gives slot one "a" and slot two "b". Anything
                                // after a second separator is ignored, so "a;b;c" keeps only "a"
                                // and "b". A value with no separator fills slot one only, and "a;"
                                // leaves slot two empty.
                                String[] waArray = waNumbers.split(";", -1);

                                waNumberOne = waArray[0];
                                waNumberTwo = waArray[1];

                            } else {
                                waNumberOne = waNumbers;
                            }


                        }

                        // Viber numbers are split by the same rule: "a;b" gives slot one "a" and
                        // slot two "b", and a value without ";" fills slot one only.
                        String vbNumbers = cursor.getString(cursor.getColumnIndexOrThrow("viber_numbers"));

                        if (vbNumbers != null && !vbNumbers.matches("")) {

                            if (vbNumbers.contains(";")) {
                                String[] vbArray = vbNumbers.split(";", -1);

                                vbNumberOne = vbArray[0];
                                vbNumberTwo = vbArray[1];

                            } else {
                                vbNumberOne = vbNumbers;
                            }

                        }

                        // The same split rule fills the two phone slots.
                        String phNumbers = cursor.getString(cursor.getColumnIndexOrThrow("phone_numbers"));

                        if (phNumbers != null && !phNumbers.matches("")) {

                            if (phNumbers.contains(";")) {
                                String[] phArray = phNumbers.split(";", -1);

                                phNumberOne = phArray[0];
                                phNumberTwo = phArray[1];

                            } else {
                                phNumberOne = phNumbers;
                            }

                        }

                        // The same split rule fills the two email slots.
                        String myEmails = cursor.getString(cursor.getColumnIndexOrThrow("emails"));

                        if (myEmails != null && !myEmails.matches("")) {

                            if (myEmails.contains(";")) {
                                String[] eArray = myEmails.split(";", -1);

                                emailOne = eArray[0];
                                emailTwo = eArray[1];

                            } else {
                                emailOne = myEmails;
                            }

                        }

                        // Location and website are single values, stored and read without
                        // splitting.
                        location = cursor.getString(cursor.getColumnIndexOrThrow("location"));

                        website = cursor.getString(cursor.getColumnIndexOrThrow("website"));

                    } while (cursor.moveToNext());

                }

            }

            // The cursor is closed whether or not it had rows.
            if (cursor != null) {
                cursor.close();
            }

            // Reached only when nothing above threw, so after a failure the handler is not closed
            // here.
            dataHandler.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The theme is applied after loading and runs even after a failure. A card whose theme
        // could not be read keeps cardThemeId 0, and both image views are cleared.
        setCardTheme();

        // Each field is shown only when non-empty, and views for empty fields stay as inflated.
        // The visibility test makes each show step a no-op for views that are already visible.
        if (headline != null && !headline.matches("")) {
            binding.itemViewReceivedHeadline.setText(headline);

            if (binding.itemViewReceivedHeadline.getVisibility() == View.GONE || binding.itemViewReceivedHeadline.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedHeadline.setVisibility(View.VISIBLE);
            }

        }

        // The four free-text lines use the same show-if-non-empty rule as the headline.
        if (textOne != null && !textOne.matches("")) {
            binding.itemViewReceivedTextOne.setText(textOne);

            if (binding.itemViewReceivedTextOne.getVisibility() == View.GONE || binding.itemViewReceivedTextOne.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedTextOne.setVisibility(View.VISIBLE);
            }

        }

        if (textTwo != null && !textTwo.matches("")) {
            binding.itemViewReceivedTextTwo.setText(textTwo);

            if (binding.itemViewReceivedTextTwo.getVisibility() == View.GONE || binding.itemViewReceivedTextTwo.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedTextTwo.setVisibility(View.VISIBLE);
            }

        }

        if (textThree != null && !textThree.matches("")) {
            binding.itemViewReceivedTextThree.setText(textThree);

            if (binding.itemViewReceivedTextThree.getVisibility() == View.GONE || binding.itemViewReceivedTextThree.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedTextThree.setVisibility(View.VISIBLE);
            }

        }

        if (textFour != null && !textFour.matches("")) {
            binding.itemViewReceivedTextFour.setText(textFour);

            if (binding.itemViewReceivedTextFour.getVisibility() == View.GONE || binding.itemViewReceivedTextFour.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedTextFour.setVisibility(View.VISIBLE);
            }

        }

        // The name view and the row layout are revealed separately. The click listener is attached
        // only in the branch that reveals the row, and code 0 sends the press to the Facebook case
        // in onViewContact.
        if (fbUsername != null && !fbUsername.matches("")) {
            binding.itemViewReceivedFacebookName.setText(fbUsername);

            if (binding.itemViewReceivedFacebookName.getVisibility() == View.GONE || binding.itemViewReceivedFacebookName.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedFacebookName.setVisibility(View.VISIBLE);
            }

            if (binding.receivedLayoutFacebook.getVisibility() == View.GONE || binding.receivedLayoutFacebook.getVisibility() == View.INVISIBLE) {
                binding.receivedLayoutFacebook.setVisibility(View.VISIBLE);

                binding.receivedButtonViewFacebook.setOnClickListener(v -> onViewContact(0));

            }

        }

        // Same pattern as Facebook, with code 1 for the Instagram case.
        if (instUsername != null && !instUsername.matches("")) {
            binding.itemViewReceivedInstagramName.setText(instUsername);

            if (binding.itemViewReceivedInstagramName.getVisibility() == View.GONE || binding.itemViewReceivedInstagramName.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedInstagramName.setVisibility(View.VISIBLE);
            }

            if (binding.receivedLayoutInstagram.getVisibility() == View.GONE || binding.receivedLayoutInstagram.getVisibility() == View.INVISIBLE) {
                binding.receivedLayoutInstagram.setVisibility(View.VISIBLE);

                binding.receivedButtonViewInstagram.setOnClickListener(v -> onViewContact(1));

            }

        }

        // Same pattern, with code 2 for the Twitter case.
        if (twUsername != null && !twUsername.matches("")) {
            binding.itemViewReceivedTwitterName.setText(twUsername);

            if (binding.itemViewReceivedTwitterName.getVisibility() == View.GONE || binding.itemViewReceivedTwitterName.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedTwitterName.setVisibility(View.VISIBLE);
            }

            if (binding.receivedLayoutTwitter.getVisibility() == View.GONE || binding.receivedLayoutTwitter.getVisibility() == View.INVISIBLE) {
                binding.receivedLayoutTwitter.setVisibility(View.VISIBLE);

                binding.receivedButtonViewTwitter.setOnClickListener(v -> onViewContact(2));

            }

        }

        // Only the displayed text loses its prefix: "in/sample" shows "sample", and
        // "company/sample" shows "sample". The "in/" test runs first, and replace removes every
        // occurrence of the matched prefix, not only a leading one.
        if (liUsername != null && !liUsername.matches("")) {

            String linkedinName = null;

            if (liUsername.contains(LiUserPrefix)) {
                linkedinName = liUsername.replace(LiUserPrefix, "");
            } else if (liUsername.contains(LiCompanyPrefix)) {
                linkedinName = liUsername.replace(LiCompanyPrefix, "");
            } else {
                linkedinName = liUsername;
            }

            binding.itemViewReceivedLinkedinName.setText(linkedinName);

            if (binding.itemViewReceivedLinkedinName.getVisibility() == View.GONE || binding.itemViewReceivedLinkedinName.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedLinkedinName.setVisibility(View.VISIBLE);
            }

            if (binding.receivedLayoutLinkedin.getVisibility() == View.GONE || binding.receivedLayoutLinkedin.getVisibility() == View.INVISIBLE) {
                binding.receivedLayoutLinkedin.setVisibility(View.VISIBLE);

                binding.receivedButtonViewLinkedin.setOnClickListener(v -> onViewContact(3));

            }

        }

        // Same pattern, with code 4 for the Skype case.
        if (skUsername != null && !skUsername.matches("")) {
            binding.itemViewReceivedSkypeName.setText(skUsername);

            if (binding.itemViewReceivedSkypeName.getVisibility() == View.GONE || binding.itemViewReceivedSkypeName.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedSkypeName.setVisibility(View.VISIBLE);
            }

            if (binding.receivedLayoutSkype.getVisibility() == View.GONE || binding.receivedLayoutSkype.getVisibility() == View.INVISIBLE) {
                binding.receivedLayoutSkype.setVisibility(View.VISIBLE);

                binding.receivedButtonViewSkype.setOnClickListener(v -> onViewContact(4));

            }

        }

        // Slot two is shown only when slot one is non-empty, so a stored value with no first
        // number reveals nothing. The whole row and its code 5 listener depend on slot one.
        if (waNumberOne != null && !waNumberOne.matches("")) {
            binding.itemViewReceivedWhatsappNumberOne.setText(waNumberOne);

            if (binding.itemViewReceivedWhatsappNumberOne.getVisibility() == View.GONE || binding.itemViewReceivedWhatsappNumberOne.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedWhatsappNumberOne.setVisibility(View.VISIBLE);
            }

            // A stored "a;" leaves slot two as "", and that view stays hidden.
            if (waNumberTwo != null && !waNumberTwo.matches("")) {
                binding.itemViewReceivedWhatsappNumberTwo.setText(waNumberTwo);

                if (binding.itemViewReceivedWhatsappNumberTwo.getVisibility() == View.GONE || binding.itemViewReceivedWhatsappNumberTwo.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedWhatsappNumberTwo.setVisibility(View.VISIBLE);
                }

            }

            if (binding.receivedLayoutWhatsapp.getVisibility() == View.GONE || binding.receivedLayoutWhatsapp.getVisibility() == View.INVISIBLE) {
                binding.receivedLayoutWhatsapp.setVisibility(View.VISIBLE);

                binding.receivedButtonViewWhatsapp.setOnClickListener(v -> onViewContact(5));

            }

        }

        // Viber follows the WhatsApp rules, with code 6.
        if (vbNumberOne != null && !vbNumberOne.matches("")) {
            binding.itemViewReceivedViberNumberOne.setText(vbNumberOne);

            if (binding.itemViewReceivedViberNumberOne.getVisibility() == View.GONE || binding.itemViewReceivedViberNumberOne.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedViberNumberOne.setVisibility(View.VISIBLE);
            }

            if (vbNumberTwo != null && !vbNumberTwo.matches("")) {
                binding.itemViewReceivedViberNumberTwo.setText(vbNumberTwo);

                if (binding.itemViewReceivedViberNumberTwo.getVisibility() == View.GONE || binding.itemViewReceivedViberNumberTwo.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedViberNumberTwo.setVisibility(View.VISIBLE);
                }

            }

            if (binding.receivedLayoutViber.getVisibility() == View.GONE || binding.receivedLayoutViber.getVisibility() == View.INVISIBLE) {
                binding.receivedLayoutViber.setVisibility(View.VISIBLE);

                binding.receivedButtonViewViber.setOnClickListener(v -> onViewContact(6));

            }

        }

        // Phone follows the same rules, with code 7, which dials through onViewContact.
        if (phNumberOne != null && !phNumberOne.matches("")) {
            binding.itemViewReceivedPhoneNumberOne.setText(phNumberOne);

            if (binding.itemViewReceivedPhoneNumberOne.getVisibility() == View.GONE || binding.itemViewReceivedPhoneNumberOne.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedPhoneNumberOne.setVisibility(View.VISIBLE);
            }

            if (phNumberTwo != null && !phNumberTwo.matches("")) {
                binding.itemViewReceivedPhoneNumberTwo.setText(phNumberTwo);

                if (binding.itemViewReceivedPhoneNumberTwo.getVisibility() == View.GONE || binding.itemViewReceivedPhoneNumberTwo.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedPhoneNumberTwo.setVisibility(View.VISIBLE);
                }

            }

            if (binding.receivedLayoutPhone.getVisibility() == View.GONE || binding.receivedLayoutPhone.getVisibility() == View.INVISIBLE) {
                binding.receivedLayoutPhone.setVisibility(View.VISIBLE);

                binding.receivedButtonViewPhone.setOnClickListener(v -> onViewContact(7));

            }

        }

        // Email follows the same rules, with code 8.
        if (emailOne != null && !emailOne.matches("")) {
            binding.itemViewReceivedMailNameOne.setText(emailOne);

            if (binding.itemViewReceivedMailNameOne.getVisibility() == View.GONE || binding.itemViewReceivedMailNameOne.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedMailNameOne.setVisibility(View.VISIBLE);
            }

            if (emailTwo != null && !emailTwo.matches("")) {
                binding.itemViewReceivedMailNameTwo.setText(emailTwo);

                if (binding.itemViewReceivedMailNameTwo.getVisibility() == View.GONE || binding.itemViewReceivedMailNameTwo.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedMailNameTwo.setVisibility(View.VISIBLE);
                }

            }

            if (binding.receivedLayoutEmail.getVisibility() == View.GONE || binding.receivedLayoutEmail.getVisibility() == View.INVISIBLE) {
                binding.receivedLayoutEmail.setVisibility(View.VISIBLE);

                binding.receivedButtonViewEmail.setOnClickListener(v -> onViewContact(8));

            }

        }

        // Location has one value and one row, with code 9.
        if (location != null && !location.matches("")) {
            binding.itemViewReceivedLocation.setText(location);

            if (binding.itemViewReceivedLocation.getVisibility() == View.GONE || binding.itemViewReceivedLocation.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedLocation.setVisibility(View.VISIBLE);
            }

            if (binding.receivedLayoutLocation.getVisibility() == View.GONE || binding.receivedLayoutLocation.getVisibility() == View.INVISIBLE) {
                binding.receivedLayoutLocation.setVisibility(View.VISIBLE);

                binding.receivedButtonViewLocation.setOnClickListener(v -> onViewContact(9));

            }

        }

        // Website has one value and one row, with code 10.
        if (website != null && !website.matches("")) {
            binding.itemViewReceivedWebsite.setText(website);

            if (binding.itemViewReceivedWebsite.getVisibility() == View.GONE || binding.itemViewReceivedWebsite.getVisibility() == View.INVISIBLE) {
                binding.itemViewReceivedWebsite.setVisibility(View.VISIBLE);
            }

            if (binding.receivedLayoutWebsite.getVisibility() == View.GONE || binding.receivedLayoutWebsite.getVisibility() == View.INVISIBLE) {
                binding.receivedLayoutWebsite.setVisibility(View.VISIBLE);

                binding.receivedButtonViewWebsite.setOnClickListener(v -> onViewContact(10));

            }

        }

    }

    //Identifying the data items to display after saving the data to the required field.
    void manageReceivedData(ArrayList<String> receivedArray) {

        // Entries are handled in list order. Each is tested with contains against the keys in the
        // fixed order of this chain, the first key found wins, and an entry with no known key
        // shows a toast.
        for (int i = 0; i < receivedArray.size(); i++) {

            if (receivedArray.get(i).contains("CardTheme:")) {
                // split with limit 2 cuts only at the first colon, so "CardTheme:3" gives "3",
                // which parses to 3 and selects the clouds image. A value with extra colons, such
                // as "Location:a:b", keeps "a:b" whole.
                String[] temp = receivedArray.get(i).split(":", 2);

                try {
                    // Integer.parseInt does not trim, so "CardTheme: 3" throws
                    // NumberFormatException and is handled below.
                    cardThemeId = Integer.parseInt(temp[1]);

                    // The image is applied only after a successful parse, so a valid theme shows
                    // as soon as its entry is read.
                    setCardTheme();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // After a failed parse the id is reset to 0, which the save button stores, but
                    // setCardTheme is not called, so the image views stay as they were.
                    cardThemeId = 0;
                }

            } else if (receivedArray.get(i).contains("Headline:")) {
                // The headline key is tested before the text keys, so an entry that contains both
                // "Headline:" and "tOne:" is treated as a headline.
                String[] temp = receivedArray.get(i).split(":", 2);

                headline = temp[1];

                binding.itemViewReceivedHeadline.setText(headline);

                if (binding.itemViewReceivedHeadline.getVisibility() == View.GONE || binding.itemViewReceivedHeadline.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedHeadline.setVisibility(View.VISIBLE);
                }

            } else if (receivedArray.get(i).contains("tOne:")) {
                // The text keys are matched anywhere in the entry, so any entry containing "tOne:"
                // that did not match an earlier key lands here.
                String[] temp = receivedArray.get(i).split(":", 2);

                textOne = temp[1];

                binding.itemViewReceivedTextOne.setText(textOne);

                if (binding.itemViewReceivedTextOne.getVisibility() == View.GONE || binding.itemViewReceivedTextOne.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedTextOne.setVisibility(View.VISIBLE);
                }

            } else if (receivedArray.get(i).contains("tTwo:")) {
                String[] temp = receivedArray.get(i).split(":", 2);

                textTwo = temp[1];

                binding.itemViewReceivedTextTwo.setText(textTwo);

                if (binding.itemViewReceivedTextTwo.getVisibility() == View.GONE || binding.itemViewReceivedTextTwo.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedTextTwo.setVisibility(View.VISIBLE);
                }

            } else if (receivedArray.get(i).contains("tThree:")) {
                String[] temp = receivedArray.get(i).split(":", 2);

                textThree = temp[1];

                binding.itemViewReceivedTextThree.setText(textThree);

                if (binding.itemViewReceivedTextThree.getVisibility() == View.GONE || binding.itemViewReceivedTextThree.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedTextThree.setVisibility(View.VISIBLE);
                }

            } else if (receivedArray.get(i).contains("tFour:")) {
                String[] temp = receivedArray.get(i).split(":", 2);

                textFour = temp[1];

                binding.itemViewReceivedTextFour.setText(textFour);

                if (binding.itemViewReceivedTextFour.getVisibility() == View.GONE || binding.itemViewReceivedTextFour.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedTextFour.setVisibility(View.VISIBLE);
                }

            } else if (receivedArray.get(i).contains("Facebook:")) {
                // Each single-value social entry replaces the field, so a repeated key keeps only
                // its last value. The row and its listener are set up the first time the row is
                // revealed.
                String[] temp = receivedArray.get(i).split(":", 2);

                fbUsername = temp[1];

                binding.itemViewReceivedFacebookName.setText(fbUsername);

                if (binding.itemViewReceivedFacebookName.getVisibility() == View.GONE || binding.itemViewReceivedFacebookName.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedFacebookName.setVisibility(View.VISIBLE);
                }

                if (binding.receivedLayoutFacebook.getVisibility() == View.GONE || binding.receivedLayoutFacebook.getVisibility() == View.INVISIBLE) {
                    binding.receivedLayoutFacebook.setVisibility(View.VISIBLE);

                    binding.receivedButtonViewFacebook.setOnClickListener(v -> onViewContact(0));

                }

            } else if (receivedArray.get(i).contains("Instagram:")) {
                String[] temp = receivedArray.get(i).split(":", 2);

                instUsername = temp[1];

                binding.itemViewReceivedInstagramName.setText(instUsername);

                if (binding.itemViewReceivedInstagramName.getVisibility() == View.GONE || binding.itemViewReceivedInstagramName.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedInstagramName.setVisibility(View.VISIBLE);
                }

                if (binding.receivedLayoutInstagram.getVisibility() == View.GONE || binding.receivedLayoutInstagram.getVisibility() == View.INVISIBLE) {
                    binding.receivedLayoutInstagram.setVisibility(View.VISIBLE);

                    binding.receivedButtonViewInstagram.setOnClickListener(v -> onViewContact(1));

                }

            } else if (receivedArray.get(i).contains("Twitter:")) {
                String[] temp = receivedArray.get(i).split(":", 2);

                twUsername = temp[1];

                binding.itemViewReceivedTwitterName.setText(twUsername);

                if (binding.itemViewReceivedTwitterName.getVisibility() == View.GONE || binding.itemViewReceivedTwitterName.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedTwitterName.setVisibility(View.VISIBLE);
                }

                if (binding.receivedLayoutTwitter.getVisibility() == View.GONE || binding.receivedLayoutTwitter.getVisibility() == View.INVISIBLE) {
                    binding.receivedLayoutTwitter.setVisibility(View.VISIBLE);

                    binding.receivedButtonViewTwitter.setOnClickListener(v -> onViewContact(2));

                }

            } else if (receivedArray.get(i).contains("LinkedIn:")) {
                String[] temp = receivedArray.get(i).split(":", 2);

                // The full value, prefix included, is stored for saving and for opening the
                // profile. Only the displayed copy is stripped below.
                liUsername = temp[1];

                String linkedinName = null;

                if (liUsername.contains(LiUserPrefix)) {
                    linkedinName = liUsername.replace(LiUserPrefix, "");
                } else if (liUsername.contains(LiCompanyPrefix)) {
                    linkedinName = liUsername.replace(LiCompanyPrefix, "");
                } else {
                    linkedinName = liUsername;
                }

                binding.itemViewReceivedLinkedinName.setText(linkedinName);

                if (binding.itemViewReceivedLinkedinName.getVisibility() == View.GONE || binding.itemViewReceivedLinkedinName.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedLinkedinName.setVisibility(View.VISIBLE);
                }

                if (binding.receivedLayoutLinkedin.getVisibility() == View.GONE || binding.receivedLayoutLinkedin.getVisibility() == View.INVISIBLE) {
                    binding.receivedLayoutLinkedin.setVisibility(View.VISIBLE);

                    binding.receivedButtonViewLinkedin.setOnClickListener(v -> onViewContact(3));

                }

            } else if (receivedArray.get(i).contains("Skype:")) {
                String[] temp = receivedArray.get(i).split(":", 2);

                skUsername = temp[1];

                binding.itemViewReceivedSkypeName.setText(skUsername);

                if (binding.itemViewReceivedSkypeName.getVisibility() == View.GONE || binding.itemViewReceivedSkypeName.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedSkypeName.setVisibility(View.VISIBLE);
                }

                if (binding.receivedLayoutSkype.getVisibility() == View.GONE || binding.receivedLayoutSkype.getVisibility() == View.INVISIBLE) {
                    binding.receivedLayoutSkype.setVisibility(View.VISIBLE);

                    binding.receivedButtonViewSkype.setOnClickListener(v -> onViewContact(4));

                }

            } else if (receivedArray.get(i).contains("WhatsApp:")) {
                String[] temp = receivedArray.get(i).split(":", 2);

                // The first WhatsApp entry fills slot one, and every later one overwrites slot
                // two. Entries A, B and C give slot one A and slot two C.
                if (waNumberOne == null) {
                    waNumberOne = temp[1];

                    binding.itemViewReceivedWhatsappNumberOne.setText(waNumberOne);

                    if (binding.itemViewReceivedWhatsappNumberOne.getVisibility() == View.GONE || binding.itemViewReceivedWhatsappNumberOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewReceivedWhatsappNumberOne.setVisibility(View.VISIBLE);
                    }

                } else {
                    waNumberTwo = temp[1];

                    binding.itemViewReceivedWhatsappNumberTwo.setText(waNumberTwo);

                    if (binding.itemViewReceivedWhatsappNumberTwo.getVisibility() == View.GONE || binding.itemViewReceivedWhatsappNumberTwo.getVisibility() == View.INVISIBLE) {
                        binding.itemViewReceivedWhatsappNumberTwo.setVisibility(View.VISIBLE);
                    }

                }

                if (binding.receivedLayoutWhatsapp.getVisibility() == View.GONE || binding.receivedLayoutWhatsapp.getVisibility() == View.INVISIBLE) {
                    binding.receivedLayoutWhatsapp.setVisibility(View.VISIBLE);

                    binding.receivedButtonViewWhatsapp.setOnClickListener(v -> onViewContact(5));

                }

            } else if (receivedArray.get(i).contains("Viber:")) {
                // Viber entries use the same first-then-second slot rule.
                String[] temp = receivedArray.get(i).split(":", 2);

                if (vbNumberOne == null) {
                    vbNumberOne = temp[1];

                    binding.itemViewReceivedViberNumberOne.setText(vbNumberOne);

                    if (binding.itemViewReceivedViberNumberOne.getVisibility() == View.GONE || binding.itemViewReceivedViberNumberOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewReceivedViberNumberOne.setVisibility(View.VISIBLE);
                    }

                } else {
                    vbNumberTwo = temp[1];

                    binding.itemViewReceivedViberNumberTwo.setText(vbNumberTwo);

                    if (binding.itemViewReceivedViberNumberTwo.getVisibility() == View.GONE || binding.itemViewReceivedViberNumberTwo.getVisibility() == View.INVISIBLE) {
                        binding.itemViewReceivedViberNumberTwo.setVisibility(View.VISIBLE);
                    }

                }

                if (binding.receivedLayoutViber.getVisibility() == View.GONE || binding.receivedLayoutViber.getVisibility() == View.INVISIBLE) {
                    binding.receivedLayoutViber.setVisibility(View.VISIBLE);

                    binding.receivedButtonViewViber.setOnClickListener(v -> onViewContact(6));

                }

            } else if (receivedArray.get(i).contains("Phone Number:")) {
                // The phone key includes a space, "Phone Number:", and it uses the same slot rule.
                String[] temp = receivedArray.get(i).split(":", 2);

                if (phNumberOne == null) {
                    phNumberOne = temp[1];

                    binding.itemViewReceivedPhoneNumberOne.setText(phNumberOne);

                    if (binding.itemViewReceivedPhoneNumberOne.getVisibility() == View.GONE || binding.itemViewReceivedPhoneNumberOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewReceivedPhoneNumberOne.setVisibility(View.VISIBLE);
                    }

                } else {
                    phNumberTwo = temp[1];

                    binding.itemViewReceivedPhoneNumberTwo.setText(phNumberTwo);

                    if (binding.itemViewReceivedPhoneNumberTwo.getVisibility() == View.GONE || binding.itemViewReceivedPhoneNumberTwo.getVisibility() == View.INVISIBLE) {
                        binding.itemViewReceivedPhoneNumberTwo.setVisibility(View.VISIBLE);
                    }

                }

                if (binding.receivedLayoutPhone.getVisibility() == View.GONE || binding.receivedLayoutPhone.getVisibility() == View.INVISIBLE) {
                    binding.receivedLayoutPhone.setVisibility(View.VISIBLE);

                    binding.receivedButtonViewPhone.setOnClickListener(v -> onViewContact(7));

                }

            } else if (receivedArray.get(i).contains("Email:")) {
                // Email entries use the same two-slot rule.
                String[] temp = receivedArray.get(i).split(":", 2);

                if (emailOne == null) {
                    emailOne = temp[1];

                    binding.itemViewReceivedMailNameOne.setText(emailOne);

                    if (binding.itemViewReceivedMailNameOne.getVisibility() == View.GONE || binding.itemViewReceivedMailNameOne.getVisibility() == View.INVISIBLE) {
                        binding.itemViewReceivedMailNameOne.setVisibility(View.VISIBLE);
                    }

                } else {
                    emailTwo = temp[1];

                    binding.itemViewReceivedMailNameTwo.setText(emailTwo);

                    if (binding.itemViewReceivedMailNameTwo.getVisibility() == View.GONE || binding.itemViewReceivedMailNameTwo.getVisibility() == View.INVISIBLE) {
                        binding.itemViewReceivedMailNameTwo.setVisibility(View.VISIBLE);
                    }

                }

                if (binding.receivedLayoutEmail.getVisibility() == View.GONE || binding.receivedLayoutEmail.getVisibility() == View.INVISIBLE) {
                    binding.receivedLayoutEmail.setVisibility(View.VISIBLE);

                    binding.receivedButtonViewEmail.setOnClickListener(v -> onViewContact(8));

                }

            } else if (receivedArray.get(i).contains("Location:")) {
                // Location and website are single values, so a later entry replaces an earlier
                // one.
                String[] temp = receivedArray.get(i).split(":", 2);

                location = temp[1];

                binding.itemViewReceivedLocation.setText(location);

                if (binding.itemViewReceivedLocation.getVisibility() == View.GONE || binding.itemViewReceivedLocation.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedLocation.setVisibility(View.VISIBLE);
                }

                if (binding.receivedLayoutLocation.getVisibility() == View.GONE || binding.receivedLayoutLocation.getVisibility() == View.INVISIBLE) {
                    binding.receivedLayoutLocation.setVisibility(View.VISIBLE);

                    binding.receivedButtonViewLocation.setOnClickListener(v -> onViewContact(9));

                }

            } else if (receivedArray.get(i).contains("Website:")) {
                String[] temp = receivedArray.get(i).split(":", 2);

                website = temp[1];

                binding.itemViewReceivedWebsite.setText(website);

                if (binding.itemViewReceivedWebsite.getVisibility() == View.GONE || binding.itemViewReceivedWebsite.getVisibility() == View.INVISIBLE) {
                    binding.itemViewReceivedWebsite.setVisibility(View.VISIBLE);
                }

                if (binding.receivedLayoutWebsite.getVisibility() == View.GONE || binding.receivedLayoutWebsite.getVisibility() == View.INVISIBLE) {
                    binding.receivedLayoutWebsite.setVisibility(View.VISIBLE);

                    binding.receivedButtonViewWebsite.setOnClickListener(v -> onViewContact(10));

                }

            } else {
                // One long toast is shown for each unrecognised entry, and its text is not stored
                // or displayed.
                Toast.makeText(ReceivedCardActivity.this, getResources().getString(R.string.received_unknown_contact), Toast.LENGTH_LONG).show();
            }

        }

    }

    //Setting Card Image via assigned Theme Id.
    void setCardTheme() {
        // Value 0 clears both image views. Values 1 to 10 decode one drawable and share the same
        // bitmap between the front and back views. Any other value falls to default and leaves the
        // images unchanged.
        switch (cardThemeId) {
            case 0:
                binding.receivedCardThemeImageFront.setImageBitmap(null);
                binding.receivedCardThemeImageBack.setImageBitmap(null);
                break;
            case 1:
                // The drawable is decoded again on every call, so calling setCardTheme twice for
                // the same id decodes twice.
                Bitmap colorful = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_colorful);
                binding.receivedCardThemeImageFront.setImageBitmap(colorful);
                binding.receivedCardThemeImageBack.setImageBitmap(colorful);
                break;
            case 2:
                Bitmap sunset = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_sunset);
                binding.receivedCardThemeImageFront.setImageBitmap(sunset);
                binding.receivedCardThemeImageBack.setImageBitmap(sunset);
                break;
            case 3:
                Bitmap clouds = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_clouds);
                binding.receivedCardThemeImageFront.setImageBitmap(clouds);
                binding.receivedCardThemeImageBack.setImageBitmap(clouds);
                break;
            case 4:
                Bitmap townNight = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_night_town);
                binding.receivedCardThemeImageFront.setImageBitmap(townNight);
                binding.receivedCardThemeImageBack.setImageBitmap(townNight);
                break;
            case 5:
                Bitmap forest = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_nature);
                binding.receivedCardThemeImageFront.setImageBitmap(forest);
                binding.receivedCardThemeImageBack.setImageBitmap(forest);
                break;
            case 6:
                Bitmap earth = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_earth);
                binding.receivedCardThemeImageFront.setImageBitmap(earth);
                binding.receivedCardThemeImageBack.setImageBitmap(earth);
                break;
            case 7:
                Bitmap village = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_village_mountain);
                binding.receivedCardThemeImageFront.setImageBitmap(village);
                binding.receivedCardThemeImageBack.setImageBitmap(village);
                break;
            case 8:
                Bitmap underwater = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_underwater);
                binding.receivedCardThemeImageFront.setImageBitmap(underwater);
                binding.receivedCardThemeImageBack.setImageBitmap(underwater);
                break;
            case 9:
                Bitmap mountain = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_mountains);
                binding.receivedCardThemeImageFront.setImageBitmap(mountain);
                binding.receivedCardThemeImageBack.setImageBitmap(mountain);
                break;
            case 10:
                Bitmap work = BitmapFactory.decodeResource(getResources(), R.drawable.card_theme_workshop);
                binding.receivedCardThemeImageFront.setImageBitmap(work);
                binding.receivedCardThemeImageBack.setImageBitmap(work);
                break;
            default:
                break;
        }

    }

    //Launching Social Media User Profile via SocialMediaActions Class
    void onViewContact(int contactTypeInt) {
        // A new SocialMediaActions instance is created for each press, and the codes 0 to 10 come
        // from the listeners set when rows are revealed. A code with no case does nothing.
        SocialMediaActions socialMediaActions = new SocialMediaActions();
        String[] phoneNumbers;
        String[] emailAddresses;

        switch (contactTypeInt) {
            case 0:
                // The Facebook username is passed exactly as stored.
                socialMediaActions.viewFacebookProfile(ReceivedCardActivity.this, fbUsername);
                break;
            case 1:
                socialMediaActions.viewInstagramProfile(ReceivedCardActivity.this, instUsername);
                break;
            case 2:
                socialMediaActions.viewTwitterProfile(ReceivedCardActivity.this, twUsername);
                break;
            case 3:
                // LinkedIn receives liUsername with its "in/" or "company/" prefix still attached.
                socialMediaActions.viewLinkedInProfile(ReceivedCardActivity.this, liUsername);
                break;
            case 4:
                socialMediaActions.viewSkypeProfile(ReceivedCardActivity.this, skUsername);
                break;
            case 5:
                // A non-null slot two, even an empty one, makes the press open a chooser listing
                // slot one then slot two. The dialog's which index 0 or 1 selects the matching
                // number.
                if (waNumberTwo != null) {
                    String[] whatsAppNumbers = {waNumberOne, waNumberTwo};

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                    builder.setTitle(getResources().getString(R.string.title_whatsapp_numbers));

                    builder.setItems(whatsAppNumbers, (dialog, which) -> {

                        switch (which) {
                            case 0:
                                socialMediaActions.viewWhatsAppNumber(ReceivedCardActivity.this, waNumberOne);
                                break;
                            case 1:
                                socialMediaActions.viewWhatsAppNumber(ReceivedCardActivity.this, waNumberTwo);
                                break;
                        }

                    });

                    // The chooser is shown and the method returns at once. The action runs later
                    // from the dialog's click listener.
                    builder.show();
                } else {
                    // With only slot one set, the number opens directly without a dialog.
                    socialMediaActions.viewWhatsAppNumber(ReceivedCardActivity.this, waNumberOne);
                }
                break;
            case 6:
                // Viber uses the same chooser rule as WhatsApp, keyed on slot two.
                if (vbNumberTwo != null) {
                    String[] viberNumbers = {vbNumberOne, vbNumberTwo};

                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                    builder.setTitle(getResources().getString(R.string.title_viber_numbers));

                    builder.setItems(viberNumbers, (dialog, which) -> {

                        switch (which) {
                            case 0:
                                socialMediaActions.viewViberNumber(ReceivedCardActivity.this, vbNumberOne);
                                break;
                            case 1:
                                socialMediaActions.viewViberNumber(ReceivedCardActivity.this, vbNumberTwo);
                                break;
                        }

                    });

                    builder.show();
                } else {
                    socialMediaActions.viewViberNumber(ReceivedCardActivity.this, vbNumberOne);
                }
                break;
            case 7:
                // SocialMediaActions shows the error toast itself when no app handles the call,
                // also for the calls the dialog's click listener makes later, outside this catch.
                try {
                    // Phone uses the same chooser rule. A direct dial here is covered by the catch
                    // below.
                    if (phNumberTwo != null) {
                        phoneNumbers = new String[]{phNumberOne, phNumberTwo};

                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                        builder.setTitle(getResources().getString(R.string.title_phone_numbers));

                        builder.setItems(phoneNumbers, (dialog, which) -> {

                            switch (which) {
                                case 0:
                                    socialMediaActions.dialPhone(ReceivedCardActivity.this, phNumberOne);
                                    break;
                                case 1:
                                    socialMediaActions.dialPhone(ReceivedCardActivity.this, phNumberTwo);
                                    break;
                            }

                        });

                        builder.show();
                    } else {
                        socialMediaActions.dialPhone(ReceivedCardActivity.this, phNumberOne);
                    }
                } catch (ActivityNotFoundException e) {
                    // This catch only covers exceptions thrown while this method runs, such as the
                    // single-number dial, and shows a long error toast.
                    Toast.makeText(ReceivedCardActivity.this, getResources().getString(R.string.error_phone_app), Toast.LENGTH_LONG).show();
                }
                break;
            case 8:
                try {
                    // Email uses the same chooser rule, keyed on slot two.
                    if (emailTwo != null) {
                        emailAddresses = new String[]{emailOne, emailTwo};

                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
                        builder.setTitle(getResources().getString(R.string.title_email_addresses));

                        builder.setItems(emailAddresses, (dialog, which) -> {

                            switch (which) {
                                case 0:
                                    socialMediaActions.sendEmail(ReceivedCardActivity.this, emailOne);
                                    break;
                                case 1:
                                    socialMediaActions.sendEmail(ReceivedCardActivity.this, emailTwo);
                                    break;
                            }

                        });

                        builder.show();
                    } else {
                        socialMediaActions.sendEmail(ReceivedCardActivity.this, emailOne);
                    }
                } catch (ActivityNotFoundException e) {
                    // This catch covers the direct sendEmail call in the same way as the phone
                    // case.
                    Toast.makeText(ReceivedCardActivity.this, getResources().getString(R.string.error_email_app), Toast.LENGTH_LONG).show();
                }
                break;
            case 9:
                // The location text is passed on as stored.
                socialMediaActions.viewLocation(ReceivedCardActivity.this, location);
                break;
            case 10:
                // The website is passed on as stored.
                socialMediaActions.viewWebsite(ReceivedCardActivity.this, website);
                break;
        }

    }

}
