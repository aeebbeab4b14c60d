/*
 * Renders each FilterProductSelectionDTO in a grid as a title with a check or uncheck drawable on
 * its right, matching the item's selected flag. getView reuses recycled row views through a
 * ViewHolder stored in the view's tag. Each row is bound once, and later calls only rewrite its
 * text and drawable. The drawable set is chosen per adapter from the isPhone boolean resource.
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

import com.elrador.com.model.FilterProductSelectionDTO;
import com.pelvenex.clientApp.R;

import java.util.List;

public class ProductGridAdapter extends ArrayAdapter<FilterProductSelectionDTO> {

    private final LayoutInflater mInflater;
    private final boolean isPhone;

    public ProductGridAdapter(Context context, int resource, List<FilterProductSelectionDTO> objects) {
        super(context, resource, objects);
        // Read once at construction and kept for every row: true picks the _mp drawables, false
        // the _tpl ones.
        isPhone = context.getResources().getBoolean(R.bool.isPhone);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.product_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FilterProductSelectionDTO filterProductSelectionDTO = getItem(position);
        if (filterProductSelectionDTO != null) {
            holder.txtTitle.setText(filterProductSelectionDTO.getmName());
            if (filterProductSelectionDTO.ismSelected()) {
                // Each branch sets the right-hand drawable, because a recycled row may still show
                // the previous item's check state.
                holder.txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, isPhone ? R.drawable.check_btn_mp : R.drawable.check_btn_tpl, 0);
            } else {
                holder.txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, isPhone ? R.drawable.uncheck_btn_mp : R.drawable.uncheck_btn_tpl, 0);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_product_item_name)
        TextView txtTitle;

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }


}
