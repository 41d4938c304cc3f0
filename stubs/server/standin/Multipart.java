/*
 * The parts of a multipart/form-data body, for the stand-in's upload endpoints. The server reads
 * every body as UTF-8 text, so a file part keeps its field name, file name and length, not its
 * bytes; the endpoints that keep a file's bytes read the body themselves and take its parts
 * with parts().
 */
package standin;

import standin.ApiServer.ApiError;
import standin.ApiServer.Request;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    /** One part: a text field (fileName null) or a file. */
    static final class Part {
        String name;
        String fileName;
        String value;
    }

    final List<Part> parts = new ArrayList<>();

    Multipart(Request request) {
        String type = request.header("Content-Type");
        Matcher boundary = type == null ? null : BOUNDARY.matcher(type);
        if (boundary == null || !boundary.find()) {
            throw new ApiError(ApiServer.PARA_ERROR, "请以 multipart/form-data 提交");
        }
        for (String chunk : request.body.split("--" + Pattern.quote(boundary.group(1)))) {
            int headerEnd = chunk.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(chunk);
            if (headerEnd < 0 || !name.find() || name.start() > headerEnd) {
                continue;
            }
            Part part = new Part();
            part.name = name.group(1);
            Matcher fileName = FILE_NAME.matcher(chunk.substring(0, headerEnd));
            part.fileName = fileName.find() ? fileName.group(1) : null;
            String value = chunk.substring(headerEnd + 4);
            part.value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            parts.add(part);
        }
    }

    /** A text field, or null when absent or empty. */
    String get(String name) {
        for (Part part : parts) {
            if (part.name.equals(name) && part.fileName == null && !part.value.isEmpty()) {
                return part.value;
            }
        }
        return null;
    }

    String require(String name) {
        String value = get(name);
        if (value == null) {
            throw new ApiError(ApiServer.PARA_ERROR, "参数错误：缺少" + name);
        }
        return value;
    }

    /** The non-empty files sent under the field name. */
    List<Part> files(String name) {
        List<Part> files = new ArrayList<>();
        for (Part part : parts) {
            if (part.name.equals(name) && part.fileName != null && !part.value.isEmpty()) {
                files.add(part);
            }
        }
        return files;
    }

    /** The parts of a multipart/form-data body of bytes by name; null when the type names no boundary. */
    static Map<String, byte[]> parts(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] delimiter = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersFrom = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersFrom);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersFrom);
            if (next < 0 || headersEnd < 0) {
                break;
            }
            String headers = new String(body, headersFrom, headersEnd - headersFrom, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                byte[] content = new byte[next - 2 - (headersEnd + 4)];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                parts.put(headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6)), content);
            }
            start = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
