/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that keeps
 * one household in memory as the JSON the app reads (format 1, userId, pets) and serves every call
 * that the app makes. Each request needs "Authorization: Bearer <token>"; a wrong token answers 401,
 * a refused change 4xx with {"error": text}.
 *
 * Run: BackendServerKt <port> <token> [household.json]
 */
package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress

class BackendServer(port: Int, private val token: String, @JvmField val household: JSONObject) {
    private val photos = HashMap<String, ByteArray>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        household.put("format", 1)
        server.createContext("/") { exchange -> exchange.use { synchronized(this) { handle(it) } } }
        server.start()
    }

    val address get() = "http://127.0.0.1:" + server.address.port

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestHeaders.getFirst("Authorization") != "Bearer $token") {
            return reply(exchange, 401, error("sign in again"))
        }
        val method = exchange.requestMethod
        val parts = exchange.requestURI.path.split("/").filter { it.isNotEmpty() }
        val body = exchange.requestBody.readBytes()
        if (method == "GET" && parts == listOf("app", "state")) return reply(exchange, 200, household)
        if (method == "POST" && parts == listOf("pets")) {
            val pet = JSONObject(String(body))
            if (pet.optString("name").isBlank()) return reply(exchange, 400, error("a pet needs a name"))
            pet.put("id", nextId())
            household.getJSONArray("pets").put(pet)
            return reply(exchange, 201, JSONObject().put("id", pet.getInt("id")))
        }
        val pet = parts.getOrNull(1)?.toIntOrNull()?.let { id -> entries(household, "pets").find { it.getInt("id") == id } }
        if (parts.firstOrNull() != "pets" || pet == null) return reply(exchange, 404, error("no such pet"))
        val key = "${pet.getInt("id")}"
        when {
            method == "PATCH" && parts.size == 2 -> JSONObject(String(body)).let { form ->
                form.keys().forEach { pet.put(it, form.get(it)) }
            }
            method == "DELETE" && parts.size == 4 && parts[2] in listOf("weights", "care", "rota", "members") -> {
                val idKey = if (parts[2] == "members") "userId" else "id"
                val list = entries(pet, parts[2])
                val kept = list.filter { "${it.opt(idKey)}" != parts[3] }
                if (kept.size == list.size) return reply(exchange, 404, error("no such entry"))
                pet.put(parts[2], JSONArray(kept))
            }
            method == "DELETE" && parts.size == 3 && parts[2] == "photo" -> {
                pet.put("photo", JSONObject.NULL)
                photos.remove(key)
                photos.remove("$key-thumb")
            }
            method == "DELETE" && parts.size == 3 && parts[2] == "invite" -> {
                if (pet.isNull("invite")) return reply(exchange, 404, error("no invite"))
                pet.put("invite", JSONObject.NULL)
            }
            method == "PUT" && parts.size == 3 && parts[2] == "photo" -> {
                val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=")
                val files = multipart(body, boundary)
                val full = files["photo"]
                val thumb = files["thumb"]
                if (full == null || thumb == null) return reply(exchange, 400, error("photo and thumb are needed"))
                photos[key] = full
                photos["$key-thumb"] = thumb
                pet.put("photo", System.currentTimeMillis() / 1000)
            }
            method == "GET" && parts.size == 3 && parts[2] == "photo" -> {
                val thumb = exchange.requestURI.query.orEmpty().split("&").contains("size=thumb")
                val bytes = photos[if (thumb) "$key-thumb" else key] ?: return reply(exchange, 404, error("no photo"))
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.write(bytes)
                return
            }
            else -> return reply(exchange, 404, error("not found"))
        }
        reply(exchange, 200, JSONObject())
    }

    /** One more than the highest id of any pet or of its care, history, rota and weight entries. */
    private fun nextId(): Int = entries(household, "pets").flatMap { pet ->
        listOf(pet) + listOf("care", "history", "rota", "weights").flatMap { entries(pet, it) }
    }.maxOfOrNull { it.optInt("id") }.let { (it ?: 0) + 1 }

    private fun entries(json: JSONObject, key: String): List<JSONObject> =
        json.optJSONArray(key)?.let { array -> (0 until array.length()).map { array.getJSONObject(it) } }.orEmpty()

    private fun error(text: String) = JSONObject().put("error", text)

    private fun reply(exchange: HttpExchange, code: Int, body: JSONObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The parts of a multipart/form-data body by name; ISO-8859-1 keeps every byte as it is. */
    private fun multipart(body: ByteArray, boundary: String): Map<String, ByteArray> =
        String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1)
            name?.let { it to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1) }
        }.toMap()
}

fun main(args: Array<String>) {
    val household = args.getOrNull(2)?.takeIf { it.isNotBlank() }?.let { JSONObject(File(it).readText()) }
        ?: JSONObject().put("userId", 1).put("pets", JSONArray())
    val server = BackendServer(args[0].toInt(), args[1], household)
    println("Backend stand-in on " + server.address)
}
