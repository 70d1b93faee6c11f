/*
 * Appends a string to a StringBuilder as a quoted JSON literal. Each character with a code below
 * 0x5D and a non-null ESCAPE_STRINGS entry is replaced. ESCAPE_CODES is nonzero at exactly those
 * indices.
 */
package app.json

object JsonEscaper {
	@JvmField
	val ESCAPE_STRINGS = arrayOfNulls<String>(0x5D).apply {
		var i = 0
		while (i < 0x20) {
			this[i] = "\\u" +
			          hexDigit(i shr 12) +
			          hexDigit(i shr 8) +
			          hexDigit(i shr 4) +
			          hexDigit(i)
			i++
		}
		this[0x22] = "\\\""
		this[0x5C] = "\\\\"
		this[0x09] = "\\t"
		this[0x08] = "\\b"
		this[0x0A] = "\\n"
		this[0x0D] = "\\r"
		this[0x0C] = "\\f"
	}
	
	@JvmField
	val ESCAPE_CODES = ByteArray(0x5D).apply {
		var i = 0
		while (i < 0x20) {
			this[i] = 1
			i++
		}
		this[0x22] = 0x22
		this[0x5C] = 0x5C
		this[0x09] = 0x74
		this[0x08] = 0x62
		this[0x0A] = 0x6E
		this[0x0D] = 0x72
		this[0x0C] = 0x66
	}
	
	@JvmStatic
	fun appendEscaped(builder: StringBuilder, value: String) {
		builder.append('"')
		
		val length = value.length
		var start = 0
		var i = 0
		
		val even = ESCAPE_STRINGS
		
		while (i < length) {
			val c = value[i]
			
			// Copies the unescaped run since start, then the escape, so a"b becomes "a\"b".
			if (c.code < even.size && even[c.code] != null) {
				builder.append(value, start, i)
				builder.append(even[c.code])
				start = i + 1
			}
			
			i++
		}
		
		// start stays 0 only when nothing was escaped, so the whole value is appended in one call.
		if (start != 0) {
			builder.append(value, start, value.length)
		} else {
			builder.append(value)
		}
		
		builder.append('"')
	}
	
	@JvmStatic
	fun hexDigit(value: Int): Char {
		val result = value and 0xF
		
		// 0x57 + 10 is 'a', so 10 to 15 map to a to f.
		return (if (result < 10) (result + 0x30) else (result + 0x57)).toChar()
	}
}
