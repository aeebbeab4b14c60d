/*
 * Fills the rows of a notification-settings list, one NotificationsSettingsDTO per row, using a
 * recycled ViewHolder. The constructor picks phone or tablet drawable ids once from the isPhone
 * resource flag, and getView uses them for the row's check icon and delivery-method icons. Every
 * colour and icon choice follows the row's enabled flag, which counts as on only when it equals
 * "Y" ignoring case. A tap on the check icon is passed to the onItemCheckClick callback with the
 * row's item, and any change of state or refresh is left to the caller.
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

import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.model.NotificationsSettingsDTO;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.List;

public class ManageNotificationAdapter extends ArrayAdapter<NotificationsSettingsDTO> {

    private LayoutInflater mInflater;
    private onItemCheckClick checkClick;
    private Context context;
    /**
     * Read from the isPhone boolean resource, which can differ by device configuration; it only
     * decides which drawable set the icon fields below hold.
     */
    private boolean isPhone;

    /**
     * Drawable ids in on/off pairs, chosen once in the constructor: the _mp set on phones and the
     * _tpl set otherwise.
     */
    private int checkBtnIcon;
    private int unCheckBtnIcon;
    private int enableTextIcon;
    private int disableTextIcon;
    private int enableEmailIcon;
    private int disableEmailIcon;
    private int enablePushIcon;
    private int disablePushIcon;

    public ManageNotificationAdapter(Context context, int resource, onItemCheckClick checkClick, List<NotificationsSettingsDTO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.checkClick = checkClick;
        isPhone = context.getResources().getBoolean(R.bool.isPhone);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (isPhone) {
            checkBtnIcon = R.drawable.check_btn_mp;
            unCheckBtnIcon = R.drawable.uncheck_btn_mp;

            enableTextIcon = R.drawable.text_ico_enable_mp;
            disableTextIcon = R.drawable.text_ico_disable_mp;

            enableEmailIcon = R.drawable.email_ico_enable_mp;
            disableEmailIcon = R.drawable.email_ico_disable_mp;

            enablePushIcon = R.drawable.push_ico_enable_mp;
            disablePushIcon = R.drawable.push_ico_disable_mp;
        } else {
            checkBtnIcon = R.drawable.check_btn_tpl;
            unCheckBtnIcon = R.drawable.uncheck_btn_tpl;

            enableTextIcon = R.drawable.text_ico_enable_tpl;
            disableTextIcon = R.drawable.text_ico_disable_tpl;

            enableEmailIcon = R.drawable.email_ico_enable_tpl;
            disableEmailIcon = R.drawable.email_ico_disable_tpl;

            enablePushIcon = R.drawable.push_ico_enable_tpl;
            disablePushIcon = R.drawable.push_ico_disable_tpl;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        final NotificationsSettingsDTO rowItem = getItem(position);

        // A new row is inflated, and its holder stored as the tag, only when convertView is null;
        // otherwise the holder is read back from the tag. Every branch below therefore sets each
        // view's state explicitly, so that a recycled row does not keep an earlier item's state.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.manage_notification_item_row, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When getItem returns null, the recycled row is returned unchanged, still showing
        // whatever it last displayed.
        if (rowItem != null) {
            holder.tNotificationName.setText(rowItem.getDescription());

            // A disabled setting greys the name with the c2c2c2 colour. The same Y/not-Y test is
            // repeated for the value, the None label, the method icons and the check icon.
            if (rowItem.getEnabled().equalsIgnoreCase("Y")) {
                holder.tNotificationName.setTextColor(this.context.getColor(R.color.color_code_434748));
            } else {
                holder.tNotificationName.setTextColor(this.context.getColor(R.color.color_code_c2c2c2));
            }

            // A null field list hides the value with INVISIBLE, not GONE, so the row keeps the
            // space the value would take.
            if(rowItem.getFields()==null){
                holder.tNotificationValue.setVisibility(View.INVISIBLE);
            } else {
                holder.tNotificationValue.setVisibility(View.VISIBLE);

                // Builds a comma-separated list of the field values, each formatted as a price,
                // and only the first gets a leading "$". For values "100" and "25", the text is
                // "$" plus the formatted 100, then a comma and the formatted 25 with no dollar
                // sign. An empty field list yields empty text.
                StringBuffer fieldValue = new StringBuffer();
                for (int i = 0; i < rowItem.getFields().size(); i++) {
                    if(i==0) {
                        try {
                            fieldValue.append("$" + CommonUtility.getdoubleUSPriceFormat(Double.parseDouble(rowItem.getFields().get(i).getValue())));
                        } catch (NumberFormatException e) {
                            // A value that does not parse as a number falls back to appending the
                            // field object itself.
                            fieldValue.append(rowItem.getFields().get(i));
                        }
                    } else {
                        fieldValue.append(",");
                        try {
                            fieldValue.append(CommonUtility.getdoubleUSPriceFormat(Double.parseDouble(rowItem.getFields().get(i).getValue())));
                        } catch (NumberFormatException e) {
                            fieldValue.append(rowItem.getFields().get(i));
                        }
                    }
                }
                holder.tNotificationValue.setText(fieldValue.toString());

                if (rowItem.getEnabled().equalsIgnoreCase("Y")) {
                    holder.tNotificationValue.setTextColor(this.context.getColor(R.color.color_code_434748));
                } else {
                    holder.tNotificationValue.setTextColor(this.context.getColor(R.color.color_code_c2c2c2));
                }
            }

            //MethodTypes
            if(rowItem.getMethods().size()==0) {
                // With no delivery methods, the row shows a None label and hides all three method
                // icons.
                holder.tNotificationNone.setText("None");
                holder.tNotificationNone.setVisibility(View.VISIBLE);
                if (rowItem.getEnabled().equalsIgnoreCase("Y")) {
                    holder.tNotificationNone.setTextColor(this.context.getColor(R.color.color_code_434748));
                } else {
                    holder.tNotificationNone.setTextColor(this.context.getColor(R.color.color_code_c2c2c2));
                }
                holder.tNotificationTypeText.setVisibility(View.GONE);
                holder.tNotificationTypeMail.setVisibility(View.GONE);
                holder.tNotificationTypePush.setVisibility(View.GONE);

            } else {
                // Otherwise, each icon is shown only if its method name occurs in the list,
                // matched ignoring case, and it gets the enabled or disabled drawable. Absent
                // methods are set to GONE, so a recycled row does not keep icons from an earlier
                // item.
                holder.tNotificationNone.setVisibility(View.GONE);
                if(checkForString(rowItem.getMethods(), "Text Message")) {
                    holder.tNotificationTypeText.setVisibility(View.VISIBLE);
                    if (rowItem.getEnabled().equalsIgnoreCase("Y")) {
                        holder.tNotificationTypeText.setImageResource(enableTextIcon);
                    } else {
                        holder.tNotificationTypeText.setImageResource(disableTextIcon);
                    }
                }else{
                    holder.tNotificationTypeText.setVisibility(View.GONE);
                }

                if(checkForString(rowItem.getMethods(), "Email")) {
                    holder.tNotificationTypeMail.setVisibility(View.VISIBLE);
                    if (rowItem.getEnabled().equalsIgnoreCase("Y")) {
                        holder.tNotificationTypeMail.setImageResource(enableEmailIcon);
                    } else {
                        holder.tNotificationTypeMail.setImageResource(disableEmailIcon);
                    }
                }else{
                    holder.tNotificationTypeMail.setVisibility(View.GONE);
                }

                if(checkForString(rowItem.getMethods(), "TCS App Notification")) {
                    holder.tNotificationTypePush.setVisibility(View.VISIBLE);
                    if (rowItem.getEnabled().equalsIgnoreCase("Y")) {
                        holder.tNotificationTypePush.setImageResource(enablePushIcon);
                    } else {
                        holder.tNotificationTypePush.setImageResource(disablePushIcon);
                    }
                } else {
                    holder.tNotificationTypePush.setVisibility(View.GONE);
                }
            }

            if (rowItem.getEnabled().equalsIgnoreCase("Y")) {
                holder.tNotificationTypeCheck.setImageResource(checkBtnIcon);
            } else {
                holder.tNotificationTypeCheck.setImageResource(unCheckBtnIcon);
            }

            // A fresh listener is set on each bind, so the callback receives the item now at this
            // position, not the one the recycled row first showed.
            holder.tNotificationTypeCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkClick.onCheckItemClick(rowItem);
                }
            });

        }
        return convertView;
    }

    /**
     * Returns true if any entry equals methodFor ignoring case. It scans the whole list without
     * stopping at a match, and an empty list gives false.
     */
    private boolean checkForString(ArrayList<String> methods, String methodFor){
        boolean isAvailable = false;
        for (int i = 0; i < methods.size(); i++) {
            if(methods.get(i).equalsIgnoreCase(methodFor)){
                isAvailable = true;
            }
        }
        return isAvailable;
    }

    /**
     * Holds the seven row views, filled by ButterKnife.bind from their ids, so getView does not
     * repeat the lookups.
     */
    static class ViewHolder {

        @BindView(R.id.iv_notification_check)
        ImageView tNotificationTypeCheck;
        @BindView(R.id.tv_notifications_lbl)
        TextView tNotificationName;
        @BindView(R.id.tv_notifications_value)
        TextView tNotificationValue;
        @BindView(R.id.tv_notifications_type_lbl)
        TextView tNotificationNone;
        @BindView(R.id.tv_notifications_type_mail)
        ImageView tNotificationTypeMail;
        @BindView(R.id.tv_notifications_type_text)
        ImageView tNotificationTypeText;
        @BindView(R.id.tv_notifications_type_notification)
        ImageView tNotificationTypePush;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the item of the row whose check icon was tapped.
     */
    public interface onItemCheckClick {
        void onCheckItemClick(NotificationsSettingsDTO rowItem);
    }
}
