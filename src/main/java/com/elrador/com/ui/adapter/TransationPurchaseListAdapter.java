/*
 * Shows one row per purchased product line: product code, price, and optional quantity and price
 * per gallon. getView reuses recycled rows through a ViewHolder kept in the view tag, and it shows
 * or hides each optional label and value pair together. Price and price per gallon arrive as
 * strings and are parsed with Double.parseDouble before formatting, so a non-numeric value throws.
 */
package com.elrador.com.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.model.TransactionTypeDTO;
import com.pelvenex.clientApp.R;

import java.util.List;

public class TransationPurchaseListAdapter extends ArrayAdapter<TransactionTypeDTO> {

    private final Context context;
    private final LayoutInflater mInflater;

    public TransationPurchaseListAdapter(Context context, int resource, List<TransactionTypeDTO> objects) {
        super(context, resource, objects);

        this.context = context;
        // The inflater is taken from the context once and used only when getView gets no recycled
        // row.
        mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    static class ViewHolder {
        @BindView(R.id.tv_product_lbl)
        TextView txtProductLable;

        @BindView(R.id.tv_product_price)
        TextView txtProductPrice;

        @BindView(R.id.tv_quantity_lbl)
        TextView txtQuantityLable;

        @BindView(R.id.tv_quantity_value)
        TextView txtQuantityValue;

        @BindView(R.id.tv_ppg_lbl)
        TextView txtPPGLable;

        @BindView(R.id.tv_ppg_value)
        TextView txtPPGValue;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        if (rowView == null) {
            // Inflating with a null parent leaves the row root's layout params unresolved against
            // the list.
            rowView = mInflater.inflate(R.layout.grid_purchase_row_item, null);

            holder = new ViewHolder(rowView);
            // The tag carries the holder so the else branch can reuse the bound views of a
            // recycled row.
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        TransactionTypeDTO transactionTypeDTO = getItem(position);
        if (transactionTypeDTO != null) {

          holder.txtProductLable.setText(transactionTypeDTO.getProductCode());
            // The amount string is parsed to a double before US price formatting, and a null
            // amount throws a NullPointerException from parseDouble.
            holder.txtProductPrice.setText(CommonUtility.getUSPriceFormat(Double.parseDouble(transactionTypeDTO.getAmount())));

            // The label and value are toggled together so a recycled row never shows the previous
            // item's quantity.
            if (transactionTypeDTO.getQuantity() == null) {
                holder.txtQuantityLable.setVisibility(View.GONE);
                holder.txtQuantityValue.setVisibility(View.GONE);
            } else {
                holder.txtQuantityLable.setVisibility(View.VISIBLE);
                holder.txtQuantityValue.setVisibility(View.VISIBLE);
                holder.txtQuantityValue.setText(transactionTypeDTO.getQuantity());
            }
            // Price per gallon follows the same rule as quantity: both views are hidden when it is
            // null and both are shown otherwise.
            if (transactionTypeDTO.getPricePerGallon() == null) {
                holder.txtPPGLable.setVisibility(View.GONE);
                holder.txtPPGValue.setVisibility(View.GONE);
            } else {
                holder.txtPPGLable.setVisibility(View.VISIBLE);
                holder.txtPPGValue.setVisibility(View.VISIBLE);
                // The parsed value goes through getThreePlaceDecimals, and String.format puts a
                // dollar sign before whatever text that helper returns.
                holder.txtPPGValue.setText(String.format("$%s", CommonUtility.getThreePlaceDecimals(Double.parseDouble(transactionTypeDTO.getPricePerGallon()))));
            }


        }
        return rowView;
    }
}
