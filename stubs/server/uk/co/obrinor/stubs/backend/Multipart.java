/*
 * STAND-IN (part of the backend stand-in, see BackendServer): reads a multipart/form-data body,
 * the form the app's condition-photo upload sends.
 */
package uk.co.obrinor.stubs.backend;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Multipart {

    private final Map<String, byte[]> parts = new HashMap<>();

    static Multipart parse(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) {
            throw BackendServer.invalid("The request must be multipart/form-data.");
        }
        int at = contentType.indexOf("boundary=");
        if (at < 0) throw BackendServer.invalid("The multipart boundary is missing.");
        String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        Multipart m = new Multipart();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) break;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            String name = null;
            for (String h : headers.split("\r\n")) {
                if (!h.toLowerCase().startsWith("content-disposition")) continue;
                for (String p : h.split(";")) {
                    p = p.trim();
                    if (p.startsWith("name=")) name = p.substring(5).replace("\"", "");
                }
            }
            // Only the name parameter of each part's Content-Disposition is read. A part with no
            // name is dropped, a repeated name keeps only its last part, and the part's filename
            // and Content-Type are never kept, unlike a full multipart/form-data reader.
            if (name != null) m.parts.put(name, data);
            pos = next;
        }
        return m;
    }

    byte[] file(String name) {
        return parts.get(name);
    }

    String text(String name) {
        byte[] b = parts.get(name);
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
