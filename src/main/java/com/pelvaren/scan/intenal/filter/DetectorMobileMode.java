package com.pelvaren.scan.intenal.filter;

/**
 * Which kinds of numbers the mobile filter accepts.
 */
public enum DetectorMobileMode {
    /** Plain mobile numbers only. */
    MOBILE_ONLY,
    /** A mobile or a masked number. */
    MOBILE_PRIVACY_OR,
    /** A mobile or a virtual number. */
    MOBILE_VIRTUAL_OR,
    /** A mobile, a masked or a virtual number. */
    MOBILE_PRIVACY_VIRTUAL_OR,
    /** Like MOBILE_PRIVACY_VIRTUAL_OR, but masked and virtual numbers are also taken together. */
    YZ
}
