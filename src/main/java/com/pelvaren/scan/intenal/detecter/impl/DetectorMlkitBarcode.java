/*
 * Barcode detector backed by the ML Kit barcode scanner. init creates the scanner and sets ready.
 * Each of the two YUV scan methods builds an NV21 InputImage, runs it through the scanner under a
 * one-permit semaphore and blocks on the task. toEntities filters the barcodes by the configured
 * ScanType before wrapping display value and box. release clears ready, shuts down the listener
 * executor and then takes the semaphore, so the scanner is closed only once a scan in progress has
 * finished; bitmap and cropped-YUV scans are not overridden here and go to the base class.
 */
package com.pelvaren.scan.intenal.detecter.impl;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.pelvaren.camera.enums.YuvTargetFormat;
import com.pelvaren.camera.utils.YuvImageUtil;
import com.pelvaren.scan.executor.ScopedExecutor;
import com.pelvaren.scan.intenal.DetectorType;
import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.callback.DetectorInitCallback;
import com.pelvaren.scan.intenal.detecter.base.DetectorBase;
import com.pelvaren.scan.intenal.entity.DetectorDataEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class DetectorMlkitBarcode extends DetectorBase<List<Barcode>> {
    public static final String TAG4 = "DetectorMlkitBarcode";
    /**
     * Single-thread executor on which the task listeners run; release shuts it down.
     */
    public final ScopedExecutor executor;
    /**
     * One permit, so at most one image is inside scanner.process at a time and release cannot
     * close the scanner in the middle of a scan.
     */
    public final Semaphore semaphore = new Semaphore(1);
    /**
     * Decides in toEntities whether QR codes are the only format kept or the only format excluded.
     */
    public ScanType scanType;

    /**
     * Reads each field of the barcode, including corner points and any driver-licence data, and
     * formats the box and corners into strings; a null barcode is ignored.
     */
    public static void logBarcode(Barcode barcode) {
        if (barcode == null) {
            return;
        }
        if (barcode.getBoundingBox() != null) {
            String.format("Detected barcode's bounding box: %s", barcode.getBoundingBox().flattenToString());
        }
        if (barcode.getCornerPoints() != null) {
            String.format("Expected corner point size is 4, get %d", barcode.getCornerPoints().length);
            for (Point point : barcode.getCornerPoints()) {
                String.format("Corner point is located at: x = %d, y = %d", point.x, point.y);
            }
        }
        barcode.getDisplayValue();
        barcode.getRawValue();
        barcode.getFormat();

        final Barcode.DriverLicense doc = barcode.getDriverLicense();
        if (doc != null) {
            doc.getAddressCity();
            doc.getAddressState();
            doc.getAddressStreet();
            doc.getAddressZip();
            doc.getBirthDate();
            doc.getDocumentType();
            doc.getExpiryDate();
            doc.getFirstName();
            doc.getMiddleName();
            doc.getLastName();
            doc.getGender();
            doc.getIssueDate();
            doc.getIssuingCountry();
            doc.getLicenseNumber();
        }
    }

    /**
     * Created by init and set back to null by release; scans check ready before using it.
     */
    public BarcodeScanner scanner;

    public DetectorMlkitBarcode(Context context, ScanType scanType) {
        super(context);
        this.scanType = scanType;
        executor = new ScopedExecutor(Executors.newFixedThreadPool(1));
        type = DetectorType.BARCODE;
    }


    @Override
    public synchronized void release() {
        // Cleared first so new scan calls return empty at once instead of queueing on the
        // semaphore.
        ready = false;
        try {
            if (null != executor) {
                executor.shutdown();
            }
            // Waits for a scan holding the permit to give it back before the scanner is closed.
            semaphore.acquire();
            if (null != scanner) {
                scanner.close();
                scanner = null;
            }
        } catch (Exception e) {
        } finally {
            semaphore.release();
        }
    }

    /**
     * Reused crop buffer, reallocated only when the crop size changes; all calls on this detector
     * share it.
     */
    public byte[] buffer;

    @Override
    public List<DetectorDataEntity> scanYuvRect(@NonNull byte[] data, int dataWidth, int dataHeight, Rect cropRect, int rotation, YuvTargetFormat format) {
        if (!ready) {
            return Collections.emptyList();
        }
        // A missing or zero-area crop gives an empty result without touching the frame.
        if (cropRect == null || cropRect.width() == 0 || cropRect.height() == 0) {
            return Collections.emptyList();
        }
        int cropLeft = cropRect.left;
        int cropTop = cropRect.top;
        int cropWidth = cropRect.width();
        int cropHeight = cropRect.height();
        // NV21 needs a full-resolution Y plane plus one interleaved VU plane half that size, so
        // 1.5 bytes per pixel; a 640×480 crop needs 460800 bytes.
        int bufferSize = cropWidth * cropHeight * 3 / 2;
        if (null == buffer || buffer.length != bufferSize) {
            buffer = new byte[bufferSize];
        }
        // Copies the crop region of the full frame into buffer; the InputImage below is built from
        // buffer with the crop's width and height, so result boxes are relative to the crop, not
        // the frame.
        YuvImageUtil.cropYuv(data, buffer, dataWidth, dataHeight, cropLeft, cropTop, cropWidth, cropHeight);
        // Only NV21 is handed to ML Kit; any other format returns an empty list after the copy
        // above.
        if (format == YuvTargetFormat.NV21) {

            try {
                semaphore.acquire();
                InputImage fromByteArray = InputImage.fromByteArray(buffer, cropWidth, cropHeight, rotation, InputImage.IMAGE_FORMAT_NV21);
                Task<List<Barcode>> result =
                        scanner.process(fromByteArray)
                                .addOnSuccessListener(executor, new OnSuccessListener<List<Barcode>>() {
                                    @Override
                                    public void onSuccess(List<Barcode> barcodes) {
                                    }
                                })
                                .addOnFailureListener(executor, new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                    }
                                });
                // Blocks the calling thread until the scanner finishes; Tasks.await throws if
                // called on the main thread, and that or a failed task lands in the catch and
                // yields an empty list.
                Tasks.await(result);
                return toEntities(result.getResult());

            } catch (Exception e) {
            } finally {
                semaphore.release();
            }
            return Collections.emptyList();

        } else {
            return Collections.emptyList();
        }
    }


    @Override
    public synchronized boolean init(DetectorInitCallback callback) {
        // A second init while ready reports an IllegalStateException through the callback and
        // returns false, leaving the existing scanner in place.
        if (ready) {
            if (callback != null) {
                callback.onFailure(new IllegalStateException("重复初始化"));
            }
            return false;
        }
        try {
            // ready is set only after the client is obtained, so a throw here leaves the detector
            // unready and passes the exception to the callback; a successful init does not call
            // onSuccess.
            scanner = BarcodeScanning.getClient();
            ready = true;
            return true;
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(e);
            }
            return false;
        }

    }

    @Override
    public List<DetectorDataEntity> scanYuv(@NonNull byte[] data, int width, int height, int rotation, YuvTargetFormat resultBitmapFormat) {
        if (!ready) {
            return Collections.emptyList();
        }
        // Same path as scanYuvRect but on the whole frame without copying, so result boxes are in
        // full-frame coordinates.
        if (resultBitmapFormat == YuvTargetFormat.NV21) {

            try {
                semaphore.acquire();
                InputImage fromByteArray = InputImage.fromByteArray(data, width, height, rotation, InputImage.IMAGE_FORMAT_NV21);
                Task<List<Barcode>> result =
                        scanner.process(fromByteArray)
                                .addOnSuccessListener(executor, new OnSuccessListener<List<Barcode>>() {
                                    @Override
                                    public void onSuccess(List<Barcode> barcodes) {
                                    }
                                })
                                .addOnFailureListener(executor, new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                    }
                                });
                Tasks.await(result);
                return toEntities(result.getResult());
            } catch (Exception e) {

            } finally {
                semaphore.release();
            }
            return Collections.emptyList();
        } else {
            return Collections.emptyList();
        }

    }


    @Override
    public List<DetectorDataEntity> toEntities(List<Barcode> visionText) {
        // Null or empty scanner output gives an empty list.
        if (visionText == null || visionText.isEmpty()) {
            return Collections.emptyList();
        }
        List<DetectorDataEntity> detectorDataList = new ArrayList<>(visionText.size());
        for (Barcode barcode : visionText) {
            // With ScanType.QRCODE only QR codes are kept; with any other scan type QR codes are
            // dropped and every other format is kept. A frame with one QR code and one EAN-13
            // yields only the QR entry for QRCODE and only the EAN-13 entry otherwise.
            if (scanType == ScanType.QRCODE) {
                if (Barcode.FORMAT_QR_CODE != barcode.getFormat()) {
                    continue;
                }
            } else {
                if (Barcode.FORMAT_QR_CODE == barcode.getFormat()) {
                    //忽略二维码结果
                    continue;
                }
            }

            // Uses the display value rather than the raw value, paired with the box as the scanner
            // reports it.
            DetectorDataEntity entity = new DetectorDataEntity(barcode.getDisplayValue(), barcode.getBoundingBox());
            detectorDataList.add(entity);
        }
        return detectorDataList;

    }
}
