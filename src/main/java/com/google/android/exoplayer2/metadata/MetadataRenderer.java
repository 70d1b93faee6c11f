/*
 * Turns metadata samples into player updates. render() reads one sample at a time into the shared
 * buffer r and parses it with the parser s for the current stream. It flattens nested entries
 * through w() and holds the result in w until playback reaches its time. Due items go to y(),
 * either directly or, when a Looper was given, through handler q and handleMessage. y() folds the
 * entries into the player's MediaInfo and queues listener events. onStreamChanged must run before
 * any sample is parsed, because it sets both s and the offset x that x() requires.
 */
package com.google.android.exoplayer2.metadata;

import decoding.MetadataBuffer;
import decoding.MetadataParserFactory;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import ui.SliderProgressListener;

import event.ListenerEvent;

import java.util.ArrayList;

import parser.MetadataParser;

import player.PlayerComponentListener;
import player.VideoPlayer;
import player.PlaybackSeekEffect;
import player.MediaInfoBuilder;
import player.MediaInfo;
import player.RendererBase;

import text.StringFormatUtils;

import util.Checks;

public final class MetadataRenderer extends RendererBase implements Handler.Callback {
   /**
    * Decides which formats are supported and builds parsers for them; always
    * MetadataParserFactory.DEFAULT.
    */
   public final MetadataParserFactory o;
   /**
    * Parser for the current stream; replaced on each stream change and cleared on disable.
    */
   public MetadataParser s;
   /**
    * One reusable input buffer, used both by render() for stream samples and by w() as scratch for
    * wrapped entries.
    */
   public final MetadataBuffer r;
   /**
    * Set when the input reports end of stream; blocks further reads until a position reset.
    */
   public boolean t;
   public final PlayerComponentListener p;
   /**
    * Bound to the given looper, or null when none was given, in which case y() runs inside
    * render().
    */
   public final Handler q;
   /**
    * Ended flag: becomes true only once end of stream has been seen and nothing is left pending.
    */
   public boolean u;
   /**
    * At most one parsed item waiting for its time, stored with a time already made relative by
    * x().
    */
   public Metadata w;
   /**
    * Offset of the current stream, subtracted from sample times; starts, and is reset to, the
    * marker value that x() rejects.
    */
   public long x;
   /**
    * Subsample offset from the latest format read, copied into each sample buffer before parsing.
    */
   public long v;

   public MetadataRenderer(PlayerComponentListener output, Looper looper) {
      super(5);
      MetadataParserFactory factory = MetadataParserFactory.DEFAULT;
      this.p = output;
      Handler handler;
      if (looper == null) {
         handler = null;
      } else {
         // This renderer is the handler's callback, so messages sent to q come back to
         // handleMessage.
         handler = new Handler(looper, this);
      }

      this.q = handler;
      this.o = factory;
      this.r = new MetadataBuffer(1);
      this.x = -9223372036854775807L;
   }

   @Override
   public final String getName() {
      return "MetadataRenderer";
   }

