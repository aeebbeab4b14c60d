/*
 * Renders a table of RFPs: a black title bar with a forward icon, a gray header row, one clickable
 * row per Rfp, and a view-all button beneath. RfpTableComponent composes the other pieces in that
 * order and passes its callbacks down. Tapping the icon or the button calls onViewAll, while
 * tapping a row calls onViewRfp with that row's Rfp. The header and data rows split their width by
 * the same 0.3, 0.3 and 0.4 weights, which keeps the status, amount and date columns lined up.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elrador.com.common.extensions.default
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.common.util.TimeUtility
import com.elrador.composables.common.CategoryProvider
import com.elrador.composables.common.Dim
import com.elrador.composables.common.RfpListProvider
import com.elrador.composables.common.RfpProvider
import com.elrador.composables.modifiers.Border
import com.elrador.composables.modifiers.border
import com.elrador.data.dto.Rfp
import com.elrador.data.dto.RfpStatus
import com.pelvenex.clientApp.R

/**
 * Inset at both outer edges of the title, header and data rows, passed through Dim like the other
 * sizes here.
 */
private const val HORIZONTAL_PADDING = 4

/**
 * Shared height of the title, header and data rows, so all rows in the table are the same height.
 */
private const val ROW_HEIGHT = 9

/**
 * Width of the forward icon in the title bar; the title also reserves an empty spacer of this size
 * on its left.
 */
private const val ICON_SIZE = 4


/**
 * Parameters marked PreviewParameter take sample data from the named providers in previews;
 * otherwise the caller supplies them. An empty list leaves only the title and header rows above
 * the button.
 */
@Composable
fun RfpTableComponent(
    @PreviewParameter(RfpListProvider::class) rfps: List<Rfp>,
    onViewAll: () -> Unit = {},
    onViewRfp: (Rfp) -> Unit = {},
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Column(
            modifier = Modifier.padding(top = 1.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // onViewAll is also handed to the title bar, so its icon and the button below trigger
            // the same action.
            RfpTableTitleComponent(title = R.string.recent_rfps, onViewAll)
            RfpTableHeaderRowComponent()
            // Rows appear in list order, and each one receives onViewRfp unchanged.
            rfps.forEach { RfpTableRowComponent(rfp = it, onViewRfp) }
        }
        Spacer(modifier = Modifier.size(Dim(8)))
        Button(onClick = onViewAll) {
            Text(stringResource(id = R.string.view_all))
        }
        Spacer(modifier = Modifier.size(Dim(8)))

    }

}

/**
 * title is a string resource id resolved with stringResource, not literal text.
 */
@Composable
fun RfpTableTitleComponent(
    title: Int,
    onViewAll: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .height(Dim(ROW_HEIGHT))
            .fillMaxWidth()
            .background(colorResource(id = R.color.color_code_black)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // These two spacers mirror the icon and padding on the right, so the weighted title text
        // between them is centered on the whole bar rather than pushed left by the icon.
        Spacer(modifier = Modifier.size(Dim(HORIZONTAL_PADDING)))
        Spacer(modifier = Modifier.size(Dim(ICON_SIZE)))
        Text(
            stringResource(id = title),
            modifier = Modifier.weight(1F),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )
        // Only the icon is clickable, not the whole bar.
        Image(
            painter = painterResource(id = R.drawable.next_ico),
            contentDescription = stringResource(id = R.string.recent_zelle_payments),
            modifier = Modifier
                .size(Dim(ICON_SIZE))
                .clickable { onViewAll() }
        )
        Spacer(modifier = Modifier.size(Dim(HORIZONTAL_PADDING)))
    }
}

/**
 * Labels the three columns; its weights and start/end padding mirror RfpTableRowComponent so each
 * label sits above its values.
 */
