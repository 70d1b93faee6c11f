/*
 * Collects a serial descriptor's elements into four parallel lists, where index i of names,
 * descriptors, annotations and optional flags all describe the same element.
 */
package app.serial

import kotlinx.serialization.descriptors.SerialDescriptor

class SerialDescriptorBuilder(serialName: String) {
    var annotations: List<Annotation> = emptyList()
    val elementNames = ArrayList<String>()
    private val elementNameSet = HashSet<String>()
    val elementDescriptors = ArrayList<SerialDescriptor>()
    val elementAnnotations = ArrayList<List<Annotation>>()
    val elementOptional = ArrayList<Boolean>()

    fun addElement(name: String, descriptor: SerialDescriptor, annotations: List<Annotation> = emptyList(), isOptional: Boolean = false) {
        // The name set is checked before any list is touched. A duplicate throws
        // IllegalArgumentException and leaves the lists aligned.
        require(elementNameSet.add(name)) {
            "Element with name '$name' is already registered"
        }
        elementNames.add(name)
        elementDescriptors.add(descriptor)
        elementAnnotations.add(annotations)
        elementOptional.add(isOptional)
    }
}
