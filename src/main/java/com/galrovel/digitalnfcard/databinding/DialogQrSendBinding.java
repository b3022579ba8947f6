/*
 * Wraps the dialog_qr_send layout. bind finds the ImageView dialogQrCodeImageview and the cancel
 * MaterialButton under a LinearLayout root and keeps them in final fields. Both inflate overloads
 * end in bind, so an instance exists only when both views are present.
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

import com.google.android.material.button.MaterialButton;
import com.galrovel.digitalnfcard.R;

public final class DialogQrSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogQrCodeImageview;

  @NonNull
  public final MaterialButton dialogQrScanButtonCancel;

  private DialogQrSendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogQrCodeImageview,
      @NonNull MaterialButton dialogQrScanButtonCancel) {
    this.rootView = rootView;
    this.dialogQrCodeImageview = dialogQrCodeImageview;
    this.dialogQrScanButtonCancel = dialogQrScanButtonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added to parent
    // afterwards, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_qr_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run image first, then button. The labelled block is left by break on the first null
    // so that id names the missing view.
    missingId: {
      id = R.id.dialog_qr_code_imageview;
      ImageView dialogQrCodeImageview = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrCodeImageview == null) {
        break missingId;
      }

      id = R.id.dialog_qr_scan_button_cancel;
      MaterialButton dialogQrScanButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogQrScanButtonCancel == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the layout's root is a
      // different view type.
      return new DialogQrSendBinding((LinearLayout) rootView, dialogQrCodeImageview,
          dialogQrScanButtonCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
