/*
 * Static helpers in one companion: a recursive writer that encodes sorted byte strings as an
 * int-word trie, a FLAC frame header check, a drawable-to-ColorStateList conversion, JSON put
 * shortcuts, strict unsigned decimal parsing, and MediaStore registration and lookup of audio
 * files. buildOptions sorts and prunes the options before handing the sorted ranges to
 * writeTrieNode, which recurses once per trie level. matchFrameHeader consumes header bytes
 * strictly in stream order and calls getBlockSize partway through, so each read depends on the
 * ones before it. registerAudioFile gets its duration from getDurationMs and skips the file when
 * that yields zero or less.
 */
package app.media2

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import app.audio.StoragePaths
import appdata.AppData
import app.model2.AudioInfo
import billing.ResumeCallback
import okio.Buffer as ByteBuffer
import okio.Options as ByteOptions
import okio.ByteString as ByteSequence
import com.mediaplayer.SuperpoweredMixer
import com.torvozo.videovoicechanger.valsavia.ui.text_to_speech.TextToSpeechActivity
import com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder as RemoteConfigSettings
import com.google.android.exoplayer2.extractor.FlacStreamMetadata as FlacStreamInfo
import com.google.android.exoplayer2.util.ParsableByteArray as ParsableBytes
import com.google.android.exoplayer2.util.Util as MediaUtil
import kotlinx.serialization.json.JsonNull as NullValue
import kotlinx.serialization.json.JsonPrimitive
import java.io.File
import java.util.ArrayList
import java.util.Collections
import org.json.JSONObject

/**
 * Holds no instance members; every helper sits in the companion, so callers use the class name and
 * never need an instance.
 */
abstract class BuildVersion {


