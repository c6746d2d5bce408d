/*
 * Wraps a success reply, passing 4 to IntValueBase and reading its message.
 */
package app.api.response

import app.events6.readMessage
import org.json.JSONObject

class SuccessResponse(response: JSONObject) : IntValueBase(4) {
    val message: String = response.readMessage()
}
