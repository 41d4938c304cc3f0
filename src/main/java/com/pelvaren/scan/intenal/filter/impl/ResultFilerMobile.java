/*
 * Confirms a phone-style value by classifying each detection as mobile, privacy (masked number) or
 * virtual (number with extension) and accumulating it in the matching list. The mode fixed at
 * construction decides which classes matchEntity tries, and in isReady and buildResult which
 * counts make a result. Matchers rewrite the item's value and type before passing it to addEntry,
 * so entries hold the formatted form. buildResult reports a value from the first entry of the
 * winning list and then clears all three lists.
 */
package com.pelvaren.scan.intenal.filter.impl;

import android.text.TextUtils;

import com.pelvaren.scan.intenal.DetectorDataType;
import com.pelvaren.scan.intenal.entity.DetectorDataEntity;
import com.pelvaren.scan.intenal.entity.DetectorResultEntity;
import com.pelvaren.scan.intenal.filter.DetectorMobileMode;
import com.pelvaren.scan.intenal.filter.base.ResultFilerBase;
import com.pelvaren.scan.intenal.utils.DetectorUtils;

import java.util.ArrayList;
import java.util.List;

public class ResultFilerMobile extends ResultFilerBase {

    /**
     * Only the first entry of each list is read: its count for readiness and diag, its value for
     * the result.
     */
    public final List<DetectorDataEntity> mobileEntries = new ArrayList<>();
    public final List<DetectorDataEntity> privacyEntries = new ArrayList<>();
    public final List<DetectorDataEntity> virtualEntries = new ArrayList<>();
    public final DetectorMobileMode mode;

    public ResultFilerMobile(DetectorMobileMode mode) {
        this.mode = mode;
    }

    @Override
    public boolean accept(List<DetectorDataEntity> items) {
        boolean accepted = false;
        if (items == null || items.isEmpty()) return false;
        // Every item is classified, not just those up to the first match, so one frame can feed
        // several lists; true means addEntry accepted at least one item.
        for (DetectorDataEntity item : items) {
            if (matchEntity(item)) {
                accepted = true;
            }
        }
        return accepted;
    }

    @Override
    public DetectorDataEntity pickBest(List<DetectorDataEntity> items) {
        return null;
    }

    @Override
    public void clear() {
        mobileEntries.clear();
        privacyEntries.clear();
        virtualEntries.clear();
    }

    @Override
    public boolean isReady() {
        switch (mode) {
            case MOBILE_ONLY:
                return hasAtLeast(mobileEntries, 2);
            case MOBILE_PRIVACY_OR:
                return hasAtLeast(mobileEntries, 2)
                        || hasAtLeast(privacyEntries, 2);
            case MOBILE_VIRTUAL_OR:
                return hasAtLeast(mobileEntries, 2)
                        || hasAtLeast(virtualEntries, 2);
            case MOBILE_PRIVACY_VIRTUAL_OR:
                return hasAtLeast(mobileEntries, 2)
                        || hasAtLeast(privacyEntries, 2)
                        || hasAtLeast(virtualEntries, 2);
            // Example for YZ: privacy count 2 with virtual count 1 is not ready, while privacy 3
            // alone is; a mobile count of 2 is enough by itself.
            case YZ:
                if (hasAtLeast(mobileEntries, 2)) return true;
                if (hasAtLeast(privacyEntries, 2)
                        && hasAtLeast(virtualEntries, 2)) {
                    return true;
                }
                if (hasAtLeast(privacyEntries, 3)) return true;
                return hasAtLeast(virtualEntries, 3);
            default:
                return false;
        }
    }

    @Override
    public DetectorResultEntity buildResult() {
        if (!isReady()) return null;
        DetectorResultEntity result = new DetectorResultEntity();
        // Branches test the same counts in the same order as isReady, so the list read here has an
        // entry. When several lists qualify, mobile wins over privacy and privacy over virtual,
        // and YZ reports privacy and virtual together when both reach 2.
        switch (mode) {
            case MOBILE_ONLY:
                result.setMobile(mobileEntries.get(0).getValue());
                break;
            case MOBILE_PRIVACY_OR:
                if (hasAtLeast(mobileEntries, 2)) {
                    result.setMobile(mobileEntries.get(0).getValue());
                } else {
                    result.setPrivacy(privacyEntries.get(0).getValue());
                }
                break;
            case MOBILE_VIRTUAL_OR:
                if (hasAtLeast(mobileEntries, 2)) {
                    result.setMobile(mobileEntries.get(0).getValue());
                } else {
                    result.setVirtual(virtualEntries.get(0).getValue());
                }
                break;
            case MOBILE_PRIVACY_VIRTUAL_OR:
                if (hasAtLeast(mobileEntries, 2)) {
                    result.setMobile(mobileEntries.get(0).getValue());
                } else if (hasAtLeast(privacyEntries, 2)) {
                    result.setPrivacy(privacyEntries.get(0).getValue());
                } else {
                    result.setVirtual(virtualEntries.get(0).getValue());
                }
                break;
            case YZ:
                if (hasAtLeast(mobileEntries, 2)) {
                    result.setMobile(mobileEntries.get(0).getValue());
                } else if (hasAtLeast(privacyEntries, 2)
                        && hasAtLeast(virtualEntries, 2)) {
                    result.setPrivacy(privacyEntries.get(0).getValue());
                    result.setVirtual(virtualEntries.get(0).getValue());
                } else if (hasAtLeast(privacyEntries, 3)) {
                    result.setPrivacy(privacyEntries.get(0).getValue());
                } else if (hasAtLeast(virtualEntries, 3)) {
                    result.setVirtual(virtualEntries.get(0).getValue());
                }
                break;
            default:
                return null;
        }
        clear();
        return result;
    }

