package com.elrador.com.model

/**
 * A fuel-stop chain, as listed by truckstops/chains ({"id","iconUrl","name",...}). Every
 * parameter has a default, so Gson can create it empty and fill it from the JSON; subclasses such
 * as Chain pass their own values.
 */
open class ChainLogoDetails(
    var name: String = "",
    var urlToImage: String? = null,
    var count: String = "",
    var fltCategory: String? = null
) {
    /**
     * These are outside the constructor, so a subclass's constructor call leaves them "" and null.
     */
    var id: String = ""
    var iconUrl: String? = null
}
