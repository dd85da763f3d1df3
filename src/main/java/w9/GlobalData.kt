package w9

/** The connecting page's name for the app state and event helper. */
typealias GlobalData = util.AppState
