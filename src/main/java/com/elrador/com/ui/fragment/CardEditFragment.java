/*
 * Edits one payment card's status, up to three identifier fields and its spending limits, then
 * sends the result to the server. The card detail object passed in the arguments is the shared
 * model. The status spinner, the frequency spinners and the weekday toggles write into it at once,
 * while typed text is copied into it only when saving or when the configuration changes. Saving
 * runs four checks in order: network, weekly days, idle timeout, then empty fields. Only then does
 * it build a SendCardUpdateDTO, clear the weekday maps and run the request. The callbacks show
 * success or errors and rebuild the weekday maps from the stored reset days. A configuration
 * change rebuilds the layout in place after copying the current input back into the model.
 */
package com.elrador.com.ui.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.common.util.LabelValue;
import com.elrador.com.common.util.NumberFormatter;
import com.elrador.com.common.util.TimeUtility;
import com.elrador.com.data.preferences.ElraDorPreferences;
import com.elrador.com.gateway.request.SendCardUpdateRequest;
import com.elrador.com.gateway.util.ConnectionUtility;
import com.elrador.com.model.CardDetailDTO;
import com.elrador.com.model.CardLimitsDTO;
import com.elrador.com.model.ErrorResponseDTO;
import com.elrador.com.model.ResponseDTO;
import com.elrador.com.model.SendCardUpdateDTO;
import com.elrador.com.model.TextviewEdittext;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.StringDropDownAdapter;
import com.elrador.com.ui.listener.RequestCallbackListener;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements RequestCallbackListener so the card update request reports back through
 * onResponseReceived or one of the two onError overloads.
 */
