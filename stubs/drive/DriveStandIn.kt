// Stand-in for Google Drive's server (a Google service, not part of this build): a small HTTP server
// on this machine's loopback address answering the Drive v3 REST calls the app's DriveProvider makes
// through the served Google API client: files list (q, spaces, orderBy, paging), resumable create
// and update uploads, get (metadata, or alt=media in byte ranges) and delete. Files are kept per
// account (read back from the bearer token through the GoogleAuthUtil stand-in) in a folder, each
// as its content and a JSON metadata file, so they outlive a stop and a restart of the server.
package drive

import com.google.android.gms.auth.GoogleAuthUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream

/**
 * Serves a loopback HTTP imitation of the Drive v3 REST API, storing each account's files in the
 * folder as a content file plus a JSON metadata file, so they survive a stop and a start. Requests
 * go through handle, which reads the account from the bearer token and routes to resumable upload
 * sessions, listing, get, delete and parent edits. Upload sessions are held in memory in uploads
 * until the last chunk arrives, and then save writes the file.
 */
class DriveStandIn(private val folder: File) {
    private class Meta(
        var id: String = "",
        var name: String = "",
        var mimeType: String = "application/octet-stream",
        var parents: List<String> = emptyList(),
        var space: String = "drive",
        var createdTime: String = "",
        var modifiedTime: String = "",
        var trashed: Boolean = false,
    )

    private class Upload(val account: String, val fileId: String?, val meta: Map<String, Any?>, val mimeType: String?) {
        val bytes = java.io.ByteArrayOutputStream()
    }

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val uploads = ConcurrentHashMap<String, Upload>()
    private var server: HttpServer? = null

