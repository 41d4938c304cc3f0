package com.pelvaren.scan.intenal.filter.base;

import android.text.TextUtils;

import com.pelvaren.scan.intenal.entity.DetectorDataEntity;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;

import java.util.Collections;
import java.util.List;

/**
 * Collects detector values over several frames; a value counts once per frame it appears in.
 */
public abstract class ResultFilerBase {

    /**
     * Takes the values of one frame.
     *
     * @return true when a value was recorded
     */
    public abstract boolean accept(List<DetectorDataEntity> items);

    /**
     * The value of a frame worth recording, or null.
     */
    public abstract DetectorDataEntity pickBest(List<DetectorDataEntity> items);

    /**
     * Whether enough repeats were seen to build a result.
     */
    public abstract boolean isReady();

    /**
     * The result once ready, else null; the collected values are cleared.
     */
    public abstract DetectorResultEntity buildResult();

    public abstract void clear();

    /**
     * Records entry in entries: an equal value already there is counted up, a new one is added.
     * The list is kept with the most frequent value first (earlier entries first on a tie).
     *
     * @return false for an entry without value
     */
    public boolean addEntry(DetectorDataEntity entry, List<DetectorDataEntity> entries) {
        if (entry == null || TextUtils.isEmpty(entry.getValue())) {
            return false;
        }
        DetectorDataEntity known = null;
        for (DetectorDataEntity item : entries) {
            if (entry.getValue().equals(item.getValue())) {
                known = item;
                break;
            }
        }
        if (known != null) {
            known.increaseCount();
        } else {
            entries.add(entry);
        }
        // Stable sort, so equal counts keep their order.
        Collections.sort(entries, (a, b) -> Integer.compare(b.getCount(), a.getCount()));
        return true;
    }
}
