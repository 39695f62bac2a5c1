/*
 * Detects a weak network by watching calls that are still waiting for a round-trip time. Callers
 * add a record in onCallStart and remove it in onRTT. A once-per-second timer counts records that
 * have been pending long enough, drops those pending too long, and when enough are found it starts
 * an active probe. The probe resolves the host, opens two TCP connections to port 443 and tallies
 * the outcomes, which type() turns into NORMAL, WEAK or UNKNOWN. currentPingId works as a
 * generation counter, so results from a probe that has been replaced or reset are discarded.
 */
package com.didiglobal.teemo

import com.didiglobal.teemo.test.NetUtil
import com.peltelin.driver.util.ServiceLocator
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object Detector {

    private var params = DetectParams()
    private var lastDetectTime: Long = 0
    private var currentPingId = AtomicInteger(0)

    fun init(params: DetectParams) {
        // compareAndSet makes the first call the only effective one. If the host is empty, inited
        // is still set and the timer never starts, so detection stays off for the life of the
        // process.
        if (inited.compareAndSet(false, true)) {
            this.params = params
            if (params.let {
                    it.host.isEmpty()
                }) {
                return
            }
            // The timer fires immediately and then every 1000 ms on its own Timer thread.
            Timer().schedule(DetectTimerTask(params), 0, 1000)
        }
    }

    /**
     * 重置状态
     */
    fun reset() {
        try {
            Logger.info("Detector, reset")
            // Bumping the generation makes any connect still in flight drop its result instead of
            // writing into the counters cleared below.
            currentPingId.incrementAndGet()
            recordList.clear()
            lastDetectTime = 0
            succeedPing.set(0)
            failPing.set(0)
        } catch (t: Throwable) {
            Logger.error("Detector, reset error", t)
        }
    }

    fun type(): Type {
        try {
            val success = succeedPing.get()
            val fail = failPing.get()
            // The counters are read only once exactly two outcomes exist. For example, 2+0 gives
            // NORMAL and 1+1 gives WEAK. A partial state such as 1+0 gives UNKNOWN, and so does
            // 0+2.
            if (success + fail == 2) {
                if (success == 2) {
                    return Type.NORMAL
                }
                if (success == 1) {
                    return Type.WEAK
                }
            }
            return Type.UNKNOWN
        } catch (t: Throwable) {
            Logger.error("Detector, type error", t)
            return Type.UNKNOWN
        }
    }

    fun onCallStart(record: CallRecord) {
        Logger.info("Detector, onCallStart, id=${record.id}")
        recordList.add(record)
    }

    fun onRTT(record: CallRecord) {
        Logger.info("Detector, onRTT, id=${record.id}")
        // Removal matches by CallRecord equality, so a record that was already cleared or dropped
        // is simply not found.
        recordList.remove(record)
    }

    private class DetectTimerTask(private val params: DetectParams) :
        TimerTask() {

        override fun run() {
            try {
                // Iterating over a snapshot keeps concurrent onCallStart/onRTT calls from changing
                // the loop.
                val list = ArrayList(recordList)
                val now = Logger.now()
                val removeList = ArrayList<CallRecord>()
                var count = 0
                for (record in list) {
                    // With minRecordTime 3000 and maxRecordTime 10000, a record aged 12000 is
                    // dropped, one aged 5000 is counted, and one aged 1000 is left to age.
                    if (now - record.startTime > params.maxRecordTime) {
                        // 超过最大的时间阀值
                        removeList.add(record)
                        continue
                    }
                    if (now - record.startTime >= params.minRecordTime) {
                        // 超过最小的时间阀值
                        count += 1
                        continue
                    }
                }
                // 清除无效数据
                recordList.removeAll(removeList.toSet())
                if (count >= params.recordCountThreshold) {
                    // 达到阀值
                    reachThreshold()
                }
            } catch (t: Throwable) {
                Logger.error("Detector, timer error", t)
            }
        }
    }

    private fun reachThreshold() {
        // The guards run in order: context, connectivity, passive result, then the detectInterval
        // rate limit.
        val context = ContextHolder.getContext() ?: return
        if (!NetUtil.isNetworkAvailable(context)) {
            Logger.info("Detector, reachThreshold, return_无网")
            return
        }
        if (DetectResult.currentType() != Type.UNKNOWN) {
            Logger.info("Detector, reachThreshold, return_被动监测结果不为UNKNOWN")
            return
        }
        if (Logger.now() - lastDetectTime < params.detectInterval) {
            Logger.info("Detector, reachThreshold, return_时间频控")
            return
        }
        Logger.info("Detector, reachThreshold")
        // Records are cleared and the time is stamped before the launch, so the next timer ticks
        // cannot trigger a second probe.
        recordList.clear()
        lastDetectTime = Logger.now()
        succeedPing.set(0)
        failPing.set(0)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val pingId = currentPingId.incrementAndGet()
                ping(pingId)
            } catch (t: Throwable) {
                Logger.error("Detector, ping error", t)
            }
        }
    }

    private suspend fun ping(pingId: Int) {
        val host = params.host
        Logger.info("Detector, ping, host=$host")
        // Both a timeout (null from withTimeoutOrNull) and a lookup error (null from catch) fall
        // back to an empty list.
        val address = withTimeoutOrNull(params.dnsTimeout) {
            try {
                Logger.info("Detector, ping, dns解析 开始,")
                ContextHolder.getDns().lookup(host)
            } catch (t: Throwable) {
                Logger.error("Detector, ping, dns解析 失败", t)
                null
            }
        } ?: ArrayList()
        if (address.isEmpty()) {
            Logger.error("Detector, ping, address.isEmpty")
            // 此网络条件很差，置为失败
            if (currentPingId.get() == pingId) {
                // The generation check stops a superseded probe from overwriting the counters of a
                // newer one.
                failPing.set(2)
            }
            return
        }
        // Every probe yields exactly two connects, which matches the two outcomes that type()
        // waits for.
        var iterator = if (address.size == 1) {
            // DNS只解析出来1个地址，则尝试直接连接两次
            address.add(address[0])
            address
        } else {
            // DNS解析出2个及以上地址，则只取前2个
            address.subList(0, 2)
        }.iterator()
        for (ip in iterator) {
            // ping returns without waiting for these coroutines, so type() reports UNKNOWN until
            // both have finished.
            GlobalScope.launch(Dispatchers.IO) {
                connect(pingId, ip)
            }
        }
    }

    private fun connect(pingId: Int, ip: InetAddress) {
        val ipString = ServiceLocator.toIpString(ip)
        Logger.info("Detector, 建连, 开始, ip=${ipString}")
        val time = Logger.now()
        var socket: Socket? = null
        try {
            socket = Socket()
            // Success means only that the TCP handshake finished within connectTimeout
            // milliseconds; no data is exchanged.
            socket.connect(InetSocketAddress(ip, 443), params.connectTimeout)
            if (currentPingId.get() == pingId) {
                succeedPing.getAndIncrement()
            }
            Logger.info("Detector, 建连, 成功, 耗时=${Logger.now() - time}ms, ip=${ipString}")
        } catch (t: Throwable) {
            Logger.error("Detector, 建连, 失败, ip=${ipString}", t)
            if (currentPingId.get() == pingId) {
                failPing.getAndIncrement()
            }
        } finally {
            try {
                // Shutdown is attempted only on an open connection, but close runs in every case.
                // A failure while closing is logged and does not change the tallies.
                if (socket?.isConnected == true && !socket.isClosed) {
                    socket.shutdownInput()
                    socket.shutdownOutput()
                    Logger.info("Detector, 关闭连接, 成功, ip=${ipString}")
                }
                socket?.close()
            } catch (t: Throwable) {
                Logger.error("Detector, 关闭连接, 失败, ip=${ipString}", t)
            }
        }
    }

    /**
     * These counters are atomic because the two connect coroutines update them concurrently.
     */
    private var succeedPing = AtomicInteger(0)
    private var failPing = AtomicInteger(0)
    private val recordList = ConcurrentLinkedQueue<CallRecord>()
    private val inited = AtomicBoolean(false)
}
