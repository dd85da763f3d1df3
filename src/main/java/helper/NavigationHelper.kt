package helper

// The loaders' name for the app's navigation and service accessors.
typealias NavigationHelper = nav.NavigationHelper
