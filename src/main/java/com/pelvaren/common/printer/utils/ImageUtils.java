package com.pelvaren.common.printer.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

/**
 * Label preview images.
 */
public final class ImageUtils {

    /**
     * Code 128 symbol patterns: widths of bar, space, bar, space, bar, space (stop: seven widths),
     * indexed by symbol value.
     */
    private static final String[] PATTERNS = {
            "212222", "222122", "222221", "121223", "121322", "131222", "122213", "122312", "132212", "221213",
            "221312", "231212", "112232", "122132", "122231", "113222", "123122", "123221", "223211", "221132",
            "221231", "213212", "223112", "312131", "311222", "321122", "321221", "312212", "322112", "322211",
            "212123", "212321", "232121", "111323", "131123", "131321", "112313", "132113", "132311", "211313",
            "231113", "231311", "112133", "112331", "132131", "113123", "113321", "133121", "313121", "211331",
            "231131", "213113", "213311", "213131", "311123", "311321", "331121", "312113", "312311", "332111",
            "314111", "221411", "431111", "111224", "111422", "121124", "121421", "141122", "141221", "112214",
            "112412", "122114", "122411", "142112", "142211", "241211", "221114", "413111", "241112", "134111",
            "111242", "121142", "121241", "114212", "124112", "124211", "411212", "421112", "421211", "212141",
            "214121", "412121", "111143", "111341", "131141", "114113", "114311", "411113", "411311", "113141",
            "114131", "311141", "411131", "211412", "211214", "211232", "2331112"
    };
    private static final int START_B = 104;
    private static final int STOP = 106;
    /** Quiet zone on each side, in modules. */
    private static final int QUIET_MODULES = 10;

    private ImageUtils() {
    }

    /**
     * Draws content as a Code 128 (set B) barcode of width x height pixels into imageView.
     * Characters outside printable ASCII leave the image empty.
     *
     * @return the bitmap shown, or null when nothing could be drawn
     */
    public static Bitmap createBarcode(String content, int width, int height, ImageView imageView) {
        boolean[] modules = encode(content);
        Bitmap bitmap = null;
        if (modules != null && width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            int[] row = new int[width];
            int total = modules.length + 2 * QUIET_MODULES;
            for (int x = 0; x < width; x++) {
                int module = x * total / width - QUIET_MODULES;
                row[x] = module >= 0 && module < modules.length && modules[module] ? Color.BLACK : Color.WHITE;
            }
            for (int y = 0; y < height; y++) {
                bitmap.setPixels(row, 0, width, 0, y, width, 1);
            }
        }
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        return bitmap;
    }

    /**
     * The bars of content, one entry per module (true = black), or null when content cannot be
     * encoded.
     */
    private static boolean[] encode(String content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        int[] symbols = new int[content.length() + 3];
        symbols[0] = START_B;
        int checksum = START_B;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c < 32 || c > 127) {
                return null;
            }
            symbols[i + 1] = c - 32;
            checksum += (i + 1) * (c - 32);
        }
        symbols[content.length() + 1] = checksum % 103;
        symbols[content.length() + 2] = STOP;

        int length = 0;
        for (int symbol : symbols) {
            length += PATTERNS[symbol].length() == 7 ? 13 : 11;
        }
        boolean[] modules = new boolean[length];
        int position = 0;
        for (int symbol : symbols) {
            String pattern = PATTERNS[symbol];
            for (int i = 0; i < pattern.length(); i++) {
                int widthOfElement = pattern.charAt(i) - '0';
                boolean bar = i % 2 == 0;
                for (int w = 0; w < widthOfElement; w++) {
                    modules[position++] = bar;
                }
            }
        }
        return modules;
    }
}
