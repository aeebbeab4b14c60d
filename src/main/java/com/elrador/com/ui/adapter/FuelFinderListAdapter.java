/*
 * Fills rows of a fuel-stop list, one FuelLocationsDTO per row, with the stop name, location,
 * distance, price, ex-tax or retail price, and when the price was posted. getView reuses a tagged
 * ViewHolder per row view and asks FuelFinderBaseLocationFragment for the distance. It also reads
 * a stored preference on each call to decide which second price and label to show. A retail price
 * of exactly zero switches the row to placeholder text with no posting date. Every visibility that
 * one branch hides is set again in the others, since row views are recycled between positions.
 */
package com.elrador.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.data.preferences.ElraDorPreferences;
import com.elrador.com.model.FuelLocationsDTO;
import com.elrador.com.ui.fragment.FuelFinderBaseLocationFragment;
import com.pelvenex.clientApp.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class FuelFinderListAdapter extends ArrayAdapter<FuelLocationsDTO> {
    /**
     * The Formatter.
     */
    private final NumberFormat formatter = new DecimalFormat("#0.000");
    /**
     * Distances get one decimal, so 12.34 miles becomes "12.3".
     */
    private final NumberFormat formatterDistance = new DecimalFormat("#0.0");
    private final LayoutInflater mInflater;
    private final Context mContext;
    private final ElraDorPreferences preferences;

    /**
     * Parameterized constructor
     *
     * @param context The context
     */
    public FuelFinderListAdapter(final Context context, final int layoutId, final List<FuelLocationsDTO> fuelLocationsList) {
        super(context, layoutId, fuelLocationsList);
        mContext = context;
        // Preferences are fetched once here and queried on every getView call.
        preferences = ElraDorPreferences.getInstance(context);
        mInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        FuelLocationsDTO currentItemDTO = getItem(position);
        if (convertView == null) {
            // Inflated without a parent; the tagged holder below lets recycled views skip the id
            // lookups.
            convertView = mInflater.inflate(R.layout.fuel_finder_list_litem, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (currentItemDTO != null) {
            viewHolder.tvFFinderStopName.setText(currentItemDTO.getSignName());
            viewHolder.tvFFinderSubText.setText(currentItemDTO.getLocation());
            // A null result hides the distance with INVISIBLE rather than GONE, so the row keeps
            // the space the text would take.
            Double miles = FuelFinderBaseLocationFragment.calculateMilesFromSourceLocation(currentItemDTO);
            if (miles == null) {
                viewHolder.tvFFinderDistance.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tvFFinderDistance.setText(mContext.getString(R.string.lbl_miles_away, formatterDistance.format(miles)));
                viewHolder.tvFFinderDistance.setVisibility(View.VISIBLE);
            }
            // Only the main price color depends on network membership.
            if (currentItemDTO.isInNetwork()) {
                viewHolder.tvFFinderApexPrc.setTextColor(ContextCompat.getColor(mContext, R.color.color_code_434748));
            } else {
                viewHolder.tvFFinderApexPrc.setTextColor(ContextCompat.getColor(mContext, R.color.color_code_292929));
            }
            // Only a retail price comparing equal to 0.0 takes this branch. It replaces both
            // prices with the placeholder string and hides the posting date and time.
            if (Double.compare(currentItemDTO.getRetailPrice(), 0) == 0) {
                viewHolder.tvFFinderApexPrc.setText(mContext.getString(R.string.null_fuel_finder_replace_string));
                viewHolder.tvFFinderExTaxPrc.setText(mContext.getString(R.string.null_fuel_finder_replace_string));
                // The preference defaults to true when unset. True labels the second price as
                // ex-tax and false labels it as retail, matching the price the other branch shows.
                if (preferences.getBoolean("PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX", true)) {
                    viewHolder.tvFFinderExTaxLbl.setText(mContext.getString(R.string.ex_tax_price));
                } else {
                    viewHolder.tvFFinderExTaxLbl.setText(mContext.getString(R.string.ex_retail_price));
                }
                viewHolder.tvFFinderDate.setVisibility(View.GONE);
                viewHolder.tvFFinderTime.setVisibility(View.GONE);
            } else {
                // The main price is the discount when it is nonzero and the retail price
                // otherwise, so discount 0.0 with retail 3.459 gives "$3.459".
                viewHolder.tvFFinderApexPrc.setText(String.format("$%s", formatter.format((currentItemDTO.getDiscountPrice() == 0.0) ? currentItemDTO.getRetailPrice() : currentItemDTO.getDiscountPrice())));
                if (preferences.getBoolean("PREFERENCE_KEY_OPTION_FUEL_FINDER_DONT_SHOW_EX_TAX", true)) {
                    viewHolder.tvFFinderExTaxLbl.setText(mContext.getString(R.string.ex_tax_price));
                    // Subtracts state tax from the discount price, or from retail when the
                    // discount is exactly 0.0; discount 3.200 and tax 0.250 gives "$2.950".
                    viewHolder.tvFFinderExTaxPrc.setText(String.format("$%s", formatter.format(((currentItemDTO.getDiscountPrice() == 0.0) ? currentItemDTO.getRetailPrice() : currentItemDTO.getDiscountPrice()) - currentItemDTO.getStateFuelTax())));
                } else {
                    // With the preference false, the second price is the plain retail price,
                    // ignoring discount and tax.
                    viewHolder.tvFFinderExTaxLbl.setText(mContext.getString(R.string.ex_retail_price));
                    viewHolder.tvFFinderExTaxPrc.setText(String.format("$%s", formatter.format(currentItemDTO.getRetailPrice())));
                }


                // A date that cannot be formatted shows the unknown string and hides the time,
                // since formatDate returning null is taken as no usable posting date.
                String dateDisplay = TimeUtility.formatDate(currentItemDTO.getPostDate(), "MM/dd/yy", true);
                if (dateDisplay == null) {
                    viewHolder.tvFFinderDate.setText(R.string.unknown);
                    viewHolder.tvFFinderDate.setVisibility(View.VISIBLE);
                    viewHolder.tvFFinderTime.setVisibility(View.GONE);
                } else {
                    // The time is formatted from the same post date and shown only when it, too,
                    // is not null.
                    String timeDisplay = TimeUtility.formatDate(currentItemDTO.getPostDate(), "h:mm a", true);
                    viewHolder.tvFFinderDate.setText(dateDisplay);
                    viewHolder.tvFFinderDate.setVisibility(View.VISIBLE);
                    if (timeDisplay == null) {
                        viewHolder.tvFFinderTime.setVisibility(View.GONE);
                    } else {
                        viewHolder.tvFFinderTime.setText(timeDisplay);
                        viewHolder.tvFFinderTime.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * The type View holder.
     */
    class ViewHolder {
        /**
         * The Fuel finder tv fuel finder stop name.
         */
        @BindView(R.id.tv_fuel_finder_stop_name)
        TextView tvFFinderStopName;
        /**
         * The remaining fields are bound the same way, each by the id in its annotation.
         */
        @BindView(R.id.tv_fuel_finder_subtex)
        TextView tvFFinderSubText;
        @BindView(R.id.tv_fuel_finder_miles_distance)
        TextView tvFFinderDistance;
        @BindView(R.id.fuel_stop_updated_date)
        TextView tvFFinderDate;
        @BindView(R.id.fuel_stop_updated_time)
        TextView tvFFinderTime;
        @BindView(R.id.tv_fuel_finder_apex_price)
        TextView tvFFinderApexPrc;
        @BindView(R.id.tv_fuel_finder_apex_price_lable)
        TextView tvFFinderApexLbl;
        @BindView(R.id.v_fuel_finder_price_divider)
        View mVFuelFinderDivider;
        @BindView(R.id.tv_fuel_finder_extax_price)
        TextView tvFFinderExTaxPrc;
        @BindView(R.id.tv_fuel_finder_extax_lable)
        TextView tvFFinderExTaxLbl;

        /**
         * Instantiates a new View holder.
         *
         * @param v the v
         */
        public ViewHolder(final View v) {
            // ButterKnife.bind fills all ten fields from v and fails if any id is missing from the
            // inflated layout.
            ButterKnife.bind(this, v);
        }
    }
}
