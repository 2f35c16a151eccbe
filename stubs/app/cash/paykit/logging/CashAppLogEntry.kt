// Stand-in for Cash App Pay Kit's CashAppLogEntry (app.cash.paykit:core, not served here): one log
// entry: level (android.util.Log's), tag, message and an optional throwable.
package app.cash.paykit.logging

data class CashAppLogEntry(
    val level: Int,
    val tag: String,
    val msg: String,
    val throwable: Throwable? = null,
)
