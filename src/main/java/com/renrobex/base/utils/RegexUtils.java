package com.renrobex.base.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.renrobex.base.constant.Constant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * RegexUtils 提供常用的正则表达式匹配工具方法。
 * 
 * <h3>功能概览</h3>
 * <ul>
 *   <li>身份证校验（含地区合法性）</li>
 *   <li>手机号码（支持内置号段与附加号段、脱敏号码）与座机、固话</li>
 *   <li>邮箱、URL、IP 地址与通用字符集校验（英文、数字、汉字）</li>
 *   <li>文本清洗（标点识别、Emoji 检测、HTML 去除）</li>
 *   <li>批量匹配与查找（正则 findAll、按需拆分）</li>
 *   <li>日期校验（yyyy-MM-dd）</li>
 *   <li>空值与集合、Map、数组相关判定</li>
 * </ul>
 *
 * <h3>使用示例</h3>
 * <pre>{@code
 * // 1) 身份证（含省份码）
 * boolean valid = RegexUtils.isValidIdCard("11010119900101000X");
 * 
 * // 2) 手机号码（含附加号段）
 * boolean mobile = RegexUtils.isMobileWithSegments("13800000000", Arrays.asList("139", "199"));
 * 
 * // 3) 仅保留字母、数字与连字符
 * String clean = RegexUtils.stripToAlphanumeric("AB-12 34");
 * 
 * // 4) 全部匹配
 * List<String> all = RegexUtils.findAllMatches("\\d+", "ID:100, Code:200");
 * 
 * // 5) Emoji 检测
 * boolean hasEmoji = RegexUtils.containsEmoji("Hello😀");
 * }</pre>
 *
 * <h3>注意事项</h3>
 * <ul>
 *   <li>必要时可使用 {@link Pattern#compile(String)} 进行复用以提升性能</li>
 * </ul>
 */
public final class RegexUtils {

    // 身份证省份映射：证号前2位 -> 省/市/特区
    public static final SimpleArrayMap<String, String> provinceNames = new SimpleArrayMap<>();

    /**
     * All members are static. This constructor always throws, so any instantiation fails.
     */
    public RegexUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * This checks shape only: 18 characters, a first digit of 1 to 9, a year starting 1 to 9, and
     * a last character that is a digit, X or x. Region and check character are left to
     * isValidIdCard.
     */
    public static boolean isIdCardFormat(final CharSequence input) {
        return matches("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([012]\\d)|3[0-1])\\d{3}([0-9Xx])$", input);
    }

    /**
     * This is the older 15-digit layout: eight digits, then month, day and three digits, with no
     * check character.
     */
    public static boolean isOldIdCardFormat(final CharSequence input) {
        return matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$", input);
    }

    /**
     * 验证中国大陆 18 位身份证号（含省份码与校验位）。
     * @param input 身份证号
     * @return true 合法；false 非法
     */
    public static boolean isValidIdCard(final CharSequence input) {
        // Passing the format check guarantees 18 characters with digits in the first 17. So the
        // parsing loop and charAt(17) below cannot go out of range or fail to parse.
        if (!isIdCardFormat(input)) {
            return false;
        }
        // 前 17 位的加权因子
        final int[] wix = new int[] { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
        // 校验位字符表（按加权和模 11 取值）
        final char[] vchar = new char[] { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };
        // The table is filled only while it is empty, so the first call builds it and later calls
        // reuse it.
        synchronized (provinceNames) {
        if (provinceNames.isEmpty()) {
            provinceNames.put("11", "北京");
            provinceNames.put("12", "天津");
            provinceNames.put("13", "河北");
            provinceNames.put("14", "山西");
            provinceNames.put("15", "内蒙古");
            provinceNames.put("21", "辽宁");
            provinceNames.put("22", "吉林");
            provinceNames.put("23", "黑龙江");
            provinceNames.put("31", "上海");
            provinceNames.put("32", "江苏");
            provinceNames.put("33", "浙江");
            provinceNames.put("34", "安徽");
            provinceNames.put("35", "福建");
            provinceNames.put("36", "江西");
            provinceNames.put("37", "山东");
            provinceNames.put("41", "河南");
            provinceNames.put("42", "湖北");
            provinceNames.put("43", "湖南");
            provinceNames.put("44", "广东");
            provinceNames.put("45", "广西");
            provinceNames.put("46", "海南");
            provinceNames.put("50", "重庆");
            provinceNames.put("51", "四川");
            provinceNames.put("52", "贵州");
            provinceNames.put("53", "云南");
            provinceNames.put("54", "西藏");
            provinceNames.put("61", "陕西");
            provinceNames.put("62", "甘肃");
            provinceNames.put("63", "青海");
            provinceNames.put("64", "宁夏");
            provinceNames.put("65", "新疆");
            provinceNames.put("71", "台湾老");
            provinceNames.put("81", "香港");
            provinceNames.put("82", "澳门");
            provinceNames.put("83", "台湾新");
            provinceNames.put("91", "国外");
        }
        }
        // This is the weighted sum of the first 17 digits; its remainder mod 11 indexes vchar. For
        // example, a sum of 188 gives 188 % 11 = 1, so the 18th character must be '0'.
        int power = 0;
        for (int i = 0; i < 17; i++) {
            // 17 位前的每位数字有不同的权重
            power += (Integer.parseInt(input.charAt(i) + "") * wix[i]);
        }
        int mod = power % 11;
        // Both must hold: the first two digits are a key in provinceNames, and the last character
        // equals the computed check character.
        return provinceNames.get(input.subSequence(0, 2).toString()) != null && Character.toUpperCase(input.charAt(17)) == vchar[mod];
    }

    /**
     * Any 11 digits starting with 1 pass; no segment list is applied.
     */
    public static boolean isStrictMobile(final CharSequence input) {
        return matches("^[1]\\d{10}$", input);
    }

    /**
     * 验证中国大陆手机号（可选补充号段）。
     * 先按内置的常见号段校验；未通过且提供了 phoneRegs 时，要求为 11 位纯数字并以任一附加号段开头。
     * 
     * @param input     手机号
     * @param phoneRegs 额外号段（可空）
     * @return true 合法；false 非法
     */
    public static boolean isMobileWithSegments(final CharSequence input, List<String> phoneRegs) {
        // The built-in segments are tried first; a match returns true without looking at
        // phoneRegs.
        if (matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", input))
            return true;

        // A null list means built-in segments only; isMobile depends on this.
        if (phoneRegs == null) {
            return false;
        }

        boolean isFind = false;
        // A null input leaves isFind false, so the result is false.
        if (input != null) {
            if (input.length() != 11)
                return false;
            else {
                String phone = input.toString();
                char[] charArray = phone.toCharArray();
                // Character.isDigit also accepts non-ASCII Unicode digits, not only 0 to 9.
                for (char c : charArray) {
                    if (Character.isDigit(c) == false)
                        return false;
                }
            }

            // This is a plain prefix test against each entry. An empty string entry would accept
            // any 11-digit input that reached here.
            for (String tmp : phoneRegs) {
                if (input.toString().startsWith(tmp)) {
                    isFind = true;
                    break;
                }
            }
        }

        return isFind;
    }

    /**
     * 固定电话：区号（0 开头共 3-4 位）+ 可选连接符或空格 + 7-8 位号码。
     */
    public static boolean isFixedPhone(final CharSequence input) {
        // For example, "010-12345678" passes: 0 plus two digits, a hyphen, then eight digits.
        return matches("^0\\d{2,3}[- ]?\\d{7,8}$", input);
    }

    /**
     * 邮箱地址。
     */
    public static boolean isEmail(final CharSequence input) {
        return matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", input);
    }

    /**
     * 是否 http/https/file 等 URL。
     */
    public static boolean isUrl(final CharSequence input) {
        // matches() requires the whole input to fit, so any text before the scheme makes this
        // false.
        return matches("[a-zA-z]+://[^\\s]*", input);
    }

    /**
     * IPv4 地址。
     */
    public static boolean isIpAddress(final CharSequence input) {
        return matches(
                "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)",
                input
        );
    }

    /**
     * 固定电话/座机粗略校验（允许连接符或空格）。
     */
    public static boolean isLandline(final CharSequence input) {
        // This uses the same pattern as isFixedPhone.
        return matches("^0\\d{2,3}[- ]?\\d{7,8}$", input);
    }

    public static final boolean isLandlinePhone(String string) {
        // This is looser than isLandline: no leading 0 is required and the number part may be 9
        // digits, so "12345678" passes.
        return RegexUtils.matches("^(\\d{3,4}-?)?\\d{7,9}$", string);
    }

    /**
     * 同时支持手机与座机（便于统一输入校验）。
     */
    public static final boolean isPhoneOrLandline(String string) {
        // isMobile checks the built-in segments only.
        return isMobile(string) || isLandlinePhone(string);
    }

    /**
     * 中国大陆手机号（基础版）。
     */
    public static boolean isMobile(final CharSequence input) {
        return isMobileWithSegments(input, null);
    }

    /**
     * 11 位手机号或脱敏后的手机号。
     */
    public static boolean isMobileOrMasked(final CharSequence input) {
        // ^ binds only to the first alternative and $ only to the last, but matches() still
        // requires the whole input to fit one alternative. Passing examples are "138****1234",
        // "1******1234" and "*******1234".
        return matches("^[1]\\d{10}$", input) || matches("^([1]\\d{2}\\*{4}\\d{4})|([1]\\*{6}\\d{4})|([1]\\*{10})|(\\*{7}\\d{4})$", input);
    }

    /**
     * Only masked forms pass; an unmasked 11-digit number fails here.
     */
    public static boolean isMaskedMobile(final CharSequence input) {
        return matches("^([1]\\d{2}\\*{4}\\d{4})|([1]\\*{6}\\d{4})|([1]\\*{10})|(\\*{7}\\d{4})$", input);
    }

    /**
     * 是否为数字串（英文字符集）。
     */
    public static final boolean isDigitsOnly(String string) {
        // The pattern allows an empty string, but matches() returns false for empty input, so ""
        // gives false.
        return RegexUtils.matches("^[0-9]*$", string);
    }

    /**
     * 是否为英文字母串。
     */
    public static final boolean isLettersOnly(String string) {
        return RegexUtils.matches("^[A-Za-z]+$", string);
    }

    /**
     * 是否仅由英文字母、数字、下划线和连字符组成。
     */
    public static final boolean isAlphanumericUnderscoreHyphen(String string) {
        return RegexUtils.matches("^[A-Za-z0-9_-]+$", string);
    }

    /**
     * 是否为汉字串。
     */
    public static final boolean isChinese(String string) {
        return RegexUtils.matches("^[\u4e00-\u9fa5]+$", string);
    }

    /**
     * 是否为标准日期格式（yyyy-MM-dd）。
     */
    public static boolean isValidDate(final CharSequence input) {
        // Years 0001 to 9999 are accepted. February 29 passes only in leap years, so "2000-02-29"
        // passes and "1900-02-29" fails. Day 31 passes only for months with 31 days.
        return matches("^(?:(?!0000)[0-9]{4}-(?:(?:0[1-9]|1[0-2])-(?:0[1-9]|1[0-9]|2[0-8])|(?:0[13-9]|1[0-2])" +
                "-(?:29|30)|(?:0[13578]|1[02])-31)|(?:[0-9]{2}(?:0[48]|[2468][048]|[13579][26])" +
                "|(?:0[48]|[2468][048]|[13579][26])00)-02-29)$", input);
    }

    /**
     * 判断是否为 6 位验证码。
     * 
     * @param password 验证码字符串
     * @return true - 是 6 位验证码；false - 不是
     */
    public static final boolean isSixDigitCode(String password) {
        // Exactly six ASCII digits are required; "12345" and "1234567" fail.
        String regex = "^[0-9]{6}$";
        return RegexUtils.matches(regex, password);
    }

    /**
     * 判断字符串是否仅由字母、数字和汉字组成。
     * 
     * @param string 待判断的字符串
     * @return 如果字符串仅由字母、数字和汉字组成，返回 true，否则返回 false
     */
    public static final boolean isAlphanumericOrChinese(String string) {
        String regex = "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$";
        return RegexUtils.matches(regex, string);
    }

    /**
     * 判断字符串是否全部由 U+0391 至 U+FFE5 范围内的字符（如汉字、全角字符）组成。
     * 
     * @param string 待判断的字符串
     * @return 如果全部字符都在该范围内，返回 true，否则返回 false
     */
    public static final boolean isCjkOrWide(String string) {
        // The range also covers Greek letters and many other scripts and symbols.
        String regex = "^[\u0391-\uffe5]+$";
        return RegexUtils.matches(regex, string);
    }

    /**
     * 是否为十进制数字串（可带正负号和小数部分）。
     */
    public static final boolean isDecimal(String string) {
        // Plain integers and a leading minus also pass, so "-5" and "+3" both match.
        return RegexUtils.matches("^[-\\+]?\\d+(\\.\\d+)?$", string);
    }

    /**
     * 是否为整数串（可带 + 号）。
     */
    public static final boolean isPositiveInteger(String string) {
        // Zero passes too: "0" and "+0" both match, while a minus sign does not.
        return RegexUtils.matches("^[+]?\\d+$", string);
    }

    /**
     * 判断是否为数字（十进制数或整数）。
     * 
     * @param string 待判断的数字字符串
     * @return 如果是十进制数或整数，返回 true，否则返回 false
     */
    public static final boolean isNumber(String string) {
        return RegexUtils.isDecimal(string) || RegexUtils.isPositiveInteger(string);
    }

    /**
     * 判断整数是否为 0。
     * 
     * @param num 待判断的整数
     * @return 如果整数为 0，返回 true，否则返回 false
     */
    public static final boolean isZero(int num) {
        return (num == 0);
    }

    /**
     * 判断浮点数是否为 0。
     * 
     * @param num 待判断的浮点数
     * @return 如果浮点数为 0，返回 true，否则返回 false
     */
    public static final boolean isZeroFloat(float num) {
        return (num == 0f);
    }

    /**
     * 判断整数是否为正数。
     * 
     * @param num 待判断的整数
     * @return 如果整数是正数，返回 true，否则返回 false
     */
    public static final boolean isPositive(int num) {
        return (num > 0);
    }

    /**
     * 判断浮点数是否为正数。
     * 
     * @param num 待判断的浮点数
     * @return 如果浮点数是正数，返回 true，否则返回 false
     */
    public static final boolean isPositiveFloat(float num) {
        return (num > 0f);
    }

    /**
     * 判断整数是否为非负数。
     * 
     * @param num 待判断的整数
     * @return 如果整数是非负数，返回 true，否则返回 false
     */
    public static final boolean isNonNegative(int num) {
        return (num >= 0);
    }

    /**
     * 判断浮点数是否为非负数。
     * 
     * @param num 待判断的浮点数
     * @return 如果浮点数是非负数，返回 true，否则返回 false
     */
    public static final boolean isNonNegativeFloat(float num) {
        return (num >= 0f);
    }

    /**
     * 判断 Integer 对象是否为 null 或者值为 0。
     * 
     * @param integer 待判断的 Integer 对象
     * @return 如果 Integer 对象为 null 或者值为 0，返回 true，否则返回 false
     */
    public static final boolean isIntegerNullOrZero(Integer integer) {
        return (integer == null || integer == 0);
    }

    /**
     * 判断 Long 对象是否为 null 或者值为 0。
     * 
     * @param longs 待判断的 Long 对象
     * @return 如果 Long 对象为 null 或者值为 0，返回 true，否则返回 false
     */
    public static final boolean isLongNullOrZero(Long longs) {
        return (longs == null || longs == 0l);
    }

    /**
     * 判断字符串是否为空或者是字符串 "null"。
     * 
     * @param value 待判断的字符串
     * @return 如果字符串为空或者是字符串 "null"，返回 true，否则返回 false
     */
    public static final boolean isBlankOrNullString(String value) {
        // Whitespace-only counts as blank. The "null" test is case-insensitive but not trimmed, so
        // "NULL" gives true and " null " gives false.
        return (value == null || "".equals(value.trim()) || "null".equals(value.toLowerCase()));
    }

    /**
     * 判断集合是否为空。
     * 
     * @param collection 待判断的集合
     * @return 如果集合为空，返回 true，否则返回 false
     */
    public static final boolean isEmptyCollection(Collection collection) {
        return (collection == null || collection.size() == 0);
    }

    /**
     * 判断 Map 是否为空。
     * 
     * @param map 待判断的 Map 对象
     * @return 如果 Map 为空，返回 true，否则返回 false
     */
    public static final boolean isEmptyMap(Map map) {
        return (map == null || map.size() == 0);
    }

    /**
     * 判断数组是否为空。
     * 
     * @param o 待判断的数组对象
     * @return 如果数组为空，返回 true，否则返回 false
     */
    public static final boolean isEmptyArray(Object[] o) {
        return (o == null || o.length == 0);
    }

    /**
     * 判断字符串是否为密码格式。
     * 
     * @param str 待判断的字符串
     * @return 如果字符串为密码格式，返回 true，否则返回 false
     */
    public static final boolean isPasswordFormat(String str) {
        // A letter is followed by 6 to 12 word characters, so 7 to 13 characters in all. "a123456"
        // passes and "1abcdefg" fails.
        String regex = "^[a-zA-Z]\\w{6,12}$";
        return RegexUtils.matches(regex, str);
    }

    /**
     * 判断字符序列是否与给定的正则表达式完全匹配。
     *
     * @param str   正则表达式。为空或 null 时返回 false。
     * @param input 要匹配的输入字符序列。为空或 null 时返回 false。
     * @return 如果字符序列与正则表达式匹配，则返回 true；否则，返回 false。
     * @throws IllegalArgumentException 如果正则表达式格式错误。
     */
    public static boolean matches(final String str, final CharSequence input) {
        // An empty or null regex or input always gives false, so a pattern like "^[0-9]*$" never
        // matches an empty string. Pattern.matches compiles the regex on every call and needs the
        // whole input to match. A malformed regex throws PatternSyntaxException.
        if (android.text.TextUtils.isEmpty(str)) {
            return false;
        }
        return !TextUtils.isEmpty(input) && input != null && input.length() > 0 && Pattern.matches(str, input);
    }

    /**
     * Matches input with regex pattern safely.
     * Returns empty list if input is null.
     */
    public static List<String> findAllMatches(final String regex, final CharSequence input) {
        // The null-input result is an immutable empty list; other results are a new mutable
        // ArrayList. Example: "\\d+" on "ID:100, Code:200" gives ["100", "200"].
        if (input == null)
            return Collections.emptyList();
        List<String> results = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            results.add(matcher.group());
        }
        return results;
    }

    /**
     * Replaces all matches of regex in input string.
     * Returns empty string if input is null.
     */
    public static String replaceAllMatches(final String input, final String regex, final String replacement) {
        // In replacement, $ and backslash are group-reference syntax, so literal ones must be
        // escaped.
        if (input == null)
            return "";
        return Pattern.compile(regex).matcher(input).replaceAll(replacement);
    }

    /**
     * Replaces first match of regex in input string.
     */
    public static String replaceFirstMatch(final String input, final String regex, final String replacement) {
        if (input == null)
            return "";
        return Pattern.compile(regex).matcher(input).replaceFirst(replacement);
    }

    /**
     * Splits input string by regex safely.
     * Returns an empty array if input is null.
     */
    public static String[] splitSafely(final String input, final String regex) {
        if (input == null)
            return new String[0];
        // String.split takes a regex, so "." or "|" must be escaped. Trailing empty strings are
        // dropped: "a,b,,".split(",") gives ["a", "b"].
        return input.split(regex);
    }

    /**
     * 判断是否包含标点符号
     * 
     * @param text 待检测文本
     * @return true 包含特殊符号；false 不包含
     */
    public static boolean containsSpecialChar(String text) {
        if (TextUtils.isEmpty(text))
            return false;
        String[] charArr = {"[", "`", "~", "!", "@", "#", "$", "%", "^", "&", "*", "(", ")", "+", "=", "|", "{", "}",
                "'", ":", ";", "'", ",", "[", "]", ".", "<", ">", "/", "?", "~", "！", "@", "#", "￥", "%", "…",
                "&", "*", "（", "）", "—", "+", "|", "{", "}", "【", "】", "‘", "；", "：", "”", "“", "’", "。", "，",
                "、", "？", "]"};
        // This is a substring search; the first symbol found returns true.
        for (String c : charArr) {
            if (text.contains(c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从字符串中删除所有标点
     * 
     * @param text 源字符串
     * @return 去除标点后的字符串
     */
    public static String removePunctuation(String text) {
        final String pattern = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        // Removed characters are not replaced, and the result is trimmed, so "a, b." becomes "a
        // b".
        return Pattern.compile(pattern).matcher(text).replaceAll("").trim();
    }

    public static boolean isUsername(String userName){
        // This accepts 4 to 24 ASCII letters, digits or hyphens.
        String regex = "^[a-zA-Z0-9-]{4,24}$";
        return matches(regex, userName);
    }

    /**
     * 判断字符串是否包含 Emoji。
     * 
     * @param string 待检测的字符串
     * @return 如果包含 Emoji，返回 true，否则返回 false
     */
    public static boolean containsEmoji(String string) {
        // 正则表达式匹配 Emoji 的 Unicode 范围
        String emojiRegex = "[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]";
        // The surrogate-pair ranges cover U+1F000 to U+1F7FF, plus U+2600 to U+27FF. Code points
        // outside these, such as U+1F900 and above, are not detected. find() returns on the first
        // hit anywhere in the string.
        Pattern pattern = Pattern.compile(emojiRegex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        return pattern.matcher(string).find();
    }

    /**
     * 分隔符规范化为逗号
     * 
     * @param text 原文本
     * @return 规范化后的文本
     */
    public static String normalizeDelimiters(String text) {
        // Empty or null input returns "". Each whitespace character becomes its own comma with no
        // collapsing, so "a  b" gives "a,,b".
        if (android.text.TextUtils.isEmpty(text)) {
            return "";
        }

        // 第一次替换：将换行符和空格转换为逗号
        text = text.replaceAll("[\\r\\n\\s]", ",");

        // 第二次替换：将中文标点和常见分隔符转换为逗号
        text = text.replaceAll("[\\u3002|\\uff1f|\\uff01|\\uff0c|\\u3001|\\uff1b|\\uff1a|\\u201c|\\u201d|\\u2018|\\u2019|\\uff08|\\uff09|\\u300a|\\u300b|\\u3008|\\u3009|\\u3010|\\u3011|\\u300e|\\u300f|\\u300c|\\u300d|\\ufe43|\\ufe44|\\u3014|\\u3015|\\u2026|\\u2014|\\uff5e|\\ufe4f|\\uffe5]", ",");

        return text;
    }

    /**
     * 清除HTML标签并去除空白字符
     * 
     * @param htmlString HTML原文
     * @return 纯文本
     */
    public static String stripHtml(String htmlString) {
        // The result starts empty, so if the first step throws, "" is returned. An exception in a
        // later step returns the output of the last completed step.
        String newHtmlString = "";

        // Script and style blocks are removed first because the generic tag step would strip only
        // their tags and leave their bodies as text.
        try {
            // 步骤1：移除 <script> 标签及其内容（不区分大小写）
            Pattern scriptPattern = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>", Pattern.CASE_INSENSITIVE);
            Matcher scriptMatcher = scriptPattern.matcher(htmlString);
            newHtmlString = scriptMatcher.replaceAll("");

            // 步骤2：移除 <style> 标签及其内容（不区分大小写）
            Pattern stylePattern = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>", Pattern.CASE_INSENSITIVE);
            Matcher styleMatcher = stylePattern.matcher(newHtmlString);
            newHtmlString = styleMatcher.replaceAll("");

            // 步骤3：移除所有剩余的HTML标签
            Pattern tagPattern = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
            Matcher tagMatcher = tagPattern.matcher(newHtmlString);
            newHtmlString = tagMatcher.replaceAll("");

            // 步骤4：替换所有空白字符为空字符串
            Pattern whitespacePattern = Pattern.compile("\\s+", Pattern.CASE_INSENSITIVE);
            Matcher whitespaceMatcher = whitespacePattern.matcher(newHtmlString);
            // All whitespace is removed, including between words, so "<p>a b</p>" becomes "ab".
            newHtmlString = whitespaceMatcher.replaceAll("");

        } catch (Exception e) {
            // 捕获并打印任何正则表达式处理过程中的异常信息
            System.err.println("Html2Text: " + e.getMessage());
        }

        return newHtmlString;
    }

    /**
     * 检查多个手机号码是否都是手机
     * 
     * @param mobiles 手机字符串数组
     * @return true 全部是手机；false 否则
     */
    public static final boolean areAllMobiles(String[] mobiles) {
        // Null or empty input returns false, not true.
        if (mobiles == null || mobiles.length == 0) {
            return false;
        }
        for (int i = 0; i < mobiles.length; i++) {
            if (!isMobile(mobiles[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * 去除字母、数字和连字符以外的字符
     * 
     * @param numberString 原字符串
     * @return 处理后的字符串
     */
    @NonNull
    public static String stripToAlphanumeric(String numberString) {
        // "AB-12 34" becomes "AB-1234"; letters outside ASCII are removed too.
        if (TextUtils.isEmpty(numberString))
            return "";
        // 只保留字母、数字和连字符
        return numberString.replaceAll("[^a-zA-Z0-9-]", "");
    }

    public static String getEmailDomain(String email) {
        return email.substring(email.lastIndexOf("@") + 1);
    }

    public static String getEmailUsername(String email) {
        return email.substring(0, email.lastIndexOf("@"));
    }

    public static boolean isEmailProvider(String emailAddress, String provider) {
        String emailDomain = getEmailDomain(emailAddress);
        // This is an exact, case-insensitive domain compare, so "mail.example.com" does not equal
        // "example.com".
        return emailDomain.equalsIgnoreCase(provider);
    }

    public static boolean isValidNickname(final CharSequence input) {
        // This accepts 6 to 20 word characters or CJK ideographs. The lookbehind rejects a
        // trailing underscore, so "nickname_" fails.
        return matches("^[\\w\\u4e00-\\u9fa5]{6,20}(?<!_)$", input);
    }

    public static boolean isChineseOnly(final CharSequence input) {
        return matches("^[\\u4e00-\\u9fa5]+$", input);
    }

    public static boolean isHyphenatedCode(String input) {
        // The whole input must be one or two alphanumeric groups, each ending in a hyphen. "AB-"
        // and "AB-12-" pass; "AB-12" fails.
        return matches("([a-zA-Z0-9]+-[a-zA-Z0-9]+-)|([a-zA-Z0-9]+-)", input);
    }

    public static String findHyphenatedPrefix(String SN) {
        // This is not anchored, and the two-group alternative is tried first. "AB-12-34" yields
        // "AB-12-", "AB-12" yields "AB-", and no match yields null.
        Pattern p = Pattern.compile("([a-zA-Z0-9]+-[a-zA-Z0-9]+-)" + "|([a-zA-Z0-9]+-)");
        Matcher m = p.matcher(SN);
        return m.find() ? m.group() : null;
    }

    public static boolean isMobileWithSuffix(final CharSequence input) {
        // For example, "13800000000-123" passes: an 11-digit mobile, a hyphen, then three or more
        // digits.
        return matches("^[1]\\d{10}-\\d{3,}$", input);
    }

    /**
     * 虚拟号：700 开头的 15 位号码（Constant.VIRTUAL_PHONE_PATTERN）。
     */
    public static boolean isVirtualMobile(final CharSequence input) {
        return matches(Constant.VIRTUAL_PHONE_PATTERN, input);
    }

    public static boolean isValidAccountId(String accountId) {
        // This uses the same character set as isUsername, but the length must be 9 to 24.
        String regex = "^[a-zA-Z0-9-]{9,24}$";
        return matches(regex, accountId);
    }

    public static final boolean isHyphenatedAlphanumeric(String input) {
        if (TextUtils.isEmpty(input))
            return false;
        String regex = "^[A-Za-z0-9\\-]+$";
        return matches(regex, input);
    }

}
