/*
 * Builds media bytes entirely in code, with no model behind them. colour and size turn request
 * text into a pixel colour and image dimensions, png and webp draw images from them, wav makes a
 * tone, and mp4 gives a container that carries only a duration. chunk writes PNG chunks with
 * big-endian fields and a CRC, while riffChunk and le write RIFF chunks with little-endian fields.
 * No state is kept between calls.
 */
package com.renririx.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the backend's image, voice and video models: plain files computed from the request.
 * The server puts every parameter into the file's URL, so the bytes follow from the URL alone.
 */
final class Media {
    private Media() {
    }

    /** A colour (0xRRGGBB) derived from any text, e.g. prompt + style. */
    static int colour(String seed) {
        int h = seed == null ? 0 : seed.hashCode();
        h ^= h >>> 16;
        h *= 0x45d9f3b;
        h ^= h >>> 16;
        return h & 0xFFFFFF;
    }

    /** Width and height for a ratio "w:h" with the long side at {@code longSide}. */
    static int[] size(String ratio, int longSide) {
        int rw = 1, rh = 1;
        try {
            String[] p = ratio.split(":");
            rw = Math.max(1, Integer.parseInt(p[0].trim()));
            rh = Math.max(1, Integer.parseInt(p[1].trim()));
        } catch (RuntimeException ignored) {
        }
        return rw >= rh ? new int[]{longSide, Math.max(1, longSide * rh / rw)}
                : new int[]{Math.max(1, longSide * rw / rh), longSide};
    }

    /** An RGB PNG: a vertical gradient from {@code top} to {@code bottom}. */
    static byte[] png(int width, int height, int top, int bottom) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw, new Deflater(Deflater.BEST_SPEED))) {
                byte[] row = new byte[1 + width * 3];
                for (int y = 0; y < height; y++) {
                    int c = mix(top, bottom, height < 2 ? 0 : y * 255 / (height - 1));
                    for (int x = 0; x < width; x++) {
                        row[1 + x * 3] = (byte) (c >> 16);
                        row[2 + x * 3] = (byte) (c >> 8);
                        row[3 + x * 3] = (byte) c;
                    }
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    private static int mix(int a, int b, int t) {
        int r = ((a >> 16 & 255) * (255 - t) + (b >> 16 & 255) * t) / 255;
        int g = ((a >> 8 & 255) * (255 - t) + (b >> 8 & 255) * t) / 255;
        int bl = ((a & 255) * (255 - t) + (b & 255) * t) / 255;
        return r << 16 | g << 8 | bl;
    }

    /**
     * An animated WebP (VP8X + ANIM + one ANMF frame a colour, 500 ms each, looping): the video
     * model's preview. Each frame is a lossless VP8L image of one colour.
     */
    static byte[] webp(int width, int height, int... colours) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write('W');
        body.write('E');
        body.write('B');
        body.write('P');
        ByteArrayOutputStream vp8x = new ByteArrayOutputStream();
        vp8x.write(0x02); // animation
        le(vp8x, 0, 3);
        le(vp8x, width - 1, 3);
        le(vp8x, height - 1, 3);
        riffChunk(body, "VP8X", vp8x.toByteArray());
        ByteArrayOutputStream anim = new ByteArrayOutputStream();
        le(anim, 0xFFFFFFFF, 4);
        le(anim, 0, 2);
        riffChunk(body, "ANIM", anim.toByteArray());
        for (int c : colours) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            le(frame, 0, 6);
            le(frame, width - 1, 3);
            le(frame, height - 1, 3);
            le(frame, 500, 3);
            frame.write(0);
            riffChunk(frame, "VP8L", vp8l(width, height, c));
            riffChunk(body, "ANMF", frame.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        riffChunk(out, "RIFF", body.toByteArray());
        return out.toByteArray();
    }

    /** A VP8L bitstream of one opaque colour: no transforms, no cache, five one-symbol prefix codes. */
    private static byte[] vp8l(int width, int height, int colour) {
        long[] bits = {0, 0}; // value, count
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x2f);
        int[][] fields = {{width - 1, 14}, {height - 1, 14}, {0, 1}, {0, 3}, {0, 1}, {0, 1}, {0, 1},
                {1, 1}, {0, 1}, {1, 1}, {colour >> 8 & 255, 8},
                {1, 1}, {0, 1}, {1, 1}, {colour >> 16 & 255, 8},
                {1, 1}, {0, 1}, {1, 1}, {colour & 255, 8},
                {1, 1}, {0, 1}, {1, 1}, {255, 8},
                {1, 1}, {0, 1}, {0, 1}, {0, 1}};
        for (int[] f : fields) {
            bits[0] |= (long) f[0] << bits[1];
            bits[1] += f[1];
            while (bits[1] >= 8) {
                out.write((int) bits[0] & 255);
                bits[0] >>>= 8;
                bits[1] -= 8;
            }
        }
        if (bits[1] > 0) {
            out.write((int) bits[0]);
        }
        return out.toByteArray();
    }

    private static void riffChunk(ByteArrayOutputStream out, String type, byte[] data) {
        out.write(type.charAt(0));
        out.write(type.charAt(1));
        out.write(type.charAt(2));
        out.write(type.charAt(3));
        le(out, data.length, 4);
        out.write(data, 0, data.length);
        if (data.length % 2 == 1) {
            out.write(0);
        }
    }

    /** 16-bit mono 8 kHz WAV: a tone of {@code hz} for {@code millis}, fading out. */
    static byte[] wav(int hz, int millis) {
        int n = 8000 * millis / 1000;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n * 2);
        le(out, 0x46464952, 4);                 // "RIFF"
        le(out, 36 + n * 2, 4);
        le(out, 0x45564157, 4);                 // "WAVE"
        le(out, 0x20746d66, 4);                 // "fmt "
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        le(out, 16000, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        le(out, 0x61746164, 4);                 // "data"
        le(out, n * 2, 4);
        for (int i = 0; i < n; i++) {
            le(out, (int) (Math.sin(2 * Math.PI * hz * i / 8000.0) * 8000 * (n - i) / n), 2);
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(v >> (8 * i));
        }
    }

    /** An MP4 header (ftyp + moov/mvhd) of the given duration and no tracks: the video model's stand-in. */
    static byte[] mp4(int millis) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.writeInt(24);
            d.writeBytes("ftypisom");
            d.writeInt(0x200);
            d.writeBytes("isommp41");
            d.writeInt(8 + 108);
            d.writeBytes("moov");
            d.writeInt(108);
            d.writeBytes("mvhd");
            d.writeInt(0);                      // version, flags
            d.writeInt(0);
            d.writeInt(0);                      // creation, modification time
            d.writeInt(1000);                   // time scale
            d.writeInt(millis);
            d.writeInt(0x00010000);             // rate 1.0
            d.writeShort(0x0100);               // volume 1.0
            d.write(new byte[10]);
            int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
            for (int m : matrix) {
                d.writeInt(m);
            }
            d.write(new byte[24]);
            d.writeInt(1);                      // next track id
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
