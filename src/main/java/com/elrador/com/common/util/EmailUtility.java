package com.elrador.com.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Utility class contains methods for email functionality
 */
public final class EmailUtility {

    /**
     * Static methods only; no instances.
     */
    private EmailUtility() {

    }

    /**
     * Opens the user's email app with a new message to the given address. ACTION_SENDTO with a
     * mailto: URI limits the choice to email apps.
     */
    public static void sendEmail(final Context context, final String emailId) {
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
        mailIntent.setData(Uri.parse("mailto:" + emailId));
        // Throws ActivityNotFoundException when no app handles mailto:, so callers must allow for
        // that.
        context.startActivity(mailIntent);
    }
}
