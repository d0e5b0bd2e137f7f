/*
 * Holds plain records for a change's outcome and for an uploaded photo, and writes one JPEG part
 * of a multipart body. Every part begins with its own boundary line. After the last part, the
 * caller closes the body with the boundary followed by two dashes.
 */
package unnamed

import org.json.JSONObject
import java.io.OutputStream

/**
 * The outcome of a change: ok, the server's error text, whether it needs the server, whether the
 * server did not answer, and a new entry's id with the reply's body.
 */
data class ApiResult(
    @JvmField val ok: Boolean,
    @JvmField val error: String? = null,
    @JvmField val requiresOnline: Boolean = false,
    @JvmField val offline: Boolean = false,
    @JvmField val id: Int? = null,
    @JvmField val body: JSONObject? = null,
)

/** A photo as it is uploaded: the full image and its thumb. */
class PhotoData(@JvmField val full: ByteArray, @JvmField val thumb: ByteArray)

/** Writes one file part of a multipart/form-data body. */
object MultipartWriter {
    fun part(output: OutputStream, boundary: String, name: String, bytes: ByteArray) {
        // The file name is the part name plus .jpg, so name thumb gives filename thumb.jpg; the
        // empty line that follows ends the part's headers.
        output.write(
            ("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"; filename=\"$name.jpg\"\r\n" +
                "Content-Type: image/jpeg\r\n\r\n").toByteArray()
        )
        output.write(bytes)
        // CRLF ends the part's bytes, so the next boundary line starts on a line of its own.
        output.write("\r\n".toByteArray())
    }
}
