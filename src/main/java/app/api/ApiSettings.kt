package app.api

/**
 * Where the portal and events APIs are reached: a server on this machine. The system property
 * "selbevex.api.url" moves them (tests point it at their local server).
 */
object ApiSettings {
    val baseUrl: String get() = System.getProperty("selbevex.api.url") ?: "http://localhost:8080/"

    /** Base URL of the events API (AnalyticsService). */
    val eventsBaseUrl: String get() = baseUrl + "events-api/"

    /** Where the events client (the Amplitude SDK) sends its batches. */
    val eventsClientUrl: String get() = baseUrl + "events-client/2/httpapi"

    /** Base URL of the portal API (PortalApiService). */
    val portalBaseUrl: String get() = baseUrl + "portal-api/v1/"
}
