package status

/**
 * How a game's level or round ended; IN_PROGRESS while it is being played.
 */
enum class ResultStatus {
    IN_PROGRESS,
    SUCCESS,
    FAIL
}
