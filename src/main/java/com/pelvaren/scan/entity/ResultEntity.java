package com.pelvaren.scan.entity;

/**
 * Synchronous answer of a frame scan. The detector managers deliver their results through
 * callbacks and answer null here.
 */
public class ResultEntity {
}
