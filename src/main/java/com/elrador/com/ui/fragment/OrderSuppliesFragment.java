package com.elrador.com.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.common.util.CommonUtility;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.logic.AnalyticsEvent;
import com.elrador.logic.Screen;
import com.pelvenex.clientApp.R;
import com.pelvenex.clientApp.databinding.FragmentOrderSuppliesBinding;

/**
 * First step of ordering supplies: the number of cards (with card.order) and checks (with
 * comcheck.order) and special instructions for the current account. Next hands them to
 * OrderSummaryFragment, which places the order; its "Order More" comes back here with empty
 * values.
 */
public class OrderSuppliesFragment extends BaseFragment {

    private FragmentOrderSuppliesBinding binding;
    /**
     * Counts survive view recreation in these fields and are written back in onDestroyView.
     */
    private int mCardValue, mCheckValue;
    private String mInstructions = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by CardDetailFragment when the user wants a new card after reporting one lost.
        if (preferences.getBoolean("isCardNeeded")) {
            // Cleared immediately so only the first opening after that request starts with one
            // card.
            preferences.addOrUpdateBoolean("isCardNeeded", false);
            mCardValue = 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderSuppliesBinding.inflate(inflater, container, false);
        binding.header.txtHeaderTittle.setText(R.string.order_supplies);
        binding.header.imgHeaderBack.setOnClickListener(v -> onDeviceBack());
        binding.spOrderAccount.setText(ElraDorApplication.getAccountId());
        // A hidden row still holds its value; onCreateView sets it from mCardValue like any other.
        if (!preferences.getBoolean("card.order")) {
            binding.tvCardLbl.setVisibility(View.GONE);
            ((View) binding.ivCardMinus.getParent()).setVisibility(View.GONE);
        }
        if (!preferences.getBoolean("comcheck.order")) {
            View checkRow = (View) binding.ivCheckMinus.getParent();
            checkRow.setVisibility(View.GONE);
            // The checks label is the view just above its row.
            binding.fragmentOrder.getChildAt(binding.fragmentOrder.indexOfChild(checkRow) - 1).setVisibility(View.GONE);
        }
        binding.tvCardValue.setText(String.valueOf(mCardValue));
        binding.tvCheckValue.setText(String.valueOf(mCheckValue));
        binding.etSpectialInstructionValue.setText(mInstructions);
        binding.ivCardPlus.setOnClickListener(v -> {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ADD_CARDS);
            binding.tvCardValue.setText(String.valueOf(readCount(binding.tvCardValue) + 1));
        });
        binding.ivCardMinus.setOnClickListener(v -> {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.REMOVE_CARDS);
            // Never goes below 0.
            binding.tvCardValue.setText(String.valueOf(Math.max(readCount(binding.tvCardValue) - 1, 0)));
        });
        binding.ivCheckPlus.setOnClickListener(v -> {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.ADD_CHECKS);
            binding.tvCheckValue.setText(String.valueOf(readCount(binding.tvCheckValue) + 1));
        });
        binding.ivCheckMinus.setOnClickListener(v -> {
            ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.REMOVE_CHECKS);
            binding.tvCheckValue.setText(String.valueOf(Math.max(readCount(binding.tvCheckValue) - 1, 0)));
        });
        binding.btnNext.setOnClickListener(this::onNextClick);
        return binding.getRoot();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Coming back after an order was placed with "Order More" starts a fresh order; this runs
        // after the views have restored the last order's values.
        if (OrderSummaryFragment.isOderMoreClick()) {
            // Reset right away so only the first return after Order More clears the form.
            OrderSummaryFragment.setOrderMoreClick(false);
            binding.tvCardValue.setText("0");
            binding.tvCheckValue.setText("0");
            binding.etSpectialInstructionValue.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ElraDorApplication.getAnalyticsManager().trackScreen(this, Screen.ORDER_SUPPLIES);
        updateTab();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Kept so the entered values are shown again when returning from the summary.
        mCardValue = readCount(binding.tvCardValue);
        mCheckValue = readCount(binding.tvCheckValue);
        mInstructions = binding.etSpectialInstructionValue.getText().toString();
    }

    /**
     * An empty or non-numeric count reads as 0.
     */
    private int readCount(EditText editText) {
        try {
            // Empty, non-numeric, negative and too-large input all read as 0, e.g. "" → 0, "-3" →
            // 0, "99999999999" → 0 (NumberFormatException).
            return Math.max(Integer.parseInt(editText.getText().toString().trim()), 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void onNextClick(View view) {
        CommonUtility.hideSoftKeyboard(getActivity(), view);
        int cards = readCount(binding.tvCardValue);
        int checks = readCount(binding.tvCheckValue);
        // At least one card or check is required; instructions alone do not make an order.
        if (cards == 0 && checks == 0) {
            showAlertDialog(R.string.lbl_alert, getString(R.string.please_enter_mandatory_fields), null, true, R.drawable.erorr_ico_mp);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_EXTRA_NO_OF_CARDS", cards);
        bundle.putInt("INTENT_EXTRA_NO_OF_CHECKS", checks);
        bundle.putString("INTENT_EXTRA_INSTRUCTIONS", binding.etSpectialInstructionValue.getText().toString());
        bundle.putString("INTENT_EXTRA_SELECTED_ACCOUNT", ElraDorApplication.getAccountId());
        ((HomeActivity) getActivity()).onOrderSummaryClick(bundle);
    }

    /**
     * Called by HomeActivity for the device back key, and by the header back button. Entered
     * values are only dropped after the user confirms.
     */
    public void onDeviceBack() {
        CommonUtility.hideSoftKeyboard(getActivity(), binding.getRoot());
        // Whitespace-only instructions count as empty, so back leaves without asking.
        boolean isEmpty = readCount(binding.tvCardValue) == 0 && readCount(binding.tvCheckValue) == 0
                && binding.etSpectialInstructionValue.getText().toString().trim().isEmpty();
        if (isEmpty) {
            removeBackStack();
            return;
        }
        showAlertDialog(getString(R.string.Hold_on), getString(R.string.info_will_be_lost_msg), v -> {
            // The confirmation closes first for either button; only the right button leaves the
            // screen.
            dialog.dismiss();
            if (v.getId() == R.id.btn_right) {
                ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.CONFIRM_LOSS_OF_DATA);
                removeBackStack();
            } else {
                ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.PREVENT_LOSS_OF_DATA);
            }
        }, R.drawable.erorr_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_continue));
    }

    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_DEFAULT);
    }
}
