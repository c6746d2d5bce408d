package app.api

import com.norririx.selbevex.network.model.AnonymousData
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The events API: receives the anonymous purchase and attribution report.
 */
interface AnalyticsService {
    @POST("events/anonymous")
    suspend fun send(@Body data: AnonymousData)
}
