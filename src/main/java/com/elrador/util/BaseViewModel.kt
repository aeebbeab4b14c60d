package com.elrador.util

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.elrador.com.ElraDorApplication
import com.elrador.com.data.preferences.ElraDorPreferences
import com.elrador.http.TcsRestService
import com.elrador.logic.PermissionService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Base view model that handles state and events. Takes a [State] type argument
 * which defines the state the view model represents.
 */
@Suppress("TooGenericExceptionCaught")
abstract class BaseViewModel<State : Any, Event : UiEvent, Effect : UiEffect>(
    val initialState: UiState<State> = UiState.Loading,
    application: Application,
): AndroidViewModel(application) {
    /*
     * State of the UI
     */
    private val _uiState: MutableStateFlow<UiState<State>> by lazy {
        // The uiState initializer below reads this during construction, so the flow exists holding
        // initialState as soon as the view model is built.
        MutableStateFlow(
            initialState
        )
    }
    val uiState = _uiState.asStateFlow()
    val currentState: UiState<State>
        get() = uiState.value

    /**
     * Used to update the UI state.
     * @param updateFunc a function that takes the previous state and returns
     * the new state.
     */
    fun updateUiState(updateFunc: (UiState<State>) -> UiState<State>) {
        // update retries the function if another thread changed the state in between, so
        // updateFunc may run more than once and should have no side effects.
        _uiState.update { oldState ->
            updateFunc(oldState)
        }
    }

    /**
     * Used to update the UI state if it is a [UiState.Success].
     * @param update a function that takes the previous success data (null while loading) and
     * returns the new data.
     */
    protected fun updateUiSuccessState(update: (State?) -> State) {
        // The result is always a Success, whatever the current state's type.
        _uiState.update {
            UiState.Success(data = update(currentState.getSuccessData()))
        }
    }


    /*
     * Side effects
     */

    private val uiEffectChannel = Channel<Effect>()

    /**
     * receiveAsFlow hands each effect to only one collector. Because the channel has no buffer,
     * each send waits until the UI collects it.
     */
    val uiEffectFlow = uiEffectChannel.receiveAsFlow()

    /**
     * Sends a side effect for the UI. Effects are reported in a very similar
     * fashion as the [uiState]. However, effects are supposed to be processed
     * only once when the user interface is active, while the state is meant to
     * be re-used multiple times. Examples include navigation events and
     * always-visible snack bars.
     */
    fun sendEffect(vararg uiEffects: Effect) {
        // send suspends until the UI collects, so it runs in a coroutine instead of blocking the
        // caller. Effects from one call arrive in the order given.
        safeLaunch {
            for (uiEffect in uiEffects) {
                uiEffectChannel.send(uiEffect)
            }
        }
    }


    /*
     * Event handling
     */

    /**
     * Event handler which will be used by the user interface to report an
     * event that changes the state.
     */
    val eventHandler: (Event) -> Unit = this::handleEvent

    /**
     * Handles a given event. This is where all updates to the UI state are
     * performed in one place.
     */
    abstract fun handleEvent(event: Event)


    /*
     * Concurrency
     */

    protected val handler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception, COROUTINE_EXCEPTION_HANDLER_MESSAGE)
    }

    /**
     * Launches coroutine with a handler.
     */
    protected fun safeLaunch(block: suspend CoroutineScope.() -> Unit): Job {
        // Failures are logged through handler instead of crashing. The job is cancelled when the
        // view model is cleared.
        return viewModelScope.launch(handler, block = block)
    }

    /*
    Application services
     */

    protected val restService: TcsRestService
        get() = (getApplication<Application>() as ElraDorApplication).tcsRestService

    /**
     * The application is cast on every access, so it must be a ElraDorApplication.
     */
    protected val preferences: ElraDorPreferences
        get() = (getApplication<Application>() as ElraDorApplication).preferences

    /**
     * A new PermissionService is built on every access, so it keeps no state between calls.
     */
    protected val permissionService: PermissionService
        get() = PermissionService(preferences)

    companion object {
        private const val COROUTINE_EXCEPTION_HANDLER_MESSAGE = "ExceptionHandler"
    }
}
