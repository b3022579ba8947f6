/*
 * Binds the fragment_first layout, a RelativeLayout root holding two TextViews and a RecyclerView,
 * to final fields. inflate creates the tree and passes its root to bind. bind finds the three
 * children by ID and returns an instance, or throws NullPointerException naming the first missing
 * ID.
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

public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityReminders;

  @NonNull
  public final TextView emptyRecyclerView;

  @NonNull
  public final TextView emptyRecyclerViewSecond;

  @NonNull
  public final RecyclerView recyclerCards;

  private FragmentFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityReminders, @NonNull TextView emptyRecyclerView,
      @NonNull TextView emptyRecyclerViewSecond, @NonNull RecyclerView recyclerCards) {
    this.rootView = rootView;
    this.activityReminders = activityReminders;
    this.emptyRecyclerView = emptyRecyclerView;
    this.emptyRecyclerViewSecond = emptyRecyclerViewSecond;
    this.recyclerCards = recyclerCards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken directly from rootView by a cast rather than looked up, so it can never cause the
      // missing-view error. The cast throws ClassCastException before any child lookup if the root
      // is not a RelativeLayout.
      RelativeLayout activityReminders = (RelativeLayout) rootView;
      // Lookups run empty_recycler_view, then empty_recycler_view_second, then recycler_cards. For
      // example, with only the RecyclerView absent, both text views are found and id ends as
      // recycler_cards.
      id = R.id.empty_recycler_view;
      TextView emptyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_recycler_view_second;
      TextView emptyRecyclerViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (emptyRecyclerViewSecond == null) {
        break missingId;
      }

      id = R.id.recycler_cards;
      RecyclerView recyclerCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCards == null) {
        break missingId;
      }

      return new FragmentFirstBinding((RelativeLayout) rootView, activityReminders, emptyRecyclerView,
          emptyRecyclerViewSecond, recyclerCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
