package com.elrador.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats with a SimpleDateFormat pattern in the device time zone, US digits; null when the
 * pattern is invalid.
 */
fun Date.format(pattern: String): String? = try {
    // SimpleDateFormat is not thread-safe, so each call builds its own formatter.
    SimpleDateFormat(pattern, Locale.US).format(this)
} catch (e: IllegalArgumentException) {
    null
}

/**
 * The last millisecond (23:59:59.999) of this date's day in the device time zone.
 */
fun Date.endOfDay(): Date = Calendar.getInstance().let { calendar ->
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    // Only this fresh Calendar is changed; the receiver Date keeps its value.
    calendar.time
}
