package com.pelvaren.custom.common.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Builders of intents for starting other screens.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * An ACTION_VIEW intent for the url (a web address or an app scheme). It carries
     * FLAG_ACTIVITY_NEW_TASK so that it can also be started from a non-activity context.
     */
    public static Intent createIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
