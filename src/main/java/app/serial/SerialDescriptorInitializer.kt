package app.serial

/**
 * Used where a builder needs no elements.
 */
object SerialDescriptorInitializer : Function1<SerialDescriptorBuilder, Unit> {
    // Adds no elements to the builder
    override fun invoke(builder: SerialDescriptorBuilder) {}
}
