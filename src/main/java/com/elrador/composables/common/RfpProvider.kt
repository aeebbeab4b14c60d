/*
 * Supplies five single Rfp preview samples, one preview each, covering OPEN, FAILED, CLOSED_PAID
 * and CLOSED_UNPAID statuses.
 */
package com.elrador.composables.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.elrador.data.dto.Rfp
import java.util.Date

class RfpProvider : PreviewParameterProvider<Rfp> {
  /**
   * Id 141831 appears twice, as OPEN and as FAILED, and 152457 appears as CLOSED_PAID and
   * CLOSED_UNPAID, so each pair shows one request in two states.
   */
  override val values = sequenceOf(
    Rfp(152457L, Date(), "1", "1", "Request to pay is completed.", "Please either accept or reject this request.", "CLOSED_PAID", "TCS"),
    Rfp(152444L, Date(), "1", "0", "Request to pay initiated to Zelle network.", "Confirmation Number: 408704", "OPEN", "TCS"),
    Rfp(141831L, Date(), "100", "0", "Request to pay initiated to Zelle network.","testing", "OPEN", "TCS"),
    Rfp(141831L, Date(), "100", "0", "Request to pay initiated to Zelle network.","testing", "FAILED", "TCS"),
    Rfp(152457L, Date(), "1", "1", "Request to pay is completed.", "Please either accept or reject this request.", "CLOSED_UNPAID", "TCS")
  )
}