    companion object {
        const val DEFAULT_MODE = 0
        const val DEFAULT_LEVEL = 0
        const val DEFAULT_FLAGS = 0

        /** Builds the trie node for options in [fromIndex, toIndex) and writes it to out. */
        fun writeTrieNode(
            originalOffset: Long,
            out: ByteBuffer,
            depth: Int,
            options: ArrayList<ByteSequence>,
            fromIndex: Int,
            toIndex: Int,
            values: ArrayList<Int>
        ) {
            // Preconditions: the range is non-empty, sorted, and every option in it shares its
            // first depth bytes, so only byte depth and later matter here.
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                require(options[i].size >= depth)
            }

            // Trie node words: a select node is [count, value_index, choices..., nodes...] and a
            // scan node is [-scan_byte_count, value_index, scan_bytes..., child]; a non-negative
            // node or child word is a value, a negative one is minus the word offset of a child
            // node.
            var fromIndex = fromIndex
            var minRange = options[fromIndex]
            val maxRange = options[toIndex - 1]
            var valueIndex = -1

            // An option that ends exactly at depth is a match at this node, so its value becomes
            // value_index and it leaves the range; otherwise value_index stays -1. Callers never
            // recurse into a range holding only such an option, so at least one option remains
            // after the increment.
            if (depth == minRange.size) {
                valueIndex = values[fromIndex]
                fromIndex++
                minRange = options[fromIndex]
            }

            // The range is sorted, so if the first and last options agree at depth, every option
            // does and a scan node fits; otherwise a select node branches on the byte.
            if (minRange[depth] != maxRange[depth]) {
                // The subtrie has multiple bytes. Its children are the subtries after each of the
                // different bytes.

                var selectChoiceCount = 1
                // Equal bytes are adjacent in sorted order, so counting changes between neighbours
                // counts the distinct bytes.
                for (i in fromIndex + 1 until toIndex) {
                    if (options[i - 1][depth] != options[i][depth]) {
                        selectChoiceCount++
                    }
                }

                // Compute the offset that the child nodes start at.
                val footerSize = 2 + (selectChoiceCount * 2) // select_choice_count, value_index, select_choices and select_nodes
                // Offsets are counted in 4-byte words; originalOffset is where out begins in the
                // final trie, so this is the word right after this node's footer, where the first
                // child will land once childBytes is appended.
                val selectNodeOffset = out.size / 4 + originalOffset + footerSize

                // Write the select node.
                out.writeInt(selectChoiceCount) // select_choice_count
                out.writeInt(valueIndex) // value_index
                // Example: options "a" and "b" with values 0 and 1 at depth 0 produce [2, -1, 97,
                // 98, 0, 1]; each branch holds a single option that ends after its byte, so its
                // value goes straight into select_nodes.
                run {
                    var i = fromIndex
                    while (i < toIndex) {
                        val choiceByte = options[i][depth]
                        if (i == fromIndex || choiceByte != options[i - 1][depth]) {
                            out.writeInt(choiceByte.toInt() and 0xff) // select_choices
                        }
                        i++
                    }
                }

                // Write the child nodes into a nested buffer, then append it to out.
                val childBytes = ByteBuffer()
                var i = fromIndex
                while (i < toIndex) {
                    // Finds the end of the group of options sharing options[i][depth]; the group
                    // runs to toIndex when no later byte differs.
                    var rangeEnd = toIndex
                    run {
                        var j = i + 1
                        while (j < toIndex) {
                            if (options[i][depth] != options[j][depth]) {
                                rangeEnd = j
                                break
                            }
                            j++
                        }
                    }

                    if (i + 1 == rangeEnd && depth + 1 == options[i].size) {
                        out.writeInt(values[i]) // select_nodes
                    } else {
                        // The child's offset is taken before it is written, so it points at where
                        // that child starts inside childBytes, shifted by selectNodeOffset.
                        out.writeInt((childBytes.size / 4 + selectNodeOffset).toInt() * -1) // select_nodes
                        writeTrieNode(
                            selectNodeOffset,
                            childBytes,
                            depth + 1,
                            options,
                            i,
                            rangeEnd,
                            values
                        )
                    }
                    i = rangeEnd
                }
                // Children are appended only after all select_nodes words, which is the layout
                // selectNodeOffset assumed.
                out.writeAll(childBytes)

            } else {
                // The subtrie has a single prefix of bytes. Its child is the subtrie starting
                // after that sequence of bytes.
                var scanByteCount = 0
                // In a sorted range the common prefix of the first and last options is shared by
                // all of them, so only those two are compared.
                for (i in depth until minOf(minRange.size, maxRange.size)) {
                    if (minRange[i] != maxRange[i]) break
                    scanByteCount++
                }

                // Compute the offset of the child node.
                val childOffset = out.size / 4 + originalOffset + 2 + scanByteCount + 1L

                // Write the scan node.
                out.writeInt(-scanByteCount) // -scan_byte_count
                out.writeInt(valueIndex) // value_index
                for (i in depth until depth + scanByteCount) {
                    out.writeInt(minRange[i].toInt() and 0xff) // scan_bytes
                }

                // With one option left, the first and last are the same string, so the scan
                // covered all its remaining bytes and the child word is its value.
                if (fromIndex + 1 == toIndex) {
                    if (depth + scanByteCount != options[fromIndex].size) {
                        throw IllegalStateException("Check failed.")
                    }
                    out.writeInt(values[fromIndex]) // child
                } else {
                    // Write the child node into a nested buffer, then append it to out.
                    val childBytes = ByteBuffer()
                    out.writeInt((childBytes.size / 4 + childOffset).toInt() * -1) // child
                    writeTrieNode(
                        childOffset,
                        childBytes,
                        depth + scanByteCount,
                        options,
                        fromIndex,
                        toIndex,
                        values
                    ) // child
                    out.writeAll(childBytes) // child
                }
            }
        }

