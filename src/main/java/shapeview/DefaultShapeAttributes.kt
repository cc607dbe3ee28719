package shapeview

/** The dark-theme views' shape attributes: [app.textcolor.TextColorAttrs]. */
typealias DefaultShapeAttributes = app.textcolor.TextColorAttrs
