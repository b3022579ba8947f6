/*
 * Maps the dialog_nfc_send layout onto a binding that holds its LinearLayout root, a cancel
 * MaterialButton, an ImageView and a message TextView. inflate builds the view tree and passes its
 * root to bind. bind looks up the three children by ID, in the order cancel button, image,
 * message. It either returns a fully populated instance or throws NullPointerException naming the
 * first ID it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.galrovel.digitalnfcard.R;

public final class DialogNfcSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogNfcButtonCancel;

  @NonNull
  public final ImageView dialogNfcImageNfc;

  @NonNull
  public final TextView dialogNfcMessage;

  private DialogNfcSendBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogNfcButtonCancel, @NonNull ImageView dialogNfcImageNfc,
      @NonNull TextView dialogNfcMessage) {
    this.rootView = rootView;
    this.dialogNfcButtonCancel = dialogNfcButtonCancel;
    this.dialogNfcImageNfc = dialogNfcImageNfc;
    this.dialogNfcMessage = dialogNfcMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the tree is inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout's own root comes back. A true attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nfc_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_nfc_button_cancel;
      MaterialButton dialogNfcButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogNfcButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_nfc_image_nfc;
      ImageView dialogNfcImageNfc = ViewBindings.findChildViewById(rootView, id);
      if (dialogNfcImageNfc == null) {
        break missingId;
      }

      id = R.id.dialog_nfc_message;
      TextView dialogNfcMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogNfcMessage == null) {
        break missingId;
      }

      return new DialogNfcSendBinding((LinearLayout) rootView, dialogNfcButtonCancel,
          dialogNfcImageNfc, dialogNfcMessage);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if both
    // the image and the message are absent, the image's ID is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
