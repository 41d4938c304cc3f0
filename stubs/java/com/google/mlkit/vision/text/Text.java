/*
 * Stand-in for ML Kit text recognition v2 (com.google.mlkit:text-recognition 16.x and
 * text-recognition-chinese): the first is served only in a version needing androidx.core 1.9.0, the
 * second not at all. Written from the library's documented public API; only what this app calls. No
 * recognition model is available here, so every recognition fails through its Task.
 */
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Recognised text: blocks of lines of elements (words), each with its box in the image.
 */
public class Text {

    private final List<TextBlock> textBlocks;

    public Text(@NonNull List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    @NonNull
    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /** A paragraph or column of text. */
    public static class TextBlock {
        private final List<Line> lines;

        public TextBlock(@NonNull List<Line> lines) {
            this.lines = lines;
        }

        @NonNull
        public List<Line> getLines() {
            return lines;
        }
    }

    /** One line of a block. */
    public static class Line {
        private final List<Element> elements;

        public Line(@NonNull List<Element> elements) {
            this.elements = elements;
        }

        @NonNull
        public List<Element> getElements() {
            return elements;
        }
    }

    /** One word of a line. */
    public static class Element {
        private final String text;
        @Nullable
        private final Rect boundingBox;

        public Element(@NonNull String text, @Nullable Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        @NonNull
        public String getText() {
            return text;
        }

        @Nullable
        public Rect getBoundingBox() {
            return boundingBox;
        }
    }
}
