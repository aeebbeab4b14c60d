/*
 * Backs an auto-complete dropdown of strings: the full list given at construction is kept, and the
 * filter replaces the shown list with the entries matching the typed text, led by a heading row.
 * getCount, getItem and getView read only resultList, so the dropdown changes only when
 * publishResults swaps that reference; onItemSelected points it back at the full list. Rows reuse
 * a ButterKnife-bound holder kept in each view's tag.
 */
package com.elrador.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvenex.clientApp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {
    private static final String DEFAULT_LABEL_TEXT = "Card # / Unit #";
    private static final String LOG_TAG = AutoCompleteAdapter.class.getSimpleName();

    static class ViewHolder {
        @BindView(R.id.tv_city_search) TextView txtTitle;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private List<String> resultList = new ArrayList<>();
    private List<String> fullList = new ArrayList<>();
    private final String labelText;

    private LayoutInflater mInflater;

    /**
     * The list is not passed to super, so ArrayAdapter's own storage stays empty and the overrides
     * below are the only source of rows; fullList and resultList start as the same list object.
     */
    public AutoCompleteAdapter(Context context, int textViewResourceId, String label, List<String> lst) {
        super(context, textViewResourceId);
        labelText = label;
        fullList = lst;
        resultList = lst;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public AutoCompleteAdapter(Context context, int textViewResourceId,List<String> lst) {
        this(context, textViewResourceId, DEFAULT_LABEL_TEXT, lst);
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public String getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    // The matches are built here on the filter's worker thread; resultList is
                    // only reassigned in publishResults, on the UI thread, before the notify
                    // call.
                    List<String> matches = autocomplete(constraint.toString());
                    filterResults.values = matches;
                    filterResults.count = matches.size();
                }
                // A null constraint yields the full list with a count of 0, so publishResults
                // shows every entry but takes the notifyDataSetInvalidated branch; a typed text
                // with no match also lands there, with an empty list.
                if(constraint == null && filterResults.count <= 0) {
                    filterResults.values = fullList;
                }
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.values != null) {
                    resultList = (List<String>) results.values;
                }
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }

            }
        };
        return filter;
    }

    // Matching entries are preceded by the label text as a heading row
    protected List<String> autocomplete(String input) {
        // Example with fullList [AB12, XY9] and input "b1": both sides are upper-cased with
        // Locale.ENGLISH so the device locale does not change folding, only AB12 contains B1, and
        // the result is [label, AB12] with size 2. An entry equal to the label is not added a
        // second time, and an empty input matches every entry.
        ArrayList<String> list = new ArrayList<String>();
        boolean isAddLabel = false;
        for(int i = 0; i < fullList.size(); i++) {
            if(fullList.get(i).toUpperCase(Locale.ENGLISH).contains(input.toUpperCase(Locale.ENGLISH))) {
                if(!isAddLabel) {
                    list.add(labelText);
                    isAddLabel = true;
                }
                if(!fullList.get(i).equalsIgnoreCase(labelText)) {
                    list.add(fullList.get(i));
                }
            }
        }
        return list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View newView = convertView;
        ViewHolder holder;
        String value = getItem(position);
        if (null == convertView) {
            newView = mInflater.inflate(R.layout.auto_complete_list, null);
            holder = new ViewHolder(newView);
            newView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves a recycled row's earlier text in place.
        if(value != null) {
            holder.txtTitle.setText(value);
        }
        return newView;
    }

    /**
     * Restores the full list without any notify call.
     */
    public void onItemSelected(){
        resultList = fullList;
    }
}
