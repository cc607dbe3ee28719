package shapeview

/** The same helper as [shape.ShapeViewHelper], under the name the dark-theme layouts import. */
typealias ShapeViewHelper = shape.ShapeViewHelper

typealias DefaultShapeAttributes = app.textcolor.TextColorAttrs
