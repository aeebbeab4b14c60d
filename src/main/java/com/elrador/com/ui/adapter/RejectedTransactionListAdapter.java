/*
 * Shows RejectedTransactionsDTO entries as rows with the truck stop name, error description, card
 * digits and formatted transaction date. getView reuses a recycled row when the list offers one,
 * taking its ViewHolder from the tag, and otherwise inflates list_item_rejected_trans and binds a
 * new holder. All four fields are rewritten for each non-null item, so recycled rows show that
 * item's values.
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

import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.model.RejectedTransactionsDTO;
import com.pelvenex.clientApp.R;

import java.util.List;

public class RejectedTransactionListAdapter extends ArrayAdapter<RejectedTransactionsDTO> {

    private final LayoutInflater mInflater;

    public RejectedTransactionListAdapter(Context context, int layoutResourceId, List<RejectedTransactionsDTO> data) {
        super(context, layoutResourceId, data);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_rejected_trans, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RejectedTransactionsDTO rejectedTransactionsDTO = getItem(position);
        // A non-null item must have a non-null truckstop, error and card, since each is
        // dereferenced directly.
        if (rejectedTransactionsDTO != null) {
            holder.tvStopName.setText(rejectedTransactionsDTO.getTruckstop().getName());
            holder.tvErrorDesc.setText(rejectedTransactionsDTO.getError().getDescription());
            holder.tvCardNo.setText(rejectedTransactionsDTO.getCard().getLast4CardNumbers());
            // TimeUtility.formatDateTime turns the raw transaction date into its display text; the
            // format is defined there.
            holder.tvDate.setText(TimeUtility.formatDateTime(rejectedTransactionsDTO.getTransactionDate()));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_stop_name)
        TextView tvStopName;
        @BindView(R.id.tv_error_des)
        TextView tvErrorDesc;
        @BindView(R.id.tv_card_no)
        TextView tvCardNo;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
