/*
 * Defines the fixed set of Zelle FAQ entries, each pairing a display number with string resource
 * ids for its question and answer. Entries are declared in ascending number order from 1 to 9, so
 * for every entry number equals ordinal plus one. Because number is stored explicitly rather than
 * derived, reordering or inserting entries keeps the old numbers unless they are edited by hand.
 */
package com.elrador.composables.rfp

import androidx.annotation.StringRes
import com.pelvenex.clientApp.R

internal enum class FaqQuestion(
        val number: Int,
        @StringRes val question: Int,
        @StringRes val answer: Int
) {
    WhatIsZelle(
            number = 1,
            question = R.string.what_is_zelle,
            answer = R.string.what_is_zelle_faq_answer
    ),
    WhatIsZellePoweredByBlynk(
            number = 2,
            question = R.string.what_is_zelle_powered_by_blynk,
            answer = R.string.what_is_zelle_powered_by_blynk_faq_answer
    ),
    DoIQualify(
            number = 3,
            question = R.string.do_i_qualify_for_zelle,
            answer = R.string.do_i_qualify_for_zelle_faq_answer
    ),
    /**
     * Unlike every other entry, answer references R.string.empty rather than a question-specific
     * answer resource.
     */
    HowDoISetup(
            number = 4,
            question = R.string.how_to_setup_zelle_faq_question,
            answer = R.string.empty
    ),
    WhatIsZellePmtRequest(
            number = 5,
            question = R.string.what_is_zelle_pmt_request,
            answer = R.string.what_is_zelle_pmt_request_faq_answer
    ),
    /**
     * The constant name and its resource names differ: question and answer come from the
     * what_is_zelle_token resources.
     */
    WhatIsZelleAccountIdentifier(
            number = 6,
            question = R.string.what_is_zelle_token,
            answer = R.string.what_is_zelle_token_faq_answer
    ),
    WhereDoIApproveTheRequest(
            number = 7,
            question = R.string.how_to_approve_zelle_request,
            answer = R.string.how_to_approve_zelle_request_faq_answer
    ),
    WhatDoTheStatusesMean(
            number = 8,
            question = R.string.what_do_the_statuses_mean,
            answer = R.string.what_do_the_statuses_mean_faq_answer
    ),
    AmountRequestVsPaid(
            number = 9,
            question = R.string.amount_requested_vs_amount_paid,
            answer = R.string.amount_requested_vs_amount_paid_faq_answer
    )
}
