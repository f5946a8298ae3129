/*
 * Byte-level helpers over chains of y_2 objects reached from i_2: a compares chained bytes with an
 * array, b reads a line and drops its ending, and c walks a flattened trie from u_2 to pick an
 * option. Both a and c follow the f link when a position reaches the current limit, and c stops
 * when that link returns to the head.
 */
@file:JvmName("a_2")

package d7

import c7.i_2
import c7.u_2
import c7.y_2

/**
 * The byte at index n is the hex digit for n, so index 11 holds 'b'.
 */
@JvmField
val a: ByteArray =
    "0123456789abcdef".toByteArray(charset("UTF-8"))


/**
 * 比较 segment 链中从 segmentPos 开始的字节与 bytes[1, bytesLimit) 是否相等。
 * 读到当前 segment 的 limit 时，继续读取下一个 segment。
 * @param segment 起始 segment
 * @param segmentPos segment 内比较的起始位置
 * @param bytes 要比较的字节数组，从下标 1 开始比较
 * @param bytesLimit bytes 中比较的结束位置（不包含）
 * @return 是否相等
 */
fun a(
    segment: y_2, segmentPos: Int, bytes: ByteArray, bytesLimit: Int
): Boolean {
    var segment: y_2? = segment
    var segmentPos = segmentPos
    var segmentLimit = segment!!.c
    var data = segment.a
    // For bytesLimit 4, exactly three chained bytes are compared with bytes[1..3].
    var i = 1
    while (i < bytesLimit) {
        // The switch happens before reading, so a run that ends exactly at a limit never follows
        // the link.
        if (segmentPos == segmentLimit) {
            segment = segment!!.f
            data = segment!!.a
            segmentPos = segment.b
            segmentLimit = segment.c
        }
        if (data[segmentPos] != bytes[i])
            return false
        segmentPos++
        i++
    }

    return true
}

/**
 * 读取 byteCount 个字节作为一行 UTF-8 文本，并跳过行尾的换行符。
 * 若行尾为 "\r\n"，则不包含 '\r' 并跳过两个字节；否则跳过一个字节。
 * @param byteCount 换行符之前的字节数
 * @return 读取到的一行UTF-8文本
 */
fun i_2.b(byteCount: Long): String {
    if (byteCount > 0) {
        // For byteCount 5 this is 4: if the byte there is '\r', four bytes are read and two
        // skipped; otherwise five are read and one skipped.
        val lastIndex = byteCount - (2 - 1)
        if (p(lastIndex) == '\r'.code.toByte()) {
            return lastIndex.let {
                readUtf8(it).apply {
                    skip(2)
                }
            }
        }
    }
    return readUtf8(byteCount).apply { skip(1) }
}

/**
 * 按 options 的 trie 在缓冲区中匹配前缀，返回匹配到的选项下标。
 * 不匹配时返回已匹配到的最长前缀的下标（没有则为 -1）。
 * 数据不足以完成匹配且 dontConsumeOnMiss 为 true 时返回 -2。
 * @param options 要匹配的选项
 * @param dontConsumeOnMiss 数据不足时是否返回 -2
 * @return 匹配结果
 */
fun i_2.c(options: u_2, dontConsumeOnMiss: Boolean): Int {
    val head = this.b ?: return if (dontConsumeOnMiss) -2 else -1

    // s, pos and limit are locals, so matching consumes no bytes from the buffer.
    var s: y_2? = head
    var data = head.a
    var pos = head.b
    var limit = head.c

    // Each node holds scanOrSelect and a prefix index; -3 means three literal bytes then one next
    // step, while 2 means two candidate bytes followed by their two next steps, paired by offset.
    val trie = options.d
    var triePos = 0
    // 目前匹配到的最长前缀对应的选项下标
    var prefixIndex = -1

    navigateTrie@ while (true) {
        val scanOrSelect = trie[triePos++]

        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        val nextStep: Int

        if (s == null) {
            break@navigateTrie
        } else if (scanOrSelect < 0) {
            // 负值：需要依次匹配的字节数
            val trieLimit = triePos + -scanOrSelect
            while (true) {
                // Masked to 0..255 so bytes compare equal to the unsigned values stored in the
                // trie.
                val byte = data[pos++].toInt() and 0xff
                if (byte != trie[triePos++]) return prefixIndex
                val scanComplete = triePos == trieLimit

                if (pos == limit) {
                    s = s!!.f!!
                    pos = s.b
                    limit = s.c
                    data = s.a
                    // 回到链表头说明缓冲区已读完
                    if (s === head) {
                        // Running out mid-scan leaves the match undecided, which ends at -2 or the
                        // prefix index below.
                        if (!scanComplete) break@navigateTrie
                        s = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // 非负值：可选分支的个数
            val byte = data[pos++].toInt() and 0xff
            val selectLimit = triePos + scanOrSelect
            while (true) {
                if (triePos == selectLimit) return prefixIndex

                if (byte == trie[triePos]) {
                    nextStep = trie[triePos + scanOrSelect]
                    break
                }

                triePos++
            }

            if (pos == limit) {
                s = s.f!!
                pos = s.b
                limit = s.c
                data = s.a
                if (s === head) {
                    s = null
                }
            }
        }

        // 非负值为匹配到的选项下标，负值为下一个 trie 节点位置的相反数
        if (nextStep >= 0) return nextStep
        // For example, nextStep -12 continues at trie index 12.
        triePos = -nextStep
    }

    if (dontConsumeOnMiss) return -2
    return prefixIndex
}
