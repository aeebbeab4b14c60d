/*
 * Defines the events a banner sends and the two states it can show: Hidden, or Default with icon,
 * text, colour resources and two flags.
 */
package com.elrador.com.ui.viewmodels

import androidx.annotation.ColorRes
import com.elrador.util.UiEvent

interface BannerContract {
    sealed class Event : UiEvent {
        object Refresh: Event()
        object Dismissed: Event()
        object Clicked: Event()
        object ScreenClick: Event()
        object AnimatedResetLaunched: Event()
        object AnimatedResetIgnored: Event()
    }
    sealed class State {
        /**
         * iconTint may be null and defaults to null, while color is required.
         */
        data class Default(val icon: Int,
                           @ColorRes val iconTint: Int? = null,
                           val text: String,
                           @ColorRes val color: Int,
                           val animatedReset: Boolean,
                           val dismissible: Boolean) : State() // where animatedReset true triggers animation restart
        object Hidden: State()
    }
}
