/*
 * Binds the recycler_item_card layout, whose root is a MaterialCardView, to typed references for
 * seventeen TextViews, one LinearLayout and one ImageView. The inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each view by id in a fixed order and stops at
 * the first one it does not find. When all are found, the private constructor stores them in final
 * fields, so a binding only ever exists with every view present. Otherwise a NullPointerException
 * names the missing id.
 */
package com.galrovel.digitalnfcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galrovel.digitalnfcard.R;

public final class RecyclerItemCardBinding implements ViewBinding {
  /**
   * This is the card itself, returned by getRoot. It is not one of the views looked up by id, so
   * bind only checks its type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView itemFacebookName;

  @NonNull
  public final TextView itemHeadline;

  @NonNull
  public final TextView itemInstagramName;

  /**
   * This LinearLayout is bound separately from the itemWebsite TextView. Each has its own id and
   * its own lookup, so if either is absent, bind fails.
   */
  @NonNull
  public final LinearLayout itemLayoutWebsite;

  @NonNull
  public final TextView itemLinkedinName;

  @NonNull
  public final TextView itemLocation;

  @NonNull
  public final TextView itemMailName;

  @NonNull
  public final TextView itemMore;

  @NonNull
  public final TextView itemPhoneNumber;

  @NonNull
  public final TextView itemSkypeName;

  @NonNull
  public final TextView itemTextFour;

  @NonNull
  public final TextView itemTextOne;

  @NonNull
  public final TextView itemTextThree;

  @NonNull
  public final TextView itemTextTwo;

  @NonNull
  public final TextView itemTwitterName;

  @NonNull
  public final TextView itemViberNumber;

  @NonNull
  public final TextView itemWebsite;

  @NonNull
  public final TextView itemWhatsappNumber;

  @NonNull
  public final ImageView recyclerCardThemeImage;

