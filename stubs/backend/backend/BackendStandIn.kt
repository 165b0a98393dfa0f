// Stand-in for the app's backend, for tests and the launcher: a small HTTP server (the JDK's
// com.sun.net.httpserver) that answers the app's API calls from an in-memory state seeded from
// stubs/backend/seed.json. The app reaches it through the `nostra.api.host` system property.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One parsed request: method, path without leading slash, query, body, the caller (null if no valid token). */
class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
    val contentType: String,
) {
    var userId: String? = null

    val json: Map<String, Any?> by lazy {
        if (body.isEmpty() || contentType.startsWith("multipart/")) emptyMap()
        else {
            val parsed = try {
                Js.parse(String(body, Charsets.UTF_8))
            } catch (e: RuntimeException) {
                throw ApiError(400, "Malformed JSON body")
            }
            @Suppress("UNCHECKED_CAST")
            (parsed as? Map<String, Any?>) ?: emptyMap()
        }
    }

    val multipart: Multipart by lazy { Multipart.parse(contentType, body) }

    /** A value from the query, the JSON body or the multipart form fields, in that order. */
    fun param(vararg names: String): String? {
        for (n in names) {
            query[n]?.let { return it }
            json[n]?.let { return if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString() }
            if (contentType.startsWith("multipart/")) multipart.fields[n]?.let { return it }
        }
        return null
    }

    fun int(name: String, default: Int): Int = param(name)?.toDoubleOrNull()?.toInt() ?: default
}

/** What a handler answers: an HTTP status and a body (JSON tree or raw bytes). */
class Resp(val code: Int, val body: Any?, val raw: ByteArray? = null, val contentType: String = "application/json; charset=utf-8")

/** A failure a handler raises; turned into the app's error envelope. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

class BackendStandIn private constructor(
    private val server: HttpServer,
    private val executor: ExecutorService,
    val state: BackendState,
) {

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun stop() {
        state.rtdb.close()
        server.stop(0)
        executor.shutdownNow()
    }

    companion object {
        /** Starts the stand-in; port 0 picks a free port. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, host: String = "127.0.0.1", seed: File? = null): BackendStandIn {
            val server = HttpServer.create(InetSocketAddress(host, port), 64)
            val state = BackendState.fromSeed(seed ?: findSeed())
            val executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            val standIn = BackendStandIn(server, executor, state)
            val routes = Routes(state) { standIn.baseUrl }
            server.createContext("/") { ex -> serve(ex, routes) }
            server.executor = executor
            server.start()
            state.baseUrl = standIn.baseUrl
            return standIn
        }

        /** seed.json: the `nostra.backend.seed` property, else stubs/backend/seed.json in the working directory or above. */
        fun findSeed(): File {
            System.getProperty("nostra.backend.seed")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/backend/seed.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/backend/seed.json not found (set -Dnostra.backend.seed)")
        }

        private fun serve(ex: HttpExchange, routes: Routes) {
            val resp = try {
                val uri = ex.requestURI
                val query = LinkedHashMap<String, String>()
                uri.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
                    val i = it.indexOf('=')
                    val k = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
                    val v = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
                    query[k] = v
                }
                val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
                val path = uri.path.trim('/').replace(Regex("/+"), "/")
                // A client may send a default JSON content type next to the multipart one: the multipart one wins.
                val contentTypes = ex.requestHeaders["Content-Type"].orEmpty().flatMap { v -> v.split(",").map { it.trim() } }
                val contentType = contentTypes.firstOrNull { it.startsWith("multipart/") }
                    ?: contentTypes.firstOrNull()
                    ?: ""
                val req = Req(ex.requestMethod.uppercase(), path, query, headers, ex.requestBody.readBytes(), contentType)
                routes.handle(req)
            } catch (e: ApiError) {
                Resp(e.code, Routes.errorBody(e.code, e.message ?: "error"))
            } catch (e: Exception) {
                e.printStackTrace()
                Resp(500, Routes.errorBody(500, e.toString()))
            }
            val bytes = resp.raw ?: Js.write(resp.body).toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", resp.contentType)
            // Answers come from changing state: no client cache may keep them.
            ex.responseHeaders.add("Cache-Control", "no-store")
            ex.sendResponseHeaders(resp.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
        }

        /** Starts the stand-in on the port given as the first argument (default 8080) and keeps running. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toIntOrNull() ?: 8080
            val host = args.getOrNull(1) ?: "127.0.0.1"
            val standIn = start(port, host)
            println("Backend stand-in listening on ${standIn.baseUrl} (set -Dnostra.api.host=${standIn.baseUrl})")
            Thread.currentThread().join()
        }
    }
}

/** Entry point for the launcher: `java ... backend.BackendStandInKt [port] [host]`. */
fun main(args: Array<String>) = BackendStandIn.main(args)

/** multipart/form-data: text fields and files. */
class Multipart(val fields: Map<String, String>, val files: List<Part>) {
    class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

