/*
 * Binds the dialog_bluetooth_send layout to typed fields: a LinearLayout root, two buttons, a
 * CircularProgressIndicator and a TextView. inflate creates the views from the layout and hands
 * the root to bind. bind resolves the four children by id, stops with a NullPointerException at
 * the first one absent, and otherwise passes them to the private constructor. The binding holds
 * nothing beyond these final references.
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

public final class DialogBluetoothSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogSendBluetoothButtonCancel;

  @NonNull
  public final MaterialButton dialogSendBluetoothButtonKeep;

  /**
   * Typed as the Material progress indicator, not a plain ProgressBar; the lookup casts to this
   * class, so a layout using another progress widget under the same id fails with
   * ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator dialogSendBluetoothProgressbar;

  @NonNull
  public final TextView dialogTextBluetoothSendReceive;

  private DialogBluetoothSendBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogSendBluetoothButtonCancel,
      @NonNull MaterialButton dialogSendBluetoothButtonKeep,
      @NonNull CircularProgressIndicator dialogSendBluetoothProgressbar,
      @NonNull TextView dialogTextBluetoothSendReceive) {
    this.rootView = rootView;
    this.dialogSendBluetoothButtonCancel = dialogSendBluetoothButtonCancel;
    this.dialogSendBluetoothButtonKeep = dialogSendBluetoothButtonKeep;
    this.dialogSendBluetoothProgressbar = dialogSendBluetoothProgressbar;
    this.dialogTextBluetoothSendReceive = dialogTextBluetoothSendReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is built without parent layout parameters and left unattached, so
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root itself rather than the parent; attaching
    // is done separately just below.
    View root = inflater.inflate(R.layout.dialog_bluetooth_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothSendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup order sets which id is reported: with both buttons missing, the message names
      // dialog_send_bluetooth_button_cancel.
      id = R.id.dialog_send_bluetooth_button_cancel;
      MaterialButton dialogSendBluetoothButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBluetoothButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_send_bluetooth_button_keep;
      MaterialButton dialogSendBluetoothButtonKeep = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBluetoothButtonKeep == null) {
        break missingId;
      }

      id = R.id.dialog_send_bluetooth_progressbar;
      CircularProgressIndicator dialogSendBluetoothProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendBluetoothProgressbar == null) {
        break missingId;
      }

      id = R.id.dialog_text_bluetooth_send_receive;
      TextView dialogTextBluetoothSendReceive = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextBluetoothSendReceive == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; all four children were
      // confirmed non-null above.
      return new DialogBluetoothSendBinding((LinearLayout) rootView, dialogSendBluetoothButtonCancel,
          dialogSendBluetoothButtonKeep, dialogSendBluetoothProgressbar,
          dialogTextBluetoothSendReceive);
    }
    // Gives the full package:type/entry form, e.g.
    // com.galrovel.digitalnfcard:id/dialog_text_bluetooth_send_receive when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
