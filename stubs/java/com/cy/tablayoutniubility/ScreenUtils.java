/*
 * Stand-in for TabLayoutNiubility's ScreenUtils (AnJiaoDe, JitPack com.github.AnJiaoDe:TabLayoutNiubility),
 * which Maven Central does not serve. Only the dp conversion this app calls.
 */
package com.cy.tablayoutniubility;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class ScreenUtils {

    /**
     * dp to whole pixels for the context's display density.
     */
    public static int dpAdapt(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
