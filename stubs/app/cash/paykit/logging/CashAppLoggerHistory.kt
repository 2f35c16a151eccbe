// Stand-in for Cash App Pay Kit's CashAppLoggerHistory (app.cash.paykit:core, not served here):
// the in-memory history of log entries, oldest first.
package app.cash.paykit.logging

class CashAppLoggerHistory {

    private val entries = mutableListOf<CashAppLogEntry>()

    @Synchronized
    fun log(entry: CashAppLogEntry) {
        entries.add(entry)
    }

    @Synchronized
    fun retrieveLogs(): List<CashAppLogEntry> = entries.toList()
}
