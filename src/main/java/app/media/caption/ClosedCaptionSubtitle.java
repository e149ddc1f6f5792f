package app.media.caption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n6.c0_2;
import n6.h0_2;
import n6.j0_2;
import n6.k0_2;
import n6.k_2;
import n6.n_2;
import n6.q_2;
import n6.s_2;
import n6.t_2;
import n6.u_2;
import n6.v_2;
import n6.x_2;

import bidformat.MimeTypeUtils;
import p4.p_2;

/**
 * A subtitle with a single event at time zero, which also builds payload readers for transport
 * stream types.
 */
public final class ClosedCaptionSubtitle implements text.Subtitle {

  /** The list returned as cues, also used as the default caption formats. */
  public final List cues;

  /**
   * Creates an instance
   *
   * @param cues The cues to send across the stream.
   */
  public ClosedCaptionSubtitle(List cues) {
    this.cues = cues;
  }

  /**
   * Creates the payload reader for a stream type, or returns null if the type is not handled.
   */
  public j0_2 createPayloadReader(
          int streamType, h0_2 esInfo) {
    // Stream types are the values of the transport stream's stream_type field.
    switch (streamType) {
      case 2:
      case 128:
        return new x_2(new k_2(new k0_2(parseCaptionDescriptors(esInfo))));
      case 3:
      case 4:
        return new x_2(new u_2(esInfo.c, esInfo.a()));
      case 15:
        return new x_2(new n6.f_2(esInfo.a(), esInfo.c, false));
      case 16:
        return new x_2(new n_2(new k0_2(parseCaptionDescriptors(esInfo))));
      case 17:
        return new x_2(new t_2(esInfo.c, esInfo.a()));
      case 21:
        return new x_2(new n6.h_2(1));
      case 27:
        return new x_2(new q_2(new y7.b(parseCaptionDescriptors(esInfo), 5), false, false));
      case 36:
        return new x_2(new s_2(new y7.b(parseCaptionDescriptors(esInfo), 5)));
      case 45:
        return new x_2(new v_2());
      case 89:
        return new x_2(new n6.h_2(esInfo.e, 0));
      case 129:
      case 135:
        return new x_2(new n6.b(esInfo.c, esInfo.a()));
      case 134:
        return new c0_2(new ua.a("application/x-scte35"));
      case 136:
      case 138:
        return new x_2(new n6.g_2(esInfo.c, esInfo.a(), 4096));
      case 139:
        return new x_2(new n6.g_2(esInfo.c, esInfo.a(), 5408));
      case 172:
        return new x_2(new n6.d_2(esInfo.c, esInfo.a()));
      case 257:
        return new c0_2(new ua.a("application/vnd.dvb.ait"));
      default:
        break;
    }
    return null;
  }

  /**
   * Returns caption formats read from the stream's descriptors, or the constructor's cues when
   * none of them has tag 134.
   */
  public List parseCaptionDescriptors(
      h0_2 esInfo) {
    util.ChoreographerState descriptorBytes = new util.ChoreographerState(esInfo.f);
    // Defaults to the list given at construction.
    List captionDpi24List = cues;
    while (descriptorBytes.bytesLeft() > 0) {
      int descriptorTag = descriptorBytes.readUnsignedByte();
      int descriptorLength = descriptorBytes.readUnsignedByte();
      // Taken before the body is read, so it marks this descriptor's end however many body bytes
      // the branch below consumes.
      int positionOfNextDescriptor = descriptorBytes.position + descriptorLength;
      if (descriptorTag ==
          134 /* caption_service_descriptor */) {
        // Each tag-134 descriptor starts a fresh list, so if several appear only the last one's
        // services are returned.
        captionDpi24List = new ArrayList<>();
        // Only the low five bits count services, so at most 31; for example 0xE3 & 0x1F = 3.
        int numberOfServices = descriptorBytes.readUnsignedByte() & 0x1F;
        for (int i = 0; i < numberOfServices; ++i) {
          String language = descriptorBytes.readString(3, java.nio.charset.StandardCharsets.UTF_8);
          int flags = descriptorBytes.readUnsignedByte();
          boolean isDigital = (flags & 0x80) != 0;
          int captionServiceNumber;
          String mimeType;
          if (isDigital) {
            mimeType = "application/cea-708";
            // Digital services keep the low six bits as their number, e.g. flags 0xC5 gives 5;
            // analog ones always use 1.
            captionServiceNumber = flags & 0x3F;
          } else {
            mimeType = "application/cea-608";
            captionServiceNumber = 1;
          }
          // Read the byte holding the aspect ratio flag, then skip one reserved byte.
          byte mediaTypeByte = (byte) descriptorBytes.readUnsignedByte();
          descriptorBytes.skipBytes(1);
          List<byte[]> initData = null;
          if (isDigital) {
            // Bit 6 (0x40) of the media type byte becomes one byte of init data; analog formats
            // get null init data.
            boolean isWideAspectRatio = (mediaTypeByte & (1 << 6)) != 0;
            initData = Collections.singletonList(new byte[]{isWideAspectRatio ? (byte) 1 : (byte) 0});
          }
          p_2 formatBuilder = new p_2();
          formatBuilder.m = MimeTypeUtils.normalize(mimeType);
          formatBuilder.d = language;
          formatBuilder.F = captionServiceNumber;
          formatBuilder.p = initData;
          captionDpi24List.add(new androidx.media3.common.b(formatBuilder));
        }
      }
      // Runs for every descriptor, including tags that are not read, using the end offset taken at
      // its start.
      descriptorBytes.setPosition(positionOfNextDescriptor);
    }
    return captionDpi24List;
  }

  @Override
  public List getCues(long timeUs) {
    // Any time from zero on gets the whole list; negative times get none.
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    // The only event sits at time zero, so index 0 is the only valid one.
    core.Preconditions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Before zero the next event is index 0; from zero on there is none, given as -1.
    return timeUs < 0 ? 0 : -1;
  }
}
