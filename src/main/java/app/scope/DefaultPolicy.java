/*
 * Singleton ClientOptions with fixed equality and hash. equals accepts only DefaultPolicy
 * instances and otherwise reduces to comparing null with null, and hashCode hashes a constant
 * nine-element array, so every instance hashes alike.
 */
package app.scope;

import api.ClientOptions;

import java.util.Arrays;

import util.ObjectUtils;

public final class DefaultPolicy implements ClientOptions {
   public static final DefaultPolicy INSTANCE = new DefaultPolicy();

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DefaultPolicy)) {
         return false;
      } else if (!ObjectUtils.equal(null, null)) {
         return false;
      } else if (!ObjectUtils.equal(null, null)) {
         return false;
      } else if (!ObjectUtils.equal(null, null)) {
         return false;
      } else if (!ObjectUtils.equal(null, null)) {
         return false;
      } else {
         return ObjectUtils.equal(null, null);
      }
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
   }
}
