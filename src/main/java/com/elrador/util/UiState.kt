package com.elrador.util

/**
 * What a screen shows: still loading, the loaded [Success.data], or a failure.
 */
sealed class UiState<out T> {

    /**
     * Loading and Failure carry no data, and their Nothing type lets them stand in for any
     * UiState<T>.
     */
    object Loading : UiState<Nothing>()

    data class Success<T>(val data: T) : UiState<T>()

    object Failure : UiState<Nothing>()

    /**
     * The data of a [Success]; for any other state it is null even where T is not nullable, so a
     * caller that replaces the data without reading it works from any state.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSuccessData(): T = (this as? Success<T>)?.data as T
}

/**
 * The data of a [UiState.Success], null for any other state.
 */
val <T> UiState<T>.successData: T?
    get() = (this as? UiState.Success<T>)?.data
