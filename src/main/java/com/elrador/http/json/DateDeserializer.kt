/*
 * Gson deserializer that turns JSON string values into Date objects. Blank strings become null.
 * Strings containing a T are parsed as date and time, and all others as a plain date, both read in
 * the America/Chicago time zone. A text that does not match the chosen pattern raises
 * JsonParseException.
 */
package com.elrador.http.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateDeserializer : JsonDeserializer<Date?> {

    override fun deserialize(element: JsonElement, arg1: Type, arg2: JsonDeserializationContext): Date? {
        val jsonString = element.asString
        if (jsonString.isBlank()) {
            return null
        }
        // Any T picks the time pattern: "2020-01-05T08:30:00" gives 08:30 Chicago time, while
        // "2020-01-05" gives Chicago midnight.
        if (jsonString.contains("T")) {
            return deserializeDate(jsonString, "yyyy-MM-dd'T'HH:mm:ss")
        }
        return deserializeDate(jsonString, "yyyy-MM-dd")
    }

    @Throws(JsonParseException::class)
    private fun deserializeDate(date: String, format: String): Date {
        // A new formatter is built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is ever shared.
        val dateFormat = SimpleDateFormat(format, Locale.US).also {
            it.timeZone = TimeZone.getTimeZone("America/Chicago")
        }
        try {
            return dateFormat.parse(date)
        } catch (e: ParseException) {
            throw JsonParseException("Failed to parse date: '$date'", e)
        }
    }
}
