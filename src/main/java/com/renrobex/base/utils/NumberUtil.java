/*
 * Derives the next send number from the previous one by stepping its trailing digit run up or
 * down. The step keeps zero padding and never lets the result grow past maxLength. Modes that have
 * no generated number return an empty string. An empty previous value starts at "0" for INCREASE
 * and "9" otherwise. The previous value is cut to maxLength before any other step.
 */
package com.renrobex.base.utils;

import android.text.TextUtils;

import com.renrobex.base.constant.Enums;

public class NumberUtil {
    /**
     * 计算下一个单号
     */
    public static String nextSendNo(Enums.SendNoMode sendNoMode, int maxLength, String wayBillPrefix) {
        if (sendNoMode == Enums.SendNoMode.MOBILE_LAST_FOUR
                || sendNoMode == Enums.SendNoMode.WAYBILL_LAST_FOUR
                || sendNoMode == Enums.SendNoMode.NO_SEND_NO) {
            return "";
        }
        // The empty-input case is handled before truncation: INCREASE starts at "0", and every
        // other remaining mode starts at "9".
        if (TextUtils.isEmpty(wayBillPrefix)) {
            if (sendNoMode == Enums.SendNoMode.INCREASE) {
                return "0";
            } else {
                return "9";
            }
        }
        // For example, "ABCDEFGHIJ" with a maxLength of 8 becomes "ABCDEFGH".
        wayBillPrefix = wayBillPrefix.substring(0, Math.min(wayBillPrefix.length(), maxLength));
        char[] chars = wayBillPrefix.toCharArray();
        StringBuilder result = new StringBuilder();
        // The backward scan stops at the first non-digit, so numberStartIndex is the start of the
        // trailing digit run. For example, "SH0789" gives 2, "789" gives 0 and "SH" gives -1.
        int numberStartIndex = -1;
        for (int i = chars.length - 1; i >= 0; --i) {
            if (Character.isDigit(chars[i])) {
                numberStartIndex = i;
            } else {
                break;
            }
        }
        // Only INCREASE and DECREASE compute a new value; any other mode falls through and returns
        // the truncated value unchanged.
        switch (sendNoMode) {
            case INCREASE:
            case DECREASE:
                // 没有数字时，则在后面追加 1 或者 9，如果有数字，则把数字增加一或者减小一，不足补零
                // 没有数字并且总长度达到最大长度时不变
                if (numberStartIndex == -1) {
                    // With no digits, "SH" becomes "SH1" or "SH9". A value that is already
                    // maxLength long is returned unchanged.
                    if (wayBillPrefix.length() >= maxLength) {
                        return wayBillPrefix;
                    }
                    result.append(wayBillPrefix);
                    if (sendNoMode == Enums.SendNoMode.INCREASE) {
                        result.append('1');
                    } else {
                        result.append('9');
                    }
                    return result.toString();
                } else if (numberStartIndex == 0) {
                    // 789
                    int numberLength = wayBillPrefix.length();
                    // A digit run larger than Integer.MAX_VALUE makes parseInt throw
                    // NumberFormatException. This cannot happen at the default length of 8.
                    int integerNumber = Integer.parseInt(wayBillPrefix);
                    if (sendNoMode == Enums.SendNoMode.INCREASE) {
                        ++integerNumber;
                        // Zero padding keeps the width. For example, "0099" becomes "0100", while
                        // "9999" becomes "10000"; that is longer than 4, so if maxLength is 4 the
                        // value is returned unchanged.
                        result.append(String.format("%0" + numberLength + "d", integerNumber));
                        if (result.toString().length() > maxLength) {
                            return wayBillPrefix;
                        }
                        return result.toString();
                    } else {
                        // Zero cannot go lower, so a 9 is appended instead: "000" becomes "0009"
                        // when there is room.
                        if (integerNumber == 0) {
                            if (wayBillPrefix.length() >= maxLength) {
                                return wayBillPrefix;
                            }
                            result.append(wayBillPrefix);
                            result.append('9');
                            return result.toString();
                        }
                        // For example, "0100" steps down to 99 and is re-padded to "0099".
                        --integerNumber;
                        result.append(String.format("%0" + numberLength + "d", integerNumber));
                        return result.toString();
                    }
                } else {
                    // SH789
                    int numberLength = wayBillPrefix.length() - numberStartIndex;
                    // Only the digit suffix is parsed; for "SH0789", that is 789 with a width of
                    // 4.
                    int integerNumber = Integer.parseInt(wayBillPrefix.substring(numberStartIndex));
                    if (sendNoMode == Enums.SendNoMode.INCREASE) {
                        ++integerNumber;
                        // "SH0789" becomes "SH0790". With maxLength 4, "SH99" would become
                        // "SH100", so "SH99" is returned unchanged.
                        result.append(String.format("%s%0" + numberLength + "d", wayBillPrefix.substring(0, numberStartIndex), integerNumber));
                        if (result.toString().length() > maxLength) {
                            return wayBillPrefix;
                        }
                        return result.toString();
                    } else {
                        // A zero suffix gets a 9 appended: "SH00" becomes "SH009" when it fits.
                        if (integerNumber == 0) {
                            if (wayBillPrefix.length() >= maxLength) {
                                return wayBillPrefix;
                            }
                            result.append(wayBillPrefix);
                            result.append('9');
                            return result.toString();
                        }
                        --integerNumber;
                        // The letter prefix is kept and the suffix is re-padded: "SH0790" becomes
                        // "SH0789".
                        result.append(String.format("%s%0" + numberLength + "d", wayBillPrefix.substring(0, numberStartIndex), integerNumber));
                        return result.toString();
                    }
                }
        }
        return wayBillPrefix;
    }

    /**
     * Applies the default maximum length of 8.
     */
    public static String nextSendNoDefaultLength(Enums.SendNoMode sendNoMode, String waybillNo) {
        return nextSendNo(sendNoMode, 8, waybillNo);
    }
}
