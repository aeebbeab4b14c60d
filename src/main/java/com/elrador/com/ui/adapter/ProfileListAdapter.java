/*
 * Lists ProfileDetailDTO entries as rows showing the company's name and location plus an
 * unread-notification badge. getView recycles row views through a tagged ViewHolder, then rewrites
 * every bound view for the item at that position, so no state from a previously shown profile
 * survives reuse. The badge icon and count are hidden together or shown together.
 */
package com.elrador.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrador.com.model.ProfileDetailDTO;
import com.pelvenex.clientApp.R;

import java.util.List;

public class ProfileListAdapter extends ArrayAdapter<ProfileDetailDTO> {

    private final LayoutInflater mInflater;

    public ProfileListAdapter(Context context, int layoutResourceId, List<ProfileDetailDTO> data) {
        super(context, layoutResourceId, data);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.profile_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProfileDetailDTO profileDetailDTO = getItem(position);
        if (profileDetailDTO != null) {
            // getCompany() is dereferenced directly, so each non-null profile must carry a
            // company.
            holder.txtTitle.setText(profileDetailDTO.getCompany().getName());
            holder.txtDesc.setText(profileDetailDTO.getCompany().getLocation());

            // INVISIBLE keeps the badge's space, so rows keep one layout with or without unread
            // items. For example, a count of 0 or below hides both views, while 3 shows them with
            // the text "3".
            if (profileDetailDTO.getUnreadNotificationCount() <= 0) {
                holder.notificationIcon.setVisibility(View.INVISIBLE);
                holder.notificationCount.setVisibility(View.INVISIBLE);
            } else {
                holder.notificationIcon.setVisibility(View.VISIBLE);
                holder.notificationCount.setVisibility(View.VISIBLE);
                holder.notificationCount.setText(profileDetailDTO.getUnreadNotificationCount() + "");
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.lv_item_profile_header)
        TextView txtTitle;
        @BindView(R.id.lv_item_profile_sub_text)
        TextView txtDesc;
        @BindView(R.id.notification_tab_notification)
        TextView notificationCount;
        @BindView(R.id.ic_mail_outline)
        ImageView notificationIcon;

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
