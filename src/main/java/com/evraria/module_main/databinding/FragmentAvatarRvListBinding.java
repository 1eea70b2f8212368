/*
 * Wraps the fragment_avatar_rv_list layout as a LinearLayout root holding a single RecyclerView.
 * inflate builds the views and passes the root to bind, which finds the RecyclerView by id and
 * either returns the pair or throws naming the missing id.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class FragmentAvatarRvListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView avatarRecyclerView;

  /**
   * Only bind creates instances, after confirming the RecyclerView exists.
   */
  private FragmentAvatarRvListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView avatarRecyclerView) {
    this.rootView = rootView;
    this.avatarRecyclerView = avatarRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarRvListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarRvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attachment is handled below, keeping bind's input
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_avatar_rv_list, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarRvListBinding bind(@NonNull View rootView) {
    int id;
    // With a single child, a break here always means avatar_recycler_view was not found, and id
    // holds that id.
    missingId: {
      id = R.id.avatar_recycler_view;
      RecyclerView avatarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecyclerView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast.
      return new FragmentAvatarRvListBinding((LinearLayout) rootView, avatarRecyclerView);
    }
    // Uses the resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
