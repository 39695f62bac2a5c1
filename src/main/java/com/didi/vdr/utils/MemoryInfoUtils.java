/*
 * Reports memory figures from three sources: the Java heap through Runtime, the native heap
 * through android.os.Debug, and the raw text of the kernel's meminfo file. Every method is static
 * and keeps no state, so each call reads its figure afresh.
 */
package com.didi.vdr.utils;

import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** Memory figures in bytes; readMemInfo gives the text of /proc/meminfo, or "" when it can't be read. */
public class MemoryInfoUtils {
    public static String readMemInfo() {
        StringBuilder text = new StringBuilder();
        // try-with-resources closes the reader even when a read fails part way; an IOException on
        // opening or mid-file throws away the lines already read.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // readLine strips the line terminator, so one is added back; any non-empty result
                // ends in '\n'.
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            return "";
        }
        return text.toString();
    }

    public static long getVmHeapLimit() {
        // This is the ceiling the heap may grow to, not what it holds now.
        return Runtime.getRuntime().maxMemory();
    }

    public static long getTotalVmHeap() {
        return Runtime.getRuntime().totalMemory();
    }

    public static long getFreeVmHeap() {
        return Runtime.getRuntime().freeMemory();
    }

    public static long getUsedVmHeap() {
        // Used is the reserved heap less its free part, e.g. 64 MB total with 20 MB free gives 44
        // MB; the two figures come from separate calls and may shift between them.
        return getTotalVmHeap() - getFreeVmHeap();
    }

    public static long getNativeHeapSize() {
        return Debug.getNativeHeapSize();
    }

    public static long getNativeHeapAllocated() {
        return Debug.getNativeHeapAllocatedSize();
    }

    public static long getNativeHeapFree() {
        return Debug.getNativeHeapFreeSize();
    }
}
