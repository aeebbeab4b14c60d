/*
 * Shows a read-only detail view of one Rfp: status, submission date, requested amount, paid
 * amount, memo and an optional system message. The status is parsed from the category and mapped
 * to a string and colour resource pair. The same colour is reused for the system message. A local
 * showInfoDialog flag, toggled by the info icon and by the dialog's dismiss, controls
 * PaidAmountDialog. The Int.Dim extension here converts the Dim-unit padding constants and is
 * shared with other files in the package.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvenex.clientApp.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.elrador.com.common.extensions.default
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.common.util.TimeUtility
import com.elrador.composables.common.RfpProvider
import com.elrador.composables.common.Dim
import com.elrador.data.dto.Rfp
import com.elrador.data.dto.RfpStatus

val okayButtonText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.okay).uppercase())
}

/**
 * Padding values are in Dim units and are converted with Int.Dim, so 4 means Dim(4), not 4.dp.
 */
private const val HORIZONTAL_PADDING = 4
private const val VERTICAL_PADDING = 4

/**
 * Receiver form of [Dim], so 4.Dim() is Dim(4); also used by RfpSetupForm.
 */
@Composable
internal fun Int.Dim(): Dp = Dim(this)

@Composable
fun RfpDetailsScreen(@PreviewParameter(RfpProvider::class) rfp: Rfp) {
    // Held with remember rather than rememberSaveable, so it starts again at false whenever this
    // composition is recreated.
    var showInfoDialog by remember { mutableStateOf(false) }
    // The when below matches four statuses; any other result lands in else and shows the unknown
    // string.
    val status = RfpStatus.valueOfCaseInsensitive(rfp.category)
    // The first value of each pair is a string resource and the second a colour resource; only
    // FAILED gets its own colour, every other case uses color_code_626465.
    val (categoryText, categoryColor) = when (status) {
        RfpStatus.FAILED -> Pair(R.string.rfp_failed, R.color.rfp_failed)
        RfpStatus.OPEN -> Pair(R.string.rfp_open, R.color.color_code_626465)
        RfpStatus.CLOSED_UNPAID -> Pair(R.string.rfp_closed_and_unpaid, R.color.color_code_626465)
        RfpStatus.CLOSED_PAID -> Pair(R.string.rfp_closed_and_paid, R.color.color_code_626465)
        else -> {
            Pair(R.string.unknown, R.color.color_code_626465)
        }
    }
    // A null or blank paidAmount counts as 0.0; otherwise isNullOrBlank was false, so the !! below
    // cannot meet null.
    val paidAmount = if (rfp.paidAmount.isNullOrBlank()) {
        0.0
    } else rfp.paidAmount!!.toDouble()

    // Zero is written literally as "$0". Any other amount goes through getDoubleUSPriceFormat with
    // a "$" in front.
    val dollars = if (paidAmount == 0.0) {
        "$0"
    } else {
        "$${CommonUtility.getDoubleUSPriceFormat(paidAmount)}"
    }
    Column(modifier= Modifier
        .fillMaxHeight()
        .verticalScroll(rememberScrollState())
    ) {
        // Each detail row uses the same padding, with SpaceBetween pushing the bold label to the
        // left and the value to the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HORIZONTAL_PADDING.Dim(),
                    vertical = VERTICAL_PADDING.Dim()
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
                Text(
                    stringResource(R.string.rfp_status),
                    modifier = Modifier.padding(end = HORIZONTAL_PADDING.Dim()),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    stringResource(id = categoryText),
                    color = colorResource(id = categoryColor)
                )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HORIZONTAL_PADDING.Dim(),
                    vertical = VERTICAL_PADDING.Dim()
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                stringResource(R.string.rfp_date_submitted),
                fontWeight = FontWeight.Bold
            )
            // When formatDate yields nothing, default("") leaves the value blank instead of
            // failing.
            Text(
                TimeUtility.formatDate(rfp.date, "M/d/yy").default(""),
                color = colorResource(id = R.color.color_code_626465)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HORIZONTAL_PADDING.Dim(),
                    vertical = VERTICAL_PADDING.Dim()
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                stringResource(R.string.requested_amount),
                fontWeight = FontWeight.Bold
            )
            // requestedAmount is a string that is parsed to Double on every composition before it
            // is formatted.
            Text(
                "$${CommonUtility.getDoubleUSPriceFormat(rfp.requestedAmount.toDouble())}",
                color = colorResource(id = R.color.color_code_626465)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HORIZONTAL_PADDING.Dim(),
                    vertical = VERTICAL_PADDING.Dim()
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    stringResource(R.string.paid_amount),
                    fontWeight = FontWeight.Bold
                )
                Image(
                    painterResource(R.drawable.info_icon),
                    contentDescription = stringResource(R.string.more_info),
                    modifier = Modifier
                        .size(5.Dim())
                        .padding(start = 1.Dim())
                        .clickable {
                            // A tap flips the flag; the dialog is only reachable while it is
                            // false, so in practice a tap opens it.
                            showInfoDialog = !showInfoDialog
                        }
                )
            }
            Text(
                dollars,
                color = colorResource(id = R.color.color_code_626465)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = HORIZONTAL_PADDING.Dim(),
                    vertical = VERTICAL_PADDING.Dim()
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column {
                // The bottom gap is Dim(4) / 2, half of the padding used around the rows.
                Text(
                    stringResource(R.string.memo),
                    modifier = Modifier.padding(bottom = HORIZONTAL_PADDING.Dim() / 2),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    rfp.memo.default(""),
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.color_code_626465)
                )
            }
        }
        // The system message row exists only when rfp.status has text; the !! further down relies
        // on this check.
        if(!rfp.status.isNullOrBlank()){
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = HORIZONTAL_PADDING.Dim(),
                        vertical = VERTICAL_PADDING.Dim()
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        stringResource(R.string.system_message),
                        modifier = Modifier.padding(bottom = HORIZONTAL_PADDING.Dim() / 2),
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        rfp.status!!,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = categoryColor)
                    )
                }
            }
        }
    }
    // The dialog is composed after the Column, outside the scrolling content; its dismiss flips
    // the flag back to false.
    if(showInfoDialog){
        PaidAmountDialog (
            onDismiss = { showInfoDialog = !showInfoDialog }
        )
    }
}
/**
 * Explains the paid amount. The OK button and any outside dismissal both call the same onDismiss.
 */
@Composable
fun PaidAmountDialog(onDismiss: () -> Unit = {}){
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(1.dp), elevation = 2.Dim()) {
            Column() {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 4.Dim(), vertical = 4.Dim())
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.info_icon),
                        contentDescription = stringResource(id = R.string.more_info),
                        modifier = Modifier.size(6.Dim())
                    )
                    Text(stringResource(id = R.string.paid_amount),modifier = Modifier.padding(2.Dim()),
                        fontSize = 20.sp, fontWeight = FontWeight.Bold)
                }
                Text(stringResource(id = R.string.paid_amount_explanation), modifier = Modifier.padding(horizontal = 4.Dim()))
                // VERTICAL_PADDING.Dim() * 2 is Dim(4) * 2, a gap twice the row padding before the
                // divider.
                Spacer(Modifier.height(VERTICAL_PADDING.Dim()*2))
                Divider(
                    color = colorResource(id = R.color.divider_color),
                    thickness = 1.dp
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = HORIZONTAL_PADDING.Dim(),
                            vertical = VERTICAL_PADDING.Dim()
                        ),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    TextButton(onClick = onDismiss) { Text(stringResource(R.string.ok))}
                }
            }
        }
    }
}
