/*
 * Stand-in for ML Kit barcode-scanning 17.x (com.google.mlkit:barcode-scanning): the served 17.3.0
 * needs androidx.core 1.9.0 and com.google.mlkit:common 18.0.0, which Maven Central does not serve.
 * Written from the library's documented public API; only what this app calls. Decoding is done by
 * ZXing (com.google.zxing:core).
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Scanner of BarcodeScanning.getClient(): decodes the luminance of the upright image with ZXing on
 * its own worker thread, for the formats ML Kit reads.
 */
final class ZxingBarcodeScanner implements BarcodeScanner {

    private static final Map<BarcodeFormat, Integer> FORMATS = new EnumMap<>(BarcodeFormat.class);

    static {
        FORMATS.put(BarcodeFormat.CODE_128, Barcode.FORMAT_CODE_128);
        FORMATS.put(BarcodeFormat.CODE_39, Barcode.FORMAT_CODE_39);
        FORMATS.put(BarcodeFormat.CODE_93, Barcode.FORMAT_CODE_93);
        FORMATS.put(BarcodeFormat.CODABAR, Barcode.FORMAT_CODABAR);
        FORMATS.put(BarcodeFormat.DATA_MATRIX, Barcode.FORMAT_DATA_MATRIX);
        FORMATS.put(BarcodeFormat.EAN_13, Barcode.FORMAT_EAN_13);
        FORMATS.put(BarcodeFormat.EAN_8, Barcode.FORMAT_EAN_8);
        FORMATS.put(BarcodeFormat.ITF, Barcode.FORMAT_ITF);
        FORMATS.put(BarcodeFormat.QR_CODE, Barcode.FORMAT_QR_CODE);
        FORMATS.put(BarcodeFormat.UPC_A, Barcode.FORMAT_UPC_A);
        FORMATS.put(BarcodeFormat.UPC_E, Barcode.FORMAT_UPC_E);
        FORMATS.put(BarcodeFormat.PDF_417, Barcode.FORMAT_PDF417);
        FORMATS.put(BarcodeFormat.AZTEC, Barcode.FORMAT_AZTEC);
    }

