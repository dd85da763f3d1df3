package service

/** The app state and event helper under the name More and NetWorkTest import. */
typealias AppState = util.AppState
