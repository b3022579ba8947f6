/*
 * Binds the content_main layout, a LinearLayout root holding one button and one nested
 * LinearLayout, to typed fields. inflate builds the layout and passes its root to bind, which
 * finds both views by id, throws naming the first absent one, and otherwise builds the instance
 * through the private constructor.
 */
package com.galrovel.digitalnfcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galrovel.digitalnfcard.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mainButtonBluetoothStop;

  @NonNull
  public final LinearLayout mainLayoutActiveBluetooth;

  private ContentMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mainButtonBluetoothStop,
      @NonNull LinearLayout mainLayoutActiveBluetooth) {
    this.rootView = rootView;
    this.mainButtonBluetoothStop = mainButtonBluetoothStop;
    this.mainLayoutActiveBluetooth = mainLayoutActiveBluetooth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by addView below, so the
    // layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names main_button_bluetooth_stop.
      id = R.id.main_button_bluetooth_stop;
      MaterialButton mainButtonBluetoothStop = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonBluetoothStop == null) {
        break missingId;
      }

      id = R.id.main_layout_active_bluetooth;
      LinearLayout mainLayoutActiveBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutActiveBluetooth == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different top element in the layout throws
      // ClassCastException here.
      return new ContentMainBinding((LinearLayout) rootView, mainButtonBluetoothStop,
          mainLayoutActiveBluetooth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
