/*
 * Presents a form for creating a contact card or editing a stored one, and writes the result
 * through DataHandler. onCreate reads the "selectedCardId" and "edit" extras. When editing, it
 * loads the card's row, splits the stored values back into form fields and redraws the theme
 * preview with setCardTheme. cardThemeId is shared by the loader, the theme dialog and
 * saveNewCard, so the value the dialog last set is the one that gets saved. The number fields
 * share one suggestion list, and saveNewCard joins paired fields with ';' and adds the LinkedIn
 * prefix before inserting or updating, then closes the screen.
 */
package com.galrovel.digitalnfcard;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.galrovel.digitalnfcard.databinding.ActivityAddNewCardBinding;

import java.util.ArrayList;

public class AddEditCardActivity extends AppCompatActivity {

    private ActivityAddNewCardBinding binding;
    /**
     * Distinct phone, WhatsApp and Viber numbers offered as autocomplete suggestions in all six
     * number fields. It is filled from the loaded card in onCreate and from numbers typed into
     * those fields via manageSuggestions.
     */
    private ArrayList<String> numbersSuggestList = new ArrayList<>();
    /**
     * Built once in onCreate over numbersSuggestList and attached to every number field by
     * manageSuggestions, so a single adapter serves all six fields.
     */
    private ArrayAdapter<String> numbersSuggestAdapter;

