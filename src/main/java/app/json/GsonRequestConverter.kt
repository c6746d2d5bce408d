/*
 * Turns any object into a JSON HTTP request body. The Gson type adapter writes through a
 * JsonWriter and a UTF-8 OutputStreamWriter into an in-memory DataBuffer. The collected bytes then
 * become an OkHttp RequestBody marked with the JSON media type.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import java.io.OutputStreamWriter
import java.nio.charset.Charset

import okhttp3.MediaType
import okhttp3.RequestBody

import stream.BufferOutputStream
import stream.DataBuffer

import converter.BodyConverter

/** 用 Gson 把对象写成 UTF-8 编码的 JSON 请求体。 */
class GsonRequestConverter(
    private val gson: Gson,
    private val typeAdapter: TypeAdapter<Any?>
) : BodyConverter {
    override fun convert(o: Any?): Any? {
        val buffer = DataBuffer()
        val outputStreamWriter = OutputStreamWriter(BufferOutputStream(buffer, 0), GsonRequestConverter.utf8)
        val jsonWriter = gson.newJsonWriter(outputStreamWriter)
        typeAdapter.write(jsonWriter, o)
        // Closing flushes the writer so every encoded byte reaches the buffer before it is read
        // back.
        jsonWriter.close()
        val value = buffer.readBytes(buffer.size)
        return RequestBody.create(GsonRequestConverter.mediaType, value)
    }

    companion object {
        private val mediaType = MediaType.a("application/json; charset=UTF-8")
        private val utf8: Charset = Charset.forName("UTF-8")
    }
}
