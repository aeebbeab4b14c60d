/*
 * Shows the cardless fueling screen, which has two lists: informational links read from remote
 * config and the account's active fuel card numbers fetched from the card API. onViewCreated sets
 * up the header and attaches both adapters. onResume then puts both lists back into a loading
 * state and fetches the cards again on every resume. The links adapter also holds a status
 * message, which the fetch result sets to no cards, no active cards or none.
 */
package com.elrador.com.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.extensions.trimToNull
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.data.remoteconfig.CardlessFueling
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.adapter.CardlessFuelingRecyclerAdapter
import com.elrador.com.ui.adapter.CardlessFuelingRecyclerNumberAdapter
import com.elrador.data.DI
import com.elrador.logic.Config
import com.pelvenex.clientApp.R
import com.pelvenex.clientApp.databinding.FragmentCardlessFuelingBinding

class CardlessFuelingFragment : BaseFragment() {

    /**
     * Created once per fragment instance, so every onCreateView call returns the same root view.
     */
    private val binding by lazy {
        FragmentCardlessFuelingBinding.inflate(layoutInflater)
    }
    private val cardNumbersAdapter by lazy { CardlessFuelingRecyclerNumberAdapter() }
    /**
     * Assigned in onViewCreated, which runs before onResume reads it; any earlier access throws.
     */
    private lateinit var cardlessFuelingInfoAdapter: CardlessFuelingRecyclerAdapter
    private val cardApi by lazy { DI.cardApi(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.txtHeaderTittle.text = getString(R.string.header_cardless_fueling)

        val imgHeaderLogo = binding.header.imgHeaderBack
        // The header image works as a home button only when CommonUtility.showHomeIcon returns
        // true; otherwise it is removed from the layout.
        if (CommonUtility.showHomeIcon(preferences)) {
            imgHeaderLogo.isVisible = true
            imgHeaderLogo.setImageResource(R.drawable.home_icon)
            imgHeaderLogo.setOnClickListener {
                (activity as? HomeActivity)?.onHomeClick()
            }
        } else {
            imgHeaderLogo.isGone = true
        }

        // A missing config or null links list gives the adapter an empty list.
        val owner = ElraDorApplication.configManager.getConfig(
            Config.CARDLESS_FUELING,
            CardlessFueling::class.java
        )?.links ?: listOf()

        cardlessFuelingInfoAdapter = CardlessFuelingRecyclerAdapter(owner)

        binding.cardlessFuelingLinksRecyclerView.adapter = cardlessFuelingInfoAdapter
        binding.cardlessFuelingLinksRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
        )

        binding.cardlessFuelingNumbersRecyclerView.adapter = cardNumbersAdapter
        binding.cardlessFuelingNumbersRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // If the fragment has no context, the refresh is skipped entirely, but updateTab below
        // still runs.
        context?.let {
            // The instructions stay hidden until a response reports at least one active card.
            binding.fuelCardInstructionsContainer.isGone = true
            cardNumbersAdapter.initializeLoadingState()
            cardlessFuelingInfoAdapter.fuelCardInfoMessage = (
                CardlessFuelingRecyclerAdapter.FuelCardInfoMessage.LOADING
            )
            // When trimToNull yields null, no request is made and the screen shows an empty card
            // list with NO_CARDS; errors from the request go to
            // hideLoaderAndHandleHttpResponseError.
            ElraDorApplication.getAccountId().trimToNull()?.let { accountId ->
                cardApi.getCardlessFuelingNumbers(accountId)
                    .subscribe({ response ->
                        val fuelCards = response.data.filter { it.cardStatus.equals("active", true) }
                        // For example, zero cards gives NO_CARDS, three cards that are all
                        // "blocked" give NO_ACTIVE_CARDS, and one active card among several gives
                        // null, meaning no message.
                        val message = when {
                            fuelCards.isEmpty() && response.data.isEmpty() -> {
                                CardlessFuelingRecyclerAdapter.FuelCardInfoMessage.NO_CARDS
                            }

                            fuelCards.isEmpty() -> {
                                CardlessFuelingRecyclerAdapter.FuelCardInfoMessage.NO_ACTIVE_CARDS
                            }

                            else -> {
                                null
                            }
                        }
                        cardlessFuelingInfoAdapter.fuelCardInfoMessage = message
                        cardNumbersAdapter.showCards(fuelCards)
                        binding.fuelCardInstructionsContainer.isVisible = fuelCards.isNotEmpty()
                    }, ::hideLoaderAndHandleHttpResponseError)
            } ?: run {
                cardNumbersAdapter.showCards(listOf())
                cardlessFuelingInfoAdapter.fuelCardInfoMessage = (
                    CardlessFuelingRecyclerAdapter.FuelCardInfoMessage.NO_CARDS
                )
            }
        }
        updateTab()
    }

    override fun updateTab() {
        // Marks this screen's tab as selected in the home activity
        (activity as? HomeActivity)?.setTabView(AppConstants.TAB_DEFAULT)
    }
}
