// Stand-in for the portal and events servers the app talks to (app.api.ApiSettings): a small HTTP
// server on this machine, started with the app by the launcher. The premium check answers "not
// premium", as the billing stand-in answers unpaid; the events and the events client's batches are
// accepted and dropped.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URI

object PortalServer {
    private var server: HttpServer? = null

    /** Serves at [baseUrl] (host, port and path prefix); false when the port is taken already. */
    @Synchronized
    fun start(baseUrl: String): Boolean {
        if (server != null) return true
        val url = URI(baseUrl)
        val http = try {
            HttpServer.create(InetSocketAddress(url.host, if (url.port == -1) 80 else url.port), 0)
        } catch (e: BindException) {
            return false
        }
        val prefix = url.path.trimEnd('/')
        http.createContext("$prefix/portal-api/v1/premium/verify") { reply(it, """{"data":{"is_premium":false}}""") }
        http.createContext("$prefix/events-api/events/anonymous") { reply(it, "{}") }
        http.createContext("$prefix/events-client/2/httpapi") { reply(it, """{"code":200}""") }
        http.start()
        server = http
        return true
    }

    private fun reply(exchange: HttpExchange, json: String) {
        exchange.requestBody.use { it.readBytes() }
        val status = if (exchange.requestMethod == "POST") 200 else 405
        val body = json.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
