/*
 * Reads every phone row from the contacts provider into "name,number" strings, and launches the
 * system picker for a phone number. readContactEntries queries only display name and number,
 * strips dashes and spaces from numbers, and drops rows missing either value. pickContact leaves
 * the returned result to the activity's onActivityResult for the given request code.
 */
package com.renrobex.base.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {

    public static final Uri PHONE_CONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    /**
     * Raw column names; "data1" is the column that holds the number in phone rows.
     */
    public static final String COLUMN_DISPLAY_NAME = "display_name";
    public static final String COLUMN_PHONE_NUMBER = "data1";

    public static List<String> readContactEntries(final Context context) {
        List<String> entries = new ArrayList<>();

        if (context == null) {
            // A null context gives an empty list, not null.
            return entries;
        }
        ContentResolver cr = context.getContentResolver();
        // No selection or sort order is given, so all phone rows come back; a contact with several
        // numbers yields several entries.
        Cursor cursor = cr.query(PHONE_CONTENT_URI, new String[]{COLUMN_DISPLAY_NAME, COLUMN_PHONE_NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 取得联系人名字
                String name = null;
                int nameFieldColumnIndex = cursor.getColumnIndex(COLUMN_DISPLAY_NAME);
                // getColumnIndex returns -1 when the column is absent, which leaves the value null
                // and the row skipped.
                if (nameFieldColumnIndex >= 0) {
                    name = cursor.getString(nameFieldColumnIndex);
                }
                // 取得电话号码
                String number = null;
                int numberFieldColumnIndex = cursor.getColumnIndex(COLUMN_PHONE_NUMBER);
                if (numberFieldColumnIndex >= 0) {
                    number = cursor.getString(numberFieldColumnIndex);
                    if (number != null) {
                        // Example: "12-34 56" becomes "123456".
                        number = number.replace("-", "").replace(" ", "");
                    }
                }

                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(number)) {
                    // Example: a contact named A with number 123456 gives "A,123456".
                    String entry = String.format("%s,%s", name, number);
                    entries.add(entry);
                }
            }
            cursor.close();
        }
        return entries;
    }

    public static void pickContact(final Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.addCategory("android.intent.category.DEFAULT");
        // MIME type of the phone data directory, so the picker lists phone numbers rather than
        // whole contacts.
        intent.setType("vnd.android.cursor.dir/phone_v2");
        activity.startActivityForResult(intent, requestCode);
    }
}
