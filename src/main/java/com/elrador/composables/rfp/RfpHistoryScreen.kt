/*
 * Shows the rfp history as two tabs with a sortable table. RfpHistoryScreen keeps the selected tab
 * index and the sort order in saveable state. On each composition it filters the rfps by the
 * selected RfpEndUserStatus, sorts them, and passes the result to RfpHistoryTable. The tab counts
 * are computed over the whole list. Header taps call back into sortBy, which writes currentSort in
 * the screen and triggers a re-sort. The tab index is read against RfpEndUserStatus.values() in
 * the screen and against the tabs list in RfpTabRow, so both rely on the same order.
 */
package com.elrador.composables.rfp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.pelvenex.clientApp.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.sp

import com.elrador.com.common.extensions.default
import com.elrador.com.common.util.CommonUtility
import com.elrador.com.common.util.TimeUtility
import com.elrador.composables.common.Dim
import com.elrador.composables.common.RfpListProvider
import com.elrador.composables.modifiers.Border
import com.elrador.composables.modifiers.border
import com.elrador.data.dto.Rfp
import com.elrador.data.dto.RfpStatus

val tabDivider: @Composable () -> Unit = {
    TabRowDefaults.Divider(
        thickness = 2.dp,
        color = colorResource(id = R.color.inactive_tab_color)
    )
}

val zelleFaqText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.zelle_faq),
        textDecoration = TextDecoration.Underline
    )
}

/**
 * The same string is used as the annotation tag and as the visible link text in LoginToMtfRow.
 */
private const val MTF_ANNOTATION_TAG = "My TCS Fuel"
private val BOTTOM_SECTION_PADDING = 10.dp
private val BOTTOM_SECTION_INTERNAL_HEIGHT = 170.dp
/**
 * 170.dp + 10.dp * 2 = 190.dp, the full height DisclaimersAndFaq takes with its vertical padding.
 */
internal val BOTTOM_SECTION_TOTAL_HEIGHT = BOTTOM_SECTION_INTERNAL_HEIGHT + BOTTOM_SECTION_PADDING * 2
private const val ROW_HEIGHT_DIM_UNITS = 9
private const val HORIZONTAL_PADDING_DIM_UNITS = 9
private const val ICON_PADDING_DIM_UNITS = 1
private val SM_FONT_SIZE = 12.sp
private val LG_FONT_SIZE = 16.sp
private val ICON_SIZE = 14.dp
private val ONE_DP = 1.dp
internal val ZERO_DP = 0.dp

/**
 * An rfp is kept only when the status parsed from its category is in the given end-user status's
 * statuses.
 */
private fun filterByEndUserStatus(
    rfps: List<Rfp>,
    endUserStatus: RfpEndUserStatus
): List<Rfp> {
    return rfps.filter {
        endUserStatus.statuses.contains(RfpStatus.valueOfCaseInsensitive(it.category))
    }
}

