/*
 * Decodes one sample of a segmented bitmap-subtitle stream into a list of bitmap cues. decode
 * first inflates the sample if it starts with a zlib header. It then walks segments of one type
 * byte plus a 16-bit length: palette, bitmap-data and presentation segments fill the shared
 * DvbSubtitleState, and each end segment turns that state into a cue and clears it. The input
 * buffer, inflate buffer, Inflater and state are instance fields reused across calls, so calls
 * must not overlap.
 */
package app.subtitle;

import android.graphics.Bitmap;

import decoding.DvbSubtitleState;

import text.Cue;
import text.CueBuilder;
import text.Subtitle;
import text.SubtitleDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import app.media.caption.ClosedCaptionSubtitle;

import util.ChoreographerState;
import util.ParserUtil;

public final class DvbSubtitleDecoder extends SubtitleDecoder {

    /**
     * Collects plane size, bitmap size and offset, palette and bitmap bytes; it is reset at the
     * start of each decode and after each end segment.
     */
    public final decoding.DvbSubtitleState state;
    /**
     * Cursor over the current sample, repointed at the inflated bytes when inflation succeeds.
     */
    public final util.ChoreographerState input;
    public final util.ChoreographerState inflated;
    /**
     * Created on the first compressed sample and reused after that.
     */
    public Inflater inflater;

    public DvbSubtitleDecoder() {
        input = new util.ChoreographerState();
        inflated = new util.ChoreographerState();
        this.state = new decoding.DvbSubtitleState(1);
    }

