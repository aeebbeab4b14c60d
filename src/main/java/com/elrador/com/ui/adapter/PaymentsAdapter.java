/*
 * Shows payments in a list, one PaymentsDTO per row with date, method and amount. getView recycles
 * rows through a ViewHolder kept in the view tag, clears the three texts, then fills them from the
 * item. The entry date goes through TimeUtility.formatDate, the source type is shown as is, and
 * the amount is parsed to a double and formatted by CommonUtility.getUSPriceFormat.
 */
package com.elrador.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.model.PaymentsDTO;
import com.pelvenex.clientApp.R;

import java.util.List;

public class PaymentsAdapter extends ArrayAdapter<PaymentsDTO> {

    private LayoutInflater mInflater;

    public PaymentsAdapter(Context context, int resource, List<PaymentsDTO> objects) {
        super(context, resource, objects);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        final PaymentsDTO rowItem = getItem(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.report_payment_row_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Clearing first means a recycled row never keeps an earlier payment's text, and a null
        // item leaves the row blank.
        holder.tTVPaymentDate.setText("");
        holder.tTVPaymentMethod.setText("");
        holder.tTVPaymentAmount.setText("");

        if (rowItem != null) {
            holder.tTVPaymentDate.setText(TimeUtility.formatDate(rowItem.getEntryDate()));
            holder.tTVPaymentMethod.setText(rowItem.getSourceType());

            // The amount arrives as a string and is parsed so the price formatter can apply its
            // own format; for example, "12.5" becomes the double 12.5 before formatting.
            double amount = Double.parseDouble(rowItem.getAmount());
            holder.tTVPaymentAmount.setText(CommonUtility.getUSPriceFormat(amount));

        }
        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_payment_date)
        TextView tTVPaymentDate;
        @BindView(R.id.tv_payment_method)
        TextView tTVPaymentMethod;
        @BindView(R.id.tv_payment_amount)
        TextView tTVPaymentAmount;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