@Composable
fun RfpHistoryScreen(
    @PreviewParameter(RfpListProvider::class)
    rfps: List<Rfp>,
    onViewRfp: (Rfp) -> Unit = {},
    onZelleFaqClick: () -> Unit = {}
) {
    // The first tab picked is OPEN if any rfp is open and CLOSED otherwise. Because the value is
    // saved, later changes to rfps do not move the user to another tab.
    var selectedTabIndex by rememberSaveable {
        mutableStateOf(
            if (filterByEndUserStatus(rfps, RfpEndUserStatus.OPEN).isNotEmpty()) {
                RfpEndUserStatus.values().indexOf(RfpEndUserStatus.OPEN)
            } else {
                RfpEndUserStatus.values().indexOf(RfpEndUserStatus.CLOSED)
            }
        )
    }
    var currentSort by rememberSaveable { mutableStateOf(SortBy.DATE_ASC) }
    val list = filterByEndUserStatus(rfps, RfpEndUserStatus.values()[selectedTabIndex])
    val sortedRfps = when (currentSort) {
        // compareValues orders a null date before any non-null one; the DESC branch swaps the
        // arguments rather than reversing the list.
        SortBy.DATE_ASC -> list.sortedWith { rfp1, rfp2 -> compareValues(rfp1.date, rfp2.date) }
        SortBy.DATE_DESC -> list.sortedWith { rfp1, rfp2 -> compareValues(rfp2.date, rfp1.date) }
        // Amounts are compared as parsed doubles, so "9" sorts before "10", which plain string
        // order would reverse.
        SortBy.AMOUNT_ASC -> list.sortedWith { rfp1, rfp2 ->
            compareValues(rfp1.requestedAmount.toDouble(), rfp2.requestedAmount.toDouble())
        }

        SortBy.AMOUNT_DESC -> list.sortedWith { rfp1, rfp2 ->
            compareValues(rfp2.requestedAmount.toDouble(), rfp1.requestedAmount.toDouble())
        }
    }
    val tabs = rememberSaveable {
        listOf(
            RfpEndUserStatus.OPEN,
            RfpEndUserStatus.CLOSED,
        )
    }
    // Computed again whenever rfps changes, over all rfps, not per tab. An rfp whose category
    // does not parse, or whose status no tab lists (FAILED), is not counted.
    val tabCounts = remember(rfps) {
        // Each parsed status is credited to the first tab whose statuses contain it, so a status
        // listed under both tabs counts only for OPEN.
        rfps.mapNotNull { RfpStatus.valueOfCaseInsensitive(it.category) }
            .mapNotNull { status -> tabs.firstOrNull { it.statuses.contains(status) } }
            .groupingBy { it }
            .eachCount()
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Divider(
            color = Color.White,
            thickness = 1.dp,
            startIndent = 0.dp
        )
        // A tab click only stores the index; the next composition filters rfps for that tab.
        RfpTabRow(
            tabs = tabs,
            rfpCounts = tabCounts,
            selectedTabIndex = selectedTabIndex,
            onTabClick = { index -> selectedTabIndex = index }
        )
        // The sortBy callback writes currentSort here, so the table always gets a list already
        // sorted by this screen.
        RfpHistoryTable(
            rfps = sortedRfps,
            currentSort = currentSort,
            sortBy = { sortBy -> currentSort = sortBy },
            onViewRfp = onViewRfp,
            onZelleFaqClick = onZelleFaqClick
        )
    }
}

@Composable
fun RfpTabRow(
    tabs: List<RfpEndUserStatus>,
    rfpCounts: Map<RfpEndUserStatus, Int>,
    selectedTabIndex: Int,
    onTabClick: (Int) -> Unit
) {
    // The indicator reads tabPositions[selectedTabIndex], so the index must be below tabs.size.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        backgroundColor = Color.Black,
        contentColor = Color.White,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                color = colorResource(R.color.color_code_FBB800)
            )
        },
        divider = {}
    ) {
        // The selected tab is black with white text and the others grey with black text; the first
        // tab gets a ZERO_DP border stroke and every later tab ONE_DP.
        tabs.forEachIndexed { index, tab ->
            val tabBackgroundColor = if (selectedTabIndex == index) {
                Color.Black
            } else {
                colorResource(R.color.color_code_c4c4c4)
            }
            Tab(
                selected = selectedTabIndex == index,
                onClick = { onTabClick(index) },
                modifier = Modifier
                    .height(50.dp)
                    .background(tabBackgroundColor)
                    .border(
                        Border(
                            strokeWidth = if (index == 0) ZERO_DP else ONE_DP,
                            color = colorResource(R.color.inactive_tab_color)
                        )
                    ),
                text = {
                    Text(
                        text = "${tab.name} (${rfpCounts[tab] ?: 0})",
                        color = if (selectedTabIndex == index) Color.White else Color.Black
                    )
                }
            )
        }
    }
}

@Composable
fun RfpHistoryTable(
    rfps: List<Rfp>,
    currentSort: SortBy,
    sortBy: (SortBy) -> Unit,
    onViewRfp: (Rfp) -> Unit,
    onZelleFaqClick: () -> Unit,
) {
    // The last list item is a spacer of this combined height, added after the disclaimers.
    val bottomSpacerHeight = dimensionResource(R.dimen.bottom_navigation_tabs_height) +
            dimensionResource(R.dimen.header_height)
    val smallestMaxHeight = rememberSaveable { mutableStateOf(Float.MAX_VALUE) }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Remember the smallest positive height the table has been given
        if (maxHeight.value < smallestMaxHeight.value && maxHeight > ZERO_DP) {
            smallestMaxHeight.value = maxHeight.value
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                HistoryTableColumnHeaders(currentSort = currentSort, sortBy = sortBy)
            }
            item {
                // resultCount is the size of the filtered list for the current tab. The legend
                // reads rfpStatus, not the category used for filtering.
                ItemCountRow(
                    resultCount = rfps.size,
                    showExpiredOrDeniedIndicator = rfps.any { it.rfpStatus == RfpStatus.CLOSED_UNPAID }
                )
            }
            items(rfps) { rfp ->
                RfpRow(rfp = rfp, onClick = { onViewRfp(rfp) })
            }
            item {
                DisclaimersAndFaq(onZelleFaqClick = onZelleFaqClick)
            }
            item {
                Spacer(modifier = Modifier.height(bottomSpacerHeight))
            }
        }
    }
}

