/*
 * Computes MD5 digests of a byte array or of a stream, and renders a stream's digest as lowercase
 * hexadecimal. md5Hex runs the stream digest, then passes the 16 resulting bytes to encodeHex,
 * which emits two characters per byte.
 */
package com.didi.tools.ultron.loader.util

import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object DigestUtils {

    private val DIGITS_LOWER = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    @Throws(NoSuchAlgorithmException::class)
    fun md5(data: ByteArray): ByteArray {
        val messageDigest = MessageDigest.getInstance("MD5")
        messageDigest.update(data)
        return messageDigest.digest()
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun md5(inputStream: InputStream): ByteArray {
        val bufferLength = 1024
        val buffer = ByteArray(bufferLength)
        val digest = MessageDigest.getInstance("MD5")
        // Reads in 1024-byte chunks until -1, feeding only the bytes actually read; the stream is
        // left open.
        var read = inputStream.read(buffer, 0, bufferLength)
        while (read != -1) {
            digest.update(buffer, 0, read)
            read = inputStream.read(buffer, 0, bufferLength)
        }
        return digest.digest()
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun md5Hex(inputStream: InputStream): String {
        return String(encodeHex(md5(inputStream), DIGITS_LOWER))
    }

    private fun encodeHex(data: ByteArray, toDigits: CharArray): CharArray {
        val len = data.size
        val out = CharArray(len shl 1)
        var i = 0
        var j = 0
        while (i < len) {
            // High nibble first: byte 0xAB (-85 as Int) masks to 0xA0, shifts to 10, giving 'a',
            // then the low nibble gives 'b'.
            out[j++] = toDigits[(0xF0 and data[i].toInt()).ushr(4)]
            out[j++] = toDigits[0x0F and data[i].toInt()]
            i++
        }
        return out
    }
}
