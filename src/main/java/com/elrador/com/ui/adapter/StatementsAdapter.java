/*
 * Lists StatementsDTO entries as rows showing the statement period as a date range and the balance
 * due as a US price. getView recycles rows through a tagged ViewHolder and overwrites both texts
 * for every position.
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
import com.elrador.com.model.StatementsDTO;
import com.pelvenex.clientApp.R;

import java.util.List;

public class StatementsAdapter extends ArrayAdapter<StatementsDTO> {

    private final LayoutInflater mInflater;
    private final Context context;

    public StatementsAdapter(Context context, int layoutResourceId, List<StatementsDTO> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.report_statements_row_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The item is used without a check, so every position must hold a non-null statement.
        StatementsDTO statementsDTO = getItem(position);
        holder.tTVStatementPeriodDate.setText("");
        holder.tTVTotalOwedAmount.setText("");

        // Joins the formatted start and end with " - ", giving text of the form "<start> - <end>".
        holder.tTVStatementPeriodDate.setText(TimeUtility.formatDate(statementsDTO.getPeriodStart())+" - "+
                TimeUtility.formatDate(statementsDTO.getPeriodEnd())
        );
        // The balance arrives as a string and is parsed to a double before formatting. For
        // example, "125.5" becomes 125.5 and is passed to getUSPriceFormat. A non-numeric string
        // makes parseDouble throw NumberFormatException before the row is returned.
        holder.tTVTotalOwedAmount.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(statementsDTO.getBalanceDue())));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_statement_period_date)
        TextView tTVStatementPeriodDate;
        @BindView(R.id.tv_total_owed_amount)
        TextView tTVTotalOwedAmount;


        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
