/*
 * Confirms a barcode by accumulating the chosen detection from each frame. accept narrows a
 * frame's detections to one candidate with pickBest and passes it to addEntry together with items.
 * isReady then checks the first stored entry's count, and buildResult returns that entry's value
 * and empties the list.
 */
package com.pelvaren.scan.intenal.filter.impl;

import androidx.annotation.Nullable;

import com.pelvaren.scan.intenal.DetectorDataType;
import com.pelvaren.scan.intenal.entity.DetectorDataEntity;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;
import com.pelvaren.scan.intenal.filter.base.ResultFilerBase;
import com.pelvaren.scan.intenal.utils.DetectorUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResultFilerBarcode extends ResultFilerBase {

    public final List<DetectorDataEntity> items = new ArrayList<>();
    /**
     * When true, pickBest discards entries whose value fails DetectorUtils.isBarcode before
     * choosing.
     */
    public final boolean strict;

    public ResultFilerBarcode(boolean strict) {
        this.strict = strict;
    }

    @Override
    public boolean accept(List<DetectorDataEntity> items) {
        if (items == null || items.isEmpty()) return false;
        DetectorDataEntity candidate = pickBest(items);
        if (candidate == null) return false;
        candidate.getValue();
        return addEntry(candidate, this.items);
    }

    // Picks the top-most entry, after dropping invalid barcodes in strict mode.
    @Nullable
    @Override
    public DetectorDataEntity pickBest(List<DetectorDataEntity> items) {
        // Removal goes through the given list's iterator, so the caller's list loses its invalid
        // entries too; if all are removed, null is returned.
        if (strict) {
            Iterator<DetectorDataEntity> it = items.iterator();
            while (it.hasNext()) {
                if (!isValidBarcode(it.next().getValue())) {
                    it.remove();
                }
            }
        }
        DetectorDataEntity best = null;
        int count = items.size();
        if (1 == count) {
            best = items.get(0);
        } else if (1 < count) {
            // The smallest bounds.top wins and ties keep the earlier entry; e.g. tops 120, 40, 40
            // pick the second item.
            int topMin = Integer.MAX_VALUE;
            for (DetectorDataEntity item : items) {
                int top = item.getBounds().top;
                if (top < topMin) {
                    topMin = top;
                    best = item;
                }
            }
        }
        if (best != null) {
            best.setType(DetectorDataType.BARCODE);
        }
        return best;
    }

    @Override
    public boolean isReady() {
        if (items.isEmpty()) return false;
        // Ready once the first stored entry's count reaches 2.
        return items.get(0).getCount() >= 2;
    }

    @Override
    public DetectorResultEntity buildResult() {
        if (!isReady()) return null;
        DetectorResultEntity result = new DetectorResultEntity();
        result.setBarcode(items.get(0).getValue());
        // Clearing after building means each result needs a new run of matches.
        clear();
        return result;
    }

    @Override
    public void clear() {
        items.clear();
    }

    public final boolean isValidBarcode(String value) {
        return DetectorUtils.isBarcode(value);
    }
}
