/*
 * Fills rows of a list of notification types, each showing a name, a checked or unchecked image,
 * and a type icon beside the name. The constructor picks every drawable once. It chooses the phone
 * or larger-screen set from the isPhone resource, and the enabled or disabled icons from the
 * status flag. getView then reuses a tagged ViewHolder per row view and applies those choices to
 * the item at that position. Because status is fixed at construction, every row is drawn enabled
 * or every row is drawn disabled.
 */
package com.elrador.com.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrador.com.model.ChooseNotificationItemDTO;
import com.pelvenex.clientApp.R;

import java.util.List;

/**
 * Choose notification adapter
 */

public class ChooseNotificationAdapter extends ArrayAdapter<ChooseNotificationItemDTO> {
    /**
     * Decides for all rows together both the icon set chosen in the constructor and the name color
     * in getView.
     */
    private final boolean status;
    private final Context context;
    private final LayoutInflater mInflater;
    /**
     * Drawable resource ids are resolved once in the constructor, so getView only assigns them.
     */
    private final int checkIcon;
    private final int unCheckIcon;
    private final int textIcon;
    private final int emailIcon;
    private final int pushIcon;

    /**
     * Parameterized constructor
     *
     * @param context  App context
     * @param layoutId Layout resource Id
     * @param list     List with notification item
     */
    public ChooseNotificationAdapter(final Context context, final int layoutId, final List<ChooseNotificationItemDTO> list, boolean status) {
        super(context, layoutId, list);
        this.context = context;
        this.status = status;
        mInflater = (LayoutInflater)context.getSystemService("layout_inflater");
        Resources resource = context.getResources();
        // Both branches assign every icon field, as the final fields require; only the resource
        // suffix differs between them.
        if (resource.getBoolean(R.bool.isPhone)) {
            checkIcon = R.drawable.check_btn_mp;
            unCheckIcon = R.drawable.uncheck_btn_mp;
            if (status){
                textIcon = R.drawable.text_ico_enable_mp;
                emailIcon = R.drawable.email_ico_enable_mp;
                pushIcon = R.drawable.push_ico_enable_mp;
            }else{
                textIcon = R.drawable.text_ico_disable_mp;
                emailIcon = R.drawable.email_ico_disable_mp;
                pushIcon = R.drawable.push_ico_disable_mp;
            }
        }else {
            checkIcon = R.drawable.check_btn_tpl;
            unCheckIcon = R.drawable.uncheck_btn_tpl;
            if (status){
                textIcon = R.drawable.text_ico_enable_tpl;
                emailIcon = R.drawable.email_ico_enable_tpl;
                pushIcon = R.drawable.push_ico_enable_tpl;
            }else{
                textIcon = R.drawable.text_ico_disable_tpl;
                emailIcon = R.drawable.email_ico_disable_tpl;
                pushIcon = R.drawable.push_ico_disable_tpl;
            }
        }
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ChooseNotificationAdapter.ViewHolder viewHolder;
        ChooseNotificationItemDTO currentItemDTO = getItem(position);
        if (convertView == null) {
            // Inflated without a parent, so the row is not attached here; the adapter view that
            // called getView attaches the returned view.
            convertView = mInflater.inflate(R.layout.choose_notification_item_row, null);
            viewHolder = new ChooseNotificationAdapter.ViewHolder(convertView);
            // The holder is stored as the tag, so a recycled convertView skips the view lookups on
            // the else branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChooseNotificationAdapter.ViewHolder) convertView.getTag();
        }
        // getItem returns the list entry at position, and all drawing below is skipped when that
        // entry is null.
        if (currentItemDTO != null) {
            viewHolder.tTVName.setText(currentItemDTO.getName());
            if (currentItemDTO.isSelected()) {
                viewHolder.tTVSelected.setImageResource(checkIcon);
            } else {
                viewHolder.tTVSelected.setImageResource(unCheckIcon);
            }

            if (status){
                viewHolder.tTVName.setTextColor(context.getColor(R.color.color_code_434748));
            }else{
                viewHolder.tTVName.setTextColor(context.getColor(R.color.color_code_c2c2c2));
            }
            // The name picks the icon by an exact, case-insensitive match against three fixed
            // labels; any other name sets no compound drawable here.
            if (currentItemDTO.getName().equalsIgnoreCase("Text Message")) {
                viewHolder.tTVName.setCompoundDrawablesWithIntrinsicBounds(textIcon,0,0,0);
            }
            if (currentItemDTO.getName().equalsIgnoreCase("Email")) {
                viewHolder.tTVName.setCompoundDrawablesWithIntrinsicBounds(emailIcon,0,0,0);
            }
            if (currentItemDTO.getName().equalsIgnoreCase("TCS App Notification")) {
                viewHolder.tTVName.setCompoundDrawablesWithIntrinsicBounds(pushIcon,0,0,0);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        /**
         * Text view object (notification type name)
         */
        @BindView(R.id.tv_notifications_text_type)
        TextView tTVName;
        /**
         * Image view object (selection indicator)
         */
        @BindView(R.id.iv_notifications_text_type)
        ImageView tTVSelected;

        /**
         * Constructor binder
         *
         * @param v View
         */
        public ViewHolder(final View v) {
            // ButterKnife.bind fills tTVName and tTVSelected from v through the matching
            // view-binding class, using the ids in the annotations.
            ButterKnife.bind(this, v);

        }
    }

}
