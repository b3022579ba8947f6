/*
 * Binds the dialog_wifi_server layout to final fields: a ScrollView root holding a cancel Button,
 * a send Button and the TextInputEditText dialogWifiInputIp. inflate produces the tree and calls
 * bind. bind finds the three children by ID and returns a complete instance, or throws
 * NullPointerException naming the first missing ID.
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

public final class DialogWifiServerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button dialogWifiCancel;

  @NonNull
  public final TextInputEditText dialogWifiInputIp;

  @NonNull
  public final Button dialogWifiSend;

  private DialogWifiServerBinding(@NonNull ScrollView rootView, @NonNull Button dialogWifiCancel,
      @NonNull TextInputEditText dialogWifiInputIp, @NonNull Button dialogWifiSend) {
    this.rootView = rootView;
    this.dialogWifiCancel = dialogWifiCancel;
    this.dialogWifiInputIp = dialogWifiInputIp;
    this.dialogWifiSend = dialogWifiSend;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root. Attaching happens
    // next and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_wifi_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order cancel, input, send. A missing input leaves id at
    // dialog_wifi_input_ip when the break exits the block, and send is never searched.
    missingId: {
      id = R.id.dialog_wifi_cancel;
      Button dialogWifiCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogWifiCancel == null) {
        break missingId;
      }

      id = R.id.dialog_wifi_input_ip;
      TextInputEditText dialogWifiInputIp = ViewBindings.findChildViewById(rootView, id);
      if (dialogWifiInputIp == null) {
        break missingId;
      }

      id = R.id.dialog_wifi_send;
      Button dialogWifiSend = ViewBindings.findChildViewById(rootView, id);
      if (dialogWifiSend == null) {
        break missingId;
      }

      return new DialogWifiServerBinding((ScrollView) rootView, dialogWifiCancel, dialogWifiInputIp,
          dialogWifiSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
