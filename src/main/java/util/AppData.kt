package util

/** The guide page's name for the app state and event helper. */
typealias AppData = AppState
