/*
 * Binds the fragment_webview_link_fragment layout. Both inflate overloads build the tree and pass
 * its root to bind. bind finds the included header and wraps it in HeaderWithBackBinding, then
 * finds the WebView, and returns an object holding both plus the RelativeLayout root. If either ID
 * is absent below the root, bind throws a NullPointerException naming the first missing one, and
 * header is checked before webView_link.
 */
package com.pelvenex.clientApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvenex.clientApp.R;

public final class FragmentWebviewLinkFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderWithBackBinding header;

  @NonNull
  public final WebView webViewLink;

  private FragmentWebviewLinkFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderWithBackBinding header, @NonNull WebView webViewLink) {
    this.rootView = rootView;
    this.header = header;
    this.webViewLink = webViewLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewLinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. Attachment happens in the next step and
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview_link_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewLinkFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderWithBackBinding binding_header = HeaderWithBackBinding.bind(header);

      id = R.id.webView_link;
      // Reached only after header was found and wrapped. A view here that is not a WebView fails
      // the implicit cast with ClassCastException.
      WebView webViewLink = ViewBindings.findChildViewById(rootView, id);
      if (webViewLink == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed.
      return new FragmentWebviewLinkFragmentBinding((RelativeLayout) rootView, binding_header,
          webViewLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
