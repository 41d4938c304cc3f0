/*
 * Maps two duration names to ids and maps those ids on to other integers, returning -1 for
 * anything unknown.
 */
package com.renrobex.callhelper;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public final class MotionDurationHelper {
    static {
        String name = TypedValues.MotionScene.NAME;
    }

    public static int durationNameToId(String name) {
        switch (name) {
            case "defaultDuration":
                return 600;
            case "layoutDuringTransition":
                return 601;
            default:
                return -1;
        }
    }

    /**
     * For example, durationNameToId("defaultDuration") gives 600 and durationIdToName(600) gives
     * 2; an unknown name gives -1 at both steps.
     */
    public static int durationIdToName(int id) {
        switch (id) {
            case 600:
                return 2;
            case 601:
                return 1;
            default:
                return -1;
        }
    }
}
