/*
 * Binds the dialog_bluetooth_scan layout to public final fields: a LinearLayout root with two
 * buttons, two TextViews and a ListView. Either inflate overload inflates the layout without
 * attaching it, adds it to the given parent when asked, then calls bind. bind finds the five views
 * by id in a fixed order and throws a NullPointerException naming the first absent one, so a
 * returned binding always has all five.
 */
package com.galrovel.digitalnfcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galrovel.digitalnfcard.R;

public final class DialogBluetoothScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dialogButtonCancel;

  @NonNull
  public final MaterialButton dialogButtonRefresh;

  @NonNull
  public final TextView dialogTextNoDevices;

  @NonNull
  public final TextView dialogTextScanning;

  /**
   * The ListView is exposed as found; this class sets no adapter or items on it, so filling it is
   * up to whoever holds the binding.
   */
  @NonNull
  public final ListView listScan;

  private DialogBluetoothScanBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dialogButtonCancel, @NonNull MaterialButton dialogButtonRefresh,
      @NonNull TextView dialogTextNoDevices, @NonNull TextView dialogTextScanning,
      @NonNull ListView listScan) {
    this.rootView = rootView;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonRefresh = dialogButtonRefresh;
    this.dialogTextNoDevices = dialogTextNoDevices;
    this.dialogTextScanning = dialogTextScanning;
    this.listScan = listScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBluetoothScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBluetoothScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bluetooth_scan, parent, false);
    // A true flag needs a non-null parent; the view is added before bind runs, so a bind failure
    // leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBluetoothScanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.dialog_button_cancel;
      MaterialButton dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_button_refresh;
      MaterialButton dialogButtonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonRefresh == null) {
        break missingId;
      }

      id = R.id.dialog_text_no_devices;
      TextView dialogTextNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextNoDevices == null) {
        break missingId;
      }

      id = R.id.dialog_text_scanning;
      TextView dialogTextScanning = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextScanning == null) {
        break missingId;
      }

      // Last lookup; the order only decides which id the error names when several views are
      // missing, e.g. dialog_button_cancel is reported ahead of list_scan.
      id = R.id.list_scan;
      ListView listScan = ViewBindings.findChildViewById(rootView, id);
      if (listScan == null) {
        break missingId;
      }

      // Every reference passed here was checked for null above, which is what lets the fields
      // carry @NonNull.
      return new DialogBluetoothScanBinding((LinearLayout) rootView, dialogButtonCancel,
          dialogButtonRefresh, dialogTextNoDevices, dialogTextScanning, listScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
