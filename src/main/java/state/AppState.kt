package state

/** The app state and event helper under the name About and Address import. */
typealias AppState = util.AppState