    companion object {
        fun parse(contentType: String, body: ByteArray): Multipart {
            val boundary = contentType.split(";").map { it.trim() }.firstOrNull { it.startsWith("boundary=") }
                ?.substringAfter("=")?.trim('"') ?: return Multipart(emptyMap(), emptyList())
            val delim = "--$boundary".toByteArray(Charsets.ISO_8859_1)
            val fields = LinkedHashMap<String, String>()
            val files = ArrayList<Part>()
            var pos = indexOf(body, delim, 0)
            while (pos >= 0) {
                var start = pos + delim.size
                if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
                if (start + 1 < body.size && body[start] == '\r'.code.toByte()) start += 2
                val next = indexOf(body, delim, start)
                if (next < 0) break
                var end = next
                if (end >= 2 && body[end - 2] == '\r'.code.toByte()) end -= 2
                val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
                if (headerEnd in start until end) {
                    val headerText = String(body, start, headerEnd - start, Charsets.UTF_8)
                    val content = body.copyOfRange(headerEnd + 4, end)
                    var name = ""
                    var fileName: String? = null
                    var type: String? = null
                    headerText.split("\r\n").forEach { line ->
                        val lower = line.lowercase()
                        if (lower.startsWith("content-disposition")) {
                            // Names come quoted or bare (Ktor quotes only when needed); a part may carry the
                            // file name in a second Content-Disposition line.
                            Regex("(?<![A-Za-z])name=(?:\"([^\"]*)\"|([^;\\s]+))").find(line)?.let { name = it.groupValues[1].ifEmpty { it.groupValues[2] } }
                            Regex("filename\\*?=(?:\"([^\"]*)\"|([^;\\s]+))", RegexOption.IGNORE_CASE).find(line)?.let { fileName = it.groupValues[1].ifEmpty { it.groupValues[2] } }
                        } else if (lower.startsWith("content-type")) {
                            type = line.substringAfter(":").trim()
                        }
                    }
                    if (fileName != null || (type != null && !type!!.startsWith("text/plain"))) {
                        files.add(Part(name, fileName, type, content))
                    } else {
                        fields[name] = String(content, Charsets.UTF_8)
                    }
                }
                pos = next
            }
            return Multipart(fields, files)
        }

        private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
            var i = from
            while (i <= hay.size - needle.size) {
                var j = 0
                while (j < needle.size && hay[i + j] == needle[j]) j++
                if (j == needle.size) return i
                i++
            }
            return -1
        }
    }
}

/** Plain JSON trees (Map, List, String, Double/Long, Boolean, null) read and written without a model. */
object Js {
    fun parse(text: String): Any? = P(text).run { val v = value(); v }

    fun write(v: Any?): String = StringBuilder().also { w(it, v) }.toString()

    private fun w(sb: StringBuilder, v: Any?) {
        when (v) {
            null -> sb.append("null")
            is String -> str(sb, v)
            is Boolean -> sb.append(v)
            is Double -> if (v == Math.floor(v) && Math.abs(v) < 1e15) sb.append(v.toLong()) else sb.append(v)
            is Float -> w(sb, v.toDouble())
            is Number -> sb.append(v)
            is Map<*, *> -> {
                sb.append('{')
                var first = true
                for ((k, x) in v) {
                    if (!first) sb.append(',')
                    first = false
                    str(sb, k.toString()); sb.append(':'); w(sb, x)
                }
                sb.append('}')
            }
            is Iterable<*> -> {
                sb.append('[')
                var first = true
                for (x in v) {
                    if (!first) sb.append(',')
                    first = false
                    w(sb, x)
                }
                sb.append(']')
            }
            is Enum<*> -> str(sb, v.name)
            else -> str(sb, v.toString())
        }
    }

    private fun str(sb: StringBuilder, s: String) {
        sb.append('"')
        for (c in s) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                else -> if (c < ' ') sb.append(String.format("\\u%04x", c.code)) else sb.append(c)
            }
        }
        sb.append('"')
    }

    /** Deep copy into mutable maps and lists. */
    @Suppress("UNCHECKED_CAST")
    fun copy(v: Any?): Any? = when (v) {
        is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = copy(x) } }
        is List<*> -> ArrayList<Any?>().also { l -> v.forEach { l.add(copy(it)) } }
        else -> v
    }

    private class P(val s: String) {
        var i = 0
        fun ws() { while (i < s.length && s[i].isWhitespace()) i++ }
        fun value(): Any? {
            ws()
            if (i >= s.length) return null
            return when (s[i]) {
                '{' -> obj()
                '[' -> arr()
                '"' -> string()
                't' -> { i += 4; true }
                'f' -> { i += 5; false }
                'n' -> { i += 4; null }
                else -> num()
            }
        }
        fun obj(): MutableMap<String, Any?> {
            val m = LinkedHashMap<String, Any?>()
            i++; ws()
            if (s[i] == '}') { i++; return m }
            while (true) {
                ws(); val k = string(); ws(); i++ // ':'
                m[k] = value(); ws()
                if (s[i] == ',') { i++; continue }
                i++; return m
            }
        }
        fun arr(): MutableList<Any?> {
            val l = ArrayList<Any?>()
            i++; ws()
            if (s[i] == ']') { i++; return l }
            while (true) {
                l.add(value()); ws()
                if (s[i] == ',') { i++; continue }
                i++; return l
            }
        }
        fun string(): String {
            val sb = StringBuilder()
            i++
            while (s[i] != '"') {
                val c = s[i++]
                if (c == '\\') {
                    val e = s[i++]
                    when (e) {
                        'n' -> sb.append('\n'); 't' -> sb.append('\t'); 'r' -> sb.append('\r')
                        'b' -> sb.append('\b'); 'f' -> sb.append('\u000c')
                        'u' -> { sb.append(s.substring(i, i + 4).toInt(16).toChar()); i += 4 }
                        else -> sb.append(e)
                    }
                } else sb.append(c)
            }
            i++
            return sb.toString()
        }
        fun num(): Any {
            val st = i
            while (i < s.length && (s[i].isDigit() || s[i] in "+-.eE")) i++
            val t = s.substring(st, i)
            return if (t.any { it in ".eE" }) t.toDouble() else t.toLong()
        }
    }
}
