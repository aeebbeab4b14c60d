/*
 * Supplies a spinner with plain strings, using one layout for the closed selection and another for
 * the open drop-down list. getView binds the selected string through a recycled ViewHolder and
 * shows a drop-down arrow only when there is more than one choice. getDropDownView fills each list
 * entry by looking up its TextView directly.
 */
package com.elrador.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvenex.clientApp.R;

public class StringDropDownAdapter extends ArrayAdapter<String> implements SpinnerAdapter {

    private final LayoutInflater mInflater;
    private final boolean isPhone;

    /**
     * ArrayAdapter backs itself with the passed array as a fixed-size list, so add or remove on
     * this adapter would throw.
     */
    public StringDropDownAdapter(Context context, int resource, String... objects) {
        super(context, resource, objects);
        isPhone = context.getResources().getBoolean(R.bool.isPhone);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_item_for_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String temp = getItem(position);
        holder.txtTitle.setText(temp);
        // With exactly one item there is nothing to choose, so the arrow is removed; with two or
        // more it is set. Both branches set the drawable, because a recycled view may carry the
        // other state.
        if (getCount() == 1) {
            holder.txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            holder.txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_arrow, 0);
        }

        return convertView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        // Drop-down rows keep no holder. A recycled view is reused as it is and its TextView is
        // found again on each call, so tv_drop_down must exist in spinner_dropdown_for_order.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_dropdown_for_order, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_drop_down);
        tv.setText(getItem(position));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_state_code_value)
        TextView txtTitle;

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }


}
