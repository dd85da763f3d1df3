package na

// The connecting page's names for the theme values and text styles.
typealias AppFonts = theme.AppFonts
typealias AppTextStyles = theme.AppFonts.Styles
