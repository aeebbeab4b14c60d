/*
 * Shows the fuel chains as a ticked list and saves which ones the user left unticked. onCreate
 * builds the Chain list once from the activity's chain details and the saved preference. That list
 * is shared by the ChainAdapter and a BehaviorSubject that emits the same list object. Ticking is
 * done on the shared Chain objects, and only the Apply button turns them into the preference.
 */
package com.elrador.com.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrador.com.ElraDorApplication;
import com.elrador.com.common.constants.AppConstants;
import com.elrador.com.model.Chain;
import com.elrador.com.model.ChainLogoDetails;
import com.elrador.com.ui.activity.HomeActivity;
import com.elrador.com.ui.adapter.ChainAdapter;
import com.elrador.logic.AnalyticsEvent;
import com.pelvenex.clientApp.R;
import com.pelvenex.clientApp.databinding.FragmentFuelFinderChainListBinding;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Preferred chains for the fuel finder: lists the chains HomeActivity loaded, each ticked unless
 * its id is in the "Chains" preference (the comma-joined unselected ids, as
 * FuelFinderMapFilterFragment, the map and the list read it). Apply writes that preference back;
 * back leaves it unchanged.
 */
public class FuelFinderChainsListFragment extends BaseFragment {

    private FragmentFuelFinderChainListBinding binding;
    private final List<Chain> chains = new ArrayList<>();
    /**
     * Holds the chains list and re-emits it after bulk changes such as Select All.
     */
    private BehaviorSubject<List<Chain>> observedChains;
    private ChainAdapter chainAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ElraDorApplication.getAnalyticsManager().logEvent(AnalyticsEvent.VIEW_CHAINS);
        String unselected = preferences.getString("Chains");
        // A missing preference means no id is unticked, so every chain starts ticked. Example: the
        // value "12,40" unticks the chains whose ids are 12 and 40.
        List<String> unselectedIds = (unselected == null) ? new ArrayList<>() : Arrays.asList(unselected.split(","));
        HomeActivity activity = (HomeActivity) getActivity();
        for (ChainLogoDetails details : activity.getFuelChains()) {
            chains.add(new Chain(details.getId(), details.getIconUrl(), activity.getCachedBitmap(details.getId()),
                    details.getName(), details.getFltCategory(), !unselectedIds.contains(details.getId())));
        }
        // The subject starts out holding the same list object that the adapter receives.
        observedChains = BehaviorSubject.createDefault(chains);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFuelFinderChainListBinding.inflate(inflater, container, false);
        binding.header.txtHeaderTittle.setText(R.string.chains);
        binding.header.imgHeaderBack.setOnClickListener(v -> removeBackStack());
        binding.header.selectAllButton.setOnClickListener(v -> onSelectAllClick());
        binding.buttonForChainFilter.setOnClickListener(v -> onApplyClick());
        chainAdapter = new ChainAdapter(chains, observedChains, getActivity(), getResources());
        binding.lvChainList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.lvChainList.setAdapter(chainAdapter);
        return binding.getRoot();
    }

    /**
     * Only ticks chains; there is no matching untick-all action.
     */
    private void onSelectAllClick() {
        for (Chain chain : chains) {
            chain.setSelected(true);
        }
        // Re-emits the changed list and then redraws the rows.
        observedChains.onNext(chains);
        chainAdapter.notifyDataSetChanged();
    }

    private void onApplyClick() {
        List<String> unselectedIds = new ArrayList<>();
        for (Chain chain : chains) {
            if (!chain.isSelected()) {
                unselectedIds.add(chain.getChainId());
            }
        }
        // Example: with chains 1, 2 and 3 and only 2 unticked, the saved value is "2".
        preferences.addOrUpdateString("Chains", TextUtils.join(",", unselectedIds));
        removeBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTab();
    }

    /**
     * Keeps the Fuel Finder tab shown as selected while this list is open.
     */
    @Override
    public void updateTab() {
        ((HomeActivity) getActivity()).setTabView(AppConstants.TAB_FUEL_FINDER);
    }
}
