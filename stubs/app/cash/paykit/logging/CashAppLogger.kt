// Stand-in for Cash App Pay Kit's CashAppLogger (app.cash.paykit:core, not served here): the
// logger interface that CashAppLoggerImpl implements.
package app.cash.paykit.logging

interface CashAppLogger {
    fun logVerbose(tag: String, msg: String)
    fun logWarning(tag: String, msg: String)
    fun logError(tag: String, msg: String, throwable: Throwable? = null)
    fun retrieveLogs(): List<CashAppLogEntry>
    fun logsAsString(): String
    fun setListener(listener: CashAppLoggerListener)
    fun removeListener()
}