        /** Builds the selection trie for the given options, keeping each option's caller index. */
        fun buildOptions(vararg options: ByteSequence): ByteOptions {
            // No options gives an empty Options without touching the trie code.
            if (options.isEmpty()) {
                return ByteOptions.of()
            }

            val list = arrayListOf(*options)
            // Sorting puts shared prefixes next to each other, which both the prefix pruning and
            // writeTrieNode rely on.
            list.sort()
            // Maps each sorted position back to its index in options.
            val indexes = arrayListOf(*options.map { -1 }.toTypedArray())
            // Duplicate options land on one sorted slot here, and the pruning loop then rejects
            // them with the duplicate message.
            options.forEachIndexed { callerIndex, option ->
                val sortedIndex = list.binarySearch(option)
                indexes[sortedIndex] = callerIndex
            }
            // The empty string sorts first, so checking list[0] rejects it wherever it appeared.
            require(list[0].size > 0) { "the empty byte string is not a supported option" }

            // Remove options whose prefix was listed earlier; they can never be selected.
            var prefixIndex = 0
            while (prefixIndex < list.size) {
                val prefix = list[prefixIndex]
                var j = prefixIndex + 1
                while (j < list.size) {
                    val option = list[j]
                    // Options starting with prefix follow it contiguously, so the first one that
                    // does not ends the inner scan.
                    if (!option.rangeEquals(0, prefix, 0, prefix.size)) break
                    require(option.size != prefix.size) { "duplicate option: $option" }
                    // An option is dropped when its prefix was given earlier by the caller.
                    // Example: ("ab", "abc") drops "abc", since "ab" has index 0 and "abc" index
                    // 1; ("abc", "ab") keeps both.
                    if (indexes[j] > indexes[prefixIndex]) {
                        list.removeAt(j)
                        indexes.removeAt(j)
                    } else {
                        j++
                    }
                }
                prefixIndex++
            }

            val trieBytes = ByteBuffer()
            writeTrieNode(0L, trieBytes, 0, list, 0, list.size, indexes)
            // The buffer is read back as big-endian ints, one per trie word.
            val trie = IntArray((trieBytes.size / 4).toInt())
            var i = 0
            while (!trieBytes.exhausted()) {
                trie[i++] = trieBytes.readInt()
            }
            // The returned Options is built by okio from a copy of the caller's array, in the
            // caller's order.
            return ByteOptions.of(*options.copyOf())
        }

        fun matchFrameHeader(
            data: ParsableBytes,
            info: FlacStreamInfo,
            frameStartMarker: Int,
            holder: RemoteConfigSettings
        ): Boolean {

            val startPosition = data.position
            // Reads four bytes big-endian; the top 16 bits are the sync marker plus the
            // blocking-strategy bit, which must equal frameStartMarker exactly.
            val header = data.readUnsignedInt()
            val marker = (header ushr 16)
            if (marker != frameStartMarker.toLong()) {
                return false
            }
            // The marker's low bit picks variable block size, meaning the coded number below is a
            // sample number rather than a frame number.
            val isVariableBlockSize = (marker and 1L) == 1L
            val sampleRateKey = (header shr 8 and 0xfL).toInt()
            val channelKey = (header shr 4 and 0xfL).toInt()
            val blockSizeKey = (header shr 12 and 0xfL).toInt()
            val bitsPerSampleKey = (header shr 1 and 0x7L).toInt()
            val reservedBit = (header and 0x1L) == 1L

            // Keys 0 to 7 encode channels minus one, and 8 to 10 are two-channel layouts; 11 to 15
            // are rejected.
            val channelsMatch = if (channelKey <= 7) {
                channelKey == info.channels - 1
            } else if (channelKey in 8..10) {
                info.channels == 2
            } else {
                false
            }
            if (!channelsMatch) {
                return false
            }

            // A bits-per-sample key of 0 defers to the stream info, so only a non-zero key is
            // compared.
            if (bitsPerSampleKey != 0 && bitsPerSampleKey != info.bitsPerSampleLookupKey) {
                return false
            }

            if (reservedBit) {
                return false
            }

            // The coded number's width varies, and a malformed encoding throws
            // NumberFormatException, which makes the header invalid.
            val sampleNumber = try {
                data.readUtf8EncodedLong()
            } catch (e: NumberFormatException) {
                return false
            }
            // For fixed block size the frame number is scaled to a sample number; example: frame 3
            // with maxBlockSizeSamples 4096 gives 12288.
            holder.sampleNumber = if (isVariableBlockSize) sampleNumber else sampleNumber * info.maxBlockSizeSamples
            // getBlockSize may read one or two extra bytes here, so it has to run after the coded
            // number and before the sample-rate bytes.
            val blockSize = getBlockSize(blockSizeKey, data)
            if (blockSize == -1 || blockSize > info.maxBlockSizeSamples) {
                return false
            }
            // Sample-rate key 0 defers to the stream info; keys 1 to 11 are compared as lookup
            // keys; 12 reads a byte of kHz; 13 reads a short in Hz; 14 reads a short in tens of Hz
            // (4410 gives 44100); 15 is rejected.
            if (sampleRateKey != 0) {
                if (sampleRateKey <= 11) {
                    if (sampleRateKey != info.sampleRateLookupKey) {
                        return false
                    }
                } else {
                    val sampleRate: Int = info.sampleRate
                    if (sampleRateKey == 12) {
                        if (data.readUnsignedByte() * 1000 != sampleRate) {
                            return false
                        }
                    } else if (sampleRateKey <= 14) {
                        val rateValue = data.readUnsignedShort()
                        if ((if (sampleRateKey == 14) rateValue * 10 else rateValue) != sampleRate) {
                            return false
                        }
                    } else {
                        return false
                    }
                }
            }


            // CRC-8 over the header bytes, excluding the CRC byte itself
            val crc = data.readUnsignedByte()
            // The CRC byte has already been read, so the checked span runs from startPosition to
            // one byte before the current position.
            val endPosition = data.position
            val bytes: ByteArray = data.data
            val crcEnd = endPosition - 1
            var computed = 0
            computed = MediaUtil.crc8(bytes, startPosition, crcEnd, computed)
            // Every return, true or false, leaves data's position wherever reading stopped; the
            // method never rewinds it.
            return if (crc != computed) {
                false
            } else true

        }

