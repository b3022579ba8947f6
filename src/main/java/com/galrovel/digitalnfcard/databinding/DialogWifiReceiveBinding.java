/*
 * Binds the dialog_wifi_receive layout to public final fields: two TextViews, a Material
 * CircularProgressIndicator and a cancel MaterialButton under a LinearLayout root. Both inflate
 * overloads delegate to bind, which resolves the four IDs in a fixed order. It builds the instance
 * only when all four are present, and otherwise throws NullPointerException with the resource name
 * of the first ID it could not find.
 */
package com.galrovel.digitalnfcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.galrovel.digitalnfcard.R;

public final class DialogWifiReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTextWifiReceive;

  @NonNull
  public final TextView dialogTextWifiValue;

  @NonNull
  public final CircularProgressIndicator dialogWifiProgressbarReceive;

  @NonNull
  public final MaterialButton dialogWifiReceiveButtonCancel;

  private DialogWifiReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTextWifiReceive, @NonNull TextView dialogTextWifiValue,
      @NonNull CircularProgressIndicator dialogWifiProgressbarReceive,
      @NonNull MaterialButton dialogWifiReceiveButtonCancel) {
    this.rootView = rootView;
    this.dialogTextWifiReceive = dialogTextWifiReceive;
    this.dialogTextWifiValue = dialogTextWifiValue;
    this.dialogWifiProgressbarReceive = dialogWifiProgressbarReceive;
    this.dialogWifiReceiveButtonCancel = dialogWifiReceiveButtonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning this layout's root. When attachToParent is true
    // the root is added to parent here, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wifi_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order receive text, value text, progress indicator, cancel button. If both
    // text views are present but the indicator is not, id holds dialog_wifi_progressbar_receive
    // when the block is left.
    missingId: {
      id = R.id.dialog_text_wifi_receive;
      TextView dialogTextWifiReceive = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextWifiReceive == null) {
        break missingId;
      }

      id = R.id.dialog_text_wifi_value;
      TextView dialogTextWifiValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextWifiValue == null) {
        break missingId;
      }

      id = R.id.dialog_wifi_progressbar_receive;
      // The generic findChildViewById takes its return type, CircularProgressIndicator, from the
      // assignment. A view of another class under this ID therefore fails with ClassCastException,
      // not with the missing-view error.
      CircularProgressIndicator dialogWifiProgressbarReceive = ViewBindings.findChildViewById(rootView, id);
      if (dialogWifiProgressbarReceive == null) {
        break missingId;
      }

      id = R.id.dialog_wifi_receive_button_cancel;
      MaterialButton dialogWifiReceiveButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogWifiReceiveButtonCancel == null) {
        break missingId;
      }

      return new DialogWifiReceiveBinding((LinearLayout) rootView, dialogTextWifiReceive,
          dialogTextWifiValue, dialogWifiProgressbarReceive, dialogWifiReceiveButtonCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
