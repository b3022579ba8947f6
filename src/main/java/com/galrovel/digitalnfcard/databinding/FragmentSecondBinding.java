/*
 * Binds the views of the fragment_second layout into one object of typed references: a
 * RelativeLayout root holding two TextViews and a RecyclerView. Both inflate overloads inflate
 * that layout and hand its root to bind. bind looks up each child by id, then either builds the
 * binding or throws naming the first id it could not find. The fields are final and set only in
 * the private constructor, so every instance comes from bind with all views present.
 */
package com.galrovel.digitalnfcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrovel.digitalnfcard.R;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking it
   * up by id.
   */
  @NonNull
  public final RelativeLayout activityReminders;

  @NonNull
  public final TextView emptyRecyclerViewReceived;

  @NonNull
  public final TextView emptyRecyclerViewSecondReceived;

  @NonNull
  public final RecyclerView recyclerCardsReceived;

  private FragmentSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityReminders, @NonNull TextView emptyRecyclerViewReceived,
      @NonNull TextView emptyRecyclerViewSecondReceived,
      @NonNull RecyclerView recyclerCardsReceived) {
    this.rootView = rootView;
    this.activityReminders = activityReminders;
    this.emptyRecyclerViewReceived = emptyRecyclerViewReceived;
    this.emptyRecyclerViewSecondReceived = emptyRecyclerViewSecondReceived;
    this.recyclerCardsReceived = recyclerCardsReceived;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing parent still lets it build layout parameters
    // for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails here with a
      // ClassCastException, not with the missing-view message.
      RelativeLayout activityReminders = (RelativeLayout) rootView;

      id = R.id.empty_recycler_view_received;
      TextView emptyRecyclerViewReceived = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecyclerViewReceived == null) {
        break missingId;
      }

      id = R.id.empty_recycler_view_second_received;
      TextView emptyRecyclerViewSecondReceived = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecyclerViewSecondReceived == null) {
        break missingId;
      }

      id = R.id.recycler_cards_received;
      RecyclerView recyclerCardsReceived = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCardsReceived == null) {
        break missingId;
      }

      return new FragmentSecondBinding((RelativeLayout) rootView, activityReminders,
          emptyRecyclerViewReceived, emptyRecyclerViewSecondReceived, recyclerCardsReceived);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
