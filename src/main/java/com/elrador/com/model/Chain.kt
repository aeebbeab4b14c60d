/*
 * Passes its values to ChainLogoDetails: chainName as name, chainUrl as urlToImage, chainId as
 * count and chainType as fltCategory.
 */
package com.elrador.com.model

import android.graphics.Bitmap

data class Chain(
    var chainId: String,
    var chainUrl: String?,
    var bitmap: Bitmap?,
    var chainName: String,
    var chainType: String?,
    var isSelected: Boolean = false
) : ChainLogoDetails(
    name = chainName,
    urlToImage = chainUrl,
    count = chainId,
    fltCategory = chainType
)
