package app.state

/** When a throttled button last acted, in milliseconds since the epoch (0: never). */
class LastTimeState(private var time: Long = 0L) {
    fun lastTime(): Long = time

    fun setLastTime(value: Long) {
        time = value
    }
}
