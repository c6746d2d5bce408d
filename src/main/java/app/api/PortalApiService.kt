package app.api

import com.norririx.selbevex.network.model.PaymentResult
import com.norririx.selbevex.network.model.Token
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The portal API: tells whether the subscription behind a deep-link token is active.
 */
interface PortalApiService {
    @POST("premium/verify")
    suspend fun verify(@Body token: Token): PaymentResult
}
