/*
 * Sends the app's HTTP requests with OkHttp. The server address and the token are read from
 * settings at every call, so a changed setting applies to the next request. send turns a JSON
 * object into bytes and passes them to sendBytes, which runs the blocking call on the IO
 * dispatcher and turns every outcome into an ApiResponse. fetchBytes is a blocking download that
 * takes its token from the caller.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

/** A server reply: its HTTP code, 0 when nothing answered, and its JSON body when it had one. */
class ApiResponse(@JvmField val code: Int, @JvmField val body: JSONObject?)

/**
 * HTTP to the server. Its address, the signed-in account and the account's token are settings:
 * "server" (this machine unless set), "account" and "token".
 */
class ApiClient(private val settings: SharedPreferences) {
    private val http = OkHttpClient()

    fun account(): String? = settings.getString("account", null)

    fun token(): String? = settings.getString("token", null)

    private fun url(path: String) = settings.getString("server", "http://127.0.0.1:8080") + path

    /** GETs the bytes at path with the token; null unless the server answers with success. */
    fun fetchBytes(path: String, token: String): ByteArray? = try {
        // Runs on the calling thread, and use closes the response whether or not its body is read.
        http.newCall(Request.Builder().url(url(path)).header("Authorization", "Bearer $token").build()).execute()
            .use { response -> if (response.isSuccessful) response.body?.bytes() else null }
    } catch (e: IOException) {
        // A network failure and a non-success reply look the same to the caller: both give null.
        null
    }

    /**
     * With a null body the request is sent without a body, and the content type is then not
     * applied.
     */
    suspend fun send(method: String, path: String, body: JSONObject?): ApiResponse =
        sendBytes(method, path, body?.toString()?.toByteArray(), "application/json")

    suspend fun sendBytes(method: String, path: String, bytes: ByteArray?, contentType: String): ApiResponse =
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url(path))
                .method(method, bytes?.toRequestBody(contentType.toMediaType()))
            // Without a stored token, the request goes out with no Authorization header.
            token()?.let { request.header("Authorization", "Bearer $it") }
            try {
                http.newCall(request.build()).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    // A body that is not a JSON object, an empty one included, becomes null while
                    // the code is kept, so a caller can still judge such a reply by its code.
                    ApiResponse(response.code, runCatching { JSONObject(text) }.getOrNull())
                }
            } catch (e: IOException) {
                // Code 0 stands for "no reply arrived"; only an IOException is turned into it.
                ApiResponse(0, null)
            }
        }
}
