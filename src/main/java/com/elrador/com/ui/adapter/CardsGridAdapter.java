/*
 * Shows each card as a list row with its last four digits, driver name and up to four label/value
 * slots. getView reuses a row's ButterKnife-bound holder through the view tag, hides all four
 * slots, then fills them front to back with whichever unit, employee, trailer and mileage values
 * are present, so shown fields leave no gaps between them.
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

import com.elrador.com.model.AccountItem;
import com.elrador.http.dto.CardDto;
import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.List;

public class CardsGridAdapter extends ArrayAdapter<CardDto> {

    static class ViewHolder {
        @BindView(R.id.tv_account_no_lbl) TextView txtTitleAccNo;
        @BindView(R.id.tv_item_one_type_lbl) TextView mTVItemOneLbl;
        @BindView(R.id.tv_item_one_type_no) TextView mTVItemOneValue;
        @BindView(R.id.tv_item_two_type_lbl) TextView mTVItemTwoLbl;
        @BindView(R.id.tv_item_two_type_no) TextView mTVItemTwoValue;
        @BindView(R.id.tv_item_three_type_lbl) TextView mTVItemThreeLbl;
        @BindView(R.id.tv_item_three_type_no) TextView mTVItemThreeValue;
        @BindView(R.id.tv_item_four_type_lbl) TextView mTVItemFourLbl;
        @BindView(R.id.tv_item_four_type_no) TextView mTVItemFourValue;
        @BindView(R.id.tv_driver_name) TextView mTvDriverName;
        /**
         * ButterKnife.bind fills the annotated fields from the given row view, so it must run
         * before any field is read.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private LayoutInflater mInflater;

    public CardsGridAdapter(Context context, int textViewResourceId, List<CardDto> list) {
        super(context, textViewResourceId, list);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View newView = convertView;
        ViewHolder holder;
        CardDto cardDto = getItem(position);
        // A new row is inflated and its holder stored in the tag only when there is no view to
        // recycle; a recycled row's tag is cast to ViewHolder.
        if (null == convertView) {
            newView = mInflater.inflate(R.layout.card_management_list_item, null);
            holder = new ViewHolder(newView);
            newView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For a null card the recycled row keeps whatever it last showed.
        if(cardDto != null) {
            holder.txtTitleAccNo.setText(cardDto.getLast4CardNumbers());

            holder.mTvDriverName.setText(cardDto.getDriverName());
            // The list order makes slots one to four the targets of itemPos 0 to 3.
            List<AccountItem> accountItems = new ArrayList<>();
            accountItems.add(new AccountItem(holder.mTVItemOneLbl, holder.mTVItemOneValue));
            accountItems.add(new AccountItem(holder.mTVItemTwoLbl, holder.mTVItemTwoValue));
            accountItems.add(new AccountItem(holder.mTVItemThreeLbl, holder.mTVItemThreeValue));
            accountItems.add(new AccountItem(holder.mTVItemFourLbl, holder.mTVItemFourValue));

            // All slots start INVISIBLE so a recycled row does not show values from an earlier
            // card; INVISIBLE keeps each slot's space in the layout.
            for(int i = 0; i < accountItems.size(); i++) {
                accountItems.get(i).getTvTypeLbl().setVisibility(View.INVISIBLE);
                accountItems.get(i).getTvTypeValue().setVisibility(View.INVISIBLE);
            }

            // itemPos points at the next free slot and advances only when a field is shown.
            // Example: unit null, employee E7, trailer T3 and mileage "0" put the employee label
            // and " E7" in slot one, the trailer in slot two, and leave slots three and four
            // hidden.
            int itemPos = 0;
            if(cardDto.getUnitNumber() != null) {
                accountItems.get(itemPos).getTvTypeLbl().setVisibility(View.VISIBLE);
                accountItems.get(itemPos).getTvTypeValue().setVisibility(View.VISIBLE);
                accountItems.get(itemPos).getTvTypeLbl().setText(R.string.lbl_unit_colon);
                accountItems.get(itemPos).getTvTypeValue().setText(String.format(" %s", cardDto.getUnitNumber()));
                itemPos += 1;
            }
            if(cardDto.getEmployeeNumber() != null) {
                accountItems.get(itemPos).getTvTypeLbl().setVisibility(View.VISIBLE);
                accountItems.get(itemPos).getTvTypeValue().setVisibility(View.VISIBLE);
                accountItems.get(itemPos).getTvTypeLbl().setText(R.string.lbl_employee_colon);
                accountItems.get(itemPos).getTvTypeValue().setText(String.format(" %s", cardDto.getEmployeeNumber()));
                itemPos += 1;
            }
            if(cardDto.getTrailerNumber() != null) {
                accountItems.get(itemPos).getTvTypeLbl().setVisibility(View.VISIBLE);
                accountItems.get(itemPos).getTvTypeValue().setVisibility(View.VISIBLE);
                accountItems.get(itemPos).getTvTypeLbl().setText(R.string.lbl_trailer_colon);
                accountItems.get(itemPos).getTvTypeValue().setText(String.format(" %s", cardDto.getTrailerNumber()));
                itemPos += 1;
            }

            // Mileage shows only when it parses as a non-zero int; as the last field it does not
            // advance itemPos. A value such as "12.5" makes parseInt throw, and the slot stays
            // hidden after the stack trace is printed.
            if(cardDto.getMileage() != null) {
                try {
                    if (Integer.parseInt(cardDto.getMileage()) != 0) {
                        accountItems.get(itemPos).getTvTypeLbl().setVisibility(View.VISIBLE);
                        accountItems.get(itemPos).getTvTypeValue().setVisibility(View.VISIBLE);
                        accountItems.get(itemPos).getTvTypeLbl().setText(R.string.lbl_mileage_colon);
                        accountItems.get(itemPos).getTvTypeValue().setText(String.format(" %s", cardDto.getMileage()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    accountItems.get(itemPos).getTvTypeLbl().setVisibility(View.INVISIBLE);
                    accountItems.get(itemPos).getTvTypeValue().setVisibility(View.INVISIBLE);
                }
            }
        }
        return newView;
    }
}
