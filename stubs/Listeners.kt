/* Stand-in for Anko's sdk25 coroutines onClick (not on Maven Central): runs the handler on each click. */
package org.jetbrains.anko.sdk25.coroutines

import android.view.View

/**
 * Runs the handler directly inside the click, while Anko launches it in a coroutine.
 */
fun View.onClick(handler: (v: View?) -> Unit) = setOnClickListener(handler)
