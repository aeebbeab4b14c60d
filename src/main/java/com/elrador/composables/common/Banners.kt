/*
 * Draws a full-width notice row with an icon and text, and lets a dismissible one be swiped left
 * to show a red trash-can strip and then slid off screen. The horizontal position lives in one
 * remembered Animatable, dragOffsetX, at 0 when resting and negative when moved left. Drags, taps
 * on the arrow and taps on the trash strip all move this value through coroutines. Each
 * recomposition compares it with the banner width and the trash-can window. From that it sends
 * Dismissed, or handles the state's animatedReset request. The public overload gets its state and
 * event handler from BaseComposeScreen for a BannerViewModel.
 */
package com.elrador.composables.common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.consumeAllChanges
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import com.google.android.material.composethemeadapter.MdcTheme
import com.elrador.com.ui.viewmodels.BannerContract
import com.elrador.com.ui.viewmodels.BannerViewModel
import com.elrador.util.BaseComposeScreen
import com.pelvenex.clientApp.R

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * The state comes from BannerProvider in previews, and the event handler defaults to a no-op
 * there.
 */
@Composable
internal fun TcsBanner(@PreviewParameter(BannerProvider::class) state: BannerContract.State,
                      eventHandler: (BannerContract.Event) -> Unit = {}) {
    // Any state other than Default draws nothing.
    if (state is BannerContract.State.Default) {
        // Gesture and click callbacks are not suspend functions, so Animatable calls are launched
        // in this composition-scoped scope.
        val coroutineScope = rememberCoroutineScope()
        val verticalPadding = Dim(2)
        val trashCanRowWidth = 36.dp
        val trashCanRowPadding = Dim(2)
        // W, the trash-can width in pixels: the icon width plus padding on both sides, so the
        // strip is exactly wide enough for the icon at offset -W.
        val trashCanRowWidthPx =
            with(LocalDensity.current) { trashCanRowWidth.toPx() + (2 * trashCanRowPadding).toPx() }
        // Remembered so the offset survives recomposition; 0 is the resting position.
        val dragOffsetX = remember { Animatable(0f) }
        // The strip is as wide as the leftward offset: an offset of -80 px gives 80 px converted
        // to dp, and any offset of 0 or more gives width 0.
        val trashCanBoxWidth = with(LocalDensity.current) { abs(min(dragOffsetX.value, 0f)).toDp() }
        // With W = 100 the pair is (-50, -150): first is the start of the snap window and second
        // is its far end.
        val trashCanSnapWindow: Pair<Double, Double> = -0.5 * trashCanRowWidthPx to -1.5 * trashCanRowWidthPx

        MdcTheme {
            BoxWithConstraints(modifier = Modifier
                .padding(if (state.dismissible) 0.dp else Dim(4))
                .fillMaxWidth()
            ) {
                // min picks second, so with W = 100 this is true only below -150, where the banner
                // is on its way off screen.
                val hasExceededTrashCanWindow = dragOffsetX.value < kotlin.math.min(trashCanSnapWindow.first, trashCanSnapWindow.second)
                // Full available width in pixels; an offset of minus this value means the banner
                // has left the view.
                val maxWidthPx = with(LocalDensity.current) { maxWidth.toPx() }

                // This check runs whenever this block recomposes, which follows changes to
                // dragOffsetX because its value is read here.
                if (dragOffsetX.value <= -maxWidthPx) {
                    eventHandler(BannerContract.Event.Dismissed)
                } else if (state.animatedReset && !hasExceededTrashCanWindow) {
                    // A reset does not interrupt a running animation; the state is told it was
                    // ignored.
                    if (dragOffsetX.isRunning) {
                        eventHandler(BannerContract.Event.AnimatedResetIgnored)
                    } else {
                        coroutineScope.launch {
                            // Slides back to rest; the event below is sent at once in the same
                            // pass, not when the animation ends.
                            dragOffsetX.animateTo(0f)
                        }
                        eventHandler(BannerContract.Event.AnimatedResetLaunched)
                    }
                }

                // Minimum intrinsic height lets the trash strip's fillMaxHeight match the banner
                // row's height.
                Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                    // The offset lambda reads dragOffsetX when placing the row, rounded to whole
                    // pixels.
                    val modifierForRow = Modifier
                        .background(colorResource(state.color))
                        .padding(horizontal = Dim(2), vertical = verticalPadding)
                        .width(this@BoxWithConstraints.maxWidth)
                        .defaultMinSize(minHeight = trashCanRowWidth)
                        .offset { IntOffset(dragOffsetX.value.roundToInt(), 0) }

                    // only dismissible banners can be dragged
                    val modifierForRowIfRemovable: Modifier =
                        if (state.dismissible) modifierForRow.pointerInput(Unit) {
                            // onDragEnd tests targetValue, which after snapTo equals the current
                            // value and during an animation is its destination. With W = 100, a
                            // release at -70 animates to -100, and one at -30 returns to 0.
                            // Exactly -50 falls in the first range, because the branches are
                            // tested in order. A banner flying off has a target of -maxWidth,
                            // which matches neither range, so it keeps going.
                            detectDragGestures(
                                onDragEnd = {
                                    when (dragOffsetX.targetValue) {
                                        in trashCanSnapWindow.second..trashCanSnapWindow.first -> {
                                            // target is in trash can window, finish animation into trash can
                                            coroutineScope.launch {
                                                // At -W the trash strip is fully shown.
                                                dragOffsetX.animateTo(targetValue = -trashCanRowWidthPx)
                                            }
                                        }
                                        in trashCanSnapWindow.first..0.0 -> {
                                            // target hasn't reached the trash can window, move the item back
                                            coroutineScope.launch {
                                                dragOffsetX.animateTo(targetValue = 0f)
                                            }
                                        }
                                        else -> {}
                                    }
                                },
                                onDrag = { change, dragAmount ->
                                    change.consumeAllChanges()

                                    val originalX = dragOffsetX.value
                                    val newValue = originalX + dragAmount.x
                                    when {
                                        // Dragging right is clamped at the resting position.
                                        newValue > 0f -> {
                                            // don't drag card to the right of its resting position
                                            coroutineScope.launch {
                                                dragOffsetX.snapTo(targetValue = 0f)
                                            }
                                        }
                                        // With W = 100, any drag below -150 throws the banner off
                                        // screen instead of following the finger.
                                        newValue < trashCanSnapWindow.second -> {
                                            // dragging past maximum -> move out of view
                                            coroutineScope.launch {
                                                dragOffsetX.animateTo(targetValue = -maxWidthPx)
                                            }
                                        }
                                        else -> {
                                            coroutineScope.launch {
                                                // Inside the allowed span the banner follows the
                                                // finger exactly.
                                                dragOffsetX.snapTo(targetValue = newValue)
                                            }
                                        }
                                    }
                                }
                            )
                        }
                        else modifierForRow

                    Row(
                        modifier = modifierForRowIfRemovable,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The banner text doubles as the icon's content description; with no
                        // iconTint the drawable keeps its own colors.
                        Image(
                            painterResource(state.icon),
                            state.text,
                            modifier = Modifier.width(trashCanRowWidth),
                            colorFilter = state.iconTint?.let { ColorFilter.tint(colorResource(it)) }
                        )
                        // Weight 1 takes all width left over, pushing the arrow to the end of the
                        // row.
                        Text(
                            state.text,
                            modifier = Modifier
                                .padding(start = Dim(4))
                                .weight(1f),
                            fontSize = 14.sp
                        )
                        if (state.dismissible) {
                            // Tapping the arrow opens the trash can. The guard stops a tap from
                            // pulling back a banner already at or beyond -W, such as one sliding
                            // off at -160.
                            Image(
                                painterResource(R.drawable.ic_double_left_arrow),
                                stringResource(R.string.swipe_to_dismiss),
                                modifier = Modifier
                                    .padding(horizontal = Dim(2))
                                    .clickable {
                                        // shift the banner to the left
                                        if (dragOffsetX.value > -trashCanRowWidthPx) {
                                            coroutineScope.launch {
                                                dragOffsetX.animateTo(targetValue = -trashCanRowWidthPx)
                                            }
                                        }
                                    },
                                colorFilter = ColorFilter.tint(Color.Black.copy(alpha = 0.6f)),
                            )
                        }
                    }

                    // Pinned to the right edge under the banner, this strip grows as the banner
                    // moves left. Tapping it slides the banner to -maxWidth, which then triggers
                    // Dismissed.
                    Row(
                        modifier = Modifier
                            .background(Color.Red)
                            .width(trashCanBoxWidth)
                            .fillMaxHeight()
                            .align(Alignment.CenterEnd)
                            .clickable {
                                coroutineScope.launch {
                                    dragOffsetX.animateTo(targetValue = -maxWidthPx)
                                }
                            },
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is hidden once the offset passes the far end of the window, so
                        // it disappears as the banner leaves.
                        if (!hasExceededTrashCanWindow) {
                            Image(
                                painterResource(R.drawable.ic_baseline_delete_forever_24),
                                stringResource(R.string.dismiss),
                                modifier = Modifier
                                    .padding(horizontal = trashCanRowPadding)
                                    .width(trashCanRowWidth),
                            )
                        }
                    }
                }

            }
        }
    }
}

/**
 * Renders the state supplied through BaseComposeScreen. Banner events go to the view model's
 * handler.
 */
@Composable
fun TcsBanner(viewModel: BannerViewModel) {
    // state.data is the banner's contract state; events go straight to the handler
    // BaseComposeScreen supplies.
    BaseComposeScreen(viewModel) { state, eventHandler ->
        TcsBanner(state = state.data, eventHandler = eventHandler)
    }
}