  /**
   * The parameters come in the same order as the fields, and most share the TextView type. Two
   * TextView arguments swapped here would still compile and would store each view under the
   * other's field.
   */
  private RecyclerItemCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView itemFacebookName, @NonNull TextView itemHeadline,
      @NonNull TextView itemInstagramName, @NonNull LinearLayout itemLayoutWebsite,
      @NonNull TextView itemLinkedinName, @NonNull TextView itemLocation,
      @NonNull TextView itemMailName, @NonNull TextView itemMore, @NonNull TextView itemPhoneNumber,
      @NonNull TextView itemSkypeName, @NonNull TextView itemTextFour,
      @NonNull TextView itemTextOne, @NonNull TextView itemTextThree, @NonNull TextView itemTextTwo,
      @NonNull TextView itemTwitterName, @NonNull TextView itemViberNumber,
      @NonNull TextView itemWebsite, @NonNull TextView itemWhatsappNumber,
      @NonNull ImageView recyclerCardThemeImage) {
    this.rootView = rootView;
    this.itemFacebookName = itemFacebookName;
    this.itemHeadline = itemHeadline;
    this.itemInstagramName = itemInstagramName;
    this.itemLayoutWebsite = itemLayoutWebsite;
    this.itemLinkedinName = itemLinkedinName;
    this.itemLocation = itemLocation;
    this.itemMailName = itemMailName;
    this.itemMore = itemMore;
    this.itemPhoneNumber = itemPhoneNumber;
    this.itemSkypeName = itemSkypeName;
    this.itemTextFour = itemTextFour;
    this.itemTextOne = itemTextOne;
    this.itemTextThree = itemTextThree;
    this.itemTextTwo = itemTextTwo;
    this.itemTwitterName = itemTwitterName;
    this.itemViberNumber = itemViberNumber;
    this.itemWebsite = itemWebsite;
    this.itemWhatsappNumber = itemWhatsappNumber;
    this.recyclerCardThemeImage = recyclerCardThemeImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Here the parent only supplies layout
    // parameters, and attaching happens below, after inflation.
    View root = inflater.inflate(R.layout.recycler_item_card, parent, false);
    // This needs a non-null parent when attachToParent is true. Because the view is attached
    // before bind runs, a bind failure still leaves the inflated view inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_facebook_name;
      // findChildViewById is generic, so the result takes its type from the variable. A view that
      // has this id but a different class fails with a ClassCastException instead of the
      // missing-view message.
      TextView itemFacebookName = ViewBindings.findChildViewById(rootView, id);
      if (itemFacebookName == null) {
        break missingId;
      }

      id = R.id.item_headline;
      TextView itemHeadline = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadline == null) {
        break missingId;
      }

      id = R.id.item_instagram_name;
      TextView itemInstagramName = ViewBindings.findChildViewById(rootView, id);
      if (itemInstagramName == null) {
        break missingId;
      }

      id = R.id.item_layout_website;
      LinearLayout itemLayoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutWebsite == null) {
        break missingId;
      }

      id = R.id.item_linkedin_name;
      TextView itemLinkedinName = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkedinName == null) {
        break missingId;
      }

      id = R.id.item_location;
      TextView itemLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.item_mail_name;
      TextView itemMailName = ViewBindings.findChildViewById(rootView, id);
      if (itemMailName == null) {
        break missingId;
      }

      id = R.id.item_more;
      TextView itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
        break missingId;
      }

      id = R.id.item_phone_number;
      TextView itemPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemPhoneNumber == null) {
        break missingId;
      }

      id = R.id.item_skype_name;
      TextView itemSkypeName = ViewBindings.findChildViewById(rootView, id);
      if (itemSkypeName == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the id names, so the numbered views are
      // checked as four, one, three, two. With item_text_one and item_text_two both absent, the
      // message names item_text_one.
      id = R.id.item_text_four;
      TextView itemTextFour = ViewBindings.findChildViewById(rootView, id);
      if (itemTextFour == null) {
        break missingId;
      }

      id = R.id.item_text_one;
      TextView itemTextOne = ViewBindings.findChildViewById(rootView, id);
      if (itemTextOne == null) {
        break missingId;
      }

      id = R.id.item_text_three;
      TextView itemTextThree = ViewBindings.findChildViewById(rootView, id);
      if (itemTextThree == null) {
        break missingId;
      }

      id = R.id.item_text_two;
      TextView itemTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTextTwo == null) {
        break missingId;
      }

      id = R.id.item_twitter_name;
      TextView itemTwitterName = ViewBindings.findChildViewById(rootView, id);
      if (itemTwitterName == null) {
        break missingId;
      }

      id = R.id.item_viber_number;
      TextView itemViberNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemViberNumber == null) {
        break missingId;
      }

      id = R.id.item_website;
      TextView itemWebsite = ViewBindings.findChildViewById(rootView, id);
      if (itemWebsite == null) {
        break missingId;
      }

      id = R.id.item_whatsapp_number;
      TextView itemWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsappNumber == null) {
        break missingId;
      }

      id = R.id.recycler_card_theme_image;
      ImageView recyclerCardThemeImage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCardThemeImage == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup has succeeded. So a root that is not a
      // MaterialCardView is reported by a ClassCastException, and only when no id is missing.
      return new RecyclerItemCardBinding((MaterialCardView) rootView, itemFacebookName, itemHeadline,
          itemInstagramName, itemLayoutWebsite, itemLinkedinName, itemLocation, itemMailName,
          itemMore, itemPhoneNumber, itemSkypeName, itemTextFour, itemTextOne, itemTextThree,
          itemTextTwo, itemTwitterName, itemViberNumber, itemWebsite, itemWhatsappNumber,
          recyclerCardThemeImage);
    }
    // Only the first missing id is reported, as its full resource name. With item_more and
    // item_website both absent, the message ends in com.galrovel.digitalnfcard:id/item_more.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it, and the failure
    // passes straight to whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
