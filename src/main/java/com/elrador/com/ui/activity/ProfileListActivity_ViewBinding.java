/*
 * Attaches an item click listener to the profile list view that passes only the tapped position to
 * ProfileListActivity.onItemClick; unbind removes it once and throws if repeated.
 */
package com.elrador.com.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvenex.clientApp.R;

public final class ProfileListActivity_ViewBinding implements Unbinder {

    private ProfileListActivity target;
    private View view7f0a0217;

    public ProfileListActivity_ViewBinding(ProfileListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProfileListActivity_ViewBinding(final ProfileListActivity target, View source) {
        this.target = target;
        View view;
        // The view is cast to AdapterView, so lv_profile_list must be one; a missing id throws.
        view = Utils.findRequiredView(source, R.id.lv_profile_list, "method 'onItemClick'");
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is passed on; for example tapping the third row calls
                // onItemClick(2).
                target.onItemClick(p2);
            }
        });
        view7f0a0217 = view;
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        ((AdapterView<?>) view7f0a0217).setOnItemClickListener(null);
        view7f0a0217 = null;
    }
}
