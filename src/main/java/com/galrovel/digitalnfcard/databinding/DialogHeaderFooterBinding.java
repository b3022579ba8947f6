/*
 * Binds the views of the dialog_header_footer layout to typed fields. inflate turns the layout
 * into a view tree and hands its root to bind, which finds the two buttons and two text inputs by
 * ID and stores them, with the ScrollView root, in a new immutable instance. Callers either
 * inflate a fresh tree or call bind on one already inflated. In both cases every field is non-null
 * once an instance exists, because bind throws instead of returning a partial binding.
 */
package com.galrovel.digitalnfcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.galrovel.digitalnfcard.R;

public final class DialogHeaderFooterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button dialogShareViaButtonCancel;

  @NonNull
  public final Button dialogShareViaButtonContinue;

  @NonNull
  public final TextInputEditText dialogShareViaInputFooter;

  @NonNull
  public final TextInputEditText dialogShareViaInputHeader;

  private DialogHeaderFooterBinding(@NonNull ScrollView rootView,
      @NonNull Button dialogShareViaButtonCancel, @NonNull Button dialogShareViaButtonContinue,
      @NonNull TextInputEditText dialogShareViaInputFooter,
      @NonNull TextInputEditText dialogShareViaInputHeader) {
    this.rootView = rootView;
    this.dialogShareViaButtonCancel = dialogShareViaButtonCancel;
    this.dialogShareViaButtonContinue = dialogShareViaButtonContinue;
    this.dialogShareViaInputFooter = dialogShareViaInputFooter;
    this.dialogShareViaInputHeader = dialogShareViaInputHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // tree stays detached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_header_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeaderFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource ID in id before searching. When a view is missing, the break
    // therefore leaves id naming exactly the first absent one, and no later lookups run.
    missingId: {
      id = R.id.dialog_share_via_button_cancel;
      Button dialogShareViaButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareViaButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_share_via_button_continue;
      Button dialogShareViaButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareViaButtonContinue == null) {
        break missingId;
      }

      id = R.id.dialog_share_via_input_footer;
      TextInputEditText dialogShareViaInputFooter = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareViaInputFooter == null) {
        break missingId;
      }

      id = R.id.dialog_share_via_input_header;
      TextInputEditText dialogShareViaInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareViaInputHeader == null) {
        break missingId;
      }

      // This runs only after all four children were found; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new DialogHeaderFooterBinding((ScrollView) rootView, dialogShareViaButtonCancel,
          dialogShareViaButtonContinue, dialogShareViaInputFooter, dialogShareViaInputHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // "com.galrovel.digitalnfcard:id/dialog_share_via_input_header". getResourceName throws
    // Resources.NotFoundException if id is unknown to the resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
