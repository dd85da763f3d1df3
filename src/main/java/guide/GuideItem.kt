package guide

// The guide page's names for its guide items and their kinds.
typealias GuideItem = app.callbacks.ItemBean
typealias ReportType = app.callbacks.ItemAction