public class CardEditFragment extends BaseFragment implements
        RequestCallbackListener {

    protected static final String TAG = "CardEditFragment";

    @BindView(R.id.btn_card_edit_cancel)
    Button mBtnCardEditCancel;

    @BindView(R.id.btn_card_edit_save)
    Button mBtnCardEditSave;

    /**
     * Status spinner; its listener writes the chosen string straight into the card's status.
     */
    @BindView(R.id.sp_card_edit_status)
    Spinner mSpCardEditStatus;

    @BindView(R.id.tv_cards_edit_limits_frequency_header)
    TextView mTvCardEditLimitsFrequencyHeader;

    @BindView(R.id.tv_card_edit_status)
    TextView mTvCardEditStatus;

    /**
     * The three identifier slots are generic; initCardEditUI assigns each one a label from
     * labelValues in order, so a slot's meaning depends on which identifiers the card has.
     */
    @BindView(R.id.et_card_edit_one)
    EditText mEtCardEditOne;

    @BindView(R.id.et_card_edit_two)
    EditText mEtCardEditTwo;

    @BindView(R.id.et_card_edit_three)
    EditText mEtCardEditThree;

    @BindView(R.id.tv_card_edit_one)
    TextView mTvCardEditOne;

    @BindView(R.id.tv_card_edit_two)
    TextView mTvCardEditTwo;

    @BindView(R.id.tv_card_edit_three)
    TextView mTvCardEditThree;

    /**
     * Holds one inflated row per limit, appended in limit order, so child index i always refers to
     * limit i in the card's limit list; every row-scanning method here relies on this.
     */
    @BindView(R.id.ll_card_edit_limts_frequency)
    LinearLayout mLlCardEditLimitsFrequencyItems;

    @BindView(R.id.txt_header_tittle)
    TextView mTxtHeaderLable;

    @BindView(R.id.header)
    RelativeLayout mRLHeader;

    @BindView(R.id.img_header_back)
    ImageView mImgHeaderBack;

    /**
     * Label and value pairs for the identifiers the card actually has, in the fixed order unit,
     * employee, trailer. Entry i is shown in slot i of textviewEdittexts, and the save and
     * error-highlighting code depend on that index match.
     */
    private ArrayList<LabelValue> labelValues = new ArrayList();
    /**
     * Always refilled with the three slot pairs in the same order; only the first
     * labelValues.size() of them are used.
     */
    private ArrayList<TextviewEdittext> textviewEdittexts = new ArrayList();
    /**
     * Raw limit strings captured while rows are drawn; read only inside drawLimitsFrequencyRow to
     * format the amount field.
     */
    private ArrayList<String> frequencyEdittextValues = new ArrayList();

    /**
     * Host activity captured in onCreate; used to inflate rows, build adapters and post callback
     * work with runOnUiThread.
     */
    private Activity mContext;
    private ElraDorPreferences preferences;
    /**
     * Card id from the arguments; it is the target of the update request and the item id in
     * analytics events.
     */
    private String cardId;
    /**
     * The model every listener mutates; limits, status, reset days and weekday maps all live here
     * between redraws.
     */
    private CardDetailDTO cardDetailDTO;
    /**
     * Read from a resource boolean; it only picks which dollar icon drawable the amount fields
     * show.
     */
    private boolean isPhone = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mContext = getActivity();
        preferences = ElraDorPreferences.getInstance(mContext);
        // The fragment must be created with an arguments bundle that holds both keys; the card
        // detail object is used unguarded everywhere after this.
        cardId = getArguments().getString("INTENT_EXTRA_FRAGMENT_CARD_ID");
        cardDetailDTO = (CardDetailDTO) getArguments().getParcelable("INTENT_CARD_DETAILS");
        isPhone = getResources().getBoolean(R.bool.isPhone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_card_edit, container, false);
        // Labels must be collected before initCardEditUI runs, because that method fills the slots
        // from labelValues.
        getCurrentLableandValues(cardDetailDTO);
        initCardEditUI(view);

        return view;
    }

    private void initCardEditUI(View view) {

        // Binding points the view fields at this layout; it runs again on each in-place rebuild,
        // so the fields always refer to the newest views.
        ButterKnife.bind(this, view);

        mTxtHeaderLable.setText(getResources().getString(R.string.card_edit_header) + " " +
                cardDetailDTO.getLast4CardNumbers());

        mImgHeaderBack.setVisibility(View.VISIBLE);

        // The status array order matters: setStatusAdapterAndListner selects index 0 for an active
        // card and index 1 otherwise.
        String[] status = getResources().getStringArray(R.array.card_edit_status);
        setStatusAdapterAndListner(status);

        // Cleared first so that after a rebuild indices 0 to 2 hold the newly bound views, not the
        // detached old ones.
        textviewEdittexts.clear();
        getAllTextviewandEdittexts();
        // Fills slot i from label i. For example, with only a unit and a trailer number, slot 0
        // shows the unit, slot 1 the trailer, and slot 2 keeps its layout defaults.
        for (int i = 0; i < labelValues.size(); i++) {
            textviewEdittexts.get(i).getTextView().setText(labelValues.get(i).getLabel());
            textviewEdittexts.get(i).getEditText().setText(labelValues.get(i).getValue());
            // The label is stored as the EditText tag so updateLableandValuesOnConfigChange can
            // recover the label together with the typed text.
            textviewEdittexts.get(i).getEditText().setTag(labelValues.get(i).getLabel());
            textviewEdittexts.get(i).getTextView().setVisibility(View.VISIBLE);
            textviewEdittexts.get(i).getEditText().setVisibility(View.VISIBLE);
        }

        drawLimitsFrequencyRow();
    }

    /**
     * Rebuilds one row per limit from the model. Tags hold the row index so each listener can find
     * the limit it edits. Text typed here stays in the views until
     * updatefrequencyEdittextValuesOnConfigChange copies it back.
     */
    private void drawLimitsFrequencyRow() {

        // Rows are dropped before redrawing so a rebuild does not stack a second set of rows.
        mLlCardEditLimitsFrequencyItems.removeAllViews();

        final String[] cardsFrequency;

        // The provider comparison ignores case and chooses between two frequency arrays; the index
        // mapping at the end of the loop assumes either array's order.
        if (cardDetailDTO.getRailProvider().equalsIgnoreCase("EFS")) {
            cardsFrequency = getResources().getStringArray(R.array.card_edit_frequency_with_out_trip);
        } else {
            cardsFrequency = getResources().getStringArray(R.array.card_edit_frequency);
        }

        frequencyEdittextValues.clear();
        for (int i = 0; i < cardDetailDTO.getLimits().size(); i++) {

            // Inflated with no parent; the row is attached only at the end of the iteration.
            LinearLayout dynamicRowEachBinding = (LinearLayout) mContext.getLayoutInflater()
                    .inflate(R.layout.row_item_card_edit_limits_frequency, null);

            TextView mTvFrequencyLabel = (TextView) dynamicRowEachBinding.findViewById(R.id.card_edit_limit_frequency_item_header);
            TextView mTvFrequencyValue = (TextView) dynamicRowEachBinding.findViewById(R.id.card_edit_limit_frequency_item_amount_type);
            EditText mEtCardManagementAmount = (EditText) dynamicRowEachBinding.findViewById(R.id.et_card_management_amount);

            // Each amount field gets its own formatter watching its text as it is typed.
            mEtCardManagementAmount.addTextChangedListener(new NumberFormatter(new WeakReference(mEtCardManagementAmount), 13));
            mEtCardManagementAmount.setTag(i);
            frequencyEdittextValues.add(cardDetailDTO.getLimits().get(i).getLimit());

            final Spinner spFrequency = (Spinner) dynamicRowEachBinding.findViewById(R.id.sp_frequency);
            spFrequency.setTag(i);

            mTvFrequencyLabel.setText(cardDetailDTO.getLimits().get(i).getLimitType() +
                    " " + getResources().getString(R.string.limit));
            // The header tag holds the bare limit type so updateErrorforFields can match it
            // against server error field names.
            mTvFrequencyLabel.setTag(cardDetailDTO.getLimits().get(i).getLimitType());

            // For a dollar unit the value column reads as an amount and the field gets a dollar
            // icon; any other unit shows the unit name. Both branches show the limit in US price
            // format, and a null or empty limit shows a formatted zero. A non-numeric limit makes
            // parseDouble throw.
            if (cardDetailDTO.getLimits().get(i).getUnitOfMeasure().equals(getResources().getString(R.string.lbl_dollars))) {

                mTvFrequencyValue.setText(getResources().getString(R.string.lbl_amount));

                if (frequencyEdittextValues.get(i) != null
                        && !frequencyEdittextValues.get(i).isEmpty()) {
                    mEtCardManagementAmount.setText(CommonUtility.getdoubleUSPriceFormat(Double.parseDouble(frequencyEdittextValues.get(i))));
                } else {
                    mEtCardManagementAmount.setText(CommonUtility.getdoubleUSPriceFormat(0));
                }

                int resId = isPhone ? R.drawable.dollar_small_mp : R.drawable.dollar_small_tpl;

                mEtCardManagementAmount.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);

            } else {
                mTvFrequencyValue.setText(cardDetailDTO.getLimits().get(i).getUnitOfMeasure());

                if (cardDetailDTO.getLimits().get(i).getLimit() != null &&
                        !cardDetailDTO.getLimits().get(i).getLimit().isEmpty()) {
                    mEtCardManagementAmount.setText(
                            CommonUtility.getdoubleUSPriceFormat(Double.parseDouble(cardDetailDTO.getLimits().get(i).getLimit())));
                } else {
                    mEtCardManagementAmount.setText(CommonUtility.getdoubleUSPriceFormat(0));
                }
            }
            // Sets only the adapter; the selection and the listener are set further down in this
            // loop.
            setFrequencyAdapterAndListner(cardDetailDTO.getLimits().get(i).getResetFrequency(), spFrequency, cardsFrequency);

            final LinearLayout llWeekDays = (LinearLayout) dynamicRowEachBinding.findViewById(R.id.ll_card_edit_week_days);
            final TextView tvMonday = (TextView) dynamicRowEachBinding.findViewById(R.id.tx_mon);
            final TextView tuesdayView = (TextView) dynamicRowEachBinding.findViewById(R.id.tx_tue);
            final TextView wednesdayView = (TextView) dynamicRowEachBinding.findViewById(R.id.tx_wed);
            final TextView thursdayView = (TextView) dynamicRowEachBinding.findViewById(R.id.tx_thu);
            final TextView fridayView = (TextView) dynamicRowEachBinding.findViewById(R.id.tx_fri);
            final TextView saturdayView = (TextView) dynamicRowEachBinding.findViewById(R.id.tx_sat);
            final TextView sundayView = (TextView) dynamicRowEachBinding.findViewById(R.id.tx_sun);

            // The loop index cannot be captured by the anonymous listeners, so each day view
            // carries it as a tag.
            tvMonday.setTag(i);
            tuesdayView.setTag(i);
            wednesdayView.setTag(i);
            thursdayView.setTag(i);
            fridayView.setTag(i);
            saturdayView.setTag(i);
            sundayView.setTag(i);

            // Stores the chosen frequency string in the limit. Choosing weekly first rebuilds that
            // limit's day map from its reset days string, then paints the seven day views and
            // shows the strip. Day toggles not yet written to the reset days by getweeklyStatus
            // are replaced by the stored days. Any other choice hides the strip and leaves the map
            // and reset days as they are.
            spFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The row index comes from the spinner tag, not from the loop variable.
                    int selectedPosition = (Integer) spFrequency.getTag();

                    if (cardsFrequency[position].equalsIgnoreCase(
                            getResources().getString(R.string.lbl_weekly))) {

                        // Rebuilding first ensures all seven keys exist, so the Boolean lookups
                        // below do not unbox null.
                        addValuesToArray(selectedPosition, cardDetailDTO.getLimits().get(selectedPosition).getResetDays(),
                                cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO());

                        cardDetailDTO.getLimits().get(selectedPosition).setResetFrequency(cardsFrequency[position]);

                        if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                get(getResources().getString(R.string.week_day_Mon))) {
                            updateWeekDays(tvMonday, true);
                        } else {
                            updateWeekDays(tvMonday, false);
                        }

                        if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                get(getResources().getString(R.string.week_day_Tue))) {
                            updateWeekDays(tuesdayView, true);
                        } else {
                            updateWeekDays(tuesdayView, false);
                        }

                        if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                get(getResources().getString(R.string.week_day_Wed))) {
                            updateWeekDays(wednesdayView, true);
                        } else {
                            updateWeekDays(wednesdayView, false);
                        }

                        if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                get(getResources().getString(R.string.week_day_Thu))) {
                            updateWeekDays(thursdayView, true);
                        } else {
                            updateWeekDays(thursdayView, false);
                        }
                        if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                get(getResources().getString(R.string.week_day_Fri))) {
                            updateWeekDays(fridayView, true);
                        } else {
                            updateWeekDays(fridayView, false);
                        }
                        if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                get(getResources().getString(R.string.week_day_Sat))) {
                            updateWeekDays(saturdayView, true);
                        } else {
                            updateWeekDays(saturdayView, false);
                        }

                        if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                get(getResources().getString(R.string.week_day_Sun))) {
                            updateWeekDays(sundayView, true);
                        } else {
                            updateWeekDays(sundayView, false);
                        }

                        llWeekDays.setVisibility(View.VISIBLE);
                    } else {
                        cardDetailDTO.getLimits().get(selectedPosition).setResetFrequency(cardsFrequency[position]);
                        llWeekDays.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Flips Monday's flag in that limit's map and repaints it with the same colors
            // updateWeekDays uses. Only the map changes; getweeklyStatus turns the map into the
            // reset days string later. The other six day handlers follow the same pattern.
            tvMonday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int selectedPosition = (Integer) view.getTag();

                    if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                            get(getResources().getString(R.string.week_day_Mon))) {
                        tvMonday.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_transparent));
                        tvMonday.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_788386));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Mon), false);
                    } else {
                        tvMonday.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_ffffff));
                        tvMonday.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_code_f4b11b));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Mon), true);
                    }
                }
            });
            // Same toggle as Monday, applied to the Tuesday key of the row's limit.
            tuesdayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int selectedPosition = (Integer) view.getTag();

                    if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                            get(getResources().getString(R.string.week_day_Tue))) {
                        tuesdayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_transparent));
                        tuesdayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_788386));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Tue), false);
                    } else {
                        tuesdayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_code_f4b11b));
                        tuesdayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_ffffff));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Tue), true);
                    }
                }
            });

            // Same toggle for Wednesday.
            wednesdayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int selectedPosition = (Integer) view.getTag();

                    if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                            get(getResources().getString(R.string.week_day_Wed))) {
                        wednesdayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_transparent));
                        wednesdayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_788386));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Wed), false);
                    } else {
                        wednesdayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_code_f4b11b));
                        wednesdayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_ffffff));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Wed), true);
                    }
                }
            });

            // Same toggle for Thursday.
            thursdayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int selectedPosition = (Integer) view.getTag();

                    if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                            get(getResources().getString(R.string.week_day_Thu))) {
                        thursdayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_transparent));
                        thursdayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_788386));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Thu), false);
                    } else {
                        thursdayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_code_f4b11b));
                        thursdayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_ffffff));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Thu), true);
                    }
                }
            });

            // Same toggle for Friday.
            fridayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int selectedPosition = (Integer) view.getTag();

                    if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                            get(getResources().getString(R.string.week_day_Fri))) {
                        fridayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_transparent));
                        fridayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_788386));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Fri), false);
                    } else {
                        fridayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_code_f4b11b));
                        fridayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_ffffff));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Fri), true);
                    }
                }
            });

            // Same toggle for Saturday.
            saturdayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int selectedPosition = (Integer) view.getTag();

                    if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                            get(getResources().getString(R.string.week_day_Sat))) {
                        saturdayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_transparent));
                        saturdayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_788386));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Sat), false);
                    } else {
                        saturdayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_code_f4b11b));
                        saturdayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_ffffff));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Sat), true);
                    }
                }
            });

            // Same toggle for Sunday.
            sundayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int selectedPosition = (Integer) view.getTag();

                    if (cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                            get(getResources().getString(R.string.week_day_Sun))) {
                        sundayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_transparent));
                        sundayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_788386));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Sun), false);
                    } else {
                        sundayView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_code_f4b11b));
                        sundayView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_ffffff));

                        cardDetailDTO.getLimits().get(selectedPosition).getEditWeeklyStatusDTO().
                                put(getResources().getString(R.string.week_day_Sun), true);
                    }
                }
            });

            // Picks the initial spinner position from the stored frequency: weekly selects index
            // 1, daily index 0, and any other value index 2. For example, a stored weekly limit
            // whose reset days name two keys opens at index 1 with those two days highlighted.
            if (cardDetailDTO.getLimits().get(i).getResetFrequency().
                    equals(getResources().getString(R.string.lbl_weekly))) {
                spFrequency.setSelection(1);

                // The map is rebuilt from the stored reset days so the painted days match what the
                // server sent or what was last saved.
                addValuesToArray(i, cardDetailDTO.getLimits().get(i).getResetDays(),
                        cardDetailDTO.getLimits().get(i).getEditWeeklyStatusDTO());

                if (cardDetailDTO.getLimits().get(i).getEditWeeklyStatusDTO().
                        get(getResources().getString(R.string.week_day_Mon))) {
                    updateWeekDays(tvMonday, true);
                } else {
                    updateWeekDays(tvMonday, false);
                }

                if (cardDetailDTO.getLimits().get(i).getEditWeeklyStatusDTO().
                        get(getResources().getString(R.string.week_day_Tue))) {
                    updateWeekDays(tuesdayView, true);
                } else {
                    updateWeekDays(tuesdayView, false);
                }

                if (cardDetailDTO.getLimits().get(i).getEditWeeklyStatusDTO().
                        get(getResources().getString(R.string.week_day_Wed))) {
                    updateWeekDays(wednesdayView, true);
                } else {
                    updateWeekDays(wednesdayView, false);
                }

                if (cardDetailDTO.getLimits().get(i).getEditWeeklyStatusDTO().
                        get(getResources().getString(R.string.week_day_Thu))) {
                    updateWeekDays(thursdayView, true);
                } else {
                    updateWeekDays(thursdayView, false);
                }

                if (cardDetailDTO.getLimits().get(i).getEditWeeklyStatusDTO().
                        get(getResources().getString(R.string.week_day_Fri))) {
                    updateWeekDays(fridayView, true);
                } else {
                    updateWeekDays(fridayView, false);
                }

                if (cardDetailDTO.getLimits().get(i).getEditWeeklyStatusDTO().
                        get(getResources().getString(R.string.week_day_Sat))) {
                    updateWeekDays(saturdayView, true);
                } else {
                    updateWeekDays(saturdayView, false);
                }

                if (cardDetailDTO.getLimits().get(i).getEditWeeklyStatusDTO().
                        get(getResources().getString(R.string.week_day_Sun))) {
                    updateWeekDays(sundayView, true);
                } else {
                    updateWeekDays(sundayView, false);
                }

            } else if (cardDetailDTO.getLimits().get(i).getResetFrequency().
                    equals(getResources().getString(R.string.lbl_daily))) {
                spFrequency.setSelection(0);
                llWeekDays.setVisibility(View.GONE);
            } else {
                spFrequency.setSelection(2);
                llWeekDays.setVisibility(View.GONE);
            }

            // Appending in loop order keeps row index equal to limit index.
            mLlCardEditLimitsFrequencyItems.addView(dynamicRowEachBinding);
        }
    }

    /**
     * Selected days get the highlight background and light text; unselected days get a transparent
     * background and muted text.
     */
    private void updateWeekDays(TextView mTxtView, Boolean isSelected) {
        if (isSelected) {
            mTxtView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_code_f4b11b));
            mTxtView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_ffffff));
        } else {
            mTxtView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_transparent));
            mTxtView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_code_788386));
        }
    }

    /**
     * Resets all seven weekday keys to false, then sets a key true when the days string contains
     * it as a substring. The map is then attached to limit position. For example, a days string
     * made of two keys joined by a comma gives those two keys true and the other five false. A
     * null days string leaves all seven false, and a null map is replaced by a new one.
     */
    private void addValuesToArray(int position, String days,
                                  HashMap<String, Boolean> hashMap) {

        if (hashMap == null) {
            hashMap = new HashMap<>();
        }

        hashMap.put(getResources().getString(R.string.week_day_Mon), false);
        hashMap.put(getResources().getString(R.string.week_day_Tue), false);
        hashMap.put(getResources().getString(R.string.week_day_Wed), false);
        hashMap.put(getResources().getString(R.string.week_day_Thu), false);
        hashMap.put(getResources().getString(R.string.week_day_Fri), false);
        hashMap.put(getResources().getString(R.string.week_day_Sat), false);
        hashMap.put(getResources().getString(R.string.week_day_Sun), false);

        if (days != null) {
            // Only existing keys are overwritten during the iteration, so the map is never
            // structurally changed while it is being iterated.
            for (Map.Entry<String, Boolean> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                if (days.contains(key)) {
                    hashMap.put(key, true);
                }
            }
        }

        // The map passed in, or the new one, becomes the limit's weekday map, replacing whatever
        // it held before.
        cardDetailDTO.getLimits().get(position).setEditWeeklyStatusDTO(hashMap);
    }

    /**
     * Builds the frequency adapter from the given array; the caller sets the selection and the
     * listener.
     */
    private void setFrequencyAdapterAndListner(final String resetFrequency,
                                               Spinner spFrequency, final String... cardsFrequency) {

        StringDropDownAdapter cardFrequencyAdapter = new StringDropDownAdapter(
                mContext, R.layout.spinner_item_for_order, cardsFrequency);
        spFrequency.setAdapter(cardFrequencyAdapter);

    }

    /**
     * The listener copies the selected status string into the model, so saving needs no extra read
     * of the spinner. The initial selection is index 0 when the status equals active ignoring
     * case, and index 1 for any other status.
     */
    private void setStatusAdapterAndListner(final String... cardstatus) {

        StringDropDownAdapter cardStatusAdapter = new StringDropDownAdapter(
                mContext, R.layout.spinner_item_for_order, cardstatus);
        mSpCardEditStatus.setAdapter(cardStatusAdapter);

        mSpCardEditStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cardDetailDTO.setCardStatus(cardstatus[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (cardDetailDTO.getCardStatus().
                equalsIgnoreCase(getResources().getString(R.string.lbl_active))) {
            mSpCardEditStatus.setSelection(0);
        } else {
            mSpCardEditStatus.setSelection(1);
        }
    }

    /**
     * Only null identifiers are skipped; an empty string still gets a slot and would then fail the
     * empty-field check.
     */
    private void getCurrentLableandValues(CardDetailDTO cardDetailDTO) {

        if (cardDetailDTO.getUnitNumber() != null) {
            labelValues.add(new LabelValue(getResources().getString(R.string.lbl_unit),
                    cardDetailDTO.getUnitNumber()));
        }

        if (cardDetailDTO.getEmployeeNumber() != null) {
            labelValues.add(new LabelValue(getResources().getString(R.string.lbl_employee),
                    cardDetailDTO.getEmployeeNumber()));
        }

        if (cardDetailDTO.getTrailerNumber() != null) {
            labelValues.add(new LabelValue(getResources().getString(R.string.lbl_trailer),
                    cardDetailDTO.getTrailerNumber()));
        }
    }

    /**
     * Rebuilds labelValues from the slots currently bound, reading the label from the tag and the
     * typed text. Slots that were never filled have no tag and are skipped, so the list keeps its
     * previous length and order.
     */
    private void updateLableandValuesOnConfigChange() {

        labelValues.clear();

        for (int i = 0; i < textviewEdittexts.size(); i++) {
            if (textviewEdittexts.get(i).getEditText().getTag() != null &&
                    textviewEdittexts.get(i).getEditText().getText() != null) {

                labelValues.add(new LabelValue(textviewEdittexts.get(i).getEditText().getTag().toString(),
                        textviewEdittexts.get(i).getEditText().getText().toString()));
            }
        }
    }

    /**
     * Copies each row's amount text into limit i with grouping commas removed, so for example
     * 1,250.00 is stored as 1250.00. Row i must correspond to limit i.
     */
    private void updatefrequencyEdittextValuesOnConfigChange() {

        EditText mEtCardManagementAmount = null;
        int rowCount = mLlCardEditLimitsFrequencyItems.getChildCount();

        for (int i = 0; i < rowCount; i++) {
            View currentRow = mLlCardEditLimitsFrequencyItems.getChildAt(i);
            mEtCardManagementAmount = (EditText) currentRow.findViewById(R.id.et_card_management_amount);

            cardDetailDTO.getLimits().get(i).setLimit(mEtCardManagementAmount.getText().toString().replace(",", ""));
        }
    }

    /**
     * The order here fixes which slot shows which label, so it must stay one, two, three.
     */
    private void getAllTextviewandEdittexts() {
        textviewEdittexts.add(new TextviewEdittext(mTvCardEditOne, mEtCardEditOne));
        textviewEdittexts.add(new TextviewEdittext(mTvCardEditTwo, mEtCardEditTwo));
        textviewEdittexts.add(new TextviewEdittext(mTvCardEditThree, mEtCardEditThree));
    }

    /**
     * Header back button. The right button of the prompt runs the full save; the left button
     * dismisses the prompt and leaves without saving.
     */
    @OnClick(R.id.img_header_back)
    public void onBackClick() {
        showAlertDialog(getString(R.string.Unsaved_Information),
                getActivity().getString(R.string.do_you_want_to_save_the_changes_made_),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (v.getId() == R.id.btn_right) {
                            saveCardDetails();
                        } else if (v.getId() == R.id.btn_left) {
                            dialog.dismiss();
                            removeBackStack();
                        }
                    }
                }, R.drawable.erorr_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_save));
    }

    /**
     * Logs the cancel, hides the keyboard and pops the fragment; nothing typed is kept.
     */
    @OnClick(R.id.btn_card_edit_cancel)
    public void onCancelClick(View view) {
        ElraDorApplication.getAnalyticsManager().
                logEvent(AnalyticsEvent.CARD_EDIT_CANCELLED, "item_id", cardId);

        CommonUtility.hideSoftKeyboard(getActivity(), view);
        removeBackStack();
    }

    /**
     * Logs the submit, then takes the same save path the unsaved-changes prompts use.
     */
    @OnClick(R.id.btn_card_edit_save)
    public void onSaveClick() {

        ElraDorApplication.getAnalyticsManager().
                logEvent(AnalyticsEvent.CARD_EDIT_SUBMITTED, "item_id", cardId);
        saveCardDetails();
    }

    /**
     * The checks run in a fixed order: network, weekly days, device idle timeout, empty fields.
     * Only when all of them pass is the request built and executed. Any failing check shows its
     * own dialog and sends nothing.
     */
    public void saveCardDetails() {

        if (ConnectionUtility.isNetworkAvailable(mContext)) {
            // getweeklyStatus writes each weekly limit's reset days, and turns a seven-day week
            // into daily, before the later checks. Those changes stay in the model even if the
            // idle or empty-field check then stops the save.
            if (getweeklyStatus(true)) {
                // After too long idle, the only action offered is a dialog whose button logs the
                // user out.
                if (TimeUtility.isDeviceIdleTimeExceeded(preferences)) {
                    showAlertDialog(getResources().getString(R.string.lbl_oops),
                            getResources().getString(R.string.server_timeout_error),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    CommonUtility.logout(mContext, preferences);
                                }
                            }, true, R.drawable.erorr_ico_mp);
                } else {
                    // checkForEmptyFields has already colored the offending labels by the time
                    // this dialog appears.
                    if (checkForEmptyFields()) {
                        showAlertDialog(R.string.You_cant_leave_that_blank,
                                getResources().getString(R.string.Please_complete_all_mandatory_fields),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                }, false, R.drawable.erorr_ico_mp);
                    } else {

                        // The last access time is refreshed before sending so the next idle check
                        // measures from this request.
                        TimeUtility.updateLastWsAccessTime(preferences);
                        showLoader();

                        SendCardUpdateDTO sendCardUpdateDTO = new SendCardUpdateDTO();
                        sendCardUpdateDTO.setCardStatus(cardDetailDTO.getCardStatus());

                        // Each present identifier is read from the slot at the same index as its
                        // label. Identifiers the card lacks are left unset in the outgoing object.
                        for (int i = 0; i < labelValues.size(); i++) {

                            if (labelValues.get(i).getLabel().equals(
                                    getResources().getString(R.string.lbl_unit))) {
                                sendCardUpdateDTO.setUnitNumber(textviewEdittexts.get(i).getEditText().getText().toString());
                            }

                            if (labelValues.get(i).getLabel().equals(
                                    getResources().getString(R.string.lbl_employee))) {
                                sendCardUpdateDTO.setEmployeeNumber(textviewEdittexts.get(i).getEditText().getText().toString());
                            }

                            if (labelValues.get(i).getLabel().equals(
                                    getResources().getString(R.string.lbl_trailer))) {
                                sendCardUpdateDTO.setTrailerNumber(textviewEdittexts.get(i).getEditText().getText().toString());
                            }
                        }

                        // Moves the typed amounts, without commas, into the limits just before
                        // they are attached.
                        updatefrequencyEdittextValuesOnConfigChange();

                        // The weekday maps are nulled so the limits are sent with only their
                        // frequency and reset days; both error callbacks rebuild the maps
                        // afterwards.
                        for (int i = 0; i < cardDetailDTO.getLimits().size(); i++) {
                            cardDetailDTO.getLimits().get(i).setEditWeeklyStatusDTO(null);
                        }

                        sendCardUpdateDTO.setLimits(cardDetailDTO.getLimits());

                        // The request carries the card id, the stored auth token and this fragment
                        // as its callback target.
                        SendCardUpdateRequest sendCardUpdateRequest = new SendCardUpdateRequest(
                                cardId, sendCardUpdateDTO, this, preferences.getKeyString("AUTHTOKEN"));

                        sendCardUpdateRequest.execute();
                    }

                }
            }

        } else {
            // Shown when no network is available; the model is left untouched.
            showErrorDialog(R.string.err_title_a1_no_data,
                    R.string.err_msg_a1_no_data,
                    R.string.err_code_a1_no_data);
        }
    }

    /**
     * Checks every identifier slot and every amount row without stopping early, so all empty
     * fields are highlighted at once and the rest are reset to the normal color. Returns true if
     * any field is empty. Amount fields start with a formatted zero, so they are empty only when
     * the user has cleared them.
     */
    private Boolean checkForEmptyFields() {

        Boolean isEmpty = false;
        TextView tvCardManagementItem = null;
        EditText mEtCardManagementAmount = null;
        View currentRow = null;
        int rowCount = 0;

        for (int i = 0; i < labelValues.size(); i++) {

            if (textviewEdittexts.get(i).getEditText().getText().toString().isEmpty()) {
                textviewEdittexts.get(i).getTextView().setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));

                isEmpty = true;
            } else {
                textviewEdittexts.get(i).getTextView().setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.color_code_434748));
            }
        }

        // Rows are scanned from the layout, not from the model, so the check sees what is on
        // screen.
        rowCount = mLlCardEditLimitsFrequencyItems.getChildCount();

        for (int i = 0; i < rowCount; i++) {
            currentRow = mLlCardEditLimitsFrequencyItems.getChildAt(i);
            mEtCardManagementAmount = (EditText) currentRow.findViewById(R.id.et_card_management_amount);
            tvCardManagementItem = (TextView) currentRow.findViewById(R.id.card_edit_limit_frequency_item_header);

            if (mEtCardManagementAmount.getText().toString().isEmpty()) {
                tvCardManagementItem.setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                isEmpty = true;
            } else {
                tvCardManagementItem.setTextColor(
                        ContextCompat.getColor(getActivity(), R.color.color_code_434748));
            }
        }

        return isEmpty;
    }

    /**
     * For each error that names a field, highlights identifier labels whose lowercased label, with
     * any space-hash suffix removed, occurs in the lowercased field name. It also highlights limit
     * rows whose type tag occurs in it. For example, a label X # becomes x and matches a field
     * named fooXBar. Errors without a field are skipped, and highlights are only added here, never
     * cleared.
     */
    protected void updateErrorforFields(List<ErrorResponseDTO> actionErrors) {

        for (ErrorResponseDTO errorResponseDTO : actionErrors) {

            if (errorResponseDTO.getField() != null) {

                for (int i = 0; i < labelValues.size(); i++) {
                    if (errorResponseDTO.getField().toLowerCase().contains(
                            labelValues.get(i).getLabel().replace(" #", "").toLowerCase())) {
                        textviewEdittexts.get(i).getTextView().setTextColor(
                                ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    }
                }

                View currentRow = null;
                TextView tvMangementLabelHeader = null;

                int rowCount = mLlCardEditLimitsFrequencyItems.getChildCount();

                for (int i = 0; i < rowCount; i++) {
                    currentRow = mLlCardEditLimitsFrequencyItems.getChildAt(i);
                    tvMangementLabelHeader = (TextView) currentRow.findViewById(R.id.card_edit_limit_frequency_item_header);

                    if (errorResponseDTO.getField().toLowerCase().contains(tvMangementLabelHeader.getTag().toString().toLowerCase())) {
                        tvMangementLabelHeader.setTextColor(
                                ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    }
                }
            }
        }
    }

    /**
     * The response can arrive off the main thread, so the success dialog is posted with
     * runOnUiThread, and only while the fragment is still available. Dismissing it leaves the
     * screen.
     */
    @Override
    public void onResponseReceived(ResponseDTO responseDto) {
        if (isFragmentAvailable()) {

            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    hideLoader();
                    showAlertDialog(R.string.lbl_success,
                            getResources().getString(R.string.card_edit_success_msg),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    removeBackStack();
                                    dialog.dismiss();
                                }
                            }, false, R.drawable.success_icon);
                }
            });
        }
    }

    /**
     * For request-level failures the weekday maps are rebuilt on the UI thread when the fragment
     * is attached. handleRequestError is called whether or not it is.
     */
    @Override
    public void onError(int errorCode, Boolean isNetwrokAvailable, String title, String msg) {
        // Save cleared every day map before sending, so they are rebuilt from resetDays here.
        if (getActivity() != null && isAdded()) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < cardDetailDTO.getLimits().size(); i++) {
                        // Fresh maps are built from each limit's reset days, which getweeklyStatus
                        // stored before sending.
                        addValuesToArray(i, cardDetailDTO.getLimits().get(i).getResetDays(), new HashMap<String, Boolean>());
                    }
                }
            });
        }
        handleRequestError(errorCode, isNetwrokAvailable, title, msg);
    }

    /**
     * Handles a server error that has a response body: it hides the loader, highlights the fields
     * the errors name and shows the joined messages. The response object is used without a null
     * check.
     */
    @Override
    public void onError(final String title, final String msg,
                        final ResponseDTO responseDTO) {

        if (getActivity() != null && isAdded()) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    hideLoader();
                    final List<ErrorResponseDTO> actionErrorList = responseDTO.getActionErrors();
                    // An empty joined message, from a null or empty error list, makes the dialog
                    // fall back to the msg argument.
                    String errroMsg = getCombinedErrorMessage(actionErrorList);

                    if (actionErrorList != null) {
                        updateErrorforFields(actionErrorList);
                    }

                    showAlertDialog(title, errroMsg.isEmpty() ? msg : errroMsg,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();

                                    // Here the maps are rebuilt only when the dialog is dismissed,
                                    // so the next save or redraw works from the stored reset days.
                                    for (int i = 0; i < cardDetailDTO.getLimits().size(); i++) {
                                        addValuesToArray(i, cardDetailDTO.getLimits().get(i).getResetDays(), new HashMap<String, Boolean>());
                                    }

                                    // When the first error's code is AccessDenied, ignoring case,
                                    // the host, which must be a HomeActivity, goes to its home
                                    // screen.
                                    if (actionErrorList != null && !actionErrorList.isEmpty() &&
                                            actionErrorList.get(0).getCode().equalsIgnoreCase("AccessDenied")) {
                                        ((HomeActivity) mContext).loadHomeScreen();
                                    }
                                }
                            }, false, R.drawable.erorr_ico_mp);
                }
            });
        }
    }

    /**
     * Joins every error message, each followed by a carriage return, a line feed and a space. Two
     * messages A and B give A, line break, space, B, line break, space. A null list gives an empty
     * string, and so does an exception thrown while joining.
     */
    protected String getCombinedErrorMessage(List<ErrorResponseDTO> actionErrors) {
        String errroMsg = "";
        if (actionErrors != null) {
            try {
                String combined = "";
                for (int i = 0; i < actionErrors.size(); i++) {
                    combined = combined + actionErrors.get(i).getMessage() + "\r\n ";
                }
                errroMsg = combined;
            } catch (Exception e) {
            }
        }

        return errroMsg;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps cardDetailDTO, labelValues and the other fields when the
        // activity is recreated.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the edit-card screen on every resume and asks the host to highlight the cards
        // tab.
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.EDIT_CARD);
        updateTab();
    }

    /**
     * Rebuilds the layout inside the fragment's existing root instead of recreating the fragment;
     * the root view must be a ViewGroup for the cast.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup container = (ViewGroup) getView();

        populateViewForOrientation(inflater, container);
    }

    /**
     * The order matters: the old views are removed from the container, but the bound fields and
     * textviewEdittexts still point at them. addFieldsToStrings can therefore read the user's
     * input from the old views before initCardEditUI rebinds the fields to the new layout.
     */
    private void populateViewForOrientation(LayoutInflater inflater, ViewGroup container) {

        container.removeAllViewsInLayout();
        View subView = inflater.inflate(R.layout.fragment_card_edit, container);

        // Must run before initCardEditUI, because rebinding replaces the field references that
        // hold the typed values.
        addFieldsToStrings();
        initCardEditUI(subView);
    }

    /**
     * Saves identifier text, amount text and weekday choices into the model so the redraw shows
     * them again.
     */
    private void addFieldsToStrings() {
        updateLableandValuesOnConfigChange();
        updatefrequencyEdittextValuesOnConfigChange();
        // Without the alert, this only writes each weekly limit's chosen days into its reset days,
        // which the redraw then turns back into the day map.
        getweeklyStatus(false);
    }

    /**
     * For each weekly limit, joins the keys whose flag is true into a comma-separated string, in
     * the map's iteration order, and stores it as the reset days. For example, two days set true
     * give those two keys joined by one comma. Seven days set true switch the limit to daily and
     * clear its reset days. Zero days with showAlert set clear the reset days, highlight the row,
     * show an alert and make the result false. The loop still visits every remaining limit.
     */
    private boolean getweeklyStatus(boolean showAlert) {

        Boolean isValid = true;
        int daysCount = 0;

        for (int i = 0; i < cardDetailDTO.getLimits().size(); i++) {

            if (cardDetailDTO.getLimits().get(i).getResetFrequency().
                    equalsIgnoreCase(getResources().getString(R.string.lbl_weekly))) {
                StringBuffer weelkyStatusDTO = new StringBuffer();
                daysCount = 0;

                // A null map, as after saveCardDetails clears them, counts as zero selected days.
                if (cardDetailDTO.getLimits().get(i).getEditWeeklyStatusDTO() != null) {
                    Iterator iterator = cardDetailDTO.getLimits().get(i).getEditWeeklyStatusDTO().entrySet().iterator();

                    while (iterator.hasNext()) {

                        Map.Entry entry = (Map.Entry) iterator.next();

                        if ((Boolean) entry.getValue()) {
                            if (daysCount == 0) {
                                weelkyStatusDTO.append((String) entry.getKey());
                            } else {
                                weelkyStatusDTO.append("," + (String) entry.getKey());
                            }
                            daysCount = daysCount + 1;
                        }
                    }
                }

                // An empty string never overwrites stored reset days, so with showAlert false a
                // weekly limit with no days chosen keeps its previous days.
                if (!weelkyStatusDTO.toString().isEmpty()) {
                    cardDetailDTO.getLimits().get(i).setResetDays(weelkyStatusDTO.toString());
                }

                // Every day of the week selected is stored as a daily limit
                if (daysCount == 7) {
                    cardDetailDTO.getLimits().get(i).setResetFrequency(getResources().getString(R.string.lbl_daily));
                    cardDetailDTO.getLimits().get(i).setResetDays(null);
                }

                // Only the saving path passes showAlert true; after a configuration change no
                // dialog is shown and the limit stays weekly.
                if (daysCount == 0 && showAlert) {
                    cardDetailDTO.getLimits().get(i).setResetDays(null);
                    UpdateErrMessage();
                    showAlertDialog(R.string.Days_of_week_missing, getActivity().getString(R.string.please_set_a_day_for_the_weekly_frequency),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            }, false, R.drawable.erorr_ico_mp);
                    isValid = false;
                }
            }
        }

        return isValid;
    }

    /**
     * Colors the header of row i by limit i: red when the limit is weekly and has no reset days,
     * normal when it is weekly and has reset days. Headers of non-weekly rows are left as they
     * are.
     */
    private void UpdateErrMessage() {

        View currentRow = null;
        TextView tvMangementItem = null;
        int rowCount = 0;

        rowCount = mLlCardEditLimitsFrequencyItems.getChildCount();

        for (int i = 0; i < rowCount; i++) {
            currentRow = mLlCardEditLimitsFrequencyItems.getChildAt(i);
            tvMangementItem = (TextView) currentRow.findViewById(R.id.card_edit_limit_frequency_item_header);

            for (int j = 0; j < cardDetailDTO.getLimits().size(); j++) {
                if (cardDetailDTO.getLimits().get(i).getResetFrequency().
                        equalsIgnoreCase(getResources().getString(R.string.lbl_weekly))) {
                    if (cardDetailDTO.getLimits().get(i).getResetDays() == null) {
                        tvMangementItem.setTextColor(
                                ContextCompat.getColor(getActivity(), R.color.color_code_f75a53));
                    } else {
                        tvMangementItem.setTextColor(
                                ContextCompat.getColor(getActivity(), R.color.color_code_434748));
                    }
                }
            }
        }
    }

    /**
     * The 100 ms delay lets the activity finish its own work before the tab view is set. The
     * tab is not set if the fragment is detached when the delay ends.
     */
    @Override
    public void updateTab() {
        // The Handler is created on the thread that calls updateTab, which is the main thread when
        // called from onResume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_CARDS);
                }
            }
        }, 100);
    }

    /**
     * Shows the same unsaved-changes prompt as the header back button, with the right button
     * saving and the left one discarding and leaving.
     */
    public void onBackPressed() {
        showAlertDialog(getString(R.string.Unsaved_Information),
                getActivity().getString(R.string.do_you_want_to_save_the_changes_made_),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (v.getId() == R.id.btn_right) {
                            saveCardDetails();
                        } else if (v.getId() == R.id.btn_left) {
                            dialog.dismiss();
                            removeBackStack();
                        }
                    }
                }, R.drawable.erorr_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_save));
    }
}