    /**
     * Read from the "edit" extra. True makes onCreate load the stored card and makes saveNewCard
     * call updateCard instead of insertNewCard.
     */
    boolean editing = false;
    /**
     * Theme index from 0 to 10. 0 means no background image, and 1 to 10 select the drawables
     * listed in setCardTheme. It is set from the stored card, changed by the theme dialog and
     * saved with the card.
     */
    int cardThemeId = 0;
    /**
     * Created from themeDialogBuilder on the first tap of the theme card and reused afterwards, so
     * its radio group keeps its state between openings.
     */
    AlertDialog themeDialog;
    AlertDialog.Builder themeDialogBuilder;
    /**
     * Id of the card being edited, taken from the "selectedCardId" extra. It is used for the
     * lookup in onCreate and passed to updateCard, and it stays null when a new card is created.
     */
    String cardIdValue = null;
    /**
     * Path prefixes stored in front of a LinkedIn username: "in/" for a personal profile, or
     * "company/" when the company checkbox is ticked. The form shows only the bare name; the
     * prefix is added on save or check and stripped on load.
     */
    String LiUserPrefix = "in/";
    String LiCompanyPrefix = "company/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddNewCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The layout's toolbar becomes the action bar, and its up arrow is handled in
        // onOptionsItemSelected.
        setSupportActionBar(binding.newToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Created before the card is loaded, because the loading code adds stored numbers to
        // numbersSuggestList, the list this adapter was given.
        numbersSuggestAdapter = new ArrayAdapter<>(AddEditCardActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, numbersSuggestList);

        // Without extras the screen starts blank in create mode. getBoolean returns false when the
        // "edit" key is missing, so a card id alone does not switch the screen to editing.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cardIdValue = extras.getString("selectedCardId");
            editing = extras.getBoolean("edit");

            if (editing) {
                if (actionBar != null) actionBar.setTitle(getResources().getString(R.string.edit_card));

                // Each value stays null if the lookup fails or finds no row. The null checks
                // further down then leave the matching field empty.
                String headline = null;
                String textFieldOne = null;
                String textFieldTwo = null;
                String textFieldThree = null;
                String textFieldFour = null;
                String facebookUsername = null;
                String instagramUsername = null;
                String twitterUsername = null;
                String linkedinUsername = null;
                String skypeUsername = null;
                String whatsappNumbers = null;
                String viberNumbers = null;
                String phoneNumbers = null;
                String emails = null;
                String location = null;
                String website = null;

                try {
                    DataHandler dataHandler = new DataHandler(AddEditCardActivity.this);
                    dataHandler.open();
                    // Queried by cardIdValue. The loop overwrites the values on every row, so if
                    // several rows match, the last one read wins. getColumnIndexOrThrow throws on
                    // a missing column, and the catch below then leaves the remaining values null.
                    Cursor cursor = dataHandler.populateRecyclerViewCards(true, false, cardIdValue);

                    if (cursor != null && cursor.getCount() != 0) {
                        if (cursor.moveToFirst()) {
                            do {

                                cardThemeId = cursor.getInt(cursor.getColumnIndexOrThrow("theme"));

                                headline = cursor.getString(cursor.getColumnIndexOrThrow("headline"));
                                textFieldOne = cursor.getString(cursor.getColumnIndexOrThrow("text_field_one"));
                                textFieldTwo = cursor.getString(cursor.getColumnIndexOrThrow("text_field_two"));
                                textFieldThree = cursor.getString(cursor.getColumnIndexOrThrow("text_field_three"));
                                textFieldFour = cursor.getString(cursor.getColumnIndexOrThrow("text_field_four"));
                                facebookUsername = cursor.getString(cursor.getColumnIndexOrThrow("facebook_username"));
                                instagramUsername = cursor.getString(cursor.getColumnIndexOrThrow("instagram_username"));
                                twitterUsername = cursor.getString(cursor.getColumnIndexOrThrow("twitter_username"));
                                linkedinUsername = cursor.getString(cursor.getColumnIndexOrThrow("linkedin_username"));
                                skypeUsername = cursor.getString(cursor.getColumnIndexOrThrow("skype_username"));
                                whatsappNumbers = cursor.getString(cursor.getColumnIndexOrThrow("whatsapp_numbers"));
                                viberNumbers = cursor.getString(cursor.getColumnIndexOrThrow("viber_numbers"));
                                phoneNumbers = cursor.getString(cursor.getColumnIndexOrThrow("phone_numbers"));
                                emails = cursor.getString(cursor.getColumnIndexOrThrow("emails"));
                                location = cursor.getString(cursor.getColumnIndexOrThrow("location"));
                                website = cursor.getString(cursor.getColumnIndexOrThrow("website"));
                            } while (cursor.moveToNext());

                        }

                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    dataHandler.close();
                } catch (Exception e) {
                    // A failure while reading is only logged. The screen continues with whatever
                    // values were read before the error, and the rest of the form stays empty.
                    e.printStackTrace();
                }

                // Draws the preview for the loaded theme id. If the lookup failed, cardThemeId is
                // still 0 and the image is cleared.
                setCardTheme();

                // matches("") is true only for the empty string, so each field is filled only when
                // its stored value is non-null and non-empty.
                if (headline != null && !headline.matches("")) binding.newEditInputHeadline.setText(headline);
                if (textFieldOne != null && !textFieldOne.matches("")) binding.newEditInputTextOne.setText(textFieldOne);
                if (textFieldTwo != null && !textFieldTwo.matches("")) binding.newEditInputTextTwo.setText(textFieldTwo);
                if (textFieldThree != null && !textFieldThree.matches("")) binding.newEditInputTextThree.setText(textFieldThree);
                if (textFieldFour != null && !textFieldFour.matches("")) binding.newEditInputTextFour.setText(textFieldFour);

                if (facebookUsername != null && !facebookUsername.matches("")) binding.newEditInputFacebookUsername.setText(facebookUsername);
                if (instagramUsername != null && !instagramUsername.matches("")) binding.newEditInputInstagramUsername.setText(instagramUsername);
                if (twitterUsername != null && !twitterUsername.matches("")) binding.newEditInputTwitterUsername.setText(twitterUsername);
                // Strips the stored prefix so the field holds only the bare name. For example,
                // "company/acme" becomes "acme" and ticks the company checkbox, while "in/jane"
                // becomes "jane" and leaves the box unticked. The user prefix is tested first, and
                // replace removes every occurrence of the prefix, not just the leading one.
                if (linkedinUsername != null && !linkedinUsername.matches("")) {
                    if (linkedinUsername.contains(LiUserPrefix)) {
                        linkedinUsername = linkedinUsername.replace(LiUserPrefix, "");
                    }
                    else if (linkedinUsername.contains(LiCompanyPrefix)) {
                        linkedinUsername = linkedinUsername.replace(LiCompanyPrefix, "");
                        binding.newEditChboxCompany.setChecked(true);
                    }
                    binding.newEditInputLinkedinUsername.setText(linkedinUsername);
                }
                if (skypeUsername != null && !skypeUsername.matches("")) binding.newEditInputSkypeUsername.setText(skypeUsername);

                // Stored numbers have the form "first;second". For example, "111;222" puts "111"
                // in number one and "222" in number two, while a value without ';' fills only
                // number one. Each number is also added to the suggestion list unless it is
                // already there, so other number fields can offer it.
                if (whatsappNumbers != null && !whatsappNumbers.matches("")) {
                    if (whatsappNumbers.contains(";")) {
                        String[] number = whatsappNumbers.split(";");
                        binding.newEditInputWhatsappNumberOne.setText(number[0]);
                        binding.newEditInputWhatsappNumberTwo.setText(number[1]);
                        if (!numbersSuggestList.contains(number[0])) numbersSuggestList.add(number[0]);
                        if (!numbersSuggestList.contains(number[1])) numbersSuggestList.add(number[1]);
                    } else {
                        binding.newEditInputWhatsappNumberOne.setText(whatsappNumbers);
                        if (!numbersSuggestList.contains(whatsappNumbers)) numbersSuggestList.add(whatsappNumbers);
                    }
                }

                if (viberNumbers != null && !viberNumbers.matches("")) {
                    if (viberNumbers.contains(";")) {
                        String[] number = viberNumbers.split(";");
                        binding.newEditInputViberNumberOne.setText(number[0]);
                        binding.newEditInputViberNumberTwo.setText(number[1]);
                        if (!numbersSuggestList.contains(number[0])) numbersSuggestList.add(number[0]);
                        if (!numbersSuggestList.contains(number[1])) numbersSuggestList.add(number[1]);
                    } else {
                        binding.newEditInputViberNumberOne.setText(viberNumbers);
                        if (!numbersSuggestList.contains(viberNumbers)) numbersSuggestList.add(viberNumbers);
                    }
                }

                if (phoneNumbers != null && !phoneNumbers.matches("")) {
                    if (phoneNumbers.contains(";")) {
                        String[] number = phoneNumbers.split(";");
                        binding.newEditInputPhoneNumberOne.setText(number[0]);
                        binding.newEditInputPhoneNumberTwo.setText(number[1]);
                        if (!numbersSuggestList.contains(number[0])) numbersSuggestList.add(number[0]);
                        if (!numbersSuggestList.contains(number[1])) numbersSuggestList.add(number[1]);
                    } else {
                        binding.newEditInputPhoneNumberOne.setText(phoneNumbers);
                        if (!numbersSuggestList.contains(phoneNumbers)) numbersSuggestList.add(phoneNumbers);
                    }
                }

                // Emails use the same ';' pairing as the numbers but are not added to the number
                // suggestions.
                if (emails != null && !emails.matches("")) {
                    if (emails.contains(";")) {
                        String[] email = emails.split(";");
                        binding.newEditInputEmailOne.setText(email[0]);
                        binding.newEditInputEmailTwo.setText(email[1]);
                    } else {
                        binding.newEditInputEmailOne.setText(emails);
                    }
                }

                if (location != null && !location.matches("")) binding.newEditInputLocation.setText(location);
                if (website != null && !website.matches("")) binding.newEditInputWebsite.setText(website);
            }
        }

        // Opens a help page in whatever app handles ACTION_VIEW for the link. If startActivity
        // throws, for instance because no app can open it, a toast is shown instead.
        binding.newButtonHelpFbUsername.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/help/www/162586890471598?helpref=platform_switcher")));
            } catch (Exception exception) {
                Toast.makeText(AddEditCardActivity.this, getString(R.string.error_no_app_link), Toast.LENGTH_LONG).show();
            }
        });

        // Every number field gets the shared adapter and the focus listener that records new
        // numbers, so a number typed in one field is then suggested in the others.
        manageSuggestions(binding.newEditInputWhatsappNumberOne);
        manageSuggestions(binding.newEditInputWhatsappNumberTwo);
        manageSuggestions(binding.newEditInputPhoneNumberOne);
        manageSuggestions(binding.newEditInputPhoneNumberTwo);
        manageSuggestions(binding.newEditInputViberNumberOne);
        manageSuggestions(binding.newEditInputViberNumberTwo);

        // The builder and its view are created only on the first tap, and the radio matching
        // cardThemeId is checked at that moment. Later taps reuse the same dialog and view.
        binding.addEditCardviewTheme.setOnClickListener(view -> {
            if (themeDialogBuilder == null) {
                LayoutInflater dialogLayoutInflater = LayoutInflater.from(AddEditCardActivity.this);
                View themeDialogView = dialogLayoutInflater.inflate(R.layout.dialog_select_card_theme, null);
                themeDialogBuilder = new MaterialAlertDialogBuilder(AddEditCardActivity.this)
                        .setTitle(getResources().getString(R.string.card_theme))

                        .setPositiveButton(getResources().getString(R.string.select), (dialog, w) -> {
                            // On Select, maps the checked radio to its theme index and redraws the
                            // preview. If the checked id matches none of the listed radios,
                            // cardThemeId keeps its previous value.
                            RadioGroup radioGroup = themeDialogView.findViewById(R.id.dialog_theme_select_radio_group);
                            int checkedRadioId = radioGroup.getCheckedRadioButtonId();
                            if (checkedRadioId == R.id.dialog_theme_select_radio_blank) cardThemeId = 0;
                            else if (checkedRadioId == R.id.dialog_theme_select_radio_1) cardThemeId = 1;
                            else if (checkedRadioId == R.id.dialog_theme_select_radio_2) cardThemeId = 2;
                            else if (checkedRadioId == R.id.dialog_theme_select_radio_3) cardThemeId = 3;
                            else if (checkedRadioId == R.id.dialog_theme_select_radio_4) cardThemeId = 4;
                            else if (checkedRadioId == R.id.dialog_theme_select_radio_5) cardThemeId = 5;
                            else if (checkedRadioId == R.id.dialog_theme_select_radio_6) cardThemeId = 6;
                            else if (checkedRadioId == R.id.dialog_theme_select_radio_7) cardThemeId = 7;
                            else if (checkedRadioId == R.id.dialog_theme_select_radio_8) cardThemeId = 8;
                            else if (checkedRadioId == R.id.dialog_theme_select_radio_9) cardThemeId = 9;
                            else if (checkedRadioId == R.id.dialog_theme_select_radio_10) cardThemeId = 10;

                            setCardTheme();
                        })

                        .setNegativeButton(getResources().getString(android.R.string.cancel), (dialog, w) -> {})

                        .setView(themeDialogView);
                final RadioButton radioButton;
                // Preselects the radio for the current theme; for example, a loaded card with
                // theme 4 opens the dialog with radio 4 checked. A value outside 0 to 10 leaves
                // every radio unchecked.
                switch (cardThemeId) {
                    case 0:
                        radioButton = themeDialogView.findViewById(R.id.dialog_theme_select_radio_blank);
                        radioButton.setChecked(true);
                        break;
                    case 1:
                        radioButton = themeDialogView.findViewById(R.id.dialog_theme_select_radio_1);
                        radioButton.setChecked(true);
                        break;
                    case 2:
                        radioButton = themeDialogView.findViewById(R.id.dialog_theme_select_radio_2);
                        radioButton.setChecked(true);
                        break;
                    case 3:
                        radioButton = themeDialogView.findViewById(R.id.dialog_theme_select_radio_3);
                        radioButton.setChecked(true);
                        break;
                    case 4:
                        radioButton = themeDialogView.findViewById(R.id.dialog_theme_select_radio_4);
                        radioButton.setChecked(true);
                        break;
                    case 5:
                        radioButton = themeDialogView.findViewById(R.id.dialog_theme_select_radio_5);
                        radioButton.setChecked(true);
                        break;
                    case 6:
                        radioButton = themeDialogView.findViewById(R.id.dialog_theme_select_radio_6);
                        radioButton.setChecked(true);
                        break;
                    case 7:
                        radioButton = themeDialogView.findViewById(R.id.dialog_theme_select_radio_7);
                        radioButton.setChecked(true);
                        break;
                    case 8:
                        radioButton = themeDialogView.findViewById(R.id.dialog_theme_select_radio_8);
                        radioButton.setChecked(true);
                        break;
                    case 9:
                        radioButton = themeDialogView.findViewById(R.id.dialog_theme_select_radio_9);
                        radioButton.setChecked(true);
                        break;
                    case 10:
                        radioButton = themeDialogView.findViewById(R.id.dialog_theme_select_radio_10);
                        radioButton.setChecked(true);
                        break;
                }
            }

            // create() runs only once, so later openings show the same dialog with whatever radio
            // state its view kept from the previous opening.
            if (themeDialog == null) {
                themeDialog = themeDialogBuilder.create();
            }

            themeDialog.show();
        });

        // Opens the typed Facebook username through SocialMediaActions so the user can confirm it;
        // an empty field gets an error message instead. The Instagram and Twitter buttons below
        // follow the same pattern.
        binding.newButtonCheckFbUsername.setOnClickListener(v -> {
            String username = binding.newEditInputFacebookUsername.getText().toString();

            if (!username.matches("")) {
                SocialMediaActions socialMediaActions = new SocialMediaActions();
                socialMediaActions.viewFacebookProfile(AddEditCardActivity.this, username);
            } else {
                binding.newEditInputFacebookUsername.setError(getResources().getString(R.string.username_field_empty));
            }
        });

        binding.newEditButtonCheckInstUsername.setOnClickListener(v -> {
            String username = binding.newEditInputInstagramUsername.getText().toString();

            if (!username.matches("")) {
                SocialMediaActions socialMediaActions = new SocialMediaActions();
                socialMediaActions.viewInstagramProfile(AddEditCardActivity.this, username);
            } else {
                binding.newEditInputInstagramUsername.setError(getResources().getString(R.string.username_field_empty));
            }
        });

        binding.newEditButtonCheckTwitterUsername.setOnClickListener(v -> {
            String username = binding.newEditInputTwitterUsername.getText().toString();

            if (!username.matches("")) {
                SocialMediaActions socialMediaActions = new SocialMediaActions();
                socialMediaActions.viewTwitterProfile(AddEditCardActivity.this, username);
            } else {
                binding.newEditInputTwitterUsername.setError(getResources().getString(R.string.username_field_empty));
            }
        });

        // Prepends the same prefix that saveNewCard will store, chosen by the company checkbox, so
        // the check opens the path that would be saved. For example, "acme" with the box ticked
        // becomes "company/acme".
        binding.newEditButtonCheckLinkedinUsername.setOnClickListener(v -> {
            String username = binding.newEditInputLinkedinUsername.getText().toString();

            if (!username.matches("")) {
                SocialMediaActions socialMediaActions = new SocialMediaActions();
                String userPrefix;
                if (!binding.newEditChboxCompany.isChecked()) userPrefix = LiUserPrefix;
                else userPrefix = LiCompanyPrefix;
                username = userPrefix + username;
                socialMediaActions.viewLinkedInProfile(AddEditCardActivity.this, username);
            } else {
                binding.newEditInputLinkedinUsername.setError(getResources().getString(R.string.username_field_empty));
            }
        });

        // Passes the binding and the value the editing field holds when the button is clicked.
        binding.newEditButtonSaveCard.setOnClickListener(v -> {
            saveNewCard(binding, editing);
        });
    }

    /**
     * Decodes the drawable for the chosen theme and shows it in the preview, while 0 clears the
     * image. A nonzero id outside 1 to 10 matches no case and leaves the current image unchanged.
     * It is called after a card is loaded and after each Select in the theme dialog.
     */
    void setCardTheme() {
        if (cardThemeId != 0) {
            Bitmap bitmap;
            switch (cardThemeId) {
                case 1:
                    bitmap = BitmapFactory.decodeResource(AddEditCardActivity.this.getResources(), R.drawable.card_theme_colorful);
                    binding.addEditCardThemeImage.setImageBitmap(bitmap);
                    break;
                case 2:
                    bitmap = BitmapFactory.decodeResource(AddEditCardActivity.this.getResources(), R.drawable.card_theme_sunset);
                    binding.addEditCardThemeImage.setImageBitmap(bitmap);
                    break;
                case 3:
                    bitmap = BitmapFactory.decodeResource(AddEditCardActivity.this.getResources(), R.drawable.card_theme_clouds);
                    binding.addEditCardThemeImage.setImageBitmap(bitmap);
                    break;
                case 4:
                    bitmap = BitmapFactory.decodeResource(AddEditCardActivity.this.getResources(), R.drawable.card_theme_night_town);
                    binding.addEditCardThemeImage.setImageBitmap(bitmap);
                    break;
                case 5:
                    bitmap = BitmapFactory.decodeResource(AddEditCardActivity.this.getResources(), R.drawable.card_theme_nature);
                    binding.addEditCardThemeImage.setImageBitmap(bitmap);
                    break;
                case 6:
                    bitmap = BitmapFactory.decodeResource(AddEditCardActivity.this.getResources(), R.drawable.card_theme_earth);
                    binding.addEditCardThemeImage.setImageBitmap(bitmap);
                    break;
                case 7:
                    bitmap = BitmapFactory.decodeResource(AddEditCardActivity.this.getResources(), R.drawable.card_theme_village_mountain);
                    binding.addEditCardThemeImage.setImageBitmap(bitmap);
                    break;
                case 8:
                    bitmap = BitmapFactory.decodeResource(AddEditCardActivity.this.getResources(), R.drawable.card_theme_underwater);
                    binding.addEditCardThemeImage.setImageBitmap(bitmap);
                    break;
                case 9:
                    bitmap = BitmapFactory.decodeResource(AddEditCardActivity.this.getResources(), R.drawable.card_theme_mountains);
                    binding.addEditCardThemeImage.setImageBitmap(bitmap);
                    break;
                case 10:
                    bitmap = BitmapFactory.decodeResource(AddEditCardActivity.this.getResources(), R.drawable.card_theme_workshop);
                    binding.addEditCardThemeImage.setImageBitmap(bitmap);
                    break;
            }
        } else {
            binding.addEditCardThemeImage.setImageBitmap(null);
        }
    }

    /**
     * Attaches the shared suggestion adapter and, when the field loses focus, records its trimmed
     * text as a new suggestion. Only text longer than five characters is recorded, so "12345" is
     * ignored while "123456" is added, and a number already in numbersSuggestList is skipped.
     */
    void manageSuggestions(AutoCompleteTextView autoCompleteTextView) {
        autoCompleteTextView.setAdapter(numbersSuggestAdapter);
        autoCompleteTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String number = autoCompleteTextView.getText().toString().trim();
                if (number.length() > 5) {
                    if (!numbersSuggestList.contains(number)) {
                        numbersSuggestList.add(number);
                        numbersSuggestAdapter.add(number);
                    }
                }
            }
        });
    }

    /**
     * Reads every field, builds the stored forms, checks that the card is complete and then
     * inserts or updates it. A card needs at least one non-empty front field (the headline or a
     * text line) and at least one non-empty back field (a social name, number, email, location or
     * website). Otherwise a snackbar is shown and the screen stays open.
     */
    void saveNewCard(ActivityAddNewCardBinding binding, boolean editing) {
        String headline = binding.newEditInputHeadline.getText().toString();
        String textOne = binding.newEditInputTextOne.getText().toString();
        String textTwo = binding.newEditInputTextTwo.getText().toString();
        String textThree = binding.newEditInputTextThree.getText().toString();
        String textFour = binding.newEditInputTextFour.getText().toString();

        String facebookUsername = binding.newEditInputFacebookUsername.getText().toString();
        String twitterUsername = binding.newEditInputTwitterUsername.getText().toString();
        String instagramUsername = binding.newEditInputInstagramUsername.getText().toString();
        String linkedinUsername = binding.newEditInputLinkedinUsername.getText().toString();
        String skypeUsername = binding.newEditInputSkypeUsername.getText().toString();

        // Adds "in/" or "company/" according to the checkbox, so "acme" is stored as
        // "company/acme" when the box is ticked. An empty name stays empty and gets no prefix.
        if (linkedinUsername != null && !linkedinUsername.matches("")) {
            String userWebPrefix;

            if (!binding.newEditChboxCompany.isChecked()) userWebPrefix = LiUserPrefix;
            else userWebPrefix = LiCompanyPrefix;

            linkedinUsername = userWebPrefix + linkedinUsername;
        }

        // Both numbers of a kind are stored in one field, separated by ';'
        String whatsappNumberOne = binding.newEditInputWhatsappNumberOne.getText().toString();
        // An empty first number becomes null, so the joining step below never produces a leading
        // ';'.
        if (whatsappNumberOne.matches("")) whatsappNumberOne = null;
        String whatsappNumberTwo = binding.newEditInputWhatsappNumberTwo.getText().toString();
        // The second variable ends up holding the value to store. Both filled gives "111;222",
        // only the second gives "222", only the first gives "111", and both empty gives null.
        // Viber, phone and email below are built the same way.
        if (!whatsappNumberTwo.matches("")) {
            if (whatsappNumberOne != null && !whatsappNumberOne.matches("")) whatsappNumberTwo = whatsappNumberOne + ";" + whatsappNumberTwo;
        } else {
            whatsappNumberTwo = whatsappNumberOne;
        }

        String viberNumberOne = binding.newEditInputViberNumberOne.getText().toString();
        if (viberNumberOne.matches("")) viberNumberOne = null;
        String viberNumberTwo = binding.newEditInputViberNumberTwo.getText().toString();
        if (!viberNumberTwo.matches("")) {
            if (viberNumberOne != null && !viberNumberOne.matches("")) viberNumberTwo = viberNumberOne + ";" + viberNumberTwo;
        } else {
            viberNumberTwo = viberNumberOne;
        }

        String phoneNumberOne = binding.newEditInputPhoneNumberOne.getText().toString();
        if (phoneNumberOne.matches("")) phoneNumberOne = null;
        String phoneNumberTwo = binding.newEditInputPhoneNumberTwo.getText().toString();
        if (!phoneNumberTwo.matches("")) {
            if (phoneNumberOne != null && !phoneNumberOne.matches("")) phoneNumberTwo = phoneNumberOne +";"+ phoneNumberTwo;
        } else {
            phoneNumberTwo = phoneNumberOne;
        }

        String emailOne = binding.newEditInputEmailOne.getText().toString();
        if (emailOne.matches("")) emailOne = null;
        String emailTwo = binding.newEditInputEmailTwo.getText().toString();
        if (!emailTwo.matches("")) {
            if (emailOne != null && !emailOne.matches("")) emailTwo = emailOne +";"+ emailTwo;
        } else {
            emailTwo = emailOne;
        }

        String location = binding.newEditInputLocation.getText().toString();
        String website = binding.newEditInputWebsite.getText().toString();

        // The front counts as filled when any one of these five text fields is non-empty.
        boolean cardFrontNotEmpty = !headline.matches("") || !textOne.matches("") || !textTwo.matches("") ||
                !textThree.matches("") || !textFour.matches("");

        // The paired values are null-checked because each is null when both of its fields were
        // empty.
        boolean cardBackNotEmpty = !facebookUsername.matches("") || !twitterUsername.matches("") ||
                !instagramUsername.matches("") || !linkedinUsername.matches("") || !skypeUsername.matches("") ||
                whatsappNumberTwo != null && !whatsappNumberTwo.matches("") || viberNumberTwo != null && !viberNumberTwo.matches("") ||
                phoneNumberTwo != null && !phoneNumberTwo.matches("") || emailTwo != null && !emailTwo.matches("") ||
                !location.matches("") || !website.matches("");

        if (!cardFrontNotEmpty || !cardBackNotEmpty) {
            Snackbar.make(binding.getRoot(), getResources().getString(R.string.error_1_title_contact), Snackbar.LENGTH_LONG).show();
        } else {

            DataHandler dataHandler = new DataHandler(AddEditCardActivity.this);
            dataHandler.open();

            try {
                // Inserts a new card, or updates the one identified by cardIdValue when editing.
                // If either call throws, an error toast replaces the success toast.
                if (!editing) {
                    dataHandler.insertNewCard(false, cardThemeId, headline, textOne, textTwo, textThree, textFour,
                            facebookUsername, instagramUsername, twitterUsername, linkedinUsername, skypeUsername,
                            whatsappNumberTwo, viberNumberTwo, phoneNumberTwo, emailTwo, location, website);
                    Toast.makeText(AddEditCardActivity.this, getResources().getString(R.string.card_created_successfully), Toast.LENGTH_LONG).show();
                } else {
                    dataHandler.updateCard(cardIdValue, cardThemeId, headline, textOne, textTwo, textThree, textFour,
                            facebookUsername, instagramUsername, twitterUsername, skypeUsername, linkedinUsername,
                            whatsappNumberTwo, viberNumberTwo, phoneNumberTwo, emailTwo, location, website);
                    Toast.makeText(AddEditCardActivity.this, getResources().getString(R.string.changes_saved_successfully), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(AddEditCardActivity.this, getResources().getString(R.string.error_unable_to_save_card), Toast.LENGTH_LONG).show();
            }

            // The handler is closed and the screen finished after both success and failure, so a
            // failed save also returns to the previous screen.
            dataHandler.close();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen without saving. super
        // still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
