package report

import util.AppState

/** Sends the event named by [token]. */
fun reportEvent(token: String) = AppState.logEvent(token)
