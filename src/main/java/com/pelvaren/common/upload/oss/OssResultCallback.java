package com.pelvaren.common.upload.oss;

/**
 * Result and progress of one OSS upload.
 */
public interface OssResultCallback {
}
