// Stand-in for the listener interface of app.context.ContextRegistry (its origin's source is not
// in the tree): told of each new context.
package app.context

import android.content.Context

interface ContextListener {
    fun onContextChanged(context: Context)
}
