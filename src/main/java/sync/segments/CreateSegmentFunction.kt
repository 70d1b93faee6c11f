/*
 * Builds a SemaphoreSegment from an id and previous segment, with third argument 0; the companion
 * keeps one shared instance.
 */
package sync.segments

class CreateSegmentFunction : (Long, SemaphoreSegment?) -> SemaphoreSegment {
  override operator fun invoke(
    id: Long,
    prev: SemaphoreSegment?
  ): SemaphoreSegment {
    return SemaphoreSegment(id, prev, 0)
  }

  companion object {
    val instance: CreateSegmentFunction = CreateSegmentFunction()
  }
}
