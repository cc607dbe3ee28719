package shape

/** The shape attributes the dark-theme views fill: [app.textcolor.TextColorAttrs]. */
typealias DefaultShapeAttributes = app.textcolor.TextColorAttrs
