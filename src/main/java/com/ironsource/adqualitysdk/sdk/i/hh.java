/*
 * Implements four gt methods in two classes, hh and its nested d. Each method returns a computed
 * string, a be wrapper built from that string, or a Class. Every call adds a fixed step to a
 * private static counter, stores the result modulo 128, and checks its parity; on some parities
 * the method throws instead of returning. hh builds its strings with a char-wise XOR routine, and
 * d builds its strings by reassembling a slice of a char table. Both routines lock a field of
 * another class while they use that class's static fields as loop state, and d's methods also
 * depend on ay.ﾒ applied to a new hh.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.view.View;
import android.view.ViewConfiguration;

import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

import java.io.UnsupportedEncodingException;

public final class hh extends gt {
    /**
     * 64-bit XOR key for ﻐ(String,int); only its low 16 bits survive the cast to char.
     */
    private static long ｋ = -1271976467987319840L;

    public static final class d extends gt {
        /**
         * Char table that ﾇ(String,int[],boolean) slices; offsets[0] and offsets[1] must fall
         * within it, or arraycopy throws.
         */
        private static char[] ﻛ = {};

        /**
         * Works in this order: copy offsets[1] chars from ﻛ starting at offsets[0]. If input is
         * non-null, rebuild each char as twice the table char, plus 1 when the matching input byte
         * is 1, minus the previous output char. Then rotate left by offsets[3], reverse when
         * useReverse is true, and subtract offsets[2] from every char when it is positive. The
         * input must have at least offsets[1] bytes.
         */
        private static String ﾇ(String input, int[] offsets, boolean useReverse) {
            byte[] bytes = null;
            if (input != null) {
                try {
                    bytes = input.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
            }

            // The loop index h.ﾇ is a static field of h, so the lock on h.ｋ keeps concurrent
            // callers from sharing it.
            synchronized (h.ｋ) {
                int startIndex = offsets[0];
                int segmentLen = offsets[1];
                int offset = offsets[2];
                int shiftAmount = offsets[3];
                char[] item = new char[segmentLen];
                System.arraycopy(ﻛ, startIndex, item, 0, segmentLen);
                char[] buffer;
                if (bytes != null) {
                    buffer = new char[segmentLen];
                    h.ﾇ = 0;
                    char prev = 0;

                    while (h.ﾇ < segmentLen) {
                        if (bytes[h.ﾇ] == 1) {
                            // Example: table char 10, input byte 1 and previous char 5 give
                            // 10*2+1-5 = 16, which becomes prev for the next position.
                            buffer[h.ﾇ] = (char) ((item[h.ﾇ] << 1) + 1 - prev);
                        } else {
                            buffer[h.ﾇ] = (char) ((item[h.ﾇ] << 1) - prev);
                        }

                        prev = buffer[h.ﾇ];
                        ++h.ﾇ;
                    }

                    item = buffer;
                }

                if (shiftAmount > 0) {
                    buffer = new char[segmentLen];
                    System.arraycopy(item, 0, buffer, 0, segmentLen);
                    // Left rotation: with length 5 and shift 2, abcde becomes cdeab, because the
                    // first 2 chars move to positions 3 and 4.
                    int startPos = segmentLen - shiftAmount;
                    System.arraycopy(buffer, 0, item, startPos, shiftAmount);
                    System.arraycopy(buffer, shiftAmount, item, 0, startPos);
                }

                char[] result;
                if (useReverse) {
                    result = new char[segmentLen];
                    h.ﾇ = 0;

                    while (h.ﾇ < segmentLen) {
                        result[h.ﾇ] = item[segmentLen - h.ﾇ - 1];
                        ++h.ﾇ;
                    }

                    item = result;
                }

                if (offset > 0) {
                    h.ﾇ = 0;

                    while (h.ﾇ < segmentLen) {
                        item[h.ﾇ] = (char) (item[h.ﾇ] - offsets[2]);
                        ++h.ﾇ;
                    }
                }

                return new String(item);
            }
        }

        /**
         * Counters for d; each step reads one of them, adds a constant, and stores the result
         * modulo 128 in the other.
         */
        private static int ﾇ = 1;
        private static int ﻐ = 0;

        @Override
        public final String ﻛ() {
            int check = 2 % 2;

            int step = ﾇ;
            int nextTick = step + 85;
            ﻐ = nextTick % 128;
            String value = (nextTick % 2 != 0) ? ﾇ("", new int[]{}, true) : ﾇ("", new int[]{}, true);
            return (value).intern();
        }

        @Override
        public final be ｋ() {
            int check = 2 % 2;

            cg.c config = new cg.c(this.ﻛ());

            int next = ﻐ;
            next += 121;
            ﾇ = next % 128;
            int parity = next % 2;

            return config;
        }

        /**
         * Returns ay.ﾒ for a new hh when ﾇ+119 is even and throws NullPointerException when it is
         * odd; e.g. ﾇ = 1 gives 120, so the result is returned.
         */
        private static boolean ﱡ() {
            int check = 2 % 2;

            boolean result = ay.ﾒ(new hh());
            int nextTick = ﾇ + 119;
            ﻐ = nextTick % 128;
            if (nextTick % 2 == 0) {
                return result;
            } else {
                throw null;
            }
        }

        @Override
        public final String ﾇ() {
            int check = 2 % 2;

            int step = ﻐ;
            int nextStep = step + 71;
            ﾇ = nextStep % 128;
            int tempCheck = nextStep % 2;
            if (tempCheck == 0) {
                boolean ready = ﱡ();
                // Exception thrown with parity value 0 (even)
                throw null;
            }

            if (!ﱡ()) {
                return ﾇ("", new int[]{}, false).intern();
            }

            int nextTick = ﻐ;
            nextTick += 123;
            ﾇ = nextTick % 128;
            int nextNextTick = nextTick % 2;

            nextTick = ﾇ;
            nextTick += 41;
            ﻐ = nextTick % 128;
            nextTick %= 2;

            return null;
        }

        @Override
        public final Class<?> ﾒ() {
            int check = 2 % 2;

            int step = ﾇ;
            int nextTick = step + 9;
            ﻐ = nextTick % 128;
            int temp = nextTick % 2;

            if (temp != 0) {
                boolean ready = ﱡ();
                // Exception thrown with parity value 1 (odd)
                throw null;
            }

            Class<?> result = null;
            Class<?> serviceClass;
            if (!ﱡ()) {
                serviceClass = AdUnitActivity.class;
                nextTick = ﾇ;
                nextTick += 41;
                ﻐ = nextTick % 128;
                nextTick %= 2;
            } else {
                serviceClass = result;
            }

            return serviceClass;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override
    public final String ﻛ() {
        int check = 2 % 2;

        int next = ﻛ;
        next += 107;
        ﻐ = next % 128;
        int parity = next % 2;

        String value = ﻐ("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 58657).intern();

        next = ﻐ + 81;
        ﻛ = next % 128;
        if (next % 2 != 0) {
            int fail = 7 / 0;
        }
        return value;
    }

    @Override
    public final be ｋ() {
        int check = 2 % 2;

        cg config = new cg(this.ﻛ());

        int next = ﻐ;
        next += 73;
        ﻛ = next % 128;
        int parity = next % 2;

        return config;
    }

    @Override
    public final String ﾇ() {
        int check = 2 % 2;

        int next = ﻐ;
        next += 31;
        ﻛ = next % 128;

        return ﻐ("", next % 2 != 0 ? 16180 / View.resolveSize(1, 1) : 8179 - View.resolveSize(0, 0)).intern();
    }

    @Override
    public final Class<?> ﾒ() {
        int check = 2 % 2;

        int base = ﻛ;
        int next = base + 47;
        ﻐ = next % 128;
        int parity = next % 2;

        next = base + 59;
        ﻐ = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return UnityServices.class;
    }

    /**
     * Counters for hh, starting at 1 and 0; each method reads one of them, adds a constant, and
     * stores the result modulo 128 in the other.
     */
    private static int ﻐ = 1;
    private static int ﻛ;
    /**
     * Each output char is the input char XOR (index × magicNum) XOR ｋ, truncated to 16 bits; e.g.
     * at index 2 with magicNum 3 the char is XORed with 6 and with ｋ's low 16 bits. i.ﾒ and i.ﻐ
     * are shared static fields, hence the lock on i.ｋ.
     */
    private static String ﻐ(String input, int magicNum) {
        char[] inputArray = null;
        if (input != null) {
            inputArray = input.toCharArray();
        }

        synchronized (i.ｋ) {
            i.ﾒ = magicNum;
            char[] output = new char[inputArray.length];
            i.ﻐ = 0;

            while (i.ﻐ < inputArray.length) {
                output[i.ﻐ] = (char) ((int) ((long) inputArray[i.ﻐ] ^ (long) (i.ﻐ * i.ﾒ) ^ ｋ));
                i.ﻐ += 1;
            }

            return new String(output);
        }
    }
}
