/*
 * Computes a file's MD5 digest as a lowercase hex string, reading the file in 1024-byte chunks and
 * returning null on any failure.
 */
package com.didi.drn.download.pkg.utils

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * 计算md5信息
 */
class MD5Utils {


    companion object {
        /**
         * 计算md5
         */
        fun calculateMD5(file: File): String? {
            var fileInputStream: FileInputStream? = null
            try {
                fileInputStream = FileInputStream(file)
                val buffer = ByteArray(1024)
                val messageDigest = MessageDigest.getInstance("MD5")
                var bytesRead: Int
                // read returns -1 at end of file; bytesRead limits each update to the bytes
                // actually filled, since the last chunk is usually shorter than the buffer.
                while (fileInputStream.read(buffer).also { bytesRead = it } != -1) {
                    messageDigest.update(buffer, 0, bytesRead)
                }
                fileInputStream.close()
                val bytes = messageDigest.digest()
                val stringBuilder = StringBuilder()
                for (b in bytes) {
                    // %02x pads each byte to two digits and treats it as unsigned, so byte -1
                    // becomes ff and 10 becomes 0a, giving 32 characters in all.
                    stringBuilder.append(String.format("%02x", b))
                }
                return stringBuilder.toString()
            } catch (e: Exception) {
                // Any failure, such as a missing or unreadable file, returns null instead of
                // throwing, and an opened file is closed first.
                runCatching { fileInputStream?.close() }
                return null
            }
        }
    }
}
