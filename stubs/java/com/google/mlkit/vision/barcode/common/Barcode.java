/*
 * Stand-in for ML Kit barcode-scanning 17.x (com.google.mlkit:barcode-scanning): the served 17.3.0
 * needs androidx.core 1.9.0 and com.google.mlkit:common 18.0.0, which Maven Central does not serve.
 * Written from the library's documented public API; only what this app calls. Decoding is done by
 * ZXing (com.google.zxing:core).
 */
package com.google.mlkit.vision.barcode.common;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Nullable;

/**
 * A barcode found in an image, with its value, format and place (in the upright image).
 */
public class Barcode {

    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    private final int format;
    @Nullable
    private final String rawValue;
    @Nullable
    private final String displayValue;
    @Nullable
    private final Rect boundingBox;
    @Nullable
    private final Point[] cornerPoints;
    @Nullable
    private final DriverLicense driverLicense;

    /**
     * Made by the scanner.
     */
    public Barcode(int format, @Nullable String rawValue, @Nullable String displayValue, @Nullable Rect boundingBox,
                   @Nullable Point[] cornerPoints, @Nullable DriverLicense driverLicense) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.boundingBox = boundingBox;
        this.cornerPoints = cornerPoints;
        this.driverLicense = driverLicense;
    }

    /** One of the FORMAT_ constants. */
    public int getFormat() {
        return format;
    }

    /** The value as encoded in the barcode. */
    @Nullable
    public String getRawValue() {
        return rawValue;
    }

    /** The value in a form for people (a structured value such as a link or contact shown plainly). */
    @Nullable
    public String getDisplayValue() {
        return displayValue;
    }

    @Nullable
    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** The four corners, clockwise from the top left. */
    @Nullable
    public Point[] getCornerPoints() {
        return cornerPoints;
    }

    /** The driver's licence data of an AAMVA PDF417 barcode, else null. */
    @Nullable
    public DriverLicense getDriverLicense() {
        return driverLicense;
    }

    /**
     * The fields of a driver's licence or ID card (AAMVA).
     */
    public static class DriverLicense {
        private final String documentType;
        private final String firstName;
        private final String middleName;
        private final String lastName;
        private final String gender;
        private final String addressStreet;
        private final String addressCity;
        private final String addressState;
        private final String addressZip;
        private final String licenseNumber;
        private final String issueDate;
        private final String expiryDate;
        private final String birthDate;
        private final String issuingCountry;

        public DriverLicense(String documentType, String firstName, String middleName, String lastName,
                             String gender, String addressStreet, String addressCity, String addressState,
                             String addressZip, String licenseNumber, String issueDate, String expiryDate,
                             String birthDate, String issuingCountry) {
            this.documentType = documentType;
            this.firstName = firstName;
            this.middleName = middleName;
            this.lastName = lastName;
            this.gender = gender;
            this.addressStreet = addressStreet;
            this.addressCity = addressCity;
            this.addressState = addressState;
            this.addressZip = addressZip;
            this.licenseNumber = licenseNumber;
            this.issueDate = issueDate;
            this.expiryDate = expiryDate;
            this.birthDate = birthDate;
            this.issuingCountry = issuingCountry;
        }

        /** "DL" for a driver's licence, "ID" for an identity card. */
        public String getDocumentType() {
            return documentType;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getGender() {
            return gender;
        }

        public String getAddressStreet() {
            return addressStreet;
        }

        public String getAddressCity() {
            return addressCity;
        }

        public String getAddressState() {
            return addressState;
        }

        public String getAddressZip() {
            return addressZip;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getIssuingCountry() {
            return issuingCountry;
        }
    }
}
