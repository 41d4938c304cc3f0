package com.pelvaren.custom.keyboard.listener;

/**
 * Told when the in-app keyboard appears or goes away.
 */
public interface KeyboardListener {

    /**
     * @param keyboardHeight height of the keyboard in px
     */
    void onKeyboardShow(int keyboardHeight);

    void onKeyboardHide();
}
