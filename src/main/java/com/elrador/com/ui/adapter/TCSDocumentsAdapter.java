/*
 * Lists TCSDocumentsDTO entries as single-text rows showing each document's name. getView inflates
 * tcs_documents_row_item and binds a ViewHolder only when no recycled view is offered. Otherwise
 * it takes the holder from the view's tag, then sets the name for the current position.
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

import com.elrador.com.model.TCSDocumentsDTO;
import com.pelvenex.clientApp.R;

import java.util.List;

public class TCSDocumentsAdapter extends ArrayAdapter<TCSDocumentsDTO> {

    private final LayoutInflater mInflater;

    public TCSDocumentsAdapter(Context context, int layoutResourceId, List<TCSDocumentsDTO> data) {
        super(context, layoutResourceId, data);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tcs_documents_row_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TCSDocumentsDTO documentsDTO = getItem(position);
        // A null item skips the update and returns the view unchanged. For a non-null item, the
        // name replaces whatever the recycled row showed.
        if (documentsDTO != null) {
            holder.tTVTCSDocuments.setText(documentsDTO.getName());
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_tcs_documents)
        TextView tTVTCSDocuments;

        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