    /** The root URL to point the app's Drive service at ("drive.rootUrl"). */
    val rootUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    /** Starts on 127.0.0.1 with the given port (0: any free one). */
    fun start(port: Int = 0): DriveStandIn {
        folder.mkdirs()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (e: Exception) {
                    error(exchange, 500, e.toString())
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The files an account keeps, by name: where each one's content is stored in the folder. */
    fun files(account: String): Map<String, File> = metas(account).associate { it.name to data(account, it.id) }

    private fun handle(exchange: HttpExchange) {
        val account = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let(GoogleAuthUtil::accountOf)
            ?: return error(exchange, 401, "Invalid Credentials")
        val method = exchange.requestHeaders.getFirst("X-HTTP-Method-Override") ?: exchange.requestMethod
        val path = exchange.requestURI.path
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        val id = path.substringAfter("/files/", "").takeIf { it.isNotEmpty() }
        when {
            path == "/upload/drive/v3/files" && query["upload_id"] != null -> receiveChunk(exchange, query["upload_id"]!!)
            // Only resumable uploads are taken here. A multipart or media upload falls to the 404
            // branch, while Drive itself accepts both.
            path.startsWith("/upload/drive/v3/files") && query["uploadType"] == "resumable" && (method == "POST" || method == "PATCH") -> {
                if (id != null && meta(account, id) == null) return error(exchange, 404, "File not found: $id")
                val session = UUID.randomUUID().toString()
                @Suppress("UNCHECKED_CAST")
                val meta = gson.fromJson(body(exchange).toString(Charsets.UTF_8), Map::class.java) as Map<String, Any?>? ?: emptyMap()
                uploads[session] = Upload(account, id, meta, exchange.requestHeaders.getFirst("X-Upload-Content-Type"))
                exchange.responseHeaders.add("Location", "${rootUrl}upload/drive/v3/files?uploadType=resumable&upload_id=$session")
                send(exchange, 200, ByteArray(0), null)
            }
            path == "/drive/v3/files" && method == "GET" -> list(exchange, account, query)
            path == "/drive/v3/files" && method == "POST" -> {
                @Suppress("UNCHECKED_CAST")
                val meta = gson.fromJson(body(exchange).toString(Charsets.UTF_8), Map::class.java) as Map<String, Any?>
                json(exchange, account, save(account, null, meta, null, ByteArray(0)))
            }
            id != null && path.startsWith("/drive/v3/files/") -> {
                val meta = meta(account, id) ?: return error(exchange, 404, "File not found: $id")
                when (method) {
                    "GET" -> if (query["alt"] == "media") download(exchange, data(account, id).readBytes()) else json(exchange, account, meta)
                    "DELETE" -> {
                        data(account, id).delete()
                        metaFile(account, id).delete()
                        send(exchange, 204, ByteArray(0), null)
                    }
                    "PATCH" -> {
                        query["addParents"]?.let { meta.parents = meta.parents + it.split(',') }
                        query["removeParents"]?.let { removed -> meta.parents = meta.parents.filter { it !in removed.split(',') } }
                        metaFile(account, id).writeText(gson.toJson(meta))
                        json(exchange, account, meta)
                    }
                    else -> error(exchange, 405, "$method not supported")
                }
            }
            else -> error(exchange, 404, "Not found: $method $path")
        }
    }

    /** One chunk of a resumable upload: 308 with the range held while incomplete, the file when done. */
    private fun receiveChunk(exchange: HttpExchange, session: String) {
        val upload = uploads[session] ?: return error(exchange, 404, "No upload session")
        upload.bytes.write(body(exchange))
        val total = exchange.requestHeaders.getFirst("Content-Range")?.substringAfterLast('/')?.toLongOrNull()
        if (total == null || upload.bytes.size() < total) {
            if (upload.bytes.size() > 0) exchange.responseHeaders.add("Range", "bytes=0-${upload.bytes.size() - 1}")
            return send(exchange, 308, ByteArray(0), null)
        }
        uploads.remove(session)
        json(exchange, upload.account, save(upload.account, upload.fileId, upload.meta, upload.mimeType, upload.bytes.toByteArray()))
    }

    /** Creates (no id) or updates a file: metadata given replaces the stored one, content is written. */
    private fun save(account: String, fileId: String?, given: Map<String, Any?>, contentType: String?, content: ByteArray): Meta {
        val now = Instant.now().toString()
        val meta = fileId?.let { meta(account, it) } ?: Meta(id = UUID.randomUUID().toString().replace("-", ""), createdTime = now).apply {
            @Suppress("UNCHECKED_CAST")
            parents = (given["parents"] as List<String>?) ?: listOf("root")
            // Files under the app data folder live in its own space.
            space = if ("appDataFolder" in parents) "appDataFolder" else "drive"
        }
        (given["name"] as String?)?.let { meta.name = it }
        ((given["mimeType"] as String?) ?: contentType)?.let { meta.mimeType = it }
        meta.modifiedTime = now
        data(account, meta.id).apply { parentFile.mkdirs() }.writeBytes(content)
        metaFile(account, meta.id).writeText(gson.toJson(meta))
        return meta
    }

    private fun list(exchange: HttpExchange, account: String, query: Map<String, String>) {
        val spaces = query["spaces"]?.split(',') ?: listOf("drive")
        val matches = try {
            parse(query["q"].orEmpty())
        } catch (e: IllegalArgumentException) {
            return error(exchange, 400, e.message.orEmpty())
        }
        var files = metas(account).filter { it.space in spaces && matches.all { clause -> clause(it) } }
        // Only these four orderBy values are known, and any other gives 400. Drive itself accepts
        // more sort keys, such as createdTime or folder.
        when (query["orderBy"]?.trim()) {
            null -> files = files.sortedBy { it.createdTime }
            "modifiedTime desc" -> files = files.sortedByDescending { it.modifiedTime }
            "modifiedTime" -> files = files.sortedBy { it.modifiedTime }
            "name" -> files = files.sortedBy { it.name }
            else -> return error(exchange, 400, "orderBy not supported: ${query["orderBy"]}")
        }
        // The page token is a plain offset into the sorted list, unlike Drive's opaque tokens.
        // With 250 files and no pageSize, the pages start at 0, 100 and 200.
        val from = query["pageToken"]?.toIntOrNull() ?: 0
        val size = query["pageSize"]?.toIntOrNull() ?: 100
        val page = files.drop(from).take(size)
        val answer = mutableMapOf<String, Any>("kind" to "drive#fileList", "files" to page.map { resource(account, it) })
        if (from + size < files.size) answer["nextPageToken"] = (from + size).toString()
        send(exchange, 200, gson.toJson(answer).toByteArray(), "application/json; charset=UTF-8")
    }

    /** The clauses of a Drive query joined by "and": name, mimeType (= or !=), trashed, 'id' in parents. */
    private fun parse(q: String): List<(Meta) -> Boolean> {
        // Only these clauses joined by "and" are understood. Contains, or, not and other fields
        // that Drive's query language allows give 400 here.
        val literal = "'((?:[^'\\\\]|\\\\.)*)'"
        val field = Regex("^(name|mimeType|trashed)\\s*(=|!=)\\s*($literal|true|false)\\s*")
        val inParents = Regex("^$literal\\s+in\\s+parents\\s*")
        val clauses = mutableListOf<(Meta) -> Boolean>()
        var rest = q.trim()
        while (rest.isNotEmpty()) {
            val parents = inParents.find(rest)
            val match = parents ?: field.find(rest) ?: throw IllegalArgumentException("Invalid Value: q ($rest)")
            if (parents != null) {
                val parent = unescape(parents.groupValues[1])
                clauses += { parent in it.parents }
            } else {
                val (name, op, value) = match.destructured
                val wanted = if (value.startsWith("'")) unescape(match.groupValues[4]) else value
                val equal = op == "="
                clauses += { meta ->
                    val actual = when (name) {
                        "name" -> meta.name
                        "mimeType" -> meta.mimeType
                        else -> meta.trashed.toString()
                    }
                    (actual == wanted) == equal
                }
            }
            rest = rest.substring(match.range.last + 1).trim()
            if (rest.isNotEmpty()) {
                if (!rest.startsWith("and ")) throw IllegalArgumentException("Invalid Value: q ($rest)")
                rest = rest.removePrefix("and ").trim()
            }
        }
        return clauses
    }

    private fun unescape(value: String) = value.replace(Regex("\\\\(.)"), "$1")

    /** alt=media: the byte range asked for (206 with Content-Range), or the whole content. */
    private fun download(exchange: HttpExchange, content: ByteArray) {
        // Only "bytes=first-last" or "bytes=first-" is matched. A suffix range such as
        // "bytes=-500", which HTTP allows, gets the whole content with 200.
        val range = exchange.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").find(it) }
        if (range == null || content.isEmpty()) return send(exchange, 200, content, "application/octet-stream")
        val first = range.groupValues[1].toInt()
        if (first >= content.size) return error(exchange, 416, "Requested range not satisfiable")
        val last = minOf(range.groupValues[2].toIntOrNull() ?: (content.size - 1), content.size - 1)
        exchange.responseHeaders.add("Content-Range", "bytes $first-$last/${content.size}")
        send(exchange, 206, content.copyOfRange(first, last + 1), "application/octet-stream")
    }

    /**
     * Every response carries this fixed set of fields whatever the fields parameter asks for,
     * while Drive returns only a few fields by default.
     */
    private fun resource(account: String, meta: Meta): Map<String, Any?> = mapOf(
        "kind" to "drive#file", "id" to meta.id, "name" to meta.name, "mimeType" to meta.mimeType,
        "parents" to meta.parents, "spaces" to listOf(meta.space), "trashed" to meta.trashed,
        "createdTime" to meta.createdTime, "modifiedTime" to meta.modifiedTime,
        "size" to data(account, meta.id).length().toString(),
    )

    private fun json(exchange: HttpExchange, account: String, meta: Meta) {
        send(exchange, 200, gson.toJson(resource(account, meta)).toByteArray(), "application/json; charset=UTF-8")
    }

    private fun error(exchange: HttpExchange, status: Int, message: String) {
        val answer = mapOf("error" to mapOf("code" to status, "message" to message, "errors" to listOf(mapOf("message" to message))))
        send(exchange, status, gson.toJson(answer).toByteArray(), "application/json; charset=UTF-8")
    }

    private fun send(exchange: HttpExchange, status: Int, content: ByteArray, type: String?) {
        type?.let { exchange.responseHeaders.add("Content-Type", it) }
        exchange.sendResponseHeaders(status, if (content.isEmpty()) -1 else content.size.toLong())
        if (content.isNotEmpty()) exchange.responseBody.write(content)
    }

    private fun body(exchange: HttpExchange): ByteArray {
        val raw = exchange.requestBody.readBytes()
        return if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip" && raw.isNotEmpty()) GZIPInputStream(raw.inputStream()).readBytes() else raw
    }

    private fun accountFolder(account: String) = File(folder, account.replace(Regex("[^A-Za-z0-9@._-]"), "_"))
    private fun data(account: String, id: String) = File(accountFolder(account), id)
    private fun metaFile(account: String, id: String) = File(accountFolder(account), "$id.json")
    private fun meta(account: String, id: String): Meta? = metaFile(account, id).takeIf { it.isFile }?.let { gson.fromJson(it.readText(), Meta::class.java) }
    private fun metas(account: String): List<Meta> =
        accountFolder(account).listFiles { f -> f.name.endsWith(".json") }.orEmpty().map { gson.fromJson(it.readText(), Meta::class.java) }
}
