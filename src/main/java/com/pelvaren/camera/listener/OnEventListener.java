/*
 * Contract for receiving the event type raised by a capture layout.
 */
package com.pelvaren.camera.listener;

import com.pelvaren.camera.widget.capture.CaptureLayout;

public interface OnEventListener {

    void onEvent(CaptureLayout.EventType eventType);

}
