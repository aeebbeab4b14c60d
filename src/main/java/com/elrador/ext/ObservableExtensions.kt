package com.elrador.ext

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Runs the call on the io scheduler without waiting for it: results are dropped, errors are only
 * logged.
 */
fun <T> Observable<T>.fireAndForget(): Disposable =
    subscribeOn(Schedulers.io()).subscribe({ }, { error -> Timber.e(error) })
