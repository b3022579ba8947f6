/*
 * Wraps the add-new-card screen's layout so callers reach its thirty required widgets through
 * final fields instead of repeated id lookups. Control enters through inflate, which builds the
 * view tree unattached, optionally adds it to a parent and hands it to bind, or through bind
 * directly on a tree built elsewhere. bind resolves every id in a fixed order and calls the
 * private constructor only when all of them are found; otherwise it throws, so no instance ever
 * exists with a missing view. An instance holds nothing but these references, set once and never
 * changed.
 */
package com.galrovel.digitalnfcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.galrovel.digitalnfcard.R;

public final class ActivityAddNewCardBinding implements ViewBinding {
  /**
   * Top element of the layout; getRoot hands out this same object, and bind supplies it by casting
   * the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addEditCardThemeImage;

  @NonNull
  public final MaterialCardView addEditCardviewTheme;

  @NonNull
  public final MaterialButton newButtonCheckFbUsername;

  @NonNull
  public final ImageView newButtonHelpFbUsername;

  @NonNull
  public final MaterialButton newEditButtonCheckInstUsername;

  @NonNull
  public final MaterialButton newEditButtonCheckLinkedinUsername;

  @NonNull
  public final MaterialButton newEditButtonCheckTwitterUsername;

  @NonNull
  public final MaterialButton newEditButtonSaveCard;

  @NonNull
  public final MaterialCheckBox newEditChboxCompany;

  @NonNull
  public final TextInputEditText newEditInputEmailOne;

  @NonNull
  public final TextInputEditText newEditInputEmailTwo;

  @NonNull
  public final TextInputEditText newEditInputFacebookUsername;

  @NonNull
  public final TextInputEditText newEditInputHeadline;

  @NonNull
  public final TextInputEditText newEditInputInstagramUsername;

  @NonNull
  public final TextInputEditText newEditInputLinkedinUsername;

  @NonNull
  public final TextInputEditText newEditInputLocation;

  @NonNull
  public final MaterialAutoCompleteTextView newEditInputPhoneNumberOne;

  @NonNull
  public final MaterialAutoCompleteTextView newEditInputPhoneNumberTwo;

  @NonNull
  public final TextInputEditText newEditInputSkypeUsername;

  @NonNull
  public final TextInputEditText newEditInputTextFour;

  @NonNull
  public final TextInputEditText newEditInputTextOne;

  @NonNull
  public final TextInputEditText newEditInputTextThree;

  @NonNull
  public final TextInputEditText newEditInputTextTwo;

  @NonNull
  public final TextInputEditText newEditInputTwitterUsername;

  @NonNull
  public final MaterialAutoCompleteTextView newEditInputViberNumberOne;

  @NonNull
  public final MaterialAutoCompleteTextView newEditInputViberNumberTwo;

  @NonNull
  public final TextInputEditText newEditInputWebsite;

  @NonNull
  public final MaterialAutoCompleteTextView newEditInputWhatsappNumberOne;

  @NonNull
  public final MaterialAutoCompleteTextView newEditInputWhatsappNumberTwo;

  @NonNull
  public final MaterialToolbar newToolbar;

  /**
   * Private, so bind is the only way to create an instance and each field is non-null by
   * construction. Parameters are assigned by position, and many neighbours share a type (for
   * example the four TextInputEditText text fields), so a reordered argument at the call in bind
   * still compiles but wires a field to the wrong widget.
   */
  private ActivityAddNewCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addEditCardThemeImage, @NonNull MaterialCardView addEditCardviewTheme,
      @NonNull MaterialButton newButtonCheckFbUsername, @NonNull ImageView newButtonHelpFbUsername,
      @NonNull MaterialButton newEditButtonCheckInstUsername,
      @NonNull MaterialButton newEditButtonCheckLinkedinUsername,
      @NonNull MaterialButton newEditButtonCheckTwitterUsername,
      @NonNull MaterialButton newEditButtonSaveCard,
      @NonNull MaterialCheckBox newEditChboxCompany,
      @NonNull TextInputEditText newEditInputEmailOne,
      @NonNull TextInputEditText newEditInputEmailTwo,
      @NonNull TextInputEditText newEditInputFacebookUsername,
      @NonNull TextInputEditText newEditInputHeadline,
      @NonNull TextInputEditText newEditInputInstagramUsername,
      @NonNull TextInputEditText newEditInputLinkedinUsername,
      @NonNull TextInputEditText newEditInputLocation,
      @NonNull MaterialAutoCompleteTextView newEditInputPhoneNumberOne,
      @NonNull MaterialAutoCompleteTextView newEditInputPhoneNumberTwo,
      @NonNull TextInputEditText newEditInputSkypeUsername,
      @NonNull TextInputEditText newEditInputTextFour, @NonNull TextInputEditText newEditInputTextOne,
      @NonNull TextInputEditText newEditInputTextThree, @NonNull TextInputEditText newEditInputTextTwo,
      @NonNull TextInputEditText newEditInputTwitterUsername,
      @NonNull MaterialAutoCompleteTextView newEditInputViberNumberOne,
      @NonNull MaterialAutoCompleteTextView newEditInputViberNumberTwo,
      @NonNull TextInputEditText newEditInputWebsite,
      @NonNull MaterialAutoCompleteTextView newEditInputWhatsappNumberOne,
      @NonNull MaterialAutoCompleteTextView newEditInputWhatsappNumberTwo,
      @NonNull MaterialToolbar newToolbar) {
    // Plain assignment with no checks, because bind passes only views it has already tested
    // against null.
    this.rootView = rootView;
    this.addEditCardThemeImage = addEditCardThemeImage;
    this.addEditCardviewTheme = addEditCardviewTheme;
    this.newButtonCheckFbUsername = newButtonCheckFbUsername;
    this.newButtonHelpFbUsername = newButtonHelpFbUsername;
    this.newEditButtonCheckInstUsername = newEditButtonCheckInstUsername;
    this.newEditButtonCheckLinkedinUsername = newEditButtonCheckLinkedinUsername;
    this.newEditButtonCheckTwitterUsername = newEditButtonCheckTwitterUsername;
    this.newEditButtonSaveCard = newEditButtonSaveCard;
    this.newEditChboxCompany = newEditChboxCompany;
    this.newEditInputEmailOne = newEditInputEmailOne;
    this.newEditInputEmailTwo = newEditInputEmailTwo;
    this.newEditInputFacebookUsername = newEditInputFacebookUsername;
    this.newEditInputHeadline = newEditInputHeadline;
    this.newEditInputInstagramUsername = newEditInputInstagramUsername;
    this.newEditInputLinkedinUsername = newEditInputLinkedinUsername;
    this.newEditInputLocation = newEditInputLocation;
    this.newEditInputPhoneNumberOne = newEditInputPhoneNumberOne;
    this.newEditInputPhoneNumberTwo = newEditInputPhoneNumberTwo;
    this.newEditInputSkypeUsername = newEditInputSkypeUsername;
    this.newEditInputTextFour = newEditInputTextFour;
    this.newEditInputTextOne = newEditInputTextOne;
    this.newEditInputTextThree = newEditInputTextThree;
    this.newEditInputTextTwo = newEditInputTextTwo;
    this.newEditInputTwitterUsername = newEditInputTwitterUsername;
    this.newEditInputViberNumberOne = newEditInputViberNumberOne;
    this.newEditInputViberNumberTwo = newEditInputViberNumberTwo;
    this.newEditInputWebsite = newEditInputWebsite;
    this.newEditInputWhatsappNumberOne = newEditInputWhatsappNumberOne;
    this.newEditInputWhatsappNumberTwo = newEditInputWhatsappNumberTwo;
    this.newToolbar = newToolbar;
  }

  /**
   * Returns the same view object that bind received, narrowed to LinearLayout; nothing is
   * re-inflated here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned tree is detached and the inflater has no
   * parent from which to generate the root's layout params.
   */
  @NonNull
  public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with false, so it never attaches the root itself; parent is
   * still passed so the root's layout params can be generated from it. When attachToParent is
   * true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_new_card, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the incomplete
      // tree stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything; it accepts any view whose subtree holds these ids, such as the one
   * from inflate or one built by another inflater. Calling it twice on the same tree yields two
   * instances that refer to the same widgets.
   */
  @NonNull
  public static ActivityAddNewCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one that was not found.
    int id;
    // The labeled block lets any failed check skip the return with a single break and fall through
    // to the shared error code after the block.
    missingId: {
      // Lookups run in alphabetical order of the id names, and each one overwrites id before
      // searching, so a break leaves id naming the failed lookup. Since the first failure ends the
      // block, that order decides which view is reported: if both new_edit_input_text_one and
      // new_edit_input_text_four were absent, text_four is named because it sorts first and is
      // looked up earlier.
      id = R.id.add_edit_card_theme_image;
      ImageView addEditCardThemeImage = ViewBindings.findChildViewById(rootView, id);
      if (addEditCardThemeImage == null) {
        break missingId;
      }

      id = R.id.add_edit_cardview_theme;
      MaterialCardView addEditCardviewTheme = ViewBindings.findChildViewById(rootView, id);
      if (addEditCardviewTheme == null) {
        break missingId;
      }

      id = R.id.new_button_check_fb_username;
      MaterialButton newButtonCheckFbUsername = ViewBindings.findChildViewById(rootView, id);
      if (newButtonCheckFbUsername == null) {
        break missingId;
      }

      id = R.id.new_button_help_fb_username;
      ImageView newButtonHelpFbUsername = ViewBindings.findChildViewById(rootView, id);
      if (newButtonHelpFbUsername == null) {
        break missingId;
      }

      id = R.id.new_edit_button_check_inst_username;
      MaterialButton newEditButtonCheckInstUsername = ViewBindings.findChildViewById(rootView, id);
      if (newEditButtonCheckInstUsername == null) {
        break missingId;
      }

      id = R.id.new_edit_button_check_linkedin_username;
      MaterialButton newEditButtonCheckLinkedinUsername = ViewBindings.findChildViewById(rootView, id);
      if (newEditButtonCheckLinkedinUsername == null) {
        break missingId;
      }

      id = R.id.new_edit_button_check_twitter_username;
      MaterialButton newEditButtonCheckTwitterUsername = ViewBindings.findChildViewById(rootView, id);
      if (newEditButtonCheckTwitterUsername == null) {
        break missingId;
      }

      id = R.id.new_edit_button_save_card;
      MaterialButton newEditButtonSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (newEditButtonSaveCard == null) {
        break missingId;
      }

      id = R.id.new_edit_chbox_company;
      MaterialCheckBox newEditChboxCompany = ViewBindings.findChildViewById(rootView, id);
      if (newEditChboxCompany == null) {
        break missingId;
      }

      id = R.id.new_edit_input_email_one;
      TextInputEditText newEditInputEmailOne = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputEmailOne == null) {
        break missingId;
      }

      id = R.id.new_edit_input_email_two;
      TextInputEditText newEditInputEmailTwo = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputEmailTwo == null) {
        break missingId;
      }

      id = R.id.new_edit_input_facebook_username;
      TextInputEditText newEditInputFacebookUsername = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputFacebookUsername == null) {
        break missingId;
      }

      id = R.id.new_edit_input_headline;
      TextInputEditText newEditInputHeadline = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputHeadline == null) {
        break missingId;
      }

      id = R.id.new_edit_input_instagram_username;
      TextInputEditText newEditInputInstagramUsername = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputInstagramUsername == null) {
        break missingId;
      }

      id = R.id.new_edit_input_linkedin_username;
      TextInputEditText newEditInputLinkedinUsername = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputLinkedinUsername == null) {
        break missingId;
      }

      id = R.id.new_edit_input_location;
      TextInputEditText newEditInputLocation = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputLocation == null) {
        break missingId;
      }

      // findChildViewById is generic, so the found view is cast to MaterialAutoCompleteTextView
      // only at this assignment; a view of another class at this id throws ClassCastException
      // rather than reaching the missing-view branch. The same holds for the other phone, Viber
      // and WhatsApp number fields.
      id = R.id.new_edit_input_phone_number_one;
      MaterialAutoCompleteTextView newEditInputPhoneNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputPhoneNumberOne == null) {
        break missingId;
      }

      id = R.id.new_edit_input_phone_number_two;
      MaterialAutoCompleteTextView newEditInputPhoneNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputPhoneNumberTwo == null) {
        break missingId;
      }

      id = R.id.new_edit_input_skype_username;
      TextInputEditText newEditInputSkypeUsername = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputSkypeUsername == null) {
        break missingId;
      }

      id = R.id.new_edit_input_text_four;
      TextInputEditText newEditInputTextFour = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputTextFour == null) {
        break missingId;
      }

      id = R.id.new_edit_input_text_one;
      TextInputEditText newEditInputTextOne = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputTextOne == null) {
        break missingId;
      }

      id = R.id.new_edit_input_text_three;
      TextInputEditText newEditInputTextThree = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputTextThree == null) {
        break missingId;
      }

      id = R.id.new_edit_input_text_two;
      TextInputEditText newEditInputTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputTextTwo == null) {
        break missingId;
      }

      id = R.id.new_edit_input_twitter_username;
      TextInputEditText newEditInputTwitterUsername = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputTwitterUsername == null) {
        break missingId;
      }

      id = R.id.new_edit_input_viber_number_one;
      MaterialAutoCompleteTextView newEditInputViberNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputViberNumberOne == null) {
        break missingId;
      }

      id = R.id.new_edit_input_viber_number_two;
      MaterialAutoCompleteTextView newEditInputViberNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputViberNumberTwo == null) {
        break missingId;
      }

      id = R.id.new_edit_input_website;
      TextInputEditText newEditInputWebsite = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputWebsite == null) {
        break missingId;
      }

      id = R.id.new_edit_input_whatsapp_number_one;
      MaterialAutoCompleteTextView newEditInputWhatsappNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputWhatsappNumberOne == null) {
        break missingId;
      }

      id = R.id.new_edit_input_whatsapp_number_two;
      MaterialAutoCompleteTextView newEditInputWhatsappNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (newEditInputWhatsappNumberTwo == null) {
        break missingId;
      }

      // Last lookup: getting past this check means all thirty ids resolved, and only then does
      // control reach the return below.
      id = R.id.new_toolbar;
      MaterialToolbar newToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newToolbar == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every child was found, so a
      // root of another class surfaces as ClassCastException instead of the missing-view message.
      // Argument order must match the constructor's parameter order exactly.
      return new ActivityAddNewCardBinding((LinearLayout) rootView, addEditCardThemeImage,
          addEditCardviewTheme, newButtonCheckFbUsername, newButtonHelpFbUsername,
          newEditButtonCheckInstUsername, newEditButtonCheckLinkedinUsername,
          newEditButtonCheckTwitterUsername, newEditButtonSaveCard, newEditChboxCompany,
          newEditInputEmailOne, newEditInputEmailTwo, newEditInputFacebookUsername,
          newEditInputHeadline, newEditInputInstagramUsername, newEditInputLinkedinUsername,
          newEditInputLocation, newEditInputPhoneNumberOne, newEditInputPhoneNumberTwo,
          newEditInputSkypeUsername, newEditInputTextFour, newEditInputTextOne,
          newEditInputTextThree, newEditInputTextTwo, newEditInputTwitterUsername,
          newEditInputViberNumberOne, newEditInputViberNumberTwo, newEditInputWebsite,
          newEditInputWhatsappNumberOne, newEditInputWhatsappNumberTwo, newToolbar);
    }
    // getResourceName returns the full package:type/entry form. For example, it gives
    // "com.galrovel.digitalnfcard:id/new_toolbar" when the toolbar is the only missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and it
    // propagates to whichever caller asked for the binding. This line is reached only through a
    // break, because the block's last statement returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
