/*
 * Binds a RelativeLayout-rooted layout whose one required child is a nested header, kept as a
 * nested binding beside the root. inflate builds the tree and passes the root to bind. bind finds
 * the header view and passes it to HeaderWithBackBinding.bind, or throws a NullPointerException
 * naming the id if the header is missing.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenex.clientApp.R;

public final class FragmentContactTcsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the header, not the header View.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  private FragmentContactTcsBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderWithBackBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactTcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactTcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attaching is left to the next line; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_tcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactTcsBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentContactTcsBinding((RelativeLayout) rootView, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
