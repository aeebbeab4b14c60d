// Stand-in for androidx.viewbinding.ViewBinding (androidx.viewbinding:viewbinding, not served by any
// registry here): what every class in com.pelvenex.clientApp.databinding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

  View getRoot();
}
