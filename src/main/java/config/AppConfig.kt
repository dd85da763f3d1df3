package config

/** The home page's name for the remote app config holder. */
typealias AppConfig = ConfigStore
