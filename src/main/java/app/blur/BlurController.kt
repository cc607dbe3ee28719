package app.blur

/**
 * The blur state a BlurView holds (BlurView.blurHelper). The view draws no blur itself and reads
 * none of it yet, so it holds nothing.
 */
class BlurController
