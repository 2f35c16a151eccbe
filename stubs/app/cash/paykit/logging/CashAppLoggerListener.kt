// Stand-in for Cash App Pay Kit's CashAppLoggerListener (app.cash.paykit:core, not served here):
// told of each new log entry.
package app.cash.paykit.logging

interface CashAppLoggerListener {
    fun onNewLog(log: CashAppLogEntry)
}