@Composable
fun RfpTableHeaderRowComponent() {
    Row(
        modifier = Modifier
            .height(Dim(ROW_HEIGHT))
            .background(colorResource(id = R.color.color_code_626465)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            stringResource(id = R.string.rfp_status), modifier = Modifier
                .weight(0.3F)
                .padding(start = Dim(HORIZONTAL_PADDING)),
            color = Color.White,
            textAlign = TextAlign.Start,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )
        Text(
            stringResource(id = R.string.lbl_amount), modifier = Modifier
                .weight(0.3F),
            color = Color.White,
            textAlign = TextAlign.Start,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )
        Text(
            stringResource(id = R.string.rfp_date_submitted), modifier = Modifier
                .weight(0.4F)
                .padding(end = Dim(HORIZONTAL_PADDING)),
            color = Color.White,
            textAlign = TextAlign.End,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * The whole row is clickable and hands back the same Rfp it displays; the bottom border draws a
 * separator between consecutive rows.
 */
@Composable
fun RfpTableRowComponent(
    @PreviewParameter(RfpProvider::class) rfp: Rfp,
    onClick: (Rfp) -> Unit = {}
) {
    Row(
        modifier = Modifier
            // Divider line along the bottom edge of the row
            .border(bottom = Border(1.dp, colorResource(id = (R.color.color_code_dfe3e5))))
            .height(Dim(ROW_HEIGHT))
            .clickable { onClick(rfp) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The column fills the row height so the status badge is centered vertically inside its
        // 0.3 slice.
        Column(
            modifier = Modifier
                .weight(0.3F)
                .fillMaxHeight()
                .padding(start = Dim(HORIZONTAL_PADDING)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            RfpCategoryComponent(category = rfp.category)
        }
        // The amount is converted to Double before formatting, and the dollar sign is prefixed
        // here rather than by the formatter.
        Text(
            "$" + CommonUtility.getDoubleUSPriceFormat(
                rfp.requestedAmount.toDouble()
            ), modifier = Modifier.weight(0.3F),
            textAlign = TextAlign.Start,
            style = TextStyle(fontWeight = FontWeight.Bold)
        )
        // The pattern M/d/yy gives month and day without leading zeros and a two-digit year; the
        // result passes through default("") before being placed in the string.
        Text(
            "${
                TimeUtility.formatDate(
                    rfp.date,
                    "M/d/yy"
                ).default("")
            }",
            modifier = Modifier
                .weight(0.4F)
                .padding(end = Dim(HORIZONTAL_PADDING)),
            textAlign = TextAlign.End,
            style = TextStyle(
                color = colorResource(id = R.color.color_code_626465),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Maps a category string, which may be null, to a colored status badge.
 */
@Composable
fun RfpCategoryComponent(
    @PreviewParameter(CategoryProvider::class) category: String?
) {
    // The text is looked up through RfpStatus, case-insensitively, instead of being compared
    // directly.
    val categoryName = RfpStatus.valueOfCaseInsensitive(category)
    // Any status not listed, including whatever the lookup gives for null or unrecognized text,
    // falls to the unknown label with the rfp_other color.
    val (title, color: Int) = when (categoryName) {
        RfpStatus.FAILED -> R.string.rfp_failed to R.color.rfp_failed
        RfpStatus.OPEN -> R.string.rfp_open to R.color.rfp_open
        // Both closed states share one label and color, so paid and unpaid closed RFPs look the
        // same in the table.
        RfpStatus.CLOSED_UNPAID -> R.string.rfp_closed_non_specific to R.color.rfp_closed
        RfpStatus.CLOSED_PAID -> R.string.rfp_closed_non_specific to R.color.rfp_closed
        else -> R.string.unknown to R.color.rfp_other
    }

    Surface(
        shape = RoundedCornerShape(Dim(1)),
        color = colorResource(id = color),
        elevation = 2.dp
    ) {
        // White text is chosen only when the failed color was picked, by comparing resource ids;
        // every other badge uses black text.
        Text(
            text = stringResource(id = title),
            modifier = Modifier.padding(
                horizontal = 10.dp,
                vertical = 3.dp
            ),
            style = TextStyle(fontSize = 12.sp, textAlign = TextAlign.Center),
            color = if (color == R.color.rfp_failed) Color.White else Color.Black
        )

    }
}
