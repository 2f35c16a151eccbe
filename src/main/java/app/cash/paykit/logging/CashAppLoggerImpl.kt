/*
 * Records each verbose, warning and error message three ways, in this order: it appends an entry
 * to an in-memory CashAppLoggerHistory, passes a separate entry to the optional listener, then
 * writes to Android's Log. Both retrieveLogs and logsAsString read back from that history.
 * logsAsString renders each entry as "LEVEL: message", adding an exception line when a throwable
 * is attached. The listener is a single slot: setListener replaces any earlier listener and
 * removeListener clears it.
 */
package app.cash.paykit.logging

import android.util.Log

class CashAppLoggerImpl : CashAppLogger {

    private var listener: CashAppLoggerListener? = null
    private val history = CashAppLoggerHistory()

    override fun logVerbose(tag: String, msg: String) {
        history.log(CashAppLogEntry(Log.VERBOSE, tag, msg))
        // The listener receives a new CashAppLogEntry instance, not the one stored in history, and
        // nothing is delivered while no listener is set.
        listener?.onNewLog(CashAppLogEntry(Log.VERBOSE, tag, msg))
        Log.v(tag, msg)
    }

    override fun logWarning(tag: String, msg: String) {
        history.log(CashAppLogEntry(Log.WARN, tag, msg))
        listener?.onNewLog(CashAppLogEntry(Log.WARN, tag, msg))
        Log.w(tag, msg)
    }

    override fun logError(tag: String, msg: String, throwable: Throwable?) {
        history.log(CashAppLogEntry(Log.ERROR, tag, msg, throwable))
        listener?.onNewLog(CashAppLogEntry(Log.ERROR, tag, msg, throwable))
        Log.e(tag, msg, throwable)
    }

    override fun retrieveLogs(): List<CashAppLogEntry> {
        return history.retrieveLogs()
    }

    override fun logsAsString(): String {
        val builder = StringBuilder()
        history.retrieveLogs().forEach {
            builder.append(logLevelToString(it.level))
            builder.append(": ")
            builder.append(it.msg)

            if (it.throwable != null) {
                builder.append("\n  Exception: ")
                // This appends the throwable's cause, not the throwable itself, and StringBuilder
                // writes "null" when there is no cause, e.g. "Exception: null: boom".
                builder.append(it.throwable?.cause)
                builder.append(": ")
                builder.append(it.throwable?.message)
            }
            // Entries are separated by a blank line, and an empty history yields an empty string.
            builder.append("\n\n")
        }
        return builder.toString()
    }

    override fun setListener(listener: CashAppLoggerListener) {
        this.listener = listener
    }

    override fun removeListener() {
        this.listener = null
    }

    /**
     * Maps android.util.Log priority constants to names, and any other int gives "UNKNOWN". The
     * log methods in this class only store VERBOSE, WARN and ERROR.
     */
    private fun logLevelToString(level: Int): String {
        return when (level) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG -> "DEBUG"
            Log.INFO -> "INFO"
            Log.WARN -> "WARN"
            Log.ERROR -> "ERROR"
            Log.ASSERT -> "ASSERT"
            else -> "UNKNOWN"
        }
    }
}
