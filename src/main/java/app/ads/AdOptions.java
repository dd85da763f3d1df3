/*
 * Mutable option record for an ad, with flags, counters, a mode and a media configuration, all
 * held in public fields that callers read and write directly.
 */
package app.ads;

import media.MediaOptions;

public final class AdOptions {
   public boolean active;
   public int retryCount;
   public boolean paused;
   public int mode;
   public MediaOptions config;
   public boolean closed;
   public boolean cancelled;
   public int priority;

   /**
    * Copies every field; config is a reference, so the copy and the source share one MediaOptions
    * object.
    */
   public AdOptions(AdOptions other) {
      this.active = other.active;
      this.retryCount = other.retryCount;
      this.paused = other.paused;
      this.mode = other.mode;
      this.config = other.config;
      this.closed = other.closed;
      this.cancelled = other.cancelled;
      this.priority = other.priority;
   }

   /**
    * Defaults are mode 1, with other numbers zero, flags false and config null.
    */
   public AdOptions() {
      this.active = false;
      this.retryCount = 0;
      this.paused = false;
      this.mode = 1;
      this.closed = false;
      this.cancelled = false;
      this.priority = 0;
   }
}
