/*
 * Renders each card limit as a grid cell, choosing among three layouts: a one-row cell naming the
 * product when the limit is null, a three-row cell with reset-day labels for Weekly limits, and a
 * two-row cell otherwise. handleDailyUI and handleWeeklyView both fill a title from the limit type
 * and a value line from the amount, unit and reset frequency. The weekly path also puts the
 * comma-separated reset days into week order through sortTheResetDays and shows up to six of them
 * as short labels via getDateString. weekValues, filled once in the constructor, supplies both
 * that order and those labels.
 */
package com.elrador.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.model.CardLimitsDTO;
import com.pelvenex.clientApp.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CardDetailsGridAdapter extends ArrayAdapter<CardLimitsDTO> {

    private LayoutInflater mInflater;

    /**
     * Insertion order, Sun through Sat, is the week order sortTheResetDays walks; the values are
     * the short labels shown in the day views.
     */
    private final LinkedHashMap<String,String> weekValues = new LinkedHashMap<>();

    public CardDetailsGridAdapter(Context context, int textViewResourceId, List<CardLimitsDTO> list) {
        super(context, textViewResourceId, list);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        weekValues.put("Sun", "Su");
        weekValues.put("Mon", "M");
        weekValues.put("Tue", "Tu");
        weekValues.put("Wed", "W");
        weekValues.put("Thu", "Th");
        weekValues.put("Fri", "F");
        weekValues.put("Sat", "Sa");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is returned unchanged when the item is null. A limit with a frequency
        // other than Weekly uses the two-row layout.
        View newView = convertView;
        // Each non-null item gets a freshly inflated layout; convertView is not reused for it.
        CardLimitsDTO cardLimitsDTO = getItem(position);

        if (cardLimitsDTO != null) {
            // getLimit is non-null on every path below, which the isEmpty calls in both handlers
            // depend on.
            if(cardLimitsDTO.getLimit() == null) {
                newView = mInflater.inflate(R.layout.grid_products_one_row_item, null);
                TextView authorizedProducts = newView.findViewById(R.id.tv_authorized_products);
                authorizedProducts.setText(cardLimitsDTO.getLimitType());
            } else {
                if ("Daily".equalsIgnoreCase(cardLimitsDTO.getResetFrequency())
                        || "Trip".equalsIgnoreCase(cardLimitsDTO.getResetFrequency())) {
                    newView = mInflater.inflate(R.layout.grid_products_two_row_item, null);
                    handleDailyUI(newView, cardLimitsDTO);
                } else if ("Weekly".equalsIgnoreCase(cardLimitsDTO.getResetFrequency())) {
                    newView = mInflater.inflate(R.layout.grid_products_three_row_item, null);
                    handleWeeklyView(newView, cardLimitsDTO);
                } else {
                    newView = mInflater.inflate(R.layout.grid_products_two_row_item, null);
                    handleDailyUI(newView, cardLimitsDTO);
                }
            }
        }

        return newView;
    }

    private void handleWeeklyView(View newView, CardLimitsDTO cardLimitsDTO) {
        TextView limitText = newView.findViewById(R.id.tv_diesel_limit_text);
        TextView limitValue = newView.findViewById(R.id.tv_diesel_limit_value);

        TextView dayOne= newView.findViewById(R.id.tv_weekday_one);
        TextView dayTwo= newView.findViewById(R.id.tv_weekday_two);
        TextView dayThree= newView.findViewById(R.id.tv_weekday_three);
        TextView dayFour= newView.findViewById(R.id.tv_weekday_four);
        TextView dayFive= newView.findViewById(R.id.tv_weekday_five);
        TextView daySix= newView.findViewById(R.id.tv_weekday_six);

        // Without reset days the array holds six nulls, which sortTheResetDays skips, so dayOne
        // ends up INVISIBLE and the other day views GONE.
        String[] unsortedResetDays = new String[6];
        if(cardLimitsDTO.getResetDays()!=null){
            unsortedResetDays = cardLimitsDTO.getResetDays().split(",");
        }

        // Example: "Wed, Mon" splits to [Wed, " Mon"]; sorting gives [" Mon", Wed, null, ...], and
        // after trimming getDateString maps them to M in dayOne and W in dayTwo while the other
        // four are GONE.
        String[] resetDays = sortTheResetDays(unsortedResetDays);

        try {
            // The first day view becomes INVISIBLE rather than GONE, keeping its space in the
            // layout, while the rest collapse. The sorted array has seven slots, so indexes 0 to 5
            // are in range, and a seventh day is not shown.
            if(resetDays[0] != null && !resetDays[0].isEmpty()) {
                dayOne.setVisibility(View.VISIBLE);
                dayOne.setText(getDateString(resetDays[0].trim()));
            } else {
                dayOne.setVisibility(View.INVISIBLE);
            }
        }catch(ArrayIndexOutOfBoundsException e) {
            dayOne.setVisibility(View.INVISIBLE);
        }

        try {
            if(resetDays[1] != null && !resetDays[1].isEmpty()) {
                dayTwo.setVisibility(View.VISIBLE);
                dayTwo.setText(getDateString(resetDays[1].trim()));
            } else {
                dayTwo.setVisibility(View.GONE);
            }
        }catch(ArrayIndexOutOfBoundsException e) {
            dayTwo.setVisibility(View.GONE);
        }

        try {
            if(resetDays[2] != null && !resetDays[2].isEmpty()) {
                dayThree.setVisibility(View.VISIBLE);
                dayThree.setText(getDateString(resetDays[2].trim()));
            } else {
                dayThree.setVisibility(View.GONE);
            }
        }catch(ArrayIndexOutOfBoundsException e) {
            dayThree.setVisibility(View.GONE);
        }

        try {
            if(resetDays[3] != null && !resetDays[3].isEmpty()) {
                dayFour.setVisibility(View.VISIBLE);
                dayFour.setText(getDateString(resetDays[3].trim()));
            } else {
                dayFour.setVisibility(View.GONE);
            }
        }catch(ArrayIndexOutOfBoundsException e) {
            dayFour.setVisibility(View.GONE);
        }

        try {
            if(resetDays[4] != null && !resetDays[4].isEmpty()) {
                dayFive.setVisibility(View.VISIBLE);
                dayFive.setText(getDateString(resetDays[4].trim()));
            } else {
                dayFive.setVisibility(View.GONE);
            }
        }catch(ArrayIndexOutOfBoundsException e) {
            dayFive.setVisibility(View.GONE);
        }
        try {
            if(resetDays[5] != null && !resetDays[5].isEmpty()) {
                daySix.setVisibility(View.VISIBLE);
                daySix.setText(getDateString(resetDays[5].trim()));
            } else {
                daySix.setVisibility(View.GONE);
            }
        }catch(ArrayIndexOutOfBoundsException e) {
            daySix.setVisibility(View.GONE);
        }


        // The title is the limit type, a space, then the limit string resource.
        limitText.setText(cardLimitsDTO.getLimitType() + " " +
                getContext().getResources().getString(R.string.limit));
        StringBuffer value = new StringBuffer();
        // For gallons or quarts, matched case-insensitively against the string resources, an empty
        // limit reads "0 <unit>" and otherwise the parsed number through getDoubleNumberFormat
        // plus the unit; any other unit gets the parsed amount through getUSPriceFormat, or
        // nothing when empty. The frequency follows after a space, e.g. unit Quarts, limit "" and
        // frequency Weekly give "0 Quarts Weekly".
        try {
            if (cardLimitsDTO.getUnitOfMeasure().equalsIgnoreCase(getContext().getString(R.string.gallons))) {
                value.append(cardLimitsDTO.getLimit().isEmpty() ? "0 " + cardLimitsDTO.getUnitOfMeasure() :
                        CommonUtility.getDoubleNumberFormat(Double.parseDouble(cardLimitsDTO.getLimit()))+ " " + cardLimitsDTO.getUnitOfMeasure());
                value.append(" " + cardLimitsDTO.getResetFrequency());
            } else if(cardLimitsDTO.getUnitOfMeasure().equalsIgnoreCase(getContext().getString(R.string.quarts))) {
                value.append(cardLimitsDTO.getLimit().isEmpty() ? "0 " + cardLimitsDTO.getUnitOfMeasure() :
                        CommonUtility.getDoubleNumberFormat(Double.parseDouble(cardLimitsDTO.getLimit()))+ " " + cardLimitsDTO.getUnitOfMeasure());
                value.append(" " + cardLimitsDTO.getResetFrequency());
            } else {
                value.append(cardLimitsDTO.getLimit().isEmpty() ? "" :
                        CommonUtility.getUSPriceFormat(Double.parseDouble(cardLimitsDTO.getLimit())));
                value.append(" " + cardLimitsDTO.getResetFrequency());
            }
        }
        catch( Exception e) {
            value.append(" " + cardLimitsDTO.getResetFrequency());
        }
        limitValue.setText(value.toString());
    }

    /**
     * Fills the two-row cell with the same title and value formatting as the weekly path, using
     * the tv_limit_text and tv_limit_value views.
     */
    private void handleDailyUI(View newView, CardLimitsDTO cardLimitsDTO) {
        TextView limitText = newView.findViewById(R.id.tv_limit_text);
        TextView limitValue = newView.findViewById(R.id.tv_limit_value);

        limitText.setText(cardLimitsDTO.getLimitType() + " " +
                getContext().getResources().getString(R.string.limit));
        StringBuffer value = new StringBuffer();
        try {
            if (cardLimitsDTO.getUnitOfMeasure().equalsIgnoreCase(getContext().getString(R.string.gallons))) {
                value.append(cardLimitsDTO.getLimit().isEmpty() ? "0 " + cardLimitsDTO.getUnitOfMeasure() :
                        CommonUtility.getDoubleNumberFormat(Double.parseDouble(cardLimitsDTO.getLimit()))+ " " + cardLimitsDTO.getUnitOfMeasure());
                value.append(" " + cardLimitsDTO.getResetFrequency());
            } else if(cardLimitsDTO.getUnitOfMeasure().equalsIgnoreCase(getContext().getString(R.string.quarts))) {
                value.append(cardLimitsDTO.getLimit().isEmpty() ? "0 " + cardLimitsDTO.getUnitOfMeasure() :
                        CommonUtility.getDoubleNumberFormat(Double.parseDouble(cardLimitsDTO.getLimit()))+ " " + cardLimitsDTO.getUnitOfMeasure());
                value.append(" " + cardLimitsDTO.getResetFrequency());
            } else {
                value.append(cardLimitsDTO.getLimit().isEmpty() ? "" :
                        CommonUtility.getUSPriceFormat(Double.parseDouble(cardLimitsDTO.getLimit())));
                value.append(" " + cardLimitsDTO.getResetFrequency());
            }
        }
        catch( Exception e) {
            value.append(" " + cardLimitsDTO.getResetFrequency());
        }
        limitValue.setText(value.toString());
    }

    // Orders the given day names by the week order of weekValues
    private String[] sortTheResetDays(String[] oStringsList) {
        // The result has seven slots filled from the front in week order. Names that match no key
        // (compared trimmed and case-insensitively) are dropped, duplicates each take a slot, and
        // the stored strings keep their original spacing, which is why callers trim before lookup.
        String[] sortedString = new String[7];
        int count = 0;
        for (Map.Entry<String, String> entry : weekValues.entrySet()) {
            for(int i=0; i<oStringsList.length; i++) {
                if(oStringsList[i] !=null && entry.getKey().equalsIgnoreCase(oStringsList[i].trim())) {
                    sortedString[count] = oStringsList[i];
                    count++;
                }
            }
        }
        return sortedString;
    }

    /**
     * Looks up by exact key, so it returns null for a name whose case differs from the keys, such
     * as "mon".
     */
    private CharSequence getDateString(String date) {
        return weekValues.get(date);
    }
}
