/*
 * Issues a one-time cash amount to one of the user's active cards. When the view is created it
 * fetches the cards and keeps those with status "Active". With none, it alerts and disables input.
 * With one, it selects and locks that card. With several, it offers a drop-down whose first entry
 * is a label. Every selection fetches the cash remaining on that card and shows it. Submit checks
 * that a card and an amount are present, asks for confirmation, posts the amount, then shows the
 * new remaining value and clears the inputs. selectedCard and multipleCardsAvailable are shared by
 * the selection listeners, submit, clearInputs and onBackPressed.
 */
package com.elrador.com.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.constants.AppConstants
import com.elrador.com.common.extensions.or
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.ui.activity.HomeActivity
import com.elrador.com.ui.adapter.AutoCompleteAdapter
import com.elrador.ext.afterTextChanged
import com.elrador.http.dto.CardDto
import com.elrador.http.dto.OneTimeCashDto
import com.elrador.logic.Screen
import com.pelvenex.clientApp.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

// TODO: Externalize this
const val NULL_PLACE_HOLDER = "--"

class OneTimeCashFragment : BaseFragment() {
    @BindView(R.id.one_time_cash_card_unit_driver_label)
    lateinit var cardNumberLabel: TextView

    @BindView(R.id.one_time_cash_card_unit_driver)
    lateinit var cardNumber: AutoCompleteTextView

    @BindView(R.id.one_time_cash_remaining_card)
    lateinit var oneTimeCashRemainingCardNumber: TextView

    @BindView(R.id.one_time_cash_remaining_amount)
    lateinit var oneTimeCashRemainingAmount: TextView

    @BindView(R.id.one_time_cash_amount_label)
    lateinit var amountLabel: TextView

    @BindView(R.id.one_time_cash_amount)
    lateinit var amount: EditText

    @BindView(R.id.one_time_cash_remaining_on_selected_card)
    lateinit var oneTimeCashRemainingPhrase: LinearLayout

    @BindView(R.id.one_time_cash_submit_btn)
    lateinit var submitButton: Button

    @BindView(R.id.txt_header_tittle)
    lateinit var txtHeaderLabel: TextView

    @BindView(R.id.img_header_back)
    lateinit var imgHeaderBack: ImageView

    /**
     * Null until a card is chosen. Submit treats null as a missing entry.
     */
    private var selectedCard: CardDto? = null
    /**
     * Set only in the several-cards branch. It decides whether clearInputs resets the card and
     * whether a chosen card counts as unsaved input on back.
     */
    private var multipleCardsAvailable: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mRootView: View = inflater.inflate(R.layout.fragment_one_time_cash, container, false)
        initOneTimeCashUI(mRootView)

