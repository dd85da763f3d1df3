package ia

/** The connecting page's name for the pages' base. */
typealias BaseActivity = base.BaseActivity
