package app.io

import app.util.SegmentIndex
import java.security.MessageDigest

/**
 * Bytes spread over several arrays. Example: segments A and B, using 3 bytes of A from index 2 and
 * 4 bytes of B from index 0, give directory [3, 7, 2, 0] and size 7.
 */
internal class SegmentedByteString constructor(
    @Transient @get:JvmSynthetic internal val segments: Array<ByteArray>,
    /** The end offset of each segment in this byte string, followed by each segment's start position in its array. */
    @Transient @get:JvmSynthetic internal val directory: IntArray
) : ByteString(EMPTY.data) {

    /**
     * Java serialization hook: segments and directory are transient, so a flat ByteString is
     * written in their place.
     */
    @Suppress("UNUSED")
    private fun writeReplace(): Any {
        // Serialize as a "regular" `ByteString` field.
        return toByteString()
    }

    /**
     * Appends one Segment per touched array, each built over segments[s] itself, trimmed to the
     * requested range.
     */
    override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
        var spanOffset = offset
        val endOffset = offset + byteCount
        // Span represents a segment with a number of bytes to write.
        var s = SegmentIndex.find(this, spanOffset)
        while (spanOffset < endOffset) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val bytesOffsetInSegment = directory[segments.size + s]

            // Clamp child Segment size to span's size, adjust offsets accordingly
            val copySize = minOf(endOffset, segmentOffset + segmentSize) - spanOffset
            // Example with the class layout: spanOffset 5 lies in B (segmentOffset 3, start 0), so
            // pos is 2 and copySize is min(end, 7) - 5.
            val pos = bytesOffsetInSegment + (spanOffset - segmentOffset)

            // Create a shared Segment and append it to the tail of the buffer
            val segment = Segment(segments[s], pos, pos + copySize, true, false)
            // An empty buffer becomes a one-node circular list pointing to itself.
            if (buffer.head == null) {
                segment.prev = segment
                segment.next = segment
                buffer.head = segment
            } else {
                // In the circular list head.prev is the tail, so the new segment goes last.
                buffer.head!!.prev!!.push(segment)
            }

            spanOffset += copySize
            ++s
        }
        // Size grows once, by byteCount, after all segments are linked.
        buffer.size = buffer.size + byteCount
    }

    @JvmSynthetic
    internal fun directory() = directory

    @JvmSynthetic
    internal fun segments() = segments

    override fun toByteArray() = flatten()

    override fun getByte(pos: Int): Byte {
        // Bounds check against the total size before finding the segment.
        ByteUtil.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segment = SegmentIndex.find(this, pos)
        val segmentOffset = if ((segment == 0)) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    /**
     * The last end offset is the total size.
     */
    override fun getSize() = directory[segments.size - 1]

    internal fun flatten(): ByteArray {
        val result = ByteArray(size)
        var segmentOffset = 0
        for (s in segments.indices) {
            val pos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            segments[s].copyInto(
                destination = result,
                destinationOffset = segmentOffset,
                startIndex = pos,
                endIndex = pos + (nextSegmentOffset - segmentOffset)
            )
            segmentOffset = nextSegmentOffset
        }
        return result
    }

    internal fun toByteString(): ByteString = ByteString(flatten())

    override fun base64(): String = toByteString().base64()

    override fun hex(): String = toByteString().hex()

    override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

    override fun toString(): String = toByteString().toString()

    /**
     * Feeds each segment's span to the digest without flattening first.
     */
    override fun hash(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        var segmentOffset = 0
        for (s in segments.indices) {
            val pos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            digest.update(
                segments[s],
                pos,
                nextSegmentOffset - segmentOffset
            )
            segmentOffset = nextSegmentOffset
        }
        return ByteString(digest.digest())
    }

    override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        // Out-of-range requests return false before any segment lookup.
        if (offset < 0 || offset > size - byteCount) return false
        // Go segment by segment, handing each array span to the other byte string.
        var spanOffset = offset
        var targetOffset = otherOffset
        val endOffset = offset + byteCount
        var s = SegmentIndex.find(this, spanOffset)
        while (spanOffset < endOffset) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val bytesOffsetInSegment = directory[segments.size + s]
            val copySize = minOf(endOffset, segmentOffset + segmentSize) - spanOffset
            val pos = bytesOffsetInSegment + (spanOffset - segmentOffset)
            if (!other.rangeEquals(targetOffset, segments[s], pos, copySize)) return false
            targetOffset += copySize
            spanOffset += copySize
            s++
        }
        return true
    }

    /**
     * Also rejects spans that run past the end of other.
     */
    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        if (offset < 0 ||
            offset > size - byteCount ||
            otherOffset < 0 ||
            otherOffset > other.size - byteCount
        ) {
            return false
        }
        var spanOffset = offset
        var targetOffset = otherOffset
        val endOffset = offset + byteCount
        var s = SegmentIndex.find(this, spanOffset)
        while (spanOffset < endOffset) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val bytesOffsetInSegment = directory[segments.size + s]
            val copySize = minOf(endOffset, segmentOffset + segmentSize) - spanOffset
            val pos = bytesOffsetInSegment + (spanOffset - segmentOffset)
            if (!ByteUtil.arrayRangeEquals(segments[s], pos, other, targetOffset, copySize)) return false
            targetOffset += copySize
            spanOffset += copySize
            s++
        }
        return true
    }

    override fun equals(other: Any?) = when {
        other === this -> true
        // Sizes are compared first so rangeEquals only runs on equal lengths.
        other is ByteString -> other.size == size && rangeEquals(0, other, 0, size)
        else -> false
    }

    /**
     * Cached in hash; 0 means not yet computed, so content hashing to 0 is recomputed on each
     * call.
     */
    override fun hashCode(): Int {
        var result = hash
        if (result != 0) return result

        var segmentOffset = 0
        result = 1
        segments.forEachIndexed { s, _ ->
            val pos = directory[segments.size + s]
            val nextSegmentOffset = directory[s]
            val segment = segments[s]
            var i = pos
            val limit = pos + (nextSegmentOffset - segmentOffset)
            while (i < limit) {
                // Same 31 * result + byte fold as Arrays.hashCode over the flattened bytes,
                // starting from 1.
                result = 31 * result + segment[i]
                i++
            }
            segmentOffset = nextSegmentOffset
        }
        hash = result
        return result
    }
}
