/*
 * Adds the value to the request's multipart body as a part, and does nothing when the value is
 * null.
 */
package app.multipart

import okhttp3.MultipartBody

internal object MultipartPartWriter : FieldWriter<MultipartBody.Part?>() {
    override fun write(requestBuilder: RequestBuilder, value: MultipartBody.Part?) {
        value?.let { requestBuilder.multipartBuilder.addPart(value) }
    }
}
