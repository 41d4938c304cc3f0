package com.pelvaren.popup.action;

/**
 * Marks a screen or popup that shows and hides the soft keyboard; the work is done by
 * KeyboardActionHelper.
 */
public interface KeyboardAction {
}
