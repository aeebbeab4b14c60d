/*
 * Binds the root of the activity_profilelist layout and its two required children: a ListView and
 * an included header, which is wrapped in its own nested binding. inflate loads the layout and
 * calls bind. bind resolves the header first and then the list, and throws a NullPointerException
 * naming the first id it could not find.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenex.clientApp.R;

public final class ActivityProfilelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included header rather than a plain view, so the header's own
   * children are reached through this field instead of being looked up in this class.
   */
  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final ListView lvProfileList;

  private ActivityProfilelistBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderWithBackBinding header, @NonNull ListView lvProfileList) {
    this.rootView = rootView;
    this.header = header;
    this.lvProfileList = lvProfileList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profilelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilelistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before the list lookup, so if lv_profile_list is missing, this
      // nested binding is created and then dropped when the exception is thrown.
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.lv_profile_list;
      ListView lvProfileList = ViewBindings.findChildViewById(rootView, id);
      if (lvProfileList == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups, so a root of another class fails with
      // ClassCastException only once both children have been found.
      return new ActivityProfilelistBinding((RelativeLayout) rootView, binding_header,
          lvProfileList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