    /** The subfile designator of an AAMVA header: type, then 4-digit offset and 4-digit length. */
    private static final Pattern AAMVA_SUBFILE = Pattern.compile("(DL|ID)\\d{8}");
    /** A data element: a three-letter id starting with D, then its value. */
    private static final Pattern ELEMENT = Pattern.compile("D[A-Z]{2}");
    private static final Pattern SUBFILE_FIRST = Pattern.compile("(?:DL|ID)D[A-Z]{2}");
    private static final Pattern SUBFILE_START = Pattern.compile("(?:DL|ID)(D[A-Z]{2}.*)$");

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "barcode-scanner");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private volatile boolean closed;

    ZxingBarcodeScanner() {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(FORMATS.keySet()));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    @NonNull
    @Override
    public Task<List<Barcode>> process(@NonNull InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        TaskCompletionSource<List<Barcode>> source = new TaskCompletionSource<>();
        try {
            executor.execute(() -> {
                try {
                    source.setResult(decode(image));
                } catch (Exception e) {
                    source.setException(e);
                }
            });
        } catch (RejectedExecutionException e) {
            source.setException(new IllegalStateException("This detector is already closed!"));
        }
        return source.getTask();
    }

    @Override
    public void close() {
        closed = true;
        executor.shutdown();
    }

    private List<Barcode> decode(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = luminanceOf(image);
        int rotation = image.getRotationDegrees();
        if (rotation != 0) {
            luminance = rotate(luminance, width, height, rotation);
            if (rotation != 180) {
                int swap = width;
                width = height;
                height = swap;
            }
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            return new ArrayList<>();
        }
        List<Barcode> barcodes = new ArrayList<>(results.length);
        for (Result result : results) {
            barcodes.add(toBarcode(result));
        }
        return barcodes;
    }

    /** The luminance plane: the Y plane of NV21/YV12 data, or computed from a bitmap's pixels. */
    private static byte[] luminanceOf(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) {
            byte[] y = new byte[width * height];
            image.getByteBuffer().get(y);
            return y;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] y = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            y[i] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
        }
        return y;
    }

    /** Turns a width x height plane clockwise by 90, 180 or 270 degrees. */
    private static byte[] rotate(byte[] src, int width, int height, int rotation) {
        byte[] dst = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte value = src[y * width + x];
                switch (rotation) {
                    case 90:
                        dst[x * height + (height - 1 - y)] = value;
                        break;
                    case 180:
                        dst[(height - 1 - y) * width + (width - 1 - x)] = value;
                        break;
                    default: // 270
                        dst[(width - 1 - x) * height + y] = value;
                        break;
                }
            }
        }
        return dst;
    }

    private static Barcode toBarcode(Result result) {
        Integer format = FORMATS.get(result.getBarcodeFormat());
        String raw = result.getText();
        ParsedResult parsed = ResultParser.parseResult(result);
        // plain text keeps its value; structured content (links, contacts, Wi-Fi...) is shown plainly
        String display = parsed.getType() == ParsedResultType.TEXT || parsed.getType() == ParsedResultType.VIN
                ? raw : parsed.getDisplayResult();

        // The box spans ZXing's result points rather than the barcode's outline, as ML Kit's box
        // does. For a 1D format ZXing gives two points on one scan row, so top equals bottom and
        // the box has no height. For a QR code the points are the centres of the finder patterns,
        // so the box falls short of the code's edges.
        Rect box = null;
        Point[] corners = null;
        ResultPoint[] points = result.getResultPoints();
        if (points != null && points.length > 0) {
            float left = Float.MAX_VALUE;
            float top = Float.MAX_VALUE;
            float right = -Float.MAX_VALUE;
            float bottom = -Float.MAX_VALUE;
            for (ResultPoint point : points) {
                if (point == null) {
                    continue;
                }
                left = Math.min(left, point.getX());
                top = Math.min(top, point.getY());
                right = Math.max(right, point.getX());
                bottom = Math.max(bottom, point.getY());
            }
            if (left <= right) {
                box = new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
                // ML Kit gives the barcode's own four corners, which follow a tilted code. These
                // are the corners of the upright box instead, so a turned code still gets an
                // axis-aligned rectangle.
                corners = new Point[]{new Point(box.left, box.top), new Point(box.right, box.top),
                        new Point(box.right, box.bottom), new Point(box.left, box.bottom)};
            }
        }
        Barcode.DriverLicense license = result.getBarcodeFormat() == BarcodeFormat.PDF_417 ? parseAamva(raw) : null;
        return new Barcode(format != null ? format : Barcode.FORMAT_UNKNOWN, raw, display, box, corners, license);
    }

    /** Reads the data elements of an AAMVA driver's licence / ID card barcode, or null when it is none. */
    private static Barcode.DriverLicense parseAamva(String text) {
        int header = text == null ? -1 : text.indexOf("ANSI ");
        if (header < 0) {
            return null;
        }
        Matcher subfile = AAMVA_SUBFILE.matcher(text);
        String documentType = subfile.find(header) ? subfile.group(1) : null;
        Map<String, String> elements = new HashMap<>();
        for (String line : text.split("[\\n\\r\\u001e]")) {
            String field = line.trim();
            if (SUBFILE_FIRST.matcher(field).lookingAt()) {
                // the first element of a subfile follows the subfile type: "DLDAQ123"
                field = field.substring(2);
            } else if (!ELEMENT.matcher(field).lookingAt()) {
                // a header line ending in the first element: "ANSI 6360...DLDAQ123"
                Matcher start = SUBFILE_START.matcher(field);
                if (!start.find()) {
                    continue;
                }
                field = start.group(1);
            }
            elements.put(field.substring(0, 3), field.substring(3).trim());
        }
        if (elements.isEmpty()) {
            return null;
        }
        String firstName = elements.containsKey("DAC") ? elements.get("DAC") : elements.get("DCT");
        return new Barcode.DriverLicense(documentType, firstName, elements.get("DAD"), elements.get("DCS"),
                elements.get("DBC"), elements.get("DAG"), elements.get("DAI"), elements.get("DAJ"),
                elements.get("DAK"), elements.get("DAQ"), elements.get("DBD"), elements.get("DBA"),
                elements.get("DBB"), elements.get("DCG"));
    }
}
