/*
 * Enumerates four states and maps a name to one of them, ignoring letter case.
 */
package com.elrador.data.dto

enum class RfpStatus {
    FAILED,
    OPEN,
    CLOSED_UNPAID,
    CLOSED_PAID;

    companion object {
        /**
         * Null or unmatched names return null, and "open" returns OPEN.
         */
        fun valueOfCaseInsensitive(name: String?): RfpStatus? {
            for (rfpStatus in values()) {
                if (rfpStatus.name.equals(name, ignoreCase = true)) {
                    return rfpStatus
                }
            }
            return null
        }
    }
}