    public final boolean matchEntity(DetectorDataEntity item) {
        if (item == null) return false;
        // diag collects a trace of the branch taken and the countScore of the target list.
        StringBuilder diag = new StringBuilder("value:" + item.getValue());
        boolean matched = false;
        switch (mode) {
            case YZ:
            case MOBILE_PRIVACY_VIRTUAL_OR:
                // YZ and MOBILE_PRIVACY_VIRTUAL_OR share matchFull; their rules differ in isReady
                // and buildResult.
                matched = matchFull(item, diag, (mode == DetectorMobileMode.YZ));
                break;
            case MOBILE_PRIVACY_OR:
                matched = matchPrivacyOr(item, diag);
                break;
            case MOBILE_VIRTUAL_OR:
                matched = matchVirtualOr(item, diag);
                break;
            case MOBILE_ONLY:
                // MOBILE_ONLY has no fallback: values that fail isMobile are not kept.
                if (DetectorUtils.isMobile(item.getValue())) {
                    item.setType(DetectorDataType.MOBILE);
                    matched = addEntry(item, mobileEntries);
                }
                break;
            default:
                break;
        }
        return matched;
    }

    public final boolean matchVirtualOr(DetectorDataEntity item, StringBuilder diag) {
        // Order matters: an exact mobile match is tried before the virtual patterns, and
        // matchFallback runs only when none apply.
        if (DetectorUtils.isMobile(item.getValue())) {
            diag.append("=>MOBILE---after");
            diag.append(countScore(mobileEntries));
            item.setType(DetectorDataType.MOBILE);
            return addEntry(item, mobileEntries);
        }
        if (DetectorUtils.isVirtual(item.getValue())) {
            // The value is rewritten before addEntry, so the virtual list holds the formatted
            // form.
            item.setValue(formatVirtual(item.getValue()));
            diag.append("=>REGEX_MOBILE_VIRTUAL---after>>");
            diag.append(item.getValue());
            diag.append(">>");
            diag.append(countScore(virtualEntries));
            item.setType(DetectorDataType.VIRTUAL);
            return addEntry(item, virtualEntries);
        }
        if (DetectorUtils.isVirtualDash(item.getValue())) {
            item.setValue(formatDash(item.getValue()));
            diag.append("=>REGEX_MOBILE_VIRTUAL_DASH---after>>");
            diag.append(item.getValue());
            diag.append(">>");
            diag.append(countScore(virtualEntries));
            item.setType(DetectorDataType.VIRTUAL);
            return addEntry(item, virtualEntries);
        }
        return matchFallback(item, diag);
    }

    /**
     * Same order as matchVirtualOr with a privacy check between mobile and virtual, so a value
     * matching both privacy and virtual patterns counts as privacy.
     */
    public final boolean matchFull(DetectorDataEntity item, StringBuilder diag, boolean yzMode) {
        if (DetectorUtils.isMobile(item.getValue())) {
            diag.append("=>MOBILE---after");
            diag.append(countScore(mobileEntries));
            item.setType(DetectorDataType.MOBILE);
            return addEntry(item, mobileEntries);
        }
        if (DetectorUtils.isPrivacy(item.getValue())) {
            item.setValue(maskPrivacy(item.getValue()));
            diag.append("=>REGEX_MOBILE_PRIVACY---after>>");
            diag.append(item.getValue());
            diag.append(">>");
            diag.append(countScore(privacyEntries));
            item.setType(DetectorDataType.PRIVACY);
            return addEntry(item, privacyEntries);
        }
        if (DetectorUtils.isVirtual(item.getValue())) {
            item.setValue(formatVirtual(item.getValue()));
            diag.append("=>REGEX_MOBILE_VIRTUAL---after>>");
            diag.append(item.getValue());
            diag.append(">>");
            diag.append(countScore(virtualEntries));
            item.setType(DetectorDataType.VIRTUAL);
            return addEntry(item, virtualEntries);
        }
        if (DetectorUtils.isVirtualDash(item.getValue())) {
            item.setValue(formatDash(item.getValue()));
            diag.append("=>REGEX_MOBILE_VIRTUAL_DASH---after>>");
            diag.append(item.getValue());
            diag.append(">>");
            diag.append(countScore(virtualEntries));
            item.setType(DetectorDataType.VIRTUAL);
            return addEntry(item, virtualEntries);
        }
        return matchFallback(item, diag);
    }

