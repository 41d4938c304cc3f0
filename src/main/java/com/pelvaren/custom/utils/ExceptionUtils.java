package com.pelvaren.custom.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Throwables as text for logs.
 */
public final class ExceptionUtils {

    private ExceptionUtils() {
    }

    /**
     * The stack trace of throwable with its causes, as printStackTrace writes it. With brief only
     * the first line (type and message) is returned. Null gives "".
     */
    public static String getStackTraceString(Throwable throwable, boolean brief) {
        if (throwable == null) return "";
        if (brief) return throwable.toString();
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
