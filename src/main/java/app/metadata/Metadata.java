/*
 * Immutable record with two shapes, chosen by which constructor ran: variant 0 keeps plain strings
 * and a Payload, and variant 1 keeps a Kotlin class header kind, a metadata version, string arrays
 * and raw bytes. The shared Object and Serializable fields hold whatever type the constructor was
 * given. toString reads variant to pick its format.
 */
package app.metadata;

import java.io.Serializable;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion;

import model.Payload;

public final class Metadata {
   // 0 for the plain string record, 1 for the class header
   public final int variant;
   public final Serializable d1Strings;
   public final Object kind;
   public final Object version;
   public final String partName;
   public final String debugName;
   public final Object data;
   public final Serializable d2Strings;
   public final int flags;
   public final Serializable extraString;

   public Metadata(String partName, String debugName, String kind, String version, Payload data, String d1Strings, String d2Strings, String extraString, int flags) {
      this.variant = 0;
      this.partName = partName;
      this.debugName = debugName;
      this.kind = kind;
      this.version = version;
      this.data = data;
      this.d1Strings = d1Strings;
      this.d2Strings = d2Strings;
      this.extraString = extraString;
      this.flags = flags;
   }

   /**
    * Returns partName only when kind is the multifile class part kind; any other kind gives null.
    */
   public String multifileFacadeName() {
      return (KotlinClassHeader.Kind) this.kind == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART ? this.partName : null;
   }

   public Metadata(KotlinClassHeader.Kind kind, JvmMetadataVersion version, String[] d1Strings, String[] d2Strings, String[] extraString, String partName, int flags, String debugName, byte[] data) {
      super();
      this.variant = 1;
      this.kind = kind;
      this.version = version;
      this.d1Strings = d1Strings;
      this.d2Strings = d2Strings;
      this.extraString = extraString;
      this.partName = partName;
      this.flags = flags;
      this.debugName = debugName;
      this.data = data;
   }

   /**
    * Variant 1 prints the kind, then " version=" and the version; variant 0 falls back to Object's
    * class-name-and-hash form.
    */
   @Override
   public String toString() {
      switch (this.variant) {
         case 1:
            return this.kind + " version=" + this.version;
         default:
            return super.toString();
      }
   }
}