@Composable
fun HistoryTableColumnHeaders(currentSort: SortBy, sortBy: (SortBy) -> Unit) {
    Row(
        modifier = Modifier
            .border(bottom = Border(strokeWidth = 1.dp, color = colorResource(R.color.color_code_dfe3e5)))
            .height(Dim(ROW_HEIGHT_DIM_UNITS)).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A tap on the amount header moves from AMOUNT_DESC to AMOUNT_ASC; from any other order,
        // including the date orders, it picks AMOUNT_DESC.
        Row(
            modifier = Modifier
                .padding(start = Dim(HORIZONTAL_PADDING_DIM_UNITS))
                .clickable {
                    if (currentSort == SortBy.AMOUNT_DESC) {
                        sortBy(SortBy.AMOUNT_ASC)
                    } else {
                        sortBy(SortBy.AMOUNT_DESC)
                    }
                },
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                textAlign = TextAlign.Start,
                text = stringResource(R.string.lbl_amount),
                fontSize = LG_FONT_SIZE,
                style = TextStyle(
                    fontWeight = FontWeight.Bold
                )
            )
            // The arrow appears only while an amount order is active; it is drawn as is for
            // ascending and rotated 180 degrees for descending.
            if (currentSort in listOf(SortBy.AMOUNT_DESC, SortBy.AMOUNT_ASC)) {
                Image(
                    painter = painterResource(id = R.drawable.drop_down_arrow),
                    contentDescription = stringResource(id = R.string.order_by_amount),
                    modifier = Modifier
                        .size(ICON_SIZE)
                        .padding(start = Dim(ICON_PADDING_DIM_UNITS))
                        .rotate(if (currentSort == SortBy.AMOUNT_ASC) 0f else 180f)
                )
            }
        }
        // The date block always ends in an icon-sized slot (arrow or spacer). Its end padding is
        // therefore Dim(9) reduced by Dim(1) + ICON_SIZE, compared with the plain Dim(9) used by
        // the data rows.
        Row(
            modifier = Modifier
                .padding(end = Dim(HORIZONTAL_PADDING_DIM_UNITS) - (Dim(ICON_PADDING_DIM_UNITS) + ICON_SIZE))
                .clickable {
                    // Same toggle as for amount: DATE_DESC goes to DATE_ASC, and every other order
                    // goes to DATE_DESC.
                    if (currentSort == SortBy.DATE_DESC) {
                        sortBy(SortBy.DATE_ASC)
                    } else {
                        sortBy(SortBy.DATE_DESC)
                    }
                },
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.rfp_date_submitted),
                fontSize = LG_FONT_SIZE,
                style = TextStyle(
                    fontWeight = FontWeight.Bold
                )
            )
            if (currentSort in listOf(SortBy.DATE_DESC, SortBy.DATE_ASC)) {
                Image(
                    painter = painterResource(id = R.drawable.drop_down_arrow),
                    contentDescription = stringResource(id = R.string.order_by_date),
                    modifier = Modifier
                        .size(ICON_SIZE)
                        .padding(start = Dim(ICON_PADDING_DIM_UNITS))
                        .rotate(if (currentSort == SortBy.DATE_ASC) 0f else 180f)
                )
            } else {
                // Takes the arrow's place when a non-date order is active, so the date label does
                // not shift when the sort changes.
                Spacer(modifier = Modifier
                    .size(ICON_SIZE)
                    .padding(start = Dim(ICON_PADDING_DIM_UNITS)))
            }
        }
    }
}

