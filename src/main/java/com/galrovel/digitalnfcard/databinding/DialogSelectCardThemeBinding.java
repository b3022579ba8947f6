/*
 * Binds the dialog_select_card_theme layout to final fields on one immutable object. The layout
 * holds a TextView, a RadioGroup and eleven MaterialRadioButtons, numbered 1 to 10 plus a blank
 * one. inflate builds the tree and delegates to bind, which resolves each of the thirteen child
 * IDs in sequence and passes them, with the LinearLayout root, to the private constructor. A
 * missing view aborts the whole binding with a NullPointerException, so code that reads any radio
 * field can rely on it being non-null.
 */
package com.galrovel.digitalnfcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.galrovel.digitalnfcard.R;

public final class DialogSelectCardThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTextScanning;

  @NonNull
  public final MaterialRadioButton dialogThemeSelectRadio1;

  /**
   * Declared between radio 1 and radio 2 because members follow the lexical order of their names,
   * where 10 sorts before 2. The constructor and bind use the same order.
   */
  @NonNull
  public final MaterialRadioButton dialogThemeSelectRadio10;

  @NonNull
  public final MaterialRadioButton dialogThemeSelectRadio2;

  @NonNull
  public final MaterialRadioButton dialogThemeSelectRadio3;

  @NonNull
  public final MaterialRadioButton dialogThemeSelectRadio4;

  @NonNull
  public final MaterialRadioButton dialogThemeSelectRadio5;

  @NonNull
  public final MaterialRadioButton dialogThemeSelectRadio6;

  @NonNull
  public final MaterialRadioButton dialogThemeSelectRadio7;

  @NonNull
  public final MaterialRadioButton dialogThemeSelectRadio8;

  @NonNull
  public final MaterialRadioButton dialogThemeSelectRadio9;

  /**
   * Stored like the numbered buttons, and bind fails just the same if it is absent.
   */
  @NonNull
  public final MaterialRadioButton dialogThemeSelectRadioBlank;

  /**
   * The group is a separate field from its buttons, and bind looks it up last, after all eleven
   * buttons.
   */
  @NonNull
  public final RadioGroup dialogThemeSelectRadioGroup;

  /**
   * Takes thirteen views plus the root, in the same lexical order as the fields. Many arguments
   * share one type, so a swap would not fail to compile; bind must pass radio 10 second among the
   * buttons, not last.
   */
  private DialogSelectCardThemeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTextScanning,
      @NonNull MaterialRadioButton dialogThemeSelectRadio1,
      @NonNull MaterialRadioButton dialogThemeSelectRadio10,
      @NonNull MaterialRadioButton dialogThemeSelectRadio2,
      @NonNull MaterialRadioButton dialogThemeSelectRadio3,
      @NonNull MaterialRadioButton dialogThemeSelectRadio4,
      @NonNull MaterialRadioButton dialogThemeSelectRadio5,
      @NonNull MaterialRadioButton dialogThemeSelectRadio6,
      @NonNull MaterialRadioButton dialogThemeSelectRadio7,
      @NonNull MaterialRadioButton dialogThemeSelectRadio8,
      @NonNull MaterialRadioButton dialogThemeSelectRadio9,
      @NonNull MaterialRadioButton dialogThemeSelectRadioBlank,
      @NonNull RadioGroup dialogThemeSelectRadioGroup) {
    this.rootView = rootView;
    this.dialogTextScanning = dialogTextScanning;
    this.dialogThemeSelectRadio1 = dialogThemeSelectRadio1;
    this.dialogThemeSelectRadio10 = dialogThemeSelectRadio10;
    this.dialogThemeSelectRadio2 = dialogThemeSelectRadio2;
    this.dialogThemeSelectRadio3 = dialogThemeSelectRadio3;
    this.dialogThemeSelectRadio4 = dialogThemeSelectRadio4;
    this.dialogThemeSelectRadio5 = dialogThemeSelectRadio5;
    this.dialogThemeSelectRadio6 = dialogThemeSelectRadio6;
    this.dialogThemeSelectRadio7 = dialogThemeSelectRadio7;
    this.dialogThemeSelectRadio8 = dialogThemeSelectRadio8;
    this.dialogThemeSelectRadio9 = dialogThemeSelectRadio9;
    this.dialogThemeSelectRadioBlank = dialogThemeSelectRadioBlank;
    this.dialogThemeSelectRadioGroup = dialogThemeSelectRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCardThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCardThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the layout root, then attaches
    // manually. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_card_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCardThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup so that, on a break, it identifies the first missing
    // view. With both radio_5 and radio_blank absent, the check on radio_5 breaks first and the
    // message names radio_5 only.
    missingId: {
      id = R.id.dialog_text_scanning;
      TextView dialogTextScanning = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextScanning == null) {
        break missingId;
      }

      id = R.id.dialog_theme_select_radio_1;
      MaterialRadioButton dialogThemeSelectRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadio1 == null) {
        break missingId;
      }

      // Looked up right after radio 1, matching the lexical ordering; the order only decides which
      // missing ID is reported first.
      id = R.id.dialog_theme_select_radio_10;
      MaterialRadioButton dialogThemeSelectRadio10 = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadio10 == null) {
        break missingId;
      }

      id = R.id.dialog_theme_select_radio_2;
      MaterialRadioButton dialogThemeSelectRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadio2 == null) {
        break missingId;
      }

      id = R.id.dialog_theme_select_radio_3;
      MaterialRadioButton dialogThemeSelectRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadio3 == null) {
        break missingId;
      }

      id = R.id.dialog_theme_select_radio_4;
      MaterialRadioButton dialogThemeSelectRadio4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadio4 == null) {
        break missingId;
      }

      id = R.id.dialog_theme_select_radio_5;
      MaterialRadioButton dialogThemeSelectRadio5 = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadio5 == null) {
        break missingId;
      }

      id = R.id.dialog_theme_select_radio_6;
      MaterialRadioButton dialogThemeSelectRadio6 = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadio6 == null) {
        break missingId;
      }

      id = R.id.dialog_theme_select_radio_7;
      MaterialRadioButton dialogThemeSelectRadio7 = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadio7 == null) {
        break missingId;
      }

      id = R.id.dialog_theme_select_radio_8;
      MaterialRadioButton dialogThemeSelectRadio8 = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadio8 == null) {
        break missingId;
      }

      id = R.id.dialog_theme_select_radio_9;
      MaterialRadioButton dialogThemeSelectRadio9 = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadio9 == null) {
        break missingId;
      }

      id = R.id.dialog_theme_select_radio_blank;
      MaterialRadioButton dialogThemeSelectRadioBlank = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadioBlank == null) {
        break missingId;
      }

      // Found by its own ID like every other child. Nothing here checks that the buttons found
      // above belong to this group.
      id = R.id.dialog_theme_select_radio_group;
      RadioGroup dialogThemeSelectRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogThemeSelectRadioGroup == null) {
        break missingId;
      }

      // All thirteen lookups succeeded at this point; the cast to LinearLayout throws
      // ClassCastException if the root is another type.
      return new DialogSelectCardThemeBinding((LinearLayout) rootView, dialogTextScanning,
          dialogThemeSelectRadio1, dialogThemeSelectRadio10, dialogThemeSelectRadio2,
          dialogThemeSelectRadio3, dialogThemeSelectRadio4, dialogThemeSelectRadio5,
          dialogThemeSelectRadio6, dialogThemeSelectRadio7, dialogThemeSelectRadio8,
          dialogThemeSelectRadio9, dialogThemeSelectRadioBlank, dialogThemeSelectRadioGroup);
    }
    // The error text uses the full resource name of the failed ID rather than its number, so the
    // message is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
