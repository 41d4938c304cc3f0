/*
 * Turns per-frame detector output into a confirmed scan result for a chosen ScanType. The
 * constructor creates only the barcode and/or mobile filters that the scan type needs. Each
 * filter* method feeds a list of detections into those filters, and getResult or hasResult later
 * reads their readiness and builds the result. All filter calls share lastFilterTime: when more
 * than TIMEOUT_MILLIS pass between calls, the matches gathered so far are dropped, so a result
 * needs repeated detections that arrive close together.
 */
package com.pelvaren.scan.intenal.filter;

import androidx.annotation.Nullable;

import com.pelvaren.scan.intenal.ScanType;
import com.pelvaren.scan.intenal.entity.DetectorDataEntity;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;
import com.pelvaren.scan.intenal.filter.impl.ResultFilerBarcode;
import com.pelvaren.scan.intenal.filter.impl.ResultFilerMobile;

import java.util.List;

public class ResultFilerManager {

    public static final int MIN_MATCH_COUNT = 2;
    public static final int MAX_BARCODE_COUNT = 4;
    public static final int MAX_MOBILE_COUNT = 5;
    /**
     * Longest gap allowed between two filter calls; resetIfExpired clears both filters when a gap
     * exceeds it.
     */
    public static final int TIMEOUT_MILLIS = 1500;

    public ScanType scanType;
    public ResultFilerBarcode barcodeFilter;
    public ResultFilerMobile mobileFilter;
    /**
     * Time of the previous non-empty filter call; the initial zero makes the first such call clear
     * the filters.
     */
    public long lastFilterTime = 0L;

    public ResultFilerManager(ScanType scanType) {
        this.scanType = scanType;
        // Either field may stay null. BARCODE_OR_MOBILE and BARCODE_MOBILE_MIXED get only a
        // barcode filter, so filterMobile returns false for them, and getResult has no case for
        // them and returns null.
        switch (scanType) {
            case BARCODE:
                barcodeFilter = new ResultFilerBarcode(true);
                break;
            case MOBILE:
                mobileFilter = new ResultFilerMobile(DetectorMobileMode.MOBILE_ONLY);
                break;
            case BARCODE_OR_MOBILE:
            case BARCODE_MOBILE_MIXED:
                barcodeFilter = new ResultFilerBarcode(true);
                break;
            case BARCODE_MOBILE_BOTH:
                barcodeFilter = new ResultFilerBarcode(true);
                mobileFilter = new ResultFilerMobile(DetectorMobileMode.MOBILE_ONLY);
                break;
            case MOBILE_OR_PRIVACY:
                mobileFilter = new ResultFilerMobile(DetectorMobileMode.MOBILE_PRIVACY_OR);
                break;
            case MOBILE_OR_VIRTUAL:
                mobileFilter = new ResultFilerMobile(DetectorMobileMode.MOBILE_VIRTUAL_OR);
                break;
            case BARCODE_ALL:
                barcodeFilter = new ResultFilerBarcode(false);
                break;
            case BARCODE_AND_MOBILE_OR_PRIVACY:
                barcodeFilter = new ResultFilerBarcode(true);
                mobileFilter = new ResultFilerMobile(DetectorMobileMode.MOBILE_PRIVACY_OR);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the barcode from the first result and the mobile, privacy and virtual values from the
     * second; a null argument leaves its fields unset.
     */
    public final DetectorResultEntity merge(DetectorResultEntity barcodeResult, DetectorResultEntity mobileResult) {
        DetectorResultEntity result = new DetectorResultEntity();
        if (barcodeResult != null) {
            result.setBarcode(barcodeResult.getBarcode());
        }
        if (mobileResult != null) {
            result.setMobile(mobileResult.getMobile());
            result.setPrivacy(mobileResult.getPrivacy());
            result.setVirtual(mobileResult.getVirtual());
        }
        return result;
    }

    // Clears accumulated matches when the previous filtering happened too long ago.
    public final void resetIfExpired() {
        // Example: with lastFilterTime 1000 and now 2600 the gap is 1600, above 1500, so both
        // filters are cleared. The timestamp is updated either way, so calls spaced under 1500 ms
        // keep accumulating.
        long now = System.currentTimeMillis();
        if (now - lastFilterTime > TIMEOUT_MILLIS) {
            resetFilters();
        }
        lastFilterTime = now;
    }

    public boolean filterBarcode(List<DetectorDataEntity> items) {
        // Empty input returns before resetIfExpired, so empty frames neither clear the filters nor
        // refresh the timestamp.
        if (items == null || items.isEmpty()) {
            return false;
        }
        resetIfExpired();
        return barcodeFilter != null && barcodeFilter.accept(items);
    }

    public boolean filterBoth(@Nullable List<DetectorDataEntity> barcodeItems, @Nullable List<DetectorDataEntity> mobileItems) {
        if ((barcodeItems == null || barcodeItems.isEmpty()) && (mobileItems == null || mobileItems.isEmpty())) {
            return false;
        }
        resetIfExpired();
        // Both lines run before the OR, so each filter sees its list even when the other already
        // matched; an empty non-null list reaches accept, which returns false for it.
        boolean barcodeMatched = barcodeItems != null && barcodeFilter != null && barcodeFilter.accept(barcodeItems);
        boolean mobileMatched = mobileItems != null && mobileFilter != null && mobileFilter.accept(mobileItems);
        return barcodeMatched || mobileMatched;
    }

    public boolean filterMobile(List<DetectorDataEntity> items) {
        if (items == null || items.isEmpty()) {
            return false;
        }
        resetIfExpired();
        return mobileFilter != null && mobileFilter.accept(items);
    }

    public void resetFilters() {
        if (barcodeFilter != null) {
            barcodeFilter.clear();
        }
        if (mobileFilter != null) {
            mobileFilter.clear();
        }
    }

    /**
     * Each buildResult clears the filter it reads, so calling again right after a result returns
     * null until new matches accumulate.
     */
    public DetectorResultEntity getResult() {
        switch (scanType) {
            case MOBILE:
            case MOBILE_OR_PRIVACY:
            case MOBILE_OR_VIRTUAL:
                return mobileFilter != null ? mobileFilter.buildResult() : null;
            case BARCODE:
            case BARCODE_ALL:
                return barcodeFilter != null ? barcodeFilter.buildResult() : null;
            case BARCODE_MOBILE_BOTH:
            case BARCODE_AND_MOBILE_OR_PRIVACY:
                // Checking both sides first keeps one side's buildResult from consuming its
                // matches while the other side would still return null.
                if (barcodeFilter != null && barcodeFilter.isReady()
                        && mobileFilter != null && mobileFilter.isReady()) {
                    return merge(barcodeFilter.buildResult(), mobileFilter.buildResult());
                }
                return null;
            default:
                return null;
        }
    }

    /**
     * For the two combined types, reports whether the requested side (barcode when
     * isBarcodeRequest is true, otherwise mobile) is ready on its own; every other type yields
     * false.
     */
    public boolean hasResult(boolean isBarcodeRequest) {
        switch (scanType) {
            case BARCODE_MOBILE_BOTH:
            case BARCODE_AND_MOBILE_OR_PRIVACY:
                return isBarcodeRequest
                        ? barcodeFilter != null && barcodeFilter.isReady()
                        : mobileFilter != null && mobileFilter.isReady();
            default:
                return false;
        }
    }
}
