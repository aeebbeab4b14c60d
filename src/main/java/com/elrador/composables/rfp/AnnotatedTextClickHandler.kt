/*
 * Turns a tap at a character offset in annotated text into a system intent. A phone annotation at
 * that offset opens the dialer; otherwise an email annotation opens a mail composer.
 */
package com.elrador.composables.rfp

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

internal class AnnotatedTextClickHandler(
    private val annotatedText: AnnotatedString,
    private val context: Context
) : Function1<Int, Unit> {

    /**
     * The offset is the character index that ClickableText reports for the tap. An annotation
     * matches only if its range covers that index.
     */
    override fun invoke(offset: Int) {
        val phoneAnnotation = annotatedText
            .getStringAnnotations(CONTACT_PHONE_NUMBER_TAG, offset, offset)
            .firstOrNull()
        if (phoneAnnotation != null) {
            val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:${phoneAnnotation.item}")
            }
            context.startActivity(dialIntent)
            // Returning here gives the phone annotation priority, so a tap covered by both tags
            // only opens the dialer.
            return
        }

        val emailAnnotation = annotatedText
            .getStringAnnotations(CONTACT_EMAIL_TAG, offset, offset)
            .firstOrNull()
        // With no annotation of either tag at the offset, the tap does nothing.
        if (emailAnnotation != null) {
            val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:${emailAnnotation.item}")
            }
            context.startActivity(mailIntent)
        }
    }
}
