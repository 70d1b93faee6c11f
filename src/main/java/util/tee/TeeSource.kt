/*
 * Passes reads from a buffered source through while copying each chunk into a second sink, so the
 * data is teed as it is consumed. The closed flag makes the end-of-stream, error and close
 * handling each run at most once.
 */
package util.tee

import app.bravevel.ui.ProgressCallback
import java.io.IOException
import java.util.concurrent.TimeUnit
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout
import app.util.concurrent.HexUtils

internal class TeeSource(private val source: BufferedSource, private val listener: ProgressCallback, private val buffer: BufferedSink) : Source {
    private var closed: Boolean = false

    override fun close() {
        // The listener is notified only if the source is not yet closed and HexUtils.discard
        // returns false. The underlying source is closed in every case.
        if (!this.closed && !HexUtils.discard(this, TimeUnit.MILLISECONDS)) {
            this.closed = true
            this.listener.onCompleted()
        }
        this.source.close()
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = this.source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!this.closed) {
                this.closed = true
                this.listener.onCompleted()
            }
            throw e
        }
        if (bytesRead != -1L) {
            // Mirror the bytes just read into the secondary sink.
            val offset = sink.size - bytesRead
            sink.copyTo(this.buffer.buffer, offset, bytesRead)
            this.buffer.emitCompleteSegments()
            return bytesRead
        }
        // At the first end of stream the copy sink is closed, but the listener is not called.
        if (!this.closed) {
            this.closed = true
            this.buffer.close()
            return -1L
        }
        return -1L
    }

    override fun timeout(): Timeout {
        return this.source.timeout()
    }
}