        return mRootView
    }

    private fun initOneTimeCashUI(mRootView: View) {
        ButterKnife.bind(this, mRootView)
        txtHeaderLabel.setText(getString(R.string.header_issue_one_time_cash))
        imgHeaderBack.visibility = View.VISIBLE
        imgHeaderBack.setImageResource(R.drawable.back_btn)
        setupCardAutoComplete()
    }

    private fun setupCardAutoComplete() {
        getContext()?.let { context ->
            val cardAutoCompleteLabel = resources.getString(R.string.one_time_card_driver_unit_label)

            showLoader()

            // Cards are filtered by the exact string "Active" before returning to the main thread,
            // so the size checks below count active cards only.
            ElraDorApplication.from(context).tcsRestService.getCards()
                .map { response ->
                    response.data.filter { card ->
                        "Active" == card.cardStatus
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    /*
                    1. it.isEmpty() => There are no active cards
                    2. it.size == 1 => There is only one active card
                    3. it.size > 1 => There are multiple active cards
                    */
                    if (it.isEmpty()) {
                        hideLoader()
                        showAlertDialog(R.string.No_Active_Cards_Found, resources.getString(R.string.error_dialog_issue_one_time_cash_no_active_cards),
                                { dialog?.dismiss() }, true, R.drawable.erorr_ico_mp)

                        cardNumber.isFocusable = false
                        cardNumber.isEnabled = false
                        submitButton.isFocusable = false
                        submitButton.isEnabled = false
                    } else {
                        val suggestions = if (it.size == 1) {
                            val cardDto = it[0]
                            // The option text joins the last four card digits, the unit number and
                            // the driver name with " / ".
                            val cardOption = cardDto.let { "${it.last4CardNumbers} / ${it.unitNumber?.or("--")} / ${it.driverName?.or("--")}" }
                            // The single card is selected before its text is set. No
                            // afterTextChanged listener exists in this branch, so setText does not
                            // clear the selection. The loader shown earlier is hidden when
                            // onCardSelection's remaining-cash request succeeds.
                            onCardSelection(it[0])
                            cardNumber.setText(cardOption)
                            cardNumber.isFocusable = false
                            cardNumber.isEnabled = false

                            listOf(cardOption)
                        } else {
                            multipleCardsAvailable = true
                            cardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.drop_down_arrow, 0)
                            // Focusing or clicking the field opens the full drop-down, so the user
                            // can pick a card without typing.
                            cardNumber.setOnFocusChangeListener { _, _ ->
                                cardNumber.showDropDown()
                            }
                            cardNumber.setOnClickListener {
                                cardNumber.showDropDown()
                            }
                            // Entry 0 is the label, so card entries are shifted by one
                            cardNumber.setOnItemClickListener { _, _, position, _ ->
                                if (it.size > 1 && position == 0)  {
                                    onCardSelection(null)
                                    cardNumber.setText("")
                                } else {
                                    onCardSelection(it[position - 1])
                                }
                            }
                            // Any edit to the text drops the selection. A card then counts as
                            // chosen only through the item-click listener.
                            cardNumber.afterTextChanged {
                                onCardSelection(null)
                            }

                            hideLoader()

                            // The label is placed at index 0, which is why the item-click listener
                            // subtracts one from the position.
                            listOf(cardAutoCompleteLabel).plus(it.map {
                                it.let { "${it.last4CardNumbers} / ${it.unitNumber?.or("--")} / ${it.driverName?.or("--")}" }
                            })
                        }

                        val cardAutoCompleteAdapter: AutoCompleteAdapter = AutoCompleteAdapter(activity,
                                R.layout.auto_complete_list, cardAutoCompleteLabel, suggestions)
                        cardNumber.setAdapter(cardAutoCompleteAdapter)
                    }
                }, ::hideLoaderAndHandleHttpResponseError)
        }
    }

    /**
     * Passing null clears the selection and leaves the remaining-cash line hidden.
     */
    internal fun onCardSelection(nullableCard: CardDto?) {
        // INVISIBLE, not GONE, so the layout keeps its space while a new amount loads.
        oneTimeCashRemainingPhrase.visibility = View.INVISIBLE

        selectedCard = nullableCard
        nullableCard?.let { card ->
            showLoader()
            // This is set before the request, so the card number updates even if the amount
            // request fails.
            oneTimeCashRemainingCardNumber.setText("#" + card.last4CardNumbers)

            getContext()?.let { context: Context ->
                ElraDorApplication.from(context).tcsRestService.getRemainingOneTimeCashOnCard(card.id)
                        .map {
                            (it.data as OneTimeCashDto)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ whatever: OneTimeCashDto ->
                            oneTimeCashRemainingAmount.setText(CommonUtility.getUSPriceFormat(whatever.onetimeCash.toDouble()))
                            // The remaining-cash line is revealed only after the amount for the
                            // selected card arrives.
                            oneTimeCashRemainingPhrase.visibility = View.VISIBLE
                            hideLoader()
                        }, ::hideLoaderAndHandleHttpResponseError)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ElraDorApplication.analyticsManager.trackScreen(this, Screen.ONE_TIME_CASH)
        updateTab()
    }

    override fun updateTab() {
        // Sets the checks tab after 100 ms. The as? cast yields null once the fragment has left
        // its activity, so nothing happens in that case.
        Handler().postDelayed({
            (activity as? HomeActivity)?.setTabView(AppConstants.TAB_CHECKS)
        }, 100L)
    }

    @OnClick(R.id.img_header_back)
    protected fun onHeaderBackClick(view: View) {
        activity?.let {
            CommonUtility.hideSoftKeyboard(it, view)
            // This goes through the same unsaved-input check as onBackPressed rather than popping
            // directly.
            onBackPressed()
        }
    }

    @OnClick(R.id.one_time_cash_submit_btn)
    fun onSubmit(view: View) {
        activity?.let { activity ->
            resetTextViewColor()
            val missingEntries = mutableListOf<TextView>()

            if (selectedCard == null) {
                missingEntries.add(cardNumberLabel)
            }
            if (amount.text.isNullOrBlank()) {
                missingEntries.add(amountLabel)
            }

            // For example, with a card chosen and a blank amount, only amountLabel turns to the
            // error colour before the alert.
            if (missingEntries.isNotEmpty()) {
                for(textView: TextView in missingEntries) {
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.color_code_f75a53))
                }

                showAlertDialog(R.string.You_cant_leave_that_blank, resources.getString(R.string.Please_complete_all_mandatory_fields),
                        { dialog.dismiss() }, false, R.drawable.erorr_ico_mp)
            } else {
                // Commas are removed before parsing, so "1,250.50" becomes 1250.5 before US
                // formatting. trimIndent below strips the shared leading indentation of this
                // block.
                val message = """
                        Card # : ${selectedCard!!.last4CardNumbers!!}
                        Driver : ${selectedCard!!.driverName?.or("--")}
                        Unit # : ${selectedCard!!.unitNumber?.or("--")}
                        Amount : ${CommonUtility.getDoubleUSPriceFormat(amount.text.toString().replace(",", "", false).toDouble())}

                        ${getString(R.string.would_you_like_to_continue)}
                        """

                showAlertDialogWithButtonsNoImage(getString(R.string.confirmation), message.trimIndent(),
                        { view ->
                            if (view.id == R.id.btn_right) {
                                // Only the btn_right button issues the cash. Every button closes
                                // the dialog. The amount is parsed again as BigDecimal with commas
                                // removed, so "1,000" is sent as 1000.
                                setOneTimeCash(selectedCard!!.id, BigDecimal(amount.text.toString().replace(",", "", false)))
                            }
                            dialog.dismiss()
                        }, getString(R.string.btn_cancel), getString(R.string.btn_continue))
            }
        }
    }

    /**
     * The server's returned onetimeCash replaces the displayed remaining amount. The inputs are
     * cleared only when the success dialog's button is pressed.
     */
    private fun setOneTimeCash(cardId: String, amount: BigDecimal) {
        getContext()?.let { context ->
            val dto = OneTimeCashDto(amount)
            showLoader()

            ElraDorApplication.from(context)
                .tcsRestService
                .setOneTimeCashOnCard(cardId, dto)
                .map {
                    (it.data as OneTimeCashDto)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    oneTimeCashRemainingAmount.setText(CommonUtility.getUSPriceFormat(it.onetimeCash.toDouble()))
                    hideLoader()
                    showAlertDialog(getString(R.string.lbl_success), getString(R.string.issue_one_time_cash_success_msg),
                            {
                                clearInputs()
                                dialog.dismiss()
                            }, false, R.drawable.success_icon)
                }, ::hideLoaderAndHandleHttpResponseError)
        }
    }

    private fun resetTextViewColor() {
        activity?.let { activity ->
            cardNumberLabel.setTextColor(ContextCompat.getColor(activity, R.color.color_code_434748))
            amountLabel.setTextColor(ContextCompat.getColor(activity, R.color.color_code_434748))
        }
    }

    private fun clearInputs() {
        // In single-card mode the card is locked, so it stays selected and only the amount is
        // cleared.
        if (multipleCardsAvailable) {
            onCardSelection(null)
            cardNumber.setText("")
        }
        amount.setText("")
    }

    fun onBackPressed() {
        activity?.let { activity ->
            if ((multipleCardsAvailable && selectedCard != null) || !amount.text.isNullOrBlank()) {
                showAlertDialog(getString(R.string.Hold_on), getString(R.string.info_will_be_lost_msg),
                        { view ->
                            dialog.dismiss()
                            // The dialog closes on either button, but the screen is popped only
                            // for btn_right.
                            if (view.id == R.id.btn_right) {
                                activity.supportFragmentManager.popBackStack()
                            }
                        }, R.drawable.erorr_ico_mp, getString(R.string.btn_cancel), getString(R.string.btn_continue))
            } else {
                activity.supportFragmentManager.popBackStack()
            }
        }
    }
}
