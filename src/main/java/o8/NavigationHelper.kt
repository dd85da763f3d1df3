package o8

/** The connecting page's name for the navigation helper. */
typealias NavigationHelper = nav.NavigationHelper
