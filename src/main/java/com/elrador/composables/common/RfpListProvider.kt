/*
 * Supplies one Compose preview sample: a list of five Rfp entries that mixes CLOSED_PAID, OPEN and
 * FAILED statuses.
 */
package com.elrador.composables.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.elrador.data.dto.Rfp
import java.util.Date

class RfpListProvider : PreviewParameterProvider<List<Rfp>> {
  /**
   * Each Date() is evaluated when the provider is constructed, so all entries carry nearly the
   * same time; three OPEN rows repeat the same text under different ids.
   */
  override val values = sequenceOf(listOf<Rfp>(
    Rfp(152457L, Date(), "1", "1", "Request to pay is completed.", "Please either accept or reject this request.", "CLOSED_PAID", "TCS"),
    Rfp(152444L, Date(), "1", "0", "Request to pay initiated to Zelle network.", "Confirmation Number: 408704", "OPEN", "TCS"),
    Rfp(1524434L, Date(), "1", "0", "Request to pay initiated to Zelle network.","Confirmation Number: 408704", "OPEN", "TCS"),
    Rfp(15245674L, Date(), "1", "0", "Request to pay initiated to Zelle network.", "Confirmation Number: 408704", "OPEN", "TCS"),
    Rfp(141831L, Date(), "100", "0", "Request to pay initiated to Zelle network.","testing", "FAILED", "TCS")
  ))
}
