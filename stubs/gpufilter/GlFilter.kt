// Stand-in for the GL filter library's filter base (GPUCameraRecorder's GlFilter): a filter is a
// named object; the preview keeps it as a tag and no shader runs.
package gpufilter

open class GlFilter(val name: String)
