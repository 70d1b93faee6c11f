package app.media

/**
 * Maps a seek time in microseconds to the target value a binary-search seeker looks for (a FLAC
 * sample index).
 */
interface TimestampConverter {
    fun convert(duration: Long): Long
}
