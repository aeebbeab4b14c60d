/*
 * Fills list rows of recent transactions: total amount, amount saved, stop name and location,
 * date, last card digits, and up to five product category labels. getView inflates a row layout
 * only when no recycled view is given, keeps its ViewHolder in the view tag, and takes it back
 * from the tag on reuse. Because rows are reused, each pass resets every optional view before
 * filling it for the current item. Amounts arrive as strings and go through Double.parseDouble, so
 * a non-numeric value throws a NumberFormatException out of getView.
 */
package com.elrador.com.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.model.TransactionTypeDTO;
import com.elrador.com.model.TransactionsDTO;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class TransactionListAdapter extends ArrayAdapter<TransactionsDTO> {
    private final Context context;
    private final LayoutInflater mInflater;

    static class ViewHolder {
        @BindView(R.id.item1)
        TextView tvItem1;

        @BindView(R.id.item2)
        TextView tvItem2;

        @BindView(R.id.item3)
        TextView tvItem3;

        @BindView(R.id.item4)
        TextView tvItem4;

        @BindView(R.id.item5)
        TextView tvItem5;

        @BindView(R.id.amount)
        TextView tvAmount;

        @BindView(R.id.saved_amount)
        TextView tvSaveAmt;

        @BindView(R.id.address)
        TextView tvAddrs;

        @BindView(R.id.date)
        TextView tvDate;

        @BindView(R.id.subItem1)
        TextView tvSubItem1;

        @BindView(R.id.card_number)
        TextView tvCardNo;


        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }


    }

    public TransactionListAdapter(Context context, int resource, List<TransactionsDTO> objects) {
        super(context, resource, objects);

        this.context = context;
        // The inflater comes from the context's system service and is used by getView only for
        // rows that are not recycled.
        mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View rowView = convertView;
        if (rowView == null) {
            // With a null parent the row root's layout params are not resolved against the list.
            rowView = mInflater.inflate(R.layout.recent_transaction_row_view, null);
            holder = new ViewHolder(rowView);
            // The holder stored in the tag is what the else branch reads back, so recycled rows
            // skip the view lookups.
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        TransactionsDTO transactionsDTO = getItem(position);
        if (transactionsDTO != null) {
            // All five item slots and the sub-item start GONE, so a recycled row never keeps
            // labels from the previous transaction.
            holder.tvItem1.setVisibility(View.GONE);
            holder.tvItem2.setVisibility(View.GONE);
            holder.tvItem3.setVisibility(View.GONE);
            holder.tvItem4.setVisibility(View.GONE);
            holder.tvItem5.setVisibility(View.GONE);
            holder.tvSubItem1.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the card number's space in the layout when there is
            // nothing to show.
            holder.tvCardNo.setVisibility(View.INVISIBLE);

            List<TextView> textViewList = new ArrayList<>();
            textViewList.add(holder.tvItem1);
            textViewList.add(holder.tvItem2);
            textViewList.add(holder.tvItem3);
            textViewList.add(holder.tvItem4);
            textViewList.add(holder.tvItem5);
            double amount = Double.parseDouble(transactionsDTO.getTotalTransactionAmount());
            holder.tvAmount.setText(CommonUtility.getUSPriceFormat(amount));
            double amountSaved = Double.parseDouble(transactionsDTO.getTotalDiscountAmount());
            String strAmount = "(" + CommonUtility.getUSPriceFormat(amountSaved) + " saved)";
            holder.tvSaveAmt.setTextColor(context.getColor(R.color.color_code_2a7e2e));
            holder.tvSaveAmt.setText(strAmount);
            // The discount string is parsed a second time here; for example "0.00" gives 0.0 and
            // hides the saved text, while "1.25" keeps it visible.
            holder.tvSaveAmt.setVisibility(Double.parseDouble(transactionsDTO.getTotalDiscountAmount()) == 0 ? View.GONE : View.VISIBLE);
            String strName = "";
            // Picks the address text: with both name and location it is "name - location", with
            // only one it is that one, and with neither it stays empty. Any exception is logged,
            // and strName keeps whatever it held before the exception.
            try {
                if (transactionsDTO.getTruckstop() == null) {
                    holder.tvAddrs.setVisibility(View.INVISIBLE);
                } else {
                    if (transactionsDTO.getTruckstop().getName() == null && transactionsDTO.getTruckstop().getLocation() == null) {
                        holder.tvAddrs.setVisibility(View.INVISIBLE);
                    } else {
                        if (transactionsDTO.getTruckstop().getName() == null && transactionsDTO.getTruckstop().getLocation() != null) {
                            holder.tvAddrs.setVisibility(View.VISIBLE);
                            strName = transactionsDTO.getTruckstop().getLocation();
                        } else {
                            if (transactionsDTO.getTruckstop().getName() != null && transactionsDTO.getTruckstop().getLocation() == null) {
                                holder.tvAddrs.setVisibility(View.VISIBLE);
                                strName = transactionsDTO.getTruckstop().getName();
                            } else {
                                holder.tvAddrs.setVisibility(View.VISIBLE);
                                strName = transactionsDTO.getTruckstop().getName() + " - " + transactionsDTO.getTruckstop().getLocation();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Timber.i(e,e.toString());
            }

            holder.tvAddrs.setText(strName);
            // This overrides the visibility chosen in the try block, so with a non-null truckstop
            // the view is VISIBLE even when it shows an empty string.
            holder.tvAddrs.setVisibility(transactionsDTO.getTruckstop() == null ? View.INVISIBLE : View.VISIBLE);
            holder.tvDate.setText(TimeUtility.formatDateTime(transactionsDTO.getEntryDate()));
            Timber.i("date : " + transactionsDTO.getEntryDate() + " amount " + transactionsDTO.getTotalTransactionAmount());

            // With an empty or null value the card number stays INVISIBLE from the reset above.
            if (!TextUtils.isEmpty(transactionsDTO.getLast4CardNumbers())) {
                holder.tvCardNo.setVisibility(View.VISIBLE);
                holder.tvCardNo.setText(transactionsDTO.getLast4CardNumbers());
            }

            // The count is capped at five because only five item TextViews exist; for example,
            // seven entries fill slots 0 to 4 and the last two are not shown.
            int size = transactionsDTO.getTransactions().size();
            if (transactionsDTO.getTransactions().size() > 5) {
                size = 5;
            }
            // Only the first "Misc" entry is shown; further ones are skipped
            boolean isMisc = false;
            for (int i = 0; i < size; i++) {
                // The slot index equals the list index, so each entry can only land in the
                // TextView at its own position.
                TransactionTypeDTO transactionsType = transactionsDTO.getTransactions().get(i);
                String productName = transactionsType.getProductCategory();
                // A null product category throws a NullPointerException here, because
                // equalsIgnoreCase is called on it.
                if (productName.equalsIgnoreCase("Misc")) {
                    // A repeated "Misc" at position i is skipped and the loop carries on with the
                    // remaining entries. The skipped slot i stays GONE.
                    if (isMisc) {
                        continue;
                    } else {
                        textViewList.get(i).setVisibility(View.VISIBLE);
                        textViewList.get(i).setText(productName);
                        isMisc = true;
                    }

                } else if (productName.equalsIgnoreCase("Check")) {
                    // Only one sub-item view exists, so when several Check entries carry check
                    // info, the check type is set again for each and the last one remains.
                    if (transactionsDTO.getCheckInfo() != null) {
                        textViewList.get(i).setVisibility(View.VISIBLE);
                        textViewList.get(i).setText(productName);
                        holder.tvSubItem1.setVisibility(View.VISIBLE);
                        holder.tvSubItem1.setText(transactionsDTO.getCheckInfo().getCheckType());
                    } else {
                        textViewList.get(i).setVisibility(View.VISIBLE);
                        textViewList.get(i).setText(productName);
                    }
                } else {
                    textViewList.get(i).setVisibility(View.VISIBLE);
                    textViewList.get(i).setText(productName);
                }

            }

        }
        return rowView;
    }
}
