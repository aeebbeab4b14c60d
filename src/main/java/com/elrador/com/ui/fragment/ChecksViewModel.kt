/*
 * Loads one page of either money codes or checks, chosen by checkType, and supplies the header and
 * empty-list string resources for that type. getData turns blank filter inputs into nulls and
 * formats the dates. It logs an analytics event carrying only the filters that were actually
 * supplied, then calls the matching service method and unwraps the response data. The request runs
 * on the io scheduler and the list is delivered on the main thread.
 */
package com.elrador.com.ui.fragment

import android.content.Context
import androidx.annotation.StringRes
import com.elrador.com.ElraDorApplication
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.common.util.TimeUtility
import com.elrador.com.model.ChecksReportDTO
import com.elrador.http.dto.ClientInfoDto.CheckTypeDto
import com.elrador.logic.AnalyticsEvent
import com.pelvenex.clientApp.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads either checks or money codes, depending on the check type, and supplies the matching
 * header and empty-list texts.
 */
class ChecksViewModel(
  context: Context,
  val checkType: CheckTypeDto // checks vs money codes
) {
  /**
   * Resolved on first access, so the application lookup through the captured constructor context
   * happens when getData first runs, not at construction.
   */
  val tcsRestService by lazy {
    ElraDorApplication.from(context).tcsRestService
  }

  /**
   * This when has no else branch, so it must list every CheckTypeDto case; a new case needs
   * branches here, in noDataMessage, getData and analyticsEvent.
   */
  @get:StringRes
  val headerText: Int = when (checkType) {
    CheckTypeDto.MONEY_CODE -> R.string.money_code
    CheckTypeDto.CHECK_OFF_CARD -> R.string.checks
  }
  // message shown when there are no results to list
  @StringRes
  val noDataMessage: Int = when (checkType) {
    CheckTypeDto.MONEY_CODE -> R.string.lbl_msg_no_money_code_to_view
    CheckTypeDto.CHECK_OFF_CARD -> R.string.lbl_msg_there_are_no_checks_to_view
  }

  fun getData(
    fromDate: String,
    toDate: String,
    card: String,
    minAmountFromFilter: String,
    maxAmountFromFilter: String,
    pageNumber: Int,
    pageSize: Int
  ): Observable<List<ChecksReportDTO>> {
    // A blank date becomes null before formatting, so a null both leaves the filter out of the
    // analytics event and is passed to the service as null.
    val formattedFromDate: String? = TimeUtility.formatDateNew(CommonUtility.blankToNull(fromDate))
    val formattedToDate: String? = TimeUtility.formatDateNew(CommonUtility.blankToNull(toDate))
    val cardNumber: String? = CommonUtility.blankToNull(card)
    val minTransactionAmount: String? = CommonUtility.blankToNull(minAmountFromFilter)
    val maxTransactionAmount: String? = CommonUtility.blankToNull(maxAmountFromFilter)
    // Filters are added in a fixed order and only when non-null; page_number is always added last
    // and pageSize is never logged. For example, fromDate "", card "1234" and page 2 give
    // [card_number=1234, page_number=2].
    val validFilters = mutableListOf<Pair<String, String>>().apply {
      formattedFromDate?.let { add("start_date" to it) }
      formattedToDate?.let { add("end_date" to it) }
      cardNumber?.let { add("card_number" to it) }
      minTransactionAmount?.let { add("min_amount" to it) }
      maxTransactionAmount?.let { add("max_amount" to it) }
      add("page_number" to pageNumber.toString())
    }

    // Logged synchronously when getData is called, before the returned Observable is subscribed.
    ElraDorApplication.analyticsManager.logEvent(analyticsEvent(), *validFilters.toTypedArray())

    val dataToUse = when (checkType) {
      CheckTypeDto.MONEY_CODE -> {
        tcsRestService.getMoneyCodes(
          ElraDorApplication.getAccountId()!!,
          formattedFromDate,
          formattedToDate,
          cardNumber,
          minTransactionAmount,
          maxTransactionAmount,
          pageNumber,
          pageSize
        )
      }
      CheckTypeDto.CHECK_OFF_CARD -> {
        tcsRestService.getChecks(
          ElraDorApplication.getAccountId()!!,
          formattedFromDate,
          formattedToDate,
          cardNumber,
          minTransactionAmount,
          maxTransactionAmount,
          pageNumber,
          pageSize
        )
      }
    }

    // Only the upstream service call is moved to io; the map runs after observeOn, so resp.data is
    // unwrapped on the main thread.
    return dataToUse.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map { resp -> resp.data }
  }

  private fun analyticsEvent(): AnalyticsEvent = when (checkType) {
    CheckTypeDto.MONEY_CODE -> AnalyticsEvent.LOAD_MONEY_CODES
    CheckTypeDto.CHECK_OFF_CARD -> AnalyticsEvent.LOAD_CHECKS
  }
}
