package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the current [Context] reference and notifies registered listeners whenever it changes.
 */
class ContextRegistry {


    @Volatile
    private var currentContext: Context? = null

    // Listeners that are notified every time a new context is set
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    /**
     * Retrieve the current context, or `null` if it hasn't been provided yet.
     */
    fun getContext(): Context? {
        return currentContext
    }

    /**
     * Register a listener that will be invoked *immediately* (if a context is already present) and on every subsequent update.
     */
    fun addListener(listener: ContextListener) {
        // A new listener gets the current context before it joins the set, so this call never
        // notifies it twice.
        currentContext?.let(listener::onContextChanged)
        listeners.add(listener)
    }

    // Provide a new context and notify all listeners
    fun setContext(context: Context) {
        currentContext = context
        // Iteration runs over a snapshot, so listeners may add or remove listeners from inside the
        // callback.
        listeners.forEach { it.onContextChanged(context) }
    }

    /** Clear the context. */
    fun clearContext() {
        // Listeners are not notified of clearing.
        currentContext = null
    }

    // Remove a previously added listener.
    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

}