    // Last resort: extract digits and classify by length (11 digits is a mobile number).
    public final boolean matchFallback(DetectorDataEntity item, StringBuilder diag) {
        // Classification uses the normalized length: an 11-character result goes to mobile, and
        // anything else goes to virtual, including values that gained a '转' separator. For
        // example, '12345678901' counts as mobile and '123转456' as virtual.
        String extracted = DetectorUtils.extractValue(item.getValue(), 2);
        if (TextUtils.isEmpty(extracted)) return false;
        String normalized = normalizeNumber(extracted);
        if (TextUtils.isEmpty(normalized)) return false;
        item.setValue(normalized);
        if (normalized.length() == 11) {
            diag.append("=>MOBILE---after");
            diag.append(countScore(mobileEntries));
            item.setType(DetectorDataType.MOBILE);
            return addEntry(item, mobileEntries);
        } else {
            diag.append("=>REGEX_MOBILE_VIRTUAL---after>>");
            diag.append(normalized);
            diag.append(">>");
            diag.append(countScore(virtualEntries));
            item.setType(DetectorDataType.VIRTUAL);
            return addEntry(item, virtualEntries);
        }
    }

    public final boolean matchPrivacyOr(DetectorDataEntity item, StringBuilder diag) {
        if (DetectorUtils.isMobile(item.getValue())) {
            diag.append("=>MOBILE---after");
            diag.append(countScore(mobileEntries));
            item.setType(DetectorDataType.MOBILE);
            return addEntry(item, mobileEntries);
        }
        if (DetectorUtils.isPrivacy(item.getValue())) {
            item.setValue(maskPrivacy(item.getValue()));
            diag.append("=>REGEX_MOBILE_PRIVACY---after>>");
            diag.append(item.getValue());
            diag.append(">>");
            diag.append(countScore(privacyEntries));
            item.setType(DetectorDataType.PRIVACY);
            return addEntry(item, privacyEntries);
        }
        // There is no fallback here, so values matching neither pattern return false.
        return false;
    }

    public final int countScore(List<DetectorDataEntity> entries) {
        // One more than the first entry's count, or 1 for an empty list; e.g. count 2 gives 3.
        // Only diag uses it.
        return !entries.isEmpty() ? 1 + entries.get(0).getCount() : 1;
    }

    public final boolean hasAtLeast(List<DetectorDataEntity> entries, int minCount) {
        // An empty list is never enough, whatever minCount is.
        return !entries.isEmpty() && entries.get(0).getCount() >= minCount;
    }

    public final String formatVirtual(String value) {
        // Needs at least 11 digits, since substring(0, 11) throws otherwise. The extension is the
        // last 4 digits when 4 or more follow the first 11, all 3 when exactly 3 follow, and
        // whatever follows otherwise. For example, 16 digits give the first 11, '转' and digits 13
        // to 16.
        String digits = value.replaceAll("\\D", "");
        return String.format("%s%s%s",
                digits.substring(0, 11),
                "转",
                digits.length() - 11 >= 4
                        ? digits.substring(digits.length() - 4)
                        : digits.length() - 11 >= 3
                        ? digits.substring(digits.length() - 3)
                        : digits.substring(11));
    }

    public final String formatDash(String value) {
        String digits = value.replaceAll("\\D", "");
        // Also needs at least 11 digits; e.g. 14 digits become the first 11, '转' and the remaining
        // 3, while exactly 11 digits come back with no separator.
        String base = digits.substring(0, 11);
        return digits.length() <= 11 ? base : base + "转" + digits.substring(11);
    }

    // Replaces non-digits with '*' and keeps the trailing digits visible.
    public final String maskPrivacy(String value) {
        // Example: '139xx1234' becomes '139**1234' and keeps the trailing run '1234', giving
        // '139****1234'. A value starting with a non-digit becomes '1******' plus the trailing
        // digits. Any other leading digit returns the starred string unchanged.
        String digits = value.replaceAll("\\D", "*");
        int digitCount = 0;
        for (int i = digits.length() - 1; i >= 0; i--) {
            if (Character.isDigit(digits.charAt(i))) digitCount++;
            else break;
        }
        String tail = digits.substring(digits.length() - digitCount);
        if (digits.startsWith("1")) {
            return digits.substring(0, 3) + "****" + tail;
        } else if (digits.startsWith("*")) {
            return "1******" + tail;
        }
        return digits;
    }

    public static String normalizeNumber(String value) {
        if (TextUtils.isEmpty(value)) return value;
        // Null or empty input was returned unchanged above. Example: '12345678901 234' loses its
        // space, and if isLongNumber accepts the 14 digits, a '转' is inserted after the first 11.
        // Every remaining non-digit then becomes '转' and runs collapse, so '123--456' ends as
        // '123转456'.
        value = value.replace(" ", "");
        if (value.length() > 11 && DetectorUtils.isLongNumber(value)) {
            value = value.substring(0, 11) + "转" + value.substring(11);
        }
        return value.replaceAll("\\D", "转").replaceAll("转{2,}", "转");
    }
}