    @Override
    public final Subtitle decode(byte[] data, int size, boolean reset) {
        input.reset(data, size);
        // 0x78 marks a zlib-compressed payload
        if (input.bytesLeft() > 0 && (input.data[input.position] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            Inflater inflaterLocal = this.inflater;
            util.ChoreographerState inflatedLocal = this.inflated;
            // If maybeInflate reports failure, input is not repointed and parsing goes on over it
            // as it stands.
            if (ParserUtil.maybeInflate(input, inflatedLocal, inflaterLocal)) {
                input.reset(inflatedLocal.data, inflatedLocal.limit);
            }
        }
        DvbSubtitleState dvbSubtitleState = this.state;
        // Discards anything a previous sample left behind, so a picture never spans two decode
        // calls.
        dvbSubtitleState.reset();
        ArrayList<Cue> cues = new ArrayList<>();
        // Fewer than 3 remaining bytes cannot hold a segment header and are ignored.
        while (input.bytesLeft() >= 3) {
            int limit = input.limit;
            int segmentType = input.readUnsignedByte();
            int segmentLength = input.readUnsignedShort();
            int nextStartPosition = input.position + segmentLength;
            // A segment claiming more bytes than remain is dropped by jumping to the limit, which
            // also ends the loop; for example, limit 50, position 10 and length 60 give 70, which
            // exceeds 50.
            if (nextStartPosition > limit) {
                input.setPosition(limit);

            } else {
                // The palette and bitmap buffer belong to the state and are changed in place by
                // the cases below.
                int[] colours = dvbSubtitleState.colors;
                Object currentClutValuesObject = dvbSubtitleState.bitmapData;
                Cue cue = null;
                if (segmentType == 128) {
                    // end segment: build a bitmap cue from the collected state
                    if (dvbSubtitleState.planeWidth != 0 && dvbSubtitleState.planeHeight != 0 && dvbSubtitleState.bitmapWidth != 0 && dvbSubtitleState.bitmapHeight != 0) {
                        ChoreographerState currentClutValues = ((ChoreographerState) currentClutValuesObject);
                        // A cue needs every bitmap byte to have arrived (position equal to a
                        // non-zero limit), a palette, and a pixel count that fits in an int; the
                        // long product catches 70000 by 70000, which would wrap as an int.
                        if (currentClutValues.limit != 0 && currentClutValues.position == currentClutValues.limit && dvbSubtitleState.colorsSet
                                && (long) dvbSubtitleState.bitmapWidth * dvbSubtitleState.bitmapHeight <= Integer.MAX_VALUE) {
                            currentClutValues.setPosition(0);
                            // Despite its name this holds the pixel count; for example, 200 by 50
                            // gives 10000.
                            int height = dvbSubtitleState.bitmapWidth * dvbSubtitleState.bitmapHeight;
                            int[] pixels = new int[height];
                            int i = 0;
                            while (i < height) {
                                int colorIndex = currentClutValues.readUnsignedByte();
                                if (colorIndex != 0) {
                                    int next = i + 1;
                                    pixels[i] = colours[colorIndex];
                                    i = next;
                                } else {
                                    // run-length encoded pixels
                                    int runFlags = currentClutValues.readUnsignedByte();
                                    // Flag bit 64 selects a 14-bit length made from the low 6 bits
                                    // and the next byte, otherwise the low 6 bits alone; bit 128
                                    // means a palette-index byte follows, otherwise the run uses
                                    // colour 0. For example, flags 131 give a 3-pixel run in the
                                    // next byte's colour, and a zero flag byte writes nothing.
                                    if (runFlags != 0) {
                                        int runLength = (runFlags & 64) == 0 ? runFlags & 63 : ((runFlags & 63) << 8) | currentClutValues.readUnsignedByte();
                                        int runColor = (runFlags & 128) == 0 ? 0 : colours[currentClutValues.readUnsignedByte()];
                                        // Clamping to the pixel count keeps an overlong final run
                                        // inside the array.
                                        int runEnd = Math.min(runLength + i, height);

                                        Arrays.fill(pixels, i, runEnd, runColor);
                                        i = runEnd;
                                    }
                                }
                            }
                            Bitmap bitmap = Bitmap.createBitmap(pixels, dvbSubtitleState.bitmapWidth, dvbSubtitleState.bitmapHeight, Bitmap.Config.ARGB_8888);
                            CueBuilder cueBuilder = new CueBuilder();
                            cueBuilder.bitmap = bitmap;
                            float bitmapX = dvbSubtitleState.bitmapX;
                            float planeWidth = dvbSubtitleState.planeWidth;
                            // Placement is a fraction of the plane: bitmapX 480 on a 1920-wide
                            // plane gives position 0.25, and a 960-wide bitmap gives size 0.5.
                            cueBuilder.position = bitmapX / planeWidth;
                            cueBuilder.positionAnchor = 0;
                            float bitmapY = dvbSubtitleState.bitmapY;
                            float planeHeight = dvbSubtitleState.planeHeight;
                            cueBuilder.line = bitmapY / planeHeight;
                            cueBuilder.lineType = 0;
                            cueBuilder.lineAnchor = 0;
                            cueBuilder.size = dvbSubtitleState.bitmapWidth / planeWidth;
                            cueBuilder.bitmapHeight = dvbSubtitleState.bitmapHeight / planeHeight;
                            cue = cueBuilder.build();
                        }
                    }
                    // The state is cleared after every end segment, whether or not a cue was
                    // built.
                    dvbSubtitleState.reset();
                } else {
                    switch (segmentType) {
                        case 20:
                            // palette segment: entries of id, Y, Cr, Cb and alpha
                            if (segmentLength % 5 == 2) {
                                input.skipBytes(2);
                                // Entries missing from this segment become 0, which is fully
                                // transparent black.
                                Arrays.fill(colours, 0);
                                int entryCount = segmentLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    int id = input.readUnsignedByte();
                                    int y = input.readUnsignedByte();
                                    int cr = input.readUnsignedByte();
                                    int cb = input.readUnsignedByte();
                                    int alpha = input.readUnsignedByte();
                                    double luma = y;
                                    double crOffset = cr - 128;
                                    double cbOffset = cb - 128;
                                    // Converts full-range YCbCr to RGB, clamps each channel to 0
                                    // to 255 and packs the result as ARGB; Y 128, Cr 128, Cb 128
                                    // and alpha 255 give 0xFF808080.
                                    colours[id] = ParserUtil.constrainValue((int) (luma + (1.402d * crOffset)), 0, 255) << 16 | ParserUtil.constrainValue((int) ((luma - (0.34414d * cbOffset)) - (0.71414d * crOffset)), 0, 255) << 8 | ParserUtil.constrainValue((int) (luma + (1.772d * cbOffset)), 0, 255) | (alpha << 24);
                                }
                                dvbSubtitleState.colorsSet = true;
                            }
                            break;
                        case 21:
                            // bitmap data segment; the first fragment carries the bitmap size
                            if (segmentLength >= 4) {
                                input.skipBytes(3);
                                boolean isBaseSection = (input.readUnsignedByte() & 128) != 0;
                                int remaining = segmentLength - 4;
                                if (isBaseSection) {
                                    // A first fragment needs 7 more bytes: a 24-bit data length
                                    // followed by a 16-bit width and height.
                                    if (remaining < 7) {
                                        break;
                                    }
                                    int dataLength = input.readUnsignedInt24();
                                    // The data length counts the 4 size bytes, so the buffer gets
                                    // dataLength minus 4; for example, 1004 gives 1000 bytes.
                                    if (dataLength < 4) {
                                        break;
                                    }
                                    dvbSubtitleState.bitmapWidth = input.readUnsignedShort();
                                    dvbSubtitleState.bitmapHeight = input.readUnsignedShort();

                                    ((ChoreographerState) currentClutValuesObject).reset(dataLength - 4);
                                    // The 4 fragment header bytes plus the 7 just read leave
                                    // segmentLength minus 11 for pixel data.
                                    remaining = segmentLength - 11;
                                }
                                ChoreographerState currentClutValuesObject1 = ((ChoreographerState) currentClutValuesObject);
                                int dataPosition = currentClutValuesObject1.position;
                                int dataLimit = currentClutValuesObject1.limit;
                                // Only what fits in the space left is copied and any excess is
                                // dropped; later fragments append at the buffer position, and a
                                // fragment with no open buffer copies nothing.
                                if (dataPosition < dataLimit && remaining > 0) {
                                    int min = Math.min(remaining, dataLimit - dataPosition);
                                    input.readBytes(currentClutValuesObject1.data, dataPosition, min);
                                    currentClutValuesObject1.setPosition(dataPosition + min);
                                }
                            }
                            break;
                        case 22:
                            // presentation segment: plane size and bitmap offset
                            if (segmentLength >= 19) {
                                dvbSubtitleState.planeWidth = input.readUnsignedShort();
                                dvbSubtitleState.planeHeight = input.readUnsignedShort();
                                input.skipBytes(11);
                                dvbSubtitleState.bitmapX = input.readUnsignedShort();
                                dvbSubtitleState.bitmapY = input.readUnsignedShort();
                            }
                            break;
                    }
                }
                // Jumping to the declared end realigns on the next segment however many bytes the
                // case read, including none for unknown types or short segments.
                input.setPosition(nextStartPosition);
                if (cue != null) {
                    cues.add(cue);
                }
            }
        }
        return new ClosedCaptionSubtitle(Collections.unmodifiableList(cues));
    }
}
