package base

/** StartActivity's name for the pages' base. */
typealias AppContainer = BaseActivity
