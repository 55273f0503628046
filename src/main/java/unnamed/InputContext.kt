/*
 * Groups many separate helpers behind one object whose behaviour depends on the kind byte and on
 * three untyped slots, primary, secondary and tertiary. These helpers cover ZIP central-directory
 * reading and writing, HMAC digesting, DSA and ECDSA signing, lattice-polynomial packing and
 * sampling, emoji matching and span deletion, list-layout queries, widget measuring, a two-tier
 * cache, startup initializer discovery and markup writing. Each constructor fills the slots with
 * the objects one role needs, and each method casts the slots back to those types, so a method
 * only works on an instance built by the matching constructor. ZIP readers and writers nest a kind
 * 29 instance whose small byte buffers are reused by the little-endian read and write helpers.
 * Companion functions hold the stateless byte conversions and the ZIP record assembly that these
 * paths share.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.LocaleList
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.RandomAccessFile
import java.math.BigInteger
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.RC2ParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil

/**
 * Slot contents are fixed by the constructor that was used. Calling a method meant for another
 * kind fails with a ClassCastException at the first slot cast.
 */
class InputContext :
    KeyedDigest, SignatureEngine, CurveConstants, MarkupVisitor, ViewPair {
    /**
     * Picks the role. The kind constructor switches on it to fill the slots, and
     * generateSignature, verifySignature, init, getOrder and toString branch on it: 10 takes the
     * DSA path and any other value takes the ECDSA path.
     */
    @JvmField
    val kind: Byte

    /**
     * Role-dependent slot. Examples: the SyncToken lock for kind 5 and the default case, the
     * random source after init, the 8-byte buffer for kind 29, the application context for kind 1,
     * and the password for kinds 0 and 19.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Role-dependent slot. Examples: the 2-byte buffer for kind 29, the coefficient array for kind
     * 25, the bounded cache for kind 5, the nonce calculator for kinds 10 and 12, the
     * initialized-component map for kind 1, and the ZIP model while readHeaders runs.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Role-dependent slot. Examples: the 4-byte buffer for kind 29, the LatticeEngine for kind 25,
     * the signing key after init, the null-result store for kind 5, and the nested kind 29 buffer
     * set for kind 15.
     */
    @JvmField
    var tertiary: Any? = null

    companion object {
        @JvmField
        @Volatile
        var sInstance: InputContext? = null

        /**
         * Guards creation in getInstance, so two threads that both pass the first null check still
         * build only one instance.
         */
        @JvmField
        val sLock: Any = Any()

        /**
         * A kind 2 instance built through the four-argument constructor, with all three slots
         * null.
         */
        @JvmField
        val sEmpty: InputContext = InputContext(null, null, null, 2.toByte())

        /**
         * Uses double-checked locking. The outer check skips the lock once the instance exists,
         * and the inner check stops a thread that waited on sLock from replacing it. Only the
         * first caller's context is used; later calls return the stored kind 1 instance whatever
         * context they pass.
         */
        @JvmStatic
        fun getInstance(context: Context): InputContext {
            if (sInstance == null) {
                synchronized(sLock) {
                    if (sInstance == null) {
                        sInstance = InputContext(context)
                    }
                }
            }
            return sInstance!!
        }

        /**
         * Deletes text around a collapsed cursor, but only when the range touches a GlyphSpan. The
         * range is widened to cover every such span completely, so a span is never cut in half. It
         * returns false and leaves the text unchanged for a null editable, negative lengths, a
         * missing or non-collapsed selection, a broken surrogate pair in code-point mode, or no
         * GlyphSpan in range.
         */
        @JvmStatic
        fun deleteSpanText(
            connection: EditConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean,
        ): Boolean {
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                var start: Int = Selection.getSelectionStart(editable)
                val end: Int = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor (start == end) is handled. A real selection skips
                // straight to the final return false.
                if (start != -1 && end != -1 && start == end) {
                    var rangeEnd: Int
                    if (inCodePoints) {
                        // Walk backwards by code points, rejecting broken surrogate pairs
                        var remaining: Int = Math.max(beforeLength, 0)
                        val textLength: Int = editable.length
                        var newStart = -1
                        // Example: the cursor is at 5, beforeLength is 2 and the text is plain
                        // BMP. Each step counts one char, and the walk ends with newStart 3. A low
                        // surrogate sets pendingLowSurrogate, so the next step must find its high
                        // half, and the pair counts as one code point.
                        if (start >= 0 && textLength >= start && remaining >= 0) {
                            var offset = start
                            var pendingLowSurrogate = false
                            while (true) {
                                if (remaining == 0) {
                                    newStart = offset
                                    break
                                }
                                offset--
                                if (offset < 0) {
                                    // Running past the start of the text is accepted and clamped
                                    // to 0. The exception is running out in the middle of a pair:
                                    // a lone low surrogate at index 0 yields -1.
                                    newStart = if (pendingLowSurrogate) -1 else 0
                                    break
                                }
                                val ch: Char = editable[offset]
                                if (pendingLowSurrogate) {
                                    if (!Character.isHighSurrogate(ch)) {
                                        // A low surrogate not preceded by a high surrogate leaves
                                        // newStart at -1. That makes the method return false
                                        // below.
                                        break
                                    }
                                    remaining--
                                    pendingLowSurrogate = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remaining--
                                } else if (Character.isHighSurrogate(ch)) {
                                    // A high surrogate met while no low half is pending is
                                    // unpaired. newStart stays -1 and the deletion is rejected.
                                    break
                                } else {
                                    pendingLowSurrogate = true
                                }
                            }
                        }
                        start = newStart
                        // Walk forwards by code points, rejecting broken surrogate pairs
                        var remainingAfter: Int = Math.max(afterLength, 0)
                        val totalLength: Int = editable.length
                        var newEnd = -1
                        if (end >= 0 && totalLength >= end && remainingAfter >= 0) {
                            var offset = end
                            var pendingHighSurrogate = false
                            while (true) {
                                if (remainingAfter == 0) {
                                    newEnd = offset
                                    break
                                }
                                // Reaching the end of the text stops early. Any remaining count is
                                // dropped and the end becomes the text length, unless a high
                                // surrogate at the very end is still waiting for its low half.
                                if (offset >= totalLength) {
                                    if (!pendingHighSurrogate) {
                                        newEnd = totalLength
                                    }
                                    break
                                }
                                val ch: Char = editable[offset]
                                if (pendingHighSurrogate) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        break
                                    }
                                    remainingAfter--
                                    offset++
                                    pendingHighSurrogate = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingAfter--
                                    offset++
                                } else if (Character.isLowSurrogate(ch)) {
                                    // A low surrogate with no high surrogate before it is invalid,
                                    // so newEnd stays -1.
                                    break
                                } else {
                                    offset++
                                    pendingHighSurrogate = true
                                }
                            }
                        }
                        rangeEnd = newEnd
                        // Either walk failing rejects the whole deletion, so no partial range is
                        // ever deleted.
                        if (start == -1 || rangeEnd == -1) {
                            return false
                        }
                    } else {
                        // Char-unit mode just clamps. For example, cursor 3 with beforeLength 10
                        // gives start 0, and end + afterLength is capped at the text length.
                        start = Math.max(start - beforeLength, 0)
                        rangeEnd = Math.min(end + afterLength, editable.length)
                    }
                    // Only GlyphSpan objects overlapping the computed range matter. Without one,
                    // the method returns false and deletes nothing, even though the range itself
                    // was valid.
                    val spans: Array<out GlyphSpan>? = editable.getSpans(start, rangeEnd, GlyphSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart: Int = editable.getSpanStart(span)
                            val spanEnd: Int = editable.getSpanEnd(span)
                            // Grows the range to the union of itself and every overlapping span.
                            // For example, range 4..6 with a span at 2..8 becomes 2..8.
                            start = Math.min(spanStart, start)
                            rangeEnd = Math.max(spanEnd, rangeEnd)
                        }
                        val max: Int = Math.max(start, 0)
                        val min: Int = Math.min(rangeEnd, editable.length)
                        // The clamps keep the bounds inside 0..length. The deletion is bracketed
                        // by beginBatchEdit and endBatchEdit on the given connection.
                        connection.beginBatchEdit()
                        editable.delete(max, min)
                        connection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Records where the central directory starts and which split part holds it; finalizeZip
         * calls it before building any end record. For a SplitAwareStream, the current file
         * pointer becomes the central-directory offset and the split number becomes the disk
         * number. For other streams the stored offset is kept and the disk is 0. In zip64 mode the
         * zip64 record copies the offset, and the locator, created if absent, gets disk N with N+1
         * total disks.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun setZipOffsets(model: ZipArchiveModel, outputStream: OutputStream?) {
            val writtenBytes: Int
            if (outputStream is SplitAwareStream) {
                model.endRecord.centralDirectoryOffset = outputStream.filePointer()
                writtenBytes = outputStream.currentSplitNumber()
            } else {
                writtenBytes = 0
            }
            if (model.zip64Format) {
                val zip64EndRecord = model.zip64EndRecord
                var locator: Zip64Locator? = model.zip64Locator
                if (locator == null) {
                    locator = Zip64Locator()
                    model.zip64Locator = locator
                }
                zip64EndRecord.centralDirectoryOffset = model.endRecord.centralDirectoryOffset
                locator.recordDisk = writtenBytes
                locator.totalDisks = writtenBytes + 1
            }
            val endRecord = model.endRecord
            endRecord.diskNumber = writtenBytes
            endRecord.centralDirectoryDisk = writtenBytes
        }

        /**
         * Stores a loaded value in a kind 5 owner under its SyncToken lock. A null result goes
         * into the KeyedStore in tertiary and a non-null one into the BoundedCache in secondary.
         * These are the same two tiers getOrLoad searches, so a remembered null stops later loads
         * too.
         */
        @JvmStatic
        fun cacheResult(owner: InputContext, request: CacheRequest, context: CacheContext, value: Any?) {
            val key = CacheKey(request)
            synchronized(owner.primary as SyncToken) {
                if (value == null) {
                    (owner.tertiary as KeyedStore).set(key, CachedValue(null))
                } else {
                    (owner.secondary as BoundedCache).put(key, CachedValue(value))
                }
            }
        }

        /**
         * Reads a little-endian 32-bit value from bytes[offset..offset+3]. Each byte is masked
         * with 0xff so its sign bits cannot spill into higher positions. For example, bytes 01 02
         * 03 04 give 0x04030201. The caller must supply four bytes from offset.
         */
        @JvmStatic
        fun readIntLE(offset: Int, bytes: ByteArray): Int {
            val low: Int = (bytes[offset].toInt() and 0xff) or ((bytes[offset + 1].toInt() and 0xff) shl 8)
            val third: Int = bytes[offset + 2].toInt() and 0xff
            return ((((bytes[offset + 3].toInt() and 0xff) shl 8) or third) shl 16) or low
        }

        /**
         * Reads an unsigned 16-bit little-endian value, so the result is 0..65535. For example,
         * bytes FF 01 give 0x01FF = 511.
         */
        @JvmStatic
        fun readShortLE(offset: Int, bytes: ByteArray): Int {
            val low: Int = bytes[offset].toInt() and 0xff
            return ((bytes[offset + 1].toInt() and 0xff) shl 8) or low
        }

        /**
         * Rejection-samples small coefficients into the owner's IntArray, starting at offset. Each
         * byte yields two 4-bit candidates, low nibble first. Sampling stops when count values are
         * filled or byteCount bytes are used. The return value is how many were written, which can
         * be below count, so the caller can feed more bytes and resume at offset + filled. Any eta
         * other than 2 or 4 consumes bytes and writes nothing.
         */
        @JvmStatic
        fun unpackNibbles(owner: InputContext, offset: Int, count: Int, bytes: ByteArray, byteCount: Int, eta: Int): Int {
            val bits: IntArray = owner.secondary as IntArray
            var filled = 0
            var position = 0
            while (filled < count && position < byteCount) {
                val value: Byte = bytes[position]
                val low: Int = value.toInt() and 0xf
                position++
                val high: Int = (value.toInt() and 0xff) shr 4
                if (eta == 2) {
                    // (n * 205) shr 10 equals n / 5 for the nibble range
                    if (low < 15) {
                        // For eta 2, nibbles 0..14 are reduced mod 5 and mapped to 2 - r, giving
                        // -2..2. Example: nibble 13 gives r = 13 - 2*5 = 3 and value -1. Nibble 15
                        // is rejected, so each residue comes from exactly three nibbles.
                        bits[offset + filled] = 2 - (low - (low * 205 shr 10) * 5)
                        filled++
                    }
                    // The high nibble is checked against count again because the low nibble may
                    // just have filled the last slot.
                    if (high >= 15 || filled >= count) {
                        continue
                    }
                    bits[offset + filled] = 2 - (high - (high * 205 shr 10) * 5)
                } else {
                    if (eta != 4) {
                        continue
                    }
                    // For eta 4, nibbles 0..8 map directly to 4 - n, giving -4..4. Nibbles 9..15
                    // are rejected.
                    if (low < 9) {
                        bits[offset + filled] = 4 - low
                        filled++
                    }
                    if (high >= 9 || filled >= count) {
                        continue
                    }
                    bits[offset + filled] = 4 - high
                }
                // This increment is shared by the accepted high nibble of both branches. Rejected
                // high nibbles reach continue before it.
                filled++
            }
            return filled
        }

        /**
         * Uniform rejection sampling. Every 3 bytes form a little-endian value whose top bit is
         * masked off, leaving 23 bits, and only values below 8380417 are stored at offset +
         * filled. Returns the count written; a trailing group of fewer than 3 bytes is ignored.
         * Example: bytes 01 00 80 give 0x800001, masked to 1, which is accepted.
         */
        @JvmStatic
        fun unpack24Bit(owner: InputContext, offset: Int, count: Int, bytes: ByteArray, byteCount: Int): Int {
            val array: IntArray = owner.secondary as IntArray
            var filled = 0
            var position = 0
            while (filled < count) {
                val next: Int = position + 3
                if (next > byteCount) {
                    break
                }
                val first: Int = bytes[position].toInt() and 0xff
                val second: Int = (bytes[position + 1].toInt() and 0xff) shl 8
                val value: Int = ((bytes[position + 2].toInt() and 0xff) shl 16 or second or first) and 0x7fffff
                // Values at or above the modulus are rejected
                if (value < 8380417) {
                    array[offset + filled] = value
                    filled++
                }
                position = next
            }
            return filled
        }

        /**
         * A SplitRandomAccessFile is seeked through its currentFile, so pos is taken relative to
         * the current split part. Any other file seeks itself directly.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun seekFile(raf: RandomAccessFile, pos: Long) {
            if (raf is SplitRandomAccessFile) {
                raf.currentFile.seek(pos)
                return
            }
            raf.seek(pos)
        }

        /**
         * Builds a zip64 end-of-central-directory record for writing. Version fields come from the
         * first header only. Disk numbers are copied from the classic end record, so setZipOffsets
         * must already have run. For split archives, entries-on-disk counts only headers whose
         * diskNumberStart matches that disk. recordSize 44 is the fixed length readHeaders
         * subtracts before skipping extensible data.
         */
        @JvmStatic
        fun buildEndRecord(model: ZipArchiveModel, centralDirSize: Int, centralDirOffset: Long): Zip64EndRecord {
            val record = Zip64EndRecord()
            record.signature = 10
            record.recordSize = 44L
            if (model.centralDirectory.headers.size > 0) {
                val windowBits = model.centralDirectory.headers[0] as EntryHeader
                record.versionMadeBy = windowBits.versionMadeBy
                record.versionNeeded = windowBits.versionNeeded
            }
            val endRecord = model.endRecord
            record.diskNumber = endRecord.diskNumber
            record.centralDirectoryDisk = endRecord.centralDirectoryDisk
            val size: Long = model.centralDirectory.headers.size.toLong()
            val entriesOnDisk: Long = if (model.splitArchive) {
                countEntries(model.endRecord.diskNumber, model.centralDirectory.headers)
            } else {
                size
            }
            record.entriesOnDisk = entriesOnDisk
            record.totalEntries = size
            record.centralDirectorySize = centralDirSize.toLong()
            record.centralDirectoryOffset = centralDirOffset
            return record
        }

        /**
         * Turns a hash into an integer sized to the group order. If the order has at least as many
         * bits as the message, the whole message is read as an unsigned value. Otherwise only its
         * first bitLength/8 bytes are kept. Example: a 160-bit order with a 32-byte hash keeps the
         * first 20 bytes.
         */
        @JvmStatic
        fun bitsToInt(order: BigInteger, message: ByteArray): BigInteger {
            if (order.bitLength() >= message.size * 8) {
                return BigInteger(1, message)
            } else {
                val result: Int = order.bitLength() / 8
                val tempBytes = ByteArray(result)
                System.arraycopy(message, 0, tempBytes, 0, result)
                val tempInt = BigInteger(1, tempBytes)
                return tempInt
            }
        }

        /**
         * Writes the classic end-of-central-directory record into baos, using writer's shared
         * buffers for the short and int fields. Entry counts above 65535 are written as 65535, and
         * an offset above 4294967295 as 4294967295. These are the ZIP markers that send readers to
         * the zip64 record, which finalizeZip writes just before this one.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeEndRecord(
            model: ZipArchiveModel,
            centralDirSize: Int,
            centralDirOffset: Long,
            baos: ByteArrayOutputStream,
            writer: InputContext,
        ) {
            // Eight bytes because writeLongLE always fills eight. Only the low four are written
            // for the offset.
            val intBuff = ByteArray(8)
            // End of central directory signature
            writer.writeIntBytes(
                outputStream = baos,
                data = 101010256,
            )
            writer.writeShortBytes(
                ival = model.endRecord.diskNumber,
                outputStream = baos,
            )
            writer.writeShortBytes(
                ival = model.endRecord.centralDirectoryDisk,
                outputStream = baos,
            )
            val entryCount: Long = model.centralDirectory.headers.size.toLong()
            var cdEntries: Long = entryCount
            // For split archives, only headers that start on this disk count toward the per-disk
            // total; the second count is always the whole list.
            if (model.splitArchive) {
                cdEntries = countEntries(
                    diskNumber = model.endRecord.diskNumber,
                    cdFileHeaders = model.centralDirectory.headers,
                )
            }
            writer.writeShortBytes(
                ival = (if (cdEntries > 65535L) 65535L else cdEntries).toInt(),
                outputStream = baos,
            )
            writer.writeShortBytes(
                ival = (if (entryCount > 65535L) 65535L else entryCount).toInt(),
                outputStream = baos,
            )
            writer.writeIntBytes(
                outputStream = baos,
                data = centralDirSize,
            )
            // A value such as 5000000000 does not fit four bytes, so the all-ones marker is
            // written instead and the real offset lives only in the zip64 record.
            if (centralDirOffset > 4294967295L) {
                writeLongLE(4294967295L, intBuff)
                baos.write(intBuff, 0, 4)
            } else {
                writeLongLE(centralDirOffset, intBuff)
                baos.write(intBuff, 0, 4)
            }
            val zAcrhiveComment: String? = model.endRecord.comment
            // The comment length goes first as a short, then the encoded bytes. An absent or empty
            // comment writes only length 0.
            if (Texts.hasContent(zAcrhiveComment)) {
                val buff: ByteArray = ZipStrings.encode(zAcrhiveComment, null)
                writer.writeShortBytes(
                    ival = buff.size,
                    outputStream = baos,
                )
                baos.write(buff)
                return
            }
            writer.writeShortBytes(
                ival = 0,
                outputStream = baos,
            )
        }

        /**
         * Stores i little-endian in bs[0..3]. For example, 0x04030201 becomes 01 02 03 04. Bytes
         * past index 3 are untouched.
         */
        @JvmStatic
        fun writeIntLE(i: Int, bs: ByteArray) {
            bs[3] = (i ushr 24).toByte()
            bs[2] = (i shr 16).toByte()
            bs[1] = (i shr 8).toByte()
            bs[0] = (i and 0xFF).toByte()
        }

        /**
         * Builds a kind 2 instance from three components. Each set bit of defaultsMask replaces
         * the matching argument with a slot of mode: bit 1 takes secondary, bit 2 tertiary, bit 4
         * primary. Example: mask 5 keeps ecGen but takes the other two from mode. The result uses
         * the four-argument constructor's layout, so mask 7 reproduces mode's slots exactly.
         */
        @JvmStatic
        fun withDefaults(
            mode: InputContext,
            keyGen: FirstComponentImpl?,
            ecGen: SecondComponent?,
            engineFactory: ThirdComponent?,
            defaultsMask: Int,
        ): InputContext {
            val nonce: FirstComponent?
            if ((1 and defaultsMask) != 0) {
                nonce = mode.secondary as FirstComponent?
            } else {
                nonce = keyGen
            }
            val ecFactory: SecondComponent?
            if ((2 and defaultsMask) != 0) {
                ecFactory = mode.tertiary as SecondComponent?
            } else {
                ecFactory = ecGen
            }
            val engineFactoryWithDefaults: ThirdComponent?
            if ((4 and defaultsMask) != 0) {
                engineFactoryWithDefaults = mode.primary as ThirdComponent?
            } else {
                engineFactoryWithDefaults = engineFactory
            }
            return InputContext(
                nonce,
                ecFactory,
                engineFactoryWithDefaults,
                2.toByte(),
            )
        }

        /**
         * Stores l little-endian in bs[0..7]; ushr keeps the high bytes free of sign fill. Callers
         * that need only four bytes write bs[0..3], which holds the low 32 bits.
         */
        @JvmStatic
        fun writeLongLE(l: Long, bs: ByteArray) {
            bs[7] = (l ushr 56).toByte()
            bs[6] = (l ushr 48).toByte()
            bs[5] = (l ushr 40).toByte()
            bs[4] = (l ushr 32).toByte()
            bs[3] = (l ushr 24).toByte()
            bs[2] = (l ushr 16).toByte()
            bs[1] = (l ushr 8).toByte()
            bs[0] = (l and 0xFF).toByte()
        }

        /**
         * Counts headers whose diskNumberStart equals diskNumber; an empty list gives 0. Every
         * element must be an EntryHeader or the cast throws.
         */
        @JvmStatic
        fun countEntries(diskNumber: Int, cdFileHeaders: ArrayList<*>): Long {
            var count = 0
            for (header in cdFileHeaders) {
                if ((header as EntryHeader).diskNumberStart == diskNumber) {
                    count++
                }
            }
            return count.toLong()
        }

        /**
         * Handles a delete key over a GlyphSpan when no modifier keys are held and the cursor is
         * collapsed. Forward delete removes a span that starts at the cursor; backspace removes a
         * span that ends at the cursor; a cursor strictly inside a span removes it either way.
         * Only the first matching span is deleted. Returns true only after deleting, so false
         * leaves the key event for other handling.
         */
        @JvmStatic
        fun deleteSpanOnKey(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (((selectionStart == -1) || (selectionEnd == -1)) || (selectionStart != selectionEnd)) {
                    return false
                } else {
                    val spans: Array<out GlyphSpan>? = editable.getSpans(selectionStart, selectionEnd, GlyphSpan::class.java)
                    if (spans == null || spans.isEmpty()) {
                        return false
                    } else {
                        for (index in spans.indices) {
                            val obj = spans[index]
                            val spanStart = editable.getSpanStart(obj)
                            val spanEnd = editable.getSpanEnd(obj)
                            if (forwardDelete && spanStart == selectionStart) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            } else if (!forwardDelete && spanEnd == selectionStart) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            } else if (selectionStart > spanStart && selectionStart < spanEnd) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                        return false
                    }
                }
            } else {
                return false
            }
        }

        /**
         * Serialises a zip64 end record in little-endian order: signature, record size, two
         * version shorts, two disk ints and four longs. This order must match the field-by-field
         * reads in readHeaders, which parses the same layout back.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeZip64End(record: Zip64EndRecord, baos: ByteArrayOutputStream, writer: InputContext) {
            writer.writeIntBytes(
                outputStream = baos,
                data = HeaderSignatures.value(record.signature).toInt(),
            )
            writer.writeLongBytes(
                outputStream = baos,
                data = record.recordSize,
            )
            writer.writeShortBytes(
                ival = record.versionMadeBy,
                outputStream = baos,
            )
            writer.writeShortBytes(
                ival = record.versionNeeded,
                outputStream = baos,
            )
            writer.writeIntBytes(
                outputStream = baos,
                data = record.diskNumber,
            )
            writer.writeIntBytes(
                outputStream = baos,
                data = record.centralDirectoryDisk,
            )
            writer.writeLongBytes(
                outputStream = baos,
                data = record.entriesOnDisk,
            )
            writer.writeLongBytes(
                outputStream = baos,
                data = record.totalEntries,
            )
            writer.writeLongBytes(
                outputStream = baos,
                data = record.centralDirectorySize,
            )
            writer.writeLongBytes(
                outputStream = baos,
                data = record.centralDirectoryOffset,
            )
        }
    }

    /**
     * Fills the slots each kind needs; kinds not listed get only a SyncToken in primary, which is
     * the lock currentLocales synchronises on. Kinds 15 and 16 each nest a freshly built kind 29
     * instance, so one reader or writer never shares its small buffers with another.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            4 -> {
                // Kind 4 starts its MeasuredValue at NaN, so a reader can tell a never-set value
                // from any real number.
                secondary = MeasuredValue().apply {
                    value = Float.NaN
                }
                tertiary = ValueState()
            }
            5 -> {
                // Kind 5 backs getOrLoad and cacheResult. The 16-entry BoundedCache holds non-null
                // values, the KeyedStore remembers keys whose load returned null, and the
                // SyncToken guards both.
                this.secondary = BoundedCache(16)
                LongArrays.SHARED
                tertiary = KeyedStore()
                primary = SyncToken(13.toByte())
            }
            10 -> {
                // Kinds 10 and 12 start with a random nonce calculator in secondary. init later
                // fills tertiary with the key and primary with the random source.
                this.secondary = RandomNonceCalculator()
            }
            11 -> {
                // Kind 11 keeps the three NodeSets that track, isTracked and hasPending use.
                // Secondary and tertiary are the two mode groups, and primary is the third group.
                this.secondary = NodeSet(8.toByte())
                tertiary = NodeSet(8.toByte())
                primary = NodeSet(8.toByte())
            }
            12 -> {
                this.secondary = RandomNonceCalculator()
            }
            14 -> {
                this.secondary = KeyedStore()
            }
            15 -> {
                // Kind 15 is the ZIP reader. Tertiary is the kind 29 buffer set passed around as
                // buffers, and primary is the 4-byte buffer readEndRecord reads the directory
                // offset into.
                this.tertiary = InputContext(29.toByte())
                this.primary = ByteArray(4)
            }
            16 -> {
                // Kind 16 is the ZIP writer. Secondary is the kind 29 instance used as writer by
                // writeExtraFields and finalizeZip; tertiary is the 8-byte and primary the 4-byte
                // scratch buffer of writeCentralDirectory.
                this.secondary = InputContext(29.toByte())
                this.tertiary = ByteArray(8)
                this.primary = ByteArray(4)
            }
            26 -> {
                LongArrays.SHARED
                this.secondary = KeyedStore()
            }
            29 -> {
                // Kind 29 buffers: 2 bytes for writeShortBytes, 4 for writeIntBytes, 8 for
                // writeLongBytes and readLongLE. They are overwritten on every call, so an
                // instance must be used by one thread at a time.
                this.secondary = ByteArray(2)
                this.tertiary = ByteArray(4)
                this.primary = ByteArray(8)
            }
            else -> {
                this.primary = SyncToken(13.toByte())
            }
        }
    }

    /**
     * Kind 19 decrypts PEM bodies. Primary is the password, which decrypt checks for null;
     * secondary is the DEK algorithm name; tertiary supplies the cipher helper. The password array
     * is stored as given, so later changes to it by the caller are seen.
     */
    constructor(source: PemDecryptorSource, password: CharArray?, algorithm: String) {
        this.kind = 19
        this.primary = password
        this.secondary = algorithm
        this.tertiary = source
    }

    /**
     * Kind 25 is one polynomial of 256 coefficients in secondary. The engine in tertiary supplies
     * eta and tau, and its shared object sits in primary.
     */
    constructor(engine: LatticeEngine) {
        this.kind = 25
        this.secondary = IntArray(256)
        this.tertiary = engine
        this.primary = engine.shared
    }

    /**
     * Only secondary is set here; primary and tertiary stay null.
     */
    constructor(value: Any?, kind: Byte) {
        this.kind = kind
        this.secondary = value
    }

    /**
     * Used by sEmpty and withDefaults. Note the mapping: first goes to secondary, second to
     * tertiary, third to primary.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) {
        this.kind = kind
        this.secondary = first
        this.tertiary = second
        this.primary = third
    }

    /**
     * Kind 23. The ProviderCallback holds a reference back to this instance and is created after
     * the other two slots are set.
     */
    constructor(source: ProviderSource) {
        this.kind = 23
        this.secondary = ItemStore(0)
        this.tertiary = PendingSet(1.toByte())
        this.primary = ProviderCallback(this, source, 22.toByte())
    }

    /**
     * Kind 0 holds credentials. The password is copied, so clearing the caller's array afterwards
     * does not touch it. toString prints only user and domain.
     */
    constructor(user: String, password: CharArray, domain: String) {
        this.kind = 0
        this.secondary = user
        this.primary = Arrays.copyOf(password, password.size)
        this.tertiary = domain
    }

    /**
     * Sets only the kind; marker is not stored and all slots stay null.
     */
    constructor(kind: Byte, marker: Byte) {
        this.kind = kind
    }

    /**
     * Kind 7 wraps the two parts of ObjectSlots in the adapters that firstView and secondView
     * return. The parts must be a FirstSource and a SecondSource or the casts throw.
     */
    constructor(slots: ObjectSlots) {
        this.kind = 7
        this.secondary = slots
        val first = slots.primaryPart as FirstSource
        this.tertiary = FirstViewImpl(first)
        val second = slots.secondaryPart as SecondSource
        this.primary = SecondViewImpl(second)
    }

    /**
     * Kind 18 keeps the view, a lazily created ViewCallback bound to this instance, and a
     * ViewWrapper around the same view.
     */
    constructor(view: View) {
        this.kind = 18
        this.secondary = view
        this.tertiary = Lazies.of(ViewCallback(this, 25.toByte()))
        this.primary = ViewWrapper(view)
    }

    /**
     * Kind 9 forwards metrics, layout, bounds and stamp to the owner's current state through the
     * accessors below.
     */
    constructor(owner: StateOwner) {
        this.kind = 9
        this.primary = owner
        this.secondary = BoundCallback(this, 15.toByte())
    }

    /**
     * Kind 6 drives widget layout. Secondary collects variable-size widgets, tertiary is the
     * reused WidgetMeasure, and primary is the root container that solveLayout lays out.
     */
    constructor(container: WidgetContainer) {
        this.kind = 6
        this.secondary = ArrayList<Any?>()
        this.tertiary = WidgetMeasure()
        this.primary = container
    }

    /**
     * Kind 1 runs startup initializers. Primary keeps the application context rather than the
     * passed one, tertiary is the set of discovered classes, and secondary maps each initialized
     * class to its result.
     */
    constructor(context: Context) {
        this.kind = 1
        this.primary = context.applicationContext
        this.tertiary = HashSet<Any?>()
        this.secondary = HashMap<Any?, Any?>()
    }

    /**
     * Kind 13 matches emoji. Tertiary's primaryPart is the root of the code-point trie and primary
     * is the GlyphChecker. Each IntArray in codePoints becomes a string and goes through process
     * with maxEmojis 1 and replaceAll true. That runs before the constructor returns, so tertiary
     * must be assigned first, as done above.
     */
    constructor(slots: ObjectSlots, metadata: GlyphMetadata, checker: GlyphChecker, codePoints: Set<*>) {
        this.kind = 13
        this.secondary = metadata
        this.tertiary = slots
        this.primary = checker
        if (!codePoints.isEmpty()) {
            for (item in codePoints) {
                val points = item as IntArray
                val sb = String(points, 0, points.size)
                val callback = GlyphCheckCallback(sb, 3.toByte())
                process(sb, 0, sb.length, 1, true, callback)
            }
        }
    }

    /**
     * The kind 9 accessors read and write the owner's current state at call time, so a state swap
     * on the owner is seen on the next call.
     */
    fun getMetrics(): MetricsState {
        return (primary as StateOwner).current.metrics
    }

    /**
     * Returns the first visible index minus extraItemCount, clamped at 0, or -1 when nothing is
     * visible. Example: first visible 3 with 5 extra items gives -2, clamped to 0.
     */
    fun firstVisibleIndex(): Int {
        if (layoutInfo().visibleItems.isEmpty()) {
            return -1
        }
        val index: Long = (layoutInfo().visibleItems.first() as VisibleItem).index.toLong() - layoutInfo().extraItemCount
        return (if (index < 0L) 0L else index).toInt()
    }

    fun hasVisibleItems(): Boolean {
        return !layoutInfo().visibleItems.isEmpty()
    }

    /**
     * Rebuilds the public half of a private key and returns it paired with the input. RSA takes
     * the modulus and public exponent stored in the private key. EC multiplies the curve's base
     * point by the private scalar and uses its uncompressed encoding. DSA computes y = g^x mod p.
     * A null input throws from requireNonNull; an unknown OID goes to Failures.raise, with null
     * returned after it.
     */
    fun derivePublicKeyInfo(keyInfo: Any?): KeyInfoPair? {
        val info = keyInfo as PrivateKeyInfoData?
        Objects.requireNonNull(info, "Private Key Info required")
        val algorithm = info!!.algorithm
        val oid = algorithm.oid
        val rsaOid = PkcsOids.RSA_ENCRYPTION
        if (rsaOid.matches(oid)) {
            primary as RsaKeyConverter
            val algorithmOid = algorithm.oid
            if (rsaOid.matches(algorithmOid)) {
                RsaKeyConverter.log.debug("RSA Algorithm Found [{}]", algorithmOid)
                val rsaKey = RsaPrivateKeyData.of(info.parsePrivateKey())
                val publicKey = RsaPublicKeyData(rsaKey.modulus, rsaKey.publicExponent)
                val publicInfo = PublicKeyInfoData(algorithm, publicKey)
                return KeyInfoPair(publicInfo, info)
            }
            Failures.raise("RSA Algorithm OID required [$algorithmOid]")
            return null
        }
        val ecOid = X9Oids.EC_PUBLIC_KEY
        if (ecOid.matches(oid)) {
            tertiary as EcKeyConverter
            val algorithmOid = algorithm.oid
            if (ecOid.matches(algorithmOid)) {
                EcKeyConverter.log.debug("ECDSA Algorithm Found [{}]", algorithmOid)
                // The curve is looked up from the OID held in the algorithm parameters.
                // encoded(false) yields the uncompressed point form.
                val namedCurveByOid = ECUtil.getNamedCurveByOid(ObjectId.of(algorithm.parameters))
                val privateValue: BigInteger = EcPrivateKeyData.of(info.parsePrivateKey()).privateValue()
                val encoded: ByteArray = CombMultiplier(0.toByte())
                    .multiply(namedCurveByOid.baseHolder.point(), privateValue)
                    .encoded(false)
                val publicInfo = PublicKeyInfoData(algorithm, encoded)
                return KeyInfoPair(publicInfo, info)
            }
            Failures.raise("ECDSA Algorithm OID required [$algorithmOid]")
            return null
        }
        val dsaOid = X9Oids.DSA
        if (dsaOid.matches(oid)) {
            secondary as DsaKeyConverter
            val algorithmOid = algorithm.oid
            if (dsaOid.matches(algorithmOid)) {
                DsaKeyConverter.log.debug("DSA Algorithm Found [{}]", algorithmOid)
                val privateValue = AsnInteger.of(info.parsePrivateKey())
                val domainParams = AsnSequence.of(algorithm.parameters)
                // DSA domain parameters are read as the sequence p, q, g. Example: p 23, g 5, x 6
                // gives 5^6 = 15625, and 15625 mod 23 = 8.
                val p = AsnInteger.of(domainParams.elementAt(0))
                val q = AsnInteger.of(domainParams.elementAt(1))
                val g = AsnInteger.of(domainParams.elementAt(2))
                val modulus: BigInteger = p.value()
                q.value()
                val y: BigInteger = g.value().modPow(privateValue.value(), modulus)
                val publicKey = AsnInteger(y)
                val publicInfo = PublicKeyInfoData(algorithm, publicKey)
                return KeyInfoPair(publicInfo, info)
            }
            Failures.raise("DSA Algorithm OID required [$algorithmOid]")
            return null
        }
        Failures.raise("Unsupported Algorithm [$oid]")
        return null
    }

    /**
     * Returns the last visible index plus extraItemCount, capped at itemCount() - 1, or -1 when
     * nothing is visible. Example: last visible 18, 5 extra, 20 items gives 23, capped to 19.
     */
    fun lastVisibleIndex(): Int {
        if (layoutInfo().visibleItems.isEmpty()) {
            return -1
        }
        val index: Long = (layoutInfo().visibleItems.last() as VisibleItem).index.toLong() + layoutInfo().extraItemCount
        val lastIndex: Long = itemCount() - 1L
        return (if (index > lastIndex) lastIndex else index).toInt()
    }

    fun getLayout(): LayoutState {
        return (primary as StateOwner).current.layout
    }

    /**
     * Throws the same exception an unset lateinit property gives while tertiary is null. A
     * non-null value of another type fails the cast instead.
     */
    fun layoutInfo(): LayoutSnapshot {
        return tertiary as LayoutSnapshot?
            ?: throw UninitializedPropertyAccessException("lateinit property layoutInfo has not been initialized")
    }

    /**
     * Absolute distance between the last item's end and the viewport end: offset + item size +
     * spacing - viewportEndOffset. Example: 900 + 150 + 10 - 1000 = 60. Because of abs, a last
     * item ending short of the viewport also gives a positive number.
     */
    fun endOverflow(): Int {
        if (layoutInfo().visibleItems.isEmpty()) {
            return 0
        }
        return Math.abs(
            (layoutInfo().visibleItems.last() as VisibleItem).offset + layoutInfo().mainAxisItemSize +
                layoutInfo().itemSpacing - layoutInfo().viewportEndOffset
        )
    }

    /**
     * How far the first visible item starts before the viewport start. Only non-positive
     * differences count, returned as their size. Example: offset -30 with start 0 gives 30, while
     * offset 20 gives 0.
     */
    fun startOverflow(): Int {
        val empty = layoutInfo().visibleItems.isEmpty()
        if (empty) {
            return 0
        }
        val overflow: Int = (layoutInfo().visibleItems.first() as VisibleItem).offset + -layoutInfo().viewportStartOffset
        return Math.abs(if (overflow <= 0) overflow else 0)
    }

    fun getStamp(): Long {
        return (primary as StateOwner).current.stamp
    }

    /**
     * Invokes the ValueSource in secondary on every call, so the count is always current; any
     * Number is narrowed to Int.
     */
    fun itemCount(): Int {
        return ((secondary as ValueSource).invoke() as Number).toInt()
    }

    /**
     * Decides whether the font can already draw sequence[start, end). Results are cached in the
     * entry: 1 means no glyph, 2 means glyph found, 0 means not checked. The text is copied into a
     * per-thread StringBuilder, reused between checks, so threads never share a builder.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, entry: EmojiEntry): Boolean {
        // The two low flag bits cache the result of an earlier check
        if ((entry.glyphFlags and 3) == 0) {
            val checker = primary as GlyphChecker
            val item = entry.metadataItem()
            val fieldOffset: Int = item.fieldOffset(8)
            if (fieldOffset != 0) {
                (item.buffer as ByteBuffer).getShort(fieldOffset + item.position)
            }
            @Suppress("UNCHECKED_CAST")
            val builders = GlyphChecker.BUILDER as ThreadLocal<StringBuilder?>
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(sequence[index])
                index++
            }
            val found: Boolean = checker.paint.hasGlyph(builder.toString())
            val kept: Int = entry.glyphFlags and 4
            // Bit 4 survives the update. Example: flags 4 with a glyph found becomes 6, and every
            // later call returns (6 and 3) == 2, true, without asking the paint again.
            entry.glyphFlags = if (found) kept or 2 else kept or 1
        }
        return (entry.glyphFlags and 3) == 2
    }

    /**
     * Writes a newline, then width spaces, capped at 30. Widths 0..20 come from the precomputed
     * Padding.SPACES table; 21..30 build a fresh string each time. A negative width fails
     * Checks.require after the newline has already been appended.
     */
    fun indent(width: Int) {
        val writer = (tertiary as MarkupWriter).append('\n')
        Padding.SPACES
        var index = 0
        Checks.require("width must be >= 0", width >= 0)
        val capped: Int = Math.min(width, 30)
        val cache = Padding.SPACES
        val padding: String
        if (capped < 21) {
            padding = cache[capped]
        } else {
            val chars = CharArray(capped)
            while (index < capped) {
                chars[index] = ' '
                index++
            }
            padding = String(chars)
        }
        writer.append(padding)
    }

    /**
     * Kind 0 only: true when both user name and password are empty. The domain plays no part.
     */
    fun isAnonymous(): Boolean {
        return (secondary as String).isEmpty() && (primary as CharArray).size == 0
    }

    /**
     * Kind 11: true as soon as any of the three NodeSets holds an item.
     */
    fun hasPending(): Boolean {
        return !(((secondary as NodeSet).items as ItemCollection).isEmpty() &&
            ((primary as NodeSet).items as ItemCollection).isEmpty() &&
            ((tertiary as NodeSet).items as ItemCollection).isEmpty())
    }

    /**
     * Copies the widget's behaviours and size into the shared WidgetMeasure, lets measurer fill in
     * the result, then writes size and baseline back to the widget. A dimension with behaviour 3,
     * a positive dimensionRatio and match default 4 is handed over as behaviour 1 instead. Returns
     * needsSolverPass as the measurer left it.
     */
    fun measureWidget(strategy: Int, measurer: WidgetMeasurer, widget: LayoutWidget): Boolean {
        val measure = tertiary as WidgetMeasure
        val behaviors: IntArray = widget.dimensionBehaviors
        val defaults: IntArray = widget.matchConstraintDefaults
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.width()
        measure.verticalDimension = widget.height()
        measure.needsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        if (horizontalRatio && defaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalRatio && defaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        // The WidgetMeasure is reused for the next widget, so the strategy is cleared once this
        // measurement is copied out.
        measure.measureStrategy = 0
        return measure.needsSolverPass
    }

    /**
     * Packs 256 coefficients within -eta..eta, first mapping each c to eta - c so all values are
     * non-negative. Eta 2 uses 3 bits each: 8 values per 3-byte block, 32 blocks, 96 bytes. Eta 4
     * uses 4 bits: two per byte, 128 bytes. Any other eta goes to ParamErrors.invalid and nothing
     * is written. unpackEta reverses both layouts.
     */
    fun packEta(offset: Int, output: ByteArray) {
        val coefficients = secondary as IntArray
        val eta: Byte = (tertiary as LatticeEngine).eta
        val values = ByteArray(8)
        if (eta.toInt() == 2) {
            for (block in 0 until 32) {
                val base = block * 8
                values[0] = (eta - coefficients[base]).toByte()
                val first = values[0]
                values[1] = (eta - coefficients[base + 1]).toByte()
                val second = values[1]
                values[2] = (eta - coefficients[base + 2]).toByte()
                val third = values[2]
                values[3] = (eta - coefficients[base + 3]).toByte()
                values[4] = (eta - coefficients[base + 4]).toByte()
                values[5] = (eta - coefficients[base + 5]).toByte()
                values[6] = (eta - coefficients[base + 6]).toByte()
                values[7] = (eta - coefficients[base + 7]).toByte()
                val out = block * 3 + offset
                // Value i of a block takes bits 3i..3i+2 of the 24-bit little-endian group; values
                // 2 and 5 straddle bytes, hence the right shifts in the next bytes. Example: eight
                // zeros map to 2 each and pack to 0x92 0x24 0x49.
                output[out] = (first.toInt() or (second.toInt() shl 3) or (third.toInt() shl 6)).toByte()
                output[out + 1] = ((values[2].toInt() shr 2) or (values[3].toInt() shl 1) or
                    (values[4].toInt() shl 4) or (values[5].toInt() shl 7)).toByte()
                output[out + 2] = ((values[5].toInt() shr 1) or (values[6].toInt() shl 2) or
                    (values[7].toInt() shl 5)).toByte()
            }
        } else {
            if (eta.toInt() != 4) {
                ParamErrors.invalid("Eta needs to be 2 or 4!")
                return
            }
            for (index in 0 until 128) {
                val base = index * 2
                values[0] = (eta - coefficients[base]).toByte()
                val low = values[0]
                values[1] = (eta - coefficients[base + 1]).toByte()
                // The even coefficient takes the low nibble. Example: coefficients 1 and -3 map to
                // 3 and 7, giving byte 0x73.
                output[offset + index] = ((values[1].toInt() shl 4) or low.toInt()).toByte()
            }
        }
    }

    /**
     * Inverse of packEta for the engine's eta, writing 256 coefficients into secondary. Fields are
     * read as unsigned and turned back with eta - v, so block 0x92 0x24 0x49 yields eight zeros.
     * An eta other than 2 or 4 leaves the array unchanged.
     */
    fun unpackEta(input: ByteArray, offset: Int) {
        val coefficients = secondary as IntArray
        val eta: Byte = (tertiary as LatticeEngine).eta
        if (eta.toInt() == 2) {
            for (block in 0 until 32) {
                val inPos = block * 3 + offset
                val outPos = block * 8
                val firstByte: Byte = input[inPos]
                coefficients[outPos] = firstByte.toInt() and 7
                val first: Int = firstByte.toInt() and 0xff
                coefficients[outPos + 1] = (first shr 3) and 7
                val second: Int = input[inPos + 1].toInt() and 0xff
                // Value 2 takes the top two bits of the first byte plus the lowest bit of the
                // second, masked to 3 bits.
                coefficients[outPos + 2] = (first shr 6) or ((second shl 2) and 7)
                coefficients[outPos + 3] = (second shr 1) and 7
                coefficients[outPos + 4] = (second shr 4) and 7
                val third: Int = input[inPos + 2].toInt() and 0xff
                coefficients[outPos + 5] = (second shr 7) or ((third shl 1) and 7)
                coefficients[outPos + 6] = (third shr 2) and 7
                coefficients[outPos + 7] = (third shr 5) and 7
                for (k in 0 until 8) {
                    coefficients[outPos + k] = eta - coefficients[outPos + k]
                }
            }
        } else if (eta.toInt() == 4) {
            for (index in 0 until 128) {
                val base = index * 2
                val value: Byte = input[offset + index]
                coefficients[base] = value.toInt() and 0xf
                coefficients[base + 1] = (value.toInt() and 0xff) shr 4
                coefficients[base] = eta - coefficients[base]
                coefficients[base + 1] = eta - coefficients[base + 1]
            }
        }
    }

    /**
     * In-place forward number-theoretic transform of the 256 coefficients: butterflies with block
     * length halving from 128 to 1, eight layers in all. Each block uses the next zeta, and the
     * product is Montgomery-reduced. zetaIndex is incremented before reading, so table entry 0 is
     * skipped and 255 entries are used. The sums and differences are not reduced, so magnitudes
     * grow layer by layer.
     */
    fun ntt() {
        val coefficients = secondary as IntArray
        var zetaIndex = 0
        var length = 128
        while (length > 0) {
            var start = 0
            while (start < 256) {
                val zetas: IntArray = NttTables.ZETAS
                zetaIndex++
                val zeta: Int = zetas[zetaIndex]
                var index = start
                while (index < start + length) {
                    val partner = index + length
                    val product: Int = Reduce.montgomery(zeta.toLong() * coefficients[partner])
                    coefficients[partner] = coefficients[index] - product
                    coefficients[index] += product
                    index++
                }
                // index ends at start + length, so the next block begins at start + 2 * length,
                // past the partner half just updated.
                start = index + length
            }
            length = length ushr 1
        }
    }

    /**
     * Scans sequence[start, end) code point by code point through the emoji trie and returns
     * callback.result(). Up to maxEmojis matches are reported to callback. A miss restarts one
     * code point after the candidate's start, so overlapping candidates are still found. With
     * replaceAll false, sequences the font can already draw are skipped. handleEmoji returning
     * false stops the scan.
     */
    fun process(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojis: Int,
        replaceAll: Boolean,
        callback: EmojiCallback,
    ): Any? {
        val matcher = EmojiMatcher((tertiary as ObjectSlots).primaryPart as EmojiNode)
        var codePoint: Int = Character.codePointAt(sequence, start)
        var position = start
        var found = 0
        var keepGoing = true
        outer@ while (true) {
            // segmentStart marks where the current candidate began; both restarting and reporting
            // use it.
            val segmentStart = position
            while (position < end && found < maxEmojis && keepGoing) {
                val next = matcher.node.children.get(codePoint) as EmojiNode?
                // 1: no emoji here, 2: keep matching, 3: emoji complete
                val action: Int
                // Outside a match, a code point that starts a trie path opens a match at depth 1;
                // anything else is a miss.
                if (matcher.state != 2) {
                    if (next == null) {
                        matcher.reset()
                        action = 1
                    } else {
                        matcher.state = 2
                        matcher.node = next
                        matcher.depth = 1
                        action = 2
                    }
                } else if (next != null) {
                    matcher.node = next
                    matcher.depth++
                    action = 2
                } else if (codePoint == 65038) {
                    // text presentation selector
                    matcher.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    val current = matcher.node
                    if (current.entry != null) {
                        if (matcher.depth == 1) {
                            if (!matcher.isEmojiStyle()) {
                                matcher.reset()
                                action = 1
                            } else {
                                matcher.flushNode = matcher.node
                                matcher.reset()
                                action = 3
                            }
                        } else {
                            matcher.flushNode = current
                            matcher.reset()
                            action = 3
                        }
                    } else {
                        matcher.reset()
                        action = 1
                    }
                } else {
                    // Code point 65039 keeps the open match going without moving down the trie.
                    action = 2
                }
                matcher.lastCodePoint = codePoint
                when (action) {
                    1 -> {
                        // Restarts one code point after segmentStart, not at position, so a long
                        // failed candidate cannot swallow code points that begin another emoji.
                        position = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart
                        if (position < end) {
                            codePoint = Character.codePointAt(sequence, position)
                        }
                        continue@outer
                    }
                    2 -> {
                        // Advances by one or two chars, depending on whether the code point is
                        // supplementary.
                        position = Character.charCount(codePoint) + position
                        if (position < end) {
                            codePoint = Character.codePointAt(sequence, position)
                        }
                    }
                    3 -> {
                        // When replaceAll is false and the glyph exists, the match is dropped.
                        // Scanning resumes at the code point that ended it, without calling
                        // handleEmoji or counting toward maxEmojis.
                        if (!replaceAll && hasGlyph(sequence, segmentStart, position, matcher.flushNode.entry)) {
                            continue@outer
                        }
                        keepGoing = callback.handleEmoji(sequence, segmentStart, position, matcher.flushNode.entry)
                        found++
                        continue@outer
                    }
                }
            }
            // A match still open when the text ends is reported under the same rules as inside the
            // loop, provided the limit and keepGoing still allow it.
            if (matcher.state == 2 && matcher.node.entry != null &&
                (matcher.depth > 1 || matcher.isEmojiStyle()) && found < maxEmojis && keepGoing &&
                (replaceAll || !hasGlyph(sequence, segmentStart, position, matcher.node.entry))
            ) {
                callback.handleEmoji(sequence, segmentStart, position, matcher.node.entry)
            }
            return callback.result()
        }
    }

    /**
     * Parses a ZIP archive into a ZipArchiveModel kept in secondary, on a kind 15 instance. The
     * order is fixed. readEndRecord first finds the classic end record. Then the zip64 locator
     * just before it is checked, and the zip64 end record, if any, supplies the directory offset
     * and count. Each central-directory header is then read, followed by an optional signature
     * block. An empty file gives an empty model; failures go through ZipErrors.fail or
     * ZipFormatException.
     */
    fun readHeaders(file: RandomAccessFile, settings: ReadSettings?): ZipArchiveModel? {
        val buffers = tertiary as InputContext
        val shortBuffer = buffers.secondary as ByteArray
        val longBuffer = buffers.primary as ByteArray
        val intBuffer = buffers.tertiary as ByteArray
        if (file.length() == 0L) {
            return ZipArchiveModel()
        }
        if (file.length() >= 22L) {
            val model = ZipArchiveModel()
            this.secondary = model
            try {
                // Format errors pass through unchanged; any other IO error is wrapped with a
                // not-a-zip message.
                model.endRecord = readEndRecord(file, buffers, settings)
            } catch (e: ZipFormatException) {
                throw e
            } catch (e: IOException) {
                e.printStackTrace()
                throw ZipFormatException("Zip headers not found. Probably not a zip file or a corrupted zip file", e)
            }
            val current = this.secondary as ZipArchiveModel
            val endRecord = current.endRecord
            // An archive with no entries returns right after the end record, with no locator or
            // central directory read.
            if (endRecord.totalEntries == 0) {
                return current
            }
            val recordOffset: Long = endRecord.recordOffset
            var locator: Zip64Locator? = Zip64Locator()
            // The locator is 20 bytes, ending where the classic record begins: signature, disk
            // int, offset long, total-disks int.
            seekFile(file, recordOffset - 20L)
            file.readFully(intBuffer)
            val signature: Long = readIntLE(0, intBuffer).toLong()
            val locatorModel = this.secondary as ZipArchiveModel
            // Zip64 end of central directory locator signature
            if (signature == 117853008L) {
                locatorModel.zip64Format = true
                locator!!.signature = 9
                file.readFully(intBuffer)
                locator.recordDisk = readIntLE(0, intBuffer)
                file.readFully(longBuffer)
                locator.recordOffset = buffers.readLongLE(0, longBuffer)
                file.readFully(intBuffer)
                locator.totalDisks = readIntLE(0, intBuffer)
            } else {
                locatorModel.zip64Format = false
                locator = null
            }
            current.zip64Locator = locator
            var zipModel = this.secondary as ZipArchiveModel
            if (zipModel.zip64Format) {
                val zipLocator = zipModel.zip64Locator
                if (zipLocator == null) {
                    ZipErrors.fail("invalid zip64 end of central directory locator")
                    return null
                }
                val zip64Offset: Long = zipLocator.recordOffset
                if (zip64Offset < 0L) {
                    ZipErrors.fail("invalid offset for start of end of central directory record")
                    return null
                }
                file.seek(zip64Offset)
                val record = Zip64EndRecord()
                file.readFully(intBuffer)
                if (readIntLE(0, intBuffer).toLong() != 101075792L) {
                    ZipErrors.fail("invalid signature for zip64 end of central directory record")
                    return null
                }
                record.signature = 10
                file.readFully(longBuffer)
                record.recordSize = buffers.readLongLE(0, longBuffer)
                file.readFully(shortBuffer)
                record.versionMadeBy = readShortLE(0, shortBuffer)
                file.readFully(shortBuffer)
                record.versionNeeded = readShortLE(0, shortBuffer)
                file.readFully(intBuffer)
                record.diskNumber = readIntLE(0, intBuffer)
                file.readFully(intBuffer)
                record.centralDirectoryDisk = readIntLE(0, intBuffer)
                file.readFully(longBuffer)
                record.entriesOnDisk = buffers.readLongLE(0, longBuffer)
                file.readFully(longBuffer)
                record.totalEntries = buffers.readLongLE(0, longBuffer)
                file.readFully(longBuffer)
                record.centralDirectorySize = buffers.readLongLE(0, longBuffer)
                file.readFully(longBuffer)
                record.centralDirectoryOffset = buffers.readLongLE(0, longBuffer)
                // Bytes past the 44-byte fixed part are extensible data. They are read and
                // discarded so the file pointer ends at the record's end.
                val extensibleLength: Long = record.recordSize - 44L
                if (extensibleLength > 0L) {
                    file.readFully(ByteArray(extensibleLength.toInt()))
                }
                zipModel.zip64EndRecord = record
                zipModel = this.secondary as ZipArchiveModel
                // A zip64 record on any disk above 0 marks the archive as split.
                if (zipModel.zip64EndRecord.diskNumber > 0) {
                    zipModel.splitArchive = true
                } else {
                    zipModel.splitArchive = false
                }
            }
            val directory = DirectoryListing(1.toByte())
            val headers = ArrayList<Any?>()
            val directoryModel = this.secondary as ZipArchiveModel
            val zip64 = directoryModel.zip64Format
            // With zip64, offset and count come from the zip64 record, because the classic fields
            // may hold only the capped markers.
            val directoryOffset: Long = if (zip64) {
                directoryModel.zip64EndRecord.centralDirectoryOffset
            } else {
                directoryModel.endRecord.centralDirectoryOffset
            }
            val entryCount: Long
            if (zip64) {
                entryCount = directoryModel.zip64EndRecord.totalEntries
            } else {
                entryCount = directoryModel.endRecord.totalEntries.toLong()
            }
            file.seek(directoryOffset)
            val internalAttributes = ByteArray(2)
            val attributeBuffer = ByteArray(4)
            var index = 0
            // Headers are read field by field in file order. A wrong signature throws, naming the
            // 1-based entry number.
            entries@ while (index < entryCount) {
                val header = EntryHeader()
                file.readFully(intBuffer)
                if (readIntLE(0, intBuffer).toLong() != 33639248L) {
                    throw ZipFormatException("Expected central directory entry not found (#" + (index + 1) + ")")
                }
                header.signature = 3
                file.readFully(shortBuffer)
                header.versionMadeBy = readShortLE(0, shortBuffer)
                file.readFully(shortBuffer)
                header.versionNeeded = readShortLE(0, shortBuffer)
                val flags = ByteArray(2)
                file.readFully(flags)
                // General-purpose flags: bit 0 of the first byte marks encryption, bit 3 a data
                // descriptor, and bit 3 of the second byte (bit 11 overall) UTF-8 names.
                header.encrypted = Bits.isSet(flags[0], 0)
                header.dataDescriptorExists = Bits.isSet(flags[0], 3)
                header.utf8Encoded = Bits.isSet(flags[1], 3)
                header.generalPurposeFlags = flags.clone()
                file.readFully(shortBuffer)
                val methodCode: Int = readShortLE(0, shortBuffer)
                // The method code must match a known method. The rest of the header is parsed
                // inside this loop, and falling out of it means the code was unknown.
                for (method in EnumSupport.values(3)) {
                    if (CompressionMethods.code(method) == methodCode) {
                        header.compressionMethod = method
                        file.readFully(intBuffer)
                        header.lastModifiedTime = readIntLE(0, intBuffer)
                        file.readFully(attributeBuffer)
                        // CRC and sizes are unsigned 32-bit fields. A 4-byte source, or an 8-byte
                        // buffer zeroed and filled with four bytes, makes readLongLE return them
                        // without sign extension.
                        header.crc = buffers.readLongLE(0, attributeBuffer)
                        Arrays.fill(longBuffer, 0.toByte())
                        file.readFully(longBuffer, 0, 4)
                        header.compressedSize = buffers.readLongLE(0, longBuffer)
                        Arrays.fill(longBuffer, 0.toByte())
                        file.readFully(longBuffer, 0, 4)
                        header.uncompressedSize = buffers.readLongLE(0, longBuffer)
                        file.readFully(shortBuffer)
                        val nameLength: Int = readShortLE(0, shortBuffer)
                        file.readFully(shortBuffer)
                        header.extraFieldLength = readShortLE(0, shortBuffer)
                        file.readFully(shortBuffer)
                        val commentLength: Int = readShortLE(0, shortBuffer)
                        file.readFully(shortBuffer)
                        header.diskNumberStart = readShortLE(0, shortBuffer)
                        // Internal attributes are read only to move the file pointer past them.
                        file.readFully(internalAttributes)
                        file.readFully(attributeBuffer)
                        header.externalAttributes = attributeBuffer.clone()
                        file.readFully(attributeBuffer)
                        header.localHeaderOffset = buffers.readLongLE(0, attributeBuffer)
                        // A header with an empty name skips this block and ends at the
                        // invalid-entry-name failure.
                        if (nameLength > 0) {
                            val nameBytes = ByteArray(nameLength)
                            file.readFully(nameBytes)
                            val name: String = ZipStrings.decode(nameBytes, header.utf8Encoded, null)
                            header.fileName = name
                            val attributes: ByteArray = header.externalAttributes
                            val firstAttribute: Byte = attributes[0]
                            val isDirectory: Boolean
                            // The entry is a directory when bit 4 of the first external-attribute
                            // byte is set, bit 6 of the fourth byte is set, or the name ends in a
                            // slash or backslash.
                            if (firstAttribute.toInt() == 0 || !Bits.isSet(firstAttribute, 4)) {
                                val fourthAttribute: Byte = attributes[3]
                                if ((fourthAttribute.toInt() == 0 || !Bits.isSet(fourthAttribute, 6)) &&
                                    !name.endsWith("/") && !name.endsWith("\\")
                                ) {
                                    isDirectory = false
                                } else {
                                    isDirectory = true
                                }
                            } else {
                                isDirectory = true
                            }
                            header.directory = isDirectory
                            val extraLength: Int = header.extraFieldLength
                            if (extraLength > 0) {
                                val extraFields: MutableList<Any?>?
                                if (extraLength >= 4) {
                                    val extraBytes = ByteArray(extraLength)
                                    file.read(extraBytes)
                                    extraFields = try {
                                        val parsed = ArrayList<Any?>()
                                        var position = 0
                                        while (position < extraLength) {
                                            val field = ExtraField()
                                            field.headerId = readShortLE(position, extraBytes).toLong()
                                            val dataSize: Int = readShortLE(position + 2, extraBytes)
                                            field.dataSize = dataSize
                                            position += 4
                                            if (dataSize > 0) {
                                                val data = ByteArray(dataSize)
                                                System.arraycopy(extraBytes, position, data, 0, dataSize)
                                                field.data = data
                                            }
                                            position += dataSize
                                            parsed.add(field)
                                        }
                                        // No parsed records gives null, which the checks below
                                        // treat as no extra fields.
                                        if (parsed.size > 0) parsed else null
                                    } catch (e: Exception) {
                                        Collections.EMPTY_LIST
                                    }
                                } else {
                                    if (extraLength > 0) {
                                        file.skipBytes(extraLength)
                                    }
                                    extraFields = null
                                }
                                header.extraFields = extraFields
                            }
                            val zip64Fields = header.extraFields
                            if (zip64Fields != null && zip64Fields.size > 0) {
                                val records = header.extraFields
                                val uncompressedSize: Long = header.uncompressedSize
                                val compressedSize: Long = header.compressedSize
                                val localHeaderOffset: Long = header.localHeaderOffset
                                val diskNumberStart: Int = header.diskNumberStart
                                val iterator = records.iterator()
                                while (true) {
                                    var info: Zip64ExtraInfo?
                                    if (iterator.hasNext()) {
                                        // Only header id 1 carries zip64 values. The first such
                                        // field is used and the loop stops after it.
                                        val field = iterator.next() as ExtraField?
                                        if (field == null || 1L != field.headerId) {
                                            continue
                                        }
                                        info = Zip64ExtraInfo()
                                        info.compressedSize = -1L
                                        info.uncompressedSize = -1L
                                        info.localHeaderOffset = -1L
                                        info.diskNumberStart = -1
                                        val data = field.data
                                        val dataSize: Int = field.dataSize
                                        if (dataSize > 0) {
                                            var position: Int
                                            // Zip64 values appear only for fields whose classic
                                            // value is the all-ones marker, in fixed order:
                                            // uncompressed, compressed, local offset, disk.
                                            // Example: if only the offset is 4294967295, the
                                            // offset comes from data bytes 0..7.
                                            if (dataSize > 0 && uncompressedSize == 4294967295L) {
                                                info.uncompressedSize = buffers.readLongLE(0, data)
                                                position = 8
                                            } else {
                                                position = 0
                                            }
                                            if (position < field.dataSize && compressedSize == 4294967295L) {
                                                info.compressedSize = buffers.readLongLE(position, data)
                                                position += 8
                                            }
                                            if (position < field.dataSize && localHeaderOffset == 4294967295L) {
                                                info.localHeaderOffset = buffers.readLongLE(position, data)
                                                position += 8
                                            }
                                            if (position < field.dataSize && diskNumberStart == 65535) {
                                                info.diskNumberStart = readIntLE(position, data)
                                            }
                                        } else {
                                            info = null
                                        }
                                    } else {
                                        info = null
                                    }
                                    if (info == null) {
                                        break
                                    }
                                    header.zip64Info = info
                                    val realUncompressed: Long = info.uncompressedSize
                                    // -1 means the field was absent from the extra data, so the
                                    // classic value is kept.
                                    if (realUncompressed != -1L) {
                                        header.uncompressedSize = realUncompressed
                                    }
                                    val realCompressed: Long = info.compressedSize
                                    if (realCompressed != -1L) {
                                        header.compressedSize = realCompressed
                                    }
                                    val realOffset: Long = info.localHeaderOffset
                                    if (realOffset != -1L) {
                                        header.localHeaderOffset = realOffset
                                    }
                                    val realDisk: Int = info.diskNumberStart
                                    if (realDisk != -1) {
                                        header.diskNumberStart = realDisk
                                    }
                                    break
                                }
                            }
                            val aesFields = header.extraFields
                            if (aesFields != null && aesFields.size > 0) {
                                val records = header.extraFields
                                var aesField: AesExtraField? = null
                                if (records != null) {
                                    search@ for (item in records) {
                                        // Header id 39169 must hold exactly 7 bytes: version
                                        // short, two vendor bytes, a strength byte and the real
                                        // compression-method short. A wrong size, version or
                                        // method aborts the whole read via ZipErrors.fail.
                                        val field = item as ExtraField?
                                        if (field == null || field.headerId != 39169L) {
                                            continue
                                        }
                                        val data = field.data
                                        if (data != null && data.size == 7) {
                                            val aes = AesExtraField()
                                            aes.signature = 12
                                            aes.dataSize = field.dataSize
                                            val versionCode: Int = readShortLE(0, data)
                                            for (version in EnumSupport.values(2)) {
                                                if (EnumSupport.aesVersionNumber(version) == versionCode) {
                                                    aes.version = version
                                                    val vendorBytes = ByteArray(2)
                                                    System.arraycopy(data, 2, vendorBytes, 0, 2)
                                                    aes.vendorId = String(vendorBytes)
                                                    val strengthCode: Int = data[4].toInt() and 0xff
                                                    var strength: AesStrength? = null
                                                    // An unknown strength code leaves strength null
                                                    // instead of failing the read.
                                                    for (candidate in AesStrength.values()) {
                                                        if (candidate.code == strengthCode) {
                                                            strength = candidate
                                                            break
                                                        }
                                                    }
                                                    aes.strength = strength
                                                    val aesMethodCode: Int = readShortLE(5, data)
                                                    for (aesMethod in EnumSupport.values(3)) {
                                                        if (CompressionMethods.code(aesMethod) == aesMethodCode) {
                                                            aes.compressionMethod = aesMethod
                                                            aesField = aes
                                                            break@search
                                                        }
                                                    }
                                                    ZipErrors.fail("Unknown compression method")
                                                    return null
                                                }
                                            }
                                            ZipErrors.fail("Unsupported Aes version")
                                            return null
                                        }
                                        ZipErrors.fail("corrupt AES extra data records")
                                        return null
                                    }
                                }
                                if (aesField != null) {
                                    header.aesExtraField = aesField
                                    // Valid AES data always sets encryption method 4, whether or
                                    // not the encrypted flag bit was set.
                                    header.encryptionMethod = 4
                                }
                            }
                            if (commentLength > 0) {
                                val commentBytes = ByteArray(commentLength)
                                file.readFully(commentBytes)
                                header.fileComment = ZipStrings.decode(commentBytes, header.utf8Encoded, null)
                            }
                            // An encrypted entry without AES data gets method 2. One that has AES
                            // data keeps 4.
                            if (header.encrypted) {
                                if (header.aesExtraField != null) {
                                    header.encryptionMethod = 4
                                } else {
                                    header.encryptionMethod = 2
                                }
                            }
                            headers.add(header)
                            index++
                            continue@entries
                        }
                        ZipErrors.fail("Invalid entry name in file header")
                        return null
                    }
                }
                ZipErrors.fail("Unknown compression method")
                return null
            }
            directory.headers = headers
            // After the last header, the next four bytes are checked for a signature block. Its
            // contents are read past.
            file.readFully(intBuffer)
            // Digital signature header
            if (readIntLE(0, intBuffer).toLong() == 84233040L) {
                file.readFully(shortBuffer)
                val signatureLength: Int = readShortLE(0, shortBuffer)
                if (signatureLength > 0) {
                    val signatureBytes = ByteArray(signatureLength)
                    file.readFully(signatureBytes)
                    String(signatureBytes)
                }
            }
            // zipModel and secondary refer to the same model, so the directory attaches to the one
            // returned.
            zipModel.centralDirectory = directory
            return this.secondary as ZipArchiveModel
        }
        ZipErrors.fail("Zip file size less than minimum expected zip file size. Probably not a zip file or a corrupted zip file")
        return null
    }

    /**
     * Finds and parses the classic end-of-central-directory record. The last 22 bytes, the record
     * without a comment, are tried first. Otherwise the search steps back one byte at a time, at
     * most 65536 steps and never past the file start. The file under 22 bytes and
     * no-signature-found cases return null after ZipErrors.fail.
     */
    @Throws(IOException::class)
    fun readEndRecord(file: RandomAccessFile, buffers: InputContext, settings: ReadSettings?): EndRecord? {
        val shortBuffer = buffers.secondary as ByteArray
        // The short buffer comes from the passed set and the int buffer from the nested kind 29
        // instance. This instance's own 4-byte primary receives the directory offset.
        val offsetBuffer = this.primary as ByteArray
        val intBuffer = (this.tertiary as InputContext).tertiary as ByteArray
        val length: Long = file.length()
        var comment: String? = null
        if (length >= 22L) {
            var offset: Long = length - 22L
            seekFile(file, offset)
            file.readFully(intBuffer)
            val splitArchive = false
            // End of central directory signature
            if (readIntLE(0, intBuffer).toLong() != 101010256L) {
                offset = file.length() - 22L
                val fileLength: Long = file.length()
                // Example: a 1000-byte file without a match starts at 978, then checks offsets 977
                // down to 0 before failing.
                var remaining = 65536L
                if (fileLength < 65536L) {
                    remaining = file.length()
                }
                while (true) {
                    if (remaining <= 0L || offset <= 0L) {
                        ZipErrors.fail("Zip headers not found. Probably not a zip file")
                        return null
                    }
                    offset -= 1L
                    seekFile(file, offset)
                    file.readFully(intBuffer)
                    if (readIntLE(0, intBuffer).toLong() == 101010256L) {
                        break
                    }
                    remaining -= 1L
                }
            }
            seekFile(file, 4L + offset)
            val record = EndRecord()
            record.signature = 4
            file.readFully(shortBuffer)
            record.diskNumber = readShortLE(0, shortBuffer)
            file.readFully(shortBuffer)
            record.centralDirectoryDisk = readShortLE(0, shortBuffer)
            file.readFully(shortBuffer)
            // Entries-on-this-disk and central-directory size are read only to move past them.
            readShortLE(0, shortBuffer)
            file.readFully(shortBuffer)
            record.totalEntries = readShortLE(0, shortBuffer)
            val sizeBuffer = buffers.tertiary as ByteArray
            file.readFully(sizeBuffer)
            readIntLE(0, sizeBuffer)
            record.recordOffset = offset
            file.readFully(offsetBuffer)
            // readLongLE on a 4-byte buffer zero-extends, so offsets up to 4294967295 stay
            // positive.
            record.centralDirectoryOffset = buffers.readLongLE(0, offsetBuffer)
            file.readFully(shortBuffer)
            val commentLength: Int = readShortLE(0, shortBuffer)
            if (commentLength > 0) {
                try {
                    val commentBytes = ByteArray(commentLength)
                    file.readFully(commentBytes)
                    comment = ZipStrings.decode(commentBytes, false, ZipCharsets.DEFAULT)
                } catch (e: IOException) {
                    // An unreadable comment is left unset
                }
            }
            // An unreadable or absent comment leaves the record's comment unset. The split flag is
            // written into the model in secondary, so readHeaders must have placed that model
            // first.
            if (comment != null) {
                record.comment = comment
            }
            (this.secondary as ZipArchiveModel).splitArchive = if (record.diskNumber > 0) true else splitArchive
            return record
        }
        ZipErrors.fail("Zip file size less than size of zip headers. Probably not a zip file.")
        return null
    }

    /**
     * Completes an HMAC. The inner hash, seeded with the inner pad by setKey and fed by the update
     * calls, is finished. Then the outer pad and the inner result are hashed to give the tag. The
     * finally block resets the engine and feeds the inner pad again, so the same key is ready for
     * the next message even if hashing threw.
     */
    override fun digest(): ByteArray {
        val innerPad = tertiary as ByteArray
        val mac: HashWrapper = secondary as HashWrapper
        try {
            val bs2: ByteArray = mac.finish()
            val bs1: ByteArray = primary as ByteArray
            mac.updateAll(bs1)
            mac.engine.update(bs2, 0, bs2.size)
            return mac.finish()
        } finally {
            mac.engine.reset()
            mac.engine.update(innerPad, 0, innerPad.size)
        }
    }

    /**
     * MarkupText is matched by exact class, so its subclasses fall through to the element or item
     * branches. Any node that is neither text nor an element must be a MarkupItem.
     */
    override fun enterNode(node: MarkupNode, depth: Int) {
        if (node.javaClass == MarkupText::class.java) {
            headText(node as MarkupText, 0, depth)
            return
        }
        if (node is MarkupElement) {
            headElement(node, depth)
            return
        }
        headNode(node as MarkupItem, depth)
    }

    /**
     * Reads a little-endian 64-bit value through the 8-byte buffer in primary (kind 29). When
     * fewer than 8 bytes remain, the buffer is zeroed and only the available bytes are copied. A
     * 4-byte FF FF FF FF therefore reads as 4294967295, not -1.
     */
    fun readLongLE(offset: Int, bytes: ByteArray): Long {
        val buffer = primary as ByteArray
        if (bytes.size - offset < 8) {
            Arrays.fill(buffer, 0.toByte())
        }
        System.arraycopy(bytes, offset, buffer, 0, Math.min(bytes.size - offset, 8))
        var value = 0L
        for (index in 7 downTo 0) {
            value = (value shl 8) or (buffer[index].toLong() and 0xffL)
        }
        return value
    }

    /**
     * HMAC key setup with a 64-byte block. Each key byte is XORed with 0x36 for the inner pad and
     * 0x5c for the outer pad; unused pad positions get 54 and 92, the bare pad bytes. The engine
     * is then reset and seeded with the inner pad, so update calls feed the inner hash directly. A
     * null key throws InvalidKeyError.
     */
    @Throws(InvalidKeyError::class)
    override fun setKey(key: ByteArray?) {
        val outerPad = primary as ByteArray
        val innerPad = tertiary as ByteArray
        if (key == null) {
            throw InvalidKeyError("Missing key data")
        }
        var index: Int = Math.min(key.size, 64)
        for (position in 0 until index) {
            innerPad[position] = (0x36 xor key[position].toInt()).toByte()
            outerPad[position] = (0x5c xor key[position].toInt()).toByte()
        }
        while (index < 64) {
            innerPad[index] = 54
            outerPad[index] = 92
            index++
        }
        val mac = secondary as HashWrapper
        mac.engine.reset()
        mac.engine.update(innerPad, 0, innerPad.size)
    }

    /**
     * Produces (r, s) for a key that init(true, ...) stored in tertiary, DSA for kind 10 and ECDSA
     * otherwise. The nonce k comes from the calculator in secondary, seeded either
     * deterministically from key and message or from the random source in primary. Both paths
     * compute s = k^-1 (e + x r) mod n.
     */
    override fun generateSignature(message: ByteArray): Array<BigInteger> {
        when (kind.toInt()) {
            10 -> {
                val parameters = (tertiary as DsaKeyBase).params as DsaParams
                val n: BigInteger = parameters.q
                // For DSA, the message is sized by bitsToInt, then reduced mod q.
                val e: BigInteger = bitsToInt(n, message).mod(n)
                val x: BigInteger = (tertiary as DsaPrivateKeyParams).x
                val nonces = secondary as NonceCalculator
                if (nonces.isDeterministic()) {
                    nonces.initDeterministic(n, x, message)
                } else {
                    nonces.initRandom(n, primary as SecureRandom?)
                }
                val k: BigInteger = nonces.nextNonce()
                val g: BigInteger = parameters.g
                var rand = primary as SecureRandom?
                if (rand == null) {
                    rand = CryptoRuntime.defaultRandom()
                } else {
                    CryptoRuntime.threadServices
                }
                // r = g^k mod p mod q. The exponent goes through ModMath.randomizedExponent with
                // the random source, falling back to the runtime default when primary is null.
                val r: BigInteger = g.modPow(ModMath.randomizedExponent(k, n, rand), parameters.p).mod(n)
                val s: BigInteger = ModMath.modMultiply(
                    n,
                    ModMath.modInverse(n, k),
                    ModMath.modAdd(n, e, ModMath.modMultiply(n, x, r)),
                )
                return arrayOf(r, s)
            }
            else -> {
                val domain = (tertiary as EcKeyParams).domain
                val n: BigInteger = domain.order
                val bitLength: Int = n.bitLength()
                val messageBits: Int = message.size * 8
                val raw = BigInteger(1, message)
                // For ECDSA, the hash keeps its leftmost bitLength bits. Example: a 256-bit order
                // with a 48-byte hash shifts right by 128.
                val e: BigInteger = (if (bitLength < messageBits) raw.shiftRight(messageBits - bitLength) else raw).mod(n)
                val d: BigInteger = (tertiary as EcPrivateKeyParams).d
                val nonces = secondary as NonceCalculator
                if (nonces.isDeterministic()) {
                    nonces.initDeterministic(n, d, message)
                } else {
                    nonces.initRandom(n, primary as SecureRandom?)
                }
                val multiplier: PointMultiplier = CombMultiplier(0.toByte())
                // Fresh nonces are drawn until both r and s are non-zero, since a zero in either
                // is not a valid signature.
                while (true) {
                    val k: BigInteger = nonces.nextNonce()
                    val point = multiplier.multiply(domain.generator, k).normalize()
                    point.ensureNormalized()
                    val r: BigInteger = point.rawX.toBigInteger().mod(n)
                    val zero: BigInteger = CurveConstants.ZERO
                    if (r != zero) {
                        val s: BigInteger = ModMath.modMultiply(
                            n,
                            ModMath.modInverse(n, k),
                            ModMath.modAdd(n, e, ModMath.modMultiply(n, d, r)),
                        )
                        if (s != zero) {
                            return arrayOf(r, s)
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks (r, s) against the public key that init(false, ...) stored. Both values must lie in
     * 1..n-1. Then w = s^-1, u1 = e w and u2 = r w mod n. DSA compares (g^u1 y^u2 mod p) mod q
     * with r. ECDSA forms u1 G + u2 Q and compares its x coordinate mod n with r; a point at
     * infinity fails.
     */
    override fun verifySignature(r: BigInteger, s: BigInteger, message: ByteArray): Boolean {
        var verified = false
        when (kind.toInt()) {
            10 -> {
                val parameters = (tertiary as DsaKeyBase).params as DsaParams
                val n: BigInteger = parameters.q
                val e: BigInteger = bitsToInt(n, message)
                val zero: BigInteger = BigInteger.valueOf(0L)
                // An out-of-range r or s returns false without further arithmetic.
                if (zero < r && n > r && zero < s && n > s) {
                    val w: BigInteger = ModMath.modInverseVar(n, s)
                    val u1: BigInteger = e.multiply(w).mod(n)
                    val u2: BigInteger = r.multiply(w).mod(n)
                    val p: BigInteger = parameters.p
                    verified = parameters.g.modPow(u1, p)
                        .multiply((tertiary as DsaPublicKeyParams).y.modPow(u2, p))
                        .mod(p)
                        .mod(n) == r
                }
                return verified
            }
            else -> {
                val domain = (tertiary as EcKeyParams).domain
                val n: BigInteger = domain.order
                val bitLength: Int = n.bitLength()
                val messageBits: Int = message.size * 8
                var e = BigInteger(1, message)
                if (bitLength < messageBits) {
                    e = e.shiftRight(messageBits - bitLength)
                }
                val one: BigInteger = CurveConstants.ONE
                if (r >= one && r < n && s >= one && s < n) {
                    val w: BigInteger = ModMath.modInverseVar(n, s)
                    val u1: BigInteger = e.multiply(w).mod(n)
                    val u2: BigInteger = r.multiply(w).mod(n)
                    val point = EcMath.linearCombination(domain.generator, u1, (tertiary as EcPublicKeyParams).q, u2)
                    if (!point.isInfinity()) {
                        val curve = point.curve
                        if (curve != null) {
                            val cofactor: BigInteger? = curve.cofactor
                            // When the cofactor is within COFACTOR_LIMIT and the coordinate system
                            // is one of those listed, r is scaled by the Z factor and compared
                            // with the raw x. Other systems, or a zero Z, fall back to normalising
                            // below.
                            if (cofactor != null && cofactor <= CurveConstants.COFACTOR_LIMIT) {
                                // Compare in projective coordinates to avoid an inversion
                                val z: FieldElement? = when (curve.coordinateSystem.toInt()) {
                                    1 -> point.zCoord()
                                    2, 3, 4 -> point.zCoord().square()
                                    6, 7 -> point.zCoord()
                                    else -> null
                                }
                                if (z != null && !z.isZero()) {
                                    val x = point.rawX
                                    var candidate: BigInteger = r
                                    // Trying r, r + n, r + 2n and so on while the field accepts
                                    // them covers an x coordinate that was reduced mod n when r
                                    // was made.
                                    while (curve.accepts(candidate)) {
                                        if (curve.elementOf(candidate).multiply(z) == x) {
                                            return true
                                        }
                                        candidate = candidate.add(n)
                                    }
                                    return verified
                                }
                            }
                        }
                        // Fallback: normalise to affine form and compare x mod n with r.
                        val normalized = point.normalize()
                        normalized.ensureNormalized()
                        verified = normalized.rawX.toBigInteger().mod(n) == r
                    }
                }
                return verified
            }
        }
    }

    /**
     * Kind 11 files a node by mode ordinal. Modes 0 and 1 add to the first or second group and
     * always to the third. Modes 2 and 3 add an owned node only to the third group and an unowned
     * node only to the first or second. Any other ordinal throws.
     */
    fun track(node: TrackedNode, mode: TrackMode) {
        val firstGroup = secondary as NodeSet
        val secondGroup = tertiary as NodeSet
        val thirdGroup = primary as NodeSet
        when (mode.ordinal) {
            0 -> {
                firstGroup.add(node)
                thirdGroup.add(node)
            }
            1 -> {
                secondGroup.add(node)
                thirdGroup.add(node)
            }
            2 -> {
                if (node.owner != null) {
                    thirdGroup.add(node)
                    return
                }
                firstGroup.add(node)
            }
            3 -> {
                if (node.owner != null) {
                    thirdGroup.add(node)
                    return
                }
                secondGroup.add(node)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Two-tier lookup under the SyncToken. A hit in the bounded cache or in the null-result store
     * returns the stored value, which may be null, without loading. On a miss, loader runs outside
     * the lock, so no lock is held across suspension, and the result is then stored as cacheResult
     * does. Callers missing the same key at once each run the loader; the last store remains.
     */
    suspend fun getOrLoad(request: CacheRequest, context: CacheContext, loader: suspend () -> Any?): Any? {
        val key = CacheKey(request)
        synchronized(primary as SyncToken) {
            var cached = (secondary as BoundedCache).get(key) as CachedValue?
            if (cached == null) {
                cached = (tertiary as KeyedStore).get(key) as CachedValue?
            }
            if (cached != null) {
                return cached.value
            }
        }
        val loaded = loader()
        synchronized(primary as SyncToken) {
            if (loaded == null) {
                (tertiary as KeyedStore).set(key, CachedValue(null))
            } else {
                (secondary as BoundedCache).put(key, CachedValue(loaded))
            }
        }
        return loaded
    }

    /**
     * Only elements write a tail. Text and other nodes are complete after their head.
     */
    override fun exitNode(node: MarkupNode, depth: Int) {
        if (node is MarkupElement) {
            tailElement(node, depth)
        }
    }

    /**
     * Group order used by the signing methods: q for DSA, the curve order otherwise. init must
     * have stored the key in tertiary.
     */
    override fun getOrder(): BigInteger {
        val key = tertiary
        return when (kind.toInt()) {
            10 -> ((key as DsaKeyBase).params as DsaParams).q
            else -> (key as EcKeyParams).domain.order
        }
    }

    /**
     * The markup-writing roles keep the MarkupWriter in tertiary and the OutputOptions in primary;
     * the head and tail writers all pass these two along.
     */
    fun headElement(element: MarkupElement, depth: Int) {
        element.writeHead(tertiary as MarkupWriter, primary as OutputOptions)
    }

    /**
     * The kind 9 setters write into the owner's current state object in place.
     */
    fun setBounds(bounds: BoundsState) {
        (primary as StateOwner).current.bounds = bounds
    }

    fun headNode(node: MarkupItem, depth: Int) {
        node.writeHead(tertiary as MarkupWriter, primary as OutputOptions)
    }

    fun setMetrics(metrics: MetricsState) {
        (primary as StateOwner).current.metrics = metrics
    }

    /**
     * Stores the key in tertiary and a random source in primary. Signing accepts a private key
     * either bare or wrapped in ParamsWithRandom; verifying needs a public key, and the cast
     * throws otherwise. A random source is kept only when signing with a non-deterministic nonce
     * calculator, using the supplied one or the runtime default; otherwise primary becomes null.
     * DSA passes p to DsaConstraints.checkModulus; ECDSA runs EcConstraints.check.
     */
    override fun init(forSigning: Boolean, params: CipherParams) {
        var random: SecureRandom? = null
        when (kind.toInt()) {
            10 -> {
                val key: DsaKeyBase
                val providedRandom: SecureRandom?
                if (forSigning) {
                    if (params is ParamsWithRandom) {
                        key = params.parameters as DsaPrivateKeyParams
                        tertiary = key
                        providedRandom = params.random
                    } else {
                        key = params as DsaPrivateKeyParams
                        tertiary = key
                        providedRandom = null
                    }
                } else {
                    key = params as DsaPublicKeyParams
                    tertiary = key
                    providedRandom = null
                }
                DsaConstraints.checkModulus((key.params as DsaParams).p)
                CryptoRuntime.currentServices.get() as CryptoServices
                if (forSigning && !(secondary as NonceCalculator).isDeterministic()) {
                    if (providedRandom == null) {
                        random = CryptoRuntime.defaultRandom()
                    } else {
                        random = providedRandom
                    }
                }
                primary = random
            }
            else -> {
                val key: EcKeyParams
                val providedRandom: SecureRandom?
                if (forSigning) {
                    if (params is ParamsWithRandom) {
                        key = params.parameters as EcPrivateKeyParams
                        tertiary = key
                        providedRandom = params.random
                    } else {
                        key = params as EcPrivateKeyParams
                        tertiary = key
                        providedRandom = null
                    }
                } else {
                    key = params as EcPublicKeyParams
                    tertiary = key
                    providedRandom = null
                }
                EcConstraints.check("ECDSA", key, forSigning)
                CryptoRuntime.checkConstraints()
                if (forSigning && !(secondary as NonceCalculator).isDeterministic()) {
                    if (providedRandom == null) {
                        random = CryptoRuntime.defaultRandom()
                    } else {
                        random = providedRandom
                    }
                }
                primary = random
            }
        }
    }

    fun tailElement(element: MarkupElement, depth: Int) {
        element.writeTail(tertiary as MarkupWriter, primary as OutputOptions)
    }

    fun setLayout(layout: LayoutState) {
        (primary as StateOwner).current.layout = layout
    }

    /**
     * Bit 1 is always set in the flags passed to the escaper, whatever the caller supplies.
     */
    fun headText(text: MarkupText, flags: Int, depth: Int) {
        TextEscaper.escape(tertiary as MarkupWriter, text.content(), primary as OutputOptions, flags or 1)
    }

    fun setStamp(stamp: Long) {
        (primary as StateOwner).current.stamp = stamp
    }

    override fun secondView(): SecondView {
        return primary as SecondViewImpl
    }

    /**
     * Sets the container to width x height with its minimum sizes zeroed, then restores those
     * minimums, clamping negatives to 0. Finally the root container in primary is laid out at the
     * given optimization level.
     */
    fun solveLayout(container: WidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth: Int = container.minWidth
        val minHeight: Int = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = primary as WidgetContainer
        root.optimizationLevel = optimizationLevel
        root.layout()
    }

    override fun firstView(): FirstView {
        return tertiary as FirstViewImpl
    }

    /**
     * Rebuilds the list in secondary with children whose behaviour is 3 on either axis. The
     * dependency graph is flagged so the next layout rebuilds it.
     */
    fun collectVariableWidgets(container: WidgetContainer) {
        @Suppress("UNCHECKED_CAST")
        val widgets = secondary as ArrayList<Any?>
        widgets.clear()
        val size: Int = container.children.size
        for (index in 0 until size) {
            val widget = container.children[index] as LayoutWidget
            val behaviors: IntArray = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                widgets.add(widget)
            }
        }
        container.dependencyGraph.needsRebuild = true
    }

    /**
     * Writes one central-directory header per entry, in the field order readHeaders reads. If
     * sizes or local offset reach 4294967295, or the start disk reaches 65535, the classic fields
     * hold all-ones markers and a 28-byte id 1 extra field holds the real values; this also
     * switches the model to zip64. A null entry stops writing via ZipErrors.fail; any exception
     * becomes ZipFormatException.
     */
    @Throws(ZipFormatException::class)
    fun writeCentralDirectory(model: ZipArchiveModel, stream: ByteArrayOutputStream, writer: InputContext) {
        if (model.centralDirectory.headers.size > 0) {
            val headers = model.centralDirectory.headers
            val size: Int = headers.size
            var index = 0
            while (index < size) {
                val item = headers[index]
                index++
                val header = item as EntryHeader?
                val intBuffer = primary as ByteArray
                val longBuffer = tertiary as ByteArray
                if (header != null) {
                    try {
                        val internalAttributes = byteArrayOf(0, 0)
                        // Sizes or offsets that do not fit the classic fields need a zip64 record
                        val zip64: Boolean = !(header.compressedSize < 4294967295L &&
                            header.uncompressedSize < 4294967295L &&
                            header.localHeaderOffset < 4294967295L &&
                            header.diskNumberStart < 65535)
                        writer.writeIntBytes(stream, HeaderSignatures.value(header.signature).toInt())
                        writer.writeShortBytes(header.versionMadeBy, stream)
                        writer.writeShortBytes(header.versionNeeded, stream)
                        stream.write(header.generalPurposeFlags)
                        writer.writeShortBytes(CompressionMethods.code(header.compressionMethod), stream)
                        writeLongLE(header.lastModifiedTime.toLong(), longBuffer)
                        stream.write(longBuffer, 0, 4)
                        writeLongLE(header.crc, longBuffer)
                        stream.write(longBuffer, 0, 4)
                        if (zip64) {
                            writeLongLE(4294967295L, longBuffer)
                            stream.write(longBuffer, 0, 4)
                            stream.write(longBuffer, 0, 4)
                            model.zip64Format = true
                        } else {
                            writeLongLE(header.compressedSize, longBuffer)
                            stream.write(longBuffer, 0, 4)
                            writeLongLE(header.uncompressedSize, longBuffer)
                            stream.write(longBuffer, 0, 4)
                        }
                        var nameBytes = ByteArray(0)
                        if (Texts.hasContent(header.fileName)) {
                            nameBytes = ZipStrings.encode(header.fileName, null)
                        }
                        writer.writeShortBytes(nameBytes.size, stream)
                        val offsetBytes = ByteArray(4)
                        if (zip64) {
                            writeLongLE(4294967295L, longBuffer)
                            System.arraycopy(longBuffer, 0, offsetBytes, 0, 4)
                        } else {
                            writeLongLE(header.localHeaderOffset, longBuffer)
                            System.arraycopy(longBuffer, 0, offsetBytes, 0, 4)
                        }
                        // Extra length counts 32 for the zip64 field (4 header + 28 data) and 11
                        // for the AES field (4 header + 7 data). Every other stored field adds 4 +
                        // its data size. Stored ids 1 and 39169 are left out because fresh ones
                        // are written here.
                        var extraLength: Int
                        if (zip64) {
                            extraLength = 32
                        } else {
                            extraLength = 0
                        }
                        if (header.aesExtraField != null) {
                            extraLength += 11
                        }
                        val fields = header.extraFields
                        if (fields != null) {
                            for (fieldItem in fields) {
                                val field = fieldItem as ExtraField
                                val headerId: Long = field.headerId
                                if (headerId != 39169L && headerId != 1L) {
                                    extraLength += field.dataSize + 4
                                }
                            }
                        }
                        writer.writeShortBytes(extraLength, stream)
                        val comment: String? = header.fileComment
                        var commentBytes = ByteArray(0)
                        if (Texts.hasContent(comment)) {
                            commentBytes = ZipStrings.encode(comment, null)
                        }
                        writer.writeShortBytes(commentBytes.size, stream)
                        // The disk field carries the 65535 marker. writeIntLE fills four bytes,
                        // and only the low two are written.
                        if (zip64) {
                            writeIntLE(65535, intBuffer)
                            stream.write(intBuffer, 0, 2)
                        } else {
                            writer.writeShortBytes(header.diskNumberStart, stream)
                        }
                        stream.write(internalAttributes)
                        stream.write(header.externalAttributes)
                        stream.write(offsetBytes)
                        if (nameBytes.size > 0) {
                            stream.write(nameBytes)
                        }
                        if (zip64) {
                            model.zip64Format = true
                            writer.writeShortBytes(1, stream)
                            // Data size 28 is three longs plus the disk int.
                            writer.writeShortBytes(28, stream)
                            writer.writeLongBytes(stream, header.uncompressedSize)
                            writer.writeLongBytes(stream, header.compressedSize)
                            writer.writeLongBytes(stream, header.localHeaderOffset)
                            writer.writeIntBytes(stream, header.diskNumberStart)
                        }
                        val aes = header.aesExtraField
                        if (aes != null) {
                            writer.writeShortBytes(HeaderSignatures.value(aes.signature).toInt(), stream)
                            writer.writeShortBytes(aes.dataSize, stream)
                            writer.writeShortBytes(EnumSupport.aesVersionNumber(aes.version), stream)
                            stream.write(ZipStrings.encode(aes.vendorId, null))
                            stream.write(byteArrayOf(aes.strength.code.toByte()))
                            writer.writeShortBytes(CompressionMethods.code(aes.compressionMethod), stream)
                        }
                        // The remaining stored extra fields go last, after the name, zip64 and AES
                        // data.
                        writeExtraFields(header, stream)
                        if (commentBytes.size > 0) {
                            stream.write(commentBytes)
                        }
                        continue
                    } catch (e: Exception) {
                        throw ZipFormatException(e)
                    }
                }
                ZipErrors.fail("input parameters is null, cannot write local file header")
                return
            }
        }
    }

    /**
     * Builds a sparse polynomial from a seed: tau coefficients of +1 or -1 and the rest 0, using
     * SHAKE output in 136-byte blocks. The first 8 bytes form a 64-bit sign mask, one bit per
     * placed coefficient. For each index from 256 - tau to 255, bytes are drawn until one is at
     * most index. That position takes the new sign and its old value moves to index, so exactly
     * tau entries end non-zero.
     */
    fun challenge(seedLength: Int, seed: ByteArray) {
        val coefficients = secondary as IntArray
        val block = ByteArray(136)
        val xof = ShakeXof(256)
        xof.update(seed, 0, seedLength)
        xof.output(block, 0, 136)
        var signs = 0L
        for (index in 0 until 8) {
            signs = signs or ((block[index].toLong() and 0xffL) shl (index * 8))
        }
        var position = 8
        for (index in 0 until 256) {
            coefficients[index] = 0
        }
        var index: Int = 256 - (tertiary as LatticeEngine).tau
        while (index < 256) {
            while (true) {
                if (position >= 136) {
                    xof.output(block, 0, 136)
                    position = 0
                }
                val candidate: Int = block[position].toInt() and 0xff
                position++
                if (candidate <= index) {
                    coefficients[index] = coefficients[candidate]
                    // Sign bit 0 gives 1 - 0 = 1; bit 1 gives 1 - 2 = -1.
                    coefficients[candidate] = (1L - (signs and 1L) * 2L).toInt()
                    signs = signs shr 1
                    index++
                    break
                }
            }
        }
    }

    /**
     * True only for a node that has an owner and sits in the first or second group. The third
     * group is not consulted.
     */
    fun isTracked(node: TrackedNode): Boolean {
        val ownerMissing = node.owner == null
        val present = ((secondary as NodeSet).items as ItemCollection).contains(node) ||
            ((tertiary as NodeSet).items as ItemCollection).contains(node)
        return !ownerMissing && present
    }

    /**
     * Writes data as 4 little-endian bytes through the 4-byte buffer in tertiary (kind 29).
     */
    @Throws(IOException::class)
    fun writeIntBytes(outputStream: OutputStream, data: Int) {
        val buffer = tertiary as ByteArray
        writeIntLE(data, buffer)
        outputStream.write(buffer)
    }

    /**
     * Writes data as 8 little-endian bytes through the 8-byte buffer in primary (kind 29).
     */
    @Throws(IOException::class)
    fun writeLongBytes(outputStream: ByteArrayOutputStream, data: Long) {
        val buffer = primary as ByteArray
        writeLongLE(data, buffer)
        outputStream.write(buffer)
    }

    /**
     * Decrypts a PEM-encrypted key body. The name's suffix picks the mode: CFB and OFB without
     * padding, ECB or bare DES-EDE/DES-EDE3 without an IV, otherwise CBC with PKCS5 padding. The
     * prefix picks cipher and key length. The key is derived from the password, with the IV as
     * salt, or its first 8 bytes for AES and SM4. Any cipher failure, such as bad padding from a
     * wrong password, becomes PemDecryptException.
     */
    @Throws(PemException::class)
    fun decrypt(data: ByteArray, iv: ByteArray): ByteArray {
        val password = primary as CharArray?
        if (password == null) {
            throw PasswordException("Password is null, but a password is required")
        }
        val helper = ((tertiary as PemDecryptorSource).helperSource as HelperHolder).helper
        val dekAlgName = secondary as String
        PemKeys.ALGORITHMS
        var paramSpec: AlgorithmParameterSpec? = IvParameterSpec(iv)
        var padding: String
        var mode: String
        if (dekAlgName.endsWith("-CFB")) {
            mode = "CFB"
            padding = "NoPadding"
        } else {
            mode = "CBC"
            padding = "PKCS5Padding"
        }
        // ECB drops the parameter spec. An RC2 cipher then gets a spec carrying only the key size.
        if (dekAlgName.endsWith("-ECB") || "DES-EDE" == dekAlgName || "DES-EDE3" == dekAlgName) {
            mode = "ECB"
            paramSpec = null
        }
        if (dekAlgName.endsWith("-OFB")) {
            mode = "OFB"
            padding = "NoPadding"
        }
        val alg: String
        val sKey: SecretKeySpec
        if (dekAlgName.startsWith("DES-EDE")) {
            // DES-EDE without the 3 passes des2 true to the derivation; both variants derive 24
            // bytes.
            val des2 = !dekAlgName.startsWith("DES-EDE3")
            alg = "DESede"
            sKey = PemKeys.deriveKey(helper, password, "DESede", 24, iv, des2)
        } else {
            var salt: ByteArray = iv
            if (dekAlgName.startsWith("DES-")) {
                alg = "DES"
                sKey = PemKeys.deriveKey(helper, password, alg, 8, iv, false)
            } else if (!dekAlgName.startsWith("BF-")) {
                val isRc2 = dekAlgName.startsWith("RC2-")
                // keyBits starts at 128 and changes only for RC2-40- and RC2-64- (lower) or
                // AES-192- and AES-256- (higher). Example: AES-256-CBC gives a 32-byte key, CBC
                // mode and PKCS5 padding.
                var keyBits = 128
                if (isRc2) {
                    if (dekAlgName.startsWith("RC2-40-")) {
                        keyBits = 40
                    } else if (dekAlgName.startsWith("RC2-64-")) {
                        keyBits = 64
                    }
                    val keyLength = keyBits / 8
                    alg = "RC2"
                    sKey = PemKeys.deriveKey(helper, password, "RC2", keyLength, iv, false)
                    if (paramSpec == null) {
                        paramSpec = RC2ParameterSpec(keyBits)
                    } else {
                        paramSpec = RC2ParameterSpec(keyBits, iv)
                    }
                } else if (dekAlgName.startsWith("AES-")) {
                    if (iv.size > 8) {
                        salt = ByteArray(8)
                        System.arraycopy(iv, 0, salt, 0, 8)
                    }
                    if (!dekAlgName.startsWith("AES-128-")) {
                        if (dekAlgName.startsWith("AES-192-")) {
                            keyBits = 192
                        } else {
                            if (!dekAlgName.startsWith("AES-256-")) {
                                throw PemDecryptException("unknown AES encryption with private key")
                            }
                            keyBits = 256
                        }
                    }
                    sKey = PemKeys.deriveKey(helper, password, "AES", keyBits / 8, salt, false)
                    alg = "AES"
                } else {
                    if (!dekAlgName.startsWith("SM4-")) {
                        throw PemDecryptException("unknown encryption with private key")
                    }
                    if (iv.size > 8) {
                        salt = ByteArray(8)
                        System.arraycopy(iv, 0, salt, 0, 8)
                    }
                    sKey = PemKeys.deriveKey(helper, password, "SM4", 16, salt, false)
                    alg = "SM4"
                }
            } else {
                alg = "Blowfish"
                sKey = PemKeys.deriveKey(helper, password, alg, 16, iv, false)
            }
        }
        // Example: DES-EDE3-CBC yields DESede/CBC/PKCS5Padding.
        val transformation = "$alg/$mode/$padding"
        try {
            val cipher: Cipher = helper.createCipher(transformation)
            if (paramSpec == null) {
                cipher.init(Cipher.DECRYPT_MODE, sKey)
            } else {
                cipher.init(Cipher.DECRYPT_MODE, sKey, paramSpec)
            }
            return cipher.doFinal(data)
        } catch (e: Exception) {
            throw PemDecryptException("exception using cipher - please check password and data.", e)
        }
    }

    /**
     * Writes each stored extra field except ids 39169 and 1 as id short, size short, then data,
     * using the kind 29 writer in secondary. These bytes must match the lengths counted into
     * extraLength in writeCentralDirectory, so the two skip lists have to stay identical.
     */
    @Throws(IOException::class)
    fun writeExtraFields(header: EntryHeader, stream: ByteArrayOutputStream) {
        val writer = secondary as InputContext
        val fields = header.extraFields
        if (fields != null && fields.size != 0) {
            for (item in header.extraFields) {
                val field = item as ExtraField
                val headerId: Long = field.headerId
                if (headerId != 39169L && headerId != 1L) {
                    writer.writeShortBytes(headerId.toInt(), stream)
                    writer.writeShortBytes(field.dataSize, stream)
                    if (field.dataSize > 0) {
                        val data = field.data
                        if (data != null) {
                            stream.write(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 0 shows user@domain and kind 25 lists coefficients, e.g. [1, 0, -1]; other kinds use
     * the default form.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            0 -> "AuthenticationContext[" + (secondary as String?) + "@" + (tertiary as String?) + "]"
            25 -> {
                val coefficients = secondary as IntArray
                val builder = StringBuilder("[")
                for (index in coefficients.indices) {
                    builder.append(coefficients[index])
                    if (index != coefficients.size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append("]").toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Writes the low 16 bits little-endian through the 2-byte buffer in secondary. Higher bits are
     * dropped, so 65536 writes 00 00.
     */
    @Throws(IOException::class)
    fun writeShortBytes(ival: Int, outputStream: ByteArrayOutputStream) {
        val buffer = secondary as ByteArray
        buffer[1] = (ival ushr 8).toByte()
        buffer[0] = (ival and 0xff).toByte()
        outputStream.write(buffer)
    }

    /**
     * All update overloads feed the inner hash engine that setKey seeded.
     */
    override fun update(b: Byte) {
        (secondary as HashWrapper).engine.update(b)
    }

    /**
     * Every metadata key whose value equals the string resource read from primary's context is
     * loaded as a class. Those implementing ComponentInitializer join the discovered set. Each
     * discovered class is then initialized along with its dependencies. A null bundle does
     * nothing; an unknown class name becomes StartupFailure.
     */
    fun discoverAndInitialize(metadata: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val discovered = tertiary as HashSet<Class<*>>
        val startupValue: String = (primary as Context).getString(2131820621)
        if (metadata != null) {
            try {
                val initializing = HashSet<Class<*>>()
                for (key in metadata.keySet()) {
                    if (startupValue == metadata.getString(key, null)) {
                        val initializerType = ComponentInitializer::class.java
                        val component = Class.forName(key)
                        if (initializerType.isAssignableFrom(component)) {
                            discovered.add(component)
                        }
                    }
                }
                for (component in discovered) {
                    doInitialize(component, initializing)
                }
            } catch (e: ClassNotFoundException) {
                throw StartupFailure(e)
            }
        }
    }

    /**
     * Depth-first initialization with cycle detection: initializing holds the classes on the
     * current path, and meeting one again throws. Each class is built through its no-argument
     * constructor, its dependencies are initialized first, then create runs with the application
     * context. The result is memoized in secondary, so later calls return it. Failures inside,
     * including a cycle found among dependencies, arrive wrapped in StartupFailure.
     */
    fun doInitialize(component: Class<*>, initializing: HashSet<Class<*>>): Any? {
        @Suppress("UNCHECKED_CAST")
        val initialized = secondary as HashMap<Class<*>, Any?>
        val tracing = Trace.isEnabled()
        var result: Any? = null
        try {
            if (tracing) {
                val simpleName: String = component.simpleName
                // Section names are cut to 127 characters, the longest name Trace.beginSection
                // accepts.
                Trace.beginSection(if (simpleName.length > 127) simpleName.substring(0, 127) else simpleName)
            }
            if (initializing.contains(component)) {
                val message = "Cannot initialize " + component.name + ". Cycle detected."
                throw IllegalStateException(message)
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component)
                try {
                    val initializer = component.getDeclaredConstructor().newInstance() as ComponentInitializer
                    val dependencies = initializer.dependencies()
                    if (!dependencies.isEmpty()) {
                        for (dependency in dependencies) {
                            val dependencyType = dependency as Class<*>
                            if (!initialized.containsKey(dependencyType)) {
                                doInitialize(dependencyType, initializing)
                            }
                        }
                    }
                    result = initializer.create(primary as Context)
                    initializing.remove(component)
                    initialized.put(component, result)
                } catch (e: Throwable) {
                    throw StartupFailure(e)
                }
            } else {
                result = initialized.get(component)
            }
        } finally {
            Trace.endSection()
        }
        return result
    }

    /**
     * Writes the finished end-record bytes. For a split CountingStream with a split length of at
     * least 65536, whose current part cannot hold the block, a new part is started. finalizeZip
     * then runs again, and that second pass writes the block, because bytesWritten was reset to 0.
     * A null buffer goes to ZipErrors.fail.
     */
    @Throws(IOException::class)
    fun writeHeaderBytes(model: ZipArchiveModel, stream: OutputStream, bytes: ByteArray?) {
        if (bytes != null) {
            if (stream is CountingStream) {
                val length: Int = bytes.size
                if (stream.isSplit()) {
                    val split = stream.target as SplitFileStream
                    if (length < 0) {
                        ZipErrors.fail("negative buffersize for checkBufferSizeAndStartNextSplitFile")
                        return
                    }
                    val splitLength: Long = split.splitLength
                    if (splitLength >= 65536L && split.bytesWritten + length > splitLength) {
                        try {
                            split.startNextSplit()
                            split.bytesWritten = 0L
                        } catch (e: IOException) {
                            throw ZipFormatException(e)
                        }
                        finalizeZip(model, stream)
                        return
                    }
                }
            }
            stream.write(bytes)
            return
        }
        ZipErrors.fail("invalid buff to write as zip headers")
    }

    /**
     * Appends the closing structures in order: central directory, then, when needed, the zip64 end
     * record and its locator, then the classic end record. The zip64 pair is needed when the model
     * is already zip64, the offset reaches 4294967295, or 65535 or more entries exist. Everything
     * is built in memory first so writeHeaderBytes places it as one block. setZipOffsets runs
     * first so offsets and disk numbers are current.
     */
    @Throws(IOException::class)
    fun finalizeZip(model: ZipArchiveModel?, stream: OutputStream?) {
        val writer = secondary as InputContext
        if (model != null && stream != null) {
            ByteArrayOutputStream().use { buffer ->
                setZipOffsets(model, stream)
                // The zip64 offset is used unless it is -1; otherwise the classic offset applies.
                val offset: Long = if (model.zip64Format && model.zip64EndRecord.centralDirectoryOffset != -1L) {
                    model.zip64EndRecord.centralDirectoryOffset
                } else {
                    model.endRecord.centralDirectoryOffset
                }
                writeCentralDirectory(model, buffer, writer)
                val size: Int = buffer.size()
                if (model.zip64Format || offset >= 4294967295L || model.centralDirectory.headers.size >= 65535) {
                    var locator: Zip64Locator? = model.zip64Locator
                    if (locator == null) {
                        locator = Zip64Locator()
                        model.zip64Locator = locator
                    }
                    // The locator points just past the central directory, where the zip64 record
                    // goes next. Example: offset 1000 with a 300-byte directory gives 1300.
                    locator.recordOffset = size + offset
                    val split: Boolean
                    if (stream is SplitFileStream) {
                        split = stream.splitLength != -1L
                    } else if (stream is CountingStream) {
                        split = stream.isSplit()
                    } else {
                        split = false
                    }
                    // Split output uses the current part as the record's disk and N + 1 as
                    // totalDisks; a single file uses 0 and 1.
                    if (split) {
                        val splitNumber: Int
                        if (stream is SplitFileStream) {
                            splitNumber = stream.currentSplit
                        } else {
                            splitNumber = (stream as CountingStream).splitNumber()
                        }
                        val zipLocator = model.zip64Locator
                        zipLocator.recordDisk = splitNumber
                        zipLocator.totalDisks = splitNumber + 1
                    } else {
                        val zipLocator = model.zip64Locator
                        zipLocator.recordDisk = 0
                        zipLocator.totalDisks = 1
                    }
                    // buildEndRecord reads the disk numbers setZipOffsets stored, so this must
                    // follow it.
                    model.zip64EndRecord = buildEndRecord(model, size, offset)
                    writeZip64End(model.zip64EndRecord, buffer, writer)
                    val written = model.zip64Locator
                    // Zip64 end of central directory locator
                    writer.writeIntBytes(buffer, 117853008)
                    writer.writeIntBytes(buffer, written.recordDisk)
                    writer.writeLongBytes(buffer, written.recordOffset)
                    writer.writeIntBytes(buffer, written.totalDisks)
                }
                writeEndRecord(model, size, offset, buffer, writer)
                writeHeaderBytes(model, stream, buffer.toByteArray())
            }
            return
        }
        ZipErrors.fail("input parameters is null, cannot finalize zip file")
    }

    fun getBounds(): BoundsState {
        return (primary as StateOwner).current.bounds
    }

    /**
     * Keeps the wrapped locale list under the SyncToken in primary. It is rebuilt only when the
     * platform's default LocaleList differs by identity from the one cached in secondary, so a new
     * list with equal contents still triggers a rebuild.
     */
    fun currentLocales(): AppLocaleList {
        val locales: LocaleList = LocaleList.getDefault()
        var cached: AppLocaleList?
        synchronized(primary as SyncToken) {
            cached = tertiary as AppLocaleList?
            if (cached == null || locales !== secondary as LocaleList?) {
                val size: Int = locales.size()
                val wrapped = ArrayList<Any?>(size)
                for (index in 0 until size) {
                    wrapped.add(AppLocale(locales.get(index)))
                }
                val result = AppLocaleList(wrapped)
                secondary = locales
                tertiary = result
                return result
            }
        }
        return cached!!
    }

    override fun update(bytes: ByteArray) {
        (secondary as HashWrapper).updateAll(bytes)
    }

    /**
     * Passes the slice straight to the inner hash engine; offset and length are not checked here.
     */
    override fun update(bytes: ByteArray, offset: Int, length: Int) {
        (secondary as HashWrapper).engine.update(bytes, offset, length)
    }
}