@Composable
fun RfpRow(rfp: Rfp, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .border(bottom = Border(strokeWidth = 1.dp, color = colorResource(R.color.color_code_dfe3e5)))
            .height(Dim(ROW_HEIGHT_DIM_UNITS))
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "$" + CommonUtility.getDoubleUSPriceFormat(rfp.requestedAmount.toDouble()),
                modifier = Modifier.padding(start = Dim(HORIZONTAL_PADDING_DIM_UNITS)),
                textAlign = TextAlign.Start
            )
            // The red asterisk marks CLOSED_UNPAID rows and matches the expired-or-declined legend
            // in ItemCountRow.
            if (rfp.rfpStatus == RfpStatus.CLOSED_UNPAID) {
                Text(
                    text = "*",
                    color = colorResource(R.color.color_code_e72c2c)
                )
            }
        }
        Text(
            text = TimeUtility.formatDate(rfp.date, "M/d/yy").default(""),
            modifier = Modifier.padding(end = Dim(HORIZONTAL_PADDING_DIM_UNITS)),
            textAlign = TextAlign.End
        )
    }
}

@Composable
fun ItemCountRow(resultCount: Int, showExpiredOrDeniedIndicator: Boolean) {
    Row(
        modifier = Modifier
            .height(Dim(ROW_HEIGHT_DIM_UNITS))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is composed as an empty string when there is no legend, so SpaceBetween still
        // keeps the count text on the right.
        val expiredOrDeniedLabel =
            if (showExpiredOrDeniedIndicator) stringResource(R.string.expired_or_declined) else ""
        Text(
            text = expiredOrDeniedLabel,
            modifier = Modifier.padding(start = Dim(HORIZONTAL_PADDING_DIM_UNITS)),
            color = colorResource(R.color.color_code_e72c2c),
            fontSize = SM_FONT_SIZE
        )
        Text(
            text = stringResource(R.string.results_with_count, resultCount),
            modifier = Modifier.padding(end = Dim(HORIZONTAL_PADDING_DIM_UNITS)),
            color = colorResource(R.color.color_code_c4c4c4),
            fontSize = SM_FONT_SIZE
        )
    }
}

@Composable
fun DisclaimersAndFaq(onZelleFaqClick: () -> Unit) {
    // A fixed 170.dp height with Arrangement.Bottom pushes the content to the bottom of the
    // section; with the padding it totals BOTTOM_SECTION_TOTAL_HEIGHT.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = BOTTOM_SECTION_PADDING)
            .height(BOTTOM_SECTION_INTERNAL_HEIGHT),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier,
            text = stringResource(R.string.last_30_days_of_rfps),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        LoginToMtfRow()
        Spacer(modifier = Modifier.height(Dim(ROW_HEIGHT_DIM_UNITS)))
        TextButton(
            onClick = onZelleFaqClick,
            colors = ButtonDefaults.textButtonColors(
                contentColor = colorResource(R.color.hyperlink)
            ),
            content = { Text(text = "Zelle FAQ") }
        )
    }
}

@Composable
fun LoginToMtfRow() {
    val uriHandler = LocalUriHandler.current
    val blueColor = colorResource(R.color.hyperlink)
    // remember has no key, so the string and the blueColor it captures are built once and kept for
    // as long as this row stays in composition.
    val annotatedString = remember {
        buildAnnotatedString {
            append("Please log into ")
            // The annotation covers only the text appended between push and pop, so only the link
            // words carry the URL.
            pushStringAnnotation(
                tag = MTF_ANNOTATION_TAG,
                annotation = "https://portal.example"
            )
            withStyle(
                style = SpanStyle(
                    color = blueColor
                )
            ) {
                append(MTF_ANNOTATION_TAG)
            }
            pop()
            append(" to see additional payment history.")
        }
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.padding(top = Dim(1))
    ) {
        // The weights 0.25, 0.5 and 0.25 give the text the middle half of the row width.
        Spacer(
            modifier = Modifier.weight(0.25f)
        )
        ClickableText(
            text = annotatedString,
            modifier = Modifier.weight(0.5f),
            style = TextStyle(
                fontSize = SM_FONT_SIZE,
                textAlign = TextAlign.Center
            ),
            onClick = { offset ->
                annotatedString.getStringAnnotations(
                    tag = MTF_ANNOTATION_TAG,
                    start = offset,
                    end = offset
                )
                    .firstOrNull()?.let { annotation ->
                        uriHandler.openUri(annotation.item)
                    }
            }
        )
        Spacer(
            modifier = Modifier.weight(0.25f)
        )
    }
}
