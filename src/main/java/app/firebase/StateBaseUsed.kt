package app.firebase

import java.io.File

/**
 * A crash report handed to the transport: its id and the file it was read from, which is deleted
 * once the report is sent.
 */
class StateBaseUsed(val reportId: String, val reportFile: File)