   @Override
   public final boolean isEnded() {
      return this.u;
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final void onDisabled() {
      // Drops the pending item and parser and unsets the offset, so the next use needs a fresh
      // onStreamChanged.
      this.w = null;
      this.s = null;
      this.x = -9223372036854775807L;
   }

   @Override
   public final boolean handleMessage(Message message) {
      // Only what code 0 is ever sent, by render(); any other code is a state error.
      if (message.what == 0) {
         this.y((Metadata)message.obj);
         return true;
      } else {
         throw new IllegalStateException();
      }
   }

   @Override
   public final void onPositionReset(long relativeStartPositionUs, boolean joining) {
      // A seek discards the pending item and clears both end flags so reading resumes; the parser
      // and offset are kept.
      this.w = null;
      this.t = false;
      this.u = false;
   }

   @Override
   public final void onStreamChanged(PlaybackSeekEffect[] formats, long startPositionUs, long offsetUs) {
      // Only the first format in the array picks the parser.
      this.s = this.o.createParser(formats[0]);
      Metadata pending = this.w;
      if (pending != null) {
         // A held item is relative to the old offset, so it is rebased to keep its absolute time.
         // Example: old offset 1000, held time 500, new offset 1200 gives 1000 + 500 - 1200 = 300.
         long previousOffsetUs = this.x;
         long presentationTimeUs = pending.b;
         long adjustedTimeUs = previousOffsetUs + presentationTimeUs - offsetUs;
         // A new Metadata is built only when the time actually moves, that is when the two offsets
         // differ.
         if (presentationTimeUs != adjustedTimeUs) {
            pending = new Metadata(adjustedTimeUs, pending.a);
         }

         this.w = pending;
      }

      this.x = offsetUs;
   }

   @Override
   public final void render(long positionUs, long elapsedRealtimeUs) {
      boolean shouldDispatch = true;

      // Loops while the last pass dispatched something, so several items that are all due go out
      // in one call; each pass reads at most one sample.
      while(shouldDispatch) {
         // Reading only while nothing is pending keeps w to a single item.
         if (!this.t && this.w == null) {
            this.r.clear();
            SliderProgressListener formatHolder = this.formatHolder;
            formatHolder.clear();
            int result = this.readSource(formatHolder, this.r, 0);
            // -4: a buffer was read
            if (result == -4) {
               // flag 4 marks the end of the input stream
               if (this.r.hasFlag(4)) {
                  this.t = true;
               } else {
                  MetadataBuffer buffer = this.r;
                  // The subsample offset from the latest format must be in the buffer before
                  // flip() and parse().
                  buffer.subsampleOffsetUs = this.v;
                  buffer.flip();
                  Metadata decoded = this.s.parse(this.r);
                  if (decoded != null) {
                     ArrayList entries = new ArrayList(decoded.a.length);
                     this.w(decoded, entries);
                     // If every entry flattens away to nothing, no item is held and the sample is
                     // dropped.
                     if (!entries.isEmpty()) {
                        // x() throws if either the buffer time or the stream offset is unset.
                        this.w = new Metadata(this.x(this.r.timeUs), (Metadata.Entry[])entries.toArray(new Metadata.Entry[0]));
                     }
                  }
               }
            // -5: a format was read
            } else if (result == -5) {
               // A format read only updates the subsample offset used for later samples.
               PlaybackSeekEffect format = (PlaybackSeekEffect)formatHolder.format;
               this.v = format.subsampleOffsetUs;
            }
         }

         Metadata pending = this.w;
         // Due when its relative time is at or before the relative position. Example: offset 1000
         // and position 1500 give 500, so an item held at 500 or less is sent.
         if (pending != null && pending.b <= this.x(positionUs)) {
            pending = this.w;
            Handler handler = this.q;
            // With a handler, delivery is posted as message 0 and y() runs later on that looper;
            // otherwise it runs now.
            if (handler != null) {
               handler.obtainMessage(0, pending).sendToTarget();
            } else {
               this.y(pending);
            }

            // Cleared after dispatch so the next pass can read another sample.
            this.w = null;
            shouldDispatch = true;
         } else {
            shouldDispatch = false;
         }

         if (this.t && this.w == null) {
            this.u = true;
         }
      }

   }

   @Override
   public final int supportsFormat(PlaybackSeekEffect format) {
      if (this.o.supportsFormat(format)) {
         // Supported formats pass 4 when cryptoType is 0 and 2 otherwise; unsupported formats pass
         // all zeros.
         return StringFormatUtils.create(format.cryptoType == 0 ? 4 : 2, 0, 0);
      } else {
         return StringFormatUtils.create(0, 0, 0);
      }
   }

   /**
    * Flattens an item into result, depth first. An entry whose k() gives a format the factory
    * supports has the bytes from o() parsed with a parser for that format, and the parsed item is
    * flattened in turn. Every other entry is added unchanged, and a supported entry that parses to
    * null adds nothing. Overwrites the contents of r while doing so.
    */
   public final void w(Metadata metadata, ArrayList result) {
      for(int i = 0; i < metadata.a.length; ++i) {
         PlaybackSeekEffect format = metadata.a[i].k();
         if (format != null && this.o.supportsFormat(format)) {
            MetadataParser parser = this.o.createParser(format);
            byte[] bytes = metadata.a[i].o();
            this.r.clear();
            // Grows the buffer first so put() fits the whole byte array.
            this.r.ensureCapacity(bytes.length);
            this.r.data.put(bytes);
            this.r.flip();
            Metadata wrapped = parser.parse(this.r);
            if (wrapped != null) {
               this.w(wrapped, result);
            }
         } else {
            result.add(metadata.a[i]);
         }
      }

   }

   /**
    * Makes an absolute time relative to the current offset; checkState throws if either value is
    * unset. Example: time 2500 with offset 1000 gives 1500.
    */
   public final long x(long timeUs) {
      Checks.checkState(timeUs != -9223372036854775807L);
      Checks.checkState(this.x != -9223372036854775807L);
      return timeUs - this.x;
   }

   /**
    * Applies each entry to a builder copied from the player's baseMediaInfo and stores the result.
    * It then recomputes mediaInfo through buildMediaInfo() and queues event 14 only if that value
    * changed. Event 28, carrying the item, is queued every time before flushEvents() is called.
    */
   public final void y(Metadata metadata) {
      PlayerComponentListener listener = this.p;
      VideoPlayer exoPlayerImplInternal = listener.player;
      MediaInfoBuilder builder = exoPlayerImplInternal.baseMediaInfo.toBuilder();

      for(int i = 0; i < metadata.a.length; ++i) {
         metadata.a[i].n(builder);
      }

      MediaInfo info = new MediaInfo(builder);
      exoPlayerImplInternal.baseMediaInfo = info;
      info = exoPlayerImplInternal.buildMediaInfo();
      // Comparing before storing means listeners get event 14 only when the rebuilt value differs.
      if (!info.equals(exoPlayerImplInternal.mediaInfo)) {
         exoPlayerImplInternal.mediaInfo = info;
         exoPlayerImplInternal.listeners.queueEvent(14, new ListenerEvent(listener, 18));
      }

      exoPlayerImplInternal.listeners.queueEvent(28, new ListenerEvent(metadata, 19));
      exoPlayerImplInternal.listeners.flushEvents();
   }
}