        fun getBlockSize(key: Int, data: ParsableBytes): Int {
            // Key 0 gives -1, which matchFrameHeader rejects. Keys 2 to 5 give 576, 1152, 2304 and
            // 4608, and keys 8 to 15 give 256 up to 32768 (key 10 gives 1024). Keys 6 and 7 read
            // an extra byte or short from data and add one.
            return when (key) {
                1 -> 192
                2, 3, 4, 5 -> 576 shl (key - 2)
                6 -> data.readUnsignedByte() + 1
                7 -> data.readUnsignedShort() + 1
                8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (key - 8)
                else -> -1
            }
        }
        /**
         * Converts a Drawable to ColorStateList.
         * @param drawable the Drawable object
         * @return returns null if Drawable is not supported.
         */
        fun toColorStateList(drawable: Drawable?): ColorStateList? {

            // A null or any other drawable type falls through to null; ColorStateListDrawable is
            // only checked from API level Q, where that class exists.
            if (drawable is ColorDrawable) return ColorStateList.valueOf(drawable.color)
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable is ColorStateListDrawable)
                return (drawable).colorStateList
            return null

        }


        fun putNullableString(builder: ResumeCallback, key: String, s: String?) {
            // The value comes first and the key second in ResumeCallback.put.
            builder.put(JsonPrimitive(s), key)
        }

        fun putNullableBoolean(builder: ResumeCallback, s: String?, b: Boolean?) {
            // A null Boolean is stored as the JSON null element; here s is the key.
            builder.put(
                if (b == null) NullValue else JsonPrimitive(b), s
            )
        }

        fun isAndroidROrLater(): Boolean {
            // Greater than Q means API level 30 and up.
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
        }

        // StoragePaths' name for it: from Android R the app saves under the shared Music folder.
        @JvmStatic
        fun useMusicDirectory() = isAndroidROrLater()

        fun getJsonString(s: String, obj: JSONObject): String? {
            // Returns null only when the key is absent.
            return if (obj.has(s)) obj.getString(s) else null
        }

        fun parseIntOrNull(s: String): UInt? {
            val length = s.length
            // Accepts an optional leading '+' followed by decimal digits; empty input, a lone '+',
            // or any other leading sign or character returns null.
            if (length == 0) return null

            var start = 0
            val firstChar = s[0]
            if (firstChar < '0') {
                if (length == 1 || firstChar != '+') return null
                start = 1
            }

            var result = 0u
            var i = start
            // Starts at the limit for radix 36 and is widened to the radix 10 limit on first use
            var limit = 119304647u

            while (i < length) {
                // Character.digit with radix 10 returns -1 for any character that is not a decimal
                // digit, and that ends parsing with null.
                val digit = Character.digit(s[i].code, 10)
                if (digit < 0) return null
                // The limit check runs before multiplying: the first time result passes the
                // starting limit, the limit widens to UInt.MAX_VALUE / 10 = 429496729; passing the
                // widened limit returns null.
                if (result > limit) {
                    // Check for a possible overflow
                    if (limit != 119304647u) return null
                    limit = UInt.MAX_VALUE / 10u
                    if (result > limit) return null
                }
                val temp = result * 10u
                result = temp + digit.toUInt()

                // Catches wrap-around in the last addition. Example: "4294967295" parses, while
                // "4294967296" wraps to 0, which is below temp, so it returns null.
                if (result < temp) return null

                i++
            }

            return result
        }


        fun parseLongOrNull(s: String): ULong? {
            val length = s.length
            // Same rules as parseIntOrNull, but for 64 bits; the widened limit is ULong.MAX_VALUE
            // / 10 = 1844674407370955161.
            if (length == 0) return null

            var start = 0
            val firstChar = s[0]
            if (firstChar < '0') {
                if (length == 1 || firstChar != '+') return null
                start = 1
            }

            var result = 0uL
            var i = start
            // Starts at the limit for radix 36 and is widened to the radix 10 limit on first use
            var limit = 512409557603043100uL

            while (i < length) {
                val digit = Character.digit(s[i].code, 10)
                if (digit < 0) return null
                if (result > limit) {
                    // Check for a possible overflow
                    if (limit != 512409557603043100uL) return null
                    limit = ULong.MAX_VALUE / 10uL
                    if (result > limit) return null
                }
                val temp = result * 10uL
                result = temp + digit.toULong()

                // Wrap-around check for the last digit, as in parseIntOrNull;
                // "18446744073709551616" returns null here.
                if (result < temp) return null

                i++
            }

            return result
        }

        fun singletonListOf(o: Any?): List<Any?> {
            // The returned list is immutable, holds exactly one element, and allows null.
            return Collections.singletonList(o)
        }

        fun TextToSpeechActivity.registerAudioFile(s: String?) {
            // Does nothing from Android R on. Below that, it writes a MediaStore row for the file
            // at path s: it updates the row when one already has this DATA path, otherwise it
            // inserts one and broadcasts a media scan for the new URI.
            if (BuildVersion.isAndroidROrLater()) return
            try {
                val sourceFile = File(s)
                if (!sourceFile.exists()) return

                val duration = getDurationMs(s)
                // A file whose duration cannot be read, so getDurationMs gives 0, is skipped and
                // never registered.
                if (duration <= 0) return

                val name = SuperpoweredMixer.getFileName(sourceFile.name)
                // MediaStore date columns are in seconds, hence the division of epoch milliseconds
                // by 1000.
                val dateAdded = System.currentTimeMillis() / 1000

                val values = ContentValues().apply {
                    put(MediaStore.Audio.Media.DURATION, duration)
                    put(MediaStore.Audio.Media.TITLE, name)
                    put(MediaStore.Audio.Media.DATE_ADDED, dateAdded)
                    put(MediaStore.Audio.Media.DATE_MODIFIED, dateAdded)
                    put(MediaStore.Audio.Media.SIZE, sourceFile.length())
                    put(MediaStore.Audio.Media.MIME_TYPE, "audio/*")
                    put(MediaStore.Audio.Media.DATA, s)
                    put(MediaStore.Audio.Media.ARTIST, StoragePaths.superEditedName)
                }

                val sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(applicationContext).apply { edit() }
                // Category flags come from default preferences: music defaults to on and the other
                // three to off.
                val isMusic = sharedPreferences.getBoolean("record_type_music", true)
                val isRingtone = sharedPreferences.getBoolean("record_type_ringtone", false)
                val isAlarm = sharedPreferences.getBoolean("record_type_alarm", false)
                val isPodcast = sharedPreferences.getBoolean("record_type_podcast", false)

                // Assign category attributes
                values.put(MediaStore.Audio.Media.IS_MUSIC, isMusic)
                values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm)
                values.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone)
                values.put(MediaStore.Audio.Media.IS_PODCAST, isPodcast)

                val contentResolver = contentResolver
                val whereClause = "${MediaStore.Audio.Media.DATA} = ?"
                val whereArgs = arrayOf(s)

                val cursor =
                    contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, whereClause, whereArgs, null)

                // The DATA column is matched exactly against s, so a different spelling of the
                // same path counts as a new file.
                if (cursor != null && cursor.count > 0) {
                    // If the file exists in the database, update
                    contentResolver.update(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, whereClause, whereArgs
                    )
                } else {
                    // If the file does not exist in the database, insert
                    val audioUri: Uri? =
                        contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, audioUri)
                    sendBroadcast(mediaScanIntent)
                }

                // The first cursor is closed only after the update or insert, on this path; an
                // exception before this line goes to the catch without closing it.
                cursor?.close()

                val queryCursor =
                    contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, whereClause, whereArgs, null)

                if (queryCursor != null && queryCursor.moveToFirst()) {
                    queryCursor.getLong(
                        queryCursor.getColumnIndex(MediaStore.Audio.Media._ID)
                    )
                }
                queryCursor?.close()
            } catch (e: Exception) {
                // Any failure, including a missing path or a provider error, is only printed and
                // the method returns normally.
                e.printStackTrace()
            }
        }

        fun getDurationMs(path: String?): Long {
            // Returns the duration in milliseconds; any exception while opening the source or
            // converting the metadata yields 0, and the retriever is released in both cases.
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                val duration =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                return duration.toLong()
            } catch (e: Exception) {
                return 0
            } finally {
                retriever.release()
            }
        }

        fun uniqueFileName(name: String, ext: String): String {

            // Returns the chosen base name without the extension. Example: if "rec.mp3" and "rec
            // (1).mp3" exist in the record directory, the result is "rec (2)".
            val myDateTime = "$name.$ext"
            val vFile = File(
                StoragePaths.recordDirPathSlash + "" + myDateTime
            )
            var name = name
            if (vFile.exists()) {
                var i = 1
                // Gives up after 999 taken names and uses " (1000)"
                while (File(StoragePaths.recordDirPathSlash + "" + name + " (" + i + ")." + ext).exists()) {
                    // The loop stops at i == 1000 without checking that name, so " (1000)" is used
                    // even when that file exists.
                    i++
                    if (i == 1000) {
                        break
                    }
                }
                val nameExt = " ($i)"

                name += nameExt
            }
            return name
        }


        fun TextToSpeechActivity.queryAudioFromUri(uri: Uri): AudioInfo? {
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION
            )
            var musicInfo: AudioInfo? = null
            try {

                // Reads only the first row for uri; use closes the cursor even when a column read
                // throws.
                contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val id: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                        // Duration is read as an Int and then widened to Long.
                        val duration: Long =
                            cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                                .toLong()

                        val title =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                        val data =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))

                        musicInfo = AudioInfo().apply {
                            this.id = id
                            this.title = title
                            this.url = data

                            this.duration = duration
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions are only printed, so any failure returns null, the same as an empty
                // result.
                e.printStackTrace()
            }
            return musicInfo
        }

        fun AppCompatActivity.findAudioByPath(filePath: String): AudioInfo? {
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            val selection = "${MediaStore.Audio.Media.DATA} = ?"
            val selectionArgs = arrayOf(filePath)

            // Unlike queryAudioFromUri, exceptions propagate to the caller, and url is set to the
            // given filePath rather than read from the row.
            contentResolver.query(uri, null, selection, selectionArgs, null)?.use { cursor ->

                if (cursor.moveToFirst()) {

                    val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID))

                    val duration: Int =
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                    val title =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))

                    val musicInfo = AudioInfo().apply {
                        this.id = id.toLong()
                        this.url = filePath
                        this.duration = duration.toLong()
                        this.title = title
                    }

                    // Returning from inside use still closes the cursor.
                    return musicInfo
                }
            }

            // Reached when the query returns no cursor or no row matches the path.
            return null
        }

    }
}
