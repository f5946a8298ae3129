package app.serial.tagged

import schema.Descriptor
import tree.ReadIfAbsent

internal class BitMaskTracker(private val descriptor: Descriptor, readIfAbsent: ReadIfAbsent) {
  private val readIfAbsent: Function2<*, *, *> = readIfAbsent
  private val extraMasks: LongArray
  private var bitMask: Long = 0

  init {
    val elementCount = descriptor.elementsCount
    when {
      // up to 64 elements fit in a single mask
      elementCount <= 64 -> {
        // Bits past the last element are preset to 1; with 3 elements, bits 3..63 are set. 64
        // needs 0L because shl 64 shifts by 0.
        bitMask =
          if (elementCount == 64) {
            0L
          } else {
            (-1L shl elementCount) // bits past the last element start out set
          }
        extraMasks = EMPTY_ARRAY
      }

      else -> {
        // bitMask covers the first 64 elements. With 100 elements, 99 ushr 6 = 1 extra mask, and
        // bits 36..63 of the last one are set.
        extraMasks = LongArray((elementCount - 1).ushr(6))
        if (elementCount and 63 != 0) {
          extraMasks[extraMasks.size - 1] = -1L shl elementCount
        }
      }
    }
  }

  companion object {
    private val EMPTY_ARRAY = LongArray(0) // shared empty mask array
  }
}
