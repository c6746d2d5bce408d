/*
 * Holds the text of a mail event and compares by that text alone, so equal bodies also share a
 * hash code.
 */
package app.mail

class EmailBody(
    public val textBody: String,
) : MailEvent() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmailBody) return false
        if (this.textBody != other.textBody) return false
        return true
    }

    public override fun hashCode(): Int = this.textBody.hashCode()

    public override fun toString(): String = "Email(textBody=${this.textBody})"
}
