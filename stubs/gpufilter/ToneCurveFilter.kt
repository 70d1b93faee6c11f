// Stand-in for the GL filter library's tone-curve filter (GPUImage-style GlToneCurveFilter): each
// curve holds, per input level 0..255, the offset added to it; the defaults leave every level as
// it is. TaskDispatcher kind 3 builds and uploads the lookup texture from them.
package gpufilter

class ToneCurveFilter : GlFilter("TONE_CURVE") {
    val curveTexture = IntArray(1)
    var redCurve = ArrayList<Float>(List(256) { 0f })
    var greenCurve = ArrayList<Float>(List(256) { 0f })
    var blueCurve = ArrayList<Float>(List(256) { 0f })
    var rgbCurve = ArrayList<Float>(List(256) { 0f })
    var curveBytes = ByteArray(0)
}
